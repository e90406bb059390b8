package com.lorlalio.foundation.analyticdatas.service;

import com.lorlalio.foundation.analyticdatas.bean.StaticAppSetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 统计应用配置
 */
public interface IStaticAppSetService extends IBaseService<StaticAppSetEntity> {

}
