/*
 * Provides the ten ICommonBusinessService callbacks for the Spring bean named
 * supplierTypeChangeExpert. They come as before and after pairs for SubmitProcessor, HasBpmBack,
 * InApprovalBack, ApprovalProcessor and AbstainingProcessor. Each one returns
 * CommonResponse.success() without using its parameters or any field. No state is shared and no
 * call order is required.
 */
package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 类型变更专家意见服务实现类
 * @ClassName: SupplierTypeChangeExpertBpmServiceImpl
 *
 */
@Service("supplierTypeChangeExpert")
public class SupplierTypeChangeExpertBpmServiceImpl implements ICommonBusinessService{

    /**
     * Returns success whatever billId, state and billTypeCode hold, so it never blocks the step
     * that calls it.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    /**
     * sign is accepted but unused, so every value gives the same success response.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {

        return CommonResponse.success();
    }

    /**
     * The seven inputs, including the isEnd flag and the other map, have no effect on the result,
     * which is success even when all are null.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    /**
     * Ends the set of hooks with the same unconditional success, touching no data.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }
}
