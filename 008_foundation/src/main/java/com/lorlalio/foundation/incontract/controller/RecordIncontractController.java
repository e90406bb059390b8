/*
 * Serves contract filing records over HTTP: a detail lookup, a paged list query, and an Excel
 * export that runs the same query. The detail lookup reshapes one stored record into the grouped
 * lists a form expects. Both list endpoints call dealParam, which turns the request's filter
 * values into a map of plain values, value lists and prebuilt SQL fragments for
 * recordIncontractService.queryAllList. dealParam also scopes results to the caller: holders of
 * one role code see only contracts they created, and everyone else sees contracts under the child
 * organizations of their current organization.
 */
package com.lorlalio.foundation.incontract.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.incontract.bean.RecordIncontractEntity;
import com.lorlalio.foundation.incontract.bean.RecordIncontractReviewContentEntity;
import com.lorlalio.foundation.incontract.service.IRecordIncontractService;
import com.lorlalio.foundation.incontract.vo.IncontractConsortiumInformationVO;
import com.lorlalio.foundation.incontract.vo.IncontractContractPriceInformationVO;
import com.lorlalio.foundation.incontract.vo.IncontractDefaultInformationVO;
import com.lorlalio.foundation.incontract.vo.IncontractPaymentConditionVO;
import com.lorlalio.foundation.incontract.vo.IncontractPromoterVO;
import com.lorlalio.foundation.incontract.vo.IncontractSettlementGuaranteeVO;
import com.lorlalio.foundation.incontract.vo.RecordIncontractReviewContentVO;
import com.lorlalio.foundation.incontract.vo.RecordIncontractVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.permission.api.IRoleApi;
import com.lorlalio.foundation.permission.vo.RoleVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps no per-request state in fields; each handler builds its own parameter map, so the injected
 * services are the only shared members.
 */
@RestController
@RequestMapping("/incontractRecord/")
public class RecordIncontractController{

	/**
	 * Loads single records for the detail view and runs the filtered list query for both list
	 * endpoints.
	 */
	@Autowired
	private IRecordIncontractService recordIncontractService;

	/**
	 * Used only by dealParam to read the caller's roles and decide between creator-scoped and
	 * organization-scoped listing.
	 */
	@Autowired
	private IRoleApi roleApi;

