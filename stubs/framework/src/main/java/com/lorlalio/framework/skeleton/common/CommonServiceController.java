/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.skeleton.common;

import com.alibaba.fastjson.JSON;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.CamelAndUnderLineConverter;
import com.lorlalio.framework.skeleton.report.param.CommonReportParam;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The endpoints every business service built on the framework answers, at
 * {@code {base-host}{service}/commonFields/…}, {@code /commonstate/…}, {@code /commonQuery/…} and
 * {@code /common/report/…}.
 * All services are this one program, so they answer under any service prefix, on the program's
 * database.
 */
@RestController
@RequestMapping("/{service}")
public class CommonServiceController {

    private static final String COLUMNS_SQL = "select column_name, column_type, column_comment, is_nullable, column_key,"
            + " numeric_scale, character_maximum_length, ordinal_position from information_schema.columns"
            + " where table_schema = database() and table_name = ? order by ordinal_position";

    /** A parameter of a report dataset's SQL: #{name} is bound as a value, ${name} put in as text. */
    private static final Pattern REPORT_PARAM = Pattern.compile("([#$])\\{\\s*(\\w+)\\s*}");

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private RabbitTemplate rabbitTemplate;

    /**
     * The columns of a table as metadata attributes: columnName, dataType (the column type, e.g.
     * "varchar(64)" or "decimal(20,8)"), displayName and description (the comment), nullFlag,
     * keyFlag, decimalPlace, dataLength and sequence (the column's position). The program has one
     * database, which holds the tables of every service, whatever databaseName says.
     */
    @GetMapping("/commonFields/queryFieldsByTableName")
    public CommonResponse<List<Map<String, Object>>> queryFieldsByTableName(@RequestParam String tableName,
                                                                             @RequestParam(required = false) String databaseName) {
        List<Map<String, Object>> fields = new ArrayList<>();
        for (Map<String, Object> column : jdbcTemplate.queryForList(COLUMNS_SQL, tableName)) {
            Map<String, Object> field = new LinkedHashMap<>();
            field.put("columnName", column.get("column_name"));
            field.put("dataType", column.get("column_type"));
            field.put("displayName", column.get("column_comment"));
            field.put("description", column.get("column_comment"));
            field.put("nullFlag", "YES".equals(column.get("is_nullable")));
            field.put("keyFlag", "PRI".equals(column.get("column_key")));
            field.put("decimalPlace", column.get("numeric_scale"));
            Number length = (Number) column.get("character_maximum_length");
            // longtext holds more characters than an attribute's length can say
            field.put("dataLength", length == null || length.longValue() > Integer.MAX_VALUE ? null : length.intValue());
            field.put("sequence", column.get("ordinal_position"));
            fields.add(field);
        }
        return CommonResponse.success(fields);
    }

    /** The rows of the select statement sent as the request body, BIGINT values as text. */
    @PostMapping("/commonFields/queryDataList")
    public CommonResponse<List<Map<String, Object>>> queryDataList(@RequestBody String sql) {
        return CommonResponse.success(longsAsText(jdbcTemplate.queryForList(sql)));
    }

    /**
     * One bill: the row of {@code tableName} whose id is {@code billId}, keyed by property names
     * (bill_code -> billCode), BIGINT values as text.
     */
    @PostMapping("/commonstate/queryBillDetail")
    public CommonResponse<Map<String, Object>> queryBillDetail(@RequestBody Map<String, Object> param) {
        List<Map<String, Object>> rows = jdbcTemplate.queryForList("select * from " + quoteName(param.get("tableName"))
                + " where id = ?", String.valueOf(param.get("billId")));
        if (rows.isEmpty()) {
            return CommonResponse.error("未查询到该单据的详情");
        }
        Map<String, Object> bill = new LinkedHashMap<>();
        longsAsText(rows).get(0).forEach((column, value) -> bill.put(CamelAndUnderLineConverter.lineToHump(column), value));
        return CommonResponse.success(bill);
    }

