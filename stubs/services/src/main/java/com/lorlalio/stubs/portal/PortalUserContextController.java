/*
 * Stand-in for the portal of a target environment, which the print service asks for a user's
 * context before it publishes there. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.portal;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.Profile;
import org.springframework.core.io.ClassPathResource;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The contexts held in {@code stubs/portal.json}, one a user. Every value is a string, as the
 * caller puts them into an authority header and parses the org id from its text.
 */
@RestController
@Profile("stubs")
public class PortalUserContextController {

    private final List<Map<String, String>> contexts;

    public PortalUserContextController() throws IOException {
        try (InputStream in = new ClassPathResource("stubs/portal.json").getInputStream()) {
            contexts = new ObjectMapper().readValue(in, new TypeReference<Map<String, List<Map<String, String>>>>() {
            }).get("contexts");
        }
    }

    @GetMapping("/portal/usercontext/getcontext")
    public CommonResponse<Map<String, String>> getcontext(@RequestParam("userid") String userid) {
        return contexts.stream().filter(c -> userid.equals(c.get("userId"))).findFirst()
                .map(CommonResponse::success).orElseGet(() -> CommonResponse.error("用户" + userid + "不存在"));
    }
}
