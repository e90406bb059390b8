/*
 * Maps one row of table ejc_ai_chatexcel_msg to a MyBatis-Plus entity, with each field bound to a
 * column by @TableField and exposed through plain getters and setters. Columns shared by all
 * entities come from BaseEntity. ChatExcelMsgMapper takes this class as its BaseCrudMapper type
 * parameter.
 */
package com.lorlalio.foundation.chat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Renaming the table means changing only this annotation, because the class name plays no part in
 * the mapping.
 */
@TableName("ejc_ai_chatexcel_msg")
public class ChatExcelMsgEntity extends BaseEntity {

    /**
     * Kept fixed so that changing the fields does not make earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so null stands for an unset column rather than zero.
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * The explicit column name matters here: default camel-case mapping would look for
     * chat_excel_id, not chatexcel_id.
     */
    @TableField(value = "chatexcel_id")
    private Long chatExcelId;

    @TableField(value = "user_id")
    private Long userId;

    @TableField(value = "data_type")
    private String dataType;

    @TableField(value = "content")
    private String content;

    /**
     * Both this and dataContent are stored as plain strings, and any structure inside them is left
     * to callers.
     */
    @TableField(value = "grid_headers")
    private String gridHeaders;

    @TableField(value = "data_content")
    private String dataContent;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getChatExcelId() {
        return chatExcelId;
    }

    public void setChatExcelId(Long chatExcelId) {
        this.chatExcelId = chatExcelId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGridHeaders() {
        return gridHeaders;
    }

    public void setGridHeaders(String gridHeaders) {
        this.gridHeaders = gridHeaders;
    }

    public String getDataContent() {
        return dataContent;
    }

    public void setDataContent(String dataContent) {
        this.dataContent = dataContent;
    }
}