    /**
     * Rows of {@code tableName}: {@code columns} is the select list and {@code parameter} the
     * condition, both SQL text of the caller. BIGINT values go as text.
     */
    @PostMapping("/commonQuery/queryBillInfoByProperty")
    public CommonResponse<List<Map<String, Object>>> queryBillInfoByProperty(@RequestBody Map<String, Object> param) {
        String sql = "select " + param.get("columns") + " from " + quoteName(param.get("tableName")) + " where "
                + param.get("parameter");
        return CommonResponse.success(longsAsText(jdbcTemplate.queryForList(sql)));
    }

    /**
     * The rows with their BIGINT values (ids) as text, which callers that read numbers as doubles
     * take whole.
     */
    private static List<Map<String, Object>> longsAsText(List<Map<String, Object>> rows) {
        rows.forEach(row -> row.replaceAll((column, value) ->
                value instanceof Long || value instanceof BigInteger ? value.toString() : value));
        return rows;
    }

    /** Whether the service keeps extension fields of its bills, in ejc_custom_businessdata. */
    @PostMapping("/commonQuery/extFieldsModeOpen")
    public CommonResponse<Boolean> extFieldsModeOpen() {
        Integer tables = jdbcTemplate.queryForObject("select count(*) from information_schema.tables"
                + " where table_schema = database() and table_name = ?", Integer.class, "ejc_custom_businessdata");
        return CommonResponse.success(tables != null && tables > 0);
    }

    /**
     * The rows of a report dataset: sqlContent is the select statement in Base64, in which
     * {@code #{name}} takes {@code params.name} as a bound value and {@code ${name}} as text, as in a
     * mapper's SQL. Rows are keyed by their column labels; times go out as milliseconds, which the
     * dataset callers format themselves. A statement that fails is an error answer with the
     * database's message.
     */
    @PostMapping(value = "/common/report/parse", produces = MediaType.APPLICATION_JSON_VALUE)
    public String parse(@RequestBody CommonReportParam param) {
        String sql = new String(Base64.getDecoder().decode(param.getSqlContent()), StandardCharsets.UTF_8);
        Map<String, Object> params = param.getParams() == null ? Collections.emptyMap() : param.getParams();
        List<Object> args = new ArrayList<>();
        StringBuffer statement = new StringBuffer();
        Matcher matcher = REPORT_PARAM.matcher(sql);
        while (matcher.find()) {
            Object value = params.get(matcher.group(2));
            if ("#".equals(matcher.group(1))) {
                args.add(value);
                matcher.appendReplacement(statement, "?");
            } else {
                matcher.appendReplacement(statement, Matcher.quoteReplacement(String.valueOf(value)));
            }
        }
        matcher.appendTail(statement);
        CommonResponse<List<Map<String, Object>>> answer;
        try {
            answer = CommonResponse.success(jdbcTemplate.queryForList(statement.toString(), args.toArray()));
        } catch (DataAccessException e) {
            answer = CommonResponse.error("报表数据查询失败", e.getMostSpecificCause());
        }
        return JSON.toJSONString(answer);
    }

    /**
     * The rows of the select statement in sqlContent (Base64), keyed by their column labels, times as
     * milliseconds. With dataReturnType "mq" they go as one JSON array to the queue sendQueueName
     * (durable, declared when missing) and the answer carries their count; otherwise the answer
     * carries the rows. A statement that fails is an error answer with the database's message.
     */
    @PostMapping(value = "/common/report/attachData", produces = MediaType.APPLICATION_JSON_VALUE)
    public String attachData(@RequestBody CommonReportParam param) {
        String sql = new String(Base64.getDecoder().decode(param.getSqlContent()), StandardCharsets.UTF_8);
        List<Map<String, Object>> rows;
        try {
            rows = jdbcTemplate.queryForList(sql);
        } catch (DataAccessException e) {
            return JSON.toJSONString(CommonResponse.error("数据查询失败", e.getMostSpecificCause()));
        }
        if (!"mq".equals(param.getDataReturnType())) {
            return JSON.toJSONString(CommonResponse.success(rows));
        }
        new RabbitAdmin(rabbitTemplate).declareQueue(new Queue(param.getSendQueueName(), true));
        rabbitTemplate.convertAndSend(param.getSendQueueName(), JSON.toJSONString(rows));
        return JSON.toJSONString(CommonResponse.success("数据已发送", rows.size()));
    }

    private static String quoteName(Object name) {
        return "`" + String.valueOf(name).replace("`", "") + "`";
    }
}
