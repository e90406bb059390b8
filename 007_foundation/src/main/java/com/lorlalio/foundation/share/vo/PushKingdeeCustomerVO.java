/*
 * Builds the JSON request body that pushes one customer record to an external system, once it is
 * serialised with fastjson. The outer object holds a form identifier and a Data envelope. Data
 * holds string-valued option flags, two field-name lists and one Model. Model holds the customer's
 * fields, either as plain values or as one-entry reference maps built by the two static helpers at
 * the end. Callers create the object, fill in a Model, attach it with Data.setModel and serialise
 * the outer object. Every getter carries an explicit JSON key so the output keeps these
 * capitalised names exactly.
 */
package com.lorlalio.foundation.share.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金蝶客户推送实体类
 */
public class PushKingdeeCustomerVO {
    /**
     * Defaults to the customer form key, so callers only set it to reuse this shape for another
     * form; it is serialised under the key "FormId".
     */
    private String FormId ="BD_Customer";
    /**
     * Data is created eagerly, so getData() on a new instance never returns null and callers can
     * chain getData().setModel(...) straight away. This holds until someone passes null to
     * setData.
     */
    private Data Data =new Data();


    /**
     * The explicit name pins the key to "FormId". Without it, fastjson would build the key from
     * the getter name, which need not match this capitalised spelling.
     */
    @JSONField(name = "FormId")
    public String getFormId() {
        return FormId;
    }

    public void setFormId(String FormId) {
        this.FormId = FormId;
    }

    @JSONField(name = "Data")
    public PushKingdeeCustomerVO.Data getData() {
        return Data;
    }

    /**
     * Replaces the whole envelope, including every default flag set in Data's field initialisers.
     * A Data built by hand starts from those same defaults.
     */
    public void setData(PushKingdeeCustomerVO.Data Data) {
        this.Data = Data;
    }

    /**
     * Envelope of request options plus the Model. All flags are kept as strings, so they serialise
     * as JSON strings such as "true" rather than JSON booleans.
     */
    public static class Data{
        /**
         * Both lists start empty, not null, so they serialise as [] by default. Callers can add
         * field names through the getter without creating a list first.
         */
        private  List<String> NeedUpDateFields =new ArrayList<>();
        private  List<String> NeedReturnFields = new ArrayList<>();
        /**
         * Each of these defaults is written out on every request unless a caller overrides it
         * through its setter. Changing an initialiser here changes the default for every caller
         * that does not set that flag.
         */
        private  String IsDeleteEntry ="true";
        /**
         * These three fields default to empty strings rather than null. With fastjson's default
         * settings they are therefore still emitted, as "", while a null would drop the key.
         */
        private  String SubSystemId ="";
        private  String IsVerifyBaseDataField = "false";
        private  String IsEntryBatchFill = "true";
        private  String ValidateFlag ="true";
        private  String NumberSearch ="true";
        private  String IsAutoAdjustField ="false";
        private  String InterationFlags ="";
        private  String IgnoreInterationFlag ="";
        private  String IsControlPrecision ="false";
        private  String ValidateRepeatJson = "false";
        private  String IsAutoSubmitAndAudit ="true";
        /**
         * Model has no default and stays null until setModel is called. With fastjson's default
         * settings a null Model is left out of the output entirely, so callers must set it before
         * serialising.
         */
        private Model Model;

        @JSONField(name = "NeedUpDateFields")
        public List<String> getNeedUpDateFields() {
            return NeedUpDateFields;
        }

        /**
         * Replaces the list reference. Passing null turns a default [] into an absent key under
         * fastjson's default settings.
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

        /**
         * The key "Model" is pinned here just as it is for the other envelope properties.
         */
        @JSONField(name = "Model")
        public PushKingdeeCustomerVO.Model getModel() {
            return Model;
        }

        public void setModel(PushKingdeeCustomerVO.Model model) {
            Model = model;
        }
    }

