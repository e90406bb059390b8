package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.supplier.bean.InvitePermitEntity;
import com.lorlalio.foundation.supplier.mapper.InvitePermitMapper;
import com.lorlalio.foundation.supplier.service.IInvitePermitService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
* @Description 类描述：InvitePermitEntity 服务实现类
* @ClassName InvitePermitServiceImpl
*/
@Service("invitePermitService")
public class InvitePermitServiceImpl extends BaseServiceImpl<InvitePermitMapper, InvitePermitEntity> implements IInvitePermitService {

}
