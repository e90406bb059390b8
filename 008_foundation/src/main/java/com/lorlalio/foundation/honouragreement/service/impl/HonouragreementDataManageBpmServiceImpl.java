package com.lorlalio.foundation.honouragreement.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring registers this bean under the name given here instead of one derived from the class name.
 * Renaming the class leaves that name as it is, but editing the string changes it.
 */
@Service("honouragreementDataManage")
public class HonouragreementDataManageBpmServiceImpl implements ICommonBusinessService {

    /**
    * 在流程提交之前应处理的细节<br>
    * @param billId 单据id<br>
    * @param state 单据状态待提交-0,已保存-1,审批中-2,已完成-3<br>
    * @param billTypeCode 单据类型编码<br>
    * @return 
    * <pre>
    * {@code @code} response CommonResponse
    * 包括属性，结果状态：code
    *               返回信息：msg
    * 样例如下:
    * <code>CommonResponse response = new CommonResponse();
    * response.setCode("还未执行！");
    * response.setMsg("该流程未执行到业务处理状态！");
    * return response;</code>
    * </pre>
    */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No check runs before submission. Success comes back for any billId, state or
        // billTypeCode, including null ones.
        return CommonResponse.success();
    }

    /**
    * 在流程提交之后应处理的细节<br>
    * @param billId 单据id<br>
    * @param state 单据状态待提交-0,已保存-1,审批中-2,已完成-3<br>
    * @param billTypeCode 单据类型编码<br>
    * @return 
    * <pre>
    * {@code @code} response CommonResponse
    * 包括属性，结果状态：code
    *               返回信息：msg
    * 样例如下:
    * <code>CommonResponse response = new CommonResponse();
    * response.setCode("还未执行！");
    * response.setMsg("该流程未执行到业务处理状态！");
    * return response;</code>
    * </pre>
    */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing is done after submission, and the state value passed in is ignored.
        return CommonResponse.success();
    }

    /**
    * 在流程驳回起草人之前应处理的细节
    * @param billId 单据id<br>
    * @param state 单据状态待提交-0,已保存-1,审批中-2,已完成-3<br>
    * @param billTypeCode 单据类型编码<br>
    * @return 
    * <pre>
    * {@code @code} response CommonResponse
    * 包括属性，结果状态：code
    *               返回信息：msg
    * 样例如下:
    * <code>CommonResponse response = new CommonResponse();
    * response.setCode("还未执行！");
    * response.setMsg("该流程未执行到业务处理状态！");
    * return response;</code>
    * </pre>
    */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Success is always returned, so this hook never stops a return to the drafter.
        return CommonResponse.success();
    }

    /**
    * 在流程驳回起草人之后应处理的细节<br>
    * @param billId 单据id<br>
    * @param state 单据状态待提交-0,已保存-1,审批中-2,已完成-3<br>
    * @param billTypeCode 单据类型编码<br>
    * @return 
    * <pre>
    * {@code @code} response CommonResponse
    * 包括属性，结果状态：code
    *               返回信息：msg
    * 样例如下:
    * <code>CommonResponse response = new CommonResponse();
    * response.setCode("还未执行！");
    * response.setMsg("该流程未执行到业务处理状态！");
    * return response;</code>
    * </pre>
    */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Nothing is done after a return to the drafter, and the bill is neither read nor written
        // here.
        return CommonResponse.success();
    }

    /**
    * 在流程逐级审批驳回之前应处理的细节<br>
    * @param billId 单据id<br>
    * @param state 单据状态待提交-0,已保存-1,审批中-2,已完成-3<br>
    * @param billTypeCode 单据类型编码<br>
    * @param sign 驳回标识
    * @return 
    * <pre>
    * {@code @code} response CommonResponse
    * 包括属性，结果状态：code
    *               返回信息：msg
    * 样例如下:
    * <code>CommonResponse response = new CommonResponse();
    * response.setCode("还未执行！");
    * response.setMsg("该流程未执行到业务处理状态！");
    * return response;</code>
    * </pre>
    */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // The sign parameter is accepted but never read, so every rejection flag gets the same
        // success result.
        return CommonResponse.success();
    }

    /**
    * 在流程审核之前应处理的细节<br>
    * @param billId 单据id<br>
    * @param state 单据状态待提交-0,已保存-1,审批中-2,已完成-3<br>
    * @param billTypeCode 单据类型编码<br>
    * @return 
    * <pre>
    * {@code @code} response CommonResponse
    * 包括属性，结果状态：code
    *               返回信息：msg
    * 样例如下:
    * <code>CommonResponse response = new CommonResponse();
    * response.setCode("还未执行！");
    * response.setMsg("该流程未执行到业务处理状态！");
    * return response;</code>
    * </pre>
    */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Success comes back whatever the state is, including 3 (completed), so no state is
        // filtered out before approval.
        return CommonResponse.success();
    }

    /**
    * 在流程审核之后应处理的细节<br>
    * @param billId 单据id<br>
    * @param state 单据状态待提交-0,已保存-1,审批中-2,已完成-3<br>
    * @param billTypeCode 单据类型编码<br>
    * @return 
    * <pre>
    * {@code @code} response CommonResponse
    * 包括属性，结果状态：code
    *               返回信息：msg
    * 样例如下:
    * <code>CommonResponse response = new CommonResponse();
    * response.setCode("还未执行！");
    * response.setMsg("该流程未执行到业务处理状态！");
    * return response;</code>
    * </pre>
    */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing is done after approval, so any change made on approval must happen outside this
        // bean.
        return CommonResponse.success();
    }

    /**
    * 在流程弃审之前应处理的细节<br>
    * @param billId 单据id<br>
    * @param state 单据状态待提交-0,已保存-1,审批中-2,已完成-3<br>
    * @param billTypeCode 单据类型编码<br>
    * @return 
    * <pre>
    * {@code @code} response CommonResponse
    * 包括属性，结果状态：code
    *               返回信息：msg
    * 样例如下:
    * <code>CommonResponse response = new CommonResponse();
    * response.setCode("还未执行！");
    * response.setMsg("该流程未执行到业务处理状态！");
    * return response;</code>
    * </pre>
    */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // No check blocks withdrawing an approval. The call succeeds for any billTypeCode.
        return CommonResponse.success();
    }

    /**
    * 在流程弃审之后应处理的细节<br>
    * @param billId 单据id<br>
    * @param state 单据状态待提交-0,已保存-1,审批中-2,已完成-3<br>
    * @param billTypeCode 单据类型编码<br>
    * @return 
    * <pre>
    * {@code @code} response CommonResponse
    * 包括属性，结果状态：code
    *               返回信息：msg
    * 样例如下:
    * <code>CommonResponse response = new CommonResponse();
    * response.setCode("还未执行！");
    * response.setMsg("该流程未执行到业务处理状态！");
    * return response;</code>
    * </pre>
    */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing is undone after a withdrawal, because the approval hook above changed nothing.
        return CommonResponse.success();
    }
}
