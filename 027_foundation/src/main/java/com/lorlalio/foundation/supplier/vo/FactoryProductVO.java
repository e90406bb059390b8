/*
 * Holds one factory's production details, namely address, area, equipment name and count, and
 * number of people, as a plain bean extending BaseVO. It has one getter and setter per field and
 * no validation or derived values.
 */
package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class FactoryProductVO extends BaseVO {
    /**
     * Fixes the serialization version so that stored or transmitted instances stay compatible
     * while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private String factoryAddress;

    private String factoryArea;

    private String equipmentName;

    /**
     * The equipment count is kept as text rather than a number, so it is stored exactly as given
     * and never parsed here.
     */
    private String equipmentNum;

    private Integer personNum;

    private Long pid;

    public String getFactoryAddress() {
        return factoryAddress;
    }

    public void setFactoryAddress(String factoryAddress) {
        this.factoryAddress = factoryAddress;
    }

    public String getFactoryArea() {
        return factoryArea;
    }

    public void setFactoryArea(String factoryArea) {
        this.factoryArea = factoryArea;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentNum() {
        return equipmentNum;
    }

    public void setEquipmentNum(String equipmentNum) {
        this.equipmentNum = equipmentNum;
    }

    public Integer getPersonNum() {
        return personNum;
    }

    public void setPersonNum(Integer personNum) {
        this.personNum = personNum;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
