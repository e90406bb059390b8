/*
 * Registers the Spring bean "estimateLogService", which gives IEstimateLogService all its data
 * access by extending BaseServiceImpl bound to EstimateLogMapper. It adds no methods of its own.
 */
package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.supplier.bean.EstimateLogEntity;
import com.lorlalio.foundation.supplier.mapper.EstimateLogMapper;
import com.lorlalio.foundation.supplier.service.IEstimateLogService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("estimateLogService")
public class EstimateLogServiceImpl extends BaseServiceImpl<EstimateLogMapper, EstimateLogEntity> implements IEstimateLogService {
}
