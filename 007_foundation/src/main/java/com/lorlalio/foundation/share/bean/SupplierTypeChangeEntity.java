/*
 * Maps a supplier type change bill to the ejc_share_supplier_type_change table through
 * MyBatis-Plus, with shared fields taken from BaseEntity. A row records the supplier it targets,
 * its old and new type, the chosen supply type codes and, for each of seven supply categories, a
 * content id, a content text and a memo. Two child lists, for certificates and for subcontract
 * leaders, sit beside the columns but are not columns themselves, and @SubEntity names a service
 * bean for each by string. Every other member is a plain getter or setter with no checks.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商类别变更单，带劳务/专业分包资质证件和分包负责人两个子表；审批通过后类别、供应内容和备注写回供应商
 */
@TableName(value = "ejc_share_supplier_type_change")
public class SupplierTypeChangeEntity extends BaseEntity {
    /**
     * The fixed serialization id stays 1L when fields are added, so a changed class can still be
     * read from older serialized forms.
     */
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    @TableField(value = "bill_code")
    private String billCode;

    /** 单据状态 */
    @TableField(value = "bill_state")
    private Integer billState;

    /** 供应商id */
    @TableField(value = "supply_id")
    private Long supplyId;

    /** 供应商名称 */
    @TableField(value = "supply_name")
    private String supplyName;

    /** 变更前供应类型 */
    @TableField(value = "before_change_type")
    private String beforeChangeType;

    /** 变更后供应类型 */
    @TableField(value = "change_type")
    private String changeType;

    /** 主营业务类别 */
    @TableField(value = "main_business_category")
    private String mainBusinessCategory;

    /** 供应类型（编码，逗号分隔，如 material,labor） */
    @TableField(value = "supply_type")
    private String supplyType;

    /** 供应类型名称 */
    @TableField(value = "supply_type_name")
    private String supplyTypeName;

    /** 供应商查询类型 */
    @TableField(value = "supply_query_type")
    private String supplyQueryType;

    /** 经办人 */
    @TableField(value = "operate_name")
    private String operateName;

    /** 周转材料供应内容id */
    @TableField(value = "revolv_material_content_id")
    private String revolvMaterialContentId;

    /** 周转材料供应内容 */
    @TableField(value = "revolv_material_content")
    private String revolvMaterialContent;

    /** 周转材料备注 */
    @TableField(value = "revolv_material_memo")
    private String revolvMaterialMemo;

    /** 设备供应内容id */
    @TableField(value = "equipment_content_id")
    private String equipmentContentId;

    /** 设备供应内容 */
    @TableField(value = "equipment_content")
    private String equipmentContent;

    /** 设备备注 */
    @TableField(value = "equipment_memo")
    private String equipmentMemo;

    /** 物资供应内容id */
    @TableField(value = "material_content_id")
    private String materialContentId;

    /** 物资供应内容 */
    @TableField(value = "material_content")
    private String materialContent;

    /** 物资备注 */
    @TableField(value = "material_memo")
    private String materialMemo;

    /** 劳务分包供应内容id */
    @TableField(value = "labor_content_id")
    private String laborContentId;

    /** 劳务分包供应内容 */
    @TableField(value = "labor_content")
    private String laborContent;

    /** 劳务分包备注 */
    @TableField(value = "labor_memo")
    private String laborMemo;

    /** 专业分包供应内容id */
    @TableField(value = "major_content_id")
    private String majorContentId;

    /** 专业分包供应内容 */
    @TableField(value = "major_content")
    private String majorContent;

    /** 专业分包备注 */
    @TableField(value = "major_memo")
    private String majorMemo;

    /** 其他供应内容id */
    @TableField(value = "other_content_id")
    private String otherContentId;

    /** 其他供应内容 */
    @TableField(value = "other_content")
    private String otherContent;

    /** 其他备注 */
    @TableField(value = "other_memo")
    private String otherMemo;

    /** 咨询服务供应内容id */
    @TableField(value = "consult_content_id")
    private String consultContentId;

    /** 咨询服务供应内容 */
    @TableField(value = "consult_content")
    private String consultContent;

    /** 咨询服务备注 */
    @TableField(value = "consult_memo")
    private String consultMemo;

    /** 劳务/专业分包资质证件 */
    @TableField(exist = false)
    @SubEntity(serviceName = "supplierTypeChangeCertsService")
    private List<SupplierTypeChangeCertsEntity> certs = new ArrayList<>();

    /** 分包负责人 */
    @TableField(exist = false)
    @SubEntity(serviceName = "supplierTypeChangeSubLeaderService")
    private List<SupplierTypeChangeSubLeaderEntity> subLeaderList = new ArrayList<>();

