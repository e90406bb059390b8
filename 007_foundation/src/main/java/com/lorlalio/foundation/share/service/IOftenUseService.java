package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.OftenUseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 常用档案 服务类接口
 */
public interface IOftenUseService extends IBaseService<OftenUseEntity> {

}