	/**
	 * Supplies the user code that becomes the createUserCode filter for creator-scoped callers.
	 */
	@Autowired
	private SessionManager sessionManager;
	/**
	 * Supplies the child organizations whose ids become the orgIds or projectDepartmentIds filter.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * 根据主键ID查询合同备案详情
	 * 
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RecordIncontractVO> queryDetail(Long id) {
		// The id arrives as a plain request parameter on a GET, with no path variable.
		RecordIncontractEntity entity = recordIncontractService.selectById(id);
		// An unknown id stops the request with a BusinessException instead of returning an empty
		// body.
		if (entity == null) {
			throw new BusinessException("未查询到合同备案数据！");
		}
		// The top-level VO and each of the six single-row lists below are mapped from the same
		// entity, so every sub-form shows fields of the one stored row.
		RecordIncontractVO vo  = BeanMapper.map(entity,RecordIncontractVO.class);
		List<IncontractPromoterVO> incontractPromoterAmountList = new ArrayList<>();
		IncontractPromoterVO incontractPromoterVO = BeanMapper.map(entity,IncontractPromoterVO.class);
		// Each sub-form row is marked "add", and each list holds exactly one element.
		incontractPromoterVO.setRowState("add");
		incontractPromoterAmountList.add(incontractPromoterVO);
		vo.setIncontractPromoterList(incontractPromoterAmountList);
		List<IncontractConsortiumInformationVO> incontractConsortiumInformationList = new ArrayList<>();
		IncontractConsortiumInformationVO incontractConsortiumInformationVO = BeanMapper.map(entity,IncontractConsortiumInformationVO.class);
		incontractConsortiumInformationVO.setRowState("add");
		incontractConsortiumInformationList.add(incontractConsortiumInformationVO);
		vo.setIncontractConsortiumInformationList(incontractConsortiumInformationList);
		List<IncontractPaymentConditionVO> incontractPaymentConditionList = new ArrayList<>();
		IncontractPaymentConditionVO incontractPaymentConditionVO = BeanMapper.map(entity,IncontractPaymentConditionVO.class);
		incontractPaymentConditionVO.setRowState("add");
		incontractPaymentConditionList.add(incontractPaymentConditionVO);
		vo.setIncontractPaymentConditionList(incontractPaymentConditionList);
		List<IncontractContractPriceInformationVO> incontractContractPriceInformationList = new ArrayList<>();
		IncontractContractPriceInformationVO incontractContractPriceInformationVO = BeanMapper.map(entity,IncontractContractPriceInformationVO.class);
		incontractContractPriceInformationVO.setRowState("add");
		incontractContractPriceInformationList.add(incontractContractPriceInformationVO);
		vo.setIncontractContractPriceInformationList(incontractContractPriceInformationList);
		List<IncontractDefaultInformationVO> incontractDefaultInformationList = new ArrayList<>();
		IncontractDefaultInformationVO incontractDefaultInformationVO = BeanMapper.map(entity,IncontractDefaultInformationVO.class);
		incontractDefaultInformationVO.setRowState("add");
		incontractDefaultInformationList.add(incontractDefaultInformationVO);
		vo.setIncontractDefaultInformationList(incontractDefaultInformationList);
		List<IncontractSettlementGuaranteeVO> incontractSettlementGuaranteeList = new ArrayList<>();
		IncontractSettlementGuaranteeVO incontractSettlementGuaranteeVO = BeanMapper.map(entity,IncontractSettlementGuaranteeVO.class);
		incontractSettlementGuaranteeVO.setRowState("add");
		incontractSettlementGuaranteeList.add(incontractSettlementGuaranteeVO);
		vo.setIncontractSettlementGuaranteeList(incontractSettlementGuaranteeList);
		List<RecordIncontractReviewContentVO> marketList = new ArrayList<>();
		List<RecordIncontractReviewContentVO> projectList  = new ArrayList<>();
		List<RecordIncontractReviewContentVO> financeList  = new ArrayList<>();
		List<RecordIncontractReviewContentVO> lawList  = new ArrayList<>();
		List<RecordIncontractReviewContentVO> businesslawList  = new ArrayList<>();
		List<RecordIncontractReviewContentVO> businessList  = new ArrayList<>();
		List<RecordIncontractReviewContentVO> technologyList = new ArrayList<>();
		List<RecordIncontractReviewContentVO> otherList  = new ArrayList<>();
		// A null or empty review list skips the loop, and all eight department lists are returned
		// empty.
		if(entity.getRecordIncontractReviewContentList() != null && entity.getRecordIncontractReviewContentList().size() > 0){
			for(RecordIncontractReviewContentEntity review : entity.getRecordIncontractReviewContentList()){
				// These changes are made on the entity's own review objects before mapping, so the
				// VO carries the cleared audit fields and the new id, not the stored ones.
				review.setCreateTime(null);
				review.setCreateUserCode(null);
				review.setTenantId(null);
				review.setUpdateTime(null);
				review.setRowState("add");
				// Each review row gets a freshly generated id, so repeated calls for the same
				// record return different review ids.
				review.setId(IdWorker.getId());
				RecordIncontractReviewContentVO changeReview = BeanMapper.map(review,RecordIncontractReviewContentVO.class);
				// Links every review row back to the record id that was requested.
				changeReview.setReviewId(id);
				// Rows are routed by exact department-name match; a blank name or any name not
				// among the seven cases ends up in otherList.
				if(StringUtils.isNotBlank(review.getDept())){
					switch (review.getDept()) {
						case "市场与客户管理部":
							marketList.add(changeReview);
							break;
						case "建造管理部":
							projectList.add(changeReview);
							break;
						case "财务资金部":
							financeList.add(changeReview);
							break;
						case "合约法务部":
							lawList.add(changeReview);
							break;
						case "商务管理部":
							businessList.add(changeReview);
							break;
						case "商务管理部（法律事务部）":
							businesslawList.add(changeReview);
							break;
						case "工程技术部":
							technologyList.add(changeReview);
							break;
						default:
							otherList.add(changeReview);
					}
				}else {
					otherList.add(changeReview);
				}

			}
		}
		// All eight lists are set even when empty, so the client always receives each key.
		vo.setMarketList(marketList);
		vo.setProjectList(projectList);
		vo.setFinanceList(financeList);
		vo.setLawList(lawList);
		vo.setBusinessList(businessList);
		vo.setBusinesslawList(businesslawList);
		vo.setTechnologyList(technologyList);
		vo.setOtherList(otherList);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * Unwraps a remote response. With isMustSuc true, an unsuccessful response throws a
	 * BusinessException carrying errMsg, or a generic message when errMsg is blank. With isMustSuc
	 * false, the data is returned even after a failure.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
		if (isMustSuc) {
			if (!resp.isSuccess()) {
				throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
			}
		}
		return resp.getData();
	}

	/**
	 * 查询合同备案列表
	 * 
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<RecordIncontractVO>> queryList(@RequestBody QueryParam param) {
		Map<String, Object> params = new HashMap<>();
		// Converts a 1-based page number to a row offset, treating anything below 1 as the first
		// page; pageIndex 3 with pageSize 20 gives startLine 40, and pageIndex 0 gives 0.
		long startLine = (param.getPageIndex() < 1 ? 0 : param.getPageIndex() - 1) * param.getPageSize();
		params.put("startLine", startLine);
		params.put("pageIndex", param.getPageIndex());
		params.put("pageSize", param.getPageSize());
		// The tenant id comes from the invocation context and is never taken from the request
		// body.
		params.put("tenantId", InvocationInfoProxy.getTenantid());
		// dealParam adds to this same map and returns it, so the paging keys set above stay in the
		// result.
		params = dealParam(params,param);
		IPage<RecordIncontractVO> page = recordIncontractService.queryAllList(params);
		return CommonResponse.success("查询列表数据成功！", page);
	}

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		// Unlike queryList, no startLine, pageIndex or pageSize is put into the map before the
		// shared query runs.
		Map<String, Object> params = new HashMap<>();
		params.put("tenantId", InvocationInfoProxy.getTenantid());
		params = dealParam(params,param);
		Map<String, Object> beans = new HashMap<>();
		IPage<RecordIncontractVO> page = recordIncontractService.queryAllList(params);
		List<RecordIncontractVO> vos = page.getRecords();
		// A null record list becomes an empty one, so the template still receives a records key.
		if (vos == null){
			vos = new ArrayList<>();
		}
		for (RecordIncontractVO vo:vos){
			// Display copies of the dates are written as year-month-day text; sign and
			// supplementary sign dates are formatted only when present.
			vo.setCreateTimeShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getCreateTime()));
			if(vo.getSignDate() != null){
				vo.setSignDateShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getSignDate()));
			}
			if(vo.getSupplementarySignTime() != null){
				vo.setSupplementarySignTimeShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getSupplementarySignTime()));
			}
			if(vo.getAgent() != null){
				try {
					// Looks up the agent id as an "idm-employee" reference and takes the name from
					// the first match, or an empty string when that match has no name.
					JSONArray jArray = ReferObjectUtil.getReferEntityValue(vo.getAgent().toString(), "idm-employee");
					if (jArray != null && jArray.size() > 0){
						JSONObject json = (JSONObject)jArray.get(0);
						vo.setAgentName(json.get("name")!=null?json.get("name").toString():"");
					}
				} catch (Exception e) {
					// A failed lookup is printed and swallowed, so that row's agentName stays
					// unset and the export goes on with the other rows.
					e.printStackTrace();
				}
			}
			if(vo.getChangeState() != null){
				// Change state codes map as 1 to 未变更, 2 to 变更中 and 3 to 已变更; any other value
				// leaves changeStateName unset.
				if("1".equals(vo.getChangeState())){
					vo.setChangeStateName("未变更");
				}else if("2".equals(vo.getChangeState())){
					vo.setChangeStateName("变更中");
				}else if("3".equals(vo.getChangeState())){
					vo.setChangeStateName("已变更");
				}
			}
		}
		beans.put("records", vos);
		// Fills the named workbook template with the "records" list and writes it straight to the
		// servlet response, so the method returns no body of its own.
		ExcelExport.getInstance().export("allcontract-export.xlsx", beans, response);
	}

	// 转义拼接进SQL字符串字面量中的单引号与反斜杠
	private String escapeSql(String value){
		// Backslashes are doubled first and quotes second; in the other order, the backslashes
		// added for quotes would be doubled again.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Mutates and returns the given map. Filters the client did not send add no key, and most
	 * values that are not recognised add nothing either. Keys ending in SQL text hold complete
	 * parenthesised conditions over the d or o aliases, which the query layer receives as they
	 * are.
	 */
	private Map<String, Object> dealParam(Map<String, Object> params,QueryParam param){
		if(StringUtils.isNotBlank(param.getSearchText())){
			params.put("searchText",param.getSearchText());
		}
		// Set on every call, whatever the request holds.
		params.put("projectOrder","projectOrder");


		// Any non-empty orderMap selects the same fixed ordering; the map's keys and directions
		// are not read.
		if (param.getOrderMap()!=null&&param.getOrderMap().size() > 0){
			String sql = " order by d.projectCreateTime desc, d.incontractId desc, d.booktype asc, d.createTime desc ";
			params.put("ordersql", sql);
		}
		boolean userSearchFlag = false;// 是否只返回当前用户提交的合同
		// If the role call fails or returns no data, userSearchFlag stays false and the caller
		// falls through to organization scoping.
		CommonResponse<List<RoleVO>> roleResponse = roleApi.queryRoleByUserId(InvocationInfoProxy.getUserid());
		if (roleResponse.isSuccess() && roleResponse.getData()!=null){
			for (RoleVO roleVO : roleResponse.getData()) {
				if("ZJKJ-CONTRSCT-SEARCH-USER".equals(roleVO.getCode())){
					userSearchFlag = true;
					break;
				}
			}
		}

		if (userSearchFlag){
			// 返回当前用户提交的合同
			params.put("createUserCode", sessionManager.getUserContext().getUserCode());
		}else {
			//获取当前组织的下级组织
			List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,
					"查询失败，获取当前本下组织信息失败。");
			//按普通组织与部门分别收集组织ID
			List<Long> commonOrgIds = new ArrayList<>();
			List<Long> departmentIds = new ArrayList<>();
			orgVOList.stream().forEach(org->{
				// Organization type 5 is treated as a department; every other type counts as a
				// common organization.
				if (5 == org.getOrgType()){
					//部门
					departmentIds.add(org.getId());
				}else {
					commonOrgIds.add(org.getId());
				}
			});
			// Common organizations take precedence: department ids are used only when no common
			// organization was found, and if both lists are empty neither filter is added.
			if (CollectionUtils.isNotEmpty(commonOrgIds)){
				//获取普通组织下的所有合同
				params.put("orgIds", commonOrgIds);
			}else if (CollectionUtils.isNotEmpty(departmentIds)){
				//获取部门下的所有合同
				params.put("projectDepartmentIds", departmentIds);
			}
		}

