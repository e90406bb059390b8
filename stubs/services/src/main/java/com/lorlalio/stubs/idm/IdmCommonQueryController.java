/*
 * Stand-in for ejc-idm-web, the identity service that this codebase calls but does not hold: the
 * row query of the framework's refer lookup (ReferObjectUtil) on the service's tables. It takes the
 * place of the framework's own commonQuery route for this one service, whose tables are not in the
 * program's database. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.idm;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/** Rows of {@link IdmData#table}, read with the select list and the id condition the caller sends. */
@RestController
@Profile("stubs")
@RequestMapping("/ejc-idm-web/commonQuery")
public class IdmCommonQueryController {

    /** One item of the select list: `column` as `key` (or a bare column). */
    private static final Pattern COLUMN = Pattern.compile("`?(\\w+)`?(?:\\s+as\\s+`?(\\w+)`?)?", Pattern.CASE_INSENSITIVE);
    /** The condition: `column` in ('a','b'). */
    private static final Pattern IN = Pattern.compile("\\s*`?(\\w+)`?\\s+in\\s*\\((.*)\\)\\s*", Pattern.CASE_INSENSITIVE);

    private final IdmData data;

    public IdmCommonQueryController(IdmData data) {
        this.data = data;
    }

    /** tableName, columns (the select list) and parameter (the condition), as SQL text of the caller. */
    @PostMapping("/queryBillInfoByProperty")
    public CommonResponse<List<Map<String, Object>>> queryBillInfoByProperty(@RequestBody Map<String, Object> param) {
        List<Map<String, Object>> table = data.table(String.valueOf(param.get("tableName")));
        Matcher in = IN.matcher(String.valueOf(param.get("parameter")));
        if (table == null || !in.matches()) {
            return CommonResponse.error("查询失败：" + param.get("tableName") + " " + param.get("parameter"));
        }
        List<String> values = new ArrayList<>();
        for (String value : in.group(2).split(",")) {
            values.add(value.trim().replaceAll("^'|'$", ""));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table) {
            if (values.contains(String.valueOf(row.get(in.group(1))))) {
                Map<String, Object> selected = new LinkedHashMap<>();
                for (String item : String.valueOf(param.get("columns")).split(",")) {
                    Matcher column = COLUMN.matcher(item.trim());
                    if (column.matches()) {
                        selected.put(column.group(2) != null ? column.group(2) : column.group(1), row.get(column.group(1)));
                    }
                }
                rows.add(selected);
            }
        }
        return CommonResponse.success(rows);
    }
}
