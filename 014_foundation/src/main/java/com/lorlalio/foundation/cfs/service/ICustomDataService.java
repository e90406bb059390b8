package com.lorlalio.foundation.cfs.service;

import com.lorlalio.foundation.cfs.bean.CustomDataEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 自定义应用数据的数据库副本
 */
public interface ICustomDataService extends IBaseService<CustomDataEntity> {
}
