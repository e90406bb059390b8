/*
 * Serves task-analysis queries for the current tenant. Each public method puts the tenant id into
 * the caller's parameter map, turns comma-separated range strings and sort flags into extra map
 * keys, and hands the map to BpmTaskAnalysisMapper. The two list methods run a count query first,
 * then a page query using a computed startLine, then fill in names from the org-center employee or
 * user API before wrapping the rows in a MyBatis-Plus Page. countTaskAnalysis needs a sendTime
 * range and returns three totals as JSON. The passed map is modified in place, so callers see the
 * added keys.
 */
package com.lorlalio.foundation.service.taskAnalysis.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.bpm.utils.FormatTimeUtil;
import com.lorlalio.foundation.mapper.taskAnalysis.BpmTaskAnalysisMapper;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.service.taskAnalysis.IBpmTaskAnalysisService;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.foundation.vo.BpmTaskAnalysisVO;
import com.lorlalio.foundation.vo.BpmTaskDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("bpmTaskAnalysisService")
public class BpmTaskAnalysisServiceImpl implements IBpmTaskAnalysisService {

    @Autowired
    private BpmTaskAnalysisMapper bpmTaskAnalysisMapper;

    @Autowired
    private IEmployeeApi employeeApi;
    @Autowired
    private IUserApi userApi;

    /**
     * Builds a page of totals grouped either by bill type or by user, chosen by the type key. Only
     * the user branch needs extra lookups, because its rows carry just a user id, and the name,
     * department and organisation come from the employee API.
     */
    @Override
    public IPage<BpmTaskAnalysisVO> queryTaskAnalysisList(Map<String, Object> queryParam) {
        // Overwrites any caller-supplied tenantId with the one from the invocation context, so the
        // SQL is scoped to the current tenant.
        queryParam.put("tenantId", InvocationInfoProxy.getTenantid());
        // sendTime is read as "begin,end"; without a comma it is ignored and no time bounds are
        // set. Parts after a second comma are dropped, and a leading comma leaves beginTime as an
        // empty string.
        if(queryParam.get("sendTime") != null && queryParam.get("sendTime").toString().contains(",")){
            String[] cr = queryParam.get("sendTime").toString().split(",");
            queryParam.put("beginTime", cr[0]);
            queryParam.put("endTime", cr[1]);
        }

        // Each sort value is accepted only as asc or desc because it is concatenated into
        // ordersql. The checks run in sequence and each overwrites ordersql, so if several are
        // sent, orderRunTotal wins over orderFinishTotal, which wins over orderAllTotal.
        if(queryParam.get("orderAllTotal") != null && isSortDirection(queryParam.get("orderAllTotal"))){
            String sql = " order by allTotal " + queryParam.get("orderAllTotal").toString();
            queryParam.put("ordersql", sql);
        }if(queryParam.get("orderFinishTotal") != null && isSortDirection(queryParam.get("orderFinishTotal"))){
            String sql = " order by finishTotal " + queryParam.get("orderFinishTotal").toString();
            queryParam.put("ordersql", sql);
        }if(queryParam.get("orderRunTotal") != null && isSortDirection(queryParam.get("orderRunTotal"))){
            String sql = " order by runTotal " + queryParam.get("orderRunTotal").toString();
            queryParam.put("ordersql", sql);
        }

        IPage<BpmTaskAnalysisVO> page = new Page<>();
        // Any type other than the exact string billType, including a missing one, falls through to
        // the per-user grouping.
        if("billType".equals(queryParam.get("type"))){
            Long count = bpmTaskAnalysisMapper.countByBillType(queryParam);
            if(count >= 0){
                if(queryParam.get("pageIndex") != null){
                    Integer pn = Integer.parseInt(queryParam.get("pageIndex").toString());
                    pn = pn - 1 < 0 ? 1 : pn;  // 页码小于1时按第1页处理
                    // Example: pageIndex 3 with pageSize 20 gives startLine 40, while pageIndex 0
                    // or -2 is treated as 1 and gives 0. pageSize must be present whenever
                    // pageIndex is, since it is parsed without a null check.
                    long startLine = (pn - 1) * Integer.parseInt(queryParam.get("pageSize").toString());  // 再-1是因为第一页的起始是0
                    queryParam.put("startLine", startLine);
                }
                List<BpmTaskAnalysisVO> list =  bpmTaskAnalysisMapper.queryListByBillType(queryParam);
                page.setTotal(count);
                page.setRecords(list);
            }
        }else {
            Long count = bpmTaskAnalysisMapper.countByUser(queryParam);
            if(count >= 0){
                // Same offset rule as the bill-type branch above.
                if(queryParam.get("pageIndex") != null){
                    Integer pn = Integer.parseInt(queryParam.get("pageIndex").toString());
                    pn = pn - 1 < 0 ? 1 : pn;  // 页码小于1时按第1页处理
                    long startLine = (pn - 1) * Integer.parseInt(queryParam.get("pageSize").toString());  // 再-1是因为第一页的起始是0
                    queryParam.put("startLine", startLine);
                }
                List<BpmTaskAnalysisVO> list =  bpmTaskAnalysisMapper.queryListByUser(queryParam);

                // 查询员工信息，组装参数
                List<Long> userIds = new ArrayList<>();
                // User ids are collected in row order, duplicates included, and fetched in one
                // batch call, which is made even when the page is empty.
                for (BpmTaskAnalysisVO vo:list) {
                    userIds.add(vo.getUserId());
                }
                CommonResponse<List<EmployeeVO>> employeeResponse = employeeApi.getByIds(userIds);
                Map<Long, EmployeeVO> employeeMap = new HashMap<>();
                // A failed or empty response leaves the map empty, so rows keep only the data the
                // SQL returned.
                if(employeeResponse.isSuccess() && employeeResponse.getData() != null && employeeResponse.getData().size()>0){
                   for (EmployeeVO vo: employeeResponse.getData()) {
                        employeeMap.put(vo.getId(), vo);
                   }
                }
                // 填充人员姓名、部门和组织
                for (BpmTaskAnalysisVO vo:list) {
                    EmployeeVO employee = employeeMap.get(vo.getUserId());
                    // Rows whose user id has no employee record keep their name, department and
                    // organisation fields unset.
                    if(employee != null){
                        vo.setUserName(employee.getName());
                        vo.setDeptId(employee.getDeptId());
                        vo.setDeptName(employee.getDeptName());
                        vo.setOrgId(employee.getOrgId());
                        vo.setOrgName(employee.getOrgName());
                    }
                }

                page.setTotal(count);
                page.setRecords(list);
            }
        }

        // current and size come from the raw request values and are set only when pageIndex is
        // sent; otherwise the Page keeps its own defaults.
        if(queryParam.get("pageIndex") != null){
            page.setCurrent(Integer.parseInt(queryParam.get("pageIndex").toString()));
            page.setSize(Integer.parseInt(queryParam.get("pageSize").toString()));
        }

        return page;
    }

