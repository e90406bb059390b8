/*
 * Builds paged lists of workflow task records for two views, a task list and a monitor list, both
 * read through FlowTaskMapper. Each query method adds keys to the caller's parameter map step by
 * step: module category ids, permission filters driven by a parameter switch and the role and org
 * APIs, display flags from the flow config, and the database type. It then runs a count query and
 * a page query with that same map, and fills display fields on each returned row. updatePriority
 * writes one priority through two mapper updates in sequence.
 */
package com.lorlalio.foundation.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.bpm.utils.FormatTimeUtil;
import com.lorlalio.foundation.mapper.FlowTaskMapper;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.permission.api.IRoleApi;
import com.lorlalio.foundation.service.IActHiCommentService;
import com.lorlalio.foundation.service.IEjcBpmConfigService;
import com.lorlalio.foundation.service.IFlowTaskService;
import com.lorlalio.foundation.support.api.IModuleApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ModuleVO;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.foundation.utils.BPMUtils;
import com.lorlalio.foundation.utils.JuliDealUrlUtil;
import com.lorlalio.foundation.vo.ActHiComment;
import com.lorlalio.foundation.vo.FlowTaskVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("flowTaskService")
public class FlowTaskServiceImpl implements IFlowTaskService {

	/**
	 * Deployment switch, default dev. The value zjhd turns the permission filters off, and the
	 * value juli passes each row's form URL through JuliDealUrlUtil.
	 */
	@Value("${environment:dev}")
	private String environment;

	/**
	 * Database type, default mysql, copied into every query map under the key dbType just before
	 * the mapper calls.
	 */
	@Value("${database.dbtype:mysql}")
	private String dbType;

	@Autowired
	private FlowTaskMapper flowTaskMapper;

	@Autowired
	private IModuleApi moduleApi;

	@Autowired
	private IParamConfigApi paramConfigApi;

	@Autowired
	private IRoleApi roleApi;

	@Autowired
	private IOrgApi iOrgApi;

	@Autowired
	private IEjcBpmConfigService bpmConfigService;

	@Autowired
	private IActHiCommentService commentService;

	@Autowired
	private JuliDealUrlUtil juliDealUrlUtil;

