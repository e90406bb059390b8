package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.bean.InvitePermitLinkerEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
* @Description 类描述：InvitePermitLinkerEntity 服务接口
* @ClassName IInvitePermitLinkerService
*/
public interface IInvitePermitLinkerService extends IBaseService<InvitePermitLinkerEntity> {

}
