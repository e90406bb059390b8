/*
 * Holds the header of a major-risk breakdown: its bill code and project id, on top of BaseVO.
 * Detail rows refer to it through MajorRiskAccountDetailVO.majorRiskAccountId, and this class
 * keeps no list of them.
 */
package com.lorlalio.foundation.incontract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 重大风险分解
 */
public class MajorRiskAccountVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    private String billCode;

    /** 项目id */
    private Long projectId;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
