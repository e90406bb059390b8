/*
 * Contract for per-element-type processors: report the type handled and turn one rule attribute
 * plus the bill into element info.
 */
package com.lorlalio.foundation.billcode.elemproc.itf;

import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.billcode.elemproc.result.BillCodeElemInfo;
import com.lorlalio.foundation.billcode.model.BillCodeBillVO;
import com.lorlalio.foundation.support.vo.BillCodeRuleAttrVO;

public interface IElemProcessor {
	public int getCanProcElemType();

	public BillCodeElemInfo procElemInfo(BillCodeRuleAttrVO elemvo, BillCodeBillVO billCodeBillVO)
			throws BillCodeException;
}
