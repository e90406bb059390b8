/*
 * Manages change bills for a project plan and keeps the plan's change markers in step with them.
 * Detail reads attach the bill's detail rows through the injected detail service. saveChange
 * refuses a second open bill for the same plan, saves the bill, then points the plan at it. delete
 * resets each affected plan's change state and clears its bill reference, and only then removes
 * the bills. Plans are loaded through the plan service's selectById, which in
 * PlanProjectServiceImpl also attaches the plan's detail list.
 */
package com.lorlalio.foundation.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.plan.bean.ChangePlanProjectDetailEntity;
import com.lorlalio.foundation.plan.bean.ChangePlanProjectEntity;
import com.lorlalio.foundation.plan.bean.PlanProjectEntity;
import com.lorlalio.foundation.plan.bean.RecordPlanProjectEntity;
import com.lorlalio.foundation.plan.mapper.ChangePlanProjectMapper;
import com.lorlalio.foundation.plan.service.IChangePlanProjectDetailService;
import com.lorlalio.foundation.plan.service.IChangePlanProjectService;
import com.lorlalio.foundation.plan.service.IPlanProjectService;
import com.lorlalio.foundation.plan.service.IRecordPlanProjectService;
import com.lorlalio.foundation.plan.vo.ChangePlanProjectVO;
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
 * 项目策划变更单服务实现类，与创效记录变更单的做法相同
 *
 */
@Service("changePlanProjectService")
public class ChangePlanProjectServiceImpl extends BaseServiceImpl<ChangePlanProjectMapper, ChangePlanProjectEntity> implements IChangePlanProjectService {

    /**
     * Reads and rewrites the plan that a change bill points to through its plan_id.
     */
    @Autowired
    private IPlanProjectService planProjectService;

    /**
     * Used only to ask whether a plan has any history rows, which decides the state written back
     * on delete.
     */
    @Autowired
    private IRecordPlanProjectService recordPlanProjectService;

    /**
     * Used only by selectById to list a bill's detail rows.
     */
    @Autowired
    private IChangePlanProjectDetailService changePlanProjectDetailService;

    /**
     * 详情：变更单连同其策划明细
     */
    @Override
    public ChangePlanProjectEntity selectById(Serializable id) {
        // When no bill has this id, null is returned as is; details are fetched only for a found
        // bill and matched on change_id.
        ChangePlanProjectEntity entity = super.selectById(id);
        if (entity != null) {
            QueryWrapper<ChangePlanProjectDetailEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("change_id", id);
            entity.setChangePlanProjectDetailList(changePlanProjectDetailService.list(wrapper));
        }
        return entity;
    }

    /**
     * 一份项目策划同时只能有一张未完成（单据状态不是 1、3）的变更单；保存后项目策划记下这张变更单，变更状态为 2
     */
    @Override
    public CommonResponse<ChangePlanProjectVO> saveChange(ChangePlanProjectVO saveorUpdateVO) {
        QueryWrapper<ChangePlanProjectEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("plan_id", saveorUpdateVO.getPlanId());
        queryWrapper.eq("dr", 0);
        queryWrapper.notIn("bill_state", new Object[]{1, 3});
        // Without this exclusion, editing an open bill would find itself and fail. For plan 7 with
        // open bill 10, updating bill 10 passes, while creating a new bill with a null id finds
        // bill 10 and throws.
        if (saveorUpdateVO.getId() != null) {
            queryWrapper.ne("id", saveorUpdateVO.getId());
        }
        List<ChangePlanProjectEntity> exit = this.list(queryWrapper);
        if (exit != null && exit.size() > 0) {
            throw new BusinessException("已存在未完成的变更单据，不能新增新的变更单据");
        }
        ChangePlanProjectEntity entity = BeanMapper.map(saveorUpdateVO, ChangePlanProjectEntity.class);
        this.saveOrUpdate(entity, false);

        PlanProjectEntity planEntity = planProjectService.selectById(saveorUpdateVO.getPlanId());
        // The id is read from the entity after saveOrUpdate, so an id assigned on insert is what
        // the plan records and what the returned VO carries.
        planEntity.setChangeId(entity.getId());
        planEntity.setChangeState("2");
        planProjectService.saveOrUpdate(planEntity, false);
        // The VO is mapped from the saved entity rather than the input, so it carries the stored
        // id.
        ChangePlanProjectVO vo = BeanMapper.map(entity, ChangePlanProjectVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 删除变更单前还原项目策划：已有历史版本的变更状态为 3，否则为 1，并去掉所记的变更单
     */
    @Override
    public CommonResponse<String> delete(List<ChangePlanProjectVO> vos) {
        // Plans are reset one by one before any bill is removed, and the bills themselves are
        // removed in one batch at the end.
        for (ChangePlanProjectVO vo : vos) {
            ChangePlanProjectEntity entity = getById(vo.getId());
            PlanProjectEntity planEntity = planProjectService.selectById(entity.getPlanId());

            // History rows are matched on plan_id with dr equal to 0; only whether the list is
            // empty matters.
            QueryWrapper<RecordPlanProjectEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("dr", 0);
            queryWrapper.eq("plan_id", planEntity.getId());
            List<RecordPlanProjectEntity> records = recordPlanProjectService.list(queryWrapper);
            if (records != null && records.size() > 0) {
                planEntity.setChangeState("3");
            } else {
                planEntity.setChangeState("1");
            }
            planEntity.setChangeId(null);
            planProjectService.saveOrUpdate(planEntity, false);
        }
        // The ids come from the input VOs, not from the entities reloaded above.
        removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }
}
