/*
 * Holds one sourcing resource record as a plain data carrier that extends BaseVO. It carries the
 * candidate's identity, contact and capacity details, along with its tracked follow-up history as
 * a list of InviteHistoryVO entries. Every field is reached only through its own getter and
 * setter, and none of them validates or converts its value. The one exception is
 * contractedWorkType, whose accessor pair carries the framework's refer annotations so the
 * framework can translate that value during serialization and deserialization. The constructor
 * makes sure the history list starts out empty rather than null.
 */
package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Numeric fields are boxed (Integer, BigDecimal), so an unset value stays null instead of
 * defaulting to zero. That lets callers tell "not provided" apart from an actual zero.
 */
public class InviteVO extends BaseVO {
    
    /**
     * Fixed serialization version. If it changes, instances that Java serialization wrote under
     * the old value can no longer be read back.
     */
    private static final long serialVersionUID = 1L;
    //资源名称
    private String name;
    //纳税人识别号-信用代码
    private String taxIdCode;
    //资源编码
    private String code;
    //联系人
    private String connectName;
    //联系电话
    private String connectPhone;
    //邮箱
    private String email;
    //注册地址
    private String address;
    // 完成项目数量
    private Integer finishProjectNum;
    // 在建项目数量
    private Integer buildingProjectNum;
    // 优势
    private String advantage;
    // 劣势
    private String inferiority;
    // 意向区域
    private String intendedArea;
    // 持有情况
    private String holdingSituation;
    // 商务条款
    private String commercialTerms;
    // 主营业务
    private String mainBusiness;
    // 推荐人
    private String suggester;
    // 推荐人电话
    private String suggesterPhone;
    // 注册资金
    private BigDecimal registeredCapital;
    // 资质
    private Integer aptitude;
    // 承包工种（参照档案）
    private String contractedWorkType;
    // 承包工种名称
    private String contractedWorkTypeName;
    // 合作方式
    private String contractedWay;
    // 工人数量
    private Integer workerNum;
    // 工人来源地区
    private String workerSourceArea;
    // 垫资情况
    private String advanceMoney;
    // 合作过的大型重点单位（近期）
    private String recentKeyCoopUnits;
    // 在建的项目所在区域
    private String someProjectArea;
    // 籍贯
    private String nativePlace;
    // 个人身份
    private String personal;
    // 对应供应商类型
    private String supplierType;
    // 获取途径
    private String gainWay;
    // 来源方式
    private String sourceWay;
    // 创建人
    private String createUserName;
    //资源状态
    private Integer state;
    // 跟踪记录
    private List<InviteHistoryVO> inviteHistoryList;

