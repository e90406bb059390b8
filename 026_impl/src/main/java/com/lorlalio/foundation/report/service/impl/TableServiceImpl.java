/*
 * Stores report definitions through the framework base service. It finds one report by code and
 * passes SQL strings to the mapper to execute, insert or count.
 */
package com.lorlalio.foundation.report.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.report.bean.TableEntity;
import com.lorlalio.foundation.report.mapper.TableMapper;
import com.lorlalio.foundation.report.service.ITableService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 报表，以及其数据表上的 SQL。
 */
@Service
public class TableServiceImpl extends BaseServiceImpl<TableMapper, TableEntity> implements ITableService {

    @Override
    public TableEntity getByCode(String code) {
        QueryWrapper<TableEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("code", code);
        // LIMIT 1 stops getOne from failing when several rows share a code. With no ORDER BY, the
        // database decides which of those rows comes back.
        wrapper.last("LIMIT 1");
        return getOne(wrapper);
    }

    /**
     * The string goes to the mapper unchanged, and these three methods add no logic of their own.
     */
    @Override
    public void executeSql(String sql) {
        baseMapper.executeSql(sql);
    }

    @Override
    public void executeInsertSql(String sql) {
        baseMapper.executeInsertSql(sql);
    }

    @Override
    public Long queryCountBySql(String sql) {
        return baseMapper.queryCountBySql(sql);
    }
}