    /**
     * Returns a page of individual task rows filtered by send and finish time ranges, submitters,
     * handlers and duration. It then fills in user names and formats overdue and elapsed time for
     * display.
     */
    @Override
    public IPage<BpmTaskDetailVO> queryTaskList(Map<String, Object> queryParam) {
        queryParam.put("tenantId", InvocationInfoProxy.getTenantid());
        // Same "begin,end" convention as the analysis list, but under separate keys for the send
        // and finish ranges so both can be filtered at once.
        if(queryParam.get("sendTime") != null && queryParam.get("sendTime").toString().contains(",")){
            String[] cr = queryParam.get("sendTime").toString().split(",");
            queryParam.put("sendBeginTime", cr[0]);
            queryParam.put("sendEndTime", cr[1]);
        }
        if(queryParam.get("finishTime") != null && queryParam.get("finishTime").toString().contains(",")){
            String[] cr = queryParam.get("finishTime").toString().split(",");
            queryParam.put("finishBeginTime", cr[0]);
            queryParam.put("finishEndTime", cr[1]);
        }

        // Sort flags follow the same asc/desc rule; if more than one is sent, orderFinishTime
        // overrides orderSendTime, which overrides orderDuration.
        if(queryParam.get("orderDuration") != null && isSortDirection(queryParam.get("orderDuration"))){
            String sql = " order by duration " + queryParam.get("orderDuration").toString();
            queryParam.put("ordersql", sql);
        }if(queryParam.get("orderSendTime") != null && isSortDirection(queryParam.get("orderSendTime"))){
            String sql = " order by t.START_TIME_ " + queryParam.get("orderSendTime").toString();
            queryParam.put("ordersql", sql);
        }if(queryParam.get("orderFinishTime") != null && isSortDirection(queryParam.get("orderFinishTime"))){
            String sql = " order by t.END_TIME_ " + queryParam.get("orderFinishTime").toString();
            queryParam.put("ordersql", sql);
        }

        // Comma-separated id lists are split into arrays for the SQL. Before splitting, every
        // occurrence of one fixed id string is rewritten to another, in both the submitter and
        // handler lists.
        if(queryParam.get("submitUserId") != null){
            String  submitUserId = queryParam.get("submitUserId").toString();
            submitUserId = submitUserId.replaceAll("1247777316689256450", "303581417601122400");
            queryParam.put("submitUserIds",submitUserId.split(","));
        }if(queryParam.get("dealUserId") != null){
            String  dealUserId = queryParam.get("dealUserId").toString();
            dealUserId = dealUserId.replaceAll("1247777316689256450", "303581417601122400");
            queryParam.put("dealUserIds",dealUserId.split(","));
        }
        // duration holds whole days as "min,max", ",max" or "min". Each bound becomes milliseconds
        // (days × 86,400,000), and durationRange tells the SQL which comparison to use. For
        // example, "2,5" gives bet with durationGt 172800000 and durationLt 432000000, ",5" gives
        // lt with 432000000, and "3" gives gt with 259200000. split drops trailing empty strings,
        // so "3," is read as "3".
        if(queryParam.get("duration") != null) {
            // 天数换算为毫秒
            String[] durationArr = queryParam.get("duration").toString().split(",");
            if (durationArr.length > 1) {
                if (StringUtils.isBlank(durationArr[0])) {
                    queryParam.put("durationRange", "lt");
                    Long v = Long.parseLong(durationArr[1]);
                    v = v * 24 * 60 * 60 * 1000;
                    queryParam.put("durationLt", v);
                } else {
                    queryParam.put("durationRange", "bet");
                    Long e = Long.parseLong(durationArr[0]);
                    e = e * 24 * 60 * 60 * 1000;
                    queryParam.put("durationGt", e);
                    Long v = Long.parseLong(durationArr[1]);
                    v = v * 24 * 60 * 60 * 1000;
                    queryParam.put("durationLt", v);
                }
            } else {
                queryParam.put("durationRange", "gt");
                Long e = Long.parseLong(durationArr[0]);
                e = e * 24 * 60 * 60 * 1000;
                queryParam.put("durationGt", e);
            }
        }

        IPage<BpmTaskDetailVO> page = new Page<>();
        // The total is counted with the same filters before startLine is added, so it covers all
        // matching rows, not just the page.
        Long count = bpmTaskAnalysisMapper.countTaskList(queryParam);
        if(count >= 0){
            if(queryParam.get("pageIndex") != null){
                Integer pn = Integer.parseInt(queryParam.get("pageIndex").toString());
                pn = pn - 1 < 0 ? 1 : pn;  // 页码小于1时按第1页处理
                long startLine = (pn - 1) * Integer.parseInt(queryParam.get("pageSize").toString());  // 再-1是因为第一页的起始是0
                queryParam.put("startLine", startLine);
            }
            List<BpmTaskDetailVO> list =  bpmTaskAnalysisMapper.queryTaskList(queryParam);

            // 获取发起人和处理人的姓名
            List<String> userIds = new ArrayList<>();
            // Submitter and handler ids go into one list without repeats, so a user appearing in
            // many rows or in both roles is requested once. An exception while reading an id skips
            // just that id.
            for (BpmTaskDetailVO vo:list) {
                try{
                    if(!userIds.contains(vo.getSubmitUserId()))
                        userIds.add(vo.getSubmitUserId());
                }catch (Exception e){

                }
                try{
                    if(!userIds.contains(vo.getDealUserId()))
                        userIds.add(vo.getDealUserId());
                }catch (Exception e){

                }
            }
            Map<String, UserVO> userMap = new HashMap<>();
            // The user API is called only when at least one id was collected. A failed or empty
            // reply leaves userMap empty and the names unset.
            if(userIds !=null  && userIds.size() > 0){
                CommonResponse<List<UserVO>> userBack = userApi.queryListByIds(userIds.toArray(new String[userIds.size()]));
                if(userBack.isSuccess() && userBack.getData() != null && userBack.getData().size() >0){
                    for (UserVO vo: userBack.getData()) {
                        // Keys are the id's string form so they match the string ids on the task
                        // rows.
                        userMap.put(vo.getId().toString(), vo);
                    }
                }
            }

            // 处理逾期天数、耗时及人员信息
            for (BpmTaskDetailVO vo:list) {
                // The overdue day count is shown with a 天 suffix; blank values are left as they
                // are.
                if(StringUtils.isNotBlank(vo.getOverdueTime())){
                    vo.setOverdueTime(vo.getOverdueTime() + "天");
                }

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // An end time whose date formats as 1970-01-02 in the default time zone is
                // cleared, which makes the row count as unfinished in the duration step below.
                if("1970-01-02".equals(simpleDateFormat.format(vo.getEndTime()))){
                    vo.setEndTime(null);
                }

                // Finished tasks get elapsed time from end minus start, converted from
                // milliseconds to seconds before formatting; a 90,000 ms gap, for example, is
                // passed as 90. Unfinished tasks with a non-blank taskDuration format the stored
                // duration value as is. Otherwise taskDuration stays as the SQL returned it.
                if(vo.getEndTime() != null){
                    Long duration = (vo.getEndTime().getTime() - vo.getStartTime().getTime());
                    vo.setTaskDuration(FormatTimeUtil.formatTime(duration / 1000));
                }else if(StringUtils.isNotBlank(vo.getTaskDuration())){
                    Long duration = vo.getDuration();
                    vo.setTaskDuration(FormatTimeUtil.formatTime(duration));
                }
                // 发起人和处理人部门
                UserVO submitEmployee = userMap.get(vo.getSubmitUserId());
                if(submitEmployee != null){
                    vo.setSubmitUserName(submitEmployee.getUserName());
                }
                // Only the handler also gets an organisation name; the submitter gets just a name.
                UserVO dealEmployee = userMap.get(vo.getDealUserId());
                if(dealEmployee != null){
                    vo.setDealUserName(dealEmployee.getUserName());
                    vo.setDealUserOrgName(dealEmployee.getOrgName());
                }
            }

            page.setTotal(count);
            page.setRecords(list);
        }

        if(queryParam.get("pageIndex") != null){
            page.setCurrent(Integer.parseInt(queryParam.get("pageIndex").toString()));
            page.setSize(Integer.parseInt(queryParam.get("pageSize").toString()));
        }
        return page;
    }

