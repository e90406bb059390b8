/*
 * Stand-in for ejc-idm-web, the identity service that this codebase calls but does not hold:
 * the employee routes its IEmployeeApi client calls. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.idm;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/** Employee lookups over {@link IdmData}. */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-idm-web/api/employee")
public class IdmEmployeeController {

    private final IdmData data;

    public IdmEmployeeController(IdmData data) {
        this.data = data;
    }

    /** The employee linked to a user; an error answer when the user has none. */
    @GetMapping("/getByUserId")
    public CommonResponse<IdmData.Employee> getByUserId(@RequestParam("userId") Long userId) {
        IdmData.Employee employee = data.employeeByUserId(userId);
        return employee == null ? CommonResponse.error("用户" + userId + "没有员工信息") : CommonResponse.success(employee);
    }

    /** The employees with these employee ids. */
    @PostMapping("/getByIds")
    public CommonResponse<List<IdmData.Employee>> getByIds(@RequestBody List<Long> ids) {
        return CommonResponse.success(data.employees(ids));
    }
}
