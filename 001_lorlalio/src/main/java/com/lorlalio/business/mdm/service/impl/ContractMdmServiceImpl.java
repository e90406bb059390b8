/*
 * Binds ContractMdmMapper and ContractMdmEntity to the generic BaseServiceImpl, so all CRUD
 * behaviour comes from that base class and none of it is overridden here.
 */
package com.lorlalio.business.mdm.service.impl;

import com.lorlalio.business.mdm.bean.ContractMdmEntity;
import com.lorlalio.business.mdm.mapper.ContractMdmMapper;
import com.lorlalio.business.mdm.service.IContractMdmService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractMdmService")
public class ContractMdmServiceImpl extends BaseServiceImpl<ContractMdmMapper, ContractMdmEntity> implements IContractMdmService {


}
