/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.skeleton.refer.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;

import java.util.Collections;
import java.util.Map;

/**
 * Reads referenced records by id. The refer code is looked up in the metadata service
 * ({@code ejc-metadata-web/api/queryByRefCode}: the owning service, its table and the mapping of
 * the refer fields id/code/name... to columns); the rows are then read from that service's
 * {@code commonQuery/queryBillInfoByProperty}, each row keyed by the refer field names.
 */
public final class ReferObjectUtil {

    private ReferObjectUtil() {
    }

    /**
     * The records whose id is the given one (or one of a comma-separated list), e.g. a user's
     * {"id":..,"code":..,"name":..} for "idm-user"; an empty array when there are none.
     */
    public static JSONArray getReferEntityValue(String id, String referCode) throws Exception {
        String baseHost = EnvironmentTools.getBaseHost();
        JSONObject refer = dataOf(ReferHttpClientUtils.getAndHeader(baseHost + "ejc-metadata-web/api/queryByRefCode",
                Collections.singletonMap("refCode", referCode)), "参照" + referCode + "描述查询失败");
        if (!(refer.get("data") instanceof JSONObject)) {
            throw new BusinessException("参照" + referCode + "描述查询失败");
        }
        refer = refer.getJSONObject("data");

        JSONObject fields = refer.getJSONObject("refMapList");
        if (fields == null || fields.isEmpty()) {
            fields = new JSONObject();
            fields.put("id", "id");
            fields.put("code", "code");
            fields.put("name", "name");
        }
        StringBuilder columns = new StringBuilder();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            columns.append(columns.length() == 0 ? "" : ",")
                    .append(quoteName(String.valueOf(e.getValue()))).append(" as ").append(quoteName(e.getKey()));
        }
        StringBuilder ids = new StringBuilder();
        for (String one : String.valueOf(id).split(",")) {
            if (!one.trim().isEmpty()) {
                ids.append(ids.length() == 0 ? "" : ",").append(quoteValue(one.trim()));
            }
        }
        if (ids.length() == 0) {
            return new JSONArray();
        }
        String idColumn = fields.getString("id") == null ? "id" : fields.getString("id");

        JSONObject query = new JSONObject();
        query.put("databaseName", refer.getString("databaseName"));
        query.put("tableName", refer.getString("tableName"));
        query.put("columns", columns.toString());
        query.put("parameter", quoteName(idColumn) + " in (" + ids + ")");
        JSONObject rows = dataOf(ReferHttpClientUtils.postByJson(
                        baseHost + refer.getString("projectName") + "/commonQuery/queryBillInfoByProperty", query.toJSONString()),
                "参照" + referCode + "数据查询失败");
        JSONArray data = rows.getJSONArray("data");
        return data == null ? new JSONArray() : data;
    }

    /** The answer parsed, when it is a successful CommonResponse. */
    private static JSONObject dataOf(String body, String failure) {
        JSONObject answer = body == null || body.isEmpty() ? null : JSON.parseObject(body);
        if (answer == null || answer.getIntValue("code") != CommonResponse.SUCCESS) {
            throw new BusinessException(failure + (answer == null ? "" : "：" + answer.getString("msg")));
        }
        return answer;
    }

    private static String quoteName(String name) {
        return "`" + name.replace("`", "") + "`";
    }

    private static String quoteValue(String value) {
        return "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
    }
}
