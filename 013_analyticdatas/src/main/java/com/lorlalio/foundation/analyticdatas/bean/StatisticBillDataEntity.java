/*
 * Maps one row of the bill statistics table to a MyBatis-Plus entity. Each row pairs a statistic's
 * id and name with a time label, two bill counts and the tenant it belongs to. The class is plain
 * state with accessors and no logic of its own.
 */
package com.lorlalio.foundation.analyticdatas.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Column names in the field annotations must match this table, because MyBatis-Plus derives its
 * SQL from them.
 */
@TableName("ejc_analyticdatas_statistic_billdata")
public class StatisticBillDataEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;


    @TableField("statistic_id")
    private Long statisticId;

    @TableField("statistic_name")
    private String statisticName;

    /**
     * The time is stored as a String, not a Date, so any ordering or comparison on it is textual
     * and depends on the format the writer uses.
     */
    @TableField("statistic_time")
    private String statisticTime;

    /**
     * Both counts are Long wrappers and may be null for rows written without them, so callers
     * summing them must guard against null.
     */
    @TableField("bill_count")
    private Long billCount;

    @TableField("bill_sum_count")
    private Long billSumCount;

    /**
     * The tenant id and name are stored side by side on each row, so a renamed tenant is not
     * reflected here unless the rows are rewritten.
     */
    @TableField("statistic_tenant_id")
    private Long statisticTenantId;

    @TableField("statistic_tenant_name")
    private String statisticTenantName;

    public Long getStatisticId() {
        return statisticId;
    }

    public void setStatisticId(Long statisticId) {
        this.statisticId = statisticId;
    }

    public String getStatisticTime() {
        return statisticTime;
    }

    public String getStatisticName() {
        return statisticName;
    }

    public void setStatisticName(String statisticName) {
        this.statisticName = statisticName;
    }

    public void setStatisticTime(String statisticTime) {
        this.statisticTime = statisticTime;
    }

    public Long getBillCount() {
        return billCount;
    }

    public void setBillCount(Long billCount) {
        this.billCount = billCount;
    }

    public Long getBillSumCount() {
        return billSumCount;
    }

    public void setBillSumCount(Long billSumCount) {
        this.billSumCount = billSumCount;
    }

    public Long getStatisticTenantId() {
        return statisticTenantId;
    }

    public void setStatisticTenantId(Long statisticTenantId) {
        this.statisticTenantId = statisticTenantId;
    }

    public String getStatisticTenantName() {
        return statisticTenantName;
    }

    public void setStatisticTenantName(String statisticTenantName) {
        this.statisticTenantName = statisticTenantName;
    }
}
