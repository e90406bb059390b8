/*
 * Builds the JSON body for saving a contact: a form ID preset to "BD_CommonContact", a Data block
 * of save options and a Model holding the contact's own fields. A new instance already holds a
 * Data with every option set, so a caller builds a Model, fills it and attaches it with
 * getData().setModel(...). Fields that point at other records (Fex, FCompany, FCustId) take
 * one-entry maps, which the two static helpers build. fastjson writes everything through the
 * annotated getters, so each JSON key keeps the exact case given in @JSONField.
 */
package com.lorlalio.foundation.share.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推送金蝶VO
 */
public class PushKingdeeCommonContactVO {

    /**
     * Preset here, unlike the delete request whose constructor takes the form ID; setFormId can
     * still replace it.
     */
    private String FormId = "BD_CommonContact";  //表单ID

    /**
     * Created at once, so getData() is non-null on a new instance and only Model has to be
     * supplied before sending.
     */
    private Data Data = new Data();                //业务数据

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

    /**
     * Same options as the stand-alone save-data class minus IsAutoSubmitAndAudit, with different
     * defaults: IsDeleteEntry "true", IsAutoAdjustField "false" and ValidateRepeatJson "false",
     * where that class has the opposite.
     */
    public static class Data {

        /**
         * Empty list by default, so it is written as [] rather than left out.
         */
        private List<String> NeedUpDateFields = new ArrayList<>();//字段白名单
        private List<String> NeedReturnFields = new ArrayList<>();//需返回的字段
        private String IsDeleteEntry = "true";//是否删除单据体所有行
        private String SubSystemId = ""; //子系统标识
        private String IsVerifyBaseDataField = "false";//是否验证所有的基础资料有效性
        private String IsEntryBatchFill = "true"; //是否批量填充
        private String ValidateFlag = "true"; //验证标志
        private String NumberSearch = "true"; //编码是否检索
        private String IsAutoAdjustField = "false"; //是否自动调整字段值
        private String InterationFlags = ""; //集成标志
        private String IgnoreInterationFlag = ""; //忽略集成标志
        private String IsControlPrecision = "false"; //是否控制精度
        private String ValidateRepeatJson = "false"; //是否校验重复的Json数据包
        /**
         * Has no starting value, so a Data whose setModel was never called is written without a
         * "Model" key under fastjson's default settings.
         */
        private Model Model;

        @JSONField(name = "NeedUpDateFields")
        public List<String> getNeedUpDateFields() {
            return NeedUpDateFields;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later changes to it reach the output.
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

        @JSONField(name = "Model")
        public Model getModel() {
            return Model;
        }

        public void setModel(Model model) {
            Model = model;
        }
    }

    /**
     * Contact fields written under "Model"; fields left null are omitted under fastjson's default
     * settings, so the JSON holds only what the caller sets plus the preset FCONTACTID,
     * FCompanyType and the two default flags.
     */
    public static class Model {

        /**
         * Starts at 0 rather than null, so the key is written even when no value is set.
         */
        private Long FCONTACTID =0L; //	金蝶内码
        private String FNumber;//编码
        private String FName;//姓名
        /**
         * Reference field: a map such as refFNumber("X01") gives {"FNumber":"X01"}, nesting the
         * code under its own key instead of sending a bare string.
         */
        private Map<String,String> Fex;//性别
        private String FPost;//职务
        /**
         * Preset to "BD_Customer" and written even when FCompany is not set.
         */
        private String FCompanyType = "BD_Customer"; //单位类型
        /**
         * Like Fex and FCustId it takes a one-entry map, stored as given, so whichever helper
         * built it decides whether the JSON says FNumber or FNUMBER.
         */
        private Map<String,String> FCompany; //单位编码
        private String FTel;//电话
        private String FMobile;//手机号码
        private String FFax;//传真
        private String FEmail; //个人邮箱
        private String FBizLocation;//所在地区
        private String FBizAddress;//通信地址
        private String FBizLocNumber; //地址编码
        /**
         * Kept as strings "false" rather than booleans, so the JSON carries quoted values.
         */
        private String FIsDefaultConsignee = "false";//	默认收货联系人
        private String FIsDefaultContact = "false";//	是否默认联系人
        private Map<String,String> FCustId; //客户
        /**
         * Integer rather than int, so it stays null and is left out of the JSON until set.
         */
        private Integer flxrlb;//联系人类别
        private String FSource;//数据来源

        @JSONField(name="FSource")
        public String getFSource() {
            return FSource;
        }

        public void setFSource(String FSource) {
            this.FSource = FSource;
        }

