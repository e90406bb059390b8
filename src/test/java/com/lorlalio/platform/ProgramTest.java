package com.lorlalio.platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.jupiter.api.AfterEach;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.client.RestTemplate;

/**
 * The program started once for all tests, with the stand-ins, on a port fixed before the start so
 * that its service clients call it back; requests carry an authority header like a signed-in caller's.
 */
@SpringBootTest(classes = EjcApplication.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@ActiveProfiles("stubs")
public abstract class ProgramTest {

    /** The platform operator (tenant 999999, oms.tenantid), user 1001 of the ejc-idm-web stand-in. */
    protected static final String PLATFORM = "tenantid=999999;userId=1001;userCode=zhangsan;u_usercode=zhangsan;token=t1";
    /** A caller of another tenant (888888), user 2001 of the ejc-idm-web stand-in. */
    protected static final String OTHER_TENANT = "tenantid=888888;userId=2001;userCode=zhaoliu;u_usercode=zhaoliu;token=t2";

    protected static final int PORT = freePort();

    private final RestTemplate rest = new RestTemplate();

    @DynamicPropertySource
    static void settings(DynamicPropertyRegistry registry) {
        registry.add("server.port", () -> PORT);
        registry.add("ejc.database", () -> System.getProperty("ejc.test.database", "ejc_test"));
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets the caller a test named for the calls it makes in its own thread. */
    @AfterEach
    void forgetCaller() {
        InvocationInfoProxy.reset();
    }

    protected String call(HttpMethod method, String path, Object body, String authority) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.set("authority", authority);
        String json = body == null ? null : body instanceof String ? (String) body : JSON.toJSONString(body);
        return rest.exchange("http://127.0.0.1:" + PORT + path, method, new HttpEntity<>(json, headers), String.class).getBody();
    }

    protected JSONObject get(String path, String authority) {
        return JSON.parseObject(call(HttpMethod.GET, path, null, authority));
    }

    protected JSONObject post(String path, Object body, String authority) {
        return JSON.parseObject(call(HttpMethod.POST, path, body, authority));
    }
}
