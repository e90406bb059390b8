/*
 * Serves the durationManagement HTTP endpoints for duration-management bills, returning
 * CommonResponse JSON except for the Excel download. saveOrUpdate refuses to save while the same
 * contract has another live bill outside states 1 and 3. queryLastDataByContractId copies the
 * newest bill in state 1 or 3 as a starting point for a new one. queryList and excelExport both
 * pass the request through dealParam, which adds fuzzy fields, a tenant filter, an organization
 * scope from the session user and an optional delay-band SQL fragment. Production value and delay
 * cost are read straight from two mappers rather than through the service.
 */
package com.lorlalio.foundation.honouragreement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.honouragreement.bean.DurationManagementEntity;
import com.lorlalio.foundation.honouragreement.mapper.DurationManagementMapper;
import com.lorlalio.foundation.honouragreement.mapper.HonouragreementRiskMonitorMapper;
import com.lorlalio.foundation.honouragreement.service.IDurationManagementService;
import com.lorlalio.foundation.incontract.vo.DurationManagementVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("durationManagement")
public class DurationManagementController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IOrgApi iOrgApi;

	@Autowired
	private IDurationManagementService durationManagementService;

	/**
	 * This mapper and the next one are used directly by the two reference-data endpoints: this one
	 * for production value by contract, the next for delay cost by project.
	 */
	@Autowired
	private HonouragreementRiskMonitorMapper honouragreementRiskMonitorMapper;
	@Autowired
	private DurationManagementMapper durationManagementMapper;

	/**
	 * Supplies the logged-in user's authorized organization ids, which dealParam uses to scope
	 * list and export queries.
	 */
	@Autowired
	private SessionManager sessionManager;

	/**
	 * 保存工期管理单据
	 * @param durationManagementVO
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<DurationManagementVO> saveOrUpdate(@RequestBody DurationManagementVO durationManagementVO){
		// Looks for other non-deleted bills (dr = 0) on the same contract whose bill_state is not
		// 1 or 3. On edit the bill's own id is excluded, so resaving a draft does not collide with
		// itself. Example: if the contract has bill A in state 0, saving a new bill B finds A and
		// throws; if A were in state 3 the list would be empty and B would save.
		QueryWrapper<DurationManagementEntity> queryWrapper = new QueryWrapper<DurationManagementEntity>();
		queryWrapper.eq("dr",0);
		queryWrapper.eq("contract_id",durationManagementVO.getContractId());
		List<Integer> billState = new ArrayList<>();
		billState.add(1);
		billState.add(3);
		queryWrapper.notIn("bill_state", billState);
		if(durationManagementVO.getId()!=null){
			queryWrapper.ne("id",durationManagementVO.getId());
		}

		List<DurationManagementEntity> exit = durationManagementService.list(queryWrapper);
		if(exit!=null&&exit.size()>0){
			throw new BusinessException("该项目存在未完成的工期管理，不能保存");
		}
		// Only reached when no conflicting bill was found. The VO returned by the service is what
		// the client receives.
		DurationManagementVO vo=durationManagementService.insertOrUpdate(durationManagementVO);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}
	
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<DurationManagementVO> queryDetail(Long id){
		// The service result is cast to DurationManagementVO. A null result goes back as null data
		// inside a success response.
		DurationManagementVO vo = (DurationManagementVO)durationManagementService.queryDetail(id);
		return CommonResponse.success("查询详情数据成功！", vo);
	}
	
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<DurationManagementVO> vos){
		if(ListUtil.isNotEmpty(vos)) {
            for (DurationManagementVO vo : vos) {

            }
        }
		// Takes the ids from every submitted VO and removes them in one removeByIds call. An empty
		// request list passes an empty id list to the service.
		durationManagementService.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}
	
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<DurationManagementVO>> queryList(@RequestBody QueryParam param){

		// dealParam changes the given QueryParam in place and returns it, so the reassignment
		// keeps the same object.
		param=dealParam(param);

		IPage<DurationManagementEntity> page = durationManagementService.queryPage(param, false);
		// Re-wraps the entity page as a VO page by copying current, size and total and mapping the
		// records with BeanMapper. The paging numbers therefore match what the service returned.
		IPage<DurationManagementVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), DurationManagementVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Unwraps an RPC response. When isMustSuc is true and the call failed, it throws
	 * BusinessException with errMsg, or with a default message if errMsg is blank. Otherwise it
	 * returns the data, even from a failed call.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess())
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		return resp.getData();
	}

	private QueryParam dealParam(QueryParam param){

		// Adds four fuzzy-search fields to the list the param already holds, so any fuzzy fields
		// sent by the client are kept.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("projectName");
		fuzzyFields.add("projectNature");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// Builds the org scope. A comma-separated authOrgIds value such as "3,7" fetches the
		// children of orgs 3 and 7; when it is blank, the current org's children are used instead.
		// A non-numeric entry makes Long.parseLong throw NumberFormatException.
		UserContext userContextCache = sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList= null;
		if(StringUtils.isNotBlank(authOrgIds)) {
			orgVOList = (List<OrgVO>)this.getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).
					map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		}else{
			orgVOList = (List<OrgVO>)this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		// Orgs of type 5 are collected as project departments, and every other type counts as a
		// normal org.
		orgVOList.stream().forEach(org -> {
			if(5==org.getOrgType()) {
				departmentIds.add(org.getId());
			}else{
				commonOrgIds.add(org.getId());
			}
		});
		// Normal orgs take priority: departments are filtered only when no normal org was found.
		// When both lists are empty, no org condition is added.
		if(CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		}else if(CollectionUtils.isNotEmpty(departmentIds)){
			param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
		}

		// Turns a delayDays filter into a raw SQL fragment on key_node_work_delay_days, replacing
		// the original parameter with one of type sql. Each band includes its lower bound and
		// excludes its upper bound, so 120 days falls only in ge120lt200.
		if(param.getParams().get("delayDays")!=null) {
			String delayDays = ((Parameter) param.getParams().get("delayDays")).getValue().toString();
			String delayDaysSql="";
			// When the value contains a comma, each known band token found in it is OR-ed into one
			// outer parenthesis: the first band found opens it and the trailing " )" closes it.
			// Example: "ge200,ge60lt90" gives " ( (key_node_work_delay_days >= 200)  or (
			// key_node_work_delay_days >= 60 and key_node_work_delay_days < 90 ) )".
			if(delayDays.contains(",")) {

				if (delayDays.contains("ge200")) {//逾期200天以上
					delayDaysSql=delayDaysSql+" ( (key_node_work_delay_days >= 200) ";
				}
				if (delayDays.contains("ge120lt200")) {//逾期 120-200 天
					if(delayDaysSql.length()>0){
						delayDaysSql=delayDaysSql+" or ( key_node_work_delay_days >= 120 and key_node_work_delay_days < 200 )";
					}else{
						delayDaysSql=delayDaysSql+" ( (key_node_work_delay_days >= 120 and key_node_work_delay_days < 200) ";
					}

				}

				if (delayDays.contains("ge90lt120")) {//逾期90-120 天
					if(delayDaysSql.length()>0){
						delayDaysSql=delayDaysSql+" or ( key_node_work_delay_days >= 90 and key_node_work_delay_days < 120 )";
					}else{
						delayDaysSql=delayDaysSql+" ( (key_node_work_delay_days >= 90 and key_node_work_delay_days < 120) ";
					}

				}

				if (delayDays.contains("ge60lt90")) {//逾期 60-90天
					if(delayDaysSql.length()>0){
						delayDaysSql=delayDaysSql+" or ( key_node_work_delay_days >= 60 and key_node_work_delay_days < 90 )";
					}else{
						delayDaysSql=delayDaysSql+" ( (key_node_work_delay_days >= 60 and key_node_work_delay_days < 90) ";
					}
				}
				delayDaysSql=delayDaysSql+" )";

			}else{
				// A single value must match a band name exactly. Any other value leaves the
				// fragment as an empty string.
				if ("ge200".equals(delayDays)) {//逾期200天以上
					delayDaysSql = " (key_node_work_delay_days >= 200) ";
				} else if ("ge120lt200".equals(delayDays)) {//逾期 120-200 天
					delayDaysSql = " (key_node_work_delay_days >= 120 and key_node_work_delay_days < 200) ";
				} else if ("ge90lt120".equals(delayDays)) {//逾期90-120 天
					delayDaysSql = " (key_node_work_delay_days >= 90 and key_node_work_delay_days < 120) ";
				} else if ("ge60lt90".equals(delayDays)) {//逾期 60-90天
					delayDaysSql = " (key_node_work_delay_days >= 60 and key_node_work_delay_days < 90) ";
				}
			}

			param.getParams().put("delayDays", new Parameter("sql", delayDaysSql));
		}

		return param;
	}
	
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param=dealParam(param);
		// Export applies the same dealParam filtering as queryList, then starts at page 1 with
		// page size -1 and calls queryList rather than queryPage.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<DurationManagementEntity> list = durationManagementService.queryList(param);
		List<DurationManagementVO> vos = new ArrayList<>();
		for(DurationManagementEntity entity : list){
			DurationManagementVO vo = BeanMapper.map(entity,DurationManagementVO.class);
			// Maps bill states -1 to 6 to display names. States 2 and 5 both show as 审批中, and 4
			// and 6 both show as 审批驳回. Any other value, or null, leaves billStateName as
			// BeanMapper copied it.
			if(vo.getBillState() != null){
				if(vo.getBillState()== -1){
					vo.setBillStateName("暂存");
				}
				if(vo.getBillState()== 0){
					vo.setBillStateName("自由态");
				}
				if(vo.getBillState()== 1){
					vo.setBillStateName("已提交");
				}
				if(vo.getBillState()== 2){
					vo.setBillStateName("审批中");
				}
				if(vo.getBillState()== 3){
					vo.setBillStateName("审批通过");
				}
				if(vo.getBillState()== 4){
					vo.setBillStateName("审批驳回");
				}
				if(vo.getBillState()== 5){
					vo.setBillStateName("审批中");
				}
				if(vo.getBillState()== 6){
					vo.setBillStateName("审批驳回");
				}
			}
			vos.add(vo);
		}
		
		// The rows are handed to ExcelExport under the key records, and the download is named
		// DurationManagement-export.xlsx.
		Map<String,Object> beans = new HashMap<String, Object>();
		beans.put("records",vos);
		ExcelExport.getInstance().export("DurationManagement-export.xlsx", beans, response);
	}


	@RequestMapping(value = "/refDurationManagementData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<DurationManagementVO>> refDurationManagementData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
		// Builds its own QueryParam from the request parameters and adds only the tenant filter.
		// Unlike queryList it skips dealParam, so no organization scope, fuzzy fields or delay
		// filter apply.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);

		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));//租户
		if(StringUtils.isNotEmpty(condition)){
			JSONObject conditionObj = JSONObject.parseObject(condition);
		}

		//查询单据
		IPage<DurationManagementEntity> page = durationManagementService.queryPage(param, false);

		IPage<DurationManagementVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());

		pageData.setRecords(BeanMapper.mapList(page.getRecords(), DurationManagementVO.class));

		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	@RequestMapping(value = "/queryLastDataByContractId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<DurationManagementVO> queryLastDataByContractId(Long contractId){
		DurationManagementVO vo =null;
		// Selects the contract's non-deleted bills in state 1 or 3, newest first by create_time,
		// and uses the first one. These are exactly the states that saveOrUpdate's duplicate check
		// ignores.
		QueryWrapper<DurationManagementEntity> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("contract_id",contractId);
		queryWrapper.eq("dr",0);
		List<Integer> billState = new ArrayList<>();
		billState.add(1);
		billState.add(3);
		queryWrapper.in("bill_state",billState);
		queryWrapper.orderByDesc("create_time");
		//查询最近一条数据
		List<DurationManagementEntity> datalist = durationManagementService.list(queryWrapper);
		if(datalist!=null&&datalist.size()>0){
			vo = new DurationManagementVO();
			DurationManagementEntity entity= datalist.get(0);
			vo = BeanMapper.map(entity,DurationManagementVO.class);
			//重新查询参考数据

			//查询产值
			DurationManagementVO durationManagementVO=honouragreementRiskMonitorMapper.queryProductionValue(contractId);
			if(durationManagementVO!=null){
				vo.setProductionValue(durationManagementVO.getProductionValue());
			}

			//查询工期延误成本
			DurationManagementVO costPay=durationManagementMapper.queryCostPay(entity.getProjectId());
			if(costPay!=null){
				vo.setWorkDelayCost(costPay.getWorkDelayCost());
			}

			// Clears id, audit fields, tenant, bill code, state and version so the result can be
			// submitted as a new bill. When no bill was found, the success response carries null
			// data.
			vo.setId(null);
			vo.setCreateTime(null);
			vo.setCreateUserCode(null);
			vo.setUpdateTime(null);
			vo.setUpdateUserCode(null);
			vo.setTenantId(null);
			vo.setBillCode(null);
			vo.setBillState(null);
			vo.setBillStateName(null);
			vo.setVersion(null);
		}
		return CommonResponse.success("查询数据成功！", vo);
	}


	/**
	 * 重新查询参考数据
	 */
	@RequestMapping(value = "/queryOtherInfo", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<DurationManagementVO> queryOtherInfo(Long contractId,Long projectId){
		//查询产值
		DurationManagementVO vo=honouragreementRiskMonitorMapper.queryProductionValue(contractId);
		//查询工期延误成本
		DurationManagementVO costPay=durationManagementMapper.queryCostPay(projectId);
		// Production value may be null. A VO is created only when a delay cost exists, so if
		// neither row is found the response data is null.
		if(costPay!=null){
			if(vo==null){
				vo=new DurationManagementVO();
			}
			vo.setWorkDelayCost(costPay.getWorkDelayCost());
		}

		return CommonResponse.success(vo);
	}


}