    /**
     * A freshly built instance never has a null history list, so callers can add entries straight
     * away without a null check.
     */
    public InviteVO() {
        // A mutable ArrayList is used so the list returned by getInviteHistoryList can be appended
        // to in place.
        this.inviteHistoryList = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxIdCode() {
        return taxIdCode;
    }

    public void setTaxIdCode(String taxIdCode) {
        this.taxIdCode = taxIdCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getConnectName() {
        return connectName;
    }

    public void setConnectName(String connectName) {
        this.connectName = connectName;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public void setConnectPhone(String connectPhone) {
        this.connectPhone = connectPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns a boxed Integer that is null when never set, so unboxing it into an int without a
     * check throws NullPointerException.
     */
    public Integer getFinishProjectNum() {
        return finishProjectNum;
    }

    public void setFinishProjectNum(Integer finishProjectNum) {
        this.finishProjectNum = finishProjectNum;
    }

    /**
     * Like the finished count, this is null when never set and needs a null check before any
     * arithmetic.
     */
    public Integer getBuildingProjectNum() {
        return buildingProjectNum;
    }

    public void setBuildingProjectNum(Integer buildingProjectNum) {
        this.buildingProjectNum = buildingProjectNum;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getInferiority() {
        return inferiority;
    }

    public void setInferiority(String inferiority) {
        this.inferiority = inferiority;
    }

    public String getIntendedArea() {
        return intendedArea;
    }

    public void setIntendedArea(String intendedArea) {
        this.intendedArea = intendedArea;
    }

    public String getHoldingSituation() {
        return holdingSituation;
    }

    public void setHoldingSituation(String holdingSituation) {
        this.holdingSituation = holdingSituation;
    }

    public String getCommercialTerms() {
        return commercialTerms;
    }

    public void setCommercialTerms(String commercialTerms) {
        this.commercialTerms = commercialTerms;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getSuggester() {
        return suggester;
    }

    public void setSuggester(String suggester) {
        this.suggester = suggester;
    }

    public String getSuggesterPhone() {
        return suggesterPhone;
    }

    public void setSuggesterPhone(String suggesterPhone) {
        this.suggesterPhone = suggesterPhone;
    }

    /**
     * Kept as BigDecimal so the amount is stored exactly. Compare values with compareTo, because
     * equals also compares scale and treats 100 and 100.00 as different.
     */
    public BigDecimal getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(BigDecimal registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    /**
     * A numeric code whose meaning is defined outside this class. It is null when unset.
     */
    public Integer getAptitude() {
        return aptitude;
    }

    public void setAptitude(Integer aptitude) {
        this.aptitude = aptitude;
    }

    /**
     * The refer annotation on this getter ties the stored value to the reference code
     * support-defdoc, which is how the framework's serialization handles it. Any rename of the
     * getter has to keep the annotation attached.
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public String getContractedWorkType() {
        return contractedWorkType;
    }

    /**
     * This setter carries the matching deserialization annotation, so values coming back in go
     * through the framework's refer handling along the same property path that the getter exposes.
     */
    @ReferDeserialTransfer
    public void setContractedWorkType(String contractedWorkType) {
        this.contractedWorkType = contractedWorkType;
    }

    /**
     * The display name is stored separately from the referenced value. Nothing in this class keeps
     * the two in sync, so whoever sets one is responsible for updating the other.
     */
    public String getContractedWorkTypeName() {
        return contractedWorkTypeName;
    }

    public void setContractedWorkTypeName(String contractedWorkTypeName) {
        this.contractedWorkTypeName = contractedWorkTypeName;
    }

    public String getContractedWay() {
        return contractedWay;
    }

    public void setContractedWay(String contractedWay) {
        this.contractedWay = contractedWay;
    }

    /**
     * Null when unknown, as with the other counts.
     */
    public Integer getWorkerNum() {
        return workerNum;
    }

    public void setWorkerNum(Integer workerNum) {
        this.workerNum = workerNum;
    }

    public String getWorkerSourceArea() {
        return workerSourceArea;
    }

    public void setWorkerSourceArea(String workerSourceArea) {
        this.workerSourceArea = workerSourceArea;
    }

    public String getAdvanceMoney() {
        return advanceMoney;
    }

    public void setAdvanceMoney(String advanceMoney) {
        this.advanceMoney = advanceMoney;
    }

    public String getRecentKeyCoopUnits() {
        return recentKeyCoopUnits;
    }

    public void setRecentKeyCoopUnits(String recentKeyCoopUnits) {
        this.recentKeyCoopUnits = recentKeyCoopUnits;
    }

    public String getSomeProjectArea() {
        return someProjectArea;
    }

    public void setSomeProjectArea(String someProjectArea) {
        this.someProjectArea = someProjectArea;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public String getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(String supplierType) {
        this.supplierType = supplierType;
    }

    public String getGainWay() {
        return gainWay;
    }

    public void setGainWay(String gainWay) {
        this.gainWay = gainWay;
    }

    public String getSourceWay() {
        return sourceWay;
    }

    public void setSourceWay(String sourceWay) {
        this.sourceWay = sourceWay;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * A numeric status code with no values defined here. Setting it does not check the value, and
     * null means no state has been assigned.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from it changes this
     * object's history directly.
     */
    public List<InviteHistoryVO> getInviteHistoryList() {
        return inviteHistoryList;
    }

    /**
     * Stores the given reference as is, with no copy. Passing null throws away the empty list the
     * constructor created, so later getInviteHistoryList calls will return null. Passing a shared
     * list means outside changes to it show up here too.
     */
    public void setInviteHistoryList(List<InviteHistoryVO> inviteHistoryList) {
        this.inviteHistoryList = inviteHistoryList;
    }
}
