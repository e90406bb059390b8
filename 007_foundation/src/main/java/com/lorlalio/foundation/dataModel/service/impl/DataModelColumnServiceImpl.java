/*
 * Reads the columns of one data model together with each column's display conditions, and removes
 * a model's columns. queryListByTenant first loads and orders the columns and maps them to
 * DataModelColumnVO. It then fills each column's conditionEntities from the condition service, so
 * one call runs one query for the columns plus one query per column. deleteByModelId hands
 * straight to the mapper.
 */
package com.lorlalio.foundation.dataModel.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.dataModel.bean.DataModelColConditionEntity;
import com.lorlalio.foundation.dataModel.bean.DataModelColumnEntity;
import com.lorlalio.foundation.dataModel.mapper.DataModelColumnMapper;
import com.lorlalio.foundation.dataModel.service.IDataModelColConditionService;
import com.lorlalio.foundation.dataModel.service.IDataModelColumnService;
import com.lorlalio.foundation.dataModel.vo.DataModelColConditionVO;
import com.lorlalio.foundation.dataModel.vo.DataModelColumnVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service for DataModelColumnEntity, registered as "dataModelColumnService".
 */
@Service("dataModelColumnService")
public class DataModelColumnServiceImpl extends BaseServiceImpl<DataModelColumnMapper, DataModelColumnEntity> implements IDataModelColumnService {

    @Autowired
    private DataModelColumnMapper dataModelColumnMapper;

    @Autowired
    private IDataModelColConditionService dataModelColConditionService;

    /**
     * The columns of one data model in sequence order, each with its display conditions in
     * sequence order. DataModelServiceImpl hands in the model id here.
     */
    @Override
    public List<DataModelColumnVO> queryListByTenant(Long dataModelId) {
        QueryWrapper<DataModelColumnEntity> wrapper = new QueryWrapper<>();
        // A null dataModelId binds as data_model_id = NULL, which matches no row, so no columns
        // come back.
        wrapper.eq("data_model_id", dataModelId);
        // Columns with equal sequence values come back in whatever order the database returns
        // them.
        wrapper.orderByAsc("sequence");
        List<DataModelColumnVO> columns = BeanMapper.mapList(list(wrapper), DataModelColumnVO.class);
        for (DataModelColumnVO column : columns) {
            QueryWrapper<DataModelColConditionEntity> conditionWrapper = new QueryWrapper<>();
            // Conditions are matched by col_id against the id the VO received from mapping, one
            // query per column; for example, a model with 5 columns costs 6 queries in all.
            conditionWrapper.eq("col_id", column.getId());
            conditionWrapper.orderByAsc("sequence");
            column.setConditionEntities(BeanMapper.mapList(dataModelColConditionService.list(conditionWrapper), DataModelColConditionVO.class));
        }
        return columns;
    }

    @Override
    public void deleteByModelId(Long modelId) {
        // Only the mapper's delete runs here; this method does not touch the display conditions of
        // the removed columns.
        dataModelColumnMapper.deleteByModelId(modelId);
    }
}
