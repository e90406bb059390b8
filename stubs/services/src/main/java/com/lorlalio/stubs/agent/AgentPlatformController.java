/*
 * Stand-in for the AI agent platform, the outside service that ejc-ai-web's agents run on (IAgentService
 * posts a ChatParam to ejc.ai.agent.url). Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.agent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The platform's agents: Yql_MaterialIdentify matches a receipt row ({"物资名称","规格型号","计量单位","id"})
 * against the caller's tenant material knowledge base (ejc-ai-web's querySimilarMaterialList, asked as the
 * caller) and answers {"id", "materialId"} of the first hit in a json block. Yql_ChatReport turns a question about a table into a MySQL query. Its prompt
 * holds the table's CREATE TABLE statement (columns with their names as comments) after "### 基于以下创建表语句进行回答"
 * and the question after "### 提问内容". The query it writes:
 * <ul>
 * <li>selects the columns the question names (by comment or column name), the one searched by name
 * first; all columns when it names none; sum(`col`) of the named number columns when it asks for a
 * total (合计, 总), count(*) when it asks how many (多少个, 几个, 数量);</li>
 * <li>filters with `col` like '%x%' for each quoted text (“x”, "x", 「x」), on the first named text
 * column (else the first text column), and with `col` &gt; n, &lt; n, ... for "列名大于n", "小于n" and the like.</li>
 * </ul>
 * The answer is the query in a sql block, as the platform's model writes it.
 */
@RestController
@Profile("stubs")
@RequestMapping("/agent-platform")
public class AgentPlatformController {

    private static final String REPORT_AGENT = "Yql_ChatReport";

    private static final String MATERIAL_AGENT = "Yql_MaterialIdentify";

    private static final Pattern TABLE = Pattern.compile("CREATE TABLE `([^`]+)`\\s*\\((.*?)\\n\\)", Pattern.DOTALL);
    private static final Pattern COLUMN = Pattern.compile("`([^`]+)`\\s+(\\w+)(?:\\([^)]*\\))?(?:\\s+COMMENT\\s+'((?:[^']|'')*)')?");
    private static final Pattern QUOTED = Pattern.compile("[“\"「‘']([^”\"」’']+)[”\"」’']");
    private static final String[][] COMPARISONS = {{"大于", ">"}, {"超过", ">"}, {"高于", ">"}, {"不少于", ">="}, {"小于", "<"},
            {"低于", "<"}, {"不超过", "<="}, {"等于", "="}};

    private static class Column {
        String name;
        String label;
        boolean number;
    }

    @PostMapping("/chat")
    public CommonResponse<String> chat(@RequestBody Map<String, Object> chatParam, HttpServletRequest request) throws IOException {
        String agentCode = String.valueOf(chatParam.get("agentCode"));
        if (MATERIAL_AGENT.equals(agentCode)) {
            return identifyMaterial(JSON.parseObject(String.valueOf(chatParam.get("reqText"))), request);
        }
        if (!REPORT_AGENT.equals(agentCode)) {
            return CommonResponse.error("智能体【" + agentCode + "】不存在");
        }
        String prompt = String.valueOf(chatParam.get("promptContent"));
        Matcher table = TABLE.matcher(prompt);
        int questionAt = prompt.indexOf("### 提问内容");
        if (!table.find() || questionAt < 0) {
            return CommonResponse.error("提示词中没有建表语句或提问内容");
        }
        String question = prompt.substring(prompt.indexOf('\n', questionAt) + 1).trim();
        List<Column> columns = new ArrayList<>();
        Matcher m = COLUMN.matcher(table.group(2));
        while (m.find()) {
            Column column = new Column();
            column.name = m.group(1);
            column.label = m.group(3) == null ? m.group(1) : m.group(3).replace("''", "'");
            column.number = m.group(2).matches("(?i)bigint|int|decimal|double|float");
            columns.add(column);
        }
        return CommonResponse.success("调用成功", "```sql\n" + writeQuery(table.group(1), columns, question) + "\n```");
    }

    private static String writeQuery(String tableName, List<Column> columns, String question) {
        String rest = question;
        List<String> where = new ArrayList<>();
        Set<Column> named = new LinkedHashSet<>();
        Column searched = null;
        Matcher quoted = QUOTED.matcher(question);
        List<String> texts = new ArrayList<>();
        while (quoted.find()) {
            texts.add(quoted.group(1));
            rest = rest.replace(quoted.group(0), " ");
        }
        for (Column column : columns) {
            if (rest.contains(column.label) || rest.contains(column.name)) {
                named.add(column);
            }
        }
        if (!texts.isEmpty()) {
            searched = named.stream().filter(c -> !c.number).findFirst()
                    .orElse(columns.stream().filter(c -> !c.number).findFirst().orElse(null));
            for (String text : texts) {
                if (searched != null) {
                    where.add("`" + searched.name + "` like '%" + text.replace("'", "''") + "%'");
                }
            }
        }
        for (Column column : named) {
            if (!column.number) {
                continue;
            }
            for (String[] comparison : COMPARISONS) {
                Matcher value = Pattern.compile(Pattern.quote(column.label) + "\\s*" + comparison[0] + "\\s*(-?\\d+(?:\\.\\d+)?)").matcher(rest);
                if (value.find()) {
                    where.add("`" + column.name + "` " + comparison[1] + " " + value.group(1));
                }
            }
        }
        String select;
        if (question.matches("(?s).*(多少个|几个|数量|多少条).*")) {
            select = "count(*)";
        } else if (question.matches("(?s).*(合计|总).*") && named.stream().anyMatch(c -> c.number)) {
            select = named.stream().filter(c -> c.number).map(c -> "sum(`" + c.name + "`)").collect(Collectors.joining(", "));
        } else {
            List<Column> shown = new ArrayList<>();
            if (searched != null) {
                shown.add(searched);
            }
            named.stream().filter(c -> !shown.contains(c)).forEach(shown::add);
            if (shown.size() == (searched == null ? 0 : 1)) {
                columns.stream().filter(c -> !shown.contains(c)).forEach(shown::add);
            }
            select = shown.stream().map(c -> "`" + c.name + "`").collect(Collectors.joining(", "));
        }
        return "select " + select + " from `" + tableName + "`" + (where.isEmpty() ? "" : " where " + String.join(" and ", where));
    }

    private static CommonResponse<String> identifyMaterial(JSONObject row, HttpServletRequest request) throws IOException {
        JSONObject detail = new JSONObject();
        detail.put("materialName", row.getString("物资名称"));
        detail.put("spec", row.getString("规格型号"));
        detail.put("unit", row.getString("计量单位"));
        String url = "http://127.0.0.1:" + request.getLocalPort() + "/ejc-ai-web/smartBill/querySimilarMaterialList";
        String authority = request.getHeader("authority");
        JSONObject found = JSON.parseObject(HttpTookit.postByJson(url, detail.toJSONString(), authority == null
                ? Collections.emptyMap() : Collections.singletonMap("authority", authority), 10000, 60000));
        JSONObject answer = new JSONObject();
        answer.put("id", row.get("id"));
        JSONArray materials = found.getJSONArray("data");
        if (materials != null && !materials.isEmpty()) {
            answer.put("materialId", materials.getJSONObject(0).get("id"));
        }
        return CommonResponse.success("调用成功", "```json\n" + answer.toJSONString() + "\n```");
    }
}
