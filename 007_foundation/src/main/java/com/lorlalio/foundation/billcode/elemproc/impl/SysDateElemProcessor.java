package com.lorlalio.foundation.billcode.elemproc.impl;

import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.billcode.elemproc.itf.IElemProcessor;
import com.lorlalio.foundation.billcode.elemproc.result.BillCodeElemInfo;
import com.lorlalio.foundation.billcode.model.BillCodeBillVO;
import com.lorlalio.foundation.billcode.model.IBillCodeElemVO;
import com.lorlalio.foundation.billcode.sysdate.impl.DateProviderJavaDate;
import com.lorlalio.foundation.billcode.util.BillCodeProcessUtils;
import com.lorlalio.foundation.support.vo.BillCodeRuleAttrVO;

import java.util.Date;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Handles element type 2, the system date in the rule's display format. elemIsRefer 1, 2 or 3
 * makes serials restart each year, month or day: the element then marks its serial group with
 * "^sysdate^" and the current year, month or day.
 */
public class SysDateElemProcessor implements IElemProcessor {

	@Override
	public int getCanProcElemType() {
		return IBillCodeElemVO.TYPE_SYSTIME;
	}

	@Override
	public BillCodeElemInfo procElemInfo(BillCodeRuleAttrVO elemvo, BillCodeBillVO billCodeBillVO)
			throws BillCodeException {
		Date date = new DateProviderJavaDate().getDate();
		BillCodeElemInfo eleminfo = new BillCodeElemInfo();
		String value = BillCodeProcessUtils.formatDate(date, elemvo.getDateElemDisplayFormat());
		eleminfo.setElemValue(value);
		eleminfo.setElemLength(value.length());
		eleminfo.setSysTimeElem(true);
		String snRefer = BillCodeProcessUtils.getDateElemSNRefer(NumberUtils.toInt(elemvo.getElemIsRefer()), date);
		if (!snRefer.isEmpty()) {
			eleminfo.setElemSNRefer(IBillCodeElemVO.SYSDATE + snRefer);
			eleminfo.setElemSNReferDesc(IBillCodeElemVO.SYSDATE + snRefer);
		}
		return eleminfo;
	}
}
