/*
 * Holds a material record as a nested object graph that fastjson turns into a JSON save request.
 * The outer object carries a form identifier and one Data block; Data carries string option flags,
 * two field-name lists and a Model; the Model nests a SubHeadEntity. Callers build the graph
 * top-down, and they must attach Model and SubHeadEntity themselves because both start null.
 * Wherever a field points at another record, the static ref helpers wrap a code in a one-key map.
 * Every explicit getter is annotated so its JSON key matches the capitalised field name; the
 * Lombok-generated pair on Data is the one accessor without that.
 */
package com.lorlalio.foundation.share.vo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A new instance already has a form id and an empty Data, so serialising it straight away yields
 * those defaults with no Model key.
 */
public class PushKingdeeMaterialVO {


    /**
     * Defaults to the material form id and is sent verbatim under the key FormId; setFormId
     * replaces it for every later serialisation of this instance.
     */
    private String FormId  = "BD_MATERIAL";

    /**
     * Created eagerly so getData() never returns null on a fresh instance; passing null to setData
     * removes the whole block from fastjson's default output, which skips null properties.
     */
    private Data Data = new Data();


    /**
     * The annotation fixes the key as FormId rather than leaving fastjson to derive a name from
     * the getter, which need not keep the leading capital.
     */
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

    /**
     * Replaces the whole block, so any lists or flags filled on the previous Data are discarded,
     * not merged.
     */
    public void setData(Data data) {
        Data = data;
    }

    /**
     * Request options plus the payload. The flags are Strings holding "true" or "false", so they
     * serialise as JSON strings, not booleans. Empty-string defaults are still written as ""
     * rather than left out.
     */
    public static class Data {
        /**
         * Both lists start empty and their getters return the same list objects, so a caller can
         * add field names in place without calling a setter.
         */
        private List<String> NeedUpDateFields = new ArrayList<>();
        private List<String> NeedReturnFields = new ArrayList<>();
        /**
         * Starts at "true" here, whereas the unit request's Data starts the same flag at "false".
         */
        private String IsDeleteEntry = "true";
        private String SubSystemId = "";
        private String IsVerifyBaseDataField = "false";
        private String IsEntryBatchFill = "true";
        private String ValidateFlag = "true";
        private String NumberSearch = "true";
        private String IsAutoAdjustField = "true";
        private String InterationFlags = "";
        private String IgnoreInterationFlag = "";
        private String IsControlPrecision = "false";
        private String ValidateRepeatJson = "false";
        @Getter
        @Setter
        private String IsAutoSubmitAndAudit;
        /**
         * Starts null with no default, so the request carries no Model key until setModel is
         * called.
         */
        private Model Model;

        /**
         * Returns the live list, not a copy; appending to it changes what will be serialised.
         */
        @JSONField(name = "NeedUpDateFields")
        public List<String> getNeedUpDateFields() {
            return NeedUpDateFields;
        }

        /**
         * Replaces the reference, so later additions to the old list are no longer seen; null
         * drops the key from default output.
         */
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

        /**
         * A null Model is skipped under default settings, so the payload key disappears instead of
         * being sent empty.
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
     * Header fields of one material. The organisation and material-group references are
     * Map<String,String>, so each serialises as a nested JSON object, the shape that refFNumber
     * and refFNUMBER produce.
     */
    public static class Model {
        /**
         * Defaults to 0 rather than null, so the id key is always written unless a caller sets it
         * to null.
         */
        private Long FMATERIALID = 0L;
        private Map<String, String> FCreateOrgId;
        private Map<String, String> FUseOrgId;
        private String FNumber;
        private String FName;
        private String FSpecification;
        private String FMnemonicCode;
        private String FOldNumber;
        private Long FXGID;
        private String FDescription;
        private Map<String, String> FMaterialGroup;
        /**
         * Starts null; without a SubHeadEntity the output has no SubHeadEntity key and none of
         * that entity's default flags or weights.
         */
        private SubHeadEntity SubHeadEntity;
        private String FSource;

        @JSONField(name = "FSource")
        public String getFSource() {
            return FSource;
        }

        public void setFSource(String v) {
            this.FSource = v;
        }

        @JSONField(name = "FMATERIALID")
        public Long getFMATERIALID() {
            return FMATERIALID;
        }

        public void setFMATERIALID(Long v) {
            this.FMATERIALID = v;
        }

        /**
         * The map is stored and returned as given, with no copy, so later changes the caller makes
         * to it show up in the serialised output.
         */
        @JSONField(name = "FCreateOrgId")
        public Map<String, String> getFCreateOrgId() {
            return FCreateOrgId;
        }

        public void setFCreateOrgId(Map<String, String> v) {
            this.FCreateOrgId = v;
        }

        @JSONField(name = "FUseOrgId")
        public Map<String, String> getFUseOrgId() {
            return FUseOrgId;
        }

