/*
 * Records submit tracking rows for bills and builds the paged reject query. initBpmReject writes a
 * row in state 未处理, and updateSubmitState later moves it to 已提交, so for one bill they run in that
 * order. queryRejectByParams rewrites the caller's map in place with split time ranges, quoted
 * bill types, child org ids, dbType and startLine. It then takes a count and a page from
 * BpmSelfTaskMapper and fills each row with a submit comment, sender and org names, a duration,
 * trimmed timestamps, a readable state and a default title and content.
 */
package com.lorlalio.foundation.service.bpmReject;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.bean.EjcBpmRejectEntity;
import com.lorlalio.foundation.bpm.utils.FormatTimeUtil;
import com.lorlalio.foundation.bpm.vo.BPMTaskInfoVO;
import com.lorlalio.foundation.mapper.BpmSelfTaskMapper;
import com.lorlalio.foundation.mapper.bpmReject.BpmRejectMapper;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.service.IActHiCommentService;
import com.lorlalio.foundation.service.IEjcBpmConfigService;
import com.lorlalio.foundation.utils.JuliDealUrlUtil;
import com.lorlalio.foundation.vo.ActHiComment;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @ClassName: BpmRejectServiceImpl
 * @Description: <bpm提交/驳回信息返回服务实现类>
 */
@Service("bpmRejectService")
public class BpmRejectServiceImpl extends BaseServiceImpl<BpmRejectMapper, EjcBpmRejectEntity> implements IBpmRejectService {

    /**
     * Defaults to dev. Only the value juli changes behaviour, by passing each row's formurl and
     * maurl through juliDealUrlUtil.
     */
    @Value("${environment:dev}")
    private String environment;

    /**
     * Defaults to mysql. It controls backslash escaping in quoteInList and is also passed to the
     * mapper as the dbType parameter.
     */
    @Value("${database.dbtype:mysql}")
    private String dbType;

    @Autowired
    private BpmSelfTaskMapper bpmSelfTaskMapper;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IEjcBpmConfigService bpmConfigService;
    @Autowired
    private IActHiCommentService  commentService;
    @Autowired
    private JuliDealUrlUtil juliDealUrlUtil;

    /**
     * Creates a tracking row for the bill in state 未处理, which is the state updateSubmitState looks
     * for.
     */
    @Override
    public void initBpmReject(String bpmId,String type,Long billId,Long submitUserId,String submitUser) {
        EjcBpmRejectEntity entity = new EjcBpmRejectEntity();
        entity.setState("未处理");
        entity.setBpmId(bpmId);
        entity.setSubmitUserId(submitUserId);
        entity.setSubmitUser(submitUser);
        entity.setType(type);
        entity.setBillId(billId);
        saveOrUpdate(entity,false);
    }

    @Override
    public void updateSubmitState(String bpmId, Long billId) {

        // bpmId is only filtered on when it is non-blank, so a blank bpmId matches the bill's open
        // rows under any process.
        QueryWrapper<EjcBpmRejectEntity> wrapper = new QueryWrapper<>();
        if(StringUtils.isNotBlank(bpmId)){
            wrapper.eq("bpm_id", bpmId);
        }
        wrapper.eq("bill_id",billId);
        wrapper.eq("state","未处理");
        List<EjcBpmRejectEntity> list = list(wrapper);
        // Only the first matching open row becomes 已提交 and gets the current time. Any other open
        // rows stay 未处理, and no match changes nothing.
        if (list != null && list.size() > 0) {
            EjcBpmRejectEntity entity = list.get(0);
            entity.setState("已提交");
            entity.setSubmitTime(new Date());
            saveOrUpdate(entity,false);
        }

    }

    /**
     * Turns a comma-separated value into quoted SQL string literals. In each item, single quotes
     * are doubled (and, on mysql, backslashes too), and the item is wrapped in single quotes; e.g.
     * a,b'c gives 'a','b''c'. The -1 limit keeps empty items, so a, gives 'a',''.
     */
    private String quoteInList(String csv) {
        StringBuilder sb = new StringBuilder();
        for (String item : csv.split(",", -1)) {
            String v = item;
            if ("mysql".equalsIgnoreCase(dbType)) {
                v = v.replace("\\", "\\\\");
            }
            v = v.replace("'", "''");
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("'").append(v).append("'");
        }
        return sb.toString();
    }

