package com.lorlalio.foundation.ai.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * @desc 知识库条目表的bpm接口实现
 */
@Service("knowledgeItem")
public class KnowledgeItemBpmServiceImpl implements ICommonBusinessService {

  /**
   * @desc 提交前的处理
   * @param billId
   * @param state
   * @param billTypeCode
   * @return
   */
  @Override
  public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
    // This class is registered as bean knowledgeItem, and this hook always returns success.
    // billId, state and billTypeCode are never read, so null or unknown values pass.
    return CommonResponse.success();
  }

  /**
   * @desc 提交后的处理
   * @param billId
   * @param state
   * @param billTypeCode
   * @return
   */
  @Override
  public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
    // Always success. Nothing about the item changes after submit.
    return CommonResponse.success();
  }

  /**
   * @desc 撤回前的处理
   * @param billId
   * @param state
   * @param billTypeCode
   * @return
   */
  @Override
  public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
    // Always success, so this hook never refuses a withdrawal.
    return CommonResponse.success();
  }

  /**
   * @desc 撤回后的处理
   * @param billId
   * @param state
   * @param billTypeCode
   * @return
   */
  @Override
  public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
    // Always success. No item state is touched after withdrawal.
    return CommonResponse.success();
  }

  /**
   * @desc 流程中回退前的处理
   * @param billId
   * @param state
   * @param billTypeCode
   * @param sign
   * @return
   */
  @Override
  public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
    // Always success. The sign argument is ignored along with the rest.
    return CommonResponse.success();
  }

  /**
   * @desc 流程中回退后的处理
   * @param billId
   * @param state
   * @param billTypeCode
   * @param taskId
   * @param isEnd
   * @param sign
   * @param other
   * @return
   */
  @Override
  public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
    // Always success. taskId, isEnd, sign and the other map are never read, so null or empty
    // values pass.
    return CommonResponse.success();
  }

  /**
   * @desc 流程审批前的处理
   * @param billId
   * @param state
   * @param billTypeCode
   * @return
   */
  @Override
  public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
    // Always success, so this hook never refuses an approval.
    return CommonResponse.success();
  }

  /**
   * @desc 流程审批后的处理
   * @param billId
   * @param state
   * @param billTypeCode
   * @return
   */
  @Override
  public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
    // Always success. No follow-up work runs after approval.
    return CommonResponse.success();
  }

  /**
   * @desc 流程作废前的处理
   * @param billId
   * @param state
   * @param billTypeCode
   * @return
   */
  @Override
  public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
    // Always success, so this hook never refuses voiding.
    return CommonResponse.success();
  }

  /**
   * @desc 流程作废后的处理
   * @param billId
   * @param state
   * @param billTypeCode
   * @return
   */
  @Override
  public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
    // Always success. Nothing is cleaned up after voiding.
    return CommonResponse.success();
  }

}
