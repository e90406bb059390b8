/*
 * Turns a rule's attribute list into a BillCodeInfo. The attributes are sorted by element order,
 * and each one runs through the processor registered for its element type. Every result is
 * appended in that order. Along the way the engine records the single allowed serial-number
 * element and, for system-time elements that have a serial refer, their character span inside the
 * final code. The instance is created lazily on first request and reused afterwards.
 */
package com.lorlalio.foundation.billcode.elemproc;

import com.lorlalio.foundation.billcode.BillCodeEngineContext;
import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.billcode.elemproc.itf.IElemProcessor;
import com.lorlalio.foundation.billcode.elemproc.result.BillCodeElemInfo;
import com.lorlalio.foundation.billcode.elemproc.result.BillCodeInfo;
import com.lorlalio.foundation.billcode.elemproc.result.BillCodeSerialNumInfo;
import com.lorlalio.foundation.billcode.elemproc.result.BillCodeSysDateInfo;
import com.lorlalio.foundation.billcode.model.BillCodeBillVO;
import com.lorlalio.foundation.billcode.sngenerator.ISNGenerator;
import com.lorlalio.foundation.support.vo.BillCodeRuleAttrVO;
import com.lorlalio.foundation.support.vo.BillCodeRuleVO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BillCodeElemProcEngine {
	private static BillCodeElemProcEngine elemProcEngine;

	public static BillCodeElemProcEngine getInstance() {
		if (elemProcEngine == null) {
			elemProcEngine = new BillCodeElemProcEngine();
		}
		return elemProcEngine;
	}

	/**
	 * Sorts the given list in place and returns that same list, so the rule's own attribute list
	 * is reordered.
	 */
	public List<BillCodeRuleAttrVO> sortBillCodeElems(List<BillCodeRuleAttrVO> attrs) {
		attrs.sort(new MyComparator());
		return attrs;
	}

	public BillCodeInfo procElems(BillCodeRuleVO ruleVO, BillCodeBillVO billCodeBillVO)
			throws BillCodeException {
		BillCodeInfo billCodeInfo = new BillCodeInfo();

		List<BillCodeRuleAttrVO> sortedElemVOs = sortBillCodeElems(ruleVO.getAttrs());
		BillCodeElemInfo eleminfo;
		// nowLocation is the running character offset of the current element within the assembled
		// code.
		int snElemcnt = 0,nowLocation=0;
		BillCodeSerialNumInfo snInfo = new BillCodeSerialNumInfo();
		List<BillCodeSysDateInfo> sysDateInfos = new ArrayList<>();
		BillCodeSysDateInfo billCodeSysDateInfo;
		for (BillCodeRuleAttrVO attrVO : sortedElemVOs) {
			eleminfo = ProcElem(attrVO, billCodeBillVO);
			billCodeInfo.addElemCodeInfo(eleminfo);
			// element type "0" is the serial number element
			if ("0".equals(attrVO.getElemType())) {
				// A second serial element fails the whole rule.
				if (++snElemcnt > 1) {
					throw new BillCodeException("编码规则有多个流水字段");
				}
				ISNGenerator sysDateInfo = BillCodeEngineContext.getInstance().getSNGeneratorImpl(
						attrVO.getElemValue());
				snInfo.setSnGenerator(sysDateInfo);
				snInfo.setSnLength(attrVO.getElemLength());
			}
			//日期字段
			if(eleminfo.isSysTimeElem()&& StringUtils.isNotBlank( eleminfo.getElemSNRefer())){
				billCodeSysDateInfo = new BillCodeSysDateInfo();
				// Example: a constant of length 2 followed by a date of length 8 gives the date
				// span start 2, end 10.
				billCodeSysDateInfo.setStart(nowLocation);
				billCodeSysDateInfo.setEnd(nowLocation+ eleminfo.getElemLength());
				billCodeSysDateInfo.setDisplayFormat(attrVO.getDateElemDisplayFormat());
				billCodeSysDateInfo.setElemSNRefer(eleminfo.getElemSNRefer());
				sysDateInfos.add(billCodeSysDateInfo);
			}
			// Every element advances the offset, including those that are not dates, so later
			// spans account for all earlier elements.
			nowLocation += eleminfo.getElemLength();
		}
		billCodeInfo.setSerialNumInfo(snInfo);
		billCodeInfo.setSysDateRefInfos(sysDateInfos);
		return billCodeInfo;
	}

	/**
	 * Looks up the processor by the attribute's element type; an unregistered type raises an
	 * exception instead of being skipped.
	 */
	private BillCodeElemInfo ProcElem(BillCodeRuleAttrVO vo, BillCodeBillVO billCodeBillVO)
			throws BillCodeException {
		IElemProcessor ElemProcessor = BillCodeEngineContext.getInstance()
				.getElemProcessor(vo.getElemType());
		if (ElemProcessor == null) {
			throw new BillCodeException("元素没有对应的处理器！");
		}
		return ElemProcessor.procElemInfo(vo, billCodeBillVO);
	}

	/**
	 * Orders ascending by element order; List.sort is stable, so equal orders keep their original
	 * relative position.
	 */
	private class MyComparator implements Comparator<BillCodeRuleAttrVO> {
		@Override
		public int compare(BillCodeRuleAttrVO vo1, BillCodeRuleAttrVO vo2) {
			int elemOrder1 = vo1.getElemOrder();
			int elemOrder2 = vo2.getElemOrder();
			return Integer.compare(elemOrder1, elemOrder2);
		}
	}
}
