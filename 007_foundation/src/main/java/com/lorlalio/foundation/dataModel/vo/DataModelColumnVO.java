/*
 * Carries one data model column for display together with its ordered display conditions;
 * DataModelColumnServiceImpl builds it by mapping a column entity and then setting
 * conditionEntities from a second query.
 */
package com.lorlalio.foundation.dataModel.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

/**
 * 数据模型字段，带其显示条件（按排序号）。
 */
public class DataModelColumnVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long dataModelId; // 数据模型id
    private String property; // 字段属性
    private String name; // 字段名称
    /**
     * Held as text only; nothing in this class evaluates the formula.
     */
    private String formula; // 计算公式
    /**
     * The order key used when columns are listed; it is boxed, so a column may have none.
     */
    private Integer sequence; // 排序号
    /**
     * Stays null until a caller sets it; DataModelColumnServiceImpl sets it for every column it
     * returns.
     */
    private List<DataModelColConditionVO> conditionEntities; // 显示条件

    public Long getDataModelId() {
        return dataModelId;
    }

    public void setDataModelId(Long dataModelId) {
        this.dataModelId = dataModelId;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public List<DataModelColConditionVO> getConditionEntities() {
        return conditionEntities;
    }

    public void setConditionEntities(List<DataModelColConditionVO> conditionEntities) {
        this.conditionEntities = conditionEntities;
    }
}
