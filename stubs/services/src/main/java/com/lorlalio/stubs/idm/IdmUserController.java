/*
 * Stand-in for ejc-idm-web, the identity service that this codebase calls but does not hold:
 * the user route its IUserApi client calls. Loaded only under the Spring profile "stubs".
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

/** User lookups over {@link IdmData}. */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-idm-web/no_auth/api/user")
public class IdmUserController {

    private final IdmData data;

    public IdmUserController(IdmData data) {
        this.data = data;
    }

    /** The users with these ids (repeated or comma-separated receivers); ids that are not numbers match nothing. */
    @GetMapping("/queryListByIds")
    public CommonResponse<List<IdmData.User>> queryListByIds(@RequestParam("receivers") List<String> receivers) {
        List<Long> ids = receivers.stream().map(String::trim).filter(s -> s.matches("\\d+"))
                .map(Long::valueOf).collect(Collectors.toList());
        return CommonResponse.success(data.users(ids));
    }
}