		if(param.getParams() != null && param.getParams().get("materialRiskContract") != null ){
			// "是" selects rows where any of the twelve risk flags equals 1; any other value
			// selects rows where none does. The is-null checks keep rows with unset flags, since a
			// null compared with != 1 does not match in SQL.
			if("是".equals(param.getParams().get("materialRiskContract").getValue())){
				String sql = "( " +
						"(d.cashPerformanceBond =1) " +
						" or (d.periodBreachNoLimit =1) " +
						" or (d.qualityBreachNoLimit =1) " +
						" or (d.projectOperationBenefit =1) " +
						" or (d.proceduresLack =1) " +
						" or (d.monthlyProgressPayment =1) " +
						" or (d.acceptancePaymentProportion =1) " +
						" or (d.advanceMoney =1) " +
						" or (d.nonCash =1) " +
						" or (d.fixedLumpSum =1) " +
						" or (d.unconditional =1) " +
						" or (d.nonFinancial =1) " +
						"  )";
				params.put("materialRiskContract", sql);
			}else {
				String sql = "( " +
						"(d.cashPerformanceBond !=1 or d.cashPerformanceBond is null) " +
						" and (d.periodBreachNoLimit !=1 or d.periodBreachNoLimit is null) " +
						" and (d.qualityBreachNoLimit !=1 or d.qualityBreachNoLimit is null) " +
						" and (d.projectOperationBenefit !=1 or d.projectOperationBenefit is null) " +
						" and (d.proceduresLack !=1 or d.proceduresLack is null) " +
						" and (d.monthlyProgressPayment !=1 or d.monthlyProgressPayment is null) " +
						" and (d.acceptancePaymentProportion !=1 or d.acceptancePaymentProportion is null) " +
						" and (d.advanceMoney !=1 or d.advanceMoney is null) " +
						" and (d.nonCash !=1 or d.nonCash is null) " +
						" and (d.fixedLumpSum !=1 or d.fixedLumpSum is null) " +
						" and (d.unconditional !=1 or d.unconditional is null) " +
						" and (d.nonFinancial !=1 or d.nonFinancial is null) " +
						"  )";
				params.put("materialRiskContract", sql);
			}
		}

