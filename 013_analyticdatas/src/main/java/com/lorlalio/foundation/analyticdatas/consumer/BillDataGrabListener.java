/*
 * Consumes messages from the bill-grab queue and passes each message body, as a string, to the
 * bill pool service for saving or updating. The queue name comes from the public constant declared
 * here.
 */
package com.lorlalio.foundation.analyticdatas.consumer;

import com.lorlalio.foundation.analyticdatas.service.IStaticBillPoolService;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BillDataGrabListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IStaticBillPoolService billPoolService;

    public static final String BILL_DATA_GRAP_COMMON_QUEUE = "common_bill_grap";

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        try{
            // toString gives whatever text the body's own type produces, not JSON as in
            // AnalyticDatasCommonListener. A null body throws NullPointerException, which the
            // catch below absorbs.
            billPoolService.saveOrUpdateBillData(mqMessage.getBody().toString());
        }
        catch (Exception e){
            // Failures are only logged, never rethrown, so the message counts as handled either
            // way.
            logger.error("数据分析消费异常: ", e);
        }

    }

    @Override
    protected String[] getQueueNames() {
        return new String[] {
                BILL_DATA_GRAP_COMMON_QUEUE
        };
    }

}
