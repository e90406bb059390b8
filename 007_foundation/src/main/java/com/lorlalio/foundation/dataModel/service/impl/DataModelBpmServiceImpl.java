/*
 * Approval-flow hooks for data model headers, registered under the bean name dataModel. All nine
 * ICommonBusinessService callbacks disregard billId, state, stateDes and any remark and return
 * CommonResponse.success(), so no stage of submit, rollback, approval or abstain does anything in
 * this bean.
 */
package com.lorlalio.foundation.dataModel.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Bean name dataModel identifies these hooks; the method bodies match the other hook classes in
 * this package.
 */
@Service("dataModel")
public class DataModelBpmServiceImpl implements ICommonBusinessService {


    /**
     * Before and after submit both succeed without looking at the bill or its state.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String stateDes) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String stateDes) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String stateDes) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String stateDes) {
        return CommonResponse.success();
    }

    /**
     * Unlike the other hooks it also receives a remark, and this class has no matching after
     * method for it.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String stateDes, String remark) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String stateDes) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String stateDes) {
        return CommonResponse.success();
    }

    /**
     * The abstain pair likewise returns success with its arguments unused.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String stateDes) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String stateDes) {
        return CommonResponse.success();
    }
}