	@Override
	public IPage<FlowTaskVO> queryByParams(Map<String, Object> params) {
		IPage<FlowTaskVO> page = new Page<>();
		// A moduleId is expanded to the ids of the modules returned under it and stored as
		// categoryIds. If the module call fails, the list is still put, but empty.
		if (params.get("moduleId") != null) {
			List<Long> moduleIds = new ArrayList<>();
			CommonResponse<List<ModuleVO>> moduleResponse = moduleApi
					.queryModuleListByPid(Long.parseLong(params.get("moduleId").toString()));
			if (moduleResponse.isSuccess()) {
				List<ModuleVO> modules = moduleResponse.getData();
				for (int i = 0; i < modules.size(); i++) {
					moduleIds.add(modules.get(i).getId());
				}
			}
			params.put("categoryIds", moduleIds);
		}
		boolean auth = false;
		// Permission filtering is on only when this parameter's value is exactly 1. A failed call
		// or missing data leaves it off.
		CommonResponse<ParamRegisterSetVO> paramRegisterResponse = paramConfigApi.getByCode("P-20X5K80186");
		if (paramRegisterResponse.isSuccess() && paramRegisterResponse.getData() != null) {
			auth = "1".equals(paramRegisterResponse.getData().getValueData());
		}
		if(StringUtils.isNotBlank(environment) && environment.equals("zjhd")){
			auth = false;
		}
		if (auth) {
			// 单据类型权限
			if (!"1".equals(InvocationInfoProxy.getUserType())) {
				// Users whose type is 1 skip this block and get no bill type filter. Other users
				// get a marker key plus the comma-joined bill type ids from their role: for
				// example, ids 5, 7 and 9 give 5,7,9, and no ids give an empty string.
				params.put("authBillType", "authBillType");
				String authBillTypeIds = "";
				CommonResponse<List<Long>> response = roleApi.queryBillTypeIdsByUserId(InvocationInfoProxy.getUserid());
				if (response.isSuccess() && response.getData() != null && response.getData().size() > 0) {
					for (Long id : response.getData()) {
						if (authBillTypeIds.length() > 0) {
							authBillTypeIds = authBillTypeIds + "," + id;
						} else {
							authBillTypeIds += id;
						}
					}
				}
				params.put("authBillTypeIds", authBillTypeIds);
			}
			// 组织权限
			List<OrgVO> orgVOList = (List<OrgVO>)
					getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
			// The current org's child orgs are required, so a failed call throws BusinessException
			// through getRespData. Their ids are joined with commas in the same way as the bill
			// type ids.
			String commonOrgIds = "";
			for (OrgVO org : orgVOList) {
				if (commonOrgIds.length() > 0) {
					commonOrgIds = commonOrgIds + "," + org.getId();
				} else {
					commonOrgIds += org.getId();
				}
			}
			params.put("authOrgIds", commonOrgIds);
		}
		// 是否显示发起人提交意见，由流程配置控制
		String querySubmitComment = bpmConfigService.queryConfigByCode("querySubmitComment");
		// The flag is true only when the config value is exactly true.
		Boolean showSubmitComment = false;
		if (StringUtils.isNotBlank(querySubmitComment) && "true".equals(querySubmitComment)) {
			showSubmitComment = true;
		}
		params.put("dbType", dbType);
		Long count = flowTaskMapper.count(params);
		if (count >= 0) {
			// 确定查询页数
			Integer pn = Integer.parseInt(params.get("pageIndex").toString());
			// A pageIndex below 1 is treated as page 1. startLine is the zero-based row offset, so
			// pageIndex 3 with pageSize 20 gives 40.
			pn = pn - 1 < 0 ? 1 : pn;
			// 确定起始行
			long startLine = (pn - 1) * Integer.parseInt(params.get("pageSize").toString());
			params.put("startLine", startLine);
			List<FlowTaskVO> list = flowTaskMapper.queryByParams(params);
			List<String> procInstIds = new ArrayList<>();
			Map<String, String> submitCommentMap = new HashMap<>();
			// Submit comments are fetched in one batch for the rows' execution ids, unless the
			// caller passed a submitComment key. The resulting map is keyed by each comment's
			// process instance id and matched against each row's execution id.
			if (showSubmitComment && params.get("submitComment") == null) {
				if (list != null && list.size() > 0) {
					for (FlowTaskVO vo : list) {
						procInstIds.add(vo.getExecutionId());
					}
					List<ActHiComment> commentList = commentService.querySubmitCommentByBpmIds(procInstIds);
					for (ActHiComment vo : commentList) {
						submitCommentMap.put(vo.getPROC_INST_ID_(), vo.getMESSAGE_());
					}
				}
			}
			for (FlowTaskVO vo : list) {
				vo.setShowSubmitComment(showSubmitComment);
				if (showSubmitComment) {
					if (submitCommentMap.get(vo.getExecutionId()) != null) {
						vo.setSubmitComment(submitCommentMap.get(vo.getExecutionId()));
					}
				}
				// Rows without a title get one built from the submitter and bill type names. Rows
				// without content get a JSON object holding the bill type name and the execution
				// name.
				if (StringUtils.isBlank(vo.getProcInstTitle())) {
					vo.setProcInstTitle(vo.getSubmitterName() + "提交的" + vo.getBillTypeName());
				}
				if (StringUtils.isBlank(vo.getProcInstContent())) {
					JSONObject conf = new JSONObject();
					conf.put("单据类型", vo.getBillTypeName());
					conf.put("流程主题", vo.getExecutionName());
					vo.setProcInstContent(conf.toJSONString());
				}
				// url处理
				if (StringUtils.isNotBlank(environment) && environment.equals("juli")) {
					vo.setFormUrl(juliDealUrlUtil.dealUrl(vo.getFormUrl()));
				}
			}
			page.setRecords(list);
		}
		// Current and size echo the raw request values, so a pageIndex of 0 is reported as 0 even
		// though the rows were read from page 1.
		page.setCurrent(Integer.parseInt(params.get("pageIndex").toString()));
		page.setSize(Integer.parseInt(params.get("pageSize").toString()));
		page.setTotal(count);
		return page;
	}

	@Override
	public void updatePriority(int priority, List<String> taskIds) {
		flowTaskMapper.updatePriority(taskIds, priority);
		flowTaskMapper.updateTPriority(taskIds, priority);
	}

