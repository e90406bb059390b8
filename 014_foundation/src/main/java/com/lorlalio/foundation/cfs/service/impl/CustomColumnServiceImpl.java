/*
 * Reads the column definitions of one custom table, sorted ascending by sequence so that JSON
 * conversion and printing walk them in that order.
 */
package com.lorlalio.foundation.cfs.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.cfs.bean.CustomColumnEntity;
import com.lorlalio.foundation.cfs.mapper.CustomColumnMapper;
import com.lorlalio.foundation.cfs.service.ICustomColumnService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 自定义表的字段
 */
@Service("customColumnService")
public class CustomColumnServiceImpl extends BaseServiceImpl<CustomColumnMapper, CustomColumnEntity> implements ICustomColumnService {

    @Override
    public List<CustomColumnEntity> queryColumnsByTableId(Long customTableId) {
        QueryWrapper<CustomColumnEntity> wrapper = new QueryWrapper<>();
        // A null table id binds custom_table_id = NULL, which matches no row in SQL, so the list
        // comes back empty.
        wrapper.eq("custom_table_id", customTableId);
        wrapper.orderByAsc("sequence");
        return list(wrapper);
    }
}
