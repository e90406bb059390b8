package com.lorlalio.foundation.cfs.service.impl;

import com.lorlalio.foundation.cfs.bean.CustomAppGroupEntity;
import com.lorlalio.foundation.cfs.mapper.CustomAppGroupMapper;
import com.lorlalio.foundation.cfs.service.ICustomAppGroupService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 自定义应用分组
 */
@Service("customAppGroupService")
public class CustomAppGroupServiceImpl extends BaseServiceImpl<CustomAppGroupMapper, CustomAppGroupEntity> implements ICustomAppGroupService {
}
