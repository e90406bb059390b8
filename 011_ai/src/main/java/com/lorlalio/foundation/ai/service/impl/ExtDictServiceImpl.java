package com.lorlalio.foundation.ai.service.impl;

import com.lorlalio.foundation.ai.bean.ExtDictEntity;
import com.lorlalio.foundation.ai.mapper.ExtDictMapper;
import com.lorlalio.foundation.ai.service.IExtDictService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 知识库扩展字段
 */
@Service
public class ExtDictServiceImpl extends BaseServiceImpl<ExtDictMapper, ExtDictEntity> implements IExtDictService {

}
