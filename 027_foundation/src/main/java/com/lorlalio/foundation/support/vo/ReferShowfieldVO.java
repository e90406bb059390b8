/*
 * Describes one column of a reference grid as a plain bean: display name, field code, visibility,
 * position and type.
 */
package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 参照表格的一列
 */
public class ReferShowfieldVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String name;
    private String code;
    /**
     * Primitive, so a column built without setHidden is visible (false).
     */
    private boolean hidden;
    /**
     * Also primitive: it defaults to 0, so columns never given an order all share position 0.
     */
    private int showOrder;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
