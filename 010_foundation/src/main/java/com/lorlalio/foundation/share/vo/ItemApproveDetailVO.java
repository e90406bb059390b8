/*
 * Carries one approval detail row as a value object extending BaseVO. It holds a parent id, an
 * approved item name and code, category, unit, spec, property and subject, ten extension strings
 * and a Boolean flag. Every accessor reads or writes its field directly with no checks or
 * conversion, so nulls go in and come out unchanged. Only the unit id and subject id accessors
 * carry the framework's refer annotations: the getter names a refer code and the setter is marked
 * for deserialization.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Every field uses a wrapper type (Long, Integer, Boolean, String), so any field may be null, and
 * unboxing a null into a primitive throws NullPointerException.
 */
public class ItemApproveDetailVO extends BaseVO {

    /**
     * Fixed serial version used by Java serialization; changing it makes streams written with the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    //清单主表id
    private Long pid;

    //审批名称
    private String itemNameApprove;

    //审批编码
    private String itemCodeApprove;

    //审批分类id
    private Long categoryIdApprove;

    //审批分类名称
    private String categoryNameApprove;

    //审批分类编码
    private String categoryCodeApprove;

    //备注
    private String detailMemoApprove;

    //清单类型
    private String detailTypeApprove;

    //审批单位id
    private Long unitIdApprove;

    //审批单位名称
    private String unitNameApprove;

    //描述
    private String descriptionApprove;

    //审批字段1
    private String extField1Approve;

    //审批字段2
    private String extField2Approve;

    //审批字段3
    private String extField3Approve;

    //审批字段4
    private String extField4Approve;

    //审批字段5
    private String extField5Approve;

    //审批字段6
    private String extField6Approve;

    //审批字段7
    private String extField7Approve;

    //审批字段8
    private String extField8Approve;

    //审批字段9
    private String extField9Approve;

    //审批字段10
    private String extField10Approve;

    //规格型号
    private String specApprove;

    //材料属性
    private Integer propertyApprove;

    //材料属性名称
    private String propertyNameApprove;

    //专业id
    private Long subjectIdApprove;

    //专业名称
    private String subjectNameApprove;

    //是否新增
    private Boolean flag;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getItemNameApprove() {
        return itemNameApprove;
    }

    public void setItemNameApprove(String itemNameApprove) {
        this.itemNameApprove = itemNameApprove;
    }

    /**
     * Code and name are stored independently; nothing here enforces uniqueness or a match between
     * them.
     */
    public String getItemCodeApprove() {
        return itemCodeApprove;
    }

    public void setItemCodeApprove(String itemCodeApprove) {
        this.itemCodeApprove = itemCodeApprove;
    }

    public Long getCategoryIdApprove() {
        return categoryIdApprove;
    }

    public void setCategoryIdApprove(Long categoryIdApprove) {
        this.categoryIdApprove = categoryIdApprove;
    }

    public String getCategoryNameApprove() {
        return categoryNameApprove;
    }

    public void setCategoryNameApprove(String categoryNameApprove) {
        this.categoryNameApprove = categoryNameApprove;
    }

    public String getCategoryCodeApprove() {
        return categoryCodeApprove;
    }

    public void setCategoryCodeApprove(String categoryCodeApprove) {
        this.categoryCodeApprove = categoryCodeApprove;
    }

    public String getDetailMemoApprove() {
        return detailMemoApprove;
    }

    public void setDetailMemoApprove(String detailMemoApprove) {
        this.detailMemoApprove = detailMemoApprove;
    }

    /**
     * The detail type is a free string; no set of allowed values is enforced in this class.
     */
    public String getDetailTypeApprove() {
        return detailTypeApprove;
    }

    public void setDetailTypeApprove(String detailTypeApprove) {
        this.detailTypeApprove = detailTypeApprove;
    }

    /**
     * The getter is tagged with refer code share-unit, while unitNameApprove is a separate plain
     * field, and nothing here keeps the name in step with the id.
     */
    @ReferSerialTransfer(referCode = "share-unit")
    public Long getUnitIdApprove() {
        return unitIdApprove;
    }

    /**
     * Pairs with the getter's refer annotation; the setter itself only stores the value and does
     * no lookup of the unit name.
     */
    @ReferDeserialTransfer
    public void setUnitIdApprove(Long unitIdApprove) {
        this.unitIdApprove = unitIdApprove;
    }

