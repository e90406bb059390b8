package com.lorlalio.foundation.report.service;

import com.lorlalio.foundation.report.bean.TableEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 报表，以及其数据表 report_&lt;indexName&gt; 上的 SQL。
 */
public interface ITableService extends IBaseService<TableEntity> {

    /**
     * 按编码查询报表，没有时返回 null
     */
    TableEntity getByCode(String code);

    /**
     * 执行一条 SQL（建表、删表、删除数据）
     */
    void executeSql(String sql);

    /**
     * 执行一条 INSERT 语句
     */
    void executeInsertSql(String sql);

    /**
     * 执行一条 COUNT 查询
     */
    Long queryCountBySql(String sql);
}
