/*
 * Produces one or more bill codes for a code rule and a bill. It first builds a BillCodeEngine
 * from the bill's processed rule elements plus caller-supplied external element info, then asks
 * the subclass's generator for the requested number of codes. Subclasses supply the lock, the
 * persistence service and the generator. The Spring-injected cache manager and serial-refer
 * producer are handed to every engine built here. When the lock reports type 2, generation runs
 * while that lock is held; otherwise the generator is called directly.
 */
package com.lorlalio.foundation.billcode;

import com.lorlalio.foundation.billcode.elemproc.BillCodeElemProcEngine;
import com.lorlalio.foundation.billcode.elemproc.result.BillCodeElemInfo;
import com.lorlalio.foundation.billcode.elemproc.result.BillCodeInfo;
import com.lorlalio.foundation.billcode.engine.BillCodeEngine;
import com.lorlalio.foundation.billcode.engine.BillcodeSNReferProducer;
import com.lorlalio.foundation.billcode.engine.persistence.IBillCodeEngineService;
import com.lorlalio.foundation.billcode.lock.IBillCodeEngineLock;
import com.lorlalio.foundation.billcode.model.BillCodeBillVO;
import com.lorlalio.foundation.support.vo.BillCodeRuleVO;
import com.lorlalio.framework.cache.redis.CacheManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public abstract class AbstractBillCodeProvider {
	private Logger logger = LoggerFactory.getLogger(AbstractBillCodeProvider.class);
	@Autowired
	private CacheManager cacheManager;

	@Autowired
	private BillcodeSNReferProducer billcodeSNReferProducer;

	/**
	 * 返回获取锁的实现类
	 * 
	 * @return
	 */
	protected abstract IBillCodeEngineLock getBillCodeEngineLock();

	/**
	 * 返回编码引擎数据持久化实现类
	 * 
	 * @return
	 */
	protected abstract IBillCodeEngineService getBillcodePesisServ();

	/**
	 * 返回单据号生成器
	 * 
	 * @return
	 */
	protected abstract BillCodeGeneratorNeedAddTransaction getBillCodeGenerator();

	/**
	 * Single-code form of the batch call with a count of 1; returns its only element, or null when no rule is given.
	 */
	public String getBillCode(BillCodeRuleVO rulevo, BillCodeBillVO billvo, BillCodeElemInfo externalElemInfo, Object randomCodePara, Long tenantId)
			throws BillCodeException {
		String[] codes = this.getBatchBillCodes(rulevo, billvo, externalElemInfo, randomCodePara, 1, tenantId);
		return codes == null ? null : codes[0];
	}

	/**
	 * Batch entry point; the array comes straight from getBatchBillCodes, so it is null when no
	 * rule is given.
	 */
	public String[] getBillCode(BillCodeRuleVO rulevo, BillCodeBillVO billvo, BillCodeElemInfo externalElemInfo, Object randomCodePara, int count,
			Long tenantId) throws BillCodeException {
		return this.getBatchBillCodes(rulevo, billvo, externalElemInfo, randomCodePara, count, tenantId);
	}

	/**
	 * The engine is built before any locking, so element processing failures surface without a
	 * lock ever being taken.
	 */
	private String[] getBatchBillCodes(BillCodeRuleVO rulevo, BillCodeBillVO billvo, BillCodeElemInfo externalElemInfo, Object randomCodePara, int num,
			Long tenantId) throws BillCodeException {
		if (null == rulevo) {
			return null;
		}

		String[] billCode = null;
		BillCodeEngine engine = getBillcodeEngine(rulevo, billvo, externalElemInfo);
		IBillCodeEngineLock lock = getBillCodeEngineLock();
		boolean locked = false;
		// lock type 2: lock before generating codes
		if (2 == lock.getEngineLockType()) {
			try {
				long start = System.currentTimeMillis();
				// The lock is requested for the rule id, the engine's serial-number refer and the
				// tenant; the same three values are used to release it.
				locked = lock.lock(engine.getInfo().getPk_bilcodebase(), engine.getInfo().getBillCodeSNRefer(), tenantId);
				long end = System.currentTimeMillis();
				logger.info(Thread.currentThread().getId() + "xxxxxx加锁耗时" + (end - start));
				// A refused lock is turned into a BillCodeException inside the try, so the catch
				// below logs it and rethrows it as well.
				if (!locked) {
					logger.info(Thread.currentThread().getId() + "单据号加锁失败，可能是并发过大");
					throw new BillCodeException(Thread.currentThread().getId() + "单据号加锁失败，可能是并发过大请稍后重试!");
				}

				billCode = getBillCodeGenerator().getBillCode(engine, lock, num, false, tenantId);
				logger.info(Thread.currentThread().getId() + "xxxxxxx单据号获取" + (System.currentTimeMillis() - end));
			} catch (BillCodeException e) {
				logger.error("生成单据编码出错", e);
				throw new BillCodeException(e.getMessage());
			} finally {
				// Unlock runs only when the lock was actually acquired, and it sits in finally so
				// it happens whether generation succeeded or threw.
				if (locked) {
					long start = System.currentTimeMillis();
					lock.unlock(engine.getInfo().getPk_bilcodebase(), engine.getInfo().getBillCodeSNRefer(), tenantId);
					long end = System.currentTimeMillis();
					logger.info(Thread.currentThread().getId() + "xxxxxx解锁耗时" + (end - start));
				}
			}
		} else {
			// For every other lock type no lock is taken here; the generator still receives the
			// lock object.
			billCode = getBillCodeGenerator().getBillCode(engine, lock, num, false, tenantId);
		}
		return billCode;
	}


	/**
	 * Starts from the external element info, merges in the elements processed from the rule, then
	 * copies the serial-number and date-refer info from that processed result. The rule id becomes
	 * the base key, and autofill is switched on.
	 */
	private BillCodeEngine getBillcodeEngine(BillCodeRuleVO rulevo, BillCodeBillVO billvo,
			BillCodeElemInfo externalElemInfo) throws BillCodeException {
		BillCodeInfo info = new BillCodeInfo(externalElemInfo);
		BillCodeElemProcEngine elemEngine = BillCodeElemProcEngine.getInstance();
		BillCodeInfo innerInfo = elemEngine.procElems(rulevo, billvo);
		info.addBillCodeInfo(innerInfo);
		info.setSerialNumInfo(innerInfo.getSerialNumInfo());
		info.setSysDateRefInfos(innerInfo.getSysDateRefInfos());
		info.setPk_bilcodebase(rulevo.getId().toString());
		info.setIsautofill(true);
		// procElems always sets a serial-number info, even for a rule with no serial element, so
		// this call has a non-null target; zero padding is forced on.
		info.getSerialNumInfo().setAppendZero(true);
		return new BillCodeEngine(info, this.getBillcodePesisServ(), this.cacheManager, billcodeSNReferProducer);
	}
}
