/*
 * Spring component whose only method hands getBillCode straight to the parent class with unchanged
 * arguments, so it adds no logic of its own but provides that method as a bean.
 */
package com.lorlalio.foundation.billcode.transgetbillcode;

import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.billcode.BillCodeGeneratorNeedAddTransaction;
import com.lorlalio.foundation.billcode.engine.BillCodeEngine;
import com.lorlalio.foundation.billcode.lock.IBillCodeEngineLock;

import org.springframework.stereotype.Component;

@Component
public class BillCodeGeneratorWithTransaction extends BillCodeGeneratorNeedAddTransaction {
	@Override
	public String[] getBillCode(BillCodeEngine be, IBillCodeEngineLock lock, int num, boolean setEnd,Long tenantId) throws BillCodeException {
		return super.getBillCode(be, lock, num, setEnd, tenantId);
	}
}
