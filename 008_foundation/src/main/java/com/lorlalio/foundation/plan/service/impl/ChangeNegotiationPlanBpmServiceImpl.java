/*
 * Applies an approved change bill to its negotiation plan and keeps a versioned history of what it
 * replaced. Every bill-state hook returns a bare success response except afterApprovalProcessor,
 * which does all the work. That method reads the change bill and its eight extension rows by the
 * bill id, and reads the effective plan and its eight extension rows by the change bill's
 * negotiationPlanId. It first saves a copy of the effective data as a new history record with its
 * attachments, then overwrites the effective plan with the change data, keeping the plan's keys,
 * creation fields, tenant and version. clearBaseData is the shared helper that blanks the audit
 * fields on each history row before it is saved.
 */
package com.lorlalio.foundation.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanEntity;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend1Entity;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend2Entity;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend3Entity;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend4Entity;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend5Entity;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend6Entity;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend7Entity;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanExtend8Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanEntity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend1Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend2Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend3Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend4Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend5Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend6Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend7Entity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanExtend8Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEntity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend1Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend2Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend3Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend4Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend5Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend6Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend7Entity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanExtend8Entity;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend1Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend2Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend3Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend4Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend5Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend6Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend7Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend8Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanService;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend1Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend2Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend3Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend4Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend5Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend6Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend7Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanExtend8Service;
import com.lorlalio.foundation.plan.service.INegotiationPlanService;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend1Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend2Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend3Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend4Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend5Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend6Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend7Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanExtend8Service;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.support.idworker.util.IdWorker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean named changeNegotiationPlan; renaming the bean changes the name
 * under which this ICommonBusinessService implementation can be looked up.
 */
