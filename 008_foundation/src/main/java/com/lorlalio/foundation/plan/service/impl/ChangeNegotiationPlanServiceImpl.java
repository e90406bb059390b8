/*
 * Saves, reads and deletes a change request for a negotiation plan, whose data is split across one
 * main row and eight extension rows that share the same id. On save, a new request first gets a
 * bill code and contract figures, then the main row is written, then the eight extension rows
 * keyed by its id. Last, the parent negotiation plan is pointed at the request. The detail query
 * reads the same nine rows and merges them into one VO. Delete removes the given ids from all nine
 * tables, so the shared-id rule must hold for every save path.
 */
package com.lorlalio.foundation.plan.service.impl;

import com.lorlalio.foundation.incontract.bean.IncontractEntity;
import com.lorlalio.foundation.incontract.service.IIncontractService;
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
import com.lorlalio.foundation.plan.mapper.ChangeNegotiationPlanMapper;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend1Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend2Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend3Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend4Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend5Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend6Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend7Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanExtend8Service;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanService;
import com.lorlalio.foundation.plan.service.INegotiationPlanService;
import com.lorlalio.foundation.plan.vo.ChangeNegotiationPlanVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("changeNegotiationPlanService")
public class ChangeNegotiationPlanServiceImpl extends BaseServiceImpl<ChangeNegotiationPlanMapper, ChangeNegotiationPlanEntity> implements IChangeNegotiationPlanService {
    /**
     * Rule key sent to the bill-code service, together with the current tenant id, only when a new
     * change request needs a number.
     */
    private static final String BILL_CODE = "ZJKJ-NEGOTIATIONPLAN";

    @Autowired
    private ChangeNegotiationPlanMapper changeMapper;

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Parent plan service: each save loads the plan named by the request's negotiationPlanId and
     * writes this request's id and a change state back onto it.
     */
    @Autowired
    private INegotiationPlanService negotiationPlanService;

    /**
     * Each of the eight extension services owns one table whose rows use the main row's id as
     * their own id. All eight are written, read and deleted together with the main row.
     */
    @Autowired
    private IChangeNegotiationPlanExtend1Service extend1Service;

    @Autowired
    private IChangeNegotiationPlanExtend2Service extend2Service;

    @Autowired
    private IChangeNegotiationPlanExtend3Service extend3Service;

    @Autowired
    private IChangeNegotiationPlanExtend4Service extend4Service;

    @Autowired
    private IChangeNegotiationPlanExtend5Service extend5Service;

    @Autowired
    private IChangeNegotiationPlanExtend6Service extend6Service;

    @Autowired
    private IChangeNegotiationPlanExtend7Service extend7Service;

    @Autowired
    private IChangeNegotiationPlanExtend8Service extend8Service;

    /**
     * Source of the contract amount and sign date copied onto a new change request from the latest
     * contract of the same project.
     */
    @Autowired
    private IIncontractService contractService;

