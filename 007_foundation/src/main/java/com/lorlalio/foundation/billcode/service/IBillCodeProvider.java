/*
 * Contract for building bill codes for a tenant from a rule, a bill and element info, either one
 * code or a batch of num codes, with failures raised as BillCodeException.
 */
package com.lorlalio.foundation.billcode.service;

import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.billcode.elemproc.result.BillCodeElemInfo;
import com.lorlalio.foundation.billcode.model.BillCodeBillVO;
import com.lorlalio.foundation.support.vo.BillCodeRuleVO;

public interface IBillCodeProvider{
	
	public String getBillCode(BillCodeRuleVO ruleVO, BillCodeBillVO billvo, BillCodeElemInfo elemInfo, Object extparam,Long tenantId) throws BillCodeException ;

	public String[] getBillCode(BillCodeRuleVO ruleVO, BillCodeBillVO billvo, BillCodeElemInfo elemInfo, Object randomCodeParam,int num,Long tenantId) throws BillCodeException ;
}
