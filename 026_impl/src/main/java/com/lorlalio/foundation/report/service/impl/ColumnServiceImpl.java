/*
 * Reads a report's column definitions and turns them into CREATE TABLE statements for the
 * report_<indexName> data table, grid headers, and paged row queries over that table. Every path
 * fetches columns through queryColumnListByTblId, ordered by ascending id. queryPageList turns the
 * framework's QueryParam into a MyBatis-Plus QueryWrapper through addParams and addComplexParams,
 * which call each other for nested groups. Every field name is run through quote before it reaches
 * SQL. After the query, queryPageList formats the time cells of the returned rows.
 */
package com.lorlalio.foundation.report.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.report.bean.ColumnEntity;
import com.lorlalio.foundation.report.bean.TableEntity;
import com.lorlalio.foundation.report.controller.param.GridHeader;
import com.lorlalio.foundation.report.mapper.ColumnMapper;
import com.lorlalio.foundation.report.service.IColumnService;
import com.lorlalio.foundation.report.service.ITableService;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报表的列。
 */
@Service
public class ColumnServiceImpl extends BaseServiceImpl<ColumnMapper, ColumnEntity> implements IColumnService {

    /**
     * Supplies the TableEntity whose indexName names the data table and whose tableName becomes
     * the table comment.
     */
    @Autowired
    private ITableService tableService;

    /**
     * 报表的列与报表一起定义，各租户取数用同一套列。
     */
    @Override
    public List<ColumnEntity> queryTenantColumnList(Map<String, Object> param) {
        // tableId passes through String.valueOf, so an Integer 12, a Long 12 or the string "12"
        // all become 12L. A missing key becomes "null", and Long.valueOf then throws
        // NumberFormatException. The tenantId entry is never read.
        return queryColumnListByTblId(Long.valueOf(String.valueOf(param.get("tableId"))));
    }

    /**
     * 数据表 report_&lt;indexName&gt;：uuid、租户（creator_space）、数据序号，再按列类型建各列
     * （number 整数，decimal 小数，time 时间，pic 图标序号，其余为文本）。
     */
    @Override
    public String getCurrentTableCreateSql(Long tableId) {
        TableEntity table = tableService.selectById(tableId);
        // The three fixed columns end with ", ", and so does each mapped column, so the PRIMARY
        // KEY clause always follows a comma and the statement holds even with no columns. For
        // example, a column amount of type decimal adds `amount` decimal(30,8), before the key.
        StringBuilder sql = new StringBuilder("CREATE TABLE `report_").append(table.getIndexName()).append("` (")
                .append("`uuid` bigint NOT NULL, `creator_space` bigint, `data_sequence` int, ");
        for (ColumnEntity column : queryColumnListByTblId(tableId)) {
            sql.append('`').append(column.getProperty()).append("` ").append(columnType(column.getType())).append(", ");
        }
        return sql.append("PRIMARY KEY (`uuid`)) DEFAULT CHARSET = utf8mb4").toString();
    }

    /**
     * Matches the type exactly and case-sensitively. "Number", null or any other unlisted value
     * falls through to varchar(255).
     */
    private static String columnType(String type) {
        if ("number".equals(type)) {
            return "bigint";
        }
        if ("decimal".equals(type)) {
            return "decimal(30,8)";
        }
        if ("time".equals(type)) {
            return "datetime";
        }
        if ("pic".equals(type)) {
            return "int";
        }
        return "varchar(255)";
    }

    @Override
    public List<ColumnEntity> queryColumnListByTblId(Long tableId) {
        QueryWrapper<ColumnEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("table_id", tableId);
        // Sorting by id gives the DDL and the headers a fixed column order, and the stable sort in
        // queryGridHeadList keeps that order among columns with the same show order.
        wrapper.orderByAsc("id");
        return list(wrapper);
    }

