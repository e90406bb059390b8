/*
 * Maps one customer category in ejc_share_customer_category. Categories form a tree through pid,
 * and innerCode, sequence and enabled are kept beside code and name; every column name is given
 * explicitly in @TableField.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 客户分类
 */
@TableName(value = "ejc_share_customer_category")
public class CustomerCategoryEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 分类编码 */
    @TableField(value = "code")
    private String code;

    /** 分类名称 */
    @TableField(value = "name")
    private String name;

    /** 上级分类id */
    @TableField(value = "pid")
    private Long pid;

    /** 内码 */
    @TableField(value = "inner_code")
    private String innerCode;

    /** 排序 */
    @TableField(value = "sequence")
    private Integer sequence;

    /** 启用状态 1启用 0停用 */
    @TableField(value = "enabled")
    private Integer enabled;

    /** 金蝶内码 */
    @TableField(value = "kingdee_id")
    private String kingdeeId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Boxed, so a category can hold null here; nothing in this class checks that the parent row
     * exists.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * An Integer, not a boolean: any value, including null, is stored as given, so checks against
     * 1 and 0 belong to callers.
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    /**
     * Kept as a String, so the id is stored as text and not parsed.
     */
    public String getKingdeeId() {
        return kingdeeId;
    }

    public void setKingdeeId(String kingdeeId) {
        this.kingdeeId = kingdeeId;
    }
}
