/*
 * Maps one row of the ejc_support_items_unit table through MyBatis-Plus annotations, holding a
 * unit's name, number, description, group id, precision and rounding type, plus external id and
 * code fields for the unit and for its unit group. The class has no logic: every field is stored
 * and returned as is by plain accessors, with no checks and with null allowed everywhere. It
 * extends BaseEntity and overrides that class's sync-flag accessors, so any code that reads or
 * writes the flag through a BaseEntity reference uses the field declared here.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_support_items_unit")
public class MaterialUnitEntity extends BaseEntity {
    /**
     * Fixed serial version, so the serialized form stays stable while the field set does not
     * change.
     */
    private static final long serialVersionUID = 1L;

    @TableField("f_name")
    private String fName;

    @TableField("f_number")
    private String fNumber;

    @TableField("f_description")
    private String fDescription;

    @TableField("f_unit_group_id")
    private String fUnitGroupId;

    /**
     * Boxed Integer, so an unset precision stays null rather than defaulting to 0.
     */
    @TableField("f_precision")
    private Integer fPrecision;

    @TableField("f_round_type")
    private Integer fRoundType;

    /**
     * Declared here rather than in BaseEntity so it maps to this table's sync_es_flag column. The
     * overriding accessors below return this field.
     */
    @TableField("sync_es_flag")
    private Integer syncEsFlag;

    @TableField("version")
    private Integer version;

    /**
     * External id and code of this unit. MaterialUnitMapper.updateKingdeeInfo passes new values
     * for these two fields together, keyed by tenant and id.
     */
    @TableField("kingdee_id")
    private String kingdeeId;

    @TableField("kingdee_code")
    private String kingdeeCode;

    /**
     * External id and code of the unit group, kept separately from the unit's own pair above.
     */
    @TableField("group_kingdee_id")
    private String groupKingdeeId;

    @TableField("group_kingdee_code")
    private String groupKingdeeCode;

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

    /**
     * Overrides the BaseEntity getter, so callers that hold a BaseEntity reference read this
     * subclass's column value.
     */
    @Override
    public Integer getSyncEsFlag() {
        return syncEsFlag;
    }

    @Override
    public void setSyncEsFlag(Integer syncEsFlag) {
        this.syncEsFlag = syncEsFlag;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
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
