package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.bean.InvitePermitEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
* @Description 类描述：InvitePermitEntity 服务接口
* @ClassName IInvitePermitService
*/
public interface IInvitePermitService extends IBaseService<InvitePermitEntity> {

}
