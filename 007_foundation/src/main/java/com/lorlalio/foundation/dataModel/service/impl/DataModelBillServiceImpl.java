/*
 * Service for data model bills built on BaseServiceImpl; its own addition forwards a model id
 * straight to the mapper's delete.
 */
package com.lorlalio.foundation.dataModel.service.impl;

import com.lorlalio.foundation.dataModel.bean.DataModelBillEntity;
import com.lorlalio.foundation.dataModel.mapper.DataModelBillMapper;
import com.lorlalio.foundation.dataModel.service.IDataModelBillService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("dataModelBillService")
public class DataModelBillServiceImpl extends BaseServiceImpl<DataModelBillMapper, DataModelBillEntity> implements IDataModelBillService {
	/**
	 * Field-injected mapper, used only by deleteByModelId below.
	 */
	@Autowired
	DataModelBillMapper dataModelBillMapper;

	@Override
	public void deleteByModelId(Long modelId) {
		// No null or existence check is made; modelId reaches the mapper exactly as received.
		dataModelBillMapper.deleteByModelId(modelId);
	}
}
