package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.EjcBpmCcmsgReceiverReadedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 抄送消息已读用户列表
 *
 */
public interface IEjcBpmCcmsgReceiverReadedService extends IBaseService<EjcBpmCcmsgReceiverReadedEntity> {
}
