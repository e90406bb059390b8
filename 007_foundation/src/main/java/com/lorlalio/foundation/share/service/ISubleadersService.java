package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SubleadersEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商分包负责人 服务类接口
 */
public interface ISubleadersService extends IBaseService<SubleadersEntity> {
}
