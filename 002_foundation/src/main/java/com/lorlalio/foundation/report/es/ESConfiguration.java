/*
 * Creates an EsSqlQueryTemplate bean over an Elasticsearch SQL JDBC data source built from
 * ESProperties. The configuration loads only when ejc.elasticsearch.rest-high-level.cluster-nodes
 * is set, and the bean is skipped if another EsSqlQueryTemplate is already defined.
 */
package com.lorlalio.foundation.report.es;

import com.lorlalio.framework.skeleton.template.es.ESProperties;

import java.util.Properties;

import org.elasticsearch.xpack.sql.jdbc.EsDataSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConditionalOnProperty(prefix = "ejc.elasticsearch.rest-high-level", name = "cluster-nodes")
@EnableConfigurationProperties(ESProperties.class)
public class ESConfiguration {
    @Autowired
    private ESProperties esProperties;

    @Bean
    @ConditionalOnMissingBean
    public EsSqlQueryTemplate esSqlQueryTemplate() throws Exception {
        EsDataSource dataSource = new EsDataSource();
        String DB_URL = "jdbc:es://" + esProperties.getClusterNodes();
        Properties properties = new Properties();
        properties.put("user", esProperties.getUsername());        //设置用户名
        properties.put("password", esProperties.getPassword());    //设置密码
        dataSource.setProperties(properties);
        dataSource.setUrl(DB_URL);
        // The template wraps this data source, so its SQL queries use the URL and credentials set
        // above.
        EsSqlQueryTemplate esSqlQueryTemplate = new EsSqlQueryTemplate(dataSource);
        return esSqlQueryTemplate;
    }
}