    public String getUnitNameApprove() {
        return unitNameApprove;
    }

    public void setUnitNameApprove(String unitNameApprove) {
        this.unitNameApprove = unitNameApprove;
    }

    public String getDescriptionApprove() {
        return descriptionApprove;
    }

    public void setDescriptionApprove(String descriptionApprove) {
        this.descriptionApprove = descriptionApprove;
    }

    /**
     * The ten extension fields, extField1Approve through extField10Approve, are plain strings with
     * identical accessors, and none has a fixed meaning in this class.
     */
    public String getExtField1Approve() {
        return extField1Approve;
    }

    public void setExtField1Approve(String extField1Approve) {
        this.extField1Approve = extField1Approve;
    }

    public String getExtField2Approve() {
        return extField2Approve;
    }

    public void setExtField2Approve(String extField2Approve) {
        this.extField2Approve = extField2Approve;
    }

    public String getExtField3Approve() {
        return extField3Approve;
    }

    public void setExtField3Approve(String extField3Approve) {
        this.extField3Approve = extField3Approve;
    }

    public String getExtField4Approve() {
        return extField4Approve;
    }

    public void setExtField4Approve(String extField4Approve) {
        this.extField4Approve = extField4Approve;
    }

    public String getExtField5Approve() {
        return extField5Approve;
    }

    public void setExtField5Approve(String extField5Approve) {
        this.extField5Approve = extField5Approve;
    }

    public String getExtField6Approve() {
        return extField6Approve;
    }

    public void setExtField6Approve(String extField6Approve) {
        this.extField6Approve = extField6Approve;
    }

    public String getExtField7Approve() {
        return extField7Approve;
    }

    public void setExtField7Approve(String extField7Approve) {
        this.extField7Approve = extField7Approve;
    }

    public String getExtField8Approve() {
        return extField8Approve;
    }

    public void setExtField8Approve(String extField8Approve) {
        this.extField8Approve = extField8Approve;
    }

    public String getExtField9Approve() {
        return extField9Approve;
    }

    public void setExtField9Approve(String extField9Approve) {
        this.extField9Approve = extField9Approve;
    }

    public String getExtField10Approve() {
        return extField10Approve;
    }

    public void setExtField10Approve(String extField10Approve) {
        this.extField10Approve = extField10Approve;
    }

    public String getSpecApprove() {
        return specApprove;
    }

    public void setSpecApprove(String specApprove) {
        this.specApprove = specApprove;
    }

    /**
     * propertyApprove is an Integer code and propertyNameApprove is its text; the two are set
     * separately and never checked against each other here.
     */
    public Integer getPropertyApprove() {
        return propertyApprove;
    }

    public void setPropertyApprove(Integer propertyApprove) {
        this.propertyApprove = propertyApprove;
    }

    public String getPropertyNameApprove() {
        return propertyNameApprove;
    }

    public void setPropertyNameApprove(String propertyNameApprove) {
        this.propertyNameApprove = propertyNameApprove;
    }

    /**
     * As with the unit id, this getter carries a refer code, subject-project-org-ref, and
     * subjectNameApprove is stored separately rather than derived from the id.
     */
    @ReferSerialTransfer(referCode = "subject-project-org-ref")
    public Long getSubjectIdApprove() {
        return subjectIdApprove;
    }

    /**
     * Stores the id as given; null is accepted.
     */
    @ReferDeserialTransfer
    public void setSubjectIdApprove(Long subjectIdApprove) {
        this.subjectIdApprove = subjectIdApprove;
    }

    public String getSubjectNameApprove() {
        return subjectNameApprove;
    }

    public void setSubjectNameApprove(String subjectNameApprove) {
        this.subjectNameApprove = subjectNameApprove;
    }

    /**
     * Returns the Boolean as stored, which may be null as well as true or false, so a check like
     * if (getFlag()) throws NullPointerException when the flag is unset.
     */
    public Boolean getFlag() {
        return flag;
    }

    /**
     * Accepts null, which leaves the flag in a third, unset state distinct from false.
     */
    public void setFlag(Boolean flag) {
        this.flag = flag;
    }
}
