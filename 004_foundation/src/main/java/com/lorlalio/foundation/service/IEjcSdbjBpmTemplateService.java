package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.EjcSdbjBpmTemplateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 流程模型管理
 *
 */
public interface IEjcSdbjBpmTemplateService extends IBaseService<EjcSdbjBpmTemplateEntity> {
}
