/*
 * Holds the request body for a delete call: a form ID plus a nested Data block of options, which
 * fastjson turns into JSON through the annotated getters. The constructor fixes the form ID and
 * creates an empty Data, so callers fill in Numbers or Ids and any other options through getData()
 * before serializing. Each @JSONField name repeats the capitalized field name, so the JSON keys
 * keep that exact case whatever name fastjson would derive from the getter.
 */
package com.lorlalio.foundation.share.vo;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 删除推送金蝶VO
 */
public class KingdeeDeleteVO {

    private String FormId;             //表单ID

    /**
     * The field and its nested type share the name Data; Java keeps variable and type names apart,
     * so Data = data assigns the field while new Data() builds the type.
     */
    private Data Data;                // 业务数据

    /**
     * Creates Data at once, so getData() is usable right after construction and stays non-null
     * unless setData(null) is called.
     */
    public KingdeeDeleteVO(String formId) {
        this.FormId = formId;
        this.Data = new Data();
    }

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
     * Option block written under the "Data" key; every field starts with a value, so a fresh
     * instance writes a full set of keys even if only Numbers or Ids is set.
     */
    public static class Data {

        private Long    CreateOrgId  = 0L;   //创建组织
        private String  Numbers      = "";   //单据编号
        private String  Ids          = "";   //内码
        private String  InterationFlags          = "";  //集成标记
        private String  IgnoreInterationFlag          = ""; //忽略集成标志
        private Long  UseOrgId       = 0L;  //当前操作组织
        private String  NetworkCtrl          = ""; //是否启用网控
        /**
         * Held as the string "true", not a boolean, so it goes out as a quoted JSON string like
         * the other flags.
         */
        private String  IsVerifyProcInst          = "true"; //是否控制工作流实例


        @JSONField(name = "CreateOrgId")
        public Long getCreateOrgId() {
            return CreateOrgId;
        }

        public void setCreateOrgId(Long createOrgId) {
            CreateOrgId = createOrgId;
        }

        @JSONField(name = "Numbers")
        public String getNumbers() {
            return Numbers;
        }

        public void setNumbers(String numbers) {
            Numbers = numbers;
        }

        @JSONField(name = "Ids")
        public String getIds() {
            return Ids;
        }

        public void setIds(String ids) {
            Ids = ids;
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

        @JSONField(name = "UseOrgId")
        public Long getUseOrgId() {
            return UseOrgId;
        }

        public void setUseOrgId(Long useOrgId) {
            UseOrgId = useOrgId;
        }

        @JSONField(name = "NetworkCtrl")
        public String getNetworkCtrl() {
            return NetworkCtrl;
        }

        public void setNetworkCtrl(String networkCtrl) {
            NetworkCtrl = networkCtrl;
        }

        @JSONField(name = "IsVerifyProcInst")
        public String getIsVerifyProcInst() {
            return IsVerifyProcInst;
        }

        public void setIsVerifyProcInst(String isVerifyProcInst) {
            IsVerifyProcInst = isVerifyProcInst;
        }
    }

}
