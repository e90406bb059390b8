/*
 * Stand-in for ejc-idm-web, the identity service that this codebase calls but does not hold:
 * the auditor lookup that is called over plain HTTP (ejc-idm-web/commonrefer/getAuditInfo).
 * Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.idm;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The caller reads userName from the top of the answer (not from a CommonResponse's data), and
 * takes an empty answer as "unknown user".
 */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-idm-web/commonrefer")
public class IdmCommonReferController {

    private final IdmData data;

    public IdmCommonReferController(IdmData data) {
        this.data = data;
    }

    /** The user and employee behind a user code; an empty body when there is none. */
    @GetMapping("/getAuditInfo")
    public Map<String, Object> getAuditInfo(@RequestParam(value = "userCode", required = false) String userCode) {
        IdmData.User user = data.userByCode(userCode);
        if (user == null) {
            return null;
        }
        IdmData.Employee employee = data.employeeByUserId(user.id);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", user.id);
        info.put("userCode", user.userCode);
        info.put("userName", employee != null ? employee.name : user.userName);
        info.put("employeeId", employee != null ? employee.id : null);
        info.put("orgId", user.orgId);
        info.put("orgName", user.orgName);
        info.put("deptId", employee != null ? employee.deptId : null);
        info.put("deptName", employee != null ? employee.deptName : null);
        return info;
    }
}
