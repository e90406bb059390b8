/*
 * Carries an unaudit request as JSON: a form identifier plus a Data block of organisation ids,
 * target record numbers or ids, and option strings. Each getter is pinned by @JSONField to the
 * capitalised key. The form id defaults to the customer form, and setFormId can replace it to
 * reuse the same shape for another form.
 */
package com.lorlalio.foundation.share.vo;

import com.alibaba.fastjson.annotation.JSONField;

public class PushKingdeeUnAuditVO {


    private String FormId  = "BD_Customer";
    /**
     * Created eagerly, so getData() can be filled in place right after construction.
     */
    private Data Data = new Data();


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

    public static class Data {
        /**
         * Both organisation ids default to 0 rather than null, so both are always serialised
         * unless a caller nulls them.
         */
        private Long CreateOrgId = 0L;
        /**
         * Numbers and Ids start as empty strings, which fastjson still writes as "", unlike a
         * null.
         */
        private String Numbers = "";
        private String Ids = "";
        private String InterationFlags = "";
        private String IgnoreInterationFlag = "";
        private Long UseOrgId = 0L;
        private String NetworkCtrl = "";
        /**
         * Held as the string "true", so it serialises as a JSON string, not a boolean.
         */
        private String IsVerifyProcInst = "true";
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
