/*
 * Stand-in for the SMS gateway, the outside system the message service sends its texts through
 * (setting sms.url). Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.sms;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Takes {"sign", "phones": [...], "content"}, keeps it and answers {"status": 200}.
 */
@RestController
@Profile("stubs")
@RequestMapping("/sms-gateway")
public class SmsGatewayController {

    private final List<JSONObject> received = Collections.synchronizedList(new ArrayList<>());

    @PostMapping("/send")
    public JSONObject send(@RequestBody JSONObject message) {
        received.add(message);
        JSONObject answer = new JSONObject();
        answer.put("status", 200);
        answer.put("msg", "ok");
        return answer;
    }

    /** The texts taken so far, in order. */
    public List<JSONObject> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }
}
