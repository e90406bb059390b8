/*
 * Serves the "changeEffectiveRecord" endpoints for change records of a negotiation plan's
 * effective record. The draft builder loads the source effective record and copies it into a
 * change VO with a new id. It then rebuilds the VO's contract rows from the detail rows of the
 * first active project plan of the same project. Where the source record has a row for the same
 * plan detail id, that row is reused, and four amount columns are summed into the header. Save,
 * detail and delete delegate to the change effective record service. Both export endpoints fill
 * yyyy-MM-dd display strings for three dates and write the rows under the key "records" into the
 * same Excel template. One export reads the saved rows of a change; the other uses rows posted
 * from the page.
 */
package com.lorlalio.foundation.plan.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.foundation.plan.bean.ChangeNegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.bean.PlanProjectDetailEntity;
import com.lorlalio.foundation.plan.bean.PlanProjectEntity;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanEffectiveRecordContractService;
import com.lorlalio.foundation.plan.service.IChangeNegotiationPlanEffectiveRecordService;
import com.lorlalio.foundation.plan.service.INegotiationPlanEffectiveRecordService;
import com.lorlalio.foundation.plan.service.IPlanProjectDetailService;
import com.lorlalio.foundation.plan.service.IPlanProjectService;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanEffectiveRecordService;
import com.lorlalio.foundation.plan.vo.ChangeNegotiationPlanEffectiveRecordContractVO;
import com.lorlalio.foundation.plan.vo.ChangeNegotiationPlanEffectiveRecordVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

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
 * 变更谈判成效记录表 控制器
 *
 */
