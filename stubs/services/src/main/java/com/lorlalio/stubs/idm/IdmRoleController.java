/*
 * Stand-in for ejc-idm-web, the identity service that this codebase calls but does not hold:
 * the role routes its IRoleApi client calls. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.idm;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/** A user's roles, their ids and the bill types they grant, from {@link IdmData}. */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-idm-web/api/roleApi")
public class IdmRoleController {

    private final IdmData data;

    public IdmRoleController(IdmData data) {
        this.data = data;
    }

    @GetMapping("/queryRoleByUserId")
    public CommonResponse<List<IdmData.Role>> queryRoleByUserId(@RequestParam("userId") Long userId) {
        return CommonResponse.success(data.rolesOfUser(userId));
    }

    @GetMapping("/queryRoleIdsByUserId")
    public CommonResponse<List<Long>> queryRoleIdsByUserId(@RequestParam("userId") Long userId) {
        return CommonResponse.success(data.rolesOfUser(userId).stream().map(r -> r.id).collect(Collectors.toList()));
    }

    /** The bill type ids of all the user's roles, each once. */
    @GetMapping("/queryBillTypeIdsByUserId")
    public CommonResponse<List<Long>> queryBillTypeIdsByUserId(@RequestParam("userId") Long userId) {
        return CommonResponse.success(data.rolesOfUser(userId).stream().flatMap(r -> r.billTypeIds.stream())
                .distinct().collect(Collectors.toList()));
    }
}
