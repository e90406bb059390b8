/*
 * Produces the serial number element, a fixed placeholder value that does not read the bill.
 */
package com.lorlalio.foundation.billcode.elemproc.impl;

import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.billcode.elemproc.itf.IElemProcessor;
import com.lorlalio.foundation.billcode.elemproc.result.BillCodeElemInfo;
import com.lorlalio.foundation.billcode.model.BillCodeBillVO;
import com.lorlalio.foundation.billcode.model.IBillCodeElemVO;
import com.lorlalio.foundation.support.vo.BillCodeRuleAttrVO;

/**
 * Handles element type 0, the serial number: a placeholder the engine fills with the next serial.
 */
public class SNElemProcessor implements IElemProcessor {

	@Override
	public int getCanProcElemType() {
		return IBillCodeElemVO.TYPE_SN;
	}

	@Override
	public BillCodeElemInfo procElemInfo(BillCodeRuleAttrVO elemvo, BillCodeBillVO billCodeBillVO)
			throws BillCodeException {
		BillCodeElemInfo eleminfo = new BillCodeElemInfo();
		eleminfo.setElemValue(IBillCodeElemVO.SEQNUM_PLACEHOLDER);
		// Unlike the other processors, which measure their value, this takes the length from the
		// rule rather than from the placeholder text. That length is the width configured for the
		// serial.
		eleminfo.setElemLength(elemvo.getElemLength());
		return eleminfo;
	}
}
