/*
 * Maps one row of ejc_ai_knowledge_embedding through MyBatis-Plus: a slice tied to a knowledge
 * item by itemId. It holds its current text, its original text, table data as a JSON string, and
 * Integer state, type and order codes. All fields are independent, and none is derived from
 * another.
 */
package com.lorlalio.foundation.ai.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 知识库条目的切片
 */
@TableName(value = "ejc_ai_knowledge_embedding")
public class KnowledgeEmbeddingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 知识库条目id */
    @TableField(value = "item_id")
    private Long itemId;

    /** 切片内容 */
    @TableField(value = "content")
    private String content;

    /** 原始内容 */
    @TableField(value = "init_content")
    private String initContent;

    /** 表格内容（json） */
    @TableField(value = "table_content")
    private String tableContent;

    /** 切片状态 */
    @TableField(value = "slice_state")
    private Integer sliceState;

    /** 切片类型 */
    @TableField(value = "type")
    private Integer type;

    /** 排序 */
    @TableField(value = "sequence")
    private Integer sequence;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // Setting content leaves initContent as it was, so the two can differ after an edit.
        this.content = content;
    }

    public String getInitContent() {
        return initContent;
    }

    public void setInitContent(String initContent) {
        this.initContent = initContent;
    }

    public String getTableContent() {
        return tableContent;
    }

    public void setTableContent(String tableContent) {
        // Kept as raw text; no JSON parsing or validation happens here, so malformed JSON is
        // stored as given.
        this.tableContent = tableContent;
    }

    public Integer getSliceState() {
        return sliceState;
    }

    public void setSliceState(Integer sliceState) {
        // Integer, so null stays possible; no state values are checked here.
        this.sliceState = sliceState;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
