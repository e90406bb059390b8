/*
 * Serves the "changePlanProject" endpoints for changes to a project plan. The draft builder copies
 * an existing plan and each of its detail rows into a change VO. The draft and its detail rows get
 * freshly generated ids, cleared audit and tenant fields, and "add" as their row state. The
 * builder then overlays the amount and sign date of the contract the contract service returns for
 * the project and attaches the plan's record rows that have dr equal to 0. Save, detail and delete
 * hand the request to the change plan project service.
 */
package com.lorlalio.foundation.plan.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.incontract.bean.IncontractEntity;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.plan.bean.ChangePlanProjectEntity;
import com.lorlalio.foundation.plan.bean.PlanProjectDetailEntity;
import com.lorlalio.foundation.plan.bean.PlanProjectEntity;
import com.lorlalio.foundation.plan.bean.RecordPlanProjectEntity;
import com.lorlalio.foundation.plan.service.IChangePlanProjectService;
import com.lorlalio.foundation.plan.service.IPlanProjectService;
import com.lorlalio.foundation.plan.service.IRecordPlanProjectService;
import com.lorlalio.foundation.plan.vo.ChangePlanProjectDetailVO;
import com.lorlalio.foundation.plan.vo.ChangePlanProjectVO;
import com.lorlalio.foundation.plan.vo.RecordPlanProjectVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 变更项目策划 控制器
 *
 */
@Controller
@RequestMapping("changePlanProject")
public class ChangePlanProjectController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IPlanProjectService planProjectService;

	@Autowired
	private IChangePlanProjectService service;

	@Autowired
	private IRecordPlanProjectService recordPlanProjectService;

	@Autowired
	private IIncontractService contractService;

	@GetMapping("queryDetailByPlanId")
	@ResponseBody
	public CommonResponse<ChangePlanProjectVO> queryDetailByPlanId(@RequestParam("planId") Long planId) {
		// The plan is dereferenced below with no null check, so the given id must match an
		// existing plan.
		PlanProjectEntity planVO = planProjectService.selectById(planId);
		ChangePlanProjectVO changeVO = BeanMapper.map(planVO, ChangePlanProjectVO.class);
		// The id is generated before the detail rows are copied, so each row can point to it
		// through setChangeId.
		Long id = IdWorker.getId();
		// The source plan is kept as planId, which the record query below also uses.
		changeVO.setPlanId(planId);
		changeVO.setBillState(null);
		changeVO.setCreateTime(null);
		changeVO.setCreateUserCode(null);
		changeVO.setTenantId(null);
		changeVO.setUpdateTime(null);
		changeVO.setUpdateUserCode(null);
		changeVO.setId(id);

		List<PlanProjectDetailEntity> subcontracteList = planVO.getPlanProjectDetailList();
		// When the plan has no detail rows, setChangePlanProjectDetailList is not called.
		if(subcontracteList!=null && subcontracteList.size()>0){
			List<ChangePlanProjectDetailVO> changePlanProjectDetailVos = new ArrayList<>();
			for(PlanProjectDetailEntity entity :subcontracteList){
				ChangePlanProjectDetailVO vo = BeanMapper.map(entity,ChangePlanProjectDetailVO.class);
				vo.setChangeId(id);
				vo.setCreateTime(null);
				vo.setCreateUserCode(null);
				vo.setTenantId(null);
				vo.setUpdateTime(null);
				vo.setUpdateUserCode(null);
				// Each copied row is marked "add" and gets its own new id, so it is distinct from
				// the plan detail row it was copied from. Unlike the header, its bill state is not
				// cleared.
				vo.setRowState("add");
				vo.setId(IdWorker.getId());
				changePlanProjectDetailVos.add(vo);
			}
			changeVO.setChangePlanProjectDetailList(changePlanProjectDetailVos);
		}
		// The overlay runs after mapping and writes straight to the change VO, and a missing
		// contract leaves the mapped values in place.
		IncontractEntity contract = contractService.queryLastDataByProjectId(planVO.getProjectId());
		if(contract != null){
			changeVO.setContractAmount(contract.getContractAmount());
			changeVO.setSignDate(contract.getSignDate());
		}
		// Record rows are looked up by the source plan's id (planId set above) and must have dr
		// equal to 0.
		QueryWrapper<RecordPlanProjectEntity> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("dr",0);
		queryWrapper.eq("plan_id",changeVO.getPlanId());
		List<RecordPlanProjectEntity> records = recordPlanProjectService.list(queryWrapper);
		// The record list is set only when at least one row is found.
		if(records != null && records.size()>0){
			changeVO.setRecordList(BeanMapper.mapList(records,RecordPlanProjectVO.class));
		}
		return CommonResponse.success("查询详情成功！", changeVO);
	}
	/**
	 * 保存及修改变更项目策划
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ChangePlanProjectVO> saveOrUpdate(@RequestBody ChangePlanProjectVO saveorUpdateVO) {
		// The service builds and returns the whole response.
		return service.saveChange(saveorUpdateVO);
	}

	/**
	 * 查询变更项目策划详情
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ChangePlanProjectVO> queryDetail(Long id) {
		// The stored change entity is mapped directly to the VO, with no extra lookups.
		ChangePlanProjectEntity entity = service.selectById(id);
		ChangePlanProjectVO vo = BeanMapper.map(entity, ChangePlanProjectVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 删除变更项目策划
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<ChangePlanProjectVO> vos) {
		return service.delete(vos);
	}
}
