/*
 * Stand-in for the service that signs in to Kingdee K3Cloud (IKingdeeAuthApi, setting kingdee.auth-url).
 * Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.kingdee;

import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/** Every call gives a new session, which the form service then accepts. */
@RestController
@Profile("stubs")
@RequestMapping("/kingdee-auth")
public class KingdeeAuthController {

    private final KingdeeData data;

    public KingdeeAuthController(KingdeeData data) {
        this.data = data;
    }

    @GetMapping("/getToken")
    public CommonResponse<String> getToken() {
        return CommonResponse.success("获取成功", data.newSession());
    }
}
