/*
 * parse always returns a map with exactly these two keys, and either list may be empty. A
 * depth-first walk fills the lists in page order, and it adds the parsed nodes themselves.
 */
package com.lorlalio.foundation.cfs.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解析设计器的页面元数据：一棵以 children 相连的控件树（对象或数组）。按控件类型 uitype 取出表单
 * （FormWidget，其 children 为主表字段）和可编辑表格（EditTableWidget，其 children 为子表字段），
 * 按在页面中的先后放入以类型为键的列表；表单、表格内部不再往下找。
 */
public final class ParsePageMetaUtils {

    public static final String FORM_WIDGET = "FormWidget";

    public static final String EDIT_TABLE_WIDGET = "EditTableWidget";

    private ParsePageMetaUtils() {
    }

    public static Map<String, List<JSONObject>> parse(String pageMeta) {
        Map<String, List<JSONObject>> result = new HashMap<>();
        result.put(FORM_WIDGET, new ArrayList<>());
        result.put(EDIT_TABLE_WIDGET, new ArrayList<>());
        Object root = JSON.parse(pageMeta);
        collect(root, result);
        return result;
    }

    private static void collect(Object node, Map<String, List<JSONObject>> result) {
        if (node instanceof JSONArray) {
            for (Object child : (JSONArray) node) {
                collect(child, result);
            }
        } else if (node instanceof JSONObject) {
            JSONObject widget = (JSONObject) node;
            // A missing uitype looks up null and finds no list, so the walk goes on into that
            // node's children.
            List<JSONObject> widgets = result.get(widget.getString("uitype"));
            if (widgets != null) {
                widgets.add(widget);
            } else {
                // With no children the value is null, which matches neither branch and ends this
                // path; scalar values end it the same way.
                collect(widget.get("children"), result);
            }
        }
    }
}
