/*
 * Declares the chat-excel message service: two chat calls that answer through an SseEmitter,
 * message clearing, and reading an Excel file.
 */
package com.lorlalio.foundation.chat.service;

import com.lorlalio.foundation.chat.bean.ChatExcelMsgEntity;
import com.lorlalio.foundation.chat.controller.param.ChatExcelParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.mvc.method.annotation.SseEmitter;

public interface IChatExcelMsgService extends IBaseService<ChatExcelMsgEntity> {

    /**
     * 对话sql，返回sse结果
     */
    public SseEmitter sendChatExcel(ChatExcelParam chatExcelParam, HttpServletRequest request);
    
    /**
     * Takes the same parameters as sendChatExcel and also streams its reply through the returned
     * emitter.
     */
    public SseEmitter sendChatText(ChatExcelParam chatExcelParam, HttpServletRequest request);
    
    /**
     * The excel id is a String, matching ChatExcelMsgMapper.clearCurrentUserMessages.
     */
    public void clearCurrentUserMessages(Long userId, String excelId);
    
    /**
     * Declares IOException, so reading a file can fail back to the caller.
     */
    public String getExcelFile(String fileId) throws IOException;

}
