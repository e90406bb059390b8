/*
 * Serves the "changeNegotiationPlan" endpoints for change records of a negotiation plan. The
 * query-by-plan endpoint builds an unsaved change draft. It loads the source plan and overlays the
 * amount and sign date of the contract that the contract service returns for the plan's project.
 * It then copies the result into a change VO, clears its state, audit and tenant fields and gives
 * it a newly generated id. Save, detail and delete hand the request to the change plan service and
 * wrap its result in a success response.
 */
package com.lorlalio.foundation.plan.controller;

import com.lorlalio.foundation.incontract.bean.IncontractEntity;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanService;
import com.lorlalio.foundation.plan.service.INegotiationPlanService;
import com.lorlalio.foundation.plan.vo.ChangeNegotiationPlanVO;
import com.lorlalio.foundation.plan.vo.NegotiationPlanVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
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
 * 变更谈判策划 控制器
 *
 */
@Controller
@RequestMapping("changeNegotiationPlan")
public class ChangeNegotiationPlanController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private INegotiationPlanService negotiationPlanService;

	@Autowired
	private IChangeNegotiationPlanService changeNegotiationPlanService;

	@Autowired
	private IIncontractService contractService;
	@GetMapping("queryDetailByNegotiationPlanId")
	@ResponseBody
	public CommonResponse<ChangeNegotiationPlanVO> queryDetailByNegotiationPlanId(@RequestParam("negotiationPlanId") Long negotiationPlanId) {
		// The plan is unwrapped from the service's response, and the next line calls getProjectId
		// on it with no null check, so the given id must resolve to an existing plan.
		NegotiationPlanVO planVO = negotiationPlanService.queryNegotiationPlanDetail(negotiationPlanId).getData();
		IncontractEntity contract = contractService.queryLastDataByProjectId(planVO.getProjectId());
		// The contract's amount and sign date replace the plan's values only when a contract is
		// found; otherwise the plan's own values pass through unchanged.
		if(contract != null){
			planVO.setContractAmount(contract.getContractAmount());
			planVO.setSignDate(contract.getSignDate());
		}
		// Mapping happens after the contract overlay, so the overlaid amount and sign date are
		// carried into the change VO.
		ChangeNegotiationPlanVO changeVO = BeanMapper.map(planVO, ChangeNegotiationPlanVO.class);
		// A freshly generated id replaces the id copied from the plan (see setId below), so the
		// draft is a new record and does not reuse the source plan's id.
		Long id = IdWorker.getId();
		// The source plan is kept only as a link through negotiationPlanId, because the draft's
		// own id no longer points to it.
		changeVO.setNegotiationPlanId(negotiationPlanId);
		// State, audit and tenant values copied from the source plan are cleared, so the draft
		// does not inherit the plan's bill state or creator and update details.
		changeVO.setBillState(null);
		changeVO.setCreateTime(null);
		changeVO.setCreateUserCode(null);
		changeVO.setTenantId(null);
		changeVO.setUpdateTime(null);
		changeVO.setUpdateUserCode(null);
		changeVO.setId(id);
		return CommonResponse.success("查询详情成功！", changeVO);
	}
	/**
	 * 保存及修改变更谈判策划
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ChangeNegotiationPlanVO> saveOrUpdate(@RequestBody ChangeNegotiationPlanVO saveorUpdateVO) {
        // The service returns the saved VO, which is sent back under a fixed success message.
        ChangeNegotiationPlanVO vo = changeNegotiationPlanService.saveChangeNegotiationPlan(saveorUpdateVO);
		return CommonResponse.success("保存成功", vo);
	}

	/**
	* 查询变更谈判策划详情
	*/
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ChangeNegotiationPlanVO> queryDetail(Long id) {
		// With no annotation, Spring binds id from the request parameter of the same name, and it
		// is null when that parameter is absent.
		ChangeNegotiationPlanVO vo = changeNegotiationPlanService.queryChangeNegotiationPlanDetail(id);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	* 删除变更谈判策划
	*/
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<ChangeNegotiationPlanVO> vos) {
		// The whole posted list goes to the service in one call, and success is reported whenever
		// the call returns without throwing.
		changeNegotiationPlanService.deleteChangeNegotiationPlan(vos);
		return CommonResponse.success("删除成功！");
	}
}
