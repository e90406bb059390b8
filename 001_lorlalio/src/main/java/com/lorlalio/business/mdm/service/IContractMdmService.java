/*
 * Service contract for ContractMdmEntity that adds nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.mdm.service;

import com.lorlalio.business.mdm.bean.ContractMdmEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractMdmService extends IBaseService<ContractMdmEntity> {

    
}