    /**
     * Customer payload. String and BigDecimal fields carry literal values. Each Map field carries
     * a reference to another record, normally a single-entry map from refFNumber or refFNUMBER, so
     * it serialises as a nested object with one key.
     */
    public static class Model{
        /**
         * The only Model field with a default. It is 0 unless a caller sets it, so it is always
         * emitted as 0 even when no identifier was supplied. The lowercase l suffix makes the
         * literal a long, which autoboxes to Long.
         */
        private  Long FCUSTID = 0l;
        /**
         * Reference fields like this start null and are omitted under default fastjson settings
         * until a caller assigns a map.
         */
        private  Map<String, String> FCreateOrgId;
        private  String FNumber;
        private  Map<String, String>  FUseOrgId;
        private  String FName;
        private  String FShortName;
        private  Map<String, String> FCOUNTRY ;
        private  Map<String, String> FPROVINCE;
        private  String FADDRESS;
        private  String FINVOICETITLE;
        private  String FTAXREGISTERCODE;
        private  String FINVOICEBANKNAME;
        private  String FINVOICEBANKACCOUNT;
        private  String FINVOICETEL;
        private  String FINVOICEADDRESS;
        private  String FSOCIALCRECODE;
        private  Map<String, String>  FCustTypeId ;
        private  Map<String, String>  FTRADINGCURRID;
        private  Map<String, String>  FSALDEPTID ;
        private  Map<String, String>  FSELLER ;
        private  Map<String, String>  FRECCONDITIONID ;
        private  String FISCREDITCHECK;
        private  Map<String, String>  FTaxType;
        private  String FInvoiceType;
        private  Map<String, String>  FTaxRate;
        private  Map<String, String>  FGroup ;
        private  Map<String, String>  FSETTLETYPEID;
        private  Map<String, String>  FCompanyClassify;
        private  Map<String, String>  FCompanyNature ;
        private  String FRegisterAddress;
        /**
         * Kept as BigDecimal, so the amount serialises as a JSON number with its scale rather than
         * as a string.
         */
        private  BigDecimal FRegisterFund ;
        private  String FLegalPerson ;
        private  String FDomains ;
        private  String FSource;

        @JSONField(name = "FSource")
        public String getFSource() {
            return FSource;
        }

        public void setFSource(String FSource) {
            this.FSource = FSource;
        }
        @JSONField(name = "FCUSTID")
        public Long getFCUSTID() {
            return FCUSTID;
        }

        public void setFCUSTID(Long FCUSTID) {
            this.FCUSTID = FCUSTID;
        }

        /**
         * Returns the stored map itself. When one map from a ref helper is assigned to several
         * fields, a later put on that map changes every one of them.
         */
        @JSONField(name = "FCreateOrgId")
        public Map<String, String> getFCreateOrgId() {
            return FCreateOrgId;
        }

        public void setFCreateOrgId(Map<String, String> fCreateOrgId) {
            FCreateOrgId = fCreateOrgId;
        }

        @JSONField(name = "FNumber")
        public String getFNumber() {
            return FNumber;
        }

        /**
         * Unlike the Map fields, FNumber is a plain string, so it serialises as a bare value
         * rather than a nested object.
         */
        public void setFNumber(String FNumber) {
            this.FNumber = FNumber;
        }

        @JSONField(name = "FUseOrgId")
        public Map<String, String> getFUseOrgId() {
            return FUseOrgId;
        }

        public void setFUseOrgId(Map<String, String> fUseOrgId) {
            FUseOrgId = fUseOrgId;
        }

        @JSONField(name = "FName")
        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        @JSONField(name = "FShortName")
        public String getFShortName() {
            return FShortName;
        }

        public void setFShortName(String FShortName) {
            this.FShortName = FShortName;
        }

        /**
         * Country and province references are maps like the other lookup fields. Which helper a
         * caller uses decides whether the nested key is "FNumber" or "FNUMBER".
         */
        @JSONField(name = "FCOUNTRY")
        public Map<String, String> getFCOUNTRY() {
            return FCOUNTRY;
        }

        public void setFCOUNTRY(Map<String, String> FCOUNTRY) {
            this.FCOUNTRY = FCOUNTRY;
        }

