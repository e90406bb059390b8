package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.PsrmLogEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * psrm日志 服务类接口
 */
public interface IPsrmLogService extends IBaseService<PsrmLogEntity> {

}
