/*
 * Workflow callback for project plan change bills, registered as the Spring bean
 * "changePlanProject". Every hook returns success without doing anything, except
 * afterApprovalProcessor. That hook loads the change bill by billId and the plan it points to. It
 * saves a snapshot of that plan to the history table, then writes the change bill's contents over
 * the plan under the plan's own id. The snapshot must be saved first, because after the overwrite
 * the old values are gone.
 */
package com.lorlalio.foundation.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.plan.bean.ChangePlanProjectDetailEntity;
import com.lorlalio.foundation.plan.bean.ChangePlanProjectEntity;
import com.lorlalio.foundation.plan.bean.PlanProjectDetailEntity;
import com.lorlalio.foundation.plan.bean.PlanProjectEntity;
import com.lorlalio.foundation.plan.bean.RecordPlanProjectEntity;
import com.lorlalio.foundation.plan.service.IChangePlanProjectService;
import com.lorlalio.foundation.plan.service.IPlanProjectService;
import com.lorlalio.foundation.plan.service.IRecordPlanProjectService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目策划变更单的审批回调，与谈判策划、创效记录变更单的回调做法相同：只有审批后有动作，
 * 先把当前项目策划存为历史版本，再用变更单覆盖项目策划（明细整体换成变更单的明细）
 */
@Service("changePlanProject")
public class ChangePlanProjectBpmServiceImpl implements ICommonBusinessService {

    /**
     * Only used to log that the history snapshot has been written.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPlanProjectService planProjectService;

    @Autowired
    private IChangePlanProjectService changePlanProjectService;

    @Autowired
    private IRecordPlanProjectService recordPlanProjectService;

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

    /**
     * 复制出的行不带原行的创建、修改信息和租户
     */
    public void clearBaseData(BaseEntity entity) {
        // Nulls the creation, update and tenant fields copied from the plan, so the history row
        // does not carry the plan's stamps into the save.
        entity.setCreateTime(null);
        entity.setCreateUserCode(null);
        entity.setTenantId(null);
        entity.setUpdateTime(null);
        entity.setUpdateUserCode(null);
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // An unknown billId gives a null bill here, and the next line then throws
        // NullPointerException.
        ChangePlanProjectEntity changeEntity = changePlanProjectService.selectById(billId);
        PlanProjectEntity effectiveEntity = planProjectService.selectById(changeEntity.getPlanId());
        QueryWrapper<RecordPlanProjectEntity> recordWrapper = new QueryWrapper<>();
        recordWrapper.eq("plan_id", effectiveEntity.getId());
        // Only rows whose dr column is 0 are counted.
        recordWrapper.eq("dr", 0);
        // The count numbers the new snapshot: two earlier rows give count 2 and suffix 3.
        Integer count = recordPlanProjectService.count(recordWrapper);
        //将当前生效数据保存为历史记录，版本号为单据编码-序号
        RecordPlanProjectEntity recordEntity = BeanMapper.map(effectiveEntity, RecordPlanProjectEntity.class);
        clearBaseData(recordEntity);
        recordEntity.setPlanId(effectiveEntity.getId());
        // A null billCode turns into the text "null", for example "null-3".
        recordEntity.setBillCodeVersion(effectiveEntity.getBillCode() + "-" + (count + 1));
        // A fresh id replaces any id mapped from the plan, so saving the snapshot cannot land on
        // the plan's own key.
        recordEntity.setId(IdWorker.getId());
        recordEntity.setBillCode(effectiveEntity.getBillCode());
        recordEntity.setChangeReason(changeEntity.getChangeReason());
        recordEntity.setEffectDate(changeEntity.getEffectDate());
        recordPlanProjectService.saveOrUpdate(recordEntity, false);
        logger.info("---------生成项目策划历史版本完成--------");

        //替换新数据：沿用原始数据的主键、单据状态、创建信息、租户和版本号
        PlanProjectEntity newEntity = BeanMapper.map(changeEntity, PlanProjectEntity.class);
        newEntity.setChangeState("3");
        newEntity.setBillCode(changeEntity.getBillCode());
        newEntity.setChangeId(null);
        newEntity.setBillState(effectiveEntity.getBillState());
        // Keeping the plan's id makes this save target the existing plan row rather than a new
        // one.
        newEntity.setId(effectiveEntity.getId());
        // Creation info, tenant and version come from the plan, so the overwrite does not take the
        // change bill's values for them.
        newEntity.setCreateTime(effectiveEntity.getCreateTime());
        newEntity.setCreateUserCode(effectiveEntity.getCreateUserCode());
        newEntity.setTenantId(effectiveEntity.getTenantId());
        newEntity.setVersion(effectiveEntity.getVersion());
        // With no details on the change bill the block below is skipped, so the current details
        // are not flagged or replaced here.
        List<ChangePlanProjectDetailEntity> changeDetailList = changeEntity.getChangePlanProjectDetailList();
        // 变更单有明细时，原明细标为删除，换成变更单的明细
        if (changeDetailList != null && changeDetailList.size() > 0) {
            List<PlanProjectDetailEntity> newDetailList = BeanMapper.mapList(changeDetailList, PlanProjectDetailEntity.class);
            List<PlanProjectDetailEntity> detailList = effectiveEntity.getPlanProjectDetailList();
            if (detailList != null) {
                for (PlanProjectDetailEntity detail : detailList) {
                    // Example: 3 change details and 2 current details give a list of 5 with the 2
                    // old ones flagged "del", all saved together with the plan.
                    detail.setRowState("del");
                }
                newDetailList.addAll(detailList);
            }
            newEntity.setPlanProjectDetailList(newDetailList);
        }
        // Any exception from the saves propagates to the caller; success is returned only when
        // both saves finish.
        planProjectService.saveOrUpdate(newEntity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Abstaining triggers no change to the plan or its history.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
