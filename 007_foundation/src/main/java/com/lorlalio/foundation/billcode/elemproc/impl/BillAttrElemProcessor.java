package com.lorlalio.foundation.billcode.elemproc.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.billcode.elemproc.itf.IElemProcessor;
import com.lorlalio.foundation.billcode.elemproc.result.BillCodeElemInfo;
import com.lorlalio.foundation.billcode.model.BillCodeBillVO;
import com.lorlalio.foundation.billcode.model.IBillCodeElemVO;
import com.lorlalio.foundation.billcode.util.BillCodeProcessUtils;
import com.lorlalio.foundation.support.vo.BillCodeRuleAttrVO;

/**
 * Handles element types 4, 5 and 6: the value of the bill's attribute named by billValue, a time
 * attribute (4) in the rule's date format, a text (5) or reference (6) attribute as it is. A text
 * element groups serials by the bill's custom serial mark.
 */
public class BillAttrElemProcessor implements IElemProcessor {

	private final int elemType;

	public BillAttrElemProcessor(int elemType) {
		this.elemType = elemType;
	}

	@Override
	public int getCanProcElemType() {
		return elemType;
	}

	@Override
	public BillCodeElemInfo procElemInfo(BillCodeRuleAttrVO elemvo, BillCodeBillVO billCodeBillVO)
			throws BillCodeException {
		Object bill = billCodeBillVO == null ? null : billCodeBillVO.getBillVO();
		Object value = bill == null ? null : ((JSONObject) JSON.toJSON(bill)).get(elemvo.getBillValue());
		if (value == null) {
			throw new BillCodeException("单据属性【" + elemvo.getBillValue() + "】没有值，无法生成编码！");
		}
		BillCodeElemInfo eleminfo = new BillCodeElemInfo();
		if (elemType == IBillCodeElemVO.TYPE_BILLBUSITIMEATTR) {
			eleminfo.setElemValue(BillCodeProcessUtils.formatDate(TypeUtils.castToDate(value), elemvo.getDateElemDisplayFormat()));
		} else {
			eleminfo.setElemValue(value.toString());
		}
		eleminfo.setElemLength(eleminfo.getElemValue().length());
		if (elemType == IBillCodeElemVO.TYPE_BILLSTRINGATTR) {
			eleminfo.setElemSNRefer("^custom^" + billCodeBillVO.getCustomSnReferMark());
		}
		return eleminfo;
	}
}
