/*
 * Describes one approve function of a model as a BaseVO subclass with five plain properties and no
 * checks. sequence is an Integer, so an unset position is null; sorting by it needs a rule for
 * null, and unboxing null into an int throws NullPointerException.
 */
package com.lorlalio.foundation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * An approve function of a model; its code comes from rule BPM-APPROVE-FUNCTION.
 */
public class BpmApproveFunctionVO extends BaseVO {

    /**
     * Declared here as well, so this class's serialization version is its own, apart from
     * BaseVO's.
     */
    private static final long serialVersionUID = 1L;

    private String modelId;
    private String code;
    private String name;
    private String bindFunction;
    private Integer sequence;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBindFunction() {
        return bindFunction;
    }

    public void setBindFunction(String bindFunction) {
        this.bindFunction = bindFunction;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