        /**
         * Pins the key to the all-capital "FCONTACTID", whatever name fastjson would otherwise
         * derive from the getter.
         */
        @JSONField(name = "FCONTACTID")
        public Long getFCONTACTID() {
            return FCONTACTID;
        }

        public void setFCONTACTID(Long fCONTACTID) {
            this.FCONTACTID = fCONTACTID;
        }

        @JSONField(name = "FNumber")
        public String getFNumber() {
            return FNumber;
        }

        public void setFNumber(String fNumber) {
            FNumber = fNumber;
        }

        @JSONField(name = "FName")
        public String getFName() {
            return FName;
        }

        public void setFName(String fName) {
            FName = fName;
        }

        @JSONField(name = "Fex")
        public Map<String,String> getFex() {
            return Fex;
        }

        public void setFex(Map<String,String> fex) {
            Fex = fex;
        }

        @JSONField(name = "FPost")
        public String getFPost() {
            return FPost;
        }

        public void setFPost(String fPost) {
            FPost = fPost;
        }

        @JSONField(name = "FCompanyType")
        public String getFCompanyType() {
            return FCompanyType;
        }

        public void setFCompanyType(String fCompanyType) {
            FCompanyType = fCompanyType;
        }

         @JSONField(name = "FCompany")
        public Map<String, String> getFCompany() {
            return FCompany;
        }

        public void setFCompany(Map<String, String> fCompany) {
            FCompany = fCompany;
        }

        @JSONField(name = "FTel")
        public String getFTel() {
            return FTel;
        }

        public void setFTel(String fTel) {
            FTel = fTel;
        }

        @JSONField(name = "FMobile")
        public String getFMobile() {
            return FMobile;
        }

        public void setFMobile(String fMobile) {
            FMobile = fMobile;
        }

        @JSONField(name = "FFax")
        public String getFFax() {
            return FFax;
        }

        public void setFFax(String fFax) {
            FFax = fFax;
        }

        @JSONField(name = "FEmail")
        public String getFEmail() {
            return FEmail;
        }

        public void setFEmail(String fEmail) {
            FEmail = fEmail;
        }

        @JSONField(name = "FBizLocation")
        public String getFBizLocation() {
            return FBizLocation;
        }

        public void setFBizLocation(String fBizLocation) {
            FBizLocation = fBizLocation;
        }

        @JSONField(name = "FBizAddress")
        public String getFBizAddress() {
            return FBizAddress;
        }

        public void setFBizAddress(String fBizAddress) {
            FBizAddress = fBizAddress;
        }

        @JSONField(name = "FBizLocNumber")
        public String getFBizLocNumber() {
            return FBizLocNumber;
        }

        public void setFBizLocNumber(String fBizLocNumber) {
            FBizLocNumber = fBizLocNumber;
        }

        @JSONField(name = "FIsDefaultConsignee")
        public String getFIsDefaultConsignee() {
            return FIsDefaultConsignee;
        }

        public void setFIsDefaultConsignee(String fIsDefaultConsignee) {
            FIsDefaultConsignee = fIsDefaultConsignee;
        }

        @JSONField(name = "FIsDefaultContact")
        public String getFIsDefaultContact() {
            return FIsDefaultContact;
        }

        public void setFIsDefaultContact(String fIsDefaultContact) {
            FIsDefaultContact = fIsDefaultContact;
        }

        @JSONField(name = "FCustId")
        public Map<String, String> getFCustId() {
            return FCustId;
        }

        public void setFCustId(Map<String, String> fCustId) {
            FCustId = fCustId;
        }

        @JSONField(name = "flxrlb")
        public Integer getFlxrlb() {
            return flxrlb;
        }

        public void setFlxrlb(Integer flxrlb) {
            this.flxrlb = flxrlb;
        }
    }

    /**
     * Builds a one-entry reference map, e.g. refFNumber("X01") gives {"FNumber":"X01"}; HashMap
     * accepts null, so a null value still yields a one-entry map.
     */
    public static Map<String, String> refFNumber(String value) {
        Map<String, String> ref = new HashMap<>(1);
        ref.put("FNumber", value);
        return ref;
    }

    /**
     * Same as refFNumber except the key is all capitals, so "X01" gives {"FNUMBER":"X01"}; the two
     * are not interchangeable, because the key string is sent exactly as written.
     */
    public static Map<String, String> refFNUMBER(String value) {
        Map<String, String> ref = new HashMap<>(1);
        ref.put("FNUMBER", value);
        return ref;
    }
}
