package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.EjcBpmCcmsgReceiverUnreadEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 抄送消息未读用户列表
 *
 */
public interface IEjcBpmCcmsgReceiverUnreadService extends IBaseService<EjcBpmCcmsgReceiverUnreadEntity> {
}