@Service("changeNegotiationPlan")
public class ChangeNegotiationPlanBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only for the single info line once the history record has been written.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Source-type strings, each paired with one of the bill-type codes below. Together a pair
     * identifies one of the three bills (effective plan, change bill, history record) when
     * attachments are copied between them.
     */
    private final static String NEGOTIATIONPLAN_SOURCETYPE = "zjkj-negotiationPlan";
    private final static String NEGOTIATIONPLAN_CHANGE_SOURCETYPE = "zjkj-negotiationPlanChange";
    private final static String NEGOTIATIONPLAN_RECORD_SOURCETYPE= "zjkj-negotiationPlanRecord";
    /**
     * Bill-type codes passed unchanged to the two attachment copies in afterApprovalProcessor,
     * next to the matching source type above.
     */
    private final static String NEGOTIATIONPLAN_BILLTYPE = "BT211228000000002";
    private final static String NEGOTIATIONPLAN_CHANGE_BILLTYPE = "EJCBT202412000001";
    private final static String NEGOTIATIONPLAN_RECORD_BILLTYPE = "EJCBT202412000002";


    /**
     * Services for the effective plan header and its eight extension tables. Each extension row is
     * read with the plan header's own id, so all nine rows of one plan share a single key.
     */
    @Autowired
    private INegotiationPlanService negotiationPlanService;
    @Autowired
    private INegotiationPlanExtend1Service extend1Service;
    @Autowired
    private INegotiationPlanExtend2Service extend2Service;
    @Autowired
    private INegotiationPlanExtend3Service extend3Service;
    @Autowired
    private INegotiationPlanExtend4Service extend4Service;
    @Autowired
    private INegotiationPlanExtend5Service extend5Service;
    @Autowired
    private INegotiationPlanExtend6Service extend6Service;
    @Autowired
    private INegotiationPlanExtend7Service extend7Service;
    @Autowired
    private INegotiationPlanExtend8Service extend8Service;
    /**
     * Services for the change bill header and its eight extension tables. These extension rows are
     * read by the change bill id, so they share the change header's key in the same way.
     */
    @Autowired
    private IChangeNegotiationPlanService changeNegotiationPlanService;
    @Autowired
    private IChangeNegotiationPlanExtend1Service changeExtend1Service;
    @Autowired
    private IChangeNegotiationPlanExtend2Service changeExtend2Service;
    @Autowired
    private IChangeNegotiationPlanExtend3Service changeExtend3Service;
    @Autowired
    private IChangeNegotiationPlanExtend4Service changeExtend4Service;
    @Autowired
    private IChangeNegotiationPlanExtend5Service changeExtend5Service;
    @Autowired
    private IChangeNegotiationPlanExtend6Service changeExtend6Service;
    @Autowired
    private IChangeNegotiationPlanExtend7Service changeExtend7Service;
    @Autowired
    private IChangeNegotiationPlanExtend8Service changeExtend8Service;
    /**
     * Services for the history tables. afterApprovalProcessor writes one header and eight
     * extension rows here on each approval, and all nine share one newly generated id.
     */
    @Autowired
    private IRecordNegotiationPlanService recordNegotiationPlanService;
    @Autowired
    private IRecordNegotiationPlanExtend1Service recordExtend1Service;
    @Autowired
    private IRecordNegotiationPlanExtend2Service recordExtend2Service;
    @Autowired
    private IRecordNegotiationPlanExtend3Service recordExtend3Service;
    @Autowired
    private IRecordNegotiationPlanExtend4Service recordExtend4Service;
    @Autowired
    private IRecordNegotiationPlanExtend5Service recordExtend5Service;
    @Autowired
    private IRecordNegotiationPlanExtend6Service recordExtend6Service;
    @Autowired
    private IRecordNegotiationPlanExtend7Service recordExtend7Service;
    @Autowired
    private IRecordNegotiationPlanExtend8Service recordExtend8Service;

    /**
     * Copies attachments between bills. It is called twice per approval: once from the effective
     * plan to the new record, then once from the change bill to the effective plan.
     */
    @Autowired
    private IAttachmentApi attachmentApi;


    /**
     * Runs no pre-submit checks; it returns success without reading the bill.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /** 提交后 */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Does nothing after submission; the change bill's data is only applied once approval
        // completes.
        return CommonResponse.success();
    }

    /** 生效撤回前 */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // No work is done before an effective bill is withdrawn.
        return CommonResponse.success();
    }

    /** 生效撤回后 */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // No work is done after an effective bill is withdrawn, so the history record and the
        // overwritten plan data are not rolled back here.
        return CommonResponse.success();
    }

    /** 审批撤回前 */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // Ignores sign and the other arguments and returns success.
        return CommonResponse.success();
    }

    /**
     * Blanks the creation time and user, the update time and user, and the tenant on an entity
     * that was mapped from a stored row, so the saved copy does not carry the source row's values.
     * It leaves the id and version alone, so each caller sets the id itself.
     */
    public void clearBaseData(BaseEntity projectInfoEntity){
        projectInfoEntity.setCreateTime(null);
        projectInfoEntity.setCreateUserCode(null);
        projectInfoEntity.setTenantId(null);
        projectInfoEntity.setUpdateTime(null);
        projectInfoEntity.setUpdateUserCode(null);
    }

    /** 审批前 */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // No checks run before approval.
        return CommonResponse.success();
    }

    /** 审批后 */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Expects the change bill, the effective plan and all eight extension rows of each to
        // exist, because the code below dereferences every loaded entity without checking it. The
        // change extension rows are fetched with billId because they share the change header's
        // key.
        ChangeNegotiationPlanEntity changeEntity = changeNegotiationPlanService.selectById(billId);
        ChangeNegotiationPlanExtend1Entity changeExtend1Data = changeExtend1Service.getById(billId);
        ChangeNegotiationPlanExtend2Entity changeExtend2Data = changeExtend2Service.getById(billId);
        ChangeNegotiationPlanExtend3Entity changeExtend3Data = changeExtend3Service.getById(billId);
        ChangeNegotiationPlanExtend4Entity changeExtend4Data = changeExtend4Service.getById(billId);
        ChangeNegotiationPlanExtend5Entity changeExtend5Data = changeExtend5Service.getById(billId);
        ChangeNegotiationPlanExtend6Entity changeExtend6Data = changeExtend6Service.getById(billId);
        ChangeNegotiationPlanExtend7Entity changeExtend7Data = changeExtend7Service.getById(billId);
        ChangeNegotiationPlanExtend8Entity changeExtend8Data = changeExtend8Service.getById(billId);
        // Looks up the effective plan through the change bill's negotiationPlanId. Its extension
        // rows are fetched with that same id.
        NegotiationPlanEntity effectiveEntity = negotiationPlanService.selectById(changeEntity.getNegotiationPlanId());
        NegotiationPlanExtend1Entity extend1Data = extend1Service.getById(changeEntity.getNegotiationPlanId());
        NegotiationPlanExtend2Entity extend2Data = extend2Service.getById(changeEntity.getNegotiationPlanId());
        NegotiationPlanExtend3Entity extend3Data = extend3Service.getById(changeEntity.getNegotiationPlanId());
        NegotiationPlanExtend4Entity extend4Data = extend4Service.getById(changeEntity.getNegotiationPlanId());
        NegotiationPlanExtend5Entity extend5Data = extend5Service.getById(changeEntity.getNegotiationPlanId());
        NegotiationPlanExtend6Entity extend6Data = extend6Service.getById(changeEntity.getNegotiationPlanId());
        NegotiationPlanExtend7Entity extend7Data = extend7Service.getById(changeEntity.getNegotiationPlanId());
        NegotiationPlanExtend8Entity extend8Data = extend8Service.getById(changeEntity.getNegotiationPlanId());
            // Counts this plan's existing history rows whose dr column equals 0. The count is used
            // only to number the version of the record built below.
            QueryWrapper<RecordNegotiationPlanEntity> recordWrapper = new QueryWrapper<>();
            recordWrapper.eq("negotiation_plan_id",effectiveEntity.getId());
            recordWrapper.eq("dr",0);
            // count is an Integer and is unboxed in count + 1 below.
            Integer count = recordNegotiationPlanService.count(recordWrapper);
