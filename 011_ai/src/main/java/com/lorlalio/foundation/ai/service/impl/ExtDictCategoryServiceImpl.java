package com.lorlalio.foundation.ai.service.impl;

import com.lorlalio.foundation.ai.bean.ExtDictCategoryEntity;
import com.lorlalio.foundation.ai.mapper.ExtDictCategoryMapper;
import com.lorlalio.foundation.ai.service.IExtDictCategoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 知识库扩展字段分类
 */
@Service
public class ExtDictCategoryServiceImpl extends BaseServiceImpl<ExtDictCategoryMapper, ExtDictCategoryEntity> implements IExtDictCategoryService {

}
