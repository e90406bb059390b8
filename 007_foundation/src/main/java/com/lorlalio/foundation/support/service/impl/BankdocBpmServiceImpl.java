/*
 * Bill-state workflow hooks for bank documents, registered as the Spring bean named bankdoc. Every
 * hook ignores its arguments and returns CommonResponse.success(). A caller that invokes them
 * around submit, back, approval and abstaining steps is therefore never stopped or altered by this
 * class.
 */
package com.lorlalio.foundation.support.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * This class and the detail handler both implement ICommonBusinessService, so the bean name is
 * what tells them apart when a bean is chosen by name.
 */
@Service("bankdoc")
public class BankdocBpmServiceImpl implements ICommonBusinessService {

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String busiBillTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String busiBillTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String busiBillTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String busiBillTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * The back reason is accepted but neither recorded nor checked.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String busiBillTypeCode,
			String backReason) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String busiBillTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String busiBillTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * The abstaining pair behaves like the approval pair and returns success without reading the
	 * bill.
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String busiBillTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String busiBillTypeCode) {
		return CommonResponse.success();
	}
}
