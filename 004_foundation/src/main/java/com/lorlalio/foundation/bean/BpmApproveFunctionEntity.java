/*
 * Maps one row of the ejc_bpm_approve_function table through MyBatis-Plus. The table name on the
 * class and the column name on each field tie the Java properties to columns, and anything shared
 * comes from BaseEntity. Each row carries a model id, a code, a name, a bound-function string and
 * a sequence. The class only stores these values and validates none of them.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_bpm_approve_function")
public class BpmApproveFunctionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

	@TableField(value = "model_id")
	private String modelId;
    
    @TableField(value = "code")
	private String code;
    @TableField(value = "name")
	private String name;
    @TableField(value = "bind_function")
	private String bindFunction;

    /**
     * Integer rather than int, so a row with no sequence reads back as null instead of 0.
     */
    @TableField(value = "sequence")
    private Integer sequence;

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

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
}