//将当前生效数据保存为历史记录
        RecordNegotiationPlanEntity recordEntity = BeanMapper.map(effectiveEntity, RecordNegotiationPlanEntity.class);
        // A single generated id becomes the key of the record header and of all eight record
        // extension rows. It is also written into each extension's recordId, and that shared key
        // is what ties the nine rows together.
        Long recordId = IdWorker.getId();
        // Clearing the audit fields here means the new history row does not keep the effective
        // plan's creation or update data.
        clearBaseData(recordEntity);
        recordEntity.setNegotiationPlanId(effectiveEntity.getId());
        // Version suffix equals the number of counted records plus one. For example, a plan with
        // bill code NP01 and two counted records gets billCodeVersion NP01-3.
        recordEntity.setBillCodeVersion(effectiveEntity.getBillCode() + "-" + (count + 1));
        recordEntity.setId(recordId);
        recordEntity.setBillCode(effectiveEntity.getBillCode());
        // The change reason and effect date come from the change bill, not from the plan being
        // archived, so the record carries the change that replaced this data.
        recordEntity.setChangeReason(changeEntity.getChangeReason());
        recordEntity.setEffectDate(changeEntity.getEffectDate());
        // Each effective extension row is mapped to its record type and cleared the same way, then
        // keyed by recordId in both id and recordId. The same four steps repeat for extensions 1
        // to 8.
        RecordNegotiationPlanExtend1Entity record1Entity = BeanMapper.map(extend1Data, RecordNegotiationPlanExtend1Entity.class);
        clearBaseData(record1Entity);
        record1Entity.setId(recordId);
        record1Entity.setRecordId(recordId);

        RecordNegotiationPlanExtend2Entity record2Entity = BeanMapper.map(extend2Data, RecordNegotiationPlanExtend2Entity.class);
        clearBaseData(record2Entity);
        record2Entity.setId(recordId);
        record2Entity.setRecordId(recordId);

        RecordNegotiationPlanExtend3Entity record3Entity = BeanMapper.map(extend3Data, RecordNegotiationPlanExtend3Entity.class);
        clearBaseData(record3Entity);
        record3Entity.setId(recordId);
        record3Entity.setRecordId(recordId);

        RecordNegotiationPlanExtend4Entity record4Entity = BeanMapper.map(extend4Data, RecordNegotiationPlanExtend4Entity.class);
        clearBaseData(record4Entity);
        record4Entity.setId(recordId);
        record4Entity.setRecordId(recordId);

        RecordNegotiationPlanExtend5Entity record5Entity = BeanMapper.map(extend5Data, RecordNegotiationPlanExtend5Entity.class);
        clearBaseData(record5Entity);
        record5Entity.setId(recordId);
        record5Entity.setRecordId(recordId);

        RecordNegotiationPlanExtend6Entity record6Entity = BeanMapper.map(extend6Data, RecordNegotiationPlanExtend6Entity.class);
        clearBaseData(record6Entity);
        record6Entity.setId(recordId);
        record6Entity.setRecordId(recordId);

        RecordNegotiationPlanExtend7Entity record7Entity = BeanMapper.map(extend7Data, RecordNegotiationPlanExtend7Entity.class);
        clearBaseData(record7Entity);
        record7Entity.setId(recordId);
        record7Entity.setRecordId(recordId);

        RecordNegotiationPlanExtend8Entity record8Entity = BeanMapper.map(extend8Data, RecordNegotiationPlanExtend8Entity.class);
        clearBaseData(record8Entity);
        record8Entity.setId(recordId);
        record8Entity.setRecordId(recordId);
        // The effective plan's attachments are copied to the record before the change bill's files
        // are copied onto the plan at the end of the method. This order gives the record the files
        // the plan had before this approval.
        attachmentApi.copyFilesFromSourceBillToTargetBill(effectiveEntity.getId().toString(),NEGOTIATIONPLAN_BILLTYPE,NEGOTIATIONPLAN_SOURCETYPE,
                recordId.toString(),NEGOTIATIONPLAN_RECORD_BILLTYPE,NEGOTIATIONPLAN_RECORD_SOURCETYPE);
        // The nine record rows are saved only after all of them are built, and every one of them
        // uses recordId as its key.
        recordNegotiationPlanService.saveOrUpdate(recordEntity, false);
        recordExtend1Service.saveOrUpdate(record1Entity, false);
        recordExtend2Service.saveOrUpdate(record2Entity, false);
        recordExtend3Service.saveOrUpdate(record3Entity, false);
        recordExtend4Service.saveOrUpdate(record4Entity, false);
        recordExtend5Service.saveOrUpdate(record5Entity, false);
        recordExtend6Service.saveOrUpdate(record6Entity, false);
        recordExtend7Service.saveOrUpdate(record7Entity, false);
        recordExtend8Service.saveOrUpdate(record8Entity, false);
        // Logged after the history header and all eight extension rows have been saved.
        logger.info("---------生成谈判策划书信息完成--------");

        //替换新数据
        NegotiationPlanEntity newContractEntity = BeanMapper.map(changeEntity,NegotiationPlanEntity.class);
        // changeState is set to a fixed value instead of being copied from the change bill.
        newContractEntity.setChangeState("3");
        newContractEntity.setBillCode(changeEntity.getBillCode());
        // changeId is cleared so the updated plan does not keep any value mapped over from the
        // change bill.
        newContractEntity.setChangeId(null);
        // The plan keeps its own bill state, so approving a change does not give the plan the
        // change bill's state.
        newContractEntity.setBillState(effectiveEntity.getBillState());

        //沿用原始数据主键
        newContractEntity.setId(effectiveEntity.getId());
        //变更私有字段赋值原始字段数据。
        newContractEntity.setCreateTime(effectiveEntity.getCreateTime());
        newContractEntity.setCreateUserCode(effectiveEntity.getCreateUserCode());
        newContractEntity.setTenantId(effectiveEntity.getTenantId());
        //沿用原始数据版本号
        newContractEntity.setVersion(effectiveEntity.getVersion());

        // Each change extension row is mapped onto the effective extension type, then takes the
        // existing row's id, creation fields, tenant and version. negotiationPlanId is set to the
        // extension row's id, which equals the plan id because the row was loaded with that id.
        NegotiationPlanExtend1Entity newExtend1Data = BeanMapper.map(changeExtend1Data,NegotiationPlanExtend1Entity.class);
        newExtend1Data.setId(extend1Data.getId());
        newExtend1Data.setNegotiationPlanId(extend1Data.getId());
        newExtend1Data.setCreateTime(extend1Data.getCreateTime());
        newExtend1Data.setCreateUserCode(extend1Data.getCreateUserCode());
        newExtend1Data.setTenantId(extend1Data.getTenantId());
        newExtend1Data.setVersion(extend1Data.getVersion());

        // Same rebuild as extension 1: the change data keeps the effective row's key, creation
        // fields, tenant and version.
        NegotiationPlanExtend2Entity newExtend2Data = BeanMapper.map(changeExtend2Data,NegotiationPlanExtend2Entity.class);
        newExtend2Data.setId(extend2Data.getId());
        newExtend2Data.setNegotiationPlanId(extend2Data.getId());
        newExtend2Data.setCreateTime(extend2Data.getCreateTime());
        newExtend2Data.setCreateUserCode(extend2Data.getCreateUserCode());
        newExtend2Data.setTenantId(extend2Data.getTenantId());
        newExtend2Data.setVersion(extend2Data.getVersion());

        // Same rebuild for extension 3.
        NegotiationPlanExtend3Entity newExtend3Data = BeanMapper.map(changeExtend3Data,NegotiationPlanExtend3Entity.class);
        newExtend3Data.setId(extend3Data.getId());
        newExtend3Data.setNegotiationPlanId(extend3Data.getId());
        newExtend3Data.setCreateTime(extend3Data.getCreateTime());
        newExtend3Data.setCreateUserCode(extend3Data.getCreateUserCode());
        newExtend3Data.setTenantId(extend3Data.getTenantId());
        newExtend3Data.setVersion(extend3Data.getVersion());

        // Same rebuild for extension 4.
        NegotiationPlanExtend4Entity newExtend4Data = BeanMapper.map(changeExtend4Data,NegotiationPlanExtend4Entity.class);
        newExtend4Data.setId(extend4Data.getId());
        newExtend4Data.setNegotiationPlanId(extend4Data.getId());
        newExtend4Data.setCreateTime(extend4Data.getCreateTime());
        newExtend4Data.setCreateUserCode(extend4Data.getCreateUserCode());
        newExtend4Data.setTenantId(extend4Data.getTenantId());
        newExtend4Data.setVersion(extend4Data.getVersion());

        // Same rebuild for extension 5.
        NegotiationPlanExtend5Entity newExtend5Data = BeanMapper.map(changeExtend5Data,NegotiationPlanExtend5Entity.class);
        newExtend5Data.setId(extend5Data.getId());
        newExtend5Data.setNegotiationPlanId(extend5Data.getId());
        newExtend5Data.setCreateTime(extend5Data.getCreateTime());
        newExtend5Data.setCreateUserCode(extend5Data.getCreateUserCode());
        newExtend5Data.setTenantId(extend5Data.getTenantId());
        newExtend5Data.setVersion(extend5Data.getVersion());

        // Same rebuild for extension 6.
        NegotiationPlanExtend6Entity newExtend6Data = BeanMapper.map(changeExtend6Data,NegotiationPlanExtend6Entity.class);
        newExtend6Data.setId(extend6Data.getId());
        newExtend6Data.setNegotiationPlanId(extend6Data.getId());
        newExtend6Data.setCreateTime(extend6Data.getCreateTime());
        newExtend6Data.setCreateUserCode(extend6Data.getCreateUserCode());
        newExtend6Data.setTenantId(extend6Data.getTenantId());
        newExtend6Data.setVersion(extend6Data.getVersion());

        // Same rebuild for extension 7.
        NegotiationPlanExtend7Entity newExtend7Data = BeanMapper.map(changeExtend7Data,NegotiationPlanExtend7Entity.class);
        newExtend7Data.setId(extend7Data.getId());
        newExtend7Data.setNegotiationPlanId(extend7Data.getId());
        newExtend7Data.setCreateTime(extend7Data.getCreateTime());
        newExtend7Data.setCreateUserCode(extend7Data.getCreateUserCode());
        newExtend7Data.setTenantId(extend7Data.getTenantId());
        newExtend7Data.setVersion(extend7Data.getVersion());

        // Same rebuild for extension 8, the last before the writes.
        NegotiationPlanExtend8Entity newExtend8Data = BeanMapper.map(changeExtend8Data,NegotiationPlanExtend8Entity.class);
        newExtend8Data.setId(extend8Data.getId());
        newExtend8Data.setNegotiationPlanId(extend8Data.getId());
        newExtend8Data.setCreateTime(extend8Data.getCreateTime());
        newExtend8Data.setCreateUserCode(extend8Data.getCreateUserCode());
        newExtend8Data.setTenantId(extend8Data.getTenantId());
        newExtend8Data.setVersion(extend8Data.getVersion());
        // The plan header and its eight extension rows are written only after the history record
        // is saved. Each written row keeps the effective row's id, so existing keys are reused
        // rather than new rows created.
        negotiationPlanService.saveOrUpdate(newContractEntity,false);
        extend1Service.saveOrUpdate(newExtend1Data,false);
        extend2Service.saveOrUpdate(newExtend2Data,false);
        extend3Service.saveOrUpdate(newExtend3Data,false);
        extend4Service.saveOrUpdate(newExtend4Data,false);
        extend5Service.saveOrUpdate(newExtend5Data,false);
        extend6Service.saveOrUpdate(newExtend6Data,false);
        extend7Service.saveOrUpdate(newExtend7Data,false);
        extend8Service.saveOrUpdate(newExtend8Data,false);

        // The last step copies the change bill's attachments onto the effective plan, identified
        // by the plan's bill type and source type.
        attachmentApi.copyFilesFromSourceBillToTargetBill(changeEntity.getId().toString(),NEGOTIATIONPLAN_CHANGE_BILLTYPE,NEGOTIATIONPLAN_CHANGE_SOURCETYPE,
                effectiveEntity.getId().toString(),NEGOTIATIONPLAN_BILLTYPE,NEGOTIATIONPLAN_SOURCETYPE);

        // Returns success with no error response. An exception from any lookup, mapping or save
        // above leaves the method before this line.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // No work is done before the abstaining step.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // No work is done after the abstaining step, and the plan and history data stay unchanged.
        return CommonResponse.success();
    }
}
