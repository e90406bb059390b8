/*
 * Stand-in for ejc-idm-web, the identity service that this codebase calls but does not hold:
 * the tenant routes its ITenantApi client calls. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.idm;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/** Tenant lookups over {@link IdmData}; a tenant that is not there is an error answer. */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-idm-web/api/tenant")
public class IdmTenantController {

    private final IdmData data;

    public IdmTenantController(IdmData data) {
        this.data = data;
    }

    /** The ids of all valid tenants. */
    @GetMapping("/getAllValidTenantId")
    public CommonResponse<List<Long>> getAllValidTenantId() {
        return CommonResponse.success(data.validTenantIds());
    }

    @GetMapping("/queryDetail")
    public CommonResponse<IdmData.Tenant> queryDetail(@RequestParam("tenantId") Long tenantId) {
        IdmData.Tenant tenant = data.tenant(tenantId);
        return tenant == null ? CommonResponse.error("租户不存在") : CommonResponse.success(tenant);
    }

    /** The users of a tenant; a tenant id that is not a number has none. */
    @GetMapping("/queryUserListByTenantId")
    public CommonResponse<List<IdmData.User>> queryUserListByTenantId(@RequestParam("tenantId") String tenantId) {
        Long id = tenantId.trim().matches("\\d+") ? Long.valueOf(tenantId.trim()) : null;
        return CommonResponse.success(data.usersOfTenant(id));
    }

    /** Renames a tenant, and gives it the code, for as long as the program runs. */
    @GetMapping("/updateTenantName")
    public CommonResponse<String> updateTenantName(@RequestParam("tenantId") String tenantId,
                                                   @RequestParam("tenantName") String tenantName,
                                                   @RequestParam("tenantCode") String tenantCode) {
        IdmData.Tenant tenant = tenantId.trim().matches("\\d+") ? data.tenant(Long.valueOf(tenantId.trim())) : null;
        if (tenant == null) {
            return CommonResponse.error("租户不存在");
        }
        tenant.name = tenantName;
        tenant.code = tenantCode;
        return CommonResponse.success("修改成功");
    }
}
