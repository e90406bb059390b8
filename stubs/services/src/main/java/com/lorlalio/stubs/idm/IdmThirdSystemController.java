/*
 * Stand-in for ejc-idm-web, the identity service that this codebase calls but does not hold:
 * the third-system route its IThirdSystemApi client calls. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.idm;

import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/** The outside systems of {@link IdmData} (e.g. WeChat Work, whose configInfo holds corp_appId and corp_secret). */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-idm-web/api/thirdSystem")
public class IdmThirdSystemController {

    private final IdmData data;

    public IdmThirdSystemController(IdmData data) {
        this.data = data;
    }

    /** The system with this code; an error answer when there is none. */
    @GetMapping("/getOneByCode")
    public CommonResponse<IdmData.ThirdSystem> getOneByCode(@RequestParam("code") String code) {
        IdmData.ThirdSystem system = data.thirdSystem(code);
        return system == null ? CommonResponse.error("第三方系统不存在") : CommonResponse.success(system);
    }
}
