/*
 * Spring service for MaterialUserTransferEntity whose whole behaviour is inherited from
 * BaseServiceImpl, wired to MaterialUserTransferMapper.
 */
package com.lorlalio.foundation.bulidMaterialMdm.service.impl;

import com.lorlalio.foundation.bulidMaterialMdm.bean.MaterialUserTransferEntity;
import com.lorlalio.foundation.bulidMaterialMdm.mapper.MaterialUserTransferMapper;
import com.lorlalio.foundation.bulidMaterialMdm.service.IMaterialUserTransferService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name materialUserTransferService differs from the workflow handler's materialUserTransfer,
 * so the two beans do not clash.
 */
@Service("materialUserTransferService")
public class MaterialUserTransferServiceImpl extends BaseServiceImpl<MaterialUserTransferMapper, MaterialUserTransferEntity> implements IMaterialUserTransferService {

}
