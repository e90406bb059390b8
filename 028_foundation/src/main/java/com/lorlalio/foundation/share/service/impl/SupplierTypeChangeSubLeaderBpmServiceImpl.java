/*
 * Fills in all ten ICommonBusinessService methods for the Spring bean named
 * supplierTypeChangeSubLeader. Each pair covers the before and after sides of SubmitProcessor,
 * HasBpmBack, InApprovalBack, ApprovalProcessor and AbstainingProcessor. Each method hands back
 * CommonResponse.success() directly. None of them reads its arguments or keeps any state, so
 * results never depend on earlier calls.
 */
package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 类型变更主管分管领导意见服务实现类
 * @ClassName: SupplierTypeChangeSubLeaderBpmServiceImpl
 *
 */
@Service("supplierTypeChangeSubLeader")
public class SupplierTypeChangeSubLeaderBpmServiceImpl implements ICommonBusinessService{

    /**
     * Success comes back without looking up the bill, so even an unknown or null billId passes.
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
     * The sign value plays no part in the outcome, and null is handled like any other string.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {

        return CommonResponse.success();
    }

    /**
     * None of taskId, isEnd, sign or the other map is read, so the result stays success whether or
     * not isEnd is true.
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
     * As with each hook above, nothing is changed or checked before success is returned.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }
}
