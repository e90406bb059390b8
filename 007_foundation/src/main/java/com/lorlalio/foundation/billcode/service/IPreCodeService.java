package com.lorlalio.foundation.billcode.service;

import com.lorlalio.foundation.billcode.entity.PreCodeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * PreCodeEntity
 */
public interface IPreCodeService extends IBaseService<PreCodeEntity> {

}
