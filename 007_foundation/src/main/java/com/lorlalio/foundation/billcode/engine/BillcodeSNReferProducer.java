/*
 * Sends serial VOs as JSON strings to the serial queue through RabbitTemplate.
 */
package com.lorlalio.foundation.billcode.engine;

import com.alibaba.fastjson.JSON;
import com.lorlalio.foundation.billcode.engine.persistence.vo.BillCodeSNVO;

import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 发送流水号到队列，由BillcodeSNReferConsumer同步到流水号表
 */
@Component
public class BillcodeSNReferProducer {

    public static final String BILLCODE_SN_REFER_QUEUE = "ejc_support_billcode_sn";

    @Autowired
    private RabbitTemplate rabbitTemplate;

    public void sendQueue(BillCodeSNVO billCodeSNVO) {
        // Serialized with fastjson and sent with the queue name as routing key on the template's
        // exchange. The consumer parses the string back.
        rabbitTemplate.convertAndSend(BILLCODE_SN_REFER_QUEUE, JSON.toJSONString(billCodeSNVO));
    }
}
