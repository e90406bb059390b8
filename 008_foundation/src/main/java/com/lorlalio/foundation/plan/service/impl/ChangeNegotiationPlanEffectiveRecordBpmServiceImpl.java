/*
 * Handles workflow events for a plan-change bill. Only the after-approval hook does any work;
 * every other hook just returns success. On approval it snapshots the current plan and its
 * contract rows into a new, numbered history record and copies the plan's attachments to that
 * record. It then rebuilds the plan from the change bill, merging in the contract rows, saves it,
 * and copies the change bill's attachments onto the plan. The snapshot must come first because the
 * plan is overwritten afterwards.
 */
package com.lorlalio.foundation.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanEffectiveRecordService;
import com.lorlalio.foundation.plan.service.INegotiationPlanEffectiveRecordService;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanEffectiveRecordService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("changeNegotiationPlanEffectiveRecord")
public class ChangeNegotiationPlanEffectiveRecordBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * These source-type and bill-type pairs tell the attachment service which bill's files to
     * copy. The plan, the change bill and the history record each have their own pair.
     */
    private static final String EFFECTIVERECORD_SOURCETYPE = "zjkj-effectiveRecord";
    private static final String EFFECTIVERECORD_CHANGE_SOURCETYPE = "zjkj-effectiveRecordChange";
    private static final String EFFECTIVERECORD_RECORD_SOURCETYPE = "zjkj-effectiveRecordRecord";
    private static final String EFFECTIVERECORD_BILLTYPE = "BT211228000000003";
    private static final String EFFECTIVERECORD_CHANGE_BILLTYPE = "EJCBT202410000005";
    private static final String EFFECTIVERECORD_RECORD_BILLTYPE = "EJCBT202410000006";
    @Autowired
    private INegotiationPlanEffectiveRecordService effectiveService;
    @Autowired
    private IChangeNegotiationPlanEffectiveRecordService changeEffectiveService;
    @Autowired
    private IRecordNegotiationPlanEffectiveRecordService recordEffectiveService;
    @Autowired
    private IAttachmentApi attachmentApi;
    /**
     * Submit makes no checks or changes. Like every hook except afterApprovalProcessor, it just
     * reports success.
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

    /**
     * Nulls the create/update times, the create/update users and the tenant on a mapped copy, so
     * history entities do not inherit the audit values and tenant of the rows they were mapped
     * from.
     */
    public void clearBaseData(BaseEntity entity){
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
        // billId is the change bill's id. Its effectiveRecordId leads to the plan that this
        // approval rewrites.
        ChangeNegotiationPlanEffectiveRecordEntity changeEntity = changeEffectiveService.selectById(billId);
        NegotiationPlanEffectiveRecordEntity effectiveEntity = effectiveService.selectById(changeEntity.getEffectiveRecordId());
        QueryWrapper<RecordNegotiationPlanEffectiveRecordEntity> recordWrapper = new QueryWrapper<>();
        recordWrapper.eq("effective_record_id", effectiveEntity.getId());
        recordWrapper.eq("dr",0);
        // Counts this plan's existing history records that have dr of 0, so the new snapshot can
        // be numbered.
        Integer count = recordEffectiveService.count(recordWrapper);
        RecordNegotiationPlanEffectiveRecordEntity recordEntity = BeanMapper.map(effectiveEntity,RecordNegotiationPlanEffectiveRecordEntity.class);
        // The history id is generated before saving because the copied contract rows and the
        // attachment copy both need it before the record is written.
        Long recordId = IdWorker.getId();
        clearBaseData(recordEntity);
        recordEntity.setEffectiveRecordId(effectiveEntity.getId());
        // The version code is the plan's bill code plus one more than the count. For example, bill
        // code PL-A with two earlier records gives PL-A-3, and a first approval gives PL-A-1.
        recordEntity.setBillCodeVersion( effectiveEntity.getBillCode()+"-"+(count+1));
        recordEntity.setId(recordId);
        recordEntity.setBillCode(effectiveEntity.getBillCode());
        // Change reason and effect date come from the change bill. Every other mapped field keeps
        // the plan's pre-change value.
        recordEntity.setChangeReason(changeEntity.getChangeReason());
        recordEntity.setEffectDate(changeEntity.getEffectDate());
        List<NegotiationPlanEffectiveRecordContractEntity> contractList = effectiveEntity.getNegotiationPlanEffectiveRecordContractList();

        // Each old contract row is copied into a history row linked by recordId, and the original
        // object is marked with row state del. Those same marked objects may be appended to the
        // plan's new contract list below, so the final save can receive them carrying that marker.
        if(contractList !=null && contractList.size()>0){
            List<RecordNegotiationPlanEffectiveRecordContractEntity> recordContractList =new ArrayList<>();
            for(NegotiationPlanEffectiveRecordContractEntity entity:contractList){
                RecordNegotiationPlanEffectiveRecordContractEntity reEntity  = BeanMapper.map(entity,RecordNegotiationPlanEffectiveRecordContractEntity.class);
                clearBaseData(reEntity);
                reEntity.setRecordId(recordId);
                recordContractList.add(reEntity);
                entity.setRowState("del");
            }
            recordEntity.setRecordNegotiationPlanEffectiveRecordContractList(recordContractList);
        }
        //附件复制
        attachmentApi.copyFilesFromSourceBillToTargetBill(effectiveEntity.getId().toString(), EFFECTIVERECORD_BILLTYPE,
                EFFECTIVERECORD_SOURCETYPE, recordId.toString(), EFFECTIVERECORD_RECORD_BILLTYPE, EFFECTIVERECORD_RECORD_SOURCETYPE);
        // The plan's attachments were copied to the new record id just above, while the plan still
        // held its pre-change files.
        recordEffectiveService.saveOrUpdate(recordEntity,false);
        logger.info("---------生成策划立项信息完成--------");

        // The rebuilt plan starts as a mapping of the change bill. It then takes back the plan's
        // id, bill state, creation audit fields, tenant and version, so the saved entity carries
        // the plan's identity. Change state 3 with a null changeId unlinks it from this change.
        NegotiationPlanEffectiveRecordEntity newContractEntity = BeanMapper.map(changeEntity, NegotiationPlanEffectiveRecordEntity.class);
        newContractEntity.setChangeState("3");
        newContractEntity.setBillCode(changeEntity.getBillCode());
        newContractEntity.setChangeId(null);
        newContractEntity.setBillState(effectiveEntity.getBillState());
        newContractEntity.setId(effectiveEntity.getId());
        newContractEntity.setCreateTime(effectiveEntity.getCreateTime());
        newContractEntity.setCreateUserCode(effectiveEntity.getCreateUserCode());
        newContractEntity.setTenantId(effectiveEntity.getTenantId());
        newContractEntity.setVersion(effectiveEntity.getVersion());
        List<ChangeNegotiationPlanEffectiveRecordContractEntity> changeContractList = changeEntity.getChangeNegotiationPlanEffectiveRecordContractList();
        // A contract list is attached only when the change bill has contract rows. The mapped
        // change rows come first, followed by the old rows marked del above. With no change rows,
        // the plan is saved without a contract list.
        if(changeContractList!=null && changeContractList.size() >0){
            List<NegotiationPlanEffectiveRecordContractEntity> newContractList = BeanMapper.mapList(changeContractList, NegotiationPlanEffectiveRecordContractEntity.class);
            if(contractList != null){
                newContractList.addAll(contractList);
            }
            newContractEntity.setNegotiationPlanEffectiveRecordContractList(newContractList);
        }
        effectiveService.saveOrUpdate(newContractEntity,false);
        // Runs after the plan is saved and copies the change bill's attachments onto the plan id,
        // using the plan's bill and source types.
        attachmentApi.copyFilesFromSourceBillToTargetBill(changeEntity.getId().toString(), EFFECTIVERECORD_CHANGE_BILLTYPE,
                EFFECTIVERECORD_CHANGE_SOURCETYPE, effectiveEntity.getId().toString(), EFFECTIVERECORD_BILLTYPE, EFFECTIVERECORD_SOURCETYPE);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
