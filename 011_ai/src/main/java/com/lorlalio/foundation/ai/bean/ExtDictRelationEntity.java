/*
 * Maps one row of ejc_ai_ext_dict_relation through MyBatis-Plus: a link from an extension field
 * (extDictId) to a slice (embeddingId), with its own field text, an Integer type and an Integer
 * count.
 */
package com.lorlalio.foundation.ai.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 扩展字段与切片的关系
 */
@TableName(value = "ejc_ai_ext_dict_relation")
public class ExtDictRelationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 扩展字段id */
    @TableField(value = "ext_dict_id")
    private Long extDictId;

    /** 切片id */
    @TableField(value = "embedding_id")
    private Long embeddingId;

    /** 字段 */
    @TableField(value = "field")
    private String field;

    /** 类型 */
    @TableField(value = "type")
    private Integer type;

    /** 次数 */
    @TableField(value = "times")
    private Integer times;

    public Long getExtDictId() {
        return extDictId;
    }

    public void setExtDictId(Long extDictId) {
        this.extDictId = extDictId;
    }

    public Long getEmbeddingId() {
        return embeddingId;
    }

    public void setEmbeddingId(Long embeddingId) {
        this.embeddingId = embeddingId;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        // Stored on this row as given; changing ExtDictEntity.field does not update it, nor the
        // reverse.
        this.field = field;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        // Integer, so null stays distinct from 0; this class only stores the count and never adds
        // to it.
        this.times = times;
    }
}
