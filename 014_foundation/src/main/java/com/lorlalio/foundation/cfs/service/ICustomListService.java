package com.lorlalio.foundation.cfs.service;

import com.lorlalio.foundation.cfs.bean.CustomListEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 自定义应用的列表列
 */
public interface ICustomListService extends IBaseService<CustomListEntity> {
}
