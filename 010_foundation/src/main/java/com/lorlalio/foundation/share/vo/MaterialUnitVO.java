/*
 * Describes one measurement unit with its name, code, description, unit group, precision and
 * rounding type, plus the unit's and unit group's ids and codes in an external system. Every
 * member is a plain field with a getter and setter; nothing is checked or derived, so precision
 * and rounding type are stored as given and each external id is kept beside its code without any
 * link between them.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A material unit (ejc_support_items_unit) with its Kingdee unit and unit group.
 */
public class MaterialUnitVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * The accessors keep a lowercase f after get and set, as in getfName, so tools that derive
     * property names from getters see names such as fName; renaming a field or accessor changes
     * that property name.
     */
    private String fName;  //单位名称
    private String fNumber;  //单位编码
    private String fDescription;  //描述
    private String fUnitGroupId;  //单位组编码
    /**
     * An Integer with no range enforced here; it stays null until set.
     */
    private Integer fPrecision;  //精度
    /**
     * Stored as a bare number; what each value means is not defined in this class.
     */
    private Integer fRoundType;  //舍入类型
    private String kingdeeId;  //金蝶单位内码
    private String kingdeeCode;  //金蝶单位编码
    private String groupKingdeeId;  //金蝶单位组内码
    private String groupKingdeeCode;  //金蝶单位组编码

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getfNumber() {
        return fNumber;
    }

    public void setfNumber(String fNumber) {
        this.fNumber = fNumber;
    }

    public String getfDescription() {
        return fDescription;
    }

    public void setfDescription(String fDescription) {
        this.fDescription = fDescription;
    }

    public String getfUnitGroupId() {
        return fUnitGroupId;
    }

    public void setfUnitGroupId(String fUnitGroupId) {
        this.fUnitGroupId = fUnitGroupId;
    }

    public Integer getfPrecision() {
        return fPrecision;
    }

    public void setfPrecision(Integer fPrecision) {
        this.fPrecision = fPrecision;
    }

    public Integer getfRoundType() {
        return fRoundType;
    }

    public void setfRoundType(Integer fRoundType) {
        this.fRoundType = fRoundType;
    }

    public String getKingdeeId() {
        return kingdeeId;
    }

    public void setKingdeeId(String kingdeeId) {
        this.kingdeeId = kingdeeId;
    }

    public String getKingdeeCode() {
        return kingdeeCode;
    }

    public void setKingdeeCode(String kingdeeCode) {
        this.kingdeeCode = kingdeeCode;
    }

    public String getGroupKingdeeId() {
        return groupKingdeeId;
    }

    public void setGroupKingdeeId(String groupKingdeeId) {
        this.groupKingdeeId = groupKingdeeId;
    }

    public String getGroupKingdeeCode() {
        return groupKingdeeCode;
    }

    public void setGroupKingdeeCode(String groupKingdeeCode) {
        this.groupKingdeeCode = groupKingdeeCode;
    }
}