        @JSONField(name = "FPROVINCE")
        public Map<String, String> getFPROVINCE() {
            return FPROVINCE;
        }

        public void setFPROVINCE(Map<String, String> FPROVINCE) {
            this.FPROVINCE = FPROVINCE;
        }

        @JSONField(name = "FADDRESS")
        public String getFADDRESS() {
            return FADDRESS;
        }

        public void setFADDRESS(String FADDRESS) {
            this.FADDRESS = FADDRESS;
        }

        @JSONField(name = "FINVOICETITLE")
        public String getFINVOICETITLE() {
            return FINVOICETITLE;
        }

        public void setFINVOICETITLE(String FINVOICETITLE) {
            this.FINVOICETITLE = FINVOICETITLE;
        }

        @JSONField(name = "FTAXREGISTERCODE")
        public String getFTAXREGISTERCODE() {
            return FTAXREGISTERCODE;
        }

        public void setFTAXREGISTERCODE(String FTAXREGISTERCODE) {
            this.FTAXREGISTERCODE = FTAXREGISTERCODE;
        }

        @JSONField(name = "FINVOICEBANKNAME")
        public String getFINVOICEBANKNAME() {
            return FINVOICEBANKNAME;
        }

        public void setFINVOICEBANKNAME(String FINVOICEBANKNAME) {
            this.FINVOICEBANKNAME = FINVOICEBANKNAME;
        }

        @JSONField(name = "FINVOICEBANKACCOUNT")
        public String getFINVOICEBANKACCOUNT() {
            return FINVOICEBANKACCOUNT;
        }

        public void setFINVOICEBANKACCOUNT(String FINVOICEBANKACCOUNT) {
            this.FINVOICEBANKACCOUNT = FINVOICEBANKACCOUNT;
        }

        @JSONField(name = "FINVOICETEL")
        public String getFINVOICETEL() {
            return FINVOICETEL;
        }

        public void setFINVOICETEL(String FINVOICETEL) {
            this.FINVOICETEL = FINVOICETEL;
        }

        @JSONField(name = "FINVOICEADDRESS")
        public String getFINVOICEADDRESS() {
            return FINVOICEADDRESS;
        }

        public void setFINVOICEADDRESS(String FINVOICEADDRESS) {
            this.FINVOICEADDRESS = FINVOICEADDRESS;
        }

        @JSONField(name = "FSOCIALCRECODE")
        public String getFSOCIALCRECODE() {
            return FSOCIALCRECODE;
        }

        public void setFSOCIALCRECODE(String FSOCIALCRECODE) {
            this.FSOCIALCRECODE = FSOCIALCRECODE;
        }

        @JSONField(name = "FCustTypeId")
        public Map<String, String> getFCustTypeId() {
            return FCustTypeId;
        }

        public void setFCustTypeId(Map<String, String> fCustTypeId) {
            FCustTypeId = fCustTypeId;
        }

        @JSONField(name = "FTRADINGCURRID")
        public Map<String, String> getFTRADINGCURRID() {
            return FTRADINGCURRID;
        }

        public void setFTRADINGCURRID(Map<String, String> FTRADINGCURRID) {
            this.FTRADINGCURRID = FTRADINGCURRID;
        }

        @JSONField(name = "FSALDEPTID")
        public Map<String, String> getFSALDEPTID() {
            return FSALDEPTID;
        }

        public void setFSALDEPTID(Map<String, String> FSALDEPTID) {
            this.FSALDEPTID = FSALDEPTID;
        }

        @JSONField(name = "FSELLER")
        public Map<String, String> getFSELLER() {
            return FSELLER;
        }

        public void setFSELLER(Map<String, String> FSELLER) {
            this.FSELLER = FSELLER;
        }

        @JSONField(name = "FRECCONDITIONID")
        public Map<String, String> getFRECCONDITIONID() {
            return FRECCONDITIONID;
        }

        public void setFRECCONDITIONID(Map<String, String> FRECCONDITIONID) {
            this.FRECCONDITIONID = FRECCONDITIONID;
        }

        @JSONField(name = "FISCREDITCHECK")
        public String getFISCREDITCHECK() {
            return FISCREDITCHECK;
        }

