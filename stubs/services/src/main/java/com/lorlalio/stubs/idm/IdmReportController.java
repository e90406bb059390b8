/*
 * Stand-in for ejc-idm-web, the identity service that this codebase calls but does not hold: the
 * report query conditions that a report's paramUrl names (IReportApi of 003). Loaded only under the
 * Spring profile "stubs".
 */
package com.lorlalio.stubs.idm;

import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A report's conditions are the orgs whose data the caller may see: the caller's org and those below
 * it, or, when a node of the report's left tree is chosen (leftTreeId), that org and those below it.
 * They come as the report field orgId, "in" the ids.
 */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-idm-web/api/report")
public class IdmReportController {

    private final IdmData data;

    public IdmReportController(IdmData data) {
        this.data = data;
    }

    @GetMapping({"/getIncomeQueryParam", "/getOtherIncomeQueryParam", "/getPayQueryParam", "/getOtherPayQueryParam",
            "/getProjectQueryParam", "/getBudgetCostQueryParam"})
    public CommonResponse<QueryParam> queryParam(@RequestParam(value = "leftTreeId", required = false) Long leftTreeId) {
        Long orgId = leftTreeId;
        if (orgId == null) {
            IdmData.User user = data.user(InvocationInfoProxy.getUserid());
            if (user == null) {
                return CommonResponse.error("用户不存在");
            }
            orgId = user.orgId;
        }
        List<Long> orgIds = data.subtree(orgId).stream().map(o -> o.id).collect(Collectors.toList());
        if (orgIds.isEmpty()) {
            return CommonResponse.error("组织不存在");
        }
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("orgId", new Parameter("in", orgIds));
        return CommonResponse.success(queryParam);
    }
}
