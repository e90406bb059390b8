/*
 * Consumes messages from the common analytic queue. Each message body is turned into a JSON string
 * with fastjson and handed to the behavior-data analytic service. getQueueNames supplies the
 * single queue name from BehaviorDataAnalyticParam, and doConsumeMsg handles one message at a
 * time.
 */
package com.lorlalio.foundation.analyticdatas.consumer;

import com.alibaba.fastjson.JSON;
import com.lorlalio.foundation.analyticdatas.service.IBehaviorDataAnalyticService;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AnalyticDatasCommonListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBehaviorDataAnalyticService behaviorDataAnalyticService;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        try{
            // The body is serialized to JSON text whatever its runtime type, so the service always
            // receives a string.
            behaviorDataAnalyticService.handleBehaviorDatas(JSON.toJSONString(mqMessage.getBody()));
        }
        catch (Exception e){
            // Any exception is logged and swallowed, so doConsumeMsg returns normally and the
            // failure is never rethrown.
            logger.error("数据分析消费异常: ", e);
        }

    }

    @Override
    protected String[] getQueueNames() {
        return new String[] {
                BehaviorDataAnalyticParam.ANALYTICDATAS_COMMON_QUEUE
        };
    }

}
