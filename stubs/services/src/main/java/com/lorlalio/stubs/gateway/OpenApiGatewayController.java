/*
 * Stand-in for the outside gateway in front of the open API: {service}/openapi/{path} is the service's own
 * {service}/{path}, called as the application whose accessToken header it carries. Loaded only under the
 * Spring profile "stubs".
 */
package com.lorlalio.stubs.gateway;

import com.lorlalio.stubs.idm.IdmAuthController;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Profile;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;

/**
 * Passes the open-API routes of ejc-ai-web's receipts and of ejc-support-web on to the program
 * (common.env.base-host), with the token's caller as the authority header; an unknown token is refused with 401.
 */
@RestController
@Profile("stubs")
public class OpenApiGatewayController {

    private final RestTemplate rest = new RestTemplate();

    @Value("${common.env.base-host}")
    private String baseHost;

    @RequestMapping({"/ejc-ai-web/openapi/smartBill/**", "/ejc-support-web/openapi/**"})
    public ResponseEntity<String> smartBill(HttpServletRequest request,
                                            @RequestHeader(value = "accessToken", required = false) String accessToken,
                                            @RequestBody(required = false) byte[] body) {
        String authority = IdmAuthController.authorityOf(accessToken);
        if (authority == null) {
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).body("{\"success\":false,\"msg\":\"accessToken无效！\"}");
        }
        String path = request.getRequestURI().replaceFirst("/openapi/", "/").substring(1);
        String url = baseHost + path + (request.getQueryString() == null ? "" : "?" + request.getQueryString());
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", authority);
        headers.setContentType(MediaType.APPLICATION_JSON);
        try {
            ResponseEntity<byte[]> answer = rest.exchange(URI.create(url), HttpMethod.valueOf(request.getMethod()), new HttpEntity<>(body, headers), byte[].class);
            String text = answer.getBody() == null ? "" : new String(answer.getBody(), StandardCharsets.UTF_8);
            return ResponseEntity.status(answer.getStatusCode()).contentType(MediaType.APPLICATION_JSON).body(text);
        } catch (HttpStatusCodeException e) {
            return ResponseEntity.status(e.getStatusCode()).body(e.getResponseBodyAsString(StandardCharsets.UTF_8));
        }
    }
}
