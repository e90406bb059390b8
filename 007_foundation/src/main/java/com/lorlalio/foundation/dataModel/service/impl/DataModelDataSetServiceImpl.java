/*
 * Builds the data set service on the generic operations inherited from BaseServiceImpl and adds
 * only deleteByIds, which passes the ids string through unchanged to DataModelDataSetMapper.
 */
package com.lorlalio.foundation.dataModel.service.impl;

import com.lorlalio.foundation.dataModel.bean.DataModelDataSetEntity;
import com.lorlalio.foundation.dataModel.mapper.DataModelDataSetMapper;
import com.lorlalio.foundation.dataModel.service.IDataModelDataSetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("dataModelDataSetService")
public class DataModelDataSetServiceImpl extends BaseServiceImpl<DataModelDataSetMapper, DataModelDataSetEntity> implements IDataModelDataSetService {
    @Autowired
    DataModelDataSetMapper dataModelDataSetMapper;

    @Override
    public void deleteByIds(String ids) {
        // No splitting or empty check happens here; the mapper's query decides how the string is
        // read.
        dataModelDataSetMapper.deleteByIds(ids);
    }
}
