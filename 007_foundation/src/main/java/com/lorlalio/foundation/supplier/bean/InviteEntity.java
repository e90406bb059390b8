/*
 * Maps one row of the ejc_supplier_invite table through MyBatis-Plus, holding what a supplier or
 * subcontractor submits in an invitation, plus a generated code and a state code. Each column
 * field carries @TableField and is exposed through a plain getter and setter pair, with no checks
 * or conversion. InviteController copies this entity to and from InviteVO and reads taxIdCode,
 * personal, supplierType and state to decide duplicates, messages and lookup filters. The
 * inviteHistoryList field is marked exist = false, so it is not a column of this table. Its
 * @SubEntity annotation names the inviteHistoryService bean for its InviteHistoryEntity rows.
 */
package com.lorlalio.foundation.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 供应商邀请单实体类，与数据库表一一映射。
 *
 */
@TableName("ejc_supplier_invite")
public class InviteEntity extends BaseEntity {

	/**
	 * Serialization version id; changing it makes earlier serialized forms of this class
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/*
	 *	供应商/分包方名称
	 */
	@TableField("name")
	private String name;

	/*
	 *	身份证号/纳税人识别号
	 */
	@TableField("tax_id_code")
	private String taxIdCode;

	/*
	 *	编码
	 */
	@TableField("code")
	private String code;

	/*
	 *	联系人姓名
	 */
	@TableField("connect_name")
	private String connectName;

	/*
	 *	联系人电话
	 */
	@TableField("connect_phone")
	private String connectPhone;

	/*
	 *	邮箱
	 */
	@TableField("email")
	private String email;

	/*
	 *	地址
	 */
	@TableField("address")
	private String address;

	/*
	 *	已竣工项目数量
	 */
	@TableField("finish_project_num")
	private Integer finishProjectNum;

	/*
	 *	在建项目数量
	 */
	@TableField("building_project_num")
	private Integer buildingProjectNum;

	/*
	 *	优势
	 */
	@TableField("advantage")
	private String advantage;

	/*
	 *	劣势
	 */
	@TableField("inferiority")
	private String inferiority;

	/*
	 *	意向区域
	 */
	@TableField("intended_area")
	private String intendedArea;

	/*
	 *	自持情况
	 */
	@TableField("holding_situation")
	private String holdingSituation;

	/*
	 *	商务条款
	 */
	@TableField("commercial_terms")
	private String commercialTerms;

	/*
	 *	主营业务
	 */
	@TableField("main_business")
	private String mainBusiness;

	/*
	 *	推荐人
	 */
	@TableField("suggester")
	private String suggester;

	/*
	 *	推荐人电话
	 */
	@TableField("suggester_phone")
	private String suggesterPhone;

	/*
	 *	注册资金
	 */
	@TableField("registered_capital")
	private BigDecimal registeredCapital;

	/*
	 *	资质
	 */
	@TableField("aptitude")
	private Integer aptitude;

	/*
	 *	承包工种
	 */
	@TableField("contracted_work_type")
	private String contractedWorkType;

	/*
	 *	承包工种名称
	 */
	@TableField("contracted_work_type_name")
	private String contractedWorkTypeName;

	/*
	 *	承包方式
	 */
	@TableField("contracted_way")
	private String contractedWay;

	/*
	 *	工人人数
	 */
	@TableField("worker_num")
	private Integer workerNum;

	/*
	 *	工人来源地
	 */
	@TableField("worker_source_area")
	private String workerSourceArea;

	/*
	 *	垫资额度
	 */
	@TableField("advance_money")
	private String advanceMoney;

	/*
	 *	近期重点合作单位
	 */
	@TableField("recent_key_coop_units")
	private String recentKeyCoopUnits;

	/*
	 *	某项目区域
	 */
	@TableField("some_project_area")
	private String someProjectArea;

	/*
	 *	籍贯
	 */
	@TableField("native_place")
	private String nativePlace;

	/*
	 *	企业(e)、个人(p)
	 */
	@TableField("personal")
	private String personal;

	/*
	 *	供应商种类
	 */
	@TableField("supplier_type")
	private String supplierType;

	/*
	 *	获取方式
	 */
	@TableField("gain_way")
	private String gainWay;

	/*
	 *	来源方式
	 */
	@TableField("source_way")
	private String sourceWay;

	/*
	 *	创建人
	 */
	@TableField("create_user_name")
	private String createUserName;

	/*
	 *	状态 0未处理 1已处理 2忽略
	 */
	@TableField("state")
	private Integer state;


	//邀请单的明细表
	@TableField(exist = false)
	@SubEntity(serviceName = "inviteHistoryService")
	private List<InviteHistoryEntity> inviteHistoryList = new ArrayList<>();

	/**
	 * 获取 供应商/分包方名称
	 */

	public String getName() {
		return name;
	}

	/**
	 * 设置 供应商/分包方名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取 身份证号/纳税人识别号
	 */

	public String getTaxIdCode() {
		// InviteController treats this value as the uniqueness key: both save endpoints reject a
		// save when another invitation already holds the same taxIdCode. It carries a taxpayer id
		// for enterprises and an ID card number for individuals, as chosen by personal.
		return taxIdCode;
	}