    /**
     * The bill code is free text, and this class enforces no format or uniqueness.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * The bill state is a wrapper Integer, so null means not yet set; this class gives no meaning
     * to the numbers and does not limit them.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * This is the id of the supplier the bill changes. supplyName is stored beside it as text and
     * set separately, so the two can disagree if only one is updated.
     */
    public Long getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(Long supplyId) {
        this.supplyId = supplyId;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    /**
     * The old and new types are held in separate columns so the bill keeps both values, and
     * nothing here compares them or requires them to differ.
     */
    public String getBeforeChangeType() {
        return beforeChangeType;
    }

    public void setBeforeChangeType(String beforeChangeType) {
        this.beforeChangeType = beforeChangeType;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getMainBusinessCategory() {
        return mainBusinessCategory;
    }

    public void setMainBusinessCategory(String mainBusinessCategory) {
        this.mainBusinessCategory = mainBusinessCategory;
    }

    /**
     * This holds several codes joined by commas in one string, so a value of material,labor splits
     * on the comma into the two codes material and labor. Nothing here keeps the codes sorted or
     * free of duplicates.
     */
    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    /**
     * The display names are kept in their own column, and this class does not keep them in step
     * with the codes in supplyType.
     */
    public String getSupplyTypeName() {
        return supplyTypeName;
    }

    public void setSupplyTypeName(String supplyTypeName) {
        this.supplyTypeName = supplyTypeName;
    }

    /**
     * The value is stored exactly as given, and no link to supplyType is enforced here.
     */
    public String getSupplyQueryType() {
        return supplyQueryType;
    }

    public void setSupplyQueryType(String supplyQueryType) {
        this.supplyQueryType = supplyQueryType;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    /**
     * Each of the seven supply categories uses the same three fields, a content id, a content text
     * and a memo. The id is a String rather than a Long, so it holds whatever text the caller
     * stores.
     */
    public String getRevolvMaterialContentId() {
        return revolvMaterialContentId;
    }

    public void setRevolvMaterialContentId(String revolvMaterialContentId) {
        this.revolvMaterialContentId = revolvMaterialContentId;
    }

    public String getRevolvMaterialContent() {
        return revolvMaterialContent;
    }

    public void setRevolvMaterialContent(String revolvMaterialContent) {
        this.revolvMaterialContent = revolvMaterialContent;
    }

    public String getRevolvMaterialMemo() {
        return revolvMaterialMemo;
    }

    public void setRevolvMaterialMemo(String revolvMaterialMemo) {
        this.revolvMaterialMemo = revolvMaterialMemo;
    }

    /**
     * The three equipment values are set on their own, so changing the content text does not
     * update its id or memo.
     */
    public String getEquipmentContentId() {
        return equipmentContentId;
    }

    public void setEquipmentContentId(String equipmentContentId) {
        this.equipmentContentId = equipmentContentId;
    }

    public String getEquipmentContent() {
        return equipmentContent;
    }

    public void setEquipmentContent(String equipmentContent) {
        this.equipmentContent = equipmentContent;
    }

    public String getEquipmentMemo() {
        return equipmentMemo;
    }

    public void setEquipmentMemo(String equipmentMemo) {
        this.equipmentMemo = equipmentMemo;
    }

    /**
     * The material group follows the same three-field pattern, and its id, text and memo may each
     * be null on their own.
     */
    public String getMaterialContentId() {
        return materialContentId;
    }

    public void setMaterialContentId(String materialContentId) {
        this.materialContentId = materialContentId;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public String getMaterialMemo() {
        return materialMemo;
    }

    public void setMaterialMemo(String materialMemo) {
        this.materialMemo = materialMemo;
    }

    /**
     * The labor subcontract group follows the same pattern, and the certificates held in certs are
     * stored apart from these three columns.
     */
    public String getLaborContentId() {
        return laborContentId;
    }

    public void setLaborContentId(String laborContentId) {
        this.laborContentId = laborContentId;
    }

    public String getLaborContent() {
        return laborContent;
    }

    public void setLaborContent(String laborContent) {
        this.laborContent = laborContent;
    }

    public String getLaborMemo() {
        return laborMemo;
    }

    public void setLaborMemo(String laborMemo) {
        this.laborMemo = laborMemo;
    }

    /**
     * The major subcontract group follows the same pattern, and its certificates also go into the
     * shared certs list rather than into a list of their own.
     */
    public String getMajorContentId() {
        return majorContentId;
    }

    public void setMajorContentId(String majorContentId) {
        this.majorContentId = majorContentId;
    }

    public String getMajorContent() {
        return majorContent;
    }

    public void setMajorContent(String majorContent) {
        this.majorContent = majorContent;
    }

    public String getMajorMemo() {
        return majorMemo;
    }

    public void setMajorMemo(String majorMemo) {
        this.majorMemo = majorMemo;
    }

    /**
     * The other category follows the same pattern with its own id, text and memo columns.
     */
    public String getOtherContentId() {
        return otherContentId;
    }

    public void setOtherContentId(String otherContentId) {
        this.otherContentId = otherContentId;
    }

    public String getOtherContent() {
        return otherContent;
    }

    public void setOtherContent(String otherContent) {
        this.otherContent = otherContent;
    }

    public String getOtherMemo() {
        return otherMemo;
    }

    public void setOtherMemo(String otherMemo) {
        this.otherMemo = otherMemo;
    }

    /**
     * The consult service group is the last of the seven categories and has the same three
     * independent fields.
     */
    public String getConsultContentId() {
        return consultContentId;
    }

    public void setConsultContentId(String consultContentId) {
        this.consultContentId = consultContentId;
    }

    public String getConsultContent() {
        return consultContent;
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = consultContent;
    }

    public String getConsultMemo() {
        return consultMemo;
    }

    public void setConsultMemo(String consultMemo) {
        this.consultMemo = consultMemo;
    }

    /**
     * This returns the live list rather than a copy, so adding to it changes this entity. A new
     * entity starts with an empty list because the field is initialized, but after setCerts(null)
     * this returns null.
     */
    public List<SupplierTypeChangeCertsEntity> getCerts() {
        return certs;
    }

    public void setCerts(List<SupplierTypeChangeCertsEntity> certs) {
        this.certs = certs;
    }

    /**
     * The same rules as certs apply here: the list is empty on a new entity, the returned
     * reference is live, and it is null only if it was set to null.
     */
    public List<SupplierTypeChangeSubLeaderEntity> getSubLeaderList() {
        return subLeaderList;
    }

    public void setSubLeaderList(List<SupplierTypeChangeSubLeaderEntity> subLeaderList) {
        this.subLeaderList = subLeaderList;
    }
}
