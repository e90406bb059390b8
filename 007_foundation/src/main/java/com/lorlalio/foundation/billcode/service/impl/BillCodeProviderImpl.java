/*
 * Concrete bill code provider that supplies the three hooks the abstract provider calls: the Redis
 * lock, the engine persistence service and the transactional generator.
 */
package com.lorlalio.foundation.billcode.service.impl;

import com.lorlalio.foundation.billcode.AbstractBillCodeProvider;
import com.lorlalio.foundation.billcode.BillCodeGeneratorNeedAddTransaction;
import com.lorlalio.foundation.billcode.engine.persistence.IBillCodeEngineService;
import com.lorlalio.foundation.billcode.lock.IBillCodeEngineLock;
import com.lorlalio.foundation.billcode.lock.RedisLock;
import com.lorlalio.foundation.billcode.service.IBillCodeProvider;
import com.lorlalio.foundation.billcode.transgetbillcode.BillCodeGeneratorWithTransaction;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Bill codes under a Redis lock, with numbering kept by the engine service, taken in a transaction.
 */
@Component
public class BillCodeProviderImpl extends AbstractBillCodeProvider implements IBillCodeProvider {

	@Autowired
	private RedisLock redisLock;

	@Autowired
	private IBillCodeEngineService billCodeEngineService;

	@Autowired
	private BillCodeGeneratorWithTransaction billCodeGenerator;

	/**
	 * Each hook returns the same injected instance on every call.
	 */
	@Override
	protected IBillCodeEngineLock getBillCodeEngineLock() {
		return redisLock;
	}

	@Override
	protected IBillCodeEngineService getBillcodePesisServ() {
		return billCodeEngineService;
	}

	@Override
	protected BillCodeGeneratorNeedAddTransaction getBillCodeGenerator() {
		return billCodeGenerator;
	}
}
