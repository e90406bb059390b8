package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.support.bean.ParamRegisterSetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 业务参数设置
 */
public interface IParamRegisterSetService extends IBaseService<ParamRegisterSetEntity> {
}