	/**
	 * Returns the response data. When isMustSuc is set and the call failed, it throws
	 * BusinessException with errMsg, or with a generic RPC failure message when errMsg is blank.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(org.apache.commons.lang3.StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

	@Override
	public IPage<FlowTaskVO> pageMonitorList(Map<String, Object> queryParam) {
		IPage<FlowTaskVO> page = new Page<>();
		if (queryParam.get("billType") != null) {
			List<Long> moduleIds = new ArrayList<>();
			CommonResponse<List<ModuleVO>> moduleResponse = moduleApi
					.queryModuleListByPid(Long.parseLong(queryParam.get("billType").toString()));
			if (moduleResponse.isSuccess()) {
				List<ModuleVO> modules = moduleResponse.getData();
				for (int i = 0; i < modules.size(); i++) {
					moduleIds.add(modules.get(i).getId());
				}
			}
			queryParam.put("categoryIds", moduleIds);
		}
		boolean auth = false;
		CommonResponse<ParamRegisterSetVO> paramRegisterResponse = paramConfigApi.getByCode("P-20X5K80186");
		if (paramRegisterResponse.isSuccess() && paramRegisterResponse.getData() != null) {
			auth = "1".equals(paramRegisterResponse.getData().getValueData());
		}
		if(StringUtils.isNotBlank(environment) && environment.equals("zjhd")){
			auth = false;
		}
		if (auth) {
			// 单据类型权限
			if (!"1".equals(InvocationInfoProxy.getUserType())) {
				queryParam.put("authBillType", "authBillType");
				String authBillTypeIds = "";
				CommonResponse<List<Long>> response = roleApi.queryBillTypeIdsByUserId(InvocationInfoProxy.getUserid());
				if (response.isSuccess() && response.getData() != null && response.getData().size() > 0) {
					for (Long id : response.getData()) {
						if (authBillTypeIds.length() > 0) {
							authBillTypeIds = authBillTypeIds + "," + id;
						} else {
							authBillTypeIds += id;
						}
					}
				}
				queryParam.put("authBillTypeIds", authBillTypeIds);
			}
			// 组织权限
			List<OrgVO> orgVOList = (List<OrgVO>)
					getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
			String commonOrgIds = "";
			for (OrgVO org : orgVOList) {
				if (commonOrgIds.length() > 0) {
					commonOrgIds = commonOrgIds + "," + org.getId();
				} else {
					commonOrgIds += org.getId();
				}
			}
			queryParam.put("authOrgIds", commonOrgIds);
		} else {
			// 参数开启时只查看本下组织的
			CommonResponse<ParamRegisterSetVO> paramOrgResponse = paramConfigApi.getByCode("P-3oJd2p0322");
			if (paramOrgResponse.isSuccess() && paramOrgResponse.getData() != null && "是".equals(paramOrgResponse.getData().getValueData())) {
				List<OrgVO> orgVOList = (List<OrgVO>)
						getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
				String commonOrgIds = "";
				for (OrgVO org : orgVOList) {
					if (commonOrgIds.length() > 0) {
						commonOrgIds = commonOrgIds + "," + org.getId();
					} else {
						commonOrgIds += org.getId();
					}
				}
				queryParam.put("authOrgIds", commonOrgIds);
			}
		}
		// Both display switches are read in one config call. Each is on only for the exact value
		// true, and a null map leaves both off.
		List<String> codes = new ArrayList<>();
		Collections.addAll(codes, "querySubmitComment", "showMonitorApproveUser");
		Map<String, String> codeMap = bpmConfigService.queryConfigByCodes(codes);
		// 是否显示发起人提交意见，由流程配置控制
		Boolean showSubmitComment = false;
		if (codeMap != null && codeMap.get("querySubmitComment") != null && "true".equals(codeMap.get("querySubmitComment"))) {
			showSubmitComment = true;
		}

		Boolean showMonitorApproveUser = false;
		if (codeMap != null && codeMap.get("showMonitorApproveUser") != null && "true".equals(codeMap.get("showMonitorApproveUser"))) {
			showMonitorApproveUser = true;
		}

		if (showMonitorApproveUser) {
			// The marker key is passed to the mapper query, and rows then get approver names
			// resolved further down.
			queryParam.put("showMonitorApproveUser", "showMonitorApproveUser");
		}

		// 持续时间查询条件处理
		if (queryParam.get("durationCondition") != null && queryParam.get("durationValue") != null && queryParam.get("durationUnit") != null) {
			// All three duration keys must be present, and durationValue must parse as an integer.
			String durationCondition = queryParam.get("durationCondition").toString();
			Integer durationValue = Integer.parseInt(queryParam.get("durationValue").toString());
			String durationUnit = queryParam.get("durationUnit").toString();
			String durationSql = "";
			// The state picks the BPMUtils mode: run uses time, finish and stop use duration, and
			// any other state uses all. Every mode works against the start time and duration
			// columns of the ahp alias.
			if ("run".equals(String.valueOf(queryParam.get("state")))) {
				durationSql = BPMUtils.dealDuration(durationCondition, durationValue, durationUnit, "time", "ahp.START_TIME_", "ahp.DURATION_");
			} else if ("finish".equals(String.valueOf(queryParam.get("state"))) || "stop".equals(String.valueOf(queryParam.get("state")))) {
				durationSql = BPMUtils.dealDuration(durationCondition, durationValue, durationUnit, "duration", "ahp.START_TIME_", "ahp.DURATION_");
			} else {
				durationSql = BPMUtils.dealDuration(durationCondition, durationValue, durationUnit, "all", "ahp.START_TIME_", "ahp.DURATION_");
			}
			queryParam.put("durationSql", durationSql);
		}
		// 开始时间
		if (queryParam.get("startTime") != null && queryParam.get("startTime").toString().contains(",")) {
			// A comma-separated range is split into start and end keys. Because split uses limit
			// -1, a value ending in a comma gives an empty end bound instead of failing on a
			// missing element.
			String[] cr = queryParam.get("startTime").toString().split(",", -1);
			queryParam.put("startTimeStart", cr[0]);
			queryParam.put("startTimeEnd", cr[1]);
		}
		if (queryParam.get("finishTime") != null && queryParam.get("finishTime").toString().contains(",")) {
			String[] cr = queryParam.get("finishTime").toString().split(",", -1);
			queryParam.put("finishTimeStart", cr[0]);
			queryParam.put("finishTimeEnd", cr[1]);
		}
		queryParam.put("dbType", dbType);
		Long count = flowTaskMapper.countMonitor(queryParam);
		if (count >= 0) {
			// 确定查询页数  -1 则会取全部
			Integer pn = Integer.parseInt(queryParam.get("pageIndex").toString());
			// A pageIndex of -1 removes both paging keys, so no startLine is set. The returned
			// page then keeps its default current and size, because the check near the end finds
			// no pageIndex.
			if (pn != -1) {
				pn = pn - 1 < 0 ? 1 : pn;
				// 确定起始行
				long startLine = (pn - 1) * Integer.parseInt(queryParam.get("pageSize").toString());
				queryParam.put("startLine", startLine);
			} else {
				queryParam.remove("pageIndex");
				queryParam.remove("pageSize");
			}
			List<FlowTaskVO> list = flowTaskMapper.pageMonitorList(queryParam);
			List<String> procInstIds = new ArrayList<>();
			Map<String, String> submitCommentMap = new HashMap<>();
			if (showSubmitComment && queryParam.get("submitComment") == null) {
				if (list != null && list.size() > 0) {
					for (FlowTaskVO vo : list) {
						// Unlike the task list, comments here are matched by row id, not by
						// execution id.
						procInstIds.add(vo.getId());
					}
					List<ActHiComment> commentList = commentService.querySubmitCommentByBpmIds(procInstIds);
					for (ActHiComment vo : commentList) {
						submitCommentMap.put(vo.getPROC_INST_ID_(), vo.getMESSAGE_());
					}
				}
			}
			for (FlowTaskVO vo : list) {
				vo.setShowSubmitComment(showSubmitComment);
				if (showSubmitComment) {
					if (submitCommentMap.get(vo.getId()) != null) {
						vo.setSubmitComment(submitCommentMap.get(vo.getId()));
					}
				}
				if (StringUtils.isNotBlank(vo.getStartTime())) {
					// The last two characters of each timestamp are dropped, so a value like
					// yyyy-MM-dd HH:mm:ss.0 becomes yyyy-MM-dd HH:mm:ss, the pattern parsed below.
					vo.setStartTime(vo.getStartTime().substring(0, vo.getStartTime().length() - 2));
				}
				if (StringUtils.isNotBlank(vo.getFinishTime())) {
					vo.setFinishTime(vo.getFinishTime().substring(0, vo.getFinishTime().length() - 2));
				}
				// A finish time equal to this sentinel is cleared, so the row is handled as
				// unfinished below.
				if ("1970-01-02 00:00:00".equals(vo.getFinishTime())){
					vo.setFinishTime(null);
				}
				if(vo.getFinishTime() != null){
					// Finished rows take finish minus start in milliseconds and divide by 1000
					// before formatting: for example, 90000 ms passes 90, and an unparseable time
					// leaves 0. Unfinished rows format their stored duration as a long, without
					// that division.
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					//两个时间之间的毫秒差
					Long duration = 0l;
					try {
						Date d1 = simpleDateFormat.parse(vo.getFinishTime());
						Date d2 = simpleDateFormat.parse(vo.getStartTime());
						duration = d1.getTime() - d2.getTime();
					} catch (ParseException e) {
						e.printStackTrace();
					}
					vo.setDuration(FormatTimeUtil.formatTime(duration/1000));
				} else {
					if (StringUtils.isNotBlank(vo.getDuration())){
						Long duration = Long.parseLong(vo.getDuration());
						vo.setDuration(FormatTimeUtil.formatTime(duration));
					}
				}
				// Current handler names are resolved only when the state filter is run. Each
				// comma-separated user id is looked up as idm-user and the first match's name is
				// appended, comma-joined. An entry that fails to parse or look up is printed and
				// skipped.
				if (queryParam.get("state") != null && "run".equals(queryParam.get("state"))) {
					if (StringUtils.isNotBlank(vo.getDealman())) {
						String[] dealman = vo.getDealman().split(",");
						String dealmanName = "";
						for (String man : dealman) {
							try {
								Long userId = man != null ? Long.valueOf(Long.parseLong(man)) : null;
								JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(), "idm-user");
								if (jArray != null && jArray.size() > 0) {
									JSONObject json = (JSONObject) jArray.get(0);
									if (dealmanName.length() > 0) {
										dealmanName = dealmanName + "," + json.get("name").toString();
									} else {
										dealmanName = dealmanName + json.get("name").toString();
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						vo.setDealmanName(dealmanName);
					}
				}
				// Approver names use the same lookup and joining. Only rows that have approvers
				// get the show flag set.
				if (showMonitorApproveUser && StringUtils.isNotBlank(vo.getApproveman())) {
					vo.setShowMonitorApproveUser(showMonitorApproveUser);
					String[] approveman = vo.getApproveman().split(",");
					String approvemanName = "";
					for (String man : approveman) {
						try {
							Long userId = man != null ? Long.valueOf(Long.parseLong(man)) : null;
							JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(), "idm-user");
							if (jArray != null && jArray.size() > 0) {
								JSONObject json = (JSONObject) jArray.get(0);
								if (approvemanName.length() > 0) {
									approvemanName = approvemanName + "," + json.get("name").toString();
								} else {
									approvemanName = approvemanName + json.get("name").toString();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					vo.setApprovemanName(approvemanName);
				}
				try {
					// The org name comes from an idm-org lookup of the starting user's org. A
					// missing name becomes empty, and any lookup error is printed and ignored.
					if (vo.getStartUserOrgId() != null) {
						JSONArray jArray = ReferObjectUtil.getReferEntityValue(vo.getStartUserOrgId(), "idm-org");
						if (jArray != null && jArray.size() > 0) {
							JSONObject json = (JSONObject) jArray.get(0);
							vo.setOrgName(json.get("name") != null ? json.get("name").toString() : "");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (StringUtils.isBlank(vo.getProcInstTitle())) {
					vo.setProcInstTitle(vo.getSubmitterName() + "提交的" + vo.getBillTypeName());
				}
				if (StringUtils.isBlank(vo.getProcInstContent())) {
					JSONObject conf = new JSONObject();
					conf.put("单据类型", vo.getBillTypeName());
					conf.put("流程主题", vo.getExecutionName());
					vo.setProcInstContent(conf.toJSONString());
				}
				// State codes map to fixed display labels, unknown codes are shown as they are,
				// and a blank state leaves the label unset.
				if (StringUtils.isNotBlank(vo.getState())) {
					switch (vo.getState()) {
						case "finish":
							vo.setBpmStateName("完成");
							break;
						case "run":
							vo.setBpmStateName("运行");
							break;
						case "callback":
							vo.setBpmStateName("收回");
							break;
						case "stop":
							vo.setBpmStateName("终止");
							break;
						case "withdraw":
							vo.setBpmStateName("弃审");
							break;
						case "reject":
							vo.setBpmStateName("驳回");
							break;
						default:
							vo.setBpmStateName(vo.getState());
							break;
					}
				}
				if (StringUtils.isNotBlank(environment) && environment.equals("juli")) {
					vo.setFormUrl(juliDealUrlUtil.dealUrl(vo.getFormUrl()));
				}
			}
			page.setRecords(list);
		}
		if (queryParam.get("pageIndex") != null) {
			page.setCurrent(Integer.parseInt(queryParam.get("pageIndex").toString()));
			page.setSize(Integer.parseInt(queryParam.get("pageSize").toString()));
		}
		page.setTotal(count);

		return page;
	}
}
