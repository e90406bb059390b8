/*
 * Workflow hooks for sub leader unbind bills, registered as the Spring bean "subLeaderUnbind".
 * Every hook answers success without side effects except afterApprovalProcessor. That hook reads
 * the approved bill through ISubLeaderUnbindService and writes the unbind onto the matching row of
 * the sub leaders table through ISubleadersService.
 */
package com.lorlalio.foundation.share.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.foundation.share.bean.SubLeaderUnbindEntity;
import com.lorlalio.foundation.share.bean.SubleadersEntity;
import com.lorlalio.foundation.share.service.ISubLeaderUnbindService;
import com.lorlalio.foundation.share.service.ISubleadersService;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("subLeaderUnbind")
public class SubLeaderUnbindBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISubLeaderUnbindService service;

    @Autowired
    private ISupplierService supplierService;

    @Autowired
    private ISubleadersService subleadersService;

    /**
     * The hooks before approval do nothing, so submitting, returning and approving proceed
     * unchanged for this bill type.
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

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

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
        // The bill must exist: a null from selectById makes the getSubLeaderId call below throw a
        // NullPointerException, so the hook never reaches its success response.
        SubLeaderUnbindEntity entity = service.selectById(billId);
        logger.info("获取信息---" + JSONObject.toJSONString(entity));
        // Marks the sub leader named by the bill as unbound with bind_state 0 and stamps the
        // unbind date chosen on the bill rather than the current time. If no row has that id,
        // nothing changes; the update result is ignored, so success is still returned.
        subleadersService.update(new UpdateWrapper<SubleadersEntity>().eq("id", entity.getSubLeaderId()).set("unbind_date", entity.getUnbindDate()).set("bind_state", 0));
        return CommonResponse.success();
    }

    /**
     * The withdrawal hooks accept without acting, so nothing written at approval is undone here.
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
