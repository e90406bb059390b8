/*
 * Stand-in for the push server of ejc-message-web, which no part of this codebase holds: the route
 * its service client IPushMessageApi is called on. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.message;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps each message it is sent (receivers, channels, subject, content, links …) and answers that
 * it was sent.
 */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-message-web/api/message")
public class MessagePushController {

    private final List<JSONObject> received = Collections.synchronizedList(new ArrayList<>());

    @PostMapping("/sendMessage")
    public CommonResponse<String> sendMessage(@RequestBody JSONObject message) {
        received.add(message);
        return CommonResponse.success("发送成功");
    }

    /** The messages taken so far, in order. */
    public List<JSONObject> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }
}
