/*
 * Maps one row of ejc_report_refreshtime, pairing a table id with the time it was last refreshed.
 */
package com.lorlalio.foundation.report.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_report_refreshtime")
public class RefreshTimeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;


    /**
     * Boxed Long, so null means no table is set.
     */
    @TableField(value = "table_id")
    private Long tableId;
    /**
     * java.util.Date is mutable, and the getter returns this same object, so changing it through
     * the getter changes the entity.
     */
    @TableField(value = "last_refresh_time")
    private Date lastRefreshTime;

    public Long getTableId() {
        return tableId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public Date getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void setLastRefreshTime(Date lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

}
