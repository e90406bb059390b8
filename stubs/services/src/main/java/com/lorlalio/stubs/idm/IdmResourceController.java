/*
 * Stand-in for ejc-idm-web, the identity service that this codebase calls but does not hold:
 * the resource check its IResourceApi client calls. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.idm;

import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/** Whether a tenant has some of a resource's quota left, from {@link IdmData}. */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-idm-web/api/resource")
public class IdmResourceController {

    private final IdmData data;

    public IdmResourceController(IdmData data) {
        this.data = data;
    }

    /** true while used is below total; false, with the reason in msg, when none is left or none was granted. */
    @GetMapping("/checkResource")
    public CommonResponse<Boolean> checkResource(@RequestParam("resourceCode") String resourceCode,
                                                 @RequestParam("tenantId") Long tenantId) {
        IdmData.Resource resource = data.resource(tenantId, resourceCode);
        if (resource == null) {
            return CommonResponse.success("租户未开通资源" + resourceCode, false);
        }
        if (resource.used >= resource.total) {
            return CommonResponse.success("资源" + resourceCode + "配额已用完", false);
        }
        return CommonResponse.success(true);
    }
}
