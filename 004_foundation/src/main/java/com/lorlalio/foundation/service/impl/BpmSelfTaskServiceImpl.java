/*
 * Builds paged lists of workflow tasks (pending, handled, submitted, rejected and reassigned) from
 * a caller's filter map, and enriches every returned BPMTaskInfoVO row for display. Each query
 * method changes the passed map in place. Range strings are split into start and end keys, and
 * bill type and org filters are rewritten as quoted IN-list text. The keys dbType, durationSql and
 * startLine are added for BpmSelfTaskMapper. The count query runs first, then one page of rows is
 * loaded and side data (submit comments, view times, model flags, attachment counts, last tasks)
 * is batch-loaded into maps keyed by id. A final pass over the rows fills in names, URLs,
 * durations and labels. Callers must put pageIndex and pageSize in the map, since each method
 * parses them.
 */
package com.lorlalio.foundation.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.bpm.utils.FormatTimeUtil;
import com.lorlalio.foundation.bpm.vo.BPMTaskInfoVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.mapper.ActHiTaskinstMapper;
import com.lorlalio.foundation.mapper.BpmSelfTaskMapper;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.service.IActHiCommentService;
import com.lorlalio.foundation.service.IBpmModelService;
import com.lorlalio.foundation.service.IBpmSelfTaskService;
import com.lorlalio.foundation.service.IEjcBpmConfigService;
import com.lorlalio.foundation.utils.BPMUtils;
import com.lorlalio.foundation.utils.JuliDealUrlUtil;
import com.lorlalio.foundation.vo.ActHiComment;
import com.lorlalio.foundation.vo.ActHiTaskinst;
import com.lorlalio.foundation.vo.ModelVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import org.apache.commons.beanutils.ConvertUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("bpmSelfTaskService")
public class BpmSelfTaskServiceImpl implements IBpmSelfTaskService {

	/**
	 * Compared with "juli" in each query method to decide whether form and mobile URLs go through
	 * JuliDealUrlUtil. Defaults to "dev" when the property is absent.
	 */
	@Value("${environment:dev}")
	private String environment;

	/**
	 * Defaults to "mysql". Copied into every query map as dbType for the mapper, and also decides
	 * whether toSqlInList doubles backslashes.
	 */
	@Value("${database.dbtype:mysql}")
	private String dbType;

	@Autowired
	private BpmSelfTaskMapper bpmSelfTaskMapper;

	/**
	 * Supplies per-task view times for the pending list and the last task of each process instance
	 * for the handled list.
	 */
	@Autowired
	private ActHiTaskinstMapper actHiTaskinstMapper;

	@Autowired
	private EnvironmentTools environmentTools;

	@Autowired
	private IOrgApi orgApi;

	/**
	 * Reads display switches whose value counts as on only when it is exactly "true".
	 */
	@Autowired
	private IEjcBpmConfigService bpmConfigService;

	@Autowired
	private IActHiCommentService commentService;

	@Autowired
	private IBpmModelService modelService;

	@Autowired
	private JuliDealUrlUtil juliDealUrlUtil;

	/**
	 * Returns attachment counts per bill id, used only when the showBillFile switch is on.
	 */
	@Autowired
	private IAttachmentApi attachmentApi;
	
	/**
	 * Expands comma-separated parent org ids into their child org ids, joined as quoted SQL list
	 * text. For example, "1,2" with children 5 and 6 gives "'5','6'". A failed or empty response
	 * yields "", and callers still store that over srartOrgId. Parents are not included unless the
	 * org API returns them among the children.
	 */
	public String findOrgChildrenByParentIds(String srartOrgId){
		String result="";
		List<Long> orgIds = Arrays.asList((Long[]) ConvertUtils.convert(srartOrgId.split(","), Long.class));
		CommonResponse<List<OrgVO>> orgResponse=orgApi.findChildrenByParentIds(orgIds);
		if(orgResponse.isSuccess()&&orgResponse.getData().size()>0){
			List<OrgVO> orgList=orgResponse.getData();
			for(OrgVO vo:orgList){
				// The first id gets no leading comma and each later one is prefixed with ",", so
				// the result never ends with a separator.
				if(result.length()>0)
					result=result+",'"+vo.getId()+"'";
				else
					result=result+"'"+vo.getId()+"'";
			}
		}
		return result;
	}

