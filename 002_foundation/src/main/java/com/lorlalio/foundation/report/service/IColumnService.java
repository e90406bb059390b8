package com.lorlalio.foundation.report.service;

import com.lorlalio.foundation.report.bean.ColumnEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 报表的列。
 */
public interface IColumnService extends IBaseService<ColumnEntity> {

    /**
     * 租户取数用的报表列，参数 tableId、tenantId
     */
    List<ColumnEntity> queryTenantColumnList(Map<String, Object> param);

    /**
     * 报表数据表 report_&lt;indexName&gt; 的建表语句
     */
    String getCurrentTableCreateSql(Long tableId);

    /**
     * 报表的全部列
     */
    List<ColumnEntity> queryColumnListByTblId(Long tableId);
}