		if(param.getParams() != null && param.getParams().get("advanceCharge") != null ){
			// Only the exact text 有预付款 selects the '是' branch; every other value builds the != '是'
			// condition.
			if("有预付款".equals(param.getParams().get("advanceCharge").getValue())){
				String sql = "( d.advancePaymentExit = '是')";
				params.put("advancePaymentExit", sql);
			}else{
				String sql = "( d.advancePaymentExit != '是')";
				params.put("advancePaymentExit", sql);
			}
		}

		if(param.getParams() != null && param.getParams().get("progressPaymentTerms") != null ){
			// Both checks use contains, so a value such as "月度付款,节点付款" adds both not-null
			// conditions, and a value with neither phrase adds nothing.
			if(param.getParams().get("progressPaymentTerms").getValue().toString().contains("月度付款")){
				String sql = "( d.monthlyPaymentProportion is not null)";
				params.put("monthlyPaymentProportion", sql);
			}
			if(param.getParams().get("progressPaymentTerms").getValue().toString().contains("节点付款")){
				String sql = "( d.nodePaymentProportion is not null)";
				params.put("nodePaymentProportion", sql);
			}
		}

		if(param.getParams() != null && param.getParams().get("settlementTimeLimit") != null ){
			// Only these three exact labels are recognised; any other value leaves the
			// settlementTimeLimit key unset.
			if("<=6个月".equals(param.getParams().get("settlementTimeLimit").getValue())){
				String sql = "( d.settlementTimeLimit <= 6)";
				params.put("settlementTimeLimit", sql);
			}else if(">6个月".equals(param.getParams().get("settlementTimeLimit").getValue())){
				String sql = "( d.settlementTimeLimit > 6)";
				params.put("settlementTimeLimit", sql);
			}else if("不明确".equals(param.getParams().get("settlementTimeLimit").getValue())){
				String sql = "( d.settlementTimeLimit is null)";
				params.put("settlementTimeLimit", sql);
			}
		}

