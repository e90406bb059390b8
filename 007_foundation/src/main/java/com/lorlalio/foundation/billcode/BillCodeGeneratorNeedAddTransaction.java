/*
 * Base class for generators that take codes from the engine inside a Spring transaction. The call
 * only takes effect as a transaction when it goes through a Spring-managed bean.
 */
package com.lorlalio.foundation.billcode;

import com.lorlalio.foundation.billcode.engine.BillCodeEngine;
import com.lorlalio.foundation.billcode.lock.IBillCodeEngineLock;

import org.springframework.transaction.annotation.Transactional;

/**
 * 在事务中从编码引擎取号
 */
public abstract class BillCodeGeneratorNeedAddTransaction {

    /**
     * Only num and tenantId reach the engine. Any exception, including BillCodeException, rolls
     * back the database changes made while taking numbers.
     */
    @Transactional(rollbackFor = Exception.class)
    public String[] getBillCode(BillCodeEngine be, IBillCodeEngineLock lock, int num, boolean setEnd, Long tenantId)
            throws BillCodeException {
        return be.getBillCode(num, tenantId);
    }
}
