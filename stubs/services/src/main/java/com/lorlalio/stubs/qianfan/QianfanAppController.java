/*
 * Stand-in for Baidu Qianfan's application (AppBuilder) conversations, the outside service that the
 * report chat's text questions go to (BaiduQianfanUtils). Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.qianfan;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Profile;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The applications held in {@code stubs/qianfan.json}, each with its API key and the rows of the table
 * documents it was given (projectName, money). A question is answered from those rows: the rows whose
 * project name is quoted in it (“…”) or written in it whole, or all rows when it asks for all (所有, 全部);
 * they come back as a json block in the answer. A question that matches no row gets an answer without one.
 */
@RestController
@Profile("stubs")
@RequestMapping("/qianfan/v2/app")
public class QianfanAppController {

    private static final Pattern QUOTED = Pattern.compile("[“\"「]([^”\"」]+)[”\"」]");

    private final Map<String, Map<String, Object>> apps;
    private final Map<String, String> conversations = new ConcurrentHashMap<>();

    public QianfanAppController() throws IOException {
        try (InputStream in = new ClassPathResource("stubs/qianfan.json").getInputStream()) {
            List<Map<String, Object>> list = new ObjectMapper().readValue(in, new TypeReference<Map<String, List<Map<String, Object>>>>() {
            }).get("apps");
            apps = list.stream().collect(Collectors.toMap(a -> String.valueOf(a.get("appId")), a -> a));
        }
    }

    @PostMapping("/conversation")
    public ResponseEntity<Map<String, Object>> conversation(@RequestHeader(value = "X-Appbuilder-Authorization", required = false) String authorization,
                                                            @RequestBody Map<String, Object> body) {
        Map<String, Object> app = apps.get(String.valueOf(body.get("app_id")));
        ResponseEntity<Map<String, Object>> refused = refuse(app, authorization);
        if (refused != null) {
            return refused;
        }
        String conversationId = UUID.randomUUID().toString();
        conversations.put(conversationId, String.valueOf(body.get("app_id")));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("request_id", UUID.randomUUID().toString());
        answer.put("conversation_id", conversationId);
        return ResponseEntity.ok(answer);
    }

    /**
     * AppBuilder has a model write the answer from the app's knowledge. This stub builds it by
     * plain string matching over the rows in qianfan.json. It also ignores any stream flag and
     * always answers whole, with is_completion true.
     */
    @PostMapping("/conversation/runs")
    @SuppressWarnings("unchecked")
    public ResponseEntity<Map<String, Object>> runs(@RequestHeader(value = "X-Appbuilder-Authorization", required = false) String authorization,
                                                    @RequestBody Map<String, Object> body) {
        Map<String, Object> app = apps.get(String.valueOf(body.get("app_id")));
        ResponseEntity<Map<String, Object>> refused = refuse(app, authorization);
        if (refused != null) {
            return refused;
        }
        String conversationId = String.valueOf(body.get("conversation_id"));
        if (!String.valueOf(body.get("app_id")).equals(conversations.get(conversationId))) {
            return error(HttpStatus.BAD_REQUEST, "InvalidParameter", "conversation_id not found");
        }
        String query = String.valueOf(body.get("query"));
        Matcher quoted = QUOTED.matcher(query);
        List<String> names = new ArrayList<>();
        while (quoted.find()) {
            names.add(quoted.group(1));
        }
        boolean all = query.contains("所有") || query.contains("全部");
        List<Map<String, Object>> rows = ((List<Map<String, Object>>) app.get("rows")).stream().filter(r -> {
            String name = String.valueOf(r.get("projectName"));
            return all || query.contains(name) || names.stream().anyMatch(name::contains);
        }).collect(Collectors.toList());
        String text;
        try {
            text = rows.isEmpty() ? "抱歉，文档中没有找到与您的问题相关的数据。"
                    : "根据文档，查询结果如下：\n```json\n" + new ObjectMapper().writeValueAsString(rows) + "\n```";
        } catch (IOException e) {
            return error(HttpStatus.INTERNAL_SERVER_ERROR, "InternalError", e.getMessage());
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("request_id", UUID.randomUUID().toString());
        answer.put("conversation_id", conversationId);
        answer.put("message_id", UUID.randomUUID().toString());
        answer.put("answer", text);
        answer.put("is_completion", true);
        return ResponseEntity.ok(answer);
    }

    private ResponseEntity<Map<String, Object>> refuse(Map<String, Object> app, String authorization) {
        if (app == null) {
            return error(HttpStatus.BAD_REQUEST, "InvalidParameter", "app_id not found");
        }
        if (!("Bearer " + app.get("apiKey")).equals(authorization)) {
            return error(HttpStatus.UNAUTHORIZED, "InvalidAuthorization", "invalid api key");
        }
        return null;
    }

    private static ResponseEntity<Map<String, Object>> error(HttpStatus status, String code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("request_id", UUID.randomUUID().toString());
        body.put("code", code);
        body.put("message", message);
        return ResponseEntity.status(status).body(body);
    }
}
