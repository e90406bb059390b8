package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.supplier.bean.InvitePermitLinkerEntity;
import com.lorlalio.foundation.supplier.mapper.InvitePermitLinkerMapper;
import com.lorlalio.foundation.supplier.service.IInvitePermitLinkerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
* @Description 类描述：InvitePermitLinkerEntity 服务实现类
* @ClassName InvitePermitLinkerServiceImpl
*/
@Service("invitePermitLinkerService")
public class InvitePermitLinkerServiceImpl extends BaseServiceImpl<InvitePermitLinkerMapper, InvitePermitLinkerEntity> implements IInvitePermitLinkerService {

}
