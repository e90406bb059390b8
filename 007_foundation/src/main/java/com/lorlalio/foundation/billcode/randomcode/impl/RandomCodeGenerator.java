/*
 * Produces a batch of random codes by taking one UUID per slot with its dashes stripped.
 */
package com.lorlalio.foundation.billcode.randomcode.impl;

import com.lorlalio.foundation.billcode.elemproc.result.BillCodeElemInfo;
import com.lorlalio.foundation.billcode.model.BillCodeBillVO;
import com.lorlalio.foundation.billcode.randomcode.IRandomCodeGenerator;
import com.lorlalio.foundation.support.vo.BillCodeRuleVO;

import java.util.UUID;

public class RandomCodeGenerator implements IRandomCodeGenerator{
	/**
	 * Only num is used; 0 gives an empty array and a negative value throws
	 * NegativeArraySizeException.
	 */
	public String[] getRandomCode(BillCodeRuleVO rulevo, BillCodeBillVO billvo, BillCodeElemInfo elemInfo, Object extparam, int num) {
		String[] randomCodes = new String[num];

		for (int i = 0; i < randomCodes.length; i++)
		{
			// The 36-character UUID text loses four dashes, leaving 32 hex digits.
			randomCodes[i] = UUID.randomUUID().toString().replace("-", "");
		}
		return randomCodes;
	}
}
