/*
 * Maps one row of ejc_supplier_invite_history, a past project listed for a supplier invitation,
 * through MyBatis-Plus; InviteEntity carries a list of these in inviteHistoryList. Each column
 * field has a plain getter and setter with no validation or conversion.
 */
package com.lorlalio.foundation.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 供应商邀请单历史项目实体类，与数据库表一一映射。
 *
 */
@TableName("ejc_supplier_invite_history")
public class InviteHistoryEntity extends BaseEntity {

	/**
	 * Serialization version id; changing it makes earlier serialized forms of this class
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/*
	 *	项目名称
	 */
	@TableField("project_name")
	private String projectName;

	/*
	 *	建设单位
	 */
	@TableField("building_unit")
	private String buildingUnit;

	/*
	 *	总包单位
	 */
	@TableField("total_unit")
	private String totalUnit;

	/*
	 *	项目经理
	 */
	@TableField("manger")
	private String manger;

	/*
	 *	联系方式
	 */
	@TableField("connect_way")
	private String connectWay;

	/*
	 *	供货内容
	 */
	@TableField("supply_content")
	private String supplyContent;

	/*
	 *	建筑面积
	 */
	@TableField("build_area_num")
	private String buildAreaNum;

	/*
	 *	合同金额
	 */
	@TableField("contract_mny")
	private String contractMny;

	/*
	 *	是否完工
	 */
	@TableField("finished")
	private String finished;

	/*
	 *	开工日期
	 */
	@TableField("satrt_date")
	private Date satrtDate;

	/*
	 *	竣工日期
	 */
	@TableField("end_date")
	private Date endDate;

	/**
	 * Long column pid, set and read only through the plain accessors below; nothing in this class
	 * fills it.
	 */
	@TableField("pid")
	private Long pid;

	/**
	 * 获取 项目名称
	 */

	public String getProjectName() {
		return projectName;
	}

	/**
	 * 设置 项目名称
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * 获取 建设单位
	 */

	public String getBuildingUnit() {
		return buildingUnit;
	}

	/**
	 * 设置 建设单位
	 */
	public void setBuildingUnit(String buildingUnit) {
		this.buildingUnit = buildingUnit;
	}

	/**
	 * 获取 总包单位
	 */

	public String getTotalUnit() {
		return totalUnit;
	}

	/**
	 * 设置 总包单位
	 */
	public void setTotalUnit(String totalUnit) {
		this.totalUnit = totalUnit;
	}

	/**
	 * 获取 项目经理
	 */

	public String getManger() {
		return manger;
	}

	/**
	 * 设置 项目经理
	 */
	public void setManger(String manger) {
		this.manger = manger;
	}

	/**
	 * 获取 联系方式
	 */

	public String getConnectWay() {
		return connectWay;
	}

	/**
	 * 设置 联系方式
	 */
	public void setConnectWay(String connectWay) {
		this.connectWay = connectWay;
	}

	/**
	 * 获取 供货内容
	 */

	public String getSupplyContent() {
		return supplyContent;
	}

	/**
	 * 设置 供货内容
	 */
	public void setSupplyContent(String supplyContent) {
		this.supplyContent = supplyContent;
	}

	/**
	 * 获取 建筑面积
	 */

	public String getBuildAreaNum() {
		// Area, contract amount and the completion flag are all kept as free text, so nothing here
		// parses, totals or checks them; callers must convert them before any numeric use.
		return buildAreaNum;
	}

	/**
	 * 设置 建筑面积
	 */
	public void setBuildAreaNum(String buildAreaNum) {
		this.buildAreaNum = buildAreaNum;
	}

	/**
	 * 获取 合同金额
	 */

	public String getContractMny() {
		return contractMny;
	}

	/**
	 * 设置 合同金额
	 */
	public void setContractMny(String contractMny) {
		this.contractMny = contractMny;
	}

	/**
	 * 获取 是否完工
	 */

	public String getFinished() {
		return finished;
	}

	/**
	 * 设置 是否完工
	 */
	public void setFinished(String finished) {
		this.finished = finished;
	}

	/**
	 * 获取 开工日期
	 */

	public Date getSatrtDate() {
		// Returns the stored Date object itself, so a caller that mutates it changes this entity;
		// the same holds for endDate.
		return satrtDate;
	}

	/**
	 * 设置 开工日期
	 */
	public void setSatrtDate(Date satrtDate) {
		// No check ties satrtDate to endDate; an end date before the start date is accepted.
		this.satrtDate = satrtDate;
	}

	/**
	 * 获取 竣工日期
	 */

	public Date getEndDate() {
		return endDate;
	}

	/**
	 * 设置 竣工日期
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
}
