/*
 * Reads a tenant's password policy and resolves the default password for a tenant's users, falling
 * back from the tenant's own default-password row to the row stored under
 * DefaultPwdEntity.defaultTenantId.
 */
package com.lorlalio.foundation.oms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.oms.bean.DefaultPwdEntity;
import com.lorlalio.foundation.oms.bean.PasswordPolicyEntity;
import com.lorlalio.foundation.oms.mapper.PasswordPolicyMapper;
import com.lorlalio.foundation.oms.service.IDefaultpwdService;
import com.lorlalio.foundation.oms.service.IPasswordPolicyService;
import com.lorlalio.foundation.oms.vo.PasswordPolicyVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PasswordPolicyServiceImpl extends BaseServiceImpl<PasswordPolicyMapper, PasswordPolicyEntity> implements IPasswordPolicyService {

    @Autowired
    private IDefaultpwdService defaultpwdService;

    @Override
    public PasswordPolicyVO findByTenantId(Long tenantId) {
        PasswordPolicyVO passwordPolicyVo = null;
        QueryWrapper<PasswordPolicyEntity> queryWrapper = new QueryWrapper<PasswordPolicyEntity>();
        // Only an undeleted policy row for the tenant is considered; with none, the method returns
        // null.
        queryWrapper.eq("tenant_id", tenantId).eq("dr", 0);
        PasswordPolicyEntity entity = getOne(queryWrapper);
        if (entity != null) {
            passwordPolicyVo = BeanMapper.map(entity, PasswordPolicyVO.class);
        }
        return passwordPolicyVo;
    }

    @Override
    public String getUserDefaultPassword(Long tenantId) {

        DefaultPwdEntity defaultPwd=defaultpwdService.getUserDefaultPassword(tenantId);
        // The shared lookup runs only when the tenant has no row of its own; if that also finds
        // nothing, null goes back to callers such as resetpwd in UserServiceImpl.
        if(defaultPwd==null)defaultPwd=defaultpwdService.getUserDefaultPassword(DefaultPwdEntity.defaultTenantId);
        return defaultPwd==null?null:defaultPwd.getDefaultpwd();
    }
}
