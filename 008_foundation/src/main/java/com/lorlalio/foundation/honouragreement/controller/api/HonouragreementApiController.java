/*
 * Serves a GET endpoint that reports, for one project, the latest record of two kinds of bill: a
 * HonouragreementManageEntity and a HonouragreementRiskMonitorEntity. Each kind is read through
 * its own service with the same filter and ordering. From the newest row, the bill code, id,
 * project name and project id are copied as strings into a nested JSON object tagged with a fixed
 * Chinese type label. Both objects go into one JSONObject under the keys dataManage and
 * riskMonitor, which is wrapped in a success response.
 */
package com.lorlalio.foundation.honouragreement.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.honouragreement.bean.HonouragreementManageEntity;
import com.lorlalio.foundation.honouragreement.bean.HonouragreementRiskMonitorEntity;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementManageService;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementRiskMonitorService;
import com.lorlalio.foundation.honouragreement.vo.HonouragreementManageVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/honouragreement/")
public class HonouragreementApiController {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Filled from the common.env.base-host property when the bean is created.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private IHonouragreementManageService honouragreementManageService;

    @Autowired
    private IHonouragreementRiskMonitorService honouragreementRiskMonitorService;

    /**
     * Bound to GET queryLastDataByProjectId. projectId is required, so Spring rejects a request
     * without it before this body runs. The method makes two independent list queries and no
     * writes.
     */
    @RequestMapping(value = "/queryLastDataByProjectId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryLastDataByProjectId(@RequestParam(value = "projectId") Long projectId) {
        JSONObject back = new JSONObject();
        HonouragreementManageVO vo = null;
        // Filter: project_id matches, dr equals 0 and bill_state is 1 or 3. The billState list is
        // reused unchanged for the second query at the same filter positions.
        QueryWrapper<HonouragreementManageEntity> queryManageWrapper = new QueryWrapper<>();
        queryManageWrapper.eq("project_id", projectId);
        queryManageWrapper.eq("dr", 0);
        List<Integer> billState = new ArrayList<>();
        billState.add(1);
        billState.add(3);
        queryManageWrapper.in("bill_state", billState);
        // Newest create_time comes first, so index 0 below is the most recent matching row; any
        // other rows are fetched but ignored.
        queryManageWrapper.orderByDesc("create_time");
        List<HonouragreementManageEntity> dataManageList = honouragreementManageService.list(queryManageWrapper);
        JSONObject dataManage = new JSONObject();
        dataManage.put("type", "总包合同履约策划");
        // Empty-string defaults keep all four keys present when nothing matches; for example, a
        // project with no bills yields billCode "" and id "" in both objects.
        String dataManageBillCode = "";
        String dataManageId = "";
        String dataManageProjectName = "";
        String dataManageProjectId = "";
        if (dataManageList != null && dataManageList.size() > 0) {
            dataManageBillCode = dataManageList.get(0).getBillCode();
            // Long ids are turned into strings to match the string defaults, so callers always see
            // string values for id and projectId.
            dataManageId = dataManageList.get(0).getId().toString();
            dataManageProjectName = dataManageList.get(0).getProjectName();
            dataManageProjectId = dataManageList.get(0).getProjectId().toString();
        }
        dataManage.put("billCode", dataManageBillCode);
        dataManage.put("id", dataManageId);
        dataManage.put("projectName", dataManageProjectName);
        dataManage.put("projectId", dataManageProjectId);
        back.put("dataManage", dataManage);
        QueryWrapper<HonouragreementRiskMonitorEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("project_id", projectId);
        queryWrapper.eq("dr", 0);
        queryWrapper.in("bill_state", billState);
        queryWrapper.orderByDesc("create_time");
        List<HonouragreementRiskMonitorEntity> riskMonitorList = honouragreementRiskMonitorService.list(queryWrapper);
        JSONObject riskMonitor = new JSONObject();
        riskMonitor.put("type", "合同风险识别与策划");
        String riskMonitorBillCode = "";
        String riskMonitorId = "";
        String riskMonitorProjectName = "";
        String riskMonitorProjectId = "";
        if (riskMonitorList != null && riskMonitorList.size() > 0) {
            riskMonitorBillCode = riskMonitorList.get(0).getBillCode();
            riskMonitorId = riskMonitorList.get(0).getId().toString();
            riskMonitorProjectName = riskMonitorList.get(0).getProjectName();
            riskMonitorProjectId = riskMonitorList.get(0).getProjectId().toString();
        }
        riskMonitor.put("billCode", riskMonitorBillCode);
        riskMonitor.put("id", riskMonitorId);
        riskMonitor.put("projectName", riskMonitorProjectName);
        riskMonitor.put("projectId", riskMonitorProjectId);
        back.put("riskMonitor", riskMonitor);
        // Returns success even when both queries found nothing.
        return CommonResponse.success(back);
    }

}
