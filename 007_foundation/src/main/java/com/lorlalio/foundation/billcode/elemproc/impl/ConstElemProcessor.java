/*
 * Handles constant elements by copying the rule's configured value, trimmed, and its configured
 * length into a fresh element info; the bill is not read.
 */
package com.lorlalio.foundation.billcode.elemproc.impl;

import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.billcode.elemproc.itf.IElemProcessor;
import com.lorlalio.foundation.billcode.elemproc.result.BillCodeElemInfo;
import com.lorlalio.foundation.billcode.model.BillCodeBillVO;
import com.lorlalio.foundation.support.vo.BillCodeRuleAttrVO;

public class ConstElemProcessor implements IElemProcessor {

	@Override
	public int getCanProcElemType() {
		// Declares element type 1 as the type this processor handles.
		return 1;
	}

	@Override
	public BillCodeElemInfo procElemInfo(BillCodeRuleAttrVO elemvo, BillCodeBillVO billCodeBillVO)
			throws BillCodeException {
		BillCodeElemInfo eleminfo = new BillCodeElemInfo();
		eleminfo.setElemValue(elemvo.getElemValue().trim());
		// The length comes from the rule, not from the trimmed value, so offset calculations use
		// the configured length.
		eleminfo.setElemLength(elemvo.getElemLength());
		return eleminfo;
	}
}
