package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.MaterialAuditDetailEntity;
import com.lorlalio.foundation.share.mapper.MaterialAuditDetailMapper;
import com.lorlalio.foundation.share.service.IMaterialAuditDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 物资审核单明细
 */
@Service
public class MaterialAuditDetailServiceImpl extends BaseServiceImpl<MaterialAuditDetailMapper, MaterialAuditDetailEntity> implements IMaterialAuditDetailService {
}
