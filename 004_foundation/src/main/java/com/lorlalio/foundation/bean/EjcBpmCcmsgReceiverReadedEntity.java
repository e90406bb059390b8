/*
 * MyBatis-Plus entity pairing a message id with a receiver id, both numeric, one row per pair; key
 * and shared columns come from BaseEntity.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A receiver who has read a CC message.
 */
@TableName("ejc_bpm_ccmsg_receiver_readed")
public class EjcBpmCcmsgReceiverReadedEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Long rather than long, so an unset id stays null instead of 0.
     */
    @TableField(value = "message_id")
    private Long messageId;

    @TableField(value = "receiver_id")
    private Long receiverId;

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public Long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(Long receiverId) {
        this.receiverId = receiverId;
    }
}
