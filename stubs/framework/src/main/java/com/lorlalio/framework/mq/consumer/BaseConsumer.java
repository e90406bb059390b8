/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.mq.consumer;

import com.lorlalio.framework.mq.common.MqMessage;

import java.nio.charset.StandardCharsets;

import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.listener.SimpleMessageListenerContainer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.SmartLifecycle;

/**
 * A listener on RabbitMQ: while the program runs, each message on the queues a subclass names
 * (declared durable when missing) reaches doConsumeMsg with its body as text, one at a time.
 */
public abstract class BaseConsumer implements SmartLifecycle {

    @Autowired
    private ConnectionFactory connectionFactory;

    private SimpleMessageListenerContainer container;

    protected abstract void doConsumeMsg(MqMessage mqMessage);

    protected abstract String[] getQueueNames();

    @Override
    public void start() {
        RabbitAdmin admin = new RabbitAdmin(connectionFactory);
        for (String queueName : getQueueNames()) {
            admin.declareQueue(new Queue(queueName, true));
        }
        container = new SimpleMessageListenerContainer(connectionFactory);
        container.setQueueNames(getQueueNames());
        container.setMessageListener(message ->
                doConsumeMsg(new MqMessage(new String(message.getBody(), StandardCharsets.UTF_8))));
        container.afterPropertiesSet();
        container.start();
    }

    @Override
    public void stop() {
        container.stop();
        container = null;
    }

    @Override
    public boolean isRunning() {
        return container != null && container.isRunning();
    }
}
