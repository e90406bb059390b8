package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A bill type: its code and name, the module it belongs to and the metadata entity it is bound to.
 */
public class BillTypeVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String billCode;      //单据类型编码
    private String billName;      //单据类型名称
    private Long moduleId;        //所属模块
    private Long metadataId;      //元数据id
    private String metadataName;  //元数据名称

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getMetadataId() {
        return metadataId;
    }

    public void setMetadataId(Long metadataId) {
        this.metadataId = metadataId;
    }

    public String getMetadataName() {
        return metadataName;
    }

    public void setMetadataName(String metadataName) {
        this.metadataName = metadataName;
    }
}
