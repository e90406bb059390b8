/*
 * Holds one past project entry as a plain bean, and each field has a direct getter and setter with
 * no checks or derived values. Building area and contract amount are kept as Strings, so any text
 * passes through unparsed. The two dates travel as yyyy-MM-dd strings in GMT+8, and pid links the
 * row to its parent record by id.
 */
package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class InviteHistoryVO extends BaseVO {

    /**
     * Java serialization compares this fixed value on read, so leaving it at 1L keeps older
     * serialized instances loadable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 建设单位
     */
    private String buildingUnit;
    /**
     * 承包人
     */
    private String totalUnit;
    /**
     * 项目经理
     */
    private String manger;
    /**
     * 联系方式
     */
    private String connectWay;
    /**
     * 供应内容
     */
    private String supplyContent;
    /**
     * 建筑面积
     */
    private String buildAreaNum;
    /**
     * 合同金额
     */
    private String contractMny;
    /**
     * 施工形象
     */
    private String finished;
    /**
     * 开工日期
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date satrtDate;
    /**
     * 完工日期
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endDate;
    /**
     * 父表Id
     */
    private Long pid;
    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getBuildingUnit() {
        return buildingUnit;
    }

    public void setBuildingUnit(String buildingUnit) {
        this.buildingUnit = buildingUnit;
    }

    public String getTotalUnit() {
        return totalUnit;
    }

    public void setTotalUnit(String totalUnit) {
        this.totalUnit = totalUnit;
    }

    public String getManger() {
        return manger;
    }

    public void setManger(String manger) {
        this.manger = manger;
    }

    public String getConnectWay() {
        return connectWay;
    }

    public void setConnectWay(String connectWay) {
        this.connectWay = connectWay;
    }

    public String getSupplyContent() {
        return supplyContent;
    }

    public void setSupplyContent(String supplyContent) {
        this.supplyContent = supplyContent;
    }

    /**
     * buildAreaNum is a String, so any unit or text is accepted, and arithmetic on it needs
     * parsing first.
     */
    public String getBuildAreaNum() {
        return buildAreaNum;
    }

    public void setBuildAreaNum(String buildAreaNum) {
        this.buildAreaNum = buildAreaNum;
    }

    /**
     * Because contractMny is a String, sums or comparisons need parsing first; "1,000" and "1000"
     * count as different values here.
     */
    public String getContractMny() {
        return contractMny;
    }

    public void setContractMny(String contractMny) {
        this.contractMny = contractMny;
    }

    public String getFinished() {
        return finished;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    /**
     * Jackson derives the JSON property name satrtDate from this getter, so renaming the accessors
     * changes the property name that clients have to send.
     */
    public Date getSatrtDate() {
        return satrtDate;
    }

    public void setSatrtDate(Date satrtDate) {
        this.satrtDate = satrtDate;
    }

    /**
     * Nothing here checks that endDate falls on or after satrtDate, and either one may be null.
     */
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * pid is a boxed Long, so a row whose parent link was never set returns null rather than 0.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
