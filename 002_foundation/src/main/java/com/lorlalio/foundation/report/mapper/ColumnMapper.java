/*
 * Provides the BaseCrudMapper CRUD operations for report columns. It adds one paged read from a
 * report data table whose name and column list arrive as strings and whose filters come from a
 * MyBatis-Plus wrapper; rows come back as JSONObject maps.
 */
package com.lorlalio.foundation.report.mapper;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.lorlalio.foundation.report.bean.ColumnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ColumnMapper extends BaseCrudMapper<ColumnEntity> {

    /**
     * 报表数据表的一页数据：tableName 为 report_&lt;indexName&gt;，fields 为已加反引号的列（或 *）
     */
    IPage<JSONObject> queryReportPage(IPage<JSONObject> page, @Param("tableName") String tableName, @Param("fields") String fields,
                                      @Param(Constants.WRAPPER) Wrapper<JSONObject> wrapper);
}
