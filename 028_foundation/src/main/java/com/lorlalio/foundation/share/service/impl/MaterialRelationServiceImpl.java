package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.MaterialRelationEntity;
import com.lorlalio.foundation.share.mapper.MaterialRelationMapper;
import com.lorlalio.foundation.share.service.IMaterialRelationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 组织物资关系
 */
@Service
public class MaterialRelationServiceImpl extends BaseServiceImpl<MaterialRelationMapper, MaterialRelationEntity> implements IMaterialRelationService {
}