		if(param.getParams() != null && param.getParams().get("monthlyPaymentTerms") != null ){
			// The three labels split the proportion into ranges below 70, from 70 up to but not
			// including 80, and 80 or more; an unmatched label adds no condition.
			if("月度付款<70%".equals(param.getParams().get("monthlyPaymentTerms").getValue())){
				String sql = "( d.monthlyPaymentProportion < 70)";
				params.put("monthlyPaymentTerms", sql);
			}else if("70≤月度付款<80%".equals(param.getParams().get("monthlyPaymentTerms").getValue())){
				String sql = "( d.monthlyPaymentProportion < 80 and d.monthlyPaymentProportion >= 70)";
				params.put("monthlyPaymentTerms", sql);
			}else if("月度付款≥80%".equals(param.getParams().get("monthlyPaymentTerms").getValue())){
				String sql = "( d.monthlyPaymentProportion >= 80)";
				params.put("monthlyPaymentTerms", sql);
			}
		}

		if(param.getParams() != null && param.getParams().get("nodalPaymentTerms") != null ){
			// Same three ranges as the monthly filter, applied to the node payment proportion.
			if("节点付款<70%".equals(param.getParams().get("nodalPaymentTerms").getValue())){
				String sql = "( d.nodePaymentProportion < 70)";
				params.put("nodalPaymentTerms", sql);
			}else if("70≤节点付款<80%".equals(param.getParams().get("nodalPaymentTerms").getValue())){
				String sql = "( d.nodePaymentProportion < 80 and d.nodePaymentProportion >= 70)";
				params.put("nodalPaymentTerms", sql);
			}else if("节点付款≥80%".equals(param.getParams().get("nodalPaymentTerms").getValue())){
				String sql = "( d.nodePaymentProportion >= 80)";
				params.put("nodalPaymentTerms", sql);
			}
		}