    /**
     * Creates or updates a change request and all eight extension rows from one VO, updates the
     * parent plan, and returns a VO merged from the saved entities. Each step writes separately,
     * and a failure in the bill-code step stops the save before any row is touched.
     */
    @Override
    public ChangeNegotiationPlanVO saveChangeNegotiationPlan(ChangeNegotiationPlanVO saveOrUpdateVO) {
        ChangeNegotiationPlanEntity entity = BeanMapper.map(saveOrUpdateVO, ChangeNegotiationPlanEntity.class);
        boolean add = false;
        // A null id or an id of 0 both count as a new request. Any other id is treated as an
        // update of an existing main row.
        if (entity.getId() == null || entity.getId() == 0) {
            add = true;
            // The bill code is built from the rule key, the tenant id taken from the invocation
            // context and the incoming VO. An unsuccessful response throws a BusinessException, so
            // a new request is never stored without a code.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess())
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            entity.setBillCode(billCode.getData());
            // Looks up the most recent contract for the VO's project. When none is found, the
            // amount and sign date keep whatever values were mapped from the VO.
            IncontractEntity contract = contractService.queryLastDataByProjectId(saveOrUpdateVO.getProjectId());
            if (contract != null) {
                entity.setContractAmount(contract.getContractAmount());
                entity.setSignDate(contract.getSignDate());
            }
        }
        // The main row is saved before any extension row because the create branch below copies
        // entity.getId() into every extension's id and changeId.
        this.saveOrUpdate(entity, false);
        // Every extension entity is mapped from the same VO, so each one takes only the VO
        // properties that its own class declares.
        ChangeNegotiationPlanExtend1Entity extend1Entity = BeanMapper.map(saveOrUpdateVO, ChangeNegotiationPlanExtend1Entity.class);
        ChangeNegotiationPlanExtend2Entity extend2Entity = BeanMapper.map(saveOrUpdateVO, ChangeNegotiationPlanExtend2Entity.class);
        ChangeNegotiationPlanExtend3Entity extend3Entity = BeanMapper.map(saveOrUpdateVO, ChangeNegotiationPlanExtend3Entity.class);
        ChangeNegotiationPlanExtend4Entity extend4Entity = BeanMapper.map(saveOrUpdateVO, ChangeNegotiationPlanExtend4Entity.class);
        ChangeNegotiationPlanExtend5Entity extend5Entity = BeanMapper.map(saveOrUpdateVO, ChangeNegotiationPlanExtend5Entity.class);
        ChangeNegotiationPlanExtend6Entity extend6Entity = BeanMapper.map(saveOrUpdateVO, ChangeNegotiationPlanExtend6Entity.class);
        ChangeNegotiationPlanExtend7Entity extend7Entity = BeanMapper.map(saveOrUpdateVO, ChangeNegotiationPlanExtend7Entity.class);
        ChangeNegotiationPlanExtend8Entity extend8Entity = BeanMapper.map(saveOrUpdateVO, ChangeNegotiationPlanExtend8Entity.class);
        // On create, both id and changeId of every extension are set to the main id, e.g. main id
        // 1001 gives eight rows each with id 1001 and changeId 1001.
        if (add) {
            extend1Entity.setId(entity.getId());
            extend1Entity.setChangeId(entity.getId());
            extend2Entity.setId(entity.getId());
            extend2Entity.setChangeId(entity.getId());
            extend3Entity.setId(entity.getId());
            extend3Entity.setChangeId(entity.getId());
            extend4Entity.setId(entity.getId());
            extend4Entity.setChangeId(entity.getId());
            extend5Entity.setId(entity.getId());
            extend5Entity.setChangeId(entity.getId());
            extend6Entity.setId(entity.getId());
            extend6Entity.setChangeId(entity.getId());
            extend7Entity.setId(entity.getId());
            extend7Entity.setChangeId(entity.getId());
            extend8Entity.setId(entity.getId());
            extend8Entity.setChangeId(entity.getId());
        }else {
            // On update, each extension row is looked up by the main id. When found, its id, audit
            // fields, version and tenant id are taken from the stored row instead of the VO, so
            // the save keeps them. When missing, the row is created with the main id as both id
            // and changeId, as in the create branch.
            ChangeNegotiationPlanExtend1Entity old1Data = extend1Service.getById(entity.getId());
            if (old1Data != null) {
                extend1Entity.setId(old1Data.getId());
                extend1Entity.setCreateTime(old1Data.getCreateTime());
                extend1Entity.setCreateUserCode(old1Data.getCreateUserCode());
                extend1Entity.setUpdateTime(old1Data.getUpdateTime());
                extend1Entity.setUpdateUserCode(old1Data.getUpdateUserCode());
                extend1Entity.setVersion(old1Data.getVersion());
                extend1Entity.setTenantId(old1Data.getTenantId());
            } else {
                extend1Entity.setId(entity.getId());
                extend1Entity.setChangeId(entity.getId());
            }
            // Same handling as the first extension: keep stored id, audit fields, version and
            // tenant, or fall back to the main id.
            ChangeNegotiationPlanExtend2Entity old2Data = extend2Service.getById(entity.getId());
            if (old2Data != null) {
                extend2Entity.setId(old2Data.getId());
                extend2Entity.setCreateTime(old2Data.getCreateTime());
                extend2Entity.setCreateUserCode(old2Data.getCreateUserCode());
                extend2Entity.setUpdateTime(old2Data.getUpdateTime());
                extend2Entity.setUpdateUserCode(old2Data.getUpdateUserCode());
                extend2Entity.setVersion(old2Data.getVersion());
                extend2Entity.setTenantId(old2Data.getTenantId());
            } else {
                extend2Entity.setId(entity.getId());
                extend2Entity.setChangeId(entity.getId());
            }
            // Same pattern for the third extension table.
            ChangeNegotiationPlanExtend3Entity old3Data = extend3Service.getById(entity.getId());
            if (old3Data != null) {
                extend3Entity.setId(old3Data.getId());
                extend3Entity.setCreateTime(old3Data.getCreateTime());
                extend3Entity.setCreateUserCode(old3Data.getCreateUserCode());
                extend3Entity.setUpdateTime(old3Data.getUpdateTime());
                extend3Entity.setUpdateUserCode(old3Data.getUpdateUserCode());
                extend3Entity.setVersion(old3Data.getVersion());
                extend3Entity.setTenantId(old3Data.getTenantId());
            } else {
                extend3Entity.setId(entity.getId());
                extend3Entity.setChangeId(entity.getId());
            }
            // Same pattern for the fourth extension table.
            ChangeNegotiationPlanExtend4Entity old4Data = extend4Service.getById(entity.getId());
            if (old4Data != null) {
                extend4Entity.setId(old4Data.getId());
                extend4Entity.setCreateTime(old4Data.getCreateTime());
                extend4Entity.setCreateUserCode(old4Data.getCreateUserCode());
                extend4Entity.setUpdateTime(old4Data.getUpdateTime());
                extend4Entity.setUpdateUserCode(old4Data.getUpdateUserCode());
                extend4Entity.setVersion(old4Data.getVersion());
                extend4Entity.setTenantId(old4Data.getTenantId());
            } else {
                extend4Entity.setId(entity.getId());
                extend4Entity.setChangeId(entity.getId());
            }
            // Same pattern for the fifth extension table.
            ChangeNegotiationPlanExtend5Entity old5Data = extend5Service.getById(entity.getId());
            if (old5Data != null) {
                extend5Entity.setId(old5Data.getId());
                extend5Entity.setCreateTime(old5Data.getCreateTime());
                extend5Entity.setCreateUserCode(old5Data.getCreateUserCode());
                extend5Entity.setUpdateTime(old5Data.getUpdateTime());
                extend5Entity.setUpdateUserCode(old5Data.getUpdateUserCode());
                extend5Entity.setVersion(old5Data.getVersion());
                extend5Entity.setTenantId(old5Data.getTenantId());
            } else {
                extend5Entity.setId(entity.getId());
                extend5Entity.setChangeId(entity.getId());
            }
            // Same pattern for the sixth extension table.
            ChangeNegotiationPlanExtend6Entity old6Data = extend6Service.getById(entity.getId());
            if (old6Data != null) {
                extend6Entity.setId(old6Data.getId());
                extend6Entity.setCreateTime(old6Data.getCreateTime());
                extend6Entity.setCreateUserCode(old6Data.getCreateUserCode());
                extend6Entity.setUpdateTime(old6Data.getUpdateTime());
                extend6Entity.setUpdateUserCode(old6Data.getUpdateUserCode());
                extend6Entity.setVersion(old6Data.getVersion());
                extend6Entity.setTenantId(old6Data.getTenantId());
            } else {
                extend6Entity.setId(entity.getId());
                extend6Entity.setChangeId(entity.getId());
            }
            // Same pattern for the seventh extension table.
            ChangeNegotiationPlanExtend7Entity old7Data = extend7Service.getById(entity.getId());
            if (old7Data != null) {
                extend7Entity.setId(old7Data.getId());
                extend7Entity.setCreateTime(old7Data.getCreateTime());
                extend7Entity.setCreateUserCode(old7Data.getCreateUserCode());
                extend7Entity.setUpdateTime(old7Data.getUpdateTime());
                extend7Entity.setUpdateUserCode(old7Data.getUpdateUserCode());
                extend7Entity.setVersion(old7Data.getVersion());
                extend7Entity.setTenantId(old7Data.getTenantId());
            } else {
                extend7Entity.setId(entity.getId());
                extend7Entity.setChangeId(entity.getId());
            }
            // Same pattern for the eighth extension table.
            ChangeNegotiationPlanExtend8Entity old8Data = extend8Service.getById(entity.getId());
            if (old8Data != null) {
                extend8Entity.setId(old8Data.getId());
                extend8Entity.setCreateTime(old8Data.getCreateTime());
                extend8Entity.setCreateUserCode(old8Data.getCreateUserCode());
                extend8Entity.setUpdateTime(old8Data.getUpdateTime());
                extend8Entity.setUpdateUserCode(old8Data.getUpdateUserCode());
                extend8Entity.setVersion(old8Data.getVersion());
                extend8Entity.setTenantId(old8Data.getTenantId());
            } else {
                extend8Entity.setId(entity.getId());
                extend8Entity.setChangeId(entity.getId());
            }
        }
        // All eight extension rows are saved with the same false flag that was passed for the main
        // row.
        extend1Service.saveOrUpdate(extend1Entity, false);
        extend2Service.saveOrUpdate(extend2Entity, false);
        extend3Service.saveOrUpdate(extend3Entity, false);
        extend4Service.saveOrUpdate(extend4Entity, false);
        extend5Service.saveOrUpdate(extend5Entity, false);
        extend6Service.saveOrUpdate(extend6Entity, false);
        extend7Service.saveOrUpdate(extend7Entity, false);
        extend8Service.saveOrUpdate(extend8Entity, false);
        // The parent plan is read by the negotiationPlanId of the saved main entity and stores
        // this request's id as its change id. The change state is set to the literal "2" on every
        // save, whether the request is new or an update.
        NegotiationPlanEntity planEntity = negotiationPlanService.selectById(entity.getNegotiationPlanId());
        planEntity.setChangeId(entity.getId()); // 变更申请id
        planEntity.setChangeState("2");
        negotiationPlanService.saveOrUpdate(planEntity, false);
        // Builds the returned VO in a fixed order: the first extension is mapped, the other seven
        // are copied on top, and the main entity is copied last. Spring's copyProperties also
        // copies null values, so a property present in several sources ends with the last source's
        // value, e.g. id always comes from the main entity.
        ChangeNegotiationPlanVO vo = BeanMapper.map(extend1Entity, ChangeNegotiationPlanVO.class);
        BeanUtils.copyProperties(extend2Entity, vo);
        BeanUtils.copyProperties(extend3Entity, vo);
        BeanUtils.copyProperties(extend4Entity, vo);
        BeanUtils.copyProperties(extend5Entity, vo);
        BeanUtils.copyProperties(extend6Entity, vo);
        BeanUtils.copyProperties(extend7Entity, vo);
        BeanUtils.copyProperties(extend8Entity, vo);
        BeanUtils.copyProperties(entity, vo);
        return vo;
    }