	/**
	 * 设置 身份证号/纳税人识别号
	 */
	public void setTaxIdCode(String taxIdCode) {
		this.taxIdCode = taxIdCode;
	}

	/**
	 * 获取 编码
	 */

	public String getCode() {
		return code;
	}

	/**
	 * 设置 编码
	 */
	public void setCode(String code) {
		// Filled by InviteController, either from the bill code service on a new authenticated
		// save or as INVITE- followed by an IdWorker id on the no-auth submission; nothing here
		// checks its format.
		this.code = code;
	}

	/**
	 * 获取 联系人姓名
	 */

	public String getConnectName() {
		return connectName;
	}

	/**
	 * 设置 联系人姓名
	 */
	public void setConnectName(String connectName) {
		this.connectName = connectName;
	}

	/**
	 * 获取 联系人电话
	 */

	public String getConnectPhone() {
		return connectPhone;
	}

	/**
	 * 设置 联系人电话
	 */
	public void setConnectPhone(String connectPhone) {
		this.connectPhone = connectPhone;
	}

	/**
	 * 获取 邮箱
	 */

	public String getEmail() {
		return email;
	}

	/**
	 * 设置 邮箱
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * 获取 地址
	 */

	public String getAddress() {
		return address;
	}

	/**
	 * 设置 地址
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * 获取 已竣工项目数量
	 */

	public Integer getFinishProjectNum() {
		return finishProjectNum;
	}

	/**
	 * 设置 已竣工项目数量
	 */
	public void setFinishProjectNum(Integer finishProjectNum) {
		this.finishProjectNum = finishProjectNum;
	}

	/**
	 * 获取 在建项目数量
	 */

	public Integer getBuildingProjectNum() {
		return buildingProjectNum;
	}

	/**
	 * 设置 在建项目数量
	 */
	public void setBuildingProjectNum(Integer buildingProjectNum) {
		this.buildingProjectNum = buildingProjectNum;
	}

	/**
	 * 获取 优势
	 */

	public String getAdvantage() {
		return advantage;
	}

	/**
	 * 设置 优势
	 */
	public void setAdvantage(String advantage) {
		this.advantage = advantage;
	}

	/**
	 * 获取 劣势
	 */

	public String getInferiority() {
		return inferiority;
	}

	/**
	 * 设置 劣势
	 */
	public void setInferiority(String inferiority) {
		this.inferiority = inferiority;
	}

	/**
	 * 获取 意向区域
	 */

	public String getIntendedArea() {
		return intendedArea;
	}

	/**
	 * 设置 意向区域
	 */
	public void setIntendedArea(String intendedArea) {
		this.intendedArea = intendedArea;
	}

	/**
	 * 获取 自持情况
	 */

	public String getHoldingSituation() {
		return holdingSituation;
	}

	/**
	 * 设置 自持情况
	 */
	public void setHoldingSituation(String holdingSituation) {
		this.holdingSituation = holdingSituation;
	}

	/**
	 * 获取 商务条款
	 */

	public String getCommercialTerms() {
		return commercialTerms;
	}

	/**
	 * 设置 商务条款
	 */
	public void setCommercialTerms(String commercialTerms) {
		this.commercialTerms = commercialTerms;
	}

	/**
	 * 获取 主营业务
	 */

	public String getMainBusiness() {
		return mainBusiness;
	}

	/**
	 * 设置 主营业务
	 */
	public void setMainBusiness(String mainBusiness) {
		this.mainBusiness = mainBusiness;
	}

	/**
	 * 获取 推荐人
	 */

	public String getSuggester() {
		return suggester;
	}

	/**
	 * 设置 推荐人
	 */
	public void setSuggester(String suggester) {
		this.suggester = suggester;
	}

	/**
	 * 获取 推荐人电话
	 */

	public String getSuggesterPhone() {
		return suggesterPhone;
	}

	/**
	 * 设置 推荐人电话
	 */
	public void setSuggesterPhone(String suggesterPhone) {
		this.suggesterPhone = suggesterPhone;
	}

	/**
	 * 获取 注册资金
	 */

	public BigDecimal getRegisteredCapital() {
		// The only BigDecimal field; money-like fields such as advanceMoney are plain Strings, so
		// only this value supports exact decimal arithmetic.
		return registeredCapital;
	}

	/**
	 * 设置 注册资金
	 */
	public void setRegisteredCapital(BigDecimal registeredCapital) {
		this.registeredCapital = registeredCapital;
	}

	/**
	 * 获取 资质
	 */

	public Integer getAptitude() {
		// Stored as an Integer code rather than text; this class gives the values no meaning of
		// its own.
		return aptitude;
	}

	/**
	 * 设置 资质
	 */
	public void setAptitude(Integer aptitude) {
		this.aptitude = aptitude;
	}

	/**
	 * 获取 承包工种
	 */

	public String getContractedWorkType() {
		return contractedWorkType;
	}

	/**
	 * 设置 承包工种
	 */
	public void setContractedWorkType(String contractedWorkType) {
		this.contractedWorkType = contractedWorkType;
	}

