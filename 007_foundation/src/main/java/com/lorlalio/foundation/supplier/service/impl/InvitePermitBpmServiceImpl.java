/*
 * Plugs the InvitePermit bill type into the shared approval-callback contract as a Spring bean
 * named "invitePermit". Each hook, before and after submit, withdrawal, in-approval rollback,
 * final approval and abstaining, returns a plain success response. None of them reads its
 * arguments, touches state or calls anything else.
 */
package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * @Description 类描述：InvitePermit 流程回调实现接口
 * @ClassName InvitePermitBpmServiceImpl
 */
@Service("invitePermit")
public class InvitePermitBpmServiceImpl implements ICommonBusinessService {

    /**
     * Returns success without checking billId, state or billTypeCode, so nothing is blocked at
     * this hook.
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
     * The sign argument is accepted but not read, so its value has no effect on the result.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {

        return CommonResponse.success();
    }
    /**
     * taskId, isEnd and the other map are ignored; the result is success whether or not the flow
     * has ended.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign,Map<String, Object> other) {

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
    /**
     * Like every other hook here, the abstaining pre-check never rejects a bill.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

}
