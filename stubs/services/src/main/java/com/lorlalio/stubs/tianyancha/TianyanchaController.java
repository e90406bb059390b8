/*
 * Stand-in for Tianyancha's open API, the outside company register that the supplier change bill's
 * company lookup asks (028 TYCProcessor). Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.tianyancha;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.Profile;
import org.springframework.core.io.ClassPathResource;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The companies held in {@code stubs/tianyancha.json}, found by their exact name (keyword): base info,
 * taxpayer qualifications and certificates, the last two a page at a time (pageNum from 1, pageSize).
 * Answers {"error_code":0,"reason":"ok","result":...}; an unknown company gives error_code 300000.
 */
@RestController
@Profile("stubs")
@RequestMapping("/tianyancha/services/open")
public class TianyanchaController {

    private final Map<String, Map<String, Object>> companies = new HashMap<>();

    public TianyanchaController() throws IOException {
        try (InputStream in = new ClassPathResource("stubs/tianyancha.json").getInputStream()) {
            List<Map<String, Object>> list = new ObjectMapper().readValue(in,
                    new TypeReference<Map<String, List<Map<String, Object>>>>() {
                    }).get("companies");
            list.forEach(c -> companies.put(String.valueOf(c.get("name")), c));
        }
    }

    /**
     * The real Tianyancha API checks a token in the Authorization header and takes a name, credit
     * code or registration number as keyword. This stub reads no header and matches only the exact
     * name, so any caller gets the same answers.
     */
    @GetMapping("/ic/baseinfo/normal")
    public Map<String, Object> baseInfo(@RequestParam("keyword") String keyword) {
        Map<String, Object> company = companies.get(keyword);
        if (company == null) {
            return notFound();
        }
        Map<String, Object> base = new LinkedHashMap<>(company);
        base.remove("taxpayers");
        base.remove("certificates");
        return ok(base);
    }

    @GetMapping("/m/taxpayer/2.0")
    public Map<String, Object> taxpayer(@RequestParam("keyword") String keyword,
                                        @RequestParam(value = "pageNum", defaultValue = "1") int pageNum,
                                        @RequestParam(value = "pageSize", defaultValue = "20") int pageSize) {
        return page(keyword, "taxpayers", pageNum, pageSize);
    }

    @GetMapping("/bq/qualification/2.0")
    public Map<String, Object> qualification(@RequestParam("keyword") String keyword,
                                             @RequestParam(value = "pageNum", defaultValue = "1") int pageNum,
                                             @RequestParam(value = "pageSize", defaultValue = "20") int pageSize) {
        return page(keyword, "certificates", pageNum, pageSize);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> page(String keyword, String list, int pageNum, int pageSize) {
        Map<String, Object> company = companies.get(keyword);
        if (company == null) {
            return notFound();
        }
        List<Object> all = (List<Object>) company.getOrDefault(list, new ArrayList<>());
        int from = Math.min(Math.max(pageNum - 1, 0) * pageSize, all.size());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("total", all.size());
        result.put("items", all.subList(from, Math.min(from + pageSize, all.size())));
        return ok(result);
    }

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_code", 0);
        answer.put("reason", "ok");
        answer.put("result", result);
        return answer;
    }

    private static Map<String, Object> notFound() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_code", 300000);
        answer.put("reason", "经查无结果");
        answer.put("result", null);
        return answer;
    }
}
