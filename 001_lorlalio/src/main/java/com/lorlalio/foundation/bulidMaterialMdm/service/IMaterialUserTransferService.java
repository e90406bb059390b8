/*
 * Service contract for MaterialUserTransferEntity that adds nothing to what IBaseService declares.
 */
package com.lorlalio.foundation.bulidMaterialMdm.service;

import com.lorlalio.foundation.bulidMaterialMdm.bean.MaterialUserTransferEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialUserTransferService extends IBaseService<MaterialUserTransferEntity> {

}