    /**
     * Returns null when there is no main row for the id. Each extension row is optional, and a
     * missing one simply contributes no properties.
     */
    @Override
    public ChangeNegotiationPlanVO queryChangeNegotiationPlanDetail(Long id) {
        ChangeNegotiationPlanEntity entity = selectById(id);
        if (entity == null) {
            return null;
        }
        ChangeNegotiationPlanExtend1Entity extend1Entity = extend1Service.selectById(id);
        ChangeNegotiationPlanExtend2Entity extend2Entity = extend2Service.selectById(id);
        ChangeNegotiationPlanExtend3Entity extend3Entity = extend3Service.selectById(id);
        ChangeNegotiationPlanExtend4Entity extend4Entity = extend4Service.selectById(id);
        ChangeNegotiationPlanExtend5Entity extend5Entity = extend5Service.selectById(id);
        ChangeNegotiationPlanExtend6Entity extend6Entity = extend6Service.selectById(id);
        ChangeNegotiationPlanExtend7Entity extend7Entity = extend7Service.selectById(id);
        ChangeNegotiationPlanExtend8Entity extend8Entity = extend8Service.selectById(id);
        // When the first extension row is absent the merge starts from an empty VO, so only the
        // rows that exist fill it.
        ChangeNegotiationPlanVO vo = extend1Entity != null ? BeanMapper.map(extend1Entity, ChangeNegotiationPlanVO.class) : new ChangeNegotiationPlanVO();
        // Copies run in the same order as in the save method, extensions two to eight in turn, so
        // later rows overwrite earlier ones for shared property names.
        if (extend2Entity != null) BeanUtils.copyProperties(extend2Entity, vo);
        if (extend3Entity != null) BeanUtils.copyProperties(extend3Entity, vo);
        if (extend4Entity != null) BeanUtils.copyProperties(extend4Entity, vo);
        if (extend5Entity != null) BeanUtils.copyProperties(extend5Entity, vo);
        if (extend6Entity != null) BeanUtils.copyProperties(extend6Entity, vo);
        if (extend7Entity != null) BeanUtils.copyProperties(extend7Entity, vo);
        if (extend8Entity != null) BeanUtils.copyProperties(extend8Entity, vo);
        // The main entity is copied last so its values, including id, win over any extension
        // property with the same name.
        BeanUtils.copyProperties(entity, vo);
        return vo;
    }

