/*
 * Resolves custom application tables from the database and reads bill detail from Elasticsearch.
 * queryDetail and queryPrintDetail both find the app by its code, then its main table, then call
 * loadDetail. loadDetail fetches the main document by id and each child table's rows by pid,
 * sorted by rowIndex. It turns refer and select values held as JSON text into objects and, in
 * print mode, replaces values with display text through toDisplayText. clearCustomTable deletes an
 * app's columns before deleting its tables.
 */
package com.lorlalio.foundation.cfs.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.cfs.bean.CustomAppEntity;
import com.lorlalio.foundation.cfs.bean.CustomColumnEntity;
import com.lorlalio.foundation.cfs.bean.CustomTableEntity;
import com.lorlalio.foundation.cfs.mapper.CustomTableMapper;
import com.lorlalio.foundation.cfs.service.ICustomAppService;
import com.lorlalio.foundation.cfs.service.ICustomColumnService;
import com.lorlalio.foundation.cfs.service.ICustomTableService;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.support.IndicesOptions;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.sort.FieldSortBuilder;
import org.elasticsearch.search.sort.SortOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 自定义应用的表（主表、子表）。单据数据在搜索引擎中：主表数据在主表名的索引，子表数据在子表名的索引，
 * 以 pid 关联主表数据，rowIndex 为行号。
 */
@Service("customTableService")
public class CustomTableServiceImpl extends BaseServiceImpl<CustomTableMapper, CustomTableEntity> implements ICustomTableService {

    private static final String ID = "id";

    /**
     * In each child document this holds the main record id, matched as a term on its string form.
     */
    private static final String PID = "pid";

    /**
     * Sort key for child rows; it is also excluded from the integer yes/no conversion when
     * printing.
     */
    private static final String ROW_INDEX = "rowIndex";

    /**
     * A property with this name is treated as bill state whatever its column type, unless the
     * column is refer or select, which is checked first.
     */
    private static final String BILL_STATE = "billState";

    // 一次查询的最多行数（索引默认的 max_result_window）
    private static final int MAX_ROWS = 10000;

    @Autowired
    private ICustomAppService customAppService;

    @Autowired
    private ICustomColumnService customColumnService;

    /**
     * Used by search for every document read, while table and column definitions come from the
     * database.
     */
    @Autowired
    private RestHighLevelClient client;

    @Override
    public CustomTableEntity queryMainTableByAppId(Long appId) {
        QueryWrapper<CustomTableEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("app_id", appId);
        // If an app has several tables without a parent, only the first listed is returned.
        wrapper.isNull("parent_id");
        List<CustomTableEntity> tables = list(wrapper);
        return ListUtil.isEmpty(tables) ? null : tables.get(0);
    }

    @Override
    public List<CustomTableEntity> queryChildTablesByMainTableId(Long mainTableId) {
        QueryWrapper<CustomTableEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("parent_id", mainTableId);
        // Sorted by id so that child tables are visited, and written into the detail, in a stable
        // order.
        wrapper.orderByAsc("id");
        return list(wrapper);
    }

    @Override
    public void clearCustomTable(Long appId) {
        List<CustomTableEntity> tables = list(new QueryWrapper<CustomTableEntity>().eq("app_id", appId));
        if (ListUtil.isEmpty(tables)) {
            return;
        }
        List<Long> tableIds = tables.stream().map(BaseEntity::getId).collect(Collectors.toList());
        // Columns are removed before their tables, so no column row is left pointing at a deleted
        // table id. Both deletes cover every table of the app, main and child alike.
        customColumnService.remove(new QueryWrapper<CustomColumnEntity>().in("custom_table_id", tableIds));
        removeByIds(tableIds);
    }

    @Override
    public CommonResponse<JSONObject> queryDetail(String appCode, Long id) throws IOException {
        CustomAppEntity app = customAppService.queryCustomAppByCode(appCode);
        if (app == null) {
            return CommonResponse.error("应用不存在！");
        }
        // queryMainTableByAppId returns null when the app has no main table; loadDetail then
        // returns null, which is reported as missing data.
        JSONObject detail = loadDetail(queryMainTableByAppId(app.getId()), id, false);
        if (detail == null) {
            return CommonResponse.error("查询失败,数据不存在！");
        }
        return CommonResponse.success("查询详情成功！", detail);
    }

    @Override
    public CommonResponse<JSONObject> queryPrintDetail(String appCode, Long id) throws IOException {
        CustomAppEntity app = customAppService.queryCustomAppByCode(appCode);
        if (app == null) {
            return CommonResponse.error("应用不存在！");
        }
        // Same path as queryDetail with print set, so the response differs only in its
        // display-text values.
        JSONObject detail = loadDetail(queryMainTableByAppId(app.getId()), id, true);
        if (detail == null) {
            return CommonResponse.error("查询失败,数据不存在！");
        }
        return CommonResponse.success("查询详情成功！", detail);
    }

