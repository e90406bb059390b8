/*
 * Service contract for contract-check records, adding a lookup by file id to the inherited base
 * operations.
 */
package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.support.bean.ContractCheckEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IContractCheckService extends IBaseService<ContractCheckEntity> {

    ContractCheckEntity getByFileId(String fileId);
}
