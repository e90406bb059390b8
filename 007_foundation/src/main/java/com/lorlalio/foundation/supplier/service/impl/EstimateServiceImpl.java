/*
 * Registers the bean "estimateService", giving IEstimateService its data access through
 * BaseServiceImpl over EstimateMapper. It declares no members of its own.
 */
package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.supplier.bean.EstimateEntity;
import com.lorlalio.foundation.supplier.mapper.EstimateMapper;
import com.lorlalio.foundation.supplier.service.IEstimateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("estimateService")
public class EstimateServiceImpl extends BaseServiceImpl<EstimateMapper, EstimateEntity> implements IEstimateService {


}
