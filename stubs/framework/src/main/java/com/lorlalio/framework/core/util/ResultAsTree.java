/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a flat list of rows into a tree: a row whose "parentId" is the "id" of another row goes
 * into that row's "children" list; every other row is a root. Order of the input is kept.
 */
public final class ResultAsTree {

    private ResultAsTree() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<Map<String, Object>> createTreeData(List<Map> rows) {
        List<Map<String, Object>> roots = new ArrayList<>();
        if (rows == null) {
            return roots;
        }
        // Ids are compared as text: a Long id and an Integer parentId of the same value match.
        Map<String, Map<String, Object>> byId = new HashMap<>();
        for (Map row : rows) {
            Object id = row.get("id");
            if (id != null) {
                byId.put(String.valueOf(id), row);
            }
        }
        for (Map row : rows) {
            Object parentId = row.get("parentId");
            Map<String, Object> parent = parentId == null ? null : byId.get(String.valueOf(parentId));
            if (parent == null || parent == row) {
                roots.add(row);
                continue;
            }
            List<Map<String, Object>> children = (List<Map<String, Object>>) parent.get("children");
            if (children == null) {
                children = new ArrayList<>();
                parent.put("children", children);
            }
            children.add(row);
        }
        return roots;
    }
}
