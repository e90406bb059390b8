/*
 * Spring service billRoleService that binds BillRoleMapper to BaseServiceImpl, so all of its
 * IBillRoleService behaviour comes from the generic base.
 */
package com.lorlalio.foundation.bill.service.impl;

import com.lorlalio.foundation.bill.bean.BillRoleEntity;
import com.lorlalio.foundation.bill.mapper.BillRoleMapper;
import com.lorlalio.foundation.bill.service.IBillRoleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("billRoleService")
public class BillRoleServiceImpl extends BaseServiceImpl<BillRoleMapper, BillRoleEntity> implements IBillRoleService {

}
