package com.lorlalio.foundation.report.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.report.bean.ColumnEntity;
import com.lorlalio.foundation.report.bean.TableEntity;
import com.lorlalio.foundation.report.controller.param.GridHeader;
import com.lorlalio.framework.core.response.QueryParam;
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

    /**
     * 租户看到的报表表头（按显示顺序）
     */
    List<GridHeader> queryGridHeadList(Long tableId, Long tenantId);

    /**
     * 分页查询报表数据表 report_&lt;indexName&gt;：查询条件的字段即列名，fields 为要查的列（为空时查全部列），
     * fieldTypeMap 为各列的类型（time 列以文本 yyyy-MM-dd HH:mm:ss 返回）
     */
    IPage<JSONObject> queryPageList(TableEntity tableEntity, QueryParam queryParam, List<String> fields, Map<String, String> fieldTypeMap);

    /**
     * 同上，searchCount 为 false 时不查总数（导出、取全部数据时）
     */
    IPage<JSONObject> queryPageList(TableEntity tableEntity, QueryParam queryParam, List<String> fields, Map<String, String> fieldTypeMap, boolean searchCount);

    /**
     * 给大模型的建表语句：报表数据表的各列，列名称作注释，不含 uuid、租户、数据序号
     */
    String getCurrentTableCreateSqlByAiPromt(Long tableId);
}