    /**
     * Asks the org API for the children of the comma-separated parent ids and joins their ids as
     * quoted literals; e.g. children 5 and 7 give '5','7'. A failed response or no children gives
     * an empty string.
     */
    public String findOrgChildrenByParentIds(String srartOrgId){
        String result = "";
        String[] orgIdStrs = srartOrgId.split(",");
        List<Long> orgIds = Arrays.asList((Long[])ConvertUtils.convert(orgIdStrs,Long.class));
        CommonResponse<List<OrgVO>> orgResponse = orgApi.findChildrenByParentIds(orgIds);
        if(orgResponse.isSuccess() && orgResponse.getData().size()>0){
            List<OrgVO> orgList  = orgResponse.getData();
            for(OrgVO vo : orgList){
                if(result.length()>0){
                    result += ",'"+vo.getId()+"'";
                }else{
                    result += "'"+vo.getId()+"'";
                }
            }
        }
        return result;
    }

    @Override
    public IPage<BPMTaskInfoVO> queryRejectByParams(Map<String, Object> queryParam) {
        IPage<BPMTaskInfoVO> page = new Page<>();
        // A createTime of the form start,end is split into createTimeStart and createTimeEnd.
        // Because split drops trailing empty items, a value such as start, sets only
        // createTimeStart.
        if (queryParam.get("createTime") != null && queryParam.get("createTime").toString().contains(",")) {
            String[] cr = queryParam.get("createTime").toString().split(",");
            queryParam.put("createTimeStart", cr[0]);
            if (cr.length > 1) {
                queryParam.put("createTimeEnd", cr[1]);
            }
        }
        // endTime is split the same way, into endTimeStart and endTimeEnd.
        if (queryParam.get("endTime") != null && queryParam.get("endTime").toString().contains(",")) {
            String[] cr = queryParam.get("endTime").toString().split(",");
            queryParam.put("endTimeStart", cr[0]);
            if (cr.length > 1) {
                queryParam.put("endTimeEnd", cr[1]);
            }
        }
        if (queryParam.get("billtypeId") != null) {
            String billtypeId = queryParam.get("billtypeId").toString();
            // The raw ids are replaced by their quoted form; e.g. 1,2 becomes '1','2'.
            billtypeId = this.quoteInList(billtypeId);
            queryParam.put("billtypeId",billtypeId);
        }
        if (queryParam.get("srartOrgId") != null) {
            String srartOrgId = queryParam.get("srartOrgId").toString();
            // The org filter is replaced by the quoted ids of the child orgs, and becomes an empty
            // string when there are none.
            srartOrgId = this.findOrgChildrenByParentIds(srartOrgId);
            queryParam.put("srartOrgId",srartOrgId);
        }

        // Submit comments are shown only when the querySubmitComment setting is exactly true.
        String querySubmitComment = bpmConfigService.queryConfigByCode("querySubmitComment");
        Boolean showSubmitComment = false;
        if(StringUtils.isNotBlank(querySubmitComment) && "true".equals(querySubmitComment)){
            showSubmitComment = true;
        }

        queryParam.put("dbType", dbType);

        Long count = bpmSelfTaskMapper.countAllReject(queryParam);
        if (count >= 0) {
            // A pageIndex below 1 is treated as 1, and startLine = (page - 1) * pageSize; e.g.
            // pageIndex 3 with pageSize 20 gives 40.
            Integer pn = Integer.parseInt(queryParam.get("pageIndex").toString());
            pn = (pn - 1) < 0 ? 1 : pn ;
            long startLine = (pn - 1) * Integer.parseInt(queryParam.get("pageSize").toString());
            queryParam.put("startLine", startLine);
            List<BPMTaskInfoVO> list = bpmSelfTaskMapper.queryAllRejectByParams(queryParam);
            Map<String, String> submitCommentMap = new HashMap<>();
            // Comments for every process instance on the page are fetched in one call, and only
            // when the caller passed no submitComment filter. If an instance has several comments,
            // the last one returned wins in the map.
            if(showSubmitComment && queryParam.get("submitComment") == null){
                showSubmitComment = true;
                if(list != null && list.size() > 0){
                    List<String> procInstIds = new ArrayList<>();
                    for(BPMTaskInfoVO vo : list){
                        procInstIds.add(vo.getProcessInstanceId());
                    }
                    List<ActHiComment> commentList = commentService.querySubmitCommentByBpmIds(procInstIds);
                    for(ActHiComment vo : commentList){
                        submitCommentMap.put(vo.getPROC_INST_ID_(),vo.getMESSAGE_());
                    }
                }
            }

            for (BPMTaskInfoVO vo : list) {
                vo.setShowSubmitComment(showSubmitComment);
                if (showSubmitComment && submitCommentMap.get(vo.getProcessInstanceId()) != null) {
                    vo.setSubmitComment(submitCommentMap.get(vo.getProcessInstanceId()));
                }
                // The sender's name and avatar come from an idm-user reference lookup on the
                // numeric sendman. Any exception, such as a non-numeric id, is printed and the row
                // continues without them.
                try {
                    String sendman = vo.getSendman();
                    Long userId = null;
                    if(sendman != null){
                        userId = Long.parseLong(sendman);
                    }
                    JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(),"idm-user");
                    if(jArray != null && jArray.size() > 0 ){
                        JSONObject json = (JSONObject) jArray.get(0);
                        vo.setSendmanName(json.get("name") != null ? json.get("name").toString() : "");
                        vo.setSendmanAvator(json.get("avator") != null ? json.get("avator").toString() : "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The org name is looked up through idm-org only when startUserOrg is set;
                    // failures are printed and skipped.
                    if(vo.getStartUserOrg()!=null){
                        JSONArray jArray = ReferObjectUtil.getReferEntityValue(vo.getStartUserOrg(),"idm-org");
                        if(jArray != null && jArray.size() > 0 ){
                            JSONObject json = (JSONObject) jArray.get(0);
                            vo.setOrgName(json.get("name") != null ? json.get("name").toString() : "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Date nowDate = new Date();
                long duration = 0;
                try {
                    // An end time equal to 1970-01-02 00:00:00.0 is treated as unfinished: it is
                    // cleared, and the duration runs from senddate to now. Otherwise the duration
                    // is endTime minus senddate in seconds; e.g. 10:00:00 to 10:05:30 gives 330. A
                    // parse failure leaves it at 0.
                    if(vo.getEndTime().equals("1970-01-02 00:00:00.0")) {
                        vo.setEndTime(null);
                        duration = (nowDate.getTime() - FormatTimeUtil.getDate(vo.getSenddate()).getTime()) / 1000;
                    }else{
                        duration = (FormatTimeUtil.getDate(vo.getEndTime()).getTime() - FormatTimeUtil.getDate(vo.getSenddate()).getTime())/1000;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                vo.setDuration(FormatTimeUtil.formatTime(duration));
                // Drops the last two characters of each timestamp, so 12:30:45.0 becomes 12:30:45.
                // This must stay after the duration step, which parses the full strings; an end
                // time cleared above is skipped.
                if(StringUtils.isNotBlank(vo.getCreateTime())) {
                    vo.setCreateTime(vo.getCreateTime().substring(0, vo.getCreateTime().length() - 2));
                }
                if(StringUtils.isNotBlank(vo.getEndTime())) {
                    vo.setEndTime(vo.getEndTime().substring(0, vo.getEndTime().length() - 2));
                }
                if(StringUtils.isNotBlank(vo.getSenddate())) {
                    vo.setSenddate(vo.getSenddate().substring(0, vo.getSenddate().length() - 2));
                }
                //任务状态：未识别的状态视为审批通过
                String taskState = "审批通过";
                // deleted counts as approved, like completed, and suspend shows the same 驳回 label
                // as reject.
                if("nopass".equals(vo.getTaskState())){
                    taskState = "审批拒绝";
                }else if ("withdraw".equals(vo.getTaskState())){
                    taskState = "弃审";
                }else if("completed".equals(vo.getTaskState())){
                    taskState = "审批通过";
                }else if("deleted".equals(vo.getTaskState())){
                    taskState = "审批通过";
                }else if("callback".equals(vo.getTaskState())){
                    taskState = "收回";
                } else if("reject".equals(vo.getTaskState())){
                    taskState = "驳回";
                }else if("stop".equals(vo.getTaskState())){
                    taskState = "终止";
                }else if("suspend".equals(vo.getTaskState())){
                    taskState = "驳回";
                }

                vo.setTaskState(taskState);
                // The default title uses the sendmanName filled by the user lookup above, so this
                // step must come after it.
                if(StringUtils.isBlank(vo.getProcInstTitle())){
                    vo.setProcInstTitle(vo.getSendmanName()+ "提交的" + vo.getBillTypeName());
                }

                // When content is blank, a JSON object holding the bill type name and the process
                // name is stored in its place.
                if(StringUtils.isBlank(vo.getProcInstContent())) {
                    JSONObject conf = new JSONObject();
                    conf.put("单据类型", vo.getBillTypeName());
                    conf.put("流程主题", vo.getName());
                    vo.setProcInstContent(conf.toJSONString());
                }

                if(StringUtils.isNotBlank(environment) && environment.equals("juli")){
                    vo.setFormurl(juliDealUrlUtil.dealUrl(vo.getFormurl()));
                    vo.setMaurl(juliDealUrlUtil.dealUrl(vo.getMaurl()));
                }
            }
            page.setRecords(list);
        }
        // The page reports pageIndex as passed in, not the clamped value used for startLine. total
        // is the mapper's count, not the number of rows returned.
        page.setCurrent(Integer.parseInt(queryParam.get("pageIndex").toString()));
        page.setSize(Integer.parseInt(queryParam.get("pageSize").toString()));
        page.setTotal(count);
        return page;
    }
}
