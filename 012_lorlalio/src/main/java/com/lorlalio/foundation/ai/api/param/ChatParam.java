package com.lorlalio.foundation.ai.api.param;

import java.io.Serializable;

/**
 * Request body for IAgentApi.chatWithAgentByApi. agentCode picks the agent; callers fill either
 * reqText with a knowledge type, or promptContent.
 */
public class ChatParam implements Serializable {

    private static final long serialVersionUID = 1L;

    // 智能体编码
    private String agentCode;
    // 请求内容
    private String reqText;
    // 知识库类型
    private String knowledgeType;
    // 提示词内容
    private String promptContent;

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getReqText() {
        return reqText;
    }

    public void setReqText(String reqText) {
        this.reqText = reqText;
    }

    public String getKnowledgeType() {
        return knowledgeType;
    }

    public void setKnowledgeType(String knowledgeType) {
        this.knowledgeType = knowledgeType;
    }

    public String getPromptContent() {
        return promptContent;
    }

    public void setPromptContent(String promptContent) {
        this.promptContent = promptContent;
    }
}
