package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.support.bean.DefdocAttrEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 自定义档案属性
 */
public interface IDefdocAttrService extends IBaseService<DefdocAttrEntity> {

}