    /**
     * 报表的列按显示顺序（未设置的排在后面，同序按列的先后）转为表头；未设置是否显示的列显示。
     */
    @Override
    public List<GridHeader> queryGridHeadList(Long tableId, Long tenantId) {
        Map<String, Object> param = new HashMap<>();
        param.put("tableId", tableId);
        param.put("tenantId", tenantId);
        // The result is copied into a new ArrayList so that the in-place sort below works whatever
        // list the query returned.
        List<ColumnEntity> columns = new ArrayList<>(queryTenantColumnList(param));
        // A null show order sorts as Integer.MAX_VALUE. For example, show orders 2, null, 1 come
        // out as 1, 2, null, and two nulls keep their id order because List.sort is stable.
        columns.sort(Comparator.comparing(c -> c.getShowOrder() == null ? Integer.MAX_VALUE : c.getShowOrder()));
        List<GridHeader> headers = new ArrayList<>();
        for (ColumnEntity column : columns) {
            GridHeader header = new GridHeader();
            header.setCode(column.getProperty());
            header.setName(column.getColumnName());
            header.setType(column.getType());
            // Only an explicit FALSE hides the column, so both null and TRUE show it.
            header.setVisible(!Boolean.FALSE.equals(column.getVisible()));
            header.setExportFormat(column.getExportFormat());
            header.setSuffixStr(column.getSuffixStr());
            header.setAlignType(column.getAlignType());
            header.setFormatter(column.getFormatter());
            // A null show order becomes 0 here even though that column was sorted last, so a
            // header's showOrder does not always match its position in the list.
            header.setShowOrder(column.getShowOrder() == null ? 0 : column.getShowOrder());
            headers.add(header);
        }
        return headers;
    }

    @Override
    public IPage<JSONObject> queryPageList(TableEntity tableEntity, QueryParam queryParam, List<String> fields, Map<String, String> fieldTypeMap) {
        // This overload always runs the total-count query.
        return queryPageList(tableEntity, queryParam, fields, fieldTypeMap, true);
    }

