/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.skeleton.template.es;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Elasticsearch connection settings, {@code ejc.elasticsearch.rest-high-level.*}: cluster nodes
 * (host:port[,host:port]), user name and password. Registered by the configuration that uses it.
 */
@ConfigurationProperties(prefix = "ejc.elasticsearch.rest-high-level")
public class ESProperties {

    private String clusterNodes;
    private String username;
    private String password;

    public String getClusterNodes() {
        return clusterNodes;
    }

    public void setClusterNodes(String clusterNodes) {
        this.clusterNodes = clusterNodes;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
