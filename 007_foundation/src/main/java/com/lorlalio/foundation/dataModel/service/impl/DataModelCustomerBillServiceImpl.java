/*
 * Service for customer bills that adds no methods, so all behaviour comes from BaseServiceImpl
 * working through DataModelCustomerBillMapper.
 */
package com.lorlalio.foundation.dataModel.service.impl;

import com.lorlalio.foundation.dataModel.bean.DataModelCustomerBillEntity;
import com.lorlalio.foundation.dataModel.mapper.DataModelCustomerBillMapper;
import com.lorlalio.foundation.dataModel.service.IDataModelCustomerBillService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The Service suffix keeps this bean name apart from the hook bean named dataModelCustomerBill.
 */
@Service("dataModelCustomerBillService")
public class DataModelCustomerBillServiceImpl extends BaseServiceImpl<DataModelCustomerBillMapper, DataModelCustomerBillEntity> implements IDataModelCustomerBillService {

}
