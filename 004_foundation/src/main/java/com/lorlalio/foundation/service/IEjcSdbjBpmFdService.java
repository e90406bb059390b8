package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.EjcSdbjBpmFdEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 流程模型全局变量管理
 *
 */
public interface IEjcSdbjBpmFdService extends IBaseService<EjcSdbjBpmFdEntity> {
}
