package com.lorlalio.foundation.analyticdatas.service.impl;

import com.lorlalio.foundation.analyticdatas.bean.StaticAppSetEntity;
import com.lorlalio.foundation.analyticdatas.mapper.StaticAppSetMapper;
import com.lorlalio.foundation.analyticdatas.service.IStaticAppSetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 统计应用配置
 */
@Service
public class StaticAppSetServiceImpl extends BaseServiceImpl<StaticAppSetMapper, StaticAppSetEntity> implements IStaticAppSetService {

}
