/*
 * Carries one slice of a knowledge-base item between layers: the slice text, the text it was cut
 * from, an optional table as JSON, and its state, type and order. It holds data only; nothing here
 * validates or converts the values.
 */
package com.lorlalio.foundation.ai.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 知识库条目的切片
 */
public class KnowledgeEmbeddingVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 知识库条目id */
    private Long itemId;

    /** 切片内容 */
    private String content;

    /** 原始内容 */
    private String initContent;

    /** 表格内容（json） */
    private String tableContent;

    /** 切片状态 */
    private Integer sliceState;

    /** 切片类型 */
    private Integer type;

    /** 排序 */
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
        this.content = content;
    }

    public String getInitContent() {
        return initContent;
    }

    public void setInitContent(String initContent) {
        this.initContent = initContent;
    }

    /**
     * Table content is kept as a JSON string and is not parsed here.
     */
    public String getTableContent() {
        return tableContent;
    }

    public void setTableContent(String tableContent) {
        this.tableContent = tableContent;
    }

    public Integer getSliceState() {
        return sliceState;
    }

    public void setSliceState(Integer sliceState) {
        this.sliceState = sliceState;
    }

    /**
     * type and sliceState are bare Integers with no codes defined in this class, so they are
     * meaningful only to the code that sets them.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * sequence carries the slice's position; this class does not sort by it.
     */
    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