		if(param.getParams() != null && param.getParams().get("type") != null ){
			// Comma-separated values become a list for an IN-style match; "A,B" gives ["A","B"],
			// and a value with no comma gives one element.
			String[] type = param.getParams().get("type").getValue().toString().split(",");
			params.put("type",Arrays.asList(type));
		}
		if(param.getParams() != null && param.getParams().get("billState") != null ){
			String[] billState = param.getParams().get("billState").getValue().toString().split(",");
			params.put("billState",Arrays.asList(billState));
		}
		if(param.getParams() != null && param.getParams().get("contractualModel") != null ){
			String[] contractualModel = param.getParams().get("contractualModel").getValue().toString().split(",");
			params.put("contractualModel",Arrays.asList(contractualModel));
		}
		if(param.getParams() != null && param.getParams().get("projectId") != null){
			// These single-value filters pass the raw value through with no splitting or SQL text.
			params.put("projectId",param.getParams().get("projectId").getValue());
		}
		if(param.getParams() != null && param.getParams().get("promoter") != null){
			params.put("promoter",param.getParams().get("promoter").getValue());
		}
		if(param.getParams() != null && param.getParams().get("signUnit") != null){
			params.put("signUnit",param.getParams().get("signUnit").getValue());
		}

		if(param.getParams() != null && param.getParams().get("buildUnit") != null){
			params.put("buildUnit",param.getParams().get("buildUnit").getValue());
		}

