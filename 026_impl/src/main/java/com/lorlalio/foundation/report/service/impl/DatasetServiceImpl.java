/*
 * Stores report datasets through the framework base service and adds one lookup, which finds a
 * dataset's direct children by parent_id in ascending id order.
 */
package com.lorlalio.foundation.report.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.report.bean.DatasetEntity;
import com.lorlalio.foundation.report.mapper.DatasetMapper;
import com.lorlalio.foundation.report.service.IDatasetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 报表数据集。
 */
@Service
public class DatasetServiceImpl extends BaseServiceImpl<DatasetMapper, DatasetEntity> implements IDatasetService {

    /**
     * Only one level is returned, so walking a whole subtree means calling this again for each
     * child.
     */
    @Override
    public List<DatasetEntity> queryChildrenByParentId(Long parentId) {
        QueryWrapper<DatasetEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("parent_id", parentId);
        wrapper.orderByAsc("id");
        return list(wrapper);
    }
}
