/*
 * Holds one row of the ejc_honouragreement_manage_within_limit table as a MyBatis-Plus entity,
 * with each field bound to its column by @TableField and the rest coming from BaseEntity. It has
 * no logic: the getters and setters only read or write fields, so any validation or defaults must
 * live in callers. Each row points at a parent honour agreement through honouragreementManageId.
 * Jackson writes the two date fields as yyyy-MM-dd strings in GMT+8.
 */
package com.lorlalio.foundation.honouragreement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

@TableName("ejc_honouragreement_manage_within_limit")
public class HonouragreementManageWithinLimitEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 荣誉协议表id
     */
    @TableField("honouragreement_manage_id")
    private Long honouragreementManageId;

    /**
     * 各方的职责与义务 会签表 json数据
     */
    @TableField("responsibilities_and_obligations")
    private String responsibilitiesAndObligations;


    /**
     * 工期责任人
     */
    @TableField("person_liable")
    private String personLiable;


    /**
     * 按工期节点要求完成里程碑数量
     */
    @TableField("construction_period")
    private Integer constructionPeriod;

    /**
     * 优良工程数量
     */
    @TableField("quality")
    private Integer quality;

    /**
     * 荣誉奖项数量
     */
    @TableField("price")
    private Integer price;

    /**
     * 总结宣传报道数量
     */
    @TableField("cost")
    private Integer cost;

    /**
     * 奖励基金
     */
    @TableField("funds")
    private Integer funds;

    /**
     * 未完成的客户风险
     */
    @TableField("undone_customer_risk")
    private String undoneCustomerRisk;

    /**
     * 需要的常规资料数量,是否达成合模条件
     */
    @TableField("routine_inspection_items")
    private Integer routineInspectionItems;

    /**
     * 应完成时间
     */
    @TableField("should_completed_date")
    @JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd", timezone="GMT+8")
    private Date shouldCompletedDate;


    /**
     * 实际完成时间
     */
    @TableField("actually_completed_date")
    @JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd", timezone="GMT+8")
    private Date actuallyCompletedDate;

    /**
     * 序号标识
     */
    @TableField("num")
    private String num;


    /**
     * 是否系统内置的
     */
    @TableField("builtin")
    private String builtin;


    /**
     * Link to the parent honour agreement row. Nothing in this class checks that it is set or that
     * the parent exists.
     */
    public Long getHonouragreementManageId() {
        return honouragreementManageId;
    }

    public void setHonouragreementManageId(Long honouragreementManageId) {
        this.honouragreementManageId = honouragreementManageId;
    }

    /**
     * Returns the JSON text exactly as stored, so callers must parse it into the sign-off table
     * structure themselves.
     */
    public String getResponsibilitiesAndObligations() {
        return responsibilitiesAndObligations;
    }

    public void setResponsibilitiesAndObligations(String responsibilitiesAndObligations) {
        this.responsibilitiesAndObligations = responsibilitiesAndObligations;
    }

    /**
     * The count fields are boxed Integer, so an empty column comes back as null, not 0. Callers
     * doing arithmetic on them must check for null first.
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
     * Jackson writes this value as a yyyy-MM-dd string in GMT+8, so any time of day is dropped in
     * JSON. A late-evening UTC value can therefore show as the next calendar day. The actual
     * completion date below uses the same format.
     */
    public Date getShouldCompletedDate() {
        return shouldCompletedDate;
    }

    public void setShouldCompletedDate(Date shouldCompletedDate) {
        this.shouldCompletedDate = shouldCompletedDate;
    }

    public Date getActuallyCompletedDate() {
        return actuallyCompletedDate;
    }

    public void setActuallyCompletedDate(Date actuallyCompletedDate) {
        this.actuallyCompletedDate = actuallyCompletedDate;
    }

    public String getNum() {
        return num;
    }

    /**
     * The sequence marker is a String, so sorting by it is textual: "10" sorts before "9".
     */
    public void setNum(String num) {
        this.num = num;
    }

    /**
     * This is a String flag, not a boolean, so the values it accepts are set by whatever code
     * writes it.
     */
    public String getBuiltin() {
        return builtin;
    }

    public void setBuiltin(String builtin) {
        this.builtin = builtin;
    }

    public String getPersonLiable() {
        return personLiable;
    }

    public void setPersonLiable(String personLiable) {
        this.personLiable = personLiable;
    }
}
