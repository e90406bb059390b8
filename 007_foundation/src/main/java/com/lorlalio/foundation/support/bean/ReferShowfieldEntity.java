/*
 * Holds one row of ejc_support_refer_showfield, a single column of a reference's grid. It records
 * the owning reference id, the field code and caption, a hidden flag, the display position and a
 * type.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 参照表格的显示字段，按 showOrder 排列
 */
@TableName(value = "ejc_support_refer_showfield")
public class ReferShowfieldEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning ReferEntity row. IReferService replaces a reference's whole set of these
     * rows when it saves.
     */
    @TableField(value = "refer_id")
    private Long referId;

    @TableField(value = "code")
    private String code;

    @TableField(value = "name")
    private String name;

    /**
     * Boolean wrapper, so null is possible and differs from false; test it with
     * Boolean.TRUE.equals rather than by unboxing.
     */
    @TableField(value = "hidden")
    private Boolean hidden;

    /**
     * Nothing here keeps positions unique, so columns that share a value come back in whatever
     * order the query gives.
     */
    @TableField(value = "show_order")
    private Integer showOrder;

    @TableField(value = "type")
    private String type;

    public Long getReferId() {
        return referId;
    }

    public void setReferId(Long referId) {
        this.referId = referId;
    }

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

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public Integer getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
