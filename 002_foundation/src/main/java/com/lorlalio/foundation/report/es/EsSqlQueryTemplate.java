package com.lorlalio.foundation.report.es;

import javax.sql.DataSource;

/**
 * 以 SQL 查询 Elasticsearch 的模板，连接为 x-pack 的 SQL JDBC 数据源（jdbc:es://节点）。
 */
public class EsSqlQueryTemplate {

    private final DataSource dataSource;

    public EsSqlQueryTemplate(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
