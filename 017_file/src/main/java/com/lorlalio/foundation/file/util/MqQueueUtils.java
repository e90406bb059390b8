/*
 * Sends JSON strings to RabbitMQ queues by name, declaring the queue first.
 */
package com.lorlalio.foundation.file.util;

import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 向 RabbitMQ 队列发送消息。
 */
@Component
public class MqQueueUtils {

    @Autowired
    private RabbitTemplate rabbitTemplate;

    /** 把 json 发到名为 queueName 的队列（持久队列，没有时先建好，消息留到有人来取） */
    public void sendMq(String queueName, String json) {
        // Declared on every send so that the first message to a new name still has a queue; true
        // makes the queue durable.
        new RabbitAdmin(rabbitTemplate).declareQueue(new Queue(queueName, true));
        // The queue name is the routing key on the template's default exchange.
        rabbitTemplate.convertAndSend(queueName, json);
    }
}
