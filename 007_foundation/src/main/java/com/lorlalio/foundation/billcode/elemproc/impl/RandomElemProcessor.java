/*
 * Produces the random element of a code. It takes one code from a random generator and cuts it to
 * the rule's length.
 */
package com.lorlalio.foundation.billcode.elemproc.impl;

import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.billcode.elemproc.itf.IElemProcessor;
import com.lorlalio.foundation.billcode.elemproc.result.BillCodeElemInfo;
import com.lorlalio.foundation.billcode.model.BillCodeBillVO;
import com.lorlalio.foundation.billcode.model.IBillCodeElemVO;
import com.lorlalio.foundation.billcode.randomcode.impl.RandomCodeGenerator;
import com.lorlalio.foundation.support.vo.BillCodeRuleAttrVO;

/**
 * Handles element type 3, random characters of the rule's length (at most 32).
 */
public class RandomElemProcessor implements IElemProcessor {

	@Override
	public int getCanProcElemType() {
		return IBillCodeElemVO.TYPE_RANDOM;
	}

	@Override
	public BillCodeElemInfo procElemInfo(BillCodeRuleAttrVO elemvo, BillCodeBillVO billCodeBillVO)
			throws BillCodeException {
		// Uses a new generator for each element, asks for a single code and passes null for the
		// other inputs.
		String random = new RandomCodeGenerator().getRandomCode(null, billCodeBillVO, null, null, 1)[0];
		BillCodeElemInfo eleminfo = new BillCodeElemInfo();
		// Example: with a rule length of 6 and a 32-character code, the first 6 characters are
		// kept. A rule length above the code's length keeps the whole code.
		eleminfo.setElemValue(random.substring(0, Math.min(elemvo.getElemLength(), random.length())));
		// The recorded length is measured from the actual value, so it can be shorter than the
		// rule length.
		eleminfo.setElemLength(eleminfo.getElemValue().length());
		return eleminfo;
	}
}
