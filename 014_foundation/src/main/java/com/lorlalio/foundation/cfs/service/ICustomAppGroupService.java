package com.lorlalio.foundation.cfs.service;

import com.lorlalio.foundation.cfs.bean.CustomAppGroupEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 自定义应用分组
 */
public interface ICustomAppGroupService extends IBaseService<CustomAppGroupEntity> {
}
