/*
 * Mutable holder for one project's id, name, location text, province and signed amount in
 * ten-thousand yuan. Each getter returns what its setter stored, unchanged.
 */
package com.lorlalio.foundation.portal.vo;

import java.math.BigDecimal;

/**
 * 项目分布：一个项目的所在地与签约额（万元），省份由所在地解析
 */
public class ProjectMapVO {

    /** 项目id */
    private Long projectId;

    /** 项目名称 */
    private String projectName;

    /** 项目所在地 */
    private String projectLocation;

    /** 所在省份 */
    private String province;

    /** 签约额（万元） */
    private BigDecimal contractAmount;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectLocation() {
        return projectLocation;
    }

    public void setProjectLocation(String projectLocation) {
        this.projectLocation = projectLocation;
    }

    public String getProvince() {
        return province;
    }

    /**
     * The province is filled only through this setter. No code here parses it from
     * projectLocation, so the two disagree if only one of them is set.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }
}