    /**
     * Returns run, finished and overall totals for the sendTime range as JSON. Without a
     * comma-separated sendTime it throws BusinessException and runs no query.
     */
    @Override
    public CommonResponse<JSONObject> countTaskAnalysis(Map<String, Object> queryParam) {
        queryParam.put("tenantId", InvocationInfoProxy.getTenantid());
        if(queryParam.get("sendTime") != null && queryParam.get("sendTime").toString().contains(",")){
            String[] cr = queryParam.get("sendTime").toString().split(",");
            queryParam.put("beginTime", cr[0]);
            queryParam.put("endTime", cr[1]);
            // Both queries read the same map, so they share the tenant and time bounds.
            BpmTaskAnalysisVO vo = bpmTaskAnalysisMapper.countTaskAnalysis(queryParam);  //统计待办、已办
            BpmTaskAnalysisVO allTotalVO = bpmTaskAnalysisMapper.countAllRunOverdue(queryParam);  //全部待办
            JSONObject json = new JSONObject();
            json.put("runTotal", vo == null || vo.getRunTotal() == null ? 0 : vo.getRunTotal().intValue()); // 待办
            json.put("finishTotal", vo == null || vo.getFinishTotal() == null ? 0 : vo.getFinishTotal().intValue()); // 已办
            // allTotal is read from the runTotal field of the second query's result. A null result
            // or null field becomes 0, as it does for the other two totals.
            json.put("allTotal", allTotalVO == null || allTotalVO.getRunTotal() == null ? 0 : allTotalVO.getRunTotal().intValue()); // 全部
            return CommonResponse.success(json);
        }else{
            throw new BusinessException("缺少时间范围");
        }
    }

    // 排序方向只允许 asc / desc，防止拼接到SQL中被注入
    private boolean isSortDirection(Object direction) {
        // Trimming lets " desc " pass the check, but the callers concatenate the untrimmed
        // original value into ordersql.
        String value = direction.toString().trim();
        return "asc".equalsIgnoreCase(value) || "desc".equalsIgnoreCase(value);
    }

}
