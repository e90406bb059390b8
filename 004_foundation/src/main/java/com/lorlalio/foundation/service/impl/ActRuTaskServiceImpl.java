/*
 * Serves a user's workflow task lists and counters, and cleans up task rows, by calling MyBatis
 * mappers over the runtime and history task tables. The waiting, done and submitted queries share
 * one pattern. Each puts dbType into the caller's map, takes the total from a count query, turns
 * pageIndex and pageSize into a startLine offset, fetches one page of BPMTaskInfoVO rows and fills
 * in each row. Row enrichment resolves user and organisation names through ReferObjectUtil,
 * computes durations, trims timestamp text, turns state codes into labels and, in the juli
 * environment, rewrites the form URLs. queryNumber gathers the counters into one JSONObject. The
 * remaining methods delegate updates and deletes to the mappers, so the rows a process leaves
 * behind are removed before its history instance is marked.
 */
package com.lorlalio.foundation.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.bpm.utils.FormatTimeUtil;
import com.lorlalio.foundation.bpm.vo.BPMTaskInfoVO;
import com.lorlalio.foundation.mapper.ActHiActinstMapper;
import com.lorlalio.foundation.mapper.ActHiProcinstMapper;
import com.lorlalio.foundation.mapper.ActHiTaskinstMapper;
import com.lorlalio.foundation.mapper.ActRuTaskMapper;
import com.lorlalio.foundation.mapper.BpmSelfTaskMapper;
import com.lorlalio.foundation.service.IActRuTaskService;
import com.lorlalio.foundation.service.IEjcBpmCcmessageService;
import com.lorlalio.foundation.utils.JuliDealUrlUtil;
import com.lorlalio.foundation.vo.ActRuTaskVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 工作流任务办理查询
 */
@Service("actRuTaskService")
public class ActRuTaskServiceImpl implements IActRuTaskService {

    /**
     * Deployment environment name, "dev" when the property is absent. Only the value "juli"
     * changes behaviour here: it sends both task URLs through JuliDealUrlUtil.
     */
    @Value("${environment:dev}")
    private String environment;
    /**
     * Database type, "mysql" by default. Every count and page query writes it into the parameter
     * map under "dbType" before calling the mapper.
     */
    @Value("${database.dbtype:mysql}")
    private String dbType;
    @Autowired
    private ActRuTaskMapper actRuTaskMapper;
    @Autowired
    private ActHiTaskinstMapper actHiTaskinstMapper;
    @Autowired
    private ActHiActinstMapper actHiActinstMapper;
    @Autowired
    private ActHiProcinstMapper actHiProcinstMapper;
    @Autowired
    private BpmSelfTaskMapper bpmSelfTaskMapper;

    @Autowired
    private IEjcBpmCcmessageService messageService;

    @Autowired
    private EnvironmentTools environmentTools;

    @Autowired
    private JuliDealUrlUtil juliDealUrlUtil;
    @Override
    public void updateStartTime(String processInstanceId) {
        actRuTaskMapper.updateStartTime(processInstanceId);
    }
    @Override
    public Long countWait(Map<String, Object> queryParam) {
        // Adds dbType to the caller's own map, so the caller still sees that entry after the call
        // returns.
        queryParam.put("dbType",dbType);
        return actRuTaskMapper.countWait(queryParam);
    }

