/*
 * Maps one row of ejc_honouragreement_manage_inaging to a MyBatis-Plus entity. Each row refers to
 * a manage record through honouragreementManageId and holds a duty description, the person liable,
 * due and actual completion dates, several whole-number fields, a risk note, and num and builtin
 * text fields. The class only stores and returns values, with no checks or calculations.
 */
package com.lorlalio.foundation.honouragreement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * Table name that MyBatis-Plus uses for this entity's reads and writes.
 */
@TableName("ejc_honouragreement_manage_inaging")
public class HonouragreementManageInagingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Plain Long with no relation mapping, so rows are tied to their manage record only by queries
     * that filter on this column.
     */
    @TableField(value = "honouragreement_manage_id")
    private Long honouragreementManageId;

    /**
     * 项目中的责任、义务
     */
    @TableField(value = "responsibilities_and_obligations")
    private String responsibilitiesAndObligations;

    /**
     * 责任人
     */
    @TableField(value = "person_liable")
    private String personLiable;

    /**
     * 应完成日期
     */
    @TableField(value = "should_completed_date")
    @JsonFormat(shape = JsonFormat.Shape.STRING,pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date shouldCompletedDate;

    /**
     * 实际完成日期
     */
    @TableField(value = "actually_completed_date")
    @JsonFormat(shape = JsonFormat.Shape.STRING,pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date actuallyCompletedDate;

    /**
     * 工期	
     */
    @TableField(value = "construction_period")
    private Integer constructionPeriod;

    /**
     * 质量
     */
    @TableField(value = "quality")
    private Integer quality;

    /**
     * 价格	
     */
    @TableField(value = "price")
    private Integer price;

    /**
     * 成本
     */
    @TableField(value = "cost")
    private Integer cost;

    /**
     * 资金	
     */
    @TableField(value = "funds")
    private Integer funds;

    /**
     * 未了事项及相关风险(针对管理机构)
     */
    @TableField(value = "undone_customer_risk")
    private String undoneCustomerRisk;

    /**
     * 日常检查项目
     */
    @TableField(value = "routine_inspection_items")
    private Integer routineInspectionItems;

    /**
     * Held as a String, so text comparison puts "10" before "2"; parse it first if numeric order
     * is needed.
     */
    @TableField(value = "num")
    private String num;

    /**
     * Stored as text; this class does not interpret its values.
     */
    @TableField(value="builtin")
    private String builtin;

    public Long getHonouragreementManageId() {
        return honouragreementManageId;
    }

    public void setHonouragreementManageId(Long honouragreementManageId) {
        this.honouragreementManageId = honouragreementManageId;
    }

    public String getResponsibilitiesAndObligations() {
        return responsibilitiesAndObligations;
    }

    public void setResponsibilitiesAndObligations(String responsibilitiesAndObligations) {
        this.responsibilitiesAndObligations = responsibilitiesAndObligations;
    }

    /**
     * Returns a boxed Integer that is null when unset, so unboxing it into an int throws
     * NullPointerException; the same holds for quality, price, cost, funds and
     * routineInspectionItems.
     */
    public Integer getConstructionPeriod() {
        return constructionPeriod;
    }

    public void setConstructionPeriod(Integer constructionPeriod) {
        this.constructionPeriod = constructionPeriod;
    }

    public Integer getQuality() {
        return quality;
    }

    public void setQuality(Integer quality) {
        this.quality = quality;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getCost() {
        return cost;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public Integer getFunds() {
        return funds;
    }

    public void setFunds(Integer funds) {
        this.funds = funds;
    }

    public String getUndoneCustomerRisk() {
        return undoneCustomerRisk;
    }

    public void setUndoneCustomerRisk(String undoneCustomerRisk) {
        this.undoneCustomerRisk = undoneCustomerRisk;
    }

    public Integer getRoutineInspectionItems() {
        return routineInspectionItems;
    }

    public void setRoutineInspectionItems(Integer routineInspectionItems) {
        this.routineInspectionItems = routineInspectionItems;
    }

    /**
     * In JSON this date is written as year-month-day in GMT+8, so the time of day does not survive
     * a round trip.
     */
    public Date getShouldCompletedDate() {
        return shouldCompletedDate;
    }

    public void setShouldCompletedDate(Date shouldCompletedDate) {
        this.shouldCompletedDate = shouldCompletedDate;
    }

    /**
     * Uses the same format as the due date, so after a JSON round trip the two compare only by
     * whole calendar day.
     */
    public Date getActuallyCompletedDate() {
        return actuallyCompletedDate;
    }

    public void setActuallyCompletedDate(Date actuallyCompletedDate) {
        this.actuallyCompletedDate = actuallyCompletedDate;
    }

    /**
     * Returns the raw text as stored, with no parsing.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getBuiltin() {
        return builtin;
    }

    public void setBuiltin(String builtin) {
        this.builtin = builtin;
    }

    /**
     * The person liable is free text, not an id, so nothing links it to a user record.
     */
    public String getPersonLiable() {
        return personLiable;
    }

    public void setPersonLiable(String personLiable) {
        this.personLiable = personLiable;
    }
}
