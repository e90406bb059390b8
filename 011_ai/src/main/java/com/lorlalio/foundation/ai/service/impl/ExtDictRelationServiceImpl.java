package com.lorlalio.foundation.ai.service.impl;

import com.lorlalio.foundation.ai.bean.ExtDictRelationEntity;
import com.lorlalio.foundation.ai.mapper.ExtDictRelationMapper;
import com.lorlalio.foundation.ai.service.IExtDictRelationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 扩展字段与切片的关系
 */
@Service
public class ExtDictRelationServiceImpl extends BaseServiceImpl<ExtDictRelationMapper, ExtDictRelationEntity> implements IExtDictRelationService {

}
