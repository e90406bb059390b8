/*
 * Parses a template's saved designer JSON once, at construction, and derives from it the list of
 * field bindings. Blank input leaves content null, and getRelationJson then returns null.
 */
package com.lorlalio.foundation.print.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * 设计器保存的模板内容：panels[].printElements[]，元素的options.field绑定业务对象的字段（如Contract.code）
 */
public class TemplatePageModel {

    private final JSONObject content;

    public TemplatePageModel(String content) {
        this.content = StringUtils.isBlank(content) ? null : JSONObject.parseObject(content);
    }

    /**
     * 模板绑定的字段：每个绑定了字段的元素一项，{"field":"Contract.code","code":"code","options":{…}}
     */
    public String getRelationJson() {
        // Returns null, not an empty array, when there is no content or no panels; if panels exist
        // but no element has a field, the result is "[]".
        if (content == null || content.getJSONArray("panels") == null) {
            return null;
        }
        JSONArray relations = new JSONArray();
        // Each panel and element must be a JSON object, because the casts throw ClassCastException
        // for any other type.
        for (Object panel : content.getJSONArray("panels")) {
            JSONArray printElements = ((JSONObject) panel).getJSONArray("printElements");
            if (printElements == null) {
                continue;
            }
            for (Object element : printElements) {
                JSONObject options = ((JSONObject) element).getJSONObject("options");
                String field = options == null ? null : options.getString("field");
                if (StringUtils.isBlank(field)) {
                    continue;
                }
                // Example: Contract.code splits into Contract and code, so code is stored; a field
                // with no dot keeps the whole field; a.b.c gives b.
                String[] fieldParts = field.split("\\.");
                JSONObject relation = new JSONObject();
                relation.put("field", field);
                relation.put("code", fieldParts.length > 1 ? fieldParts[1] : field);
                relation.put("options", options);
                relations.add(relation);
            }
        }
        return relations.toJSONString();
    }
}
