package com.lorlalio.foundation.report.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.report.bean.ColumnEntity;
import com.lorlalio.foundation.report.bean.TableEntity;
import com.lorlalio.foundation.report.mapper.ColumnMapper;
import com.lorlalio.foundation.report.service.IColumnService;
import com.lorlalio.foundation.report.service.ITableService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报表的列。
 */
@Service
public class ColumnServiceImpl extends BaseServiceImpl<ColumnMapper, ColumnEntity> implements IColumnService {

    @Autowired
    private ITableService tableService;

    /**
     * 报表的列与报表一起定义，各租户取数用同一套列。
     */
    @Override
    public List<ColumnEntity> queryTenantColumnList(Map<String, Object> param) {
        return queryColumnListByTblId(Long.valueOf(String.valueOf(param.get("tableId"))));
    }

    /**
     * 数据表 report_&lt;indexName&gt;：uuid、租户（creator_space）、数据序号，再按列类型建各列
     * （number 整数，decimal 小数，time 时间，pic 图标序号，其余为文本）。
     */
    @Override
    public String getCurrentTableCreateSql(Long tableId) {
        TableEntity table = tableService.selectById(tableId);
        StringBuilder sql = new StringBuilder("CREATE TABLE `report_").append(table.getIndexName()).append("` (")
                .append("`uuid` bigint NOT NULL, `creator_space` bigint, `data_sequence` int, ");
        for (ColumnEntity column : queryColumnListByTblId(tableId)) {
            sql.append('`').append(column.getProperty()).append("` ").append(columnType(column.getType())).append(", ");
        }
        return sql.append("PRIMARY KEY (`uuid`)) DEFAULT CHARSET = utf8mb4").toString();
    }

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
        wrapper.orderByAsc("id");
        return list(wrapper);
    }
}
