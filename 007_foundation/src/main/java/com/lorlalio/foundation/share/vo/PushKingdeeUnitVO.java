/*
 * Builds a unit-of-measure save request for fastjson. The outer object holds the form id, a Data
 * block and its own auto-submit flag. Data holds option strings, two field-name lists and a Model,
 * and the Model carries the unit's number, name, description, group reference, precision and
 * rounding. Data is created with the outer object, but its Model starts null, so a caller must set
 * one. The unit group is a one-key map such as refFNumber returns, and each getter's @JSONField
 * fixes the JSON key to the capitalised field name.
 */
package com.lorlalio.foundation.share.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushKingdeeUnitVO {

    private String FormId  = "BD_UNIT";

    /**
     * Created eagerly; setData replaces it wholesale, discarding any flags set on the previous
     * block.
     */
    private Data Data = new Data();

    /**
     * This top-level flag and Data's own IsAutoSubmitAndAudit are separate fields, both starting
     * at "true". Changing one leaves the other as it was, and both keys appear in the output.
     */
    private String IsAutoSubmitAndAudit = "true";

    @JSONField(name = "FormId")
    public String getFormId() {
        return FormId;
    }

    public void setFormId(String formId) {
        FormId = formId;
    }

    @JSONField(name = "Data")
    public Data getData() {
        return Data;
    }

    public void setData(Data data) {
        Data = data;
    }

    @JSONField(name = "IsAutoSubmitAndAudit")
    public String getIsAutoSubmitAndAudit() {
        return IsAutoSubmitAndAudit;
    }

    public void setIsAutoSubmitAndAudit(String isAutoSubmitAndAudit) {
        IsAutoSubmitAndAudit = isAutoSubmitAndAudit;
    }

    /**
     * Has the same option set as the material request's Data, except that IsDeleteEntry starts at
     * "false", ValidateRepeatJson starts at "true", and IsAutoSubmitAndAudit is an annotated field
     * with a default.
     */
    public static class Data {
        /**
         * Returned by reference from the getter, so callers append field names in place.
         */
        private List<String> NeedUpDateFields = new ArrayList<>();
        private List<String> NeedReturnFields = new ArrayList<>();
        private String IsDeleteEntry = "false";
        private String SubSystemId = "";
        private String IsVerifyBaseDataField = "false";
        private String IsEntryBatchFill = "true";
        private String ValidateFlag = "true";
        private String NumberSearch = "true";
        private String IsAutoAdjustField = "true";
        private String InterationFlags = "";
        private String IgnoreInterationFlag = "";
        private String IsControlPrecision = "false";
        private String ValidateRepeatJson = "true";
        private String IsAutoSubmitAndAudit = "true";
        /**
         * No default, so without setModel the request has no Model key.
         */
        private Model Model;

        @JSONField(name = "NeedUpDateFields")
        public List<String> getNeedUpDateFields() {
            return NeedUpDateFields;
        }

        public void setNeedUpDateFields(List<String> v) {
            this.NeedUpDateFields = v;
        }

        @JSONField(name = "NeedReturnFields")
        public List<String> getNeedReturnFields() {
            return NeedReturnFields;
        }

        public void setNeedReturnFields(List<String> v) {
            this.NeedReturnFields = v;
        }

        @JSONField(name = "IsDeleteEntry")
        public String getIsDeleteEntry() {
            return IsDeleteEntry;
        }

        public void setIsDeleteEntry(String v) {
            this.IsDeleteEntry = v;
        }

        @JSONField(name = "SubSystemId")
        public String getSubSystemId() {
            return SubSystemId;
        }

        public void setSubSystemId(String v) {
            this.SubSystemId = v;
        }

        @JSONField(name = "IsVerifyBaseDataField")
        public String getIsVerifyBaseDataField() {
            return IsVerifyBaseDataField;
        }

        public void setIsVerifyBaseDataField(String v) {
            this.IsVerifyBaseDataField = v;
        }

        @JSONField(name = "IsEntryBatchFill")
        public String getIsEntryBatchFill() {
            return IsEntryBatchFill;
        }

        public void setIsEntryBatchFill(String v) {
            this.IsEntryBatchFill = v;
        }

        @JSONField(name = "ValidateFlag")
        public String getValidateFlag() {
            return ValidateFlag;
        }

        public void setValidateFlag(String v) {
            this.ValidateFlag = v;
        }

        @JSONField(name = "NumberSearch")
        public String getNumberSearch() {
            return NumberSearch;
        }

        public void setNumberSearch(String v) {
            this.NumberSearch = v;
        }

        @JSONField(name = "IsAutoAdjustField")
        public String getIsAutoAdjustField() {
            return IsAutoAdjustField;
        }

        public void setIsAutoAdjustField(String v) {
            this.IsAutoAdjustField = v;
        }

        @JSONField(name = "InterationFlags")
        public String getInterationFlags() {
            return InterationFlags;
        }

        public void setInterationFlags(String v) {
            this.InterationFlags = v;
        }

        @JSONField(name = "IgnoreInterationFlag")
        public String getIgnoreInterationFlag() {
            return IgnoreInterationFlag;
        }

        public void setIgnoreInterationFlag(String v) {
            this.IgnoreInterationFlag = v;
        }

        @JSONField(name = "IsControlPrecision")
        public String getIsControlPrecision() {
            return IsControlPrecision;
        }

        public void setIsControlPrecision(String v) {
            this.IsControlPrecision = v;
        }

        @JSONField(name = "ValidateRepeatJson")
        public String getValidateRepeatJson() {
            return ValidateRepeatJson;
        }

        public void setValidateRepeatJson(String v) {
            this.ValidateRepeatJson = v;
        }

        @JSONField(name = "IsAutoSubmitAndAudit")
        public String getIsAutoSubmitAndAudit() {
            return IsAutoSubmitAndAudit;
        }

        public void setIsAutoSubmitAndAudit(String v) {
            this.IsAutoSubmitAndAudit = v;
        }

        /**
         * A null Model is skipped under fastjson's default settings rather than written as null.
         */
        @JSONField(name = "Model")
        public Model getModel() {
            return Model;
        }

        public void setModel(Model model) {
            this.Model = model;
        }
    }

    /**
     * Only FUNITID has a default; every other field stays null, and so stays out of default
     * output, until set.
     */
    public static class Model {
        /**
         * Starts at 0, not null, so this key is always written unless it is set to null.
         */
        private Long FUNITID = 0L;

        /**
         * 单位编码
         */
        private String FNumber;
        /**
         * 单位名称
         */
        private String FName;
        /**
         * 描述
         */
        private String FDescription;
        /**
         * 所属单位组
         */
        private Map<String, String> FUnitGroupId;

        /**
         * 精度
         */
        private Integer FPrecision;
        /**
         * 进位方式
         */
        private String FRoundType;

        @JSONField(name = "FUNITID")
        public Long getFUNITID() {
            return FUNITID;
        }

        public void setFUNITID(Long v) {
            this.FUNITID = v;
        }

        @JSONField(name = "FNumber")
        public String getFNumber() {
            return FNumber;
        }

        public void setFNumber(String v) {
            this.FNumber = v;
        }

        @JSONField(name = "FName")
        public String getFName() {
            return FName;
        }

        public void setFName(String v) {
            this.FName = v;
        }

        @JSONField(name = "FDescription")
        public String getFDescription() {
            return FDescription;
        }

        public void setFDescription(String v) {
            this.FDescription = v;
        }

        /**
         * Expects a reference map, such as refFNumber(code) returns, which is written as a nested
         * object {"FNumber": code}.
         */
        @JSONField(name = "FUnitGroupId")
        public Map<String, String> getFUnitGroupId() {
            return FUnitGroupId;
        }

        /**
         * Stores the caller's map itself, so later edits to that map change the output.
         */
        public void setFUnitGroupId(Map<String, String> v) {
            this.FUnitGroupId = v;
        }

        /**
         * An Integer with no default: null keeps the key out of default output, while 0 is written
         * as 0.
         */
        @JSONField(name = "FPrecision")
        public Integer getFPrecision() {
            return FPrecision;
        }

        public void setFPrecision(Integer v) {
            this.FPrecision = v;
        }

        /**
         * Stored as a free string; nothing here limits it to particular values.
         */
        @JSONField(name = "FRoundType")
        public String getFRoundType() {
            return FRoundType;
        }

        public void setFRoundType(String v) {
            this.FRoundType = v;
        }
    }




    /**
     * Returns a new one-entry map keyed FNumber on each call, the same as the material request's
     * helper. A null value is stored as given, since HashMap accepts null values.
     */
    public static Map<String,String> refFNumber(String value){
        Map<String,String> map = new HashMap<>(1);
        map.put("FNumber",value);
        return map;
    }

}