	/**
	 * 获取 承包工种名称
	 */

	public String getContractedWorkTypeName() {
		// InviteController's queryList adds this name field, not the contractedWorkType code, to
		// its fuzzy search fields, so list searches match on the name.
		return contractedWorkTypeName;
	}

	/**
	 * 设置 承包工种名称
	 */
	public void setContractedWorkTypeName(String contractedWorkTypeName) {
		this.contractedWorkTypeName = contractedWorkTypeName;
	}

	/**
	 * 获取 承包方式
	 */

	public String getContractedWay() {
		return contractedWay;
	}

	/**
	 * 设置 承包方式
	 */
	public void setContractedWay(String contractedWay) {
		this.contractedWay = contractedWay;
	}

	/**
	 * 获取 工人人数
	 */

	public Integer getWorkerNum() {
		return workerNum;
	}

	/**
	 * 设置 工人人数
	 */
	public void setWorkerNum(Integer workerNum) {
		this.workerNum = workerNum;
	}

	/**
	 * 获取 工人来源地
	 */

	public String getWorkerSourceArea() {
		return workerSourceArea;
	}

	/**
	 * 设置 工人来源地
	 */
	public void setWorkerSourceArea(String workerSourceArea) {
		this.workerSourceArea = workerSourceArea;
	}

	/**
	 * 获取 垫资额度
	 */

	public String getAdvanceMoney() {
		// Kept as free text, so nothing here parses or validates the amount.
		return advanceMoney;
	}

	/**
	 * 设置 垫资额度
	 */
	public void setAdvanceMoney(String advanceMoney) {
		this.advanceMoney = advanceMoney;
	}

	/**
	 * 获取 近期重点合作单位
	 */

	public String getRecentKeyCoopUnits() {
		return recentKeyCoopUnits;
	}

	/**
	 * 设置 近期重点合作单位
	 */
	public void setRecentKeyCoopUnits(String recentKeyCoopUnits) {
		this.recentKeyCoopUnits = recentKeyCoopUnits;
	}

	/**
	 * 获取 某项目区域
	 */

	public String getSomeProjectArea() {
		return someProjectArea;
	}

	/**
	 * 设置 某项目区域
	 */
	public void setSomeProjectArea(String someProjectArea) {
		this.someProjectArea = someProjectArea;
	}

	/**
	 * 获取 籍贯
	 */

	public String getNativePlace() {
		return nativePlace;
	}

	/**
	 * 设置 籍贯
	 */
	public void setNativePlace(String nativePlace) {
		this.nativePlace = nativePlace;
	}

	/**
	 * 获取 企业(e)、个人(p)
	 */

	public String getPersonal() {
		// Expected values are e for enterprise and p for individual. InviteController compares
		// against "e" to pick the taxpayer-id wording of its error messages, treating any other
		// value, null included, as an individual; refInviteData filters on e or p.
		return personal;
	}

	/**
	 * 设置 企业(e)、个人(p)
	 */
	public void setPersonal(String personal) {
		this.personal = personal;
	}

	/**
	 * 获取 供应商种类
	 */

	public String getSupplierType() {
		// refInviteData filters on the values material and sub; rows with any other value never
		// match its typed lookups.
		return supplierType;
	}

	/**
	 * 设置 供应商种类
	 */
	public void setSupplierType(String supplierType) {
		this.supplierType = supplierType;
	}

	/**
	 * 获取 获取方式
	 */

	public String getGainWay() {
		return gainWay;
	}

	/**
	 * 设置 获取方式
	 */
	public void setGainWay(String gainWay) {
		this.gainWay = gainWay;
	}

	/**
	 * 获取 来源方式
	 */

	public String getSourceWay() {
		return sourceWay;
	}

	/**
	 * 设置 来源方式
	 */
	public void setSourceWay(String sourceWay) {
		this.sourceWay = sourceWay;
	}

	/**
	 * 获取 创建人
	 */

	public String getCreateUserName() {
		return createUserName;
	}

	/**
	 * 设置 创建人
	 */
	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	/**
	 * 获取 状态 0未处理 1已处理 2忽略
	 */

	public Integer getState() {
		// In InviteController the no-auth submit writes 0, ignoreData writes 2, and refInviteData
		// lists only rows in state 0 or 2; no path in that controller writes 1.
		return state;
	}

	/**
	 * 设置 状态 0未处理 1已处理 2忽略
	 */
	public void setState(Integer state) {
		this.state = state;
	}

	/**
	 * 获取 邀请单的明细表
	 */

	public List<InviteHistoryEntity> getInviteHistoryList() {
		// Starts as an empty ArrayList, so a fresh entity never returns null here. The getter
		// hands out the live list, so adding to it changes this entity's child rows directly.
		// Because the field is exist = false, MyBatis-Plus does not read or write it as a column.
		return inviteHistoryList;
	}

	/**
	 * 设置 邀请单的明细表
	 */
	public void setInviteHistoryList(List<InviteHistoryEntity> inviteHistoryList) {
		// Replaces the list reference outright; passing null makes later getter calls return null
		// and drops the empty-list default.
		this.inviteHistoryList = inviteHistoryList;
	}
}