	/**
	 * Turns a comma-separated value into an IN-list body: each item is single-quoted and embedded
	 * quotes are doubled. For example, "x,o'k" becomes "'x','o''k'". The -1 limit keeps empty
	 * items, so "a,,b" becomes "'a','','b'" and an empty input gives "''".
	 */
	private String toSqlInList(String value) {
		StringBuilder sb = new StringBuilder();
		for (String item : value.split(",", -1)) {
			String escaped = item;
			// MySQL string literals also treat backslash as an escape character, so backslashes
			// are doubled only for that database type. Other types keep them as written.
			if ("mysql".equalsIgnoreCase(dbType)) {
				escaped = escaped.replace("\\", "\\\\");
			}
			escaped = escaped.replace("'", "''");
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(escaped).append("'");
		}
		return sb.toString();
	}

	
	/**
	 * Lists pending tasks. It normalises filters, reads three config switches and counts matches,
	 * then loads one page (or every row when pageIndex is -1). Each row is then filled with view
	 * time, urge flag, submit comment, attachment count, resolved URLs, age since senddate, and
	 * sender and org names.
	 */
	@Override
	public IPage<BPMTaskInfoVO> queryWaitByParams(Map<String, Object> params) {
		IPage<BPMTaskInfoVO> page = new Page();
		// A createTime containing a comma is a start,end pair: "a,b" sets createTimeStart "a" and
		// createTimeEnd "b". The -1 limit makes "a," give an empty end. Parts after the second are
		// ignored.
		if(params.get("createTime")!=null&&params.get("createTime").toString().contains(",")){
			String[] cr=params.get("createTime").toString().split(",", -1);
			params.put("createTimeStart", cr[0]);
			params.put("createTimeEnd", cr[1]);
		}
        if(params.get("billtypeId")!=null){
        	String billtypeId=params.get("billtypeId").toString();
        	// The raw value is overwritten with quoted list text such as "'a','b'", so the mapper
        	// receives the quoted form rather than the caller's input.
        	billtypeId=toSqlInList(billtypeId);
        	params.put("billtypeId", billtypeId);
        }
        if(params.get("srartOrgId")!=null){
			String srartOrgId=params.get("srartOrgId").toString();
			// Parent org ids are replaced by their children's ids; an empty result still replaces
			// the original value.
			srartOrgId=findOrgChildrenByParentIds(srartOrgId);
			params.put("srartOrgId", srartOrgId);
		}
        //查询配置项
        List<String> codes = new ArrayList<String>();
        // All three switches are read with one lookup. A null map, a missing key or any value
        // other than "true" leaves a switch off.
        java.util.Collections.addAll(codes,new String[]{ "querySubmitComment","showBillFile","showAddSign" });
        Map<String,String> codeMap=bpmConfigService.queryConfigByCodes(codes);
        
        //查询配置项 显示附件数量
        Boolean showBillFile=false;
        if(codeMap!=null&&codeMap.get("showBillFile")!=null&&"true".equals(codeMap.get("showBillFile"))){
        	showBillFile=true;
        }
        
        //查询配置项 是否显示发起意见
        Boolean showSubmitComment=false;
        if(codeMap != null && codeMap.get("querySubmitComment")!=null&&"true".equals(codeMap.get("querySubmitComment"))){
        	showSubmitComment=true;
        }
        if(codeMap != null && codeMap.get("showAddSign")!=null&&"true".equals(codeMap.get("showAddSign"))){
        	// The addSign flag reaches the mapper only as a map entry that exists when the switch
        	// is on.
        	params.put("showAddSign", "showAddSign");
        }
        
        //查询时长
        if(params.get("durationCondition")!=null&&params.get("durationValue")!=null&&params.get("durationUnit")!=null){
        	String durationCondition=params.get("durationCondition").toString();
        	Integer durationValue=Integer.parseInt(params.get("durationValue").toString());
        	String durationUnit=params.get("durationUnit").toString();
        	String durationSql=BPMUtils.dealDuration(durationCondition, durationValue, durationUnit, "time", "t1.CREATE_TIME_","t1.DURATION_");
        	params.put("durationSql", durationSql);
        }
		// Added before both mapper calls, so the count and the list query see the same database
		// type.
		params.put("dbType", dbType);
		// The count runs before startLine is added or paging keys are removed; the total therefore
		// ignores paging.
		Long count = bpmSelfTaskMapper.countWait(params);
		if(count>=0){
			// pageIndex -1 means no paging: pageIndex and pageSize are removed, so no offset is
			// passed and the page's current and size stay unset. Any other index below 1 is
			// treated as 1. For example, pageIndex 3 with pageSize 20 gives startLine 40, and
			// pageIndex 0 gives startLine 0.
			Integer pn = Integer.parseInt(params.get("pageIndex").toString());
			if(pn.intValue()!=-1) {
				pn = (pn - 1) < 0 ? 1 : pn;
				long startLine = (pn - 1) * Integer.parseInt(params.get("pageSize").toString());
	            params.put("startLine", startLine);
			}else {
				params.remove("pageIndex");
				params.remove("pageSize");
			}
			List<BPMTaskInfoVO> list = bpmSelfTaskMapper.queryWaitByParams(params);
			List<String> taskIds=new ArrayList<String>();
			List<Long> billIds=new ArrayList<Long>();
			Map<String,Date> taskMap=new HashMap<String,Date>();
			List<String> procInstIds=new ArrayList<String>();
			String modelKeys="";
			Map<String, String> submitCommentMap = new HashMap<String, String>();
			// The first pass collects ids so each side table is queried once per page, not once
			// per row. billid must parse as a long. The model key is the text before the first ":"
			// of the process definition id, so "leave:3:17" gives "leave". Keys are joined as
			// quoted text and repeats are kept.
			for(BPMTaskInfoVO vo:list){
				procInstIds.add(vo.getProcessInstanceId());
				taskIds.add(vo.getTaskid());
				billIds.add(Long.parseLong(vo.getBillid()));
				String key=vo.getProcessDefinitionId().split(":")[0];
				if(modelKeys.length()>0)
					modelKeys=modelKeys+",'"+key+"'";
				else
					modelKeys=modelKeys+"'"+key+"'";
			}
			// Stays empty when the switch is off; in that case the row loop sets showFileNum false
			// and never touches fileNum.
			Map<Long, Integer> attachMap = new HashMap<Long, Integer>();
			if(showBillFile){
				CommonResponse<Map<Long, Integer>> attachResponse = attachmentApi.queryNumberBySourceId(billIds, null, null);
				attachMap = attachResponse.getData();
			}
			// Comments are fetched only when the switch is on and the caller sent no submitComment
			// filter. If one process instance has several comments, the last one read wins.
			if(showSubmitComment&&params.get("submitComment")==null){
				if(list != null && list.size()>0){
					List<ActHiComment> commentList=commentService.querySubmitCommentByBpmIds(procInstIds);
					for(ActHiComment vo:commentList){
						submitCommentMap.put(vo.getPROC_INST_ID_(), vo.getMESSAGE_());
					}
				}
			}
			
			// View times are keyed by the history task's ID_ and matched to rows by task id; rows
			// without a match keep the mapper's value.
			if(taskIds!=null&&taskIds.size()>0) {
				List<ActHiTaskinst> vos=actHiTaskinstMapper.queryList(taskIds);
				
				for(ActHiTaskinst vo:vos){
					taskMap.put(vo.getID_(), vo.getViewTime());
				}
				
			}
			List<ModelVO> modelList =new ArrayList<ModelVO>();
			Map<String,Boolean> modelMap = new HashMap<String,Boolean>();
			
			// Models are fetched by the quoted key list. Urge is true only when urgeFlag equals 1,
			// and a row whose key has no model gets null rather than false.
			if(StringUtils.isNotBlank(modelKeys)&&modelKeys.length()>0) {
				modelList=modelService.queryListByKey(modelKeys);
				for(ModelVO vo:modelList) {
					modelMap.put(vo.getKey(), vo.getUrgeFlag()!=null&&vo.getUrgeFlag().intValue()==1?true:false);
				}
			}
			// The second pass fills each row from the maps built above, so every batch lookup must
			// finish before this loop.
			for(BPMTaskInfoVO vo:list){
				vo.setUrgeFlag(modelMap.get(vo.getProcessDefinitionId().split(":")[0]));
				vo.setShowSubmitComment(showSubmitComment);
				if(taskMap!=null&&taskMap.get(vo.getTaskid())!=null) {
					vo.setViewTime(taskMap.get(vo.getTaskid()));
				}
				if(showSubmitComment&&submitCommentMap.get(vo.getProcessInstanceId())!=null){
					vo.setSubmitComment(submitCommentMap.get(vo.getProcessInstanceId()));
				}
				vo.setShowFileNum(showBillFile);
				if(showBillFile){
					// A bill with no entry in the count map shows 0 files.
					if(attachMap!=null&&attachMap.get(Long.parseLong(vo.getBillid()))!=null){
						vo.setFileNum(attachMap.get(Long.parseLong(vo.getBillid())));
					}else{
						vo.setFileNum(0);
					}
				}
				// In a custom PC URL, "{id}" is replaced by the bill id. A URL that has no "http"
				// anywhere is taken as relative and prefixed with the base host. For example,
				// "/form?id={id}" for bill 7 becomes the base host plus "/form?id=7". Without a
				// custom URL, formurl keeps the mapper's value.
				if(StringUtils.isNotBlank(vo.getPcurlCustom())){
					if(vo.getPcurlCustom().contains("{id}")){
						String pcurl = vo.getPcurlCustom().replace("{id}",vo.getBillid());
						if(!pcurl.contains("http")){
							pcurl = environmentTools.getBaseHost() + pcurl;
						}
						vo.setFormurl(pcurl);
					}else{
						String pcurl = vo.getPcurlCustom();
						if(!pcurl.contains("http")){
							pcurl = environmentTools.getBaseHost() + pcurl;
						}
						vo.setFormurl(pcurl);
					}
				}
				// The mobile URL follows the same rules: "{id}" is replaced by the bill id and the
				// base host is added when "http" is absent.
				if(StringUtils.isNotBlank(vo.getMaurlCustom())){
					if(vo.getMaurlCustom().contains("{id}")){
						String maurl = vo.getMaurlCustom().replace("{id}",vo.getBillid());
						if(!maurl.contains("http")){
							maurl = environmentTools.getBaseHost() + maurl;
						}
						vo.setMaurl(maurl);
					}else {
						String maurl = vo.getMaurlCustom();
						if(!maurl.contains("http")){
							maurl = environmentTools.getBaseHost() + maurl;
						}
						vo.setMaurl(maurl);
					}
				}
				// Age is in whole seconds from senddate to now, formatted by FormatTimeUtil. It
				// must run before senddate is trimmed below, because the parser gets the untrimmed
				// string here. A parse failure is printed and leaves duration unset.
				try {
					Date nowDate=new Date();
					long duration=(nowDate.getTime()-FormatTimeUtil.getDate(vo.getSenddate()).getTime())/1000;
					vo.setDuration(FormatTimeUtil.formatTime(duration));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Each timestamp string loses its last two characters, so "10:30:00.0" becomes
				// "10:30:00".
				if(StringUtils.isNotBlank(vo.getCreateTime())) {
					vo.setCreateTime(vo.getCreateTime().substring(0,vo.getCreateTime().length()-2));
				}
				if(StringUtils.isNotBlank(vo.getEndTime())) {
					vo.setEndTime(vo.getEndTime().substring(0,vo.getEndTime().length()-2));
				}
				if(StringUtils.isNotBlank(vo.getSenddate())) {
					vo.setSenddate(vo.getSenddate().substring(0,vo.getSenddate().length()-2));
				}
				// The org name comes from the first "idm-org" entry for the starting org id. Any
				// exception is printed and the row stays without an org name.
				try {
					if(vo.getStartUserOrg()!=null) {
			            JSONArray jArray = ReferObjectUtil.getReferEntityValue(vo.getStartUserOrg(), "idm-org");
			            if (jArray != null && jArray.size() > 0) {
			                JSONObject json = (JSONObject) jArray.get(0);
			                vo.setOrgName(json.get("name") != null ? json.get("name").toString() : "");
			            }
					}
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
				// Sender name and avatar come from the first "idm-user" entry for the sendman id,
				// and a missing field gives "". Any failure, including a missing or non-numeric
				// sendman, is printed and leaves both fields as they were.
				try {
					String sendman=vo.getSendman();
		            Long userId = sendman != null ? Long.parseLong(sendman) : null;
		            JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(), "idm-user");
		            if (jArray != null && jArray.size() > 0) {
		                JSONObject json = (JSONObject) jArray.get(0);
		                vo.setSendmanName(json.get("name") != null ? json.get("name").toString() : "");
		                vo.setSendmanAvator(json.get("avator") != null ? json.get("avator").toString() : "");
		            }
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
				// Must follow the sender lookup, because the default title joins sendmanName with
				// the bill type name.
				if(StringUtils.isBlank(vo.getProcInstTitle())) {
					vo.setProcInstTitle(vo.getSendmanName()+"提交的"+vo.getBillTypeName());
				}
				// When no content is stored, a JSON object holding the bill type name and the
				// process name under two fixed keys is used instead.
				if(StringUtils.isBlank(vo.getProcInstContent())) {
					JSONObject conf = new JSONObject();
					conf.put("单据类型", vo.getBillTypeName());
					conf.put("流程主题", vo.getName());
					vo.setProcInstContent(conf.toJSONString());
				}
				// In the "juli" environment both URLs, including any built above, are rewritten by
				// JuliDealUrlUtil as the row's last step.
				if(StringUtils.isNotBlank(environment)&&environment.equals("juli")){
					vo.setFormurl(juliDealUrlUtil.dealUrl(vo.getFormurl()));
					vo.setMaurl(juliDealUrlUtil.dealUrl(vo.getMaurl()));
				}
			}
			page.setRecords(list);
		}
		// pageIndex is absent after the -1 case, so current and size are set only for paged
		// requests. Current reports the requested index, not the clamped one.
		if(params.get("pageIndex")!=null) {
			page.setCurrent(Integer.parseInt(params.get("pageIndex").toString()));
			page.setSize(Integer.parseInt(params.get("pageSize").toString()));
		}
		// Total is the first count, even when every row was returned.
		page.setTotal(count);
        return page;
	}

	/**
	 * Lists handled tasks. Filtering is the same as for pending tasks plus an endTime range, and
	 * the duration filter runs in "duration" mode on start time. When needBack is passed, rows
	 * that can be taken back are marked. Raw task states become display labels.
	 */
	@Override
	public IPage<BPMTaskInfoVO> queryDoneByParams(Map<String, Object> queryParam) {
		IPage<BPMTaskInfoVO> page = new Page();
		if(queryParam.get("createTime")!=null&&queryParam.get("createTime").toString().contains(",")){
			String[] cr=queryParam.get("createTime").toString().split(",", -1);
			queryParam.put("createTimeStart", cr[0]);
			queryParam.put("createTimeEnd", cr[1]);
		}
		// The end-time range is split like createTime: "a,b" fills endTimeStart and endTimeEnd.
		if(queryParam.get("endTime")!=null&&queryParam.get("endTime").toString().contains(",")){
			String[] cr=queryParam.get("endTime").toString().split(",", -1);
			queryParam.put("endTimeStart", cr[0]);
			queryParam.put("endTimeEnd", cr[1]);
		}
	    if(queryParam.get("billtypeId")!=null){
	    	String billtypeId=queryParam.get("billtypeId").toString();
	    	billtypeId=toSqlInList(billtypeId);
	    	queryParam.put("billtypeId", billtypeId);
	    }
	    if(queryParam.get("srartOrgId")!=null){
			String srartOrgId=queryParam.get("srartOrgId").toString();
			srartOrgId=findOrgChildrenByParentIds(srartOrgId);
			queryParam.put("srartOrgId", srartOrgId);
		}
	    //查询配置项 是否显示发起意见
	    String querySubmitComment = bpmConfigService.queryConfigByCode("querySubmitComment");
	    Boolean showSubmitComment=false;
	    if(StringUtils.isNotBlank(querySubmitComment)&&"true".equals(querySubmitComment)){
	    	showSubmitComment=true;
	    }
	    // The fragment is built in "duration" mode against the start-time column; all three keys
	    // must be present.
	    if(queryParam.get("durationCondition")!=null&&queryParam.get("durationValue")!=null&&queryParam.get("durationUnit")!=null){
        	String durationCondition=queryParam.get("durationCondition").toString();
        	Integer durationValue=Integer.parseInt(queryParam.get("durationValue").toString());
        	String durationUnit=queryParam.get("durationUnit").toString();
        	String durationSql=BPMUtils.dealDuration(durationCondition, durationValue, durationUnit, "duration", "t1.START_TIME_","t1.DURATION_");
        	queryParam.put("durationSql", durationSql);
        }
	    queryParam.put("dbType", dbType);
		Long count = bpmSelfTaskMapper.countDone(queryParam);
		if(count>=0){
			// Same paging rule as the pending list: -1 removes the paging keys, and other indexes
			// below 1 become 1.
			Integer pn = Integer.parseInt(queryParam.get("pageIndex").toString());
			if(pn.intValue()!=-1) {
				pn = (pn - 1) < 0 ? 1 : pn;
				long startLine = (pn - 1) * Integer.parseInt(queryParam.get("pageSize").toString());
	            queryParam.put("startLine", startLine);
			}else {
				queryParam.remove("pageIndex");
				queryParam.remove("pageSize");
			}
			List<BPMTaskInfoVO> list = bpmSelfTaskMapper.queryDoneByParams(queryParam);
	
			Map<String, String> submitCommentMap = new HashMap<String, String>();
			// Comments are loaded only when the switch is on and no submitComment filter was sent,
			// keyed by process instance id.
			if(showSubmitComment&&queryParam.get("submitComment")==null){
				if(list != null && list.size()>0){
					List<String> procInstIds=new ArrayList<String>();
					for(BPMTaskInfoVO vo:list){
						procInstIds.add(vo.getProcessInstanceId());
					}
					List<ActHiComment> commentList=commentService.querySubmitCommentByBpmIds(procInstIds);
					for(ActHiComment vo:commentList){
						submitCommentMap.put(vo.getPROC_INST_ID_(), vo.getMESSAGE_());
					}
				}
			}
			
			Map<String,String> taskMap=new HashMap<String,String>();
			// Only when the caller sends needBack: for rows whose task state and process state are
			// both "completed", the last history task of each process instance is fetched and
			// mapped by instance id.
			if(list != null && list.size()>0&&queryParam.get("needBack")!=null){
				List<String> procInstIds=new ArrayList<String>();
				for(BPMTaskInfoVO vo:list){
					if("completed".equals(vo.getTaskState())&&"completed".equals(vo.getBpmState()))
						procInstIds.add(vo.getProcessInstanceId());
				}
				if(procInstIds!=null&&procInstIds.size()>0) {
					List<ActHiTaskinst> taskList=actHiTaskinstMapper.queryLastTask(procInstIds);
					for(ActHiTaskinst task:taskList){
						taskMap.put(task.getPROC_INST_ID_(), task.getID_());
					}
				}
			}
			for(BPMTaskInfoVO vo:list){
				vo.setShowSubmitComment(showSubmitComment);
				if(showSubmitComment&&submitCommentMap.get(vo.getProcessInstanceId())!=null){
					vo.setSubmitComment(submitCommentMap.get(vo.getProcessInstanceId()));
				}
				// A row can be taken back only if its own task is the last task of its process
				// instance. This reads the raw states behind taskMap, so it must stay before
				// taskState is replaced by a label.
				if(taskMap.get(vo.getProcessInstanceId())!=null&&vo.getTaskid().equals(taskMap.get(vo.getProcessInstanceId()))) {
					vo.setCanBack(true);
				}
				// Same sender lookup as the pending list; failures are printed and leave name and
				// avatar unset.
				try {
					String sendman=vo.getSendman();
			            Long userId = sendman != null ? Long.parseLong(sendman) : null;
			            JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(), "idm-user");
			            if (jArray != null && jArray.size() > 0) {
			                JSONObject json = (JSONObject) jArray.get(0);
			                vo.setSendmanName(json.get("name") != null ? json.get("name").toString() : "");
			                vo.setSendmanAvator(json.get("avator") != null ? json.get("avator").toString() : "");
			            }
			        } catch (Exception e) {
			            e.printStackTrace();
			        }
				try {
					if(vo.getStartUserOrg()!=null) {
			            JSONArray jArray = ReferObjectUtil.getReferEntityValue(vo.getStartUserOrg(), "idm-org");
			            if (jArray != null && jArray.size() > 0) {
			                JSONObject json = (JSONObject) jArray.get(0);
			                vo.setOrgName(json.get("name") != null ? json.get("name").toString() : "");
			            }
					}
			        } catch (Exception e) {
			            e.printStackTrace();
			        }
				// An endTime equal to the literal "1970-01-02 00:00:00.0" is treated as no end: it
				// is cleared and age runs from senddate to now. Otherwise duration is endTime
				// minus senddate, so 3,600,000 ms apart gives 3600 seconds. A parse failure leaves
				// duration at 0.
				Date nowDate=new Date();
				long duration=0l;
				try {
					if(vo.getEndTime().equals("1970-01-02 00:00:00.0")) {
						vo.setEndTime(null);
						duration=(nowDate.getTime()-FormatTimeUtil.getDate(vo.getSenddate()).getTime())/1000;
					}else {
						duration=(FormatTimeUtil.getDate(vo.getEndTime()).getTime()-FormatTimeUtil.getDate(vo.getSenddate()).getTime())/1000;
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				vo.setDuration(FormatTimeUtil.formatTime(duration));
				if(StringUtils.isNotBlank(vo.getCreateTime())) {
					vo.setCreateTime(vo.getCreateTime().substring(0,vo.getCreateTime().length()-2));
				}
				// Runs after the check above, so a cleared end time stays null instead of being
				// trimmed.
				if(StringUtils.isNotBlank(vo.getEndTime())) {
					vo.setEndTime(vo.getEndTime().substring(0,vo.getEndTime().length()-2));
				}
				if(StringUtils.isNotBlank(vo.getSenddate())) {
					vo.setSenddate(vo.getSenddate().substring(0,vo.getSenddate().length()-2));
				}
				// Maps raw states to labels. States not listed keep the default, which is the same
				// label used for "completed" and "deleted", and "suspend" shares the label of
				// "reject".
				String taskState="审批通过";
				if("nopass".equals(vo.getTaskState())) {
					taskState="审批拒绝";
				}else if("withdraw".equals(vo.getTaskState())){
					taskState="弃审";
				}else if("completed".equals(vo.getTaskState())) {
					taskState="审批通过";
				}else if("deleted".equals(vo.getTaskState())) {
					taskState="审批通过";
				}else if("callback".equals(vo.getTaskState())) {
					taskState="收回";
				}else if("reject".equals(vo.getTaskState())) {
					taskState="驳回";
				}else if("stop".equals(vo.getTaskState())) {
					taskState="终止";
				}else if("suspend".equals(vo.getTaskState())) {
					taskState="驳回";
				}
				vo.setTaskState(taskState);
				if(StringUtils.isBlank(vo.getProcInstTitle())) {
					vo.setProcInstTitle(vo.getSendmanName()+"提交的"+vo.getBillTypeName());
				}
				if(StringUtils.isBlank(vo.getProcInstContent())) {
					JSONObject conf = new JSONObject();
					conf.put("单据类型", vo.getBillTypeName());
					conf.put("流程主题", vo.getName());
					vo.setProcInstContent(conf.toJSONString());
				}
				if(StringUtils.isNotBlank(environment)&&environment.equals("juli")){
					vo.setFormurl(juliDealUrlUtil.dealUrl(vo.getFormurl()));
					vo.setMaurl(juliDealUrlUtil.dealUrl(vo.getMaurl()));
				}
			}
			page.setRecords(list);
		}
		// pageIndex is absent after the -1 case, so current and size are set only for paged
		// requests.
		if(queryParam.get("pageIndex")!=null) {
			page.setCurrent(Integer.parseInt(queryParam.get("pageIndex").toString()));
			page.setSize(Integer.parseInt(queryParam.get("pageSize").toString()));
		}
		page.setTotal(count);
		return page;
	}

	/**
	 * Lists tasks started by the user. The duration filter mode follows the taskState filter. Rows
	 * of still-running processes get current handler names and task age. Paging is always applied.
	 */
	@Override
	public IPage<BPMTaskInfoVO> querySubmitByParams(Map<String, Object> queryParam) {
		IPage<BPMTaskInfoVO> page = new Page();
		// Split without the -1 limit, so trailing empty parts are dropped before the start and end
		// are read.
		if(queryParam.get("senddate")!=null&&queryParam.get("senddate").toString().contains(",")){
			String[] cr=queryParam.get("senddate").toString().split(",");
			queryParam.put("senddateStart", cr[0]);
			queryParam.put("senddateEnd", cr[1]);
		}
	    if(queryParam.get("billtypeId")!=null){
	    	String billtypeId=queryParam.get("billtypeId").toString();
	    	billtypeId=toSqlInList(billtypeId);
	    	queryParam.put("billtypeId", billtypeId);
	    }
	    if(queryParam.get("srartOrgId")!=null){
			String srartOrgId=queryParam.get("srartOrgId").toString();
			srartOrgId=findOrgChildrenByParentIds(srartOrgId);
			queryParam.put("srartOrgId", srartOrgId);
		}
	    //查询配置项 是否显示发起意见
	    String querySubmitComment = bpmConfigService.queryConfigByCode("querySubmitComment");
	    Boolean showSubmitComment=false;
	    if(StringUtils.isNotBlank(querySubmitComment)&&"true".equals(querySubmitComment)){
	    	showSubmitComment=true;
	    }
	    if(queryParam.get("durationCondition")!=null&&queryParam.get("durationValue")!=null&&queryParam.get("durationUnit")!=null){
        	String durationCondition=queryParam.get("durationCondition").toString();
        	Integer durationValue=Integer.parseInt(queryParam.get("durationValue").toString());
        	String durationUnit=queryParam.get("durationUnit").toString();
        	String durationSql="";
        	// The fragment mode depends on the taskState filter: "run" uses "time", any other
        	// value uses "duration", and no filter uses "all". All three read the start-time
        	// column.
        	if(queryParam.get("taskState")!=null) {
        		if("run".equals(queryParam.get("taskState").toString())) {
        			durationSql=BPMUtils.dealDuration(durationCondition, durationValue, durationUnit, "time", "t1.START_TIME_","t1.DURATION_");
        		}else {
        			durationSql=BPMUtils.dealDuration(durationCondition, durationValue, durationUnit, "duration", "t1.START_TIME_","t1.DURATION_");
        		}
        	}else {
        		durationSql=BPMUtils.dealDuration(durationCondition, durationValue, durationUnit, "all", "t1.START_TIME_","t1.DURATION_");
        	}
        	queryParam.put("durationSql", durationSql);
        }
        queryParam.put("dbType", dbType);
		Long count = bpmSelfTaskMapper.countSubmit(queryParam);
		if(count>=0){
			// There is no unpaged case: any index below 1, including -1, becomes 1. For example,
			// pageIndex 5 with pageSize 10 gives startLine 40.
			Integer pn = Integer.parseInt(queryParam.get("pageIndex").toString());
			pn = (pn - 1) < 0 ? 1 : pn;
			long startLine = (pn - 1) * Integer.parseInt(queryParam.get("pageSize").toString());
            queryParam.put("startLine", startLine);
			List<BPMTaskInfoVO> list = bpmSelfTaskMapper.querySubmitByParams(queryParam);
			
			Map<String, String> submitCommentMap = new HashMap<String, String>();
			if(showSubmitComment&&queryParam.get("submitComment")==null){
				if(list != null && list.size()>0){
					List<String> procInstIds=new ArrayList<String>();
					for(BPMTaskInfoVO vo:list){
						procInstIds.add(vo.getProcessInstanceId());
					}
					List<ActHiComment> commentList=commentService.querySubmitCommentByBpmIds(procInstIds);
					for(ActHiComment vo:commentList){
						submitCommentMap.put(vo.getPROC_INST_ID_(), vo.getMESSAGE_());
					}
				}
			}
			for(BPMTaskInfoVO vo:list){
				vo.setShowSubmitComment(showSubmitComment);
				if(showSubmitComment&&submitCommentMap.get(vo.getProcessInstanceId())!=null){
					vo.setSubmitComment(submitCommentMap.get(vo.getProcessInstanceId()));
				}
				try {
					String sendman=vo.getSendman();
		            Long userId = sendman != null ? Long.parseLong(sendman) : null;
		            JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(), "idm-user");
		            if (jArray != null && jArray.size() > 0) {
		                JSONObject json = (JSONObject) jArray.get(0);
		                vo.setSendmanName(json.get("name") != null ? json.get("name").toString() : "");
		                vo.setSendmanAvator(json.get("avator") != null ? json.get("avator").toString() : "");
		            }
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
				// Starts as seconds from senddate to now, and is replaced below by end minus
				// senddate when the process has a real end time.
				Date nowDate=new Date();
				long duration=0l;
				try {
					duration=(nowDate.getTime()-FormatTimeUtil.getDate(vo.getSenddate()).getTime())/1000;
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				// The same literal end-time value marks a running process. End time is cleared,
				// and when handlers are listed their names are resolved and the task age is
				// measured from taskStartTime to now.
				if(vo.getEndTime().equals("1970-01-02 00:00:00.0")) {
					vo.setEndTime(null);
					if(StringUtils.isNotBlank(vo.getDealman())) {
						// Each comma-separated handler id is looked up on its own. Ids that fail
						// are skipped and the rest are joined with ",", so ids 3 and 4 named A and
						// B give "A,B".
						String[] dealman=vo.getDealman().split(",");
						String dealmanName="";
						for(String man:dealman) {
							try {
								Long userId =man != null ? Long.parseLong(man) : null;
								JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(), "idm-user");
								if (jArray != null && jArray.size() > 0) {
					                JSONObject json = (JSONObject) jArray.get(0);
					                if(dealmanName.length()>0) {
					                	dealmanName=dealmanName+","+json.get("name").toString();
					                }else {
					                	dealmanName=dealmanName+json.get("name").toString();
					                }
					            }
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						vo.setDealmanName(dealmanName);
						try {
							long taskDuration=(nowDate.getTime()-FormatTimeUtil.getDate(vo.getTaskStartTime()).getTime())/1000;
							vo.setTaskDuration(FormatTimeUtil.formatTime(taskDuration));
						} catch (ParseException e1) {
							e1.printStackTrace();
						}
					}
				}else {
					try {
						duration=(FormatTimeUtil.getDate(vo.getEndTime()).getTime()-FormatTimeUtil.getDate(vo.getSenddate()).getTime())/1000;
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
				}
				vo.setDuration(FormatTimeUtil.formatTime(duration));
				if(StringUtils.isNotBlank(vo.getCreateTime())) {
					vo.setCreateTime(vo.getCreateTime().substring(0,vo.getCreateTime().length()-2));
				}
				if(StringUtils.isNotBlank(vo.getEndTime())) {
					vo.setEndTime(vo.getEndTime().substring(0,vo.getEndTime().length()-2));
				}
				if(StringUtils.isNotBlank(vo.getSenddate())) {
					vo.setSenddate(vo.getSenddate().substring(0,vo.getSenddate().length()-2));
				}
				try {
					if(vo.getStartUserOrg()!=null) {
			            JSONArray jArray = ReferObjectUtil.getReferEntityValue(vo.getStartUserOrg(), "idm-org");
			            if (jArray != null && jArray.size() > 0) {
			                JSONObject json = (JSONObject) jArray.get(0);
			                vo.setOrgName(json.get("name") != null ? json.get("name").toString() : "");
			            }
					}
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
				// Any state not listed keeps the in-progress default label.
				String taskState="审批中";//'~ 结束','delete 终止','callback 收回','reject 驳回','completed 审批通过','deleted 审批通过','stop 终止','withdraw 弃审','suspend 驳回待办'
				if("~".equals(vo.getTaskState())){
					taskState="结束";
				}else if("delete".equals(vo.getTaskState())){
					taskState="终止";
				}else if("callback".equals(vo.getTaskState())) {
					taskState="收回";
				}else if("reject".equals(vo.getTaskState())) {
					taskState="驳回";
				}else if("completed".equals(vo.getTaskState())) {
					taskState="审批通过";
				}else if("deleted".equals(vo.getTaskState())) {
					taskState="审批通过";
				}else if("stop".equals(vo.getTaskState())) {
					taskState="终止";
				}else if("withdraw".equals(vo.getTaskState())) {
					taskState="弃审";
				}else if("suspend".equals(vo.getTaskState())) {
					taskState="驳回待办";
					// For "suspend" the submitter is shown as the handler, reusing the sender name
					// resolved earlier in this loop.
					vo.setDealman(vo.getSendman());
					vo.setDealmanName(vo.getSendmanName());
				}
				vo.setTaskState(taskState);
				if(StringUtils.isBlank(vo.getProcInstTitle())) {
					vo.setProcInstTitle(vo.getSendmanName()+"提交的"+vo.getBillTypeName());
				}
				if(StringUtils.isBlank(vo.getProcInstContent())) {
					JSONObject conf = new JSONObject();
					conf.put("单据类型", vo.getBillTypeName());
					conf.put("流程主题", vo.getName());
					vo.setProcInstContent(conf.toJSONString());
				}
				if(StringUtils.isNotBlank(environment)&&environment.equals("juli")){
					vo.setFormurl(juliDealUrlUtil.dealUrl(vo.getFormurl()));
					vo.setMaurl(juliDealUrlUtil.dealUrl(vo.getMaurl()));
				}
			}
			page.setRecords(list);
		}
		// Current and size are always read from the original map values, so pageIndex and pageSize
		// must be numeric text.
		page.setCurrent(Integer.parseInt(queryParam.get("pageIndex").toString()));
		page.setSize(Integer.parseInt(queryParam.get("pageSize").toString()));
		page.setTotal(count);
		return page;
	}

	/**
	 * Lists rejected tasks. Filtering and row decoration are the same as for handled tasks, but
	 * there is no duration filter, no take-back marking, and paging is always applied.
	 */
	@Override
	public IPage<BPMTaskInfoVO> queryRejectByParams(Map<String, Object> queryParam) {
		IPage<BPMTaskInfoVO> page = new Page();
		if(queryParam.get("createTime")!=null&&queryParam.get("createTime").toString().contains(",")){
			String[] cr=queryParam.get("createTime").toString().split(",", -1);
			queryParam.put("createTimeStart", cr[0]);
			queryParam.put("createTimeEnd", cr[1]);
		}
		// The end-time range is split into endTimeStart and endTimeEnd, as for createTime.
		if(queryParam.get("endTime")!=null&&queryParam.get("endTime").toString().contains(",")){
			String[] cr=queryParam.get("endTime").toString().split(",", -1);
			queryParam.put("endTimeStart", cr[0]);
			queryParam.put("endTimeEnd", cr[1]);
		}
	    if(queryParam.get("billtypeId")!=null){
	    	String billtypeId=queryParam.get("billtypeId").toString();
	    	billtypeId=toSqlInList(billtypeId);
	    	queryParam.put("billtypeId", billtypeId);
	    }
	    if(queryParam.get("srartOrgId")!=null){
			String srartOrgId=queryParam.get("srartOrgId").toString();
			srartOrgId=findOrgChildrenByParentIds(srartOrgId);
			queryParam.put("srartOrgId", srartOrgId);
		}
	    //查询配置项 是否显示发起意见
	    String querySubmitComment = bpmConfigService.queryConfigByCode("querySubmitComment");
	    Boolean showSubmitComment=false;
	    if(StringUtils.isNotBlank(querySubmitComment)&&"true".equals(querySubmitComment)){
	    	showSubmitComment=true;
	    }
	    queryParam.put("dbType", dbType);
		Long count = bpmSelfTaskMapper.countReject(queryParam);
		if(count>=0){
			Integer pn = Integer.parseInt(queryParam.get("pageIndex").toString());
			// Indexes below 1 become 1, so startLine is never negative.
			pn = (pn - 1) < 0 ? 1 : pn;
			long startLine = (pn - 1) * Integer.parseInt(queryParam.get("pageSize").toString());
            queryParam.put("startLine", startLine);
			List<BPMTaskInfoVO> list = bpmSelfTaskMapper.queryRejectByParams(queryParam);
	
			Map<String, String> submitCommentMap = new HashMap<String, String>();
			if(showSubmitComment&&queryParam.get("submitComment")==null){
				showSubmitComment=true;
				if(list != null && list.size()>0){
					List<String> procInstIds=new ArrayList<String>();
					for(BPMTaskInfoVO vo:list){
						procInstIds.add(vo.getProcessInstanceId());
					}
					List<ActHiComment> commentList=commentService.querySubmitCommentByBpmIds(procInstIds);
					for(ActHiComment vo:commentList){
						submitCommentMap.put(vo.getPROC_INST_ID_(), vo.getMESSAGE_());
					}
				}
			}
			
			for(BPMTaskInfoVO vo:list){
				vo.setShowSubmitComment(showSubmitComment);
				if(showSubmitComment&&submitCommentMap.get(vo.getProcessInstanceId())!=null){
					vo.setSubmitComment(submitCommentMap.get(vo.getProcessInstanceId()));
				}
				try {
					String sendman=vo.getSendman();
		            Long userId = sendman != null ? Long.parseLong(sendman) : null;
		            JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(), "idm-user");
		            if (jArray != null && jArray.size() > 0) {
		                JSONObject json = (JSONObject) jArray.get(0);
		                vo.setSendmanName(json.get("name") != null ? json.get("name").toString() : "");
		                vo.setSendmanAvator(json.get("avator") != null ? json.get("avator").toString() : "");
		            }
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
				try {
					if(vo.getStartUserOrg()!=null) {
			            JSONArray jArray = ReferObjectUtil.getReferEntityValue(vo.getStartUserOrg(), "idm-org");
			            if (jArray != null && jArray.size() > 0) {
			                JSONObject json = (JSONObject) jArray.get(0);
			                vo.setOrgName(json.get("name") != null ? json.get("name").toString() : "");
			            }
					}
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
				Date nowDate=new Date();
				long duration=0l;
				try {
					// The literal end-time value clears endTime and measures age to now; otherwise
					// age is end minus senddate, in seconds.
					if(vo.getEndTime().equals("1970-01-02 00:00:00.0")) {
						vo.setEndTime(null);
						duration=(nowDate.getTime()-FormatTimeUtil.getDate(vo.getSenddate()).getTime())/1000;
					}else {
						duration=(FormatTimeUtil.getDate(vo.getEndTime()).getTime()-FormatTimeUtil.getDate(vo.getSenddate()).getTime())/1000;
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				vo.setDuration(FormatTimeUtil.formatTime(duration));
				if(StringUtils.isNotBlank(vo.getCreateTime())) {
					vo.setCreateTime(vo.getCreateTime().substring(0,vo.getCreateTime().length()-2));
				}
				if(StringUtils.isNotBlank(vo.getEndTime())) {
					vo.setEndTime(vo.getEndTime().substring(0,vo.getEndTime().length()-2));
				}
				if(StringUtils.isNotBlank(vo.getSenddate())) {
					vo.setSenddate(vo.getSenddate().substring(0,vo.getSenddate().length()-2));
				}
				// Same label mapping as the handled list; unlisted states keep the default.
				String taskState="审批通过";
				if("nopass".equals(vo.getTaskState())) {
					taskState="审批拒绝";
				}else if("withdraw".equals(vo.getTaskState())){
					taskState="弃审";
				}else if("completed".equals(vo.getTaskState())) {
					taskState="审批通过";
				}else if("deleted".equals(vo.getTaskState())) {
					taskState="审批通过";
				}else if("callback".equals(vo.getTaskState())) {
					taskState="收回";
				}else if("reject".equals(vo.getTaskState())) {
					taskState="驳回";
				}else if("stop".equals(vo.getTaskState())) {
					taskState="终止";
				}else if("suspend".equals(vo.getTaskState())) {
					taskState="驳回";
				}
				vo.setTaskState(taskState);
				if(StringUtils.isBlank(vo.getProcInstTitle())) {
					vo.setProcInstTitle(vo.getSendmanName()+"提交的"+vo.getBillTypeName());
				}
				if(StringUtils.isBlank(vo.getProcInstContent())) {
					JSONObject conf = new JSONObject();
					conf.put("单据类型", vo.getBillTypeName());
					conf.put("流程主题", vo.getName());
					vo.setProcInstContent(conf.toJSONString());
				}
				if(StringUtils.isNotBlank(environment)&&environment.equals("juli")){
					vo.setFormurl(juliDealUrlUtil.dealUrl(vo.getFormurl()));
					vo.setMaurl(juliDealUrlUtil.dealUrl(vo.getMaurl()));
				}
			}
			page.setRecords(list);
		}
		page.setCurrent(Integer.parseInt(queryParam.get("pageIndex").toString()));
		page.setSize(Integer.parseInt(queryParam.get("pageSize").toString()));
		page.setTotal(count);
		return page;
	}

	/**
	 * Lists reassigned tasks for a user. It defaults the user to the caller, marks rows that can
	 * be taken back, and resolves handler names.
	 */
	@Override
	public IPage<BPMTaskInfoVO> queryReassignmentByParams(Map<String, Object> queryParam) {
		IPage<BPMTaskInfoVO> page = new Page();
		if(queryParam.get("createTime")!=null&&queryParam.get("createTime").toString().contains(",")){
			String[] cr=queryParam.get("createTime").toString().split(",", -1);
			queryParam.put("createTimeStart", cr[0]);
			queryParam.put("createTimeEnd", cr[1]);
		}

	    if(queryParam.get("billtypeId")!=null){
	    	String billtypeId=queryParam.get("billtypeId").toString();
	    	billtypeId=toSqlInList(billtypeId);
	    	queryParam.put("billtypeId", billtypeId);
	    }
	    // With no explicit userId, the current invocation's user id is used, which scopes the list
	    // to the caller.
	    if(queryParam.get("userId")==null) {
	    	queryParam.put("userId", InvocationInfoProxy.getUserid());
	    }
	    queryParam.put("dbType", dbType);
		Long count = bpmSelfTaskMapper.countReassignment(queryParam);
		if(count>=0){
			Integer pn = Integer.parseInt(queryParam.get("pageIndex").toString());
			pn = (pn - 1) < 0 ? 1 : pn;
			long startLine = (pn - 1) * Integer.parseInt(queryParam.get("pageSize").toString());
            queryParam.put("startLine", startLine);
			List<BPMTaskInfoVO> list = bpmSelfTaskMapper.queryReassignmentByParams(queryParam);
			for(BPMTaskInfoVO vo:list){
				if(StringUtils.isNotBlank(vo.getCreateTime())) {
					vo.setCreateTime(vo.getCreateTime().substring(0,vo.getCreateTime().length()-2));
				}
				// A row can be taken back only when it has no recorded duration and its raw state
				// is "~".
				if(StringUtils.isBlank(vo.getDuration()) && "~".equals(vo.getTaskState())) {
					vo.setCanBack(true);
				}
				// The raw handler id is the fallback name. It is replaced when the "idm-user"
				// lookup returns an entry, and a missing name field gives "".
				vo.setDealmanName(vo.getDealman());
				try {
					String dealman=vo.getDealman();
			            Long userId = dealman != null ? Long.parseLong(dealman) : null;
			            JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(), "idm-user");
			            if (jArray != null && jArray.size() > 0) {
			                JSONObject json = (JSONObject) jArray.get(0);
			                vo.setDealmanName(json.get("name") != null ? json.get("name").toString() : "");
			            }
			        } catch (Exception e) {
			            e.printStackTrace();
			        }
				// sendmanName is not looked up in this method, so the default title uses whatever
				// the mapper returned.
				if(StringUtils.isBlank(vo.getProcInstTitle())) {
					vo.setProcInstTitle(vo.getSendmanName()+"提交的"+vo.getBillTypeName());
				}
				if(StringUtils.isBlank(vo.getProcInstContent())) {
					JSONObject conf = new JSONObject();
					conf.put("单据类型", vo.getBillTypeName());
					conf.put("流程主题", vo.getName());
					vo.setProcInstContent(conf.toJSONString());
				}
				if(environment.equals("juli")){
					vo.setFormurl(juliDealUrlUtil.dealUrl(vo.getFormurl()));
					vo.setMaurl(juliDealUrlUtil.dealUrl(vo.getMaurl()));
				}
			}
			page.setRecords(list);
		}
		// Current reports the requested pageIndex, not the clamped one used for startLine.
		page.setCurrent(Integer.parseInt(queryParam.get("pageIndex").toString()));
		page.setSize(Integer.parseInt(queryParam.get("pageSize").toString()));
		page.setTotal(count);
		return page;
	}
}