@Controller
@RequestMapping("changeEffectiveRecord")
public class ChangeNegotiationPlanEffectiveRecordController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private INegotiationPlanEffectiveRecordService effectiveRecordService;

	@Autowired
	private IIncontractService contractService;

	@Autowired
	private IChangeNegotiationPlanEffectiveRecordService changeEffectiveRecordService;

	@Autowired
	private IChangeNegotiationPlanEffectiveRecordContractService changeEffectiveRecordContractService;

	@Autowired
	private IRecordNegotiationPlanEffectiveRecordService recordRecordServiceService;

	@Autowired
	private IPlanProjectService planProjectService;

	@Autowired
	private IPlanProjectDetailService planProjectDetailService;

	@GetMapping("queryDetailByEffectiveRecordId")
	@ResponseBody
	public CommonResponse<ChangeNegotiationPlanEffectiveRecordVO> queryDetailByEffectiveRecordId(@RequestParam("effectiveRecordId") Long effectiveRecordId) {
		// The entity is expected to carry its contract rows, and it is dereferenced below without
		// a null check, so the id must match an existing record.
		NegotiationPlanEffectiveRecordEntity planVO = effectiveRecordService.selectById(effectiveRecordId);
		ChangeNegotiationPlanEffectiveRecordVO changeVO = BeanMapper.map(planVO, ChangeNegotiationPlanEffectiveRecordVO.class);
		Long id = IdWorker.getId();
		// The source record is kept as a link through effectiveRecordId. Clearing the copied
		// state, audit and tenant fields and replacing the id makes the VO a new, unsaved change.
		changeVO.setEffectiveRecordId(effectiveRecordId);
		changeVO.setBillState(null);
		changeVO.setCreateTime(null);
		changeVO.setCreateUserCode(null);
		changeVO.setTenantId(null);
		changeVO.setUpdateTime(null);
		changeVO.setUpdateUserCode(null);
		changeVO.setId(id);
		// The four totals start at zero, so the header shows zeros and an empty row list when no
		// active plan is found or it has no detail rows.
		BigDecimal completedTargetAmountSummary = new BigDecimal(0);
		BigDecimal completedTargetCostAmountSummary = new BigDecimal(0);
		BigDecimal completedTargetProfitSummary = new BigDecimal(0);
		BigDecimal accumulatedPlanProfitSummary = new BigDecimal(0);
		// The source rows are indexed by their plan project detail id, so each plan detail below
		// can find its previous row. If two source rows share an id, the later one wins.
		Map<Long,NegotiationPlanEffectiveRecordContractEntity> lastDetailMap = new HashMap<>();
		List<NegotiationPlanEffectiveRecordContractEntity> subcontracteList = planVO.getNegotiationPlanEffectiveRecordContractList();
		if(subcontracteList != null && subcontracteList.size()>0){
			for(NegotiationPlanEffectiveRecordContractEntity entity: subcontracteList){
				lastDetailMap.put(entity.getPlaProjectDetailId(),entity);
			}
		}
		List<ChangeNegotiationPlanEffectiveRecordContractVO> vos = new ArrayList<>();
		QueryWrapper<PlanProjectEntity> planProjectWrapper = new QueryWrapper<>();
		// Only plan rows with dr equal to 0 count, and only the first returned row is used, so
		// with several active plans for one project the choice follows the query's result order.
		planProjectWrapper.eq("project_id",planVO.getProjectId());
		planProjectWrapper.eq("dr",0);
		List<PlanProjectEntity> planProjectList = planProjectService.list(planProjectWrapper);
		if(planProjectList != null && planProjectList.size()>0){
			QueryWrapper<PlanProjectDetailEntity> planProjectDetailWrapper = new QueryWrapper<>();
			planProjectDetailWrapper.eq("plan_id",planProjectList.get(0).getId());
			planProjectDetailWrapper.eq("dr",0);
			List<PlanProjectDetailEntity> planProjectDetailList = planProjectDetailService.list(planProjectDetailWrapper);
			for(PlanProjectDetailEntity entity :planProjectDetailList){
				ChangeNegotiationPlanEffectiveRecordContractVO vo = null;
				// A matching source row is copied, which keeps values such as the completed target
				// cost amount and the accumulated plan profit. Without a match the row starts
				// blank and those values are null.
				if(lastDetailMap.get(entity.getId())!=null){
					vo = BeanMapper.map(lastDetailMap.get(entity.getId()),ChangeNegotiationPlanEffectiveRecordContractVO.class);
				}else{
					vo = new ChangeNegotiationPlanEffectiveRecordContractVO();
				}
				// Every row, copied or blank, gets "add", a new id and the draft's id as changeId,
				// because it belongs to the new change and not to the source record.
				vo.setRowState("add");
				// These fields are always taken from the current plan detail and overwrite any
				// copied values, while the fields that are not set here keep what the source row
				// had.
				vo.setOptimizedContractTerm(entity.getOptimizedContractTerms());
				vo.setClauseObjective(entity.getNegotiationObjectives());
				vo.setCompletedTargetAmount(entity.getStrategicTargetAmount());
				vo.setCompletedTargetProfit(entity.getStrategicTargetProfit());
				vo.setSupportData(entity.getOptimizationBasisSupportData());
				vo.setPlaProjectDetailId(entity.getId());
				vo.setId(IdWorker.getId());
				vo.setChangeId(id);
				// Null values are added as zero. For example, target amounts of 100, null and 50
				// sum to 150. Amount and profit come from the plan detail's strategic targets,
				// while cost amount and accumulated plan profit come only from copied source rows.
				completedTargetAmountSummary = completedTargetAmountSummary.add(vo.getCompletedTargetAmount()!=null?vo.getCompletedTargetAmount():new BigDecimal(0));
				completedTargetCostAmountSummary = completedTargetCostAmountSummary.add(vo.getCompletedTargetCostAmount()!=null?vo.getCompletedTargetCostAmount():new BigDecimal(0));
				completedTargetProfitSummary = completedTargetProfitSummary.add(vo.getCompletedTargetProfit()!=null?vo.getCompletedTargetProfit():new BigDecimal(0));
				accumulatedPlanProfitSummary = accumulatedPlanProfitSummary.add(vo.getAccumulatedPlanProfit()!=null?vo.getAccumulatedPlanProfit():new BigDecimal(0));
				vos.add(vo);
			}
		}
		// The totals are set even when no rows were built, so the header never carries the values
		// copied from the source record.
		changeVO.setCompletedTargetAmountSummary(completedTargetAmountSummary);
		changeVO.setCompletedTargetCostAmountSummary(completedTargetCostAmountSummary);
		changeVO.setCompletedTargetProfitSummary(completedTargetProfitSummary);
		changeVO.setAccumulatedPlanProfitSummary(accumulatedPlanProfitSummary);
		changeVO.setChangeNegotiationPlanEffectiveRecordContractList(vos);
		return CommonResponse.success("查询详情成功！", changeVO);
	}
	/**
	 *
	 * 保存及修改变更谈判成效记录表
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ChangeNegotiationPlanEffectiveRecordVO> saveOrUpdate(@RequestBody ChangeNegotiationPlanEffectiveRecordVO saveorUpdateVO) {
		// The service builds the whole response itself, including its message, so the controller
		// adds nothing to it.
		return changeEffectiveRecordService.saveChange(saveorUpdateVO);
	}

	/**
	 *
	 * 查询变更谈判成效记录表详情
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ChangeNegotiationPlanEffectiveRecordVO> queryDetail(Long id) {
		// The stored entity is mapped as it is, and no contract rows are loaded here beyond what
		// the entity already holds.
		ChangeNegotiationPlanEffectiveRecordEntity entity = changeEffectiveRecordService.selectById(id);
		ChangeNegotiationPlanEffectiveRecordVO vo = BeanMapper.map(entity, ChangeNegotiationPlanEffectiveRecordVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}


	/**
	 *
	 * 删除变更谈判成效记录表
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<ChangeNegotiationPlanEffectiveRecordVO> vos) {
		return changeEffectiveRecordService.delete(vos);
	}

	@RequestMapping(value = "/excelExportPlanEffectiveRecordDetailFromDatabase", method = RequestMethod.POST)
	@ResponseBody
	public void excelExportPlanEffectiveRecordDetailFromDatabase(@RequestBody ChangeNegotiationPlanEffectiveRecordContractVO changeContractVO, HttpServletResponse response){
		// The posted VO's id is matched against change_id, so the caller sends the id of the
		// change record, not of a contract row. Rows with dr not equal to 0 are left out.
		QueryWrapper<ChangeNegotiationPlanEffectiveRecordContractEntity> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("change_id",changeContractVO.getId());
		queryWrapper.eq("dr",0);
		List<ChangeNegotiationPlanEffectiveRecordContractEntity> entitys = changeEffectiveRecordContractService.list(queryWrapper);
		List<ChangeNegotiationPlanEffectiveRecordContractVO> list = new ArrayList<>();
		if(entitys!=null && entitys.size()>0){
			for(ChangeNegotiationPlanEffectiveRecordContractEntity entity :entitys){
				ChangeNegotiationPlanEffectiveRecordContractVO vo = BeanMapper.map(entity,ChangeNegotiationPlanEffectiveRecordContractVO.class);
				// The display strings are filled only for dates that are set, and an unset date
				// leaves its show field as mapped.
				if(vo.getFinishDate()!=null){
					vo.setFinishDateShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getFinishDate()));
				}
				if(vo.getToAchievedDate()!=null){
					vo.setToAchievedDateShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getToAchievedDate()));
				}
				if(vo.getFinalFinishDate()!=null){
					vo.setFinalFinishDateShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getFinalFinishDate()));
				}
				list.add(vo);
			}
		}
		// The template reads its rows from the "records" key, which both export endpoints fill.
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		ExcelExport.getInstance().export("negotiationPlanEffectiveRecordContract-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/excelExportPlanEffectiveRecordDetailFromPage", method = RequestMethod.POST)
	@ResponseBody
	public void excelExportPlanEffectiveRecordDetailFromPage(@RequestBody List<ChangeNegotiationPlanEffectiveRecordContractVO> list, HttpServletResponse response){
		Map<String, Object> beans = new HashMap<>();
		// The posted rows are formatted in place. A null or empty list skips formatting but is
		// still put under "records" and exported.
		if(list!=null&& list.size()>0){
			for(ChangeNegotiationPlanEffectiveRecordContractVO vo :list){
				if(vo.getFinishDate()!=null){
					vo.setFinishDateShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getFinishDate()));
				}
				if(vo.getToAchievedDate()!=null){
					vo.setToAchievedDateShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getToAchievedDate()));
				}
				if(vo.getFinalFinishDate()!=null){
					vo.setFinalFinishDateShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getFinalFinishDate()));
				}
			}
		}
		beans.put("records", list);
		ExcelExport.getInstance().export("negotiationPlanEffectiveRecordContract-export.xlsx", beans, response);
	}
}
