/*
 * Holds the save-request options that go with one business record, with the record itself in the
 * untyped Model field. Every option starts with a value, so a caller can just call setModel and
 * serialize the object with fastjson. The @JSONField names on the getters pin each JSON key to the
 * capitalized field name. It has no form ID field, unlike the delete and contact request classes.
 */
package com.lorlalio.foundation.share.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送金蝶VO
 */
public class KingdeeUnitGroupSaveDataVO {

    /**
     * Starts as an empty list, so it is written as [] rather than dropped; setting it to null
     * would, under fastjson's default settings, leave the key out.
     */
    private List<String> NeedUpDateFields = new ArrayList<>();//字段白名单
    private List<String> NeedReturnFields = new ArrayList<>();//需返回的字段
    /**
     * The yes/no options are strings such as "true" and "false", so they go out as quoted JSON
     * strings; the setters store any text given and nothing here checks it.
     */
    private String IsDeleteEntry = "false"; //是否删除单据体所有行
    private String SubSystemId = ""; //子系统标识
    private String IsVerifyBaseDataField = "false"; //是否验证所有的基础资料有效性
    private String IsEntryBatchFill = "true"; //是否批量填充
    private String ValidateFlag = "true"; //验证标志
    private String NumberSearch = "true"; //编码是否检索
    private String IsAutoAdjustField = "true"; //是否自动调整字段值
    private String InterationFlags = ""; //集成标志
    private String IgnoreInterationFlag = ""; //忽略集成标志
    private String IsControlPrecision = "false"; //是否控制精度
    private String ValidateRepeatJson = "true"; //是否校验重复的Json数据包
    /**
     * Only this class has this option; its IsDeleteEntry "false", IsAutoAdjustField "true" and
     * ValidateRepeatJson "true" defaults are the opposite of those in the contact request's Data.
     */
    private String IsAutoSubmitAndAudit = "true"; //是否自动提交和审核
    /**
     * Declared as Object, so any bean or map is written as-is under the "Model" key; while it is
     * null, fastjson's default settings leave that key out entirely.
     */
    private Object Model;//业务数据


    @JSONField(name = "NeedUpDateFields")
    public List<String> getNeedUpDateFields() {
        return NeedUpDateFields;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * when the object is serialized.
     */
    public void setNeedUpDateFields(List<String> needUpDateFields) {
        NeedUpDateFields = needUpDateFields;
    }

    @JSONField(name = "NeedReturnFields")
    public List<String> getNeedReturnFields() {
        return NeedReturnFields;
    }

    public void setNeedReturnFields(List<String> needReturnFields) {
        NeedReturnFields = needReturnFields;
    }

    @JSONField(name = "IsDeleteEntry")
    public String getIsDeleteEntry() {
        return IsDeleteEntry;
    }

    public void setIsDeleteEntry(String isDeleteEntry) {
        IsDeleteEntry = isDeleteEntry;
    }

    @JSONField(name = "SubSystemId")
    public String getSubSystemId() {
        return SubSystemId;
    }

    public void setSubSystemId(String subSystemId) {
        SubSystemId = subSystemId;
    }

    @JSONField(name = "IsVerifyBaseDataField")
    public String getIsVerifyBaseDataField() {
        return IsVerifyBaseDataField;
    }

    public void setIsVerifyBaseDataField(String isVerifyBaseDataField) {
        IsVerifyBaseDataField = isVerifyBaseDataField;
    }

    @JSONField(name = "IsEntryBatchFill")
    public String getIsEntryBatchFill() {
        return IsEntryBatchFill;
    }

    public void setIsEntryBatchFill(String isEntryBatchFill) {
        IsEntryBatchFill = isEntryBatchFill;
    }

    @JSONField(name = "ValidateFlag")
    public String getValidateFlag() {
        return ValidateFlag;
    }

    public void setValidateFlag(String validateFlag) {
        ValidateFlag = validateFlag;
    }

    @JSONField(name = "NumberSearch")
    public String getNumberSearch() {
        return NumberSearch;
    }

    public void setNumberSearch(String numberSearch) {
        NumberSearch = numberSearch;
    }

    @JSONField(name = "IsAutoAdjustField")
    public String getIsAutoAdjustField() {
        return IsAutoAdjustField;
    }

    public void setIsAutoAdjustField(String isAutoAdjustField) {
        IsAutoAdjustField = isAutoAdjustField;
    }

    @JSONField(name = "InterationFlags")
    public String getInterationFlags() {
        return InterationFlags;
    }

    public void setInterationFlags(String interationFlags) {
        InterationFlags = interationFlags;
    }

    @JSONField(name = "IgnoreInterationFlag")
    public String getIgnoreInterationFlag() {
        return IgnoreInterationFlag;
    }

    public void setIgnoreInterationFlag(String ignoreInterationFlag) {
        IgnoreInterationFlag = ignoreInterationFlag;
    }

    @JSONField(name = "IsControlPrecision")
    public String getIsControlPrecision() {
        return IsControlPrecision;
    }

    public void setIsControlPrecision(String isControlPrecision) {
        IsControlPrecision = isControlPrecision;
    }

    @JSONField(name = "ValidateRepeatJson")
    public String getValidateRepeatJson() {
        return ValidateRepeatJson;
    }

    public void setValidateRepeatJson(String validateRepeatJson) {
        ValidateRepeatJson = validateRepeatJson;
    }

    @JSONField(name = "IsAutoSubmitAndAudit")
    public String getIsAutoSubmitAndAudit() {
        return IsAutoSubmitAndAudit;
    }

    public void setIsAutoSubmitAndAudit(String isAutoSubmitAndAudit) {
        IsAutoSubmitAndAudit = isAutoSubmitAndAudit;
    }

    @JSONField(name = "Model")
    public Object getModel() {
        return Model;
    }

    public void setModel(Object model) {
        Model = model;
    }

}