		if(param.getParams() != null && param.getParams().get("signDate") != null){
			// Expects exactly a start and an end separated by a comma; with no comma, reading
			// signDate[1] throws ArrayIndexOutOfBoundsException.
			String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
			String sql = "( o.sign_date BETWEEN '" + escapeSql(signDate[0]) + "' and  '" + escapeSql(signDate[1]) + "')";
			params.put("signDate",sql);
			// One sign-date range fills two keys, so the same bounds also build a condition on the
			// supplementary sign time.
			String sql1 = "( o.supplementary_sign_time BETWEEN '" + escapeSql(signDate[0]) + "' and  '" + escapeSql(signDate[1]) + "')";
			params.put("supplementarySignTime",sql1);
		}
		if(param.getParams() != null && param.getParams().get("priceMethod") != null ){
			String[] priceMethod = param.getParams().get("priceMethod").getValue().toString().split(",");
			params.put("priceMethod",Arrays.asList(priceMethod));
		}
		if(param.getParams() != null && param.getParams().get("rcjAdjustable") != null ){
			params.put("rcjAdjustable",param.getParams().get("rcjAdjustable").getValue());
		}

		if(param.getParams() != null && param.getParams().get("promoterNature") != null ){
			String[] promoterNature = param.getParams().get("promoterNature").getValue().toString().split(",");
			params.put("promoterNature",Arrays.asList(promoterNature));
		}
		if(param.getParams() != null && param.getParams().get("projectCategory") != null ){
			String[] projectCategory = param.getParams().get("projectCategory").getValue().toString().split(",");
			params.put("projectCategory",Arrays.asList(projectCategory));
		}
		if(param.getParams() != null && param.getParams().get("contractAmount") != null ){
			String[] contractAmount = param.getParams().get("contractAmount").getValue().toString().split(",");
			// 金额不加引号拼接，只接受数字
			if (contractAmount[0].trim().matches("-?\\d+(\\.\\d+)?") && contractAmount[1].trim().matches("-?\\d+(\\.\\d+)?")){
				// The untrimmed parts are placed in the text; "100, 250.5" gives "(
				// d.contractAmount BETWEEN 100 and   250.5)".
				String sql = "( d.contractAmount BETWEEN "+contractAmount[0]+" and  "+contractAmount[1]+")";
				params.put("contractAmount",sql);
			}
		}
		if(param.getParams() != null && param.getParams().get("submitDate") != null ){
			String[] submitDate = param.getParams().get("submitDate").getValue().toString().split(",");
			String sql = "( d.submitDate BETWEEN '" + escapeSql(submitDate[0]) + "' and  '" + escapeSql(submitDate[1]) + "')";
			params.put("submitDate",sql);
		}
		if(param.getParams() != null && param.getParams().get("createTime") != null ){
			// The local name signDate is reused here, but it holds the createTime bounds.
			String[] signDate = param.getParams().get("createTime").getValue().toString().split(",");
			String sql = "( d.createTime BETWEEN '" + escapeSql(signDate[0]) + "' and  '" + escapeSql(signDate[1]) + "')";
			params.put("createTime",sql);
		}
		if(param.getParams() != null && param.getParams().get("passedDate") != null ){
			String[] passedDate = param.getParams().get("passedDate").getValue().toString().split(",");
			String sql = "( d.passedDate BETWEEN '" + escapeSql(passedDate[0]) + "' and  '" + escapeSql(passedDate[1]) + "')";
			params.put("passedDate",sql);
		}
		if(param.getParams() != null && param.getParams().get("supplementarySignTime") != null ){
			String[] supplementarySignTime = param.getParams().get("supplementarySignTime").getValue().toString().split(",");
			// Runs after the signDate block, so when both filters are sent this condition replaces
			// the supplementarySignTime entry built there; it also uses the column name without
			// the o alias.
			String sql = "( supplementary_sign_time BETWEEN '" + escapeSql(supplementarySignTime[0]) + "' and  '" + escapeSql(supplementarySignTime[1]) + "')";
			params.put("supplementarySignTime",sql);
		}
		if(param.getParams() != null && param.getParams().get("supplementary") != null ){
			// Any non-null value turns this into the fixed marker 补充协议, so the client's value
			// itself is ignored.
			params.put("supplementary","补充协议");
		}
		return params;
	}

}
