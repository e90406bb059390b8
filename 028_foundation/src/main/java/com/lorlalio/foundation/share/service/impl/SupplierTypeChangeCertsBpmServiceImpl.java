/*
 * Implements the ten ICommonBusinessService hooks for the Spring bean named
 * supplierTypeChangeCerts: before and after forms of SubmitProcessor, HasBpmBack, InApprovalBack,
 * ApprovalProcessor and AbstainingProcessor. Every hook ignores its arguments, reads and writes no
 * state and returns CommonResponse.success(). The class therefore keeps nothing between calls, and
 * its methods may be called in any order.
 */
package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 类型变更审批结果证书服务实现类
 * @ClassName: SupplierTypeChangeCertsBpmServiceImpl
 *
 */
@Service("supplierTypeChangeCerts")
public class SupplierTypeChangeCertsBpmServiceImpl implements ICommonBusinessService{

    /**
     * No check is made on the bill here: a null billId, state or billTypeCode still yields the
     * success response.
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
     * The extra sign argument is never inspected, so any value, null included, leads to the same
     * success result.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {

        return CommonResponse.success();
    }

    /**
     * taskId, isEnd, sign and the other map go unread, so an empty or null map is handled the same
     * as a full one.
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
     * Like every other hook in the class, it has no side effect, so calling it twice or not at all
     * leaves nothing changed.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }
}
