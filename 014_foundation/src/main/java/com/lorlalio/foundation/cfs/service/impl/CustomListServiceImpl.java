package com.lorlalio.foundation.cfs.service.impl;

import com.lorlalio.foundation.cfs.bean.CustomListEntity;
import com.lorlalio.foundation.cfs.mapper.CustomListMapper;
import com.lorlalio.foundation.cfs.service.ICustomListService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 自定义应用的列表列
 */
@Service("customListService")
public class CustomListServiceImpl extends BaseServiceImpl<CustomListMapper, CustomListEntity> implements ICustomListService {
}
