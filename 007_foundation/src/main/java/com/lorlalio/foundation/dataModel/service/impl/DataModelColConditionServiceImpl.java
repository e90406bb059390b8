/*
 * Service for column conditions; its one addition turns a list of ids into the quoted,
 * comma-separated text that the mapper's delete splices into its SQL.
 */
package com.lorlalio.foundation.dataModel.service.impl;

import com.lorlalio.foundation.dataModel.bean.DataModelColConditionEntity;
import com.lorlalio.foundation.dataModel.mapper.DataModelColConditionMapper;
import com.lorlalio.foundation.dataModel.service.IDataModelColConditionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("dataModelColConditionService")
public class DataModelColConditionServiceImpl extends BaseServiceImpl<DataModelColConditionMapper, DataModelColConditionEntity> implements IDataModelColConditionService {
	@Autowired
	DataModelColConditionMapper dataModelColConditionMapper;

	@Override
	public void deleteByIds(List<Long> ids){
		StringBuffer idStr = new StringBuffer("");
		// Appends each id in single quotes and a comma after every id but the last, e.g. [3, 7]
		// gives '3','7'.
		for(int i=0; i<ids.size();i++){
			Long id = ids.get(i);
			idStr.append("'").append(id).append("'");
			if(i != ids.size()-1){
				idStr.append(",");
			}
		}
		// An empty list sends an empty string, and a null list throws on ids.size() before the
		// mapper is reached.
		dataModelColConditionMapper.deleteByIds(idStr.toString());
	}
}