        public void setFUseOrgId(Map<String, String> v) {
            this.FUseOrgId = v;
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

        @JSONField(name = "FSpecification")
        public String getFSpecification() {
            return FSpecification;
        }

        public void setFSpecification(String v) {
            this.FSpecification = v;
        }

        @JSONField(name = "FMnemonicCode")
        public String getFMnemonicCode() {
            return FMnemonicCode;
        }

        public void setFMnemonicCode(String v) {
            this.FMnemonicCode = v;
        }

        @JSONField(name = "FOldNumber")
        public String getFOldNumber() {
            return FOldNumber;
        }

        public void setFOldNumber(String v) {
            this.FOldNumber = v;
        }

        @JSONField(name = "FXGID")
        public Long getFXGID() {
            return FXGID;
        }

        public void setFXGID(Long v) {
            this.FXGID = v;
        }

        @JSONField(name = "FDescription")
        public String getFDescription() {
            return FDescription;
        }

        public void setFDescription(String v) {
            this.FDescription = v;
        }

        @JSONField(name = "FMaterialGroup")
        public Map<String, String> getFMaterialGroup() {
            return FMaterialGroup;
        }

        public void setFMaterialGroup(Map<String, String> v) {
            this.FMaterialGroup = v;
        }

        /**
         * Returns the attached entity itself, so its flags can be changed after attaching.
         */
        @JSONField(name = "SubHeadEntity")
        public SubHeadEntity getSubHeadEntity() {
            return SubHeadEntity;
        }

        public void setSubHeadEntity(SubHeadEntity v) {
            this.SubHeadEntity = v;
        }
    }

    /**
     * Sub-entity of the material. The six usage flags all start as the string "true", so a caller
     * only needs to set the ones to switch off. The two weights start at BigDecimal.ZERO, so they
     * are written as 0 instead of being omitted.
     */
    public static class SubHeadEntity {
        private Map<String, String> FCategoryID;
        private Map<String, String> FTaxType;
        private Map<String, String> FTaxRateId;
        private Map<String, String> FBaseUnitId;
        private String FIsPurchase = "true";
        private String FIsInventory = "true";
        private String FIsSubContract = "true";
        private String FIsSale = "true";
        private String FIsProduce = "true";
        private String FIsAsset = "true";
        /**
         * BigDecimal keeps the scale the caller gives: setting new BigDecimal("1.50") is written
         * as 1.50.
         */
        private BigDecimal FGROSSWEIGHT = BigDecimal.ZERO;
        private BigDecimal FNETWEIGHT = BigDecimal.ZERO;
        /**
         * An Integer with no default, so it is absent from default output until set; 0 would be
         * written.
         */
        private Integer FErpClsID;

        @JSONField(name = "FCategoryID")
        public Map<String, String> getFCategoryID() {
            return FCategoryID;
        }

        public void setFCategoryID(Map<String, String> v) {
            this.FCategoryID = v;
        }

        @JSONField(name = "FTaxType")
        public Map<String, String> getFTaxType() {
            return FTaxType;
        }

        public void setFTaxType(Map<String, String> v) {
            this.FTaxType = v;
        }

        @JSONField(name = "FTaxRateId")
        public Map<String, String> getFTaxRateId() {
            return FTaxRateId;
        }

        public void setFTaxRateId(Map<String, String> v) {
            this.FTaxRateId = v;
        }

        @JSONField(name = "FBaseUnitId")
        public Map<String, String> getFBaseUnitId() {
            return FBaseUnitId;
        }

        public void setFBaseUnitId(Map<String, String> v) {
            this.FBaseUnitId = v;
        }

        @JSONField(name = "FIsPurchase")
        public String getFIsPurchase() {
            return FIsPurchase;
        }

        public void setFIsPurchase(String v) {
            this.FIsPurchase = v;
        }

        @JSONField(name = "FIsInventory")
        public String getFIsInventory() {
            return FIsInventory;
        }

        public void setFIsInventory(String v) {
            this.FIsInventory = v;
        }

        @JSONField(name = "FIsSubContract")
        public String getFIsSubContract() {
            return FIsSubContract;
        }

        public void setFIsSubContract(String v) {
            this.FIsSubContract = v;
        }

        @JSONField(name = "FIsSale")
        public String getFIsSale() {
            return FIsSale;
        }

        public void setFIsSale(String v) {
            this.FIsSale = v;
        }

        @JSONField(name = "FIsProduce")
        public String getFIsProduce() {
            return FIsProduce;
        }

        public void setFIsProduce(String v) {
            this.FIsProduce = v;
        }

        @JSONField(name = "FIsAsset")
        public String getFIsAsset() {
            return FIsAsset;
        }

        public void setFIsAsset(String v) {
            this.FIsAsset = v;
        }

        /**
         * Returns the stored BigDecimal itself; BigDecimal is immutable, so arithmetic on it needs
         * a setter call to take effect.
         */
        @JSONField(name = "FGROSSWEIGHT")
        public BigDecimal getFGROSSWEIGHT() {
            return FGROSSWEIGHT;
        }

        public void setFGROSSWEIGHT(BigDecimal v) {
            this.FGROSSWEIGHT = v;
        }

        @JSONField(name = "FNETWEIGHT")
        public BigDecimal getFNETWEIGHT() {
            return FNETWEIGHT;
        }

        public void setFNETWEIGHT(BigDecimal v) {
            this.FNETWEIGHT = v;
        }

        @JSONField(name = "FErpClsID")
        public Integer getFErpClsID() {
            return FErpClsID;
        }

        public void setFErpClsID(Integer v) {
            this.FErpClsID = v;
        }
    }

    /**
     * Wraps a code as a one-entry reference object; for example, refFNumber("M001") serialises as
     * {"FNumber":"M001"}. Each call returns a new map, so assigning the results to several fields
     * does not link them.
     */
    public static Map<String, String> refFNumber(String value) {
        Map<String, String> ref = new HashMap<String, String>(1);
        ref.put("FNumber", value);
        return ref;
    }

    /**
     * Builds the same shape as refFNumber but with the all-capitals key FNUMBER. Java map keys are
     * case-sensitive, so the two helpers give different JSON keys for the same value.
     */
    public static Map<String, String> refFNUMBER(String value) {
        Map<String, String> ref = new HashMap<String, String>(1);
        ref.put("FNUMBER", value);
        return ref;
    }



}
