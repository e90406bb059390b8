/*
 * Implements the workflow hooks of ICommonBusinessService, and every hook returns
 * CommonResponse.success() without reading billId, state, billTypeCode or sign. Submit, both kinds
 * of send-back, approval and abstain therefore pass through with no extra checks or side effects.
 * Business rules for any of those stages would go in the matching before or after method.
 */
package com.lorlalio.foundation.bulidMaterialMdm.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name materialUserTransfer. Anything that resolves this handler by name
 * depends on that exact string.
 */
@Service("materialUserTransfer")
public class MaterialUserTransferBpmServiceImpl implements ICommonBusinessService {

    /**
     * 单据提交前置操作
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 单据提交后置操作
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 单据驳回到发起人前置操作
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Gives the same success result as the submit hooks, so the send-back-to-initiator path is
        // never stopped here.
        return CommonResponse.success();
    }

    /**
     * 单据驳回到发起人后置操作
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 单据驳回到上一节点前置操作
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // Unlike the other hooks this one also receives sign, which it ignores as well.
        return CommonResponse.success();
    }

    /**
     * 单据审批通过前置操作
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 单据审批通过后置操作
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃权通过前置操作
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 弃权通过后置操作
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
