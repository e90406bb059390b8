/*
 * Maps one row of the ejc_support_supplier_factory_product table through MyBatis-Plus annotations.
 * It adds a factory's address and area, an equipment name and count, a headcount and a pid column
 * to the fields it inherits from BaseEntity.
 */
package com.lorlalio.foundation.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName(value = "ejc_support_supplier_factory_product")
public class FactoryProductEntity extends BaseEntity {

    /**
     * Fixed serial version, so serialized instances stay compatible as long as the field layout
     * does not change.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "factory_address")
    private String factoryAddress;

    @TableField(value = "factory_area")
    private String factoryArea;

    @TableField(value = "equipment_name")
    private String equipmentName;

    /**
     * The equipment count is stored as a String, so nothing here ensures it holds a number.
     */
    @TableField(value = "equipment_num")
    private String equipmentNum;

    /**
     * Integer rather than int, so a row with no value in person_num is read back as null instead
     * of 0.
     */
    @TableField(value = "person_num")
    private Integer personNum;

    @TableField(value = "pid")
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
