/*
 * View object for one application's static-table sync settings. It holds the owning module and
 * project, the target table, and the query SQL or URL used to fetch data, plus the last sync date.
 * Lombok generates the accessors on top of BaseVO.
 */
package com.lorlalio.foundation.analyticdatas.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * When serialised to JSON, lastSyncDate becomes a yyyy-MM-dd string in GMT+8, so the time of day
 * is dropped.
 */
@Setter
@Getter
public class StaticAppSetVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * 所属应用ID
     */
    private Integer appId;
    /**
     * 所属应用名称
     */
    private String appName;
    /**
     * 所属模块名称
     */
    private String moduleName;
    /**
     * 应用访问链接
     */
    private String appPcLink;
    /**
     * 是否使用静态表
     */
    private Integer staticFlag;
    /**
     * 是否主应用
     */
    private Integer mainFlag;
    /**
     * 所属项目名称
     */
    private String belongProjectName;
    /**
     * 所属数据表
     */
    private String belongTableName;
    /**
     * 查询sql
     */
    private String querySql;
    /**
     * 查询链接地址
     */
    private String queryUrl;
    /**
     * 最后同步日期
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date lastSyncDate;
}
