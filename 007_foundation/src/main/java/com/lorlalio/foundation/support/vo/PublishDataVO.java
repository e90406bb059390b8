/*
 * Carries one bundle of support configuration data as a serializable object. It holds a type
 * label, a list of ids and lists of reference, reference display-field, bill code rule and rule
 * attribute, bill type, archive, archive attribute and detail, parameter registration and bill
 * parameter entities, plus one module. Every accessor reads or writes its field directly with no
 * copying or validation. A new instance therefore has every member null until a setter runs.
 */
package com.lorlalio.foundation.support.vo;

import com.lorlalio.foundation.support.bean.BillCodeRuleAttrEntity;
import com.lorlalio.foundation.support.bean.BillCodeRuleEntity;
import com.lorlalio.foundation.support.bean.BillParamEntity;
import com.lorlalio.foundation.support.bean.BillTypeEntity;
import com.lorlalio.foundation.support.bean.DefdocAttrEntity;
import com.lorlalio.foundation.support.bean.DefdocDetailEntity;
import com.lorlalio.foundation.support.bean.DefdocEntity;
import com.lorlalio.foundation.support.bean.ModuleEntity;
import com.lorlalio.foundation.support.bean.ParamRegisterEntity;
import com.lorlalio.foundation.support.bean.ReferEntity;
import com.lorlalio.foundation.support.bean.ReferShowfieldEntity;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName PublishDataVO
 */
public class PublishDataVO implements Serializable {
    /**
     * The fields have no access modifier, so classes in the same package can read and change them
     * without going through the accessors.
     */
    String type;
    /**
     * The explicit null matches the default, so ids is no different from the other fields until it
     * is set.
     */
    List<Long> ids = null;
    List<ReferEntity> referEntities;
    List<ReferShowfieldEntity> referShowfieldEntities;
    List<BillCodeRuleEntity> billCodeRuleEntities;
    List<BillCodeRuleAttrEntity> billCodeRuleAttrEntities;
    List<BillTypeEntity> billTypeEntities;
    List<DefdocEntity> defdocEntities;
    /**
     * The field name and its accessors share the same spelling, so the bean property is named
     * defdocAttrEntites and any serialized form uses that key.
     */
    List<DefdocAttrEntity> defdocAttrEntites;
    List<DefdocDetailEntity> defdocDetailEntities;
    /**
     * This is the only single-object member; all the other entity groups are lists.
     */
    ModuleEntity moduleEntity;
    List<ParamRegisterEntity> paramRegisterEntities;
    List<BillParamEntity> billParamEntities;

    /**
     * A public no-argument constructor lets reflection-based tools build the object before filling
     * it through the setters.
     */
    public PublishDataVO() {

    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, which may be null; changes made through it alter this
     * object's contents.
     */
    public List<Long> getIds() {
        return ids;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show up here.
     */
    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public List<ReferEntity> getReferEntities() {
        return referEntities;
    }

    public void setReferEntities(List<ReferEntity> referEntities) {
        this.referEntities = referEntities;
    }

    public List<ReferShowfieldEntity> getReferShowfieldEntities() {
        return referShowfieldEntities;
    }

    /**
     * Like every setter here, this accepts null and keeps whatever reference it is given.
     */
    public void setReferShowfieldEntities(
            List<ReferShowfieldEntity> referShowfieldEntities) {
        this.referShowfieldEntities = referShowfieldEntities;
    }

    public List<BillCodeRuleEntity> getBillCodeRuleEntities() {
        return billCodeRuleEntities;
    }

    public void setBillCodeRuleEntities(List<BillCodeRuleEntity> billCodeRuleEntities) {
        this.billCodeRuleEntities = billCodeRuleEntities;
    }

    public List<BillCodeRuleAttrEntity> getBillCodeRuleAttrEntities() {
        return billCodeRuleAttrEntities;
    }

    public void setBillCodeRuleAttrEntities(
            List<BillCodeRuleAttrEntity> billCodeRuleAttrEntities) {
        this.billCodeRuleAttrEntities = billCodeRuleAttrEntities;
    }

    public List<BillTypeEntity> getBillTypeEntities() {
        return billTypeEntities;
    }

    public void setBillTypeEntities(List<BillTypeEntity> billTypeEntities) {
        this.billTypeEntities = billTypeEntities;
    }

    public List<DefdocEntity> getDefdocEntities() {
        return defdocEntities;
    }

    public void setDefdocEntities(List<DefdocEntity> defdocEntities) {
        this.defdocEntities = defdocEntities;
    }

    public List<DefdocDetailEntity> getDefdocDetailEntities() {
        return defdocDetailEntities;
    }

    public void setDefdocDetailEntities(
            List<DefdocDetailEntity> defdocDetailEntities) {
        this.defdocDetailEntities = defdocDetailEntities;
    }

    /**
     * Can return null when no module has been set, so callers must check before reading from it.
     */
    public ModuleEntity getModuleEntity() {
        return moduleEntity;
    }

    public void setModuleEntity(ModuleEntity moduleEntity) {
        this.moduleEntity = moduleEntity;
    }

    /**
     * Paired with setDefdocAttrEntites under the same spelling, so both resolve to one property.
     */
    public List<DefdocAttrEntity> getDefdocAttrEntites() {
        return defdocAttrEntites;
    }

    public void setDefdocAttrEntites(List<DefdocAttrEntity> defdocAttrEntites) {
        this.defdocAttrEntites = defdocAttrEntites;
    }

    public List<ParamRegisterEntity> getParamRegisterEntities() {
        return paramRegisterEntities;
    }

    /**
     * Replaces the previous list outright; nothing is merged with what was already held.
     */
    public void setParamRegisterEntities(
            List<ParamRegisterEntity> paramRegisterEntities) {
        this.paramRegisterEntities = paramRegisterEntities;
    }

    public List<BillParamEntity> getBillParamEntities() {
        return billParamEntities;
    }

    /**
     * Last of the plain setters; billParamEntities holds exactly the list passed in, or null.
     */
    public void setBillParamEntities(List<BillParamEntity> billParamEntities) {
        this.billParamEntities = billParamEntities;
    }

}