    @Override
    public IPage<BPMTaskInfoVO> queryWaitByParams(Map<String, Object> params) {
        IPage<BPMTaskInfoVO> page = new Page<BPMTaskInfoVO>();;
        params.put("dbType",dbType);

        // The total is taken with the same filters as countWait, on the map that already holds
        // dbType but not yet startLine.
        Long count = actRuTaskMapper.countWait(params);
        if(count >= 0){
            Integer pn = Integer.parseInt(params.get("pageIndex").toString());
            // Page numbers below 1 are forced to 1: pageIndex 0 gives pn-1 = -1, so pn becomes 1,
            // while pageIndex 3 stays 3.
            pn = pn-1 < 0 ? 1 : pn;
            // Zero-based row offset for the mapper: pageIndex 3 with pageSize 10 gives (3-1)*10 =
            // 20, so the page starts at the 21st matching row. The product is computed as an int
            // and then widened to long.
            long startLine = (pn-1)*Integer.parseInt(params.get("pageSize").toString());
            params.put("startLine", startLine);
            List<BPMTaskInfoVO> list = actRuTaskMapper.queryWaitByParams(params);
            // Each row is changed in place, and the same list object becomes the page's records.
            for (BPMTaskInfoVO vo : list){

                // A custom form URL overrides formurl. When it is blank, formurl keeps whatever
                // the mapper loaded.
                if (StringUtils.isNotBlank(vo.getPcurlCustom()) ) {
                    // The "{id}" placeholder is replaced with the bill id, e.g. "/form?id={id}"
                    // with billid 42 becomes "/form?id=42".
                    if(vo.getPcurlCustom().contains("{id}")){
                        String pcurl = vo.getPcurlCustom().replace("{id}",vo.getBillid());
                        // A value with no "http" substring anywhere in it counts as relative and
                        // is prefixed with the base host from EnvironmentTools. An "https" value
                        // also matches and is left as is.
                        if(!pcurl.contains("http")){
                            pcurl = environmentTools.getBaseHost() + pcurl;
                        }

                        vo.setFormurl(pcurl);
                    } else {
                        String pcurl = vo.getPcurlCustom();
                        if(!pcurl.contains("http")){
                            pcurl = environmentTools.getBaseHost() + pcurl;
                        }
                        vo.setFormurl(pcurl);
                    }
                }


                // The second custom URL follows the same placeholder and host-prefix rules and is
                // written to maurl.
                if (StringUtils.isNotBlank(vo.getMaurlCustom()) ) {
                    if(vo.getMaurlCustom().contains("{id}")){
                        String maurl = vo.getMaurlCustom().replace("{id}",vo.getBillid());
                        if(!maurl.contains("http")){
                            maurl = environmentTools.getBaseHost() + maurl;
                        }
                        vo.setMaurl(maurl);
                    } else {
                        String maurl = vo.getMaurlCustom();
                        if(!maurl.contains("http")){
                            maurl = environmentTools.getBaseHost() + maurl;
                        }
                        vo.setMaurl(maurl);
                    }
                }
                // The juli rewrite runs after the custom URLs are applied, so it receives the
                // already prefixed values.
                if(StringUtils.isNotBlank(environment) && environment.equals("juli")){
                    vo.setFormurl(juliDealUrlUtil.dealUrl(vo.getFormurl()));
                    vo.setMaurl(juliDealUrlUtil.dealUrl(vo.getMaurl()));
                }


                try {
                    Date nowDate = new Date();
                    // Task age in seconds, measured from the untrimmed senddate because trimming
                    // happens further down. For example, a send time 3725 seconds ago gives dq
                    // 3725 before formatTime renders it. On a ParseException the duration stays
                    // unset.
                    long dq = (nowDate.getTime()-(FormatTimeUtil.getDate(vo.getSenddate())).getTime())/1000;//当前时间距离提交时间 单位：秒
                    vo.setDuration(FormatTimeUtil.formatTime(dq));
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                //处理分钟的格式
                if(StringUtils.isNotBlank(vo.getCreateTime())){
                    // Drops the last two characters of the timestamp text, e.g. "10:15:30.0"
                    // becomes "10:15:30". Blank values are left alone.
                    vo.setCreateTime(vo.getCreateTime().substring(0,vo.getCreateTime().length()-2));
                }

                if(StringUtils.isNotBlank(vo.getEndTime())){
                    vo.setEndTime(vo.getEndTime().substring(0,vo.getEndTime().length()-2));
                }

                if(StringUtils.isNotBlank(vo.getSenddate())){
                    vo.setSenddate(vo.getSenddate().substring(0,vo.getSenddate().length()-2));
                }

                try {
                    if(vo.getStartUserOrg()!=null){
                        // Looks up the starter's organisation through the "idm-org" reference and
                        // takes "name" from the first entry. A null or empty result leaves orgName
                        // unset, and any exception is printed so the rest of the page is still
                        // built.
                        JSONArray jArray = ReferObjectUtil.getReferEntityValue(vo.getStartUserOrg(),"idm-org");
                        if(jArray!=null&&jArray.size()>0){
                            JSONObject json = (JSONObject)jArray.get(0);
                            vo.setOrgName(json.get("name")!=null?json.get("name").toString():"");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A missing due date, or one exactly 999 years after the creation year, means
                    // no deadline, and all three due fields become empty strings. createTime was
                    // already trimmed above, so getDate parses the shortened text.
                    if(null == vo.getDueDate() || FormatTimeUtil.getYear(FormatTimeUtil.getDate(vo.getDueDate())) - FormatTimeUtil.getYear(FormatTimeUtil.getDate(vo.getCreateTime())) == 999){//duedate为空时不做逾期标注
                        vo.setDueDate("");
                        vo.setOverdueAble("");
                        vo.setDueTimes("");
                    }else{
                        // A non-negative gap from the due date to now counts as not overdue, with
                        // dueTimes "0". A negative gap marks the task overdue and stores the gap's
                        // absolute value, e.g. -3 becomes "3".
                        if (FormatTimeUtil.getBetweenTime(FormatTimeUtil.getDate(vo.getDueDate()), new Date()) >= 0) {
                            vo.setOverdueAble("false");
                            vo.setDueTimes("0");
                        } else {
                            vo.setOverdueAble("true");
                            vo.setDueTimes(""+Math.abs(FormatTimeUtil.getBetweenTime(FormatTimeUtil.getDate(vo.getDueDate()),
                                    new Date())));
                        }
                    }

                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                try {
                    String sendman = vo.getSendman();
                    // sendman is expected to hold a numeric user id. When it is null or not
                    // numeric, the resulting exception is printed by the catch below and
                    // sendmanName and sendmanAvator stay unset.
                    Long userId = sendman==null?null:Long.parseLong(sendman);
                    JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(),"idm-user");
                    if(jArray!=null&&jArray.size()>0){
                        JSONObject json = (JSONObject)jArray.get(0);
                        vo.setSendmanName(json.get("name")!=null?json.get("name").toString():"");
                        vo.setSendmanAvator(json.get("avator")!=null?json.get("avator").toString():"");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            page.setRecords(list);
        }

        // Current page and size echo the raw request values rather than the adjusted pn, so
        // pageIndex 0 is reported as 0 while the rows come from the first page.
        page.setCurrent(Integer.parseInt(params.get("pageIndex").toString()));
        page.setSize(Integer.parseInt(params.get("pageSize").toString()));
        // count is the full filtered total, not the number of rows on this page.
        page.setTotal(count);

        return page;
    }

    @Override
    public Long countDone(Map<String, Object> queryParam) {
        // Like countWait, this writes dbType into the caller's map.
        queryParam.put("dbType",dbType);
        return actRuTaskMapper.countDone(queryParam);
    }

    @Override
    public IPage<BPMTaskInfoVO> queryDoneByParams(Map<String, Object> queryParam) {
        IPage<BPMTaskInfoVO> page = new Page<BPMTaskInfoVO>();
        queryParam.put("dbType",dbType);
        // Paging matches queryWaitByParams, with the same pageIndex clamp and startLine offset,
        // but countDone supplies the total.
        Long count = actRuTaskMapper.countDone(queryParam);
        if(count >= 0){
            Integer pn = Integer.parseInt(queryParam.get("pageIndex").toString());
            pn = pn-1 < 0 ? 1 : pn;
            long startLine = (pn-1)*Integer.parseInt(queryParam.get("pageSize").toString());
            queryParam.put("startLine", startLine);
            List<BPMTaskInfoVO> list = actRuTaskMapper.queryDoneByParams(queryParam);
            for (BPMTaskInfoVO vo : list){
                // Sender name and avatar are resolved as in the waiting list, and any failure is
                // only printed.
                try {
                    String sendman = vo.getSendman();
                    Long userId = sendman==null?null:Long.parseLong(sendman);
                    JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(),"idm-user");
                    if(jArray!=null&&jArray.size()>0){
                        JSONObject json = (JSONObject)jArray.get(0);
                        vo.setSendmanName(json.get("name")!=null?json.get("name").toString():"");
                        vo.setSendmanAvator(json.get("avator")!=null?json.get("avator").toString():"");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if(vo.getStartUserOrg()!=null){
                        JSONArray jArray = ReferObjectUtil.getReferEntityValue(vo.getStartUserOrg(),"idm-org");
                        if(jArray!=null&&jArray.size()>0){
                            JSONObject json = (JSONObject)jArray.get(0);
                            vo.setOrgName(json.get("name")!=null?json.get("name").toString():"");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Date nowDate = new Date();
                long dq = 0;//当前时间距离提交时间 单位：秒
                try {
                    // This fixed end-time literal marks a task with no real end: endTime is
                    // cleared and the duration runs from senddate to now. Otherwise the duration
                    // is endTime minus senddate, e.g. 7200 seconds for a task finished two hours
                    // after sending. A ParseException leaves dq at 0.
                    if(vo.getEndTime().equals("1970-01-02 00:00:00.0")){
                        vo.setEndTime(null);
                        dq = (nowDate.getTime()-(FormatTimeUtil.getDate(vo.getSenddate())).getTime())/1000;//当前时间距离提交时间 单位：秒
                    }else {
                        dq = (FormatTimeUtil.getDate(vo.getEndTime()).getTime() - (FormatTimeUtil.getDate(vo.getSenddate())).getTime()) / 1000;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // formatTime runs even after a parse failure, so such a row shows the formatted
                // value of 0.
                vo.setDuration(FormatTimeUtil.formatTime(dq));

                //处理分钟的格式
                if(StringUtils.isNotBlank(vo.getCreateTime())){
                    vo.setCreateTime(vo.getCreateTime().substring(0,vo.getCreateTime().length()-2));
                }

                // An endTime cleared above is null here and skips the trim.
                if(StringUtils.isNotBlank(vo.getEndTime())){
                    vo.setEndTime(vo.getEndTime().substring(0,vo.getEndTime().length()-2));
                }

                if(StringUtils.isNotBlank(vo.getSenddate())){
                    vo.setSenddate(vo.getSenddate().substring(0,vo.getSenddate().length()-2));
                }

                // State codes become display labels, with "approved" as the default. Any code not
                // listed, including null, keeps that default, and completed and deleted map to it
                // as well. The other labels are: nopass rejected, withdraw abandoned, callback
                // retracted, reject returned, stop terminated, conditionCompleted conditionally
                // approved.
                String taskState = "审批通过";
                if("nopass".equals(vo.getTaskState())){
                    taskState = "审批拒绝";
                }else if("withdraw".equals(vo.getTaskState())){
                    taskState = "弃审";
                }else if("completed".equals(vo.getTaskState())){
                    taskState = "审批通过";
                }else if("deleted".equals(vo.getTaskState())){
                    taskState = "审批通过";
                }else if("callback".equals(vo.getTaskState())){
                    taskState = "收回";
                }else if("reject".equals(vo.getTaskState())){
                    taskState = "驳回";
                }else if("stop".equals(vo.getTaskState())){
                    taskState = "终止";
                }else if("conditionCompleted".equals(vo.getTaskState())){
                    taskState = "有条件通过";
                }
                if(StringUtils.isNotBlank(environment) && environment.equals("juli")){
                    vo.setFormurl(juliDealUrlUtil.dealUrl(vo.getFormurl()));
                    vo.setMaurl(juliDealUrlUtil.dealUrl(vo.getMaurl()));
                }
                // The label replaces the raw code on the row, so callers no longer see values such
                // as "nopass".
                vo.setTaskState(taskState);
            }
            page.setRecords(list);
        }
        page.setCurrent(Integer.parseInt(queryParam.get("pageIndex").toString()));
        page.setSize(Integer.parseInt(queryParam.get("pageSize").toString()));
        page.setTotal(count);

        return page;
    }

    @Override
    public Long countSubmit(Map<String, Object> queryParam) {
        queryParam.put("dbType",dbType);
        return actRuTaskMapper.countSubmit(queryParam);
    }

    @Override
    public IPage<BPMTaskInfoVO> querySubmitByParams(Map<String, Object> queryParam) {
        IPage<BPMTaskInfoVO> page = new Page<BPMTaskInfoVO>();
        queryParam.put("dbType",dbType);
        // Same clamp and offset paging as the other two lists, with countSubmit as the total.
        Long count = actRuTaskMapper.countSubmit(queryParam);
        if(count >= 0){
            Integer pn = Integer.parseInt(queryParam.get("pageIndex").toString());
            pn = pn-1 < 0 ? 1 : pn;
            long startLine = (pn-1)*Integer.parseInt(queryParam.get("pageSize").toString());
            queryParam.put("startLine", startLine);
            List<BPMTaskInfoVO> list = actRuTaskMapper.querySubmitByParams(queryParam);
            for (BPMTaskInfoVO vo : list){
                try {
                    String sendman = vo.getSendman();
                    Long userId = sendman==null?null:Long.parseLong(sendman);
                    JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(),"idm-user");
                    if(jArray!=null&&jArray.size()>0){
                        JSONObject json = (JSONObject)jArray.get(0);
                        vo.setSendmanName(json.get("name")!=null?json.get("name").toString():"");
                        vo.setSendmanAvator(json.get("avator")!=null?json.get("avator").toString():"");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Date nowDate = new Date();
                long dq = 0;//当前时间距离提交时间 单位：秒
                try {
                    // dq starts as the time since sending. It is replaced only when a real end
                    // time parses further down.
                    dq = (nowDate.getTime()-(FormatTimeUtil.getDate(vo.getSenddate())).getTime())/1000;//当前时间距离提交时间 单位：秒
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // For an unfinished submission (marked by the fixed end-time literal), endTime is
                // cleared. When dealman is set, its comma-separated user ids are resolved into a
                // comma-joined list of names.
                if(vo.getEndTime().equals("1970-01-02 00:00:00.0")){
                    vo.setEndTime(null);
                    if(StringUtils.isNotBlank(vo.getDealman())) {
                        String[] dealman = vo.getDealman().split(",");
                        String dealmanName = "";
                        for (String man : dealman) {
                            try {
                                // An id that fails to parse or resolve is skipped and its
                                // exception printed, so the name list just omits it. A comma is
                                // added only once a name is already present.
                                Long userId = man ==null?null:Long.parseLong(man);
                                JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(),"idm-user");
                                if(jArray!=null&&jArray.size()>0){
                                    JSONObject json = (JSONObject)jArray.get(0);
                                    if(dealmanName.length()>0){
                                        dealmanName = dealmanName +","+ json.get("name").toString();
                                    }else{
                                        dealmanName = dealmanName + json.get("name").toString();
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        vo.setDealmanName(dealmanName);

                        try {
                            // Seconds since the current task started, e.g. 90 is passed to
                            // formatTime(90). taskDuration is set only for unfinished submissions
                            // that have a dealman.
                            long taskDuration = (nowDate.getTime() - (FormatTimeUtil.getDate(vo.getTaskStartTime())).getTime()) / 1000;//当前时间距离任务开始时间 单位：秒
                            vo.setTaskDuration(FormatTimeUtil.formatTime(taskDuration));
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                    }
                }else {
                    try {
                        // A finished submission is measured from sending to its end time.
                        dq = (FormatTimeUtil.getDate(vo.getEndTime()).getTime() - (FormatTimeUtil.getDate(vo.getSenddate())).getTime()) / 1000;
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                }

                vo.setDuration(FormatTimeUtil.formatTime(dq));
                //处理分钟的格式
                if(StringUtils.isNotBlank(vo.getCreateTime())){
                    vo.setCreateTime(vo.getCreateTime().substring(0,vo.getCreateTime().length()-2));
                }

                if(StringUtils.isNotBlank(vo.getEndTime())){
                    vo.setEndTime(vo.getEndTime().substring(0,vo.getEndTime().length()-2));
                }

                if(StringUtils.isNotBlank(vo.getSenddate())){
                    vo.setSenddate(vo.getSenddate().substring(0,vo.getSenddate().length()-2));
                }

                try {
                    if(vo.getStartUserOrg()!=null){
                        JSONArray jArray = ReferObjectUtil.getReferEntityValue(vo.getStartUserOrg(),"idm-org");
                        if(jArray!=null&&jArray.size()>0){
                            JSONObject json = (JSONObject)jArray.get(0);
                            vo.setOrgName(json.get("name")!=null?json.get("name").toString():"");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Submitted-list labels default to "in approval". "~" means ended, "delete" and
                // "stop" both mean terminated, and completed and deleted both mean approved.
                String taskState = "审批中";
                if("~".equals(vo.getTaskState())){
                    taskState = "结束";
                }else if("delete".equals(vo.getTaskState())){
                    taskState = "终止";
                }else if("callback".equals(vo.getTaskState())){
                    taskState = "收回";
                }else if("reject".equals(vo.getTaskState())){
                    taskState = "驳回";
                }else if("completed".equals(vo.getTaskState())){
                    taskState = "审批通过";
                }else if("deleted".equals(vo.getTaskState())){
                    taskState = "审批通过";
                }else if("stop".equals(vo.getTaskState())){
                    taskState = "终止";
                }else if("conditionCompleted".equals(vo.getTaskState())){
                    taskState = "有条件通过";
                }
                if(environment.equals("juli")){
                    vo.setFormurl(juliDealUrlUtil.dealUrl(vo.getFormurl()));
                    vo.setMaurl(juliDealUrlUtil.dealUrl(vo.getMaurl()));
                }

                vo.setTaskState(taskState);
            }
            page.setRecords(list);
        }

        page.setCurrent(Integer.parseInt(queryParam.get("pageIndex").toString()));
        page.setSize(Integer.parseInt(queryParam.get("pageSize").toString()));
        page.setTotal(count);

        return page;
    }

    @Override
    public List<ActRuTaskVO> queryTaskByBillId(String billId){
        return actRuTaskMapper.queryTaskByBillId(billId);
    }

    @Override
    public Long countTaskByKey(String key) {
        return actRuTaskMapper.countTaskByKey(key);
    }

    @Override
    public JSONObject queryNumber(Map<String, Object> params) {
        JSONObject json = new JSONObject();
        Map<String, Object> param = new HashMap<>();
        //待办
        param.put("userId", InvocationInfoProxy.getUserid());
        param.put("tenantId", InvocationInfoProxy.getTenantid());
        param.put("dbType",dbType);
        Long countWait = actRuTaskMapper.countWait(param);
        //已办
        Long countDone = actRuTaskMapper.countDone(param);
        //提交
        if(params.get("submit")!=null){
            // Entries under params "submit" are copied into the shared map, and an entry can
            // overwrite userId, tenantId or dbType when it uses the same key. The cast requires
            // that value to be a Map.
            Map<String,Object> map = (Map<String,Object>)params.get("submit");
            for (String key : map.keySet()) {
                param.put(key,map.get(key));
            }
        }
        // The submitted count sees the merged submit filters.
        Long countSubmit = actRuTaskMapper.countSubmit(param);
        //未读消息
        Map<String, Object> paramMsg = new HashMap<>();
        paramMsg.put("tenantId", InvocationInfoProxy.getTenantid());
        paramMsg.put("receiver", InvocationInfoProxy.getUserid());
        paramMsg.put("status", 0);
        // Unread messages are counted with a separate map (receiver is the current user, status
        // 0), so the submit filters do not reach that count. The reassignment count that follows
        // reuses param and does carry them.
        Long countUnReadMsg = messageService.queryCount(paramMsg);
        //改派
        Long countReassignment = bpmSelfTaskMapper.countReassignment(param);

        json.put("countUnReadMsg", countUnReadMsg);
        json.put("countWait", countWait);
        json.put("countReassignment", countReassignment);
        json.put("countDone", countDone);
        json.put("countSubmit", countSubmit);
        return json;
    }

    /**
     * 更新act_ru_task外链、act_hi_taskinst 外链
     * @param pcurl
     * @param maurl
     * @param EXECUTION_ID_
     */
    @Override
    public void updateTaskAndHisTask(String pcurl, String maurl, String EXECUTION_ID_) {
        //更新act_ru_task
        actRuTaskMapper.updateTaskParams(pcurl,maurl,EXECUTION_ID_);
        //更新act_hi_taskinst
        actHiTaskinstMapper.updateHisTaskParams(pcurl,maurl,EXECUTION_ID_);
    }

    /**
     * 删除重复的任务
     * @param taskId
     * @param executionId
     */
    @Override
    public void deleteRepeatTask(String taskId,String executionId){
        // Removes the runtime task by id and the execution row, then the history task rows,
        // history activity rows and runtime variables keyed by executionId, in that order.
        actRuTaskMapper.deleteTask(taskId);
        actRuTaskMapper.deleteExecution(executionId);
        //act_hi_taskinst中存在executionid的情况
        actHiTaskinstMapper.deleteHiTask(executionId);
        actHiActinstMapper.deleteActHiTask(executionId);
        actRuTaskMapper.deleteVarByExectionId(executionId);
    }

    /**
     * 根据参数获取关联待办
     */
    @Override
    public List<ActRuTaskVO> queryUrgeTask(Map<String,Object> params){
        return actRuTaskMapper.queryUrgeTask(params);
    }

    /**
     * 流程终止时清除流程相关信息
     */
    @Override
    public void stopProcess(String bpmId) {
        // Runtime task, execution and variable rows for bpmId are deleted first. Only then is the
        // history instance updated through stopProcess.
        actRuTaskMapper.deleteTaskByBpmId(bpmId);
        actRuTaskMapper.deleteExecutionByBpmId(bpmId);
        actRuTaskMapper.deleteVariableByBpmId(bpmId);
        actHiProcinstMapper.stopProcess(bpmId);
    }

    /**
     * 流程通过时待办任务提交到act_hi中后清除流程相关信息
     *
     * @param bpmId
     */
    @Override
    public void passProcess(String bpmId) {
        // Performs the same three deletions as stopProcess. Only the final history update differs.
        actRuTaskMapper.deleteTaskByBpmId(bpmId);
        actRuTaskMapper.deleteExecutionByBpmId(bpmId);
        actRuTaskMapper.deleteVariableByBpmId(bpmId);
        actHiProcinstMapper.passProcess(bpmId);
    }

    /**
     * 根据任务id更新任务产生原因
     *
     * @param taskId
     * @param reason
     */
    @Override
    public void updateTaskReason(String taskId, String reason) {
        // The mapper takes reason first and taskId second, the reverse of this method's parameter
        // order.
        actRuTaskMapper.updateTaskReason(reason, taskId);
    }

    @Override
    public void updateTaskCancelRegularUrge(String taskId, String cancelRegularUrge) {
        // Arguments are passed in reverse order here too: cancelRegularUrge first, taskId second.
        actRuTaskMapper.updateTaskCancelRegularUrge(cancelRegularUrge, taskId);
    }
}
