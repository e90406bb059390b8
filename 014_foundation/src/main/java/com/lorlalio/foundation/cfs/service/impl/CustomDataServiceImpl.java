package com.lorlalio.foundation.cfs.service.impl;

import com.lorlalio.foundation.cfs.bean.CustomDataEntity;
import com.lorlalio.foundation.cfs.mapper.CustomDataMapper;
import com.lorlalio.foundation.cfs.service.ICustomDataService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 自定义应用数据的数据库副本
 */
@Service("customDataService")
public class CustomDataServiceImpl extends BaseServiceImpl<CustomDataMapper, CustomDataEntity> implements ICustomDataService {
}
