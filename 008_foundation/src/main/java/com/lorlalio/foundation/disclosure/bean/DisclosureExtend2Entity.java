/*
 * Maps one row of table ejc_disclosure_extend2 to an object of further free-text sections of a
 * disclosure, linked back through disclosureId. Each field is tied to its column by its TableField
 * annotation, and the class has only getters and setters on top of BaseEntity, with no checks on
 * the values.
 */
package com.lorlalio.foundation.disclosure.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 附加信息实体类
 * 
 */
@TableName("ejc_disclosure_extend2")
public class DisclosureExtend2Entity extends BaseEntity {

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Refers to the parent disclosure; nothing here enforces that the referenced disclosure
	 * exists.
	 */
	@TableField(value = "disclosure_id")
	 private  Long disclosureId;

	@TableField(value = "completion_acceptance")
	private String  completionAcceptance;

	@TableField(value = "completion_settlement")
	private String  completionSettlement;

	@TableField(value = "duration_postpone")
	private String  durationPostpone;

	@TableField(value = "engine_change")
	private String engineChange;

	/**
	 * The column name comes from the annotation, so renaming the field does not change the SQL
	 * column it maps to.
	 */
	@TableField(value = "project_subcontracte")
    private String projectSubcontracte;

	@TableField(value = "performance_security")
    private String  performanceSecurity;

	/**
	 * Plain text with no length or format check in this class, so any limit comes only from the
	 * database column.
	 */
	@TableField(value = "remark")
	private String  remark;

	@TableField(value = "design_disclosure")
	private String  designDisclosure;

	@TableField(value = "other_disclosure")
	private String  otherDisclosure;

	public String getCompletionAcceptance() {
		return completionAcceptance;
	}

	public void setCompletionAcceptance(String completionAcceptance) {
		this.completionAcceptance = completionAcceptance;
	}

	public String getCompletionSettlement() {
		return completionSettlement;
	}

	public void setCompletionSettlement(String completionSettlement) {
		this.completionSettlement = completionSettlement;
	}

	public String getDurationPostpone() {
		return durationPostpone;
	}

	public void setDurationPostpone(String durationPostpone) {
		this.durationPostpone = durationPostpone;
	}

	public String getEngineChange() {
		return engineChange;
	}

	public void setEngineChange(String engineChange) {
		this.engineChange = engineChange;
	}

	public String getProjectSubcontracte() {
		return projectSubcontracte;
	}

	public void setProjectSubcontracte(String projectSubcontracte) {
		this.projectSubcontracte = projectSubcontracte;
	}

	public String getPerformanceSecurity() {
		return performanceSecurity;
	}

	public void setPerformanceSecurity(String performanceSecurity) {
		this.performanceSecurity = performanceSecurity;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Long getDisclosureId() {
		return disclosureId;
	}

	public void setDisclosureId(Long disclosureId) {
		this.disclosureId = disclosureId;
	}

	public String getDesignDisclosure() {
		return designDisclosure;
	}

	public void setDesignDisclosure(String designDisclosure) {
		this.designDisclosure = designDisclosure;
	}

	public String getOtherDisclosure() {
		return otherDisclosure;
	}

	public void setOtherDisclosure(String otherDisclosure) {
		this.otherDisclosure = otherDisclosure;
	}
}
