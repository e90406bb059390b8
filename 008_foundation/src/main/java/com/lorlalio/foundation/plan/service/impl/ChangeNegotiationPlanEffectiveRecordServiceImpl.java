/*
 * Manages plan-change bills and keeps the plan's change link and change state in step with them.
 * Saving is refused while another unfinished change exists for the same plan; otherwise the bill
 * is stored and the plan is marked with change state 2 and the bill's id. Deleting resets each
 * plan to state 3 if it already has history records, or to 1 if it has none, clears its link, and
 * then removes the change rows. Reading a change by id also loads its contract rows.
 */
package com.lorlalio.foundation.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.mapper.ChangeNegotiationPlanEffectiveRecordMapper;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanEffectiveRecordContractService;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanEffectiveRecordService;
import com.lorlalio.foundation.plan.service.INegotiationPlanEffectiveRecordService;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanEffectiveRecordService;
import com.lorlalio.foundation.plan.vo.ChangeNegotiationPlanEffectiveRecordVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 策划立项变更表服务实现类
 *
 */
@Service("changeNegotiationPlanEffectiveRecordService")
public class ChangeNegotiationPlanEffectiveRecordServiceImpl extends BaseServiceImpl<ChangeNegotiationPlanEffectiveRecordMapper, ChangeNegotiationPlanEffectiveRecordEntity> implements IChangeNegotiationPlanEffectiveRecordService {
    @Autowired
    private INegotiationPlanEffectiveRecordService effectiveRecordService;
    @Autowired
    private IRecordNegotiationPlanEffectiveRecordService recordEffectiveRecordService;
    @Autowired
    private IChangeNegotiationPlanEffectiveRecordContractService changeContractService;

    /**
     * 详情：变更单连同其合同条款创效明细
     */
    @Override
    public ChangeNegotiationPlanEffectiveRecordEntity selectById(Serializable id) {
        // Contract rows are fetched by change_id only when the bill exists, so a missing id
        // returns null without a list query. The rows are exposed through
        // getChangeNegotiationPlanEffectiveRecordContractList for callers such as the approval
        // hook.
        ChangeNegotiationPlanEffectiveRecordEntity entity = super.selectById(id);
        if (entity != null) {
            QueryWrapper<ChangeNegotiationPlanEffectiveRecordContractEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("change_id", id);
            entity.setChangeNegotiationPlanEffectiveRecordContractList(changeContractService.list(wrapper));
        }
        return entity;
    }
    @Override
    public CommonResponse<ChangeNegotiationPlanEffectiveRecordVO> saveChange(ChangeNegotiationPlanEffectiveRecordVO saveorUpdateVO) {

        // Blocks a second open change. Any other row for the same plan with dr of 0 and a
        // bill_state other than 1 or 3 causes a BusinessException. When editing, the bill's own id
        // is excluded, so re-saving an open change passes while creating a new one beside it
        // fails.
        QueryWrapper<ChangeNegotiationPlanEffectiveRecordEntity> queryWrapper =new QueryWrapper<>();
        queryWrapper.eq("effective_record_id",saveorUpdateVO.getEffectiveRecordId());
        queryWrapper.eq("dr", 0);
        queryWrapper.notIn("bill_state", new Object[]{1, 3});
        if (saveorUpdateVO.getId()!=null){
            queryWrapper.ne("id",saveorUpdateVO.getId());
        }
        List<ChangeNegotiationPlanEffectiveRecordEntity> exit =this.list(queryWrapper);
        if (exit !=null && exit.size()>0){
            throw new BusinessException("已存在未完成的变更单据，不能新增新的变更单据");
        }
        ChangeNegotiationPlanEffectiveRecordEntity entity = BeanMapper.map(saveorUpdateVO, ChangeNegotiationPlanEffectiveRecordEntity.class);
        if(entity.getId()!=null && entity.getId()==0){

        }
        // The bill is saved before the plan is touched, so the id read from the entity below is
        // the one the save left on it.
        this.saveOrUpdate(entity, false);

        // Links the plan to this change with change state 2. Delete and the approval hook later
        // clear changeId and move the state to 1 or 3.
        NegotiationPlanEffectiveRecordEntity planEntity = effectiveRecordService.selectById(saveorUpdateVO.getEffectiveRecordId());
        planEntity.setChangeId(entity.getId());
        planEntity.setChangeState("2");
        effectiveRecordService.saveOrUpdate(planEntity,false);
        ChangeNegotiationPlanEffectiveRecordVO vo = BeanMapper.map(entity, ChangeNegotiationPlanEffectiveRecordVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @Override
    public CommonResponse<String> delete(List<ChangeNegotiationPlanEffectiveRecordVO> vos) {
        for(ChangeNegotiationPlanEffectiveRecordVO vo:vos){
            // Each change's plan is reset before any change row is removed, because the lookup
            // needs the change row's effectiveRecordId.
            ChangeNegotiationPlanEffectiveRecordEntity entity = getById(vo.getId());
            NegotiationPlanEffectiveRecordEntity effectiveRecordEntity = effectiveRecordService.selectById(entity.getEffectiveRecordId());

            // A plan that already has history records with dr of 0 returns to change state 3; a
            // plan without any returns to 1.
            QueryWrapper<RecordNegotiationPlanEffectiveRecordEntity> queryWrapper =new QueryWrapper<>();
            queryWrapper.eq("dr",0);
            queryWrapper.eq("effective_record_id",effectiveRecordEntity.getId());
            List<RecordNegotiationPlanEffectiveRecordEntity>  records = recordEffectiveRecordService.list(queryWrapper);
            if (records!=null && records.size()>0){
                effectiveRecordEntity.setChangeState("3");
            }
            else{
                effectiveRecordEntity.setChangeState("1");
            }
            effectiveRecordEntity.setChangeId(null);


            effectiveRecordService.saveOrUpdate(effectiveRecordEntity,false);
        }
        // All listed change ids are removed in one call, after every plan has been reset.
        removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }
}
