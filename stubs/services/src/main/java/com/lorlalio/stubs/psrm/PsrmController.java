/*
 * Stand-in for PSRM, the outside supplier relationship system that the share service pushes
 * materials, suppliers and customers to (setting psrm.url). Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.psrm;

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
 * Takes {"method": "psrm.material.add" …, "data": {…}}, keeps it and answers {"success": true}; a
 * request without a method is refused.
 */
@RestController
@Profile("stubs")
@RequestMapping("/psrm")
public class PsrmController {

    private final List<JSONObject> received = Collections.synchronizedList(new ArrayList<>());

    @PostMapping("/api")
    public JSONObject api(@RequestBody JSONObject request) {
        JSONObject answer = new JSONObject();
        if (request.getString("method") == null) {
            answer.put("success", false);
            answer.put("message", "method 不能为空");
            return answer;
        }
        received.add(request);
        answer.put("success", true);
        answer.put("message", "ok");
        return answer;
    }

    /** The requests taken so far, in order. */
    public List<JSONObject> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }
}
