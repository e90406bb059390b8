/*
 * Stand-in for ejc-front-web, the page service that this codebase calls but does not hold: the route
 * its service client IFrontApi is called on. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.front;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps the pages of custom apps it is sent (the mobile list and card pages a custom app's parse
 * makes), the last one of each code, and answers with the page it kept.
 */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-front-web/api/page")
public class FrontPageController {

    private final Map<String, JSONObject> pages = new LinkedHashMap<>();

    @PostMapping("/insertNewCfsPage")
    public CommonResponse<JSONObject> insertNewCfsPage(@RequestBody JSONObject page) {
        synchronized (pages) {
            pages.put(page.getString("code"), page);
        }
        return CommonResponse.success("保存成功", page);
    }

    /** The page kept under this code (app code + "list" or "card"), or null. */
    public JSONObject page(String code) {
        synchronized (pages) {
            return pages.get(code);
        }
    }
}
