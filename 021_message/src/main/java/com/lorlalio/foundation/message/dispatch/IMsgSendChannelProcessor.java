package com.lorlalio.foundation.message.dispatch;

/**
 * 渠道消息发送处理器。实现类写在 messageChannelProcessor.xml 中，由 MsgChannelProcessorContext
 * 以无参构造方法创建，并按渠道类型登记。
 */
public interface IMsgSendChannelProcessor {

    /**
     * 处理器所处理的渠道类型，如 sys、dingding
     */
    String getChannelType();
}
