/*
 * Carries the request fields for the chat-excel service calls as a plain serializable bean.
 */
package com.lorlalio.foundation.chat.controller.param;

import java.io.Serializable;

/**
 * Both ids are Strings, while ChatExcelMsgEntity stores chatExcelId as a Long, so callers must
 * convert them.
 */
public class ChatExcelParam implements Serializable {

    /**
     * Excel Id
     */
    private String chatExcelId;

    /**
     * session id
     */
    private String chatExcelSessionId;

    /**
     * The user's message text, passed to sendChatExcel or sendChatText.
     */
    private String content;

    public String getChatExcelId() {
        return chatExcelId;
    }

    public void setChatExcelId(String chatExcelId) {
        this.chatExcelId = chatExcelId;
    }

    public String getChatExcelSessionId() {
        return chatExcelSessionId;
    }

    public void setChatExcelSessionId(String chatExcelSessionId) {
        this.chatExcelSessionId = chatExcelSessionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
