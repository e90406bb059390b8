/*
 * Holds one supplier type change bill in three parts: header fields, a content id, content text
 * and memo for each of seven supply kinds, and two child lists. The header has bill code and
 * state, supplier id and name, supply type before and after the change, main business category,
 * supply type codes and names, query type and operator. certs holds SupplierTypeChangeCertsVO rows
 * and subLeaderList holds SupplierTypeChangeSubLeaderVO rows; each child points back at this bill
 * through its own pid, which this class never sets. Both lists start empty and are handed out and
 * replaced by reference.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商类别变更单
 */
public class SupplierTypeChangeVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    private String billCode;

    /** 单据状态 */
    private Integer billState;

    /** 供应商id */
    private Long supplyId;

    /** 供应商名称 */
    private String supplyName;

    /** 变更前供应类型 */
    private String beforeChangeType;

    /** 变更后供应类型 */
    private String changeType;

    /** 主营业务类别 */
    private String mainBusinessCategory;

    /** 供应类型（编码，逗号分隔，如 material,labor） */
    private String supplyType;

    /** 供应类型名称 */
    private String supplyTypeName;

    /** 供应商查询类型 */
    private String supplyQueryType;

    /** 经办人 */
    private String operateName;

    /** 单据状态名称 */
    private String billStateName;

    /** 周转材料供应内容id */
    private String revolvMaterialContentId;

    /** 周转材料供应内容 */
    private String revolvMaterialContent;

    /** 周转材料备注 */
    private String revolvMaterialMemo;

    /** 设备供应内容id */
    private String equipmentContentId;

    /** 设备供应内容 */
    private String equipmentContent;

    /** 设备备注 */
    private String equipmentMemo;

    /** 物资供应内容id */
    private String materialContentId;

    /** 物资供应内容 */
    private String materialContent;

    /** 物资备注 */
    private String materialMemo;

    /** 劳务分包供应内容id */
    private String laborContentId;

    /** 劳务分包供应内容 */
    private String laborContent;

    /** 劳务分包备注 */
    private String laborMemo;

    /** 专业分包供应内容id */
    private String majorContentId;

    /** 专业分包供应内容 */
    private String majorContent;

    /** 专业分包备注 */
    private String majorMemo;

    /** 其他供应内容id */
    private String otherContentId;

    /** 其他供应内容 */
    private String otherContent;

    /** 其他备注 */
    private String otherMemo;

    /** 咨询服务供应内容id */
    private String consultContentId;

    /** 咨询服务供应内容 */
    private String consultContent;

    /** 咨询服务备注 */
    private String consultMemo;

    /** 劳务/专业分包资质证件 */
    private List<SupplierTypeChangeCertsVO> certs = new ArrayList<>();

    /** 分包负责人 */
    private List<SupplierTypeChangeSubLeaderVO> subLeaderList = new ArrayList<>();

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * billState is a bare Integer and billStateName a separate String; neither is derived from the
     * other here, so setting one leaves the other unchanged.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * supplyId and supplyName are stored independently; changing the id does not refresh the name.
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
     * beforeChangeType and changeType are plain Strings; nothing here compares them or requires
     * them to differ.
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
     * Holds several codes in one String; splitting "material,labor" on commas gives two codes. No
     * parsing or validation happens here, so duplicates or spaces after commas are kept as given,
     * and supplyTypeName is stored separately rather than derived from these codes.
     */
    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getSupplyTypeName() {
        return supplyTypeName;
    }

    public void setSupplyTypeName(String supplyTypeName) {
        this.supplyTypeName = supplyTypeName;
    }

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

    public String getBillStateName() {
        return billStateName;
    }

    public void setBillStateName(String billStateName) {
        this.billStateName = billStateName;
    }

    /**
     * Each supply kind (revolvMaterial, equipment, material, labor, major, other, consult) has the
     * same three String fields: content id, content text and memo. The id and text of a kind are
     * set independently, so nothing keeps them in step, and the content ids are Strings rather
     * than Longs like supplyId.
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
     * The material group is separate from the revolvMaterial group above; setting one leaves the
     * other untouched.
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
     * Returns the stored list itself, so rows added through it become part of this bill.
     */
    public List<SupplierTypeChangeCertsVO> getCerts() {
        return certs;
    }

    /**
     * Keeps the caller's list reference; passing null makes getCerts return null from then on
     * instead of an empty list.
     */
    public void setCerts(List<SupplierTypeChangeCertsVO> certs) {
        this.certs = certs;
    }

    /**
     * Returns the stored list itself, so rows added through it become part of this bill.
     */
    public List<SupplierTypeChangeSubLeaderVO> getSubLeaderList() {
        return subLeaderList;
    }

    /**
     * Keeps the caller's list reference; passing null makes getSubLeaderList return null from then
     * on instead of an empty list.
     */
    public void setSubLeaderList(List<SupplierTypeChangeSubLeaderVO> subLeaderList) {
        this.subLeaderList = subLeaderList;
    }
}