        public void setFISCREDITCHECK(String FISCREDITCHECK) {
            this.FISCREDITCHECK = FISCREDITCHECK;
        }

        @JSONField(name = "FTaxType")
        public Map<String, String> getFTaxType() {
            return FTaxType;
        }

        public void setFTaxType(Map<String, String> fTaxType) {
            FTaxType = fTaxType;
        }

        @JSONField(name = "FInvoiceType")
        public String getFInvoiceType() {
            return FInvoiceType;
        }

        public void setFInvoiceType(String FInvoiceType) {
            this.FInvoiceType = FInvoiceType;
        }

        @JSONField(name = "FTaxRate")
        public Map<String, String> getFTaxRate() {
            return FTaxRate;
        }

        public void setFTaxRate(Map<String, String> fTaxRate) {
            FTaxRate = fTaxRate;
        }

        @JSONField(name = "FGroup")
        public Map<String, String> getFGroup() {
            return FGroup;
        }

        public void setFGroup(Map<String, String> FGroup) {
            this.FGroup = FGroup;
        }

        @JSONField(name = "FSETTLETYPEID")
        public Map<String, String> getFSETTLETYPEID() {
            return FSETTLETYPEID;
        }

        public void setFSETTLETYPEID(Map<String, String> FSETTLETYPEID) {
            this.FSETTLETYPEID = FSETTLETYPEID;
        }

        /**
         * Same pattern as the other getters, only written on one line. The key is pinned to
         * "FCompanyClassify".
         */
        @JSONField(name = "FCompanyClassify")
        public Map<String, String> getFCompanyClassify() { return FCompanyClassify; }

        public void setFCompanyClassify(Map<String, String> fCompanyClassify) {
            FCompanyClassify = fCompanyClassify;
        }

        @JSONField(name = "FCompanyNature")
        public Map<String, String> getFCompanyNature() {
            return FCompanyNature;
        }

        public void setFCompanyNature(Map<String, String> fCompanyNature) {
            FCompanyNature = fCompanyNature;
        }

        @JSONField(name = "FRegisterAddress")
        public String getFRegisterAddress() {
            return FRegisterAddress;
        }

        public void setFRegisterAddress(String fRegisterAddress) {
            FRegisterAddress = fRegisterAddress;
        }

        /**
         * Null by default. The key is omitted under default settings until a value is set.
         */
        @JSONField(name = "FRegisterFund")
        public BigDecimal getFRegisterFund() {
            return FRegisterFund;
        }

        public void setFRegisterFund(BigDecimal fRegisterFund) {
            FRegisterFund = fRegisterFund;
        }

        @JSONField(name = "FLegalPerson")
        public String getFLegalPerson() {
            return FLegalPerson;
        }

        public void setFLegalPerson(String fLegalPerson) {
            FLegalPerson = fLegalPerson;
        }

        @JSONField(name = "FDomains")
        public String getFDomains() {
            return FDomains;
        }

        public void setFDomains(String fDomains) {
            FDomains = fDomains;
        }
    }
    /**
     * Wraps a code into a fresh map {"FNumber": value}, the nested shape the Map fields expect.
     * For example, refFNumber("A01") serialises as {"FNumber":"A01"}. Each call returns a new
     * mutable map, so sharing one result across fields also shares later changes to it.
     */
    public static  Map<String, String> refFNumber(String value){
        // Capacity 1 only sizes the table hint. HashMap still grows if more entries are added, so
        // the map is not limited to one key.
        Map<String, String> ref=new HashMap<>(1);
        ref.put("FNumber", value);
        return ref;
    }

    /**
     * Identical to refFNumber except the key is upper-case "FNUMBER". For example,
     * refFNUMBER("A01") serialises as {"FNUMBER":"A01"}. Keys in the map are matched exactly by
     * case, so choosing the wrong helper yields a differently named key in the output.
     */
    public static  Map<String, String> refFNUMBER(String value){
        Map<String, String> ref=new HashMap<>(1);
        ref.put("FNUMBER", value);
        return ref;
    }
}
