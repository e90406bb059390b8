/*
 * Consumes serial messages from the queue the producer writes to. Each JSON body is parsed into a
 * serial VO and stored as the last serial for its rule, mark string and tenant: a new row is
 * inserted, or only the existing row's lastsn is updated.
 */
package com.lorlalio.foundation.billcode.engine;

import com.alibaba.fastjson.JSON;
import com.lorlalio.foundation.billcode.engine.persistence.IBillCodeEngineService;
import com.lorlalio.foundation.billcode.engine.persistence.vo.BillCodeSNVO;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 同步流水号：把队列中的最新流水号写入流水号表，缓存丢失后编号从表中继续
 */
@Component
public class BillcodeSNReferConsumer extends BaseConsumer {

    @Autowired
    private IBillCodeEngineService billCodeEngineService;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        // The body is the JSON string the producer sent, so the two sides must agree on
        // BillCodeSNVO's fields.
        BillCodeSNVO snVO = JSON.parseObject(mqMessage.getBody().toString(), BillCodeSNVO.class);
        // The lookup and the write are separate calls. Only when no row exists for this rule, mark
        // and tenant is the whole VO inserted.
        if (billCodeEngineService.querySNVO(snVO.getRuleId(), snVO.getMarkStr(), snVO.getTenantId()) == null) {
            billCodeEngineService.insertSNVO(snVO);
        } else {
            billCodeEngineService.updateSNVO(snVO.getLastsn(), snVO.getRuleId(), snVO.getMarkStr(), snVO.getTenantId());
        }
    }

    @Override
    protected String[] getQueueNames() {
        // Listens on the producer's queue constant, so both sides use the same name.
        return new String[] {BillcodeSNReferProducer.BILLCODE_SN_REFER_QUEUE};
    }
}