    /**
     * 条件同框架的 QueryParam（eq、ne、like、in、not_in、between、gt、ge、lt、le、sql），字段即列名；
     * 条件来自调用方，sql 的值也只作该列的参数值比较，不拼入语句。没有排序时按数据序号。
     */
    @Override
    public IPage<JSONObject> queryPageList(TableEntity tableEntity, QueryParam queryParam, List<String> fields, Map<String, String> fieldTypeMap, boolean searchCount) {
        QueryWrapper<JSONObject> wrapper = new QueryWrapper<>();
        addParams(wrapper, queryParam.getParams());
        addComplexParams(wrapper, queryParam.getComplexParams());
        if (queryParam.getOrderMap() != null && !queryParam.getOrderMap().isEmpty()) {
            // Each entry adds ORDER BY on the quoted field, in the map's iteration order. Any
            // order value other than "asc" (case ignored), including null, sorts descending.
            queryParam.getOrderMap().forEach((field, order) -> wrapper.orderBy(true, "asc".equalsIgnoreCase(order), quote(field)));
        } else {
            wrapper.orderByAsc(quote("data_sequence"));
        }
        // For example, fields [name, amount] select `name`, `amount`, while null or an empty list
        // selects every column.
        String select = fields == null || fields.isEmpty() ? "*" : fields.stream().map(ColumnServiceImpl::quote).collect(Collectors.joining(", "));
        // A page index below 1 is raised to 1, and searchCount false skips the total-count query.
        Page<JSONObject> page = new Page<>(Math.max(queryParam.getPageIndex(), 1), queryParam.getPageSize(), searchCount);
        // The table name is built the same way as in the CREATE TABLE statements, and the quoted
        // select list and the wrapper both go to the mapper's queryReportPage.
        IPage<JSONObject> result = baseMapper.queryReportPage(page, "report_" + tableEntity.getIndexName(), select, wrapper);
        // Only cells whose column maps to "time" are rewritten, as yyyy-MM-dd HH:mm:ss text,
        // whether the driver returned a LocalDateTime or a Date. Other values are left as
        // returned, and with a null map nothing is rewritten.
        if (fieldTypeMap != null) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            for (JSONObject row : result.getRecords()) {
                for (Map.Entry<String, Object> cell : row.entrySet()) {
                    if (!"time".equals(fieldTypeMap.get(cell.getKey()))) {
                        continue;
                    }
                    if (cell.getValue() instanceof LocalDateTime) {
                        cell.setValue(((LocalDateTime) cell.getValue()).format(formatter));
                    } else if (cell.getValue() instanceof Date) {
                        cell.setValue(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) cell.getValue()));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Wraps the name in backticks and doubles any backtick inside it, so a`b becomes `a``b` and
     * stays one identifier.
     */
    private static String quote(String column) {
        return "`" + column.replace("`", "``") + "`";
    }

    private static void addComplexParams(QueryWrapper<JSONObject> wrapper, List<ComplexParam> complexParams) {
        // A null list adds no conditions.
        if (complexParams == null) {
            return;
        }
        for (ComplexParam complexParam : complexParams) {
            // A group with no params and no sub-groups is skipped, so it adds no condition at all.
            if ((complexParam.getParams() == null || complexParam.getParams().isEmpty())
                    && (complexParam.getComplexParams() == null || complexParam.getComplexParams().isEmpty())) {
                continue;
            }
            // Logic "or" (case ignored) joins the group with OR inside its own parentheses. Any
            // other value, including null, joins it with AND, and the group's params and
            // sub-groups are filled in by the same two methods.
            if ("or".equalsIgnoreCase(complexParam.getLogic())) {
                wrapper.or(w -> {
                    addParams(w, complexParam.getParams());
                    addComplexParams(w, complexParam.getComplexParams());
                });
            } else {
                wrapper.and(w -> {
                    addParams(w, complexParam.getParams());
                    addComplexParams(w, complexParam.getComplexParams());
                });
            }
        }
    }

    private static void addParams(QueryWrapper<JSONObject> wrapper, Map<String, Parameter> params) {
        if (params == null) {
            return;
        }
        params.forEach((field, parameter) -> {
            Object value = parameter == null ? null : parameter.getValue();
            // A null Parameter, a null value or a blank string drops the condition entirely, so an
            // empty search field does not filter.
            if (value == null || (value instanceof String && ((String) value).trim().isEmpty())) {
                return;
            }
            String column = quote(field);
            // The type is lowercased, so "IN" matches in. A null type becomes "null" and, like any
            // unlisted type, falls through to eq.
            switch (String.valueOf(parameter.getType()).toLowerCase()) {
                case "ne":
                    wrapper.ne(column, value);
                    break;
                case "like":
                    wrapper.like(column, value);
                    break;
                case "in":
                    wrapper.in(column, toList(value));
                    break;
                case "not_in":
                    wrapper.notIn(column, toList(value));
                    break;
                case "between":
                    // The value must yield at least two elements, such as "10,20" or a two-item
                    // list. Any elements after the second are ignored.
                    List<Object> range = toList(value);
                    wrapper.between(column, range.get(0), range.get(1));
                    break;
                case "gt":
                    wrapper.gt(column, value);
                    break;
                case "ge":
                    wrapper.ge(column, value);
                    break;
                case "lt":
                    wrapper.lt(column, value);
                    break;
                case "le":
                    wrapper.le(column, value);
                    break;
                case "sql":
                    wrapper.eq(column, value);
                    break;
                default:
                    wrapper.eq(column, value);
            }
        });
    }

    /**
     * A Collection is copied as it is. Anything else is split on commas without trimming, so "1,
     * 2" yields "1" and " 2", both as strings.
     */
    private static List<Object> toList(Object value) {
        if (value instanceof Collection) {
            return new ArrayList<>((Collection<?>) value);
        }
        return new ArrayList<>(Arrays.asList(value.toString().split(",")));
    }

    @Override
    public String getCurrentTableCreateSqlByAiPromt(Long tableId) {
        TableEntity table = tableService.selectById(tableId);
        List<String> lines = new ArrayList<>();
        for (ColumnEntity column : queryColumnListByTblId(tableId)) {
            // Single quotes are doubled, so a'b is written as 'a''b'. A null column name adds no
            // COMMENT at all, while a null table name gives an empty table comment.
            String comment = column.getColumnName() == null ? "" : " COMMENT '" + column.getColumnName().replace("'", "''") + "'";
            lines.add("  `" + column.getProperty() + "` " + columnType(column.getType()) + comment);
        }
        return "CREATE TABLE `report_" + table.getIndexName() + "` (\n" + String.join(",\n", lines) + "\n) COMMENT = '"
                + (table.getTableName() == null ? "" : table.getTableName().replace("'", "''")) + "'";
    }
}