    @Override
    public void deleteChangeNegotiationPlan(List<ChangeNegotiationPlanVO> vos) {
        // Collects the ids of the given VOs and removes them from the main table first, then the
        // same id list from each extension table, relying on the extensions sharing the main id.
        // The list is rebuilt for each call, and every removal passes true as the flag.
        removeByIds(vos.stream().map(ChangeNegotiationPlanVO::getId).collect(Collectors.toList()),true);
        extend1Service.removeByIds(vos.stream().map(ChangeNegotiationPlanVO::getId).collect(Collectors.toList()),true);
        extend2Service.removeByIds(vos.stream().map(ChangeNegotiationPlanVO::getId).collect(Collectors.toList()),true);
        extend3Service.removeByIds(vos.stream().map(ChangeNegotiationPlanVO::getId).collect(Collectors.toList()),true);
        extend4Service.removeByIds(vos.stream().map(ChangeNegotiationPlanVO::getId).collect(Collectors.toList()),true);
        extend5Service.removeByIds(vos.stream().map(ChangeNegotiationPlanVO::getId).collect(Collectors.toList()),true);
        extend6Service.removeByIds(vos.stream().map(ChangeNegotiationPlanVO::getId).collect(Collectors.toList()),true);
        extend7Service.removeByIds(vos.stream().map(ChangeNegotiationPlanVO::getId).collect(Collectors.toList()),true);
        extend8Service.removeByIds(vos.stream().map(ChangeNegotiationPlanVO::getId).collect(Collectors.toList()),true);
    }
}