    /**
     * 主表数据及各子表的数据（按子表 uiKey 放入，按行号排序）；参照、下拉字段由保存时的JSON文本还原为对象，
     * 打印时转为显示文本。数据不存在时返回 null。
     */
    private JSONObject loadDetail(CustomTableEntity mainTable, Long id, boolean print) throws IOException {
        if (mainTable == null) {
            return null;
        }
        // Looks the main record up by document _id using the string form of id; the first hit is
        // taken as the main record.
        List<JSONObject> mains = search(mainTable.getTableName(), QueryBuilders.idsQuery().addIds(id.toString()), null);
        if (mains.isEmpty()) {
            return null;
        }
        JSONObject detail = mains.get(0);
        List<CustomColumnEntity> mainCols = customColumnService.queryColumnsByTableId(mainTable.getId());
        for (CustomColumnEntity col : mainCols) {
            // Refer and select values are saved as JSON text. Only strings starting with { are
            // parsed, so plain values and nulls stay as they are; for example, {"id":3,"name":"A"}
            // becomes an object with id and name.
            if ("refer".equals(col.getType()) || "select".equals(col.getType())) {
                String value = detail.getString(col.getProperty());
                if (StringUtils.startsWith(value, "{")) {
                    detail.put(col.getProperty(), JSON.parseObject(value));
                }
            }
        }
        // Conversion to objects runs first, so toDisplayText can read name or text straight from
        // the parsed object.
        if (print) {
            toDisplayText(detail, mainCols);
        }
        for (CustomTableEntity childTable : queryChildTablesByMainTableId(mainTable.getId())) {
            // Child rows are matched on pid and sorted by rowIndex ascending, with at most
            // MAX_ROWS rows per child table.
            List<JSONObject> rows = search(childTable.getTableName(), QueryBuilders.termQuery(PID, id.toString()), ROW_INDEX);
            List<CustomColumnEntity> childCols = customColumnService.queryColumnsByTableId(childTable.getId());
            for (JSONObject row : rows) {
                for (CustomColumnEntity col : childCols) {
                    if ("refer".equals(col.getType()) || "select".equals(col.getType())) {
                        String value = row.getString(col.getProperty());
                        if (StringUtils.startsWith(value, "{")) {
                            row.put(col.getProperty(), JSON.parseObject(value));
                        }
                    }
                }
            }
            if (print) {
                rows.forEach(row -> toDisplayText(row, childCols));
            }
            // Rows are stored under the child's uiKey as a JSON array. A child with no rows still
            // gets an empty array, and a later child with the same uiKey replaces the earlier one.
            detail.put(childTable.getUiKey(), new JSONArray(new ArrayList<>(rows)));
        }
        return detail;
    }

    /**
     * 参照取 name、下拉取 text，单据状态取其名称，开关字段取字段设置的“是,否”名称（与导出相同）
     */
    private void toDisplayText(JSONObject row, List<CustomColumnEntity> cols) {
        for (CustomColumnEntity col : cols) {
            String property = col.getProperty();
            Object value = row.get(property);
            // Null or empty values are left unchanged, so blank fields print blank instead of a
            // default name.
            if (value == null || StringUtils.isEmpty(value.toString())) {
                continue;
            }
            if ("refer".equals(col.getType()) || "select".equals(col.getType())) {
                // Accepts either an already parsed object or JSON text; any other value, such as a
                // plain string, is kept as it is.
                JSONObject object = value instanceof JSONObject ? (JSONObject) value
                        : value.toString().startsWith("{") ? JSON.parseObject(value.toString()) : null;
                if (object != null) {
                    row.put(property, "refer".equals(col.getType()) ? object.getString("name") : object.getString("text"));
                }
            } else if (BILL_STATE.equals(property)) {
                // Codes that do not map to a known state leave the original value in place.
                BillStateEnum state = BillStateEnum.getEnumByStateCode(row.getInteger(property));
                if (state != null) {
                    row.put(property, state.getDescription());
                }
            } else if ("integer".equals(col.getType()) && !ROW_INDEX.equals(property)) {
                // A val such as "Yes,No" maps 1 to the first name and any other value to the
                // second. With a single name such as "Open", every value prints that name.
                String[] names = StringUtils.isNotEmpty(col.getVal()) ? col.getVal().split(",") : new String[]{"是", "否"};
                row.put(property, "1".equals(value.toString()) ? names[0] : names[names.length > 1 ? 1 : 0]);
            }
        }
    }

    /**
     * 索引中符合条件的数据；还没有数据（索引尚未建立）时为空
     */
    private List<JSONObject> search(String index, QueryBuilder query, String sortField) throws IOException {
        SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
        sourceBuilder.query(query);
        // Caps the hits at MAX_ROWS; further matching rows are not fetched.
        sourceBuilder.size(MAX_ROWS);
        if (sortField != null) {
            sourceBuilder.sort(new FieldSortBuilder(sortField).order(SortOrder.ASC));
        }
        SearchRequest searchRequest = new SearchRequest(index);
        searchRequest.source(sourceBuilder);
        // lenientExpandOpen ignores indices that do not exist, so a table whose index has not been
        // created returns no hits instead of throwing.
        searchRequest.indicesOptions(IndicesOptions.lenientExpandOpen());
        SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
        List<JSONObject> rows = new ArrayList<>();
        for (SearchHit hit : response.getHits()) {
            // Each hit's _source becomes a JSONObject; the document _id is not added unless it is
            // also stored inside the source.
            rows.add(new JSONObject(hit.getSourceAsMap()));
        }
        return rows;
    }
}
