/*
 * Extends the common company record with the query type and four Boolean success flags, and
 * supplies a static transfer that copies a base-info JSON object into the inherited fields.
 * transfer does not touch infoType, the flags, taxpayerType or certiList, so those are set
 * separately.
 */
package com.lorlalio.foundation.supplierChange.util.vo;

import com.alibaba.fastjson.JSONObject;

/**
 * 天眼查的一类企业信息查询结果：infoType 为查询类型（baseInfo / taxpayerType / certification），
 * 各列表类接口查询成功时置对应的成功标识
 */
public class TYCEnterpriseInfoVO extends BaseCompanyInfoVO {

    /** 查询类型 */
    private String infoType;

    /** 失信被执行人查询成功 */
    private Boolean dishonestPersonListSucFlag;

    /** 限制消费令查询成功 */
    private Boolean restrictiveOrderListSucFlag;

    /** 行政处罚查询成功 */
    private Boolean administrativePenaltyListSucFlag;

    /** 严重违法查询成功 */
    private Boolean breakLawSeriousListSucFlag;

    /**
     * 由天眼查企业基本信息接口的 result 填充：name 企业名称，creditCode 统一社会信用代码，businessScope 经营范围，
     * regCapital 注册资本，actualCapital 实缴资本，regStatus 登记状态，legalPersonName 法定代表人，
     * establishDate 成立日期（yyyy-MM-dd），companyOrgType 企业类型，regLocation 注册地址
     */
    public static void transfer(TYCEnterpriseInfoVO vo, JSONObject baseInfo) {
        // Each setter runs even when its key is absent, so a missing key overwrites the field with
        // null; calling transfer on an already filled vo can therefore blank fields.
        vo.setName(baseInfo.getString("name"));
        vo.setSocialCreditCode(baseInfo.getString("creditCode"));
        vo.setBusinessScope(baseInfo.getString("businessScope"));
        // Capital values are kept as the raw text, unit and all, with no conversion.
        vo.setRegisteredCapitalStr(baseInfo.getString("regCapital"));
        vo.setPaidCapitalStr(baseInfo.getString("actualCapital"));
        vo.setBusinessStatus(baseInfo.getString("regStatus"));
        vo.setLegalPerson(baseInfo.getString("legalPersonName"));
        // Copied as text; nothing checks that it really is yyyy-MM-dd.
        vo.setRegisterTime(baseInfo.getString("establishDate"));
        vo.setCompanyType(baseInfo.getString("companyOrgType"));
        vo.setRegisteredAddress(baseInfo.getString("regLocation"));
    }

    public String getInfoType() {
        return infoType;
    }

    /**
     * Expected to be one of the CompanyInfoTypeEnum type codes, but any string is accepted.
     */
    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    /**
     * Boolean, not boolean: null means the flag was never set, which callers must tell apart from
     * false before unboxing.
     */
    public Boolean getDishonestPersonListSucFlag() {
        return dishonestPersonListSucFlag;
    }

    public void setDishonestPersonListSucFlag(Boolean dishonestPersonListSucFlag) {
        this.dishonestPersonListSucFlag = dishonestPersonListSucFlag;
    }

    public Boolean getRestrictiveOrderListSucFlag() {
        return restrictiveOrderListSucFlag;
    }

    public void setRestrictiveOrderListSucFlag(Boolean restrictiveOrderListSucFlag) {
        this.restrictiveOrderListSucFlag = restrictiveOrderListSucFlag;
    }

    public Boolean getAdministrativePenaltyListSucFlag() {
        return administrativePenaltyListSucFlag;
    }

    public void setAdministrativePenaltyListSucFlag(Boolean administrativePenaltyListSucFlag) {
        this.administrativePenaltyListSucFlag = administrativePenaltyListSucFlag;
    }

    public Boolean getBreakLawSeriousListSucFlag() {
        return breakLawSeriousListSucFlag;
    }

    public void setBreakLawSeriousListSucFlag(Boolean breakLawSeriousListSucFlag) {
        this.breakLawSeriousListSucFlag = breakLawSeriousListSucFlag;
    }
}
