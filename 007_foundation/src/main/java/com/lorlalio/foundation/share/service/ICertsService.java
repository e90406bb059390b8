package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.CertsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商资质证件 服务类接口
 */
public interface ICertsService extends IBaseService<CertsEntity> {
}
