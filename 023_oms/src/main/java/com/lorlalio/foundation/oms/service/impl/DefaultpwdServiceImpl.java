/*
 * Looks up the undeleted default-password row for one tenant, returning null when there is none;
 * PasswordPolicyServiceImpl calls it and falls back to a shared tenant on null.
 */
package com.lorlalio.foundation.oms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.oms.bean.DefaultPwdEntity;
import com.lorlalio.foundation.oms.mapper.DefaultpwdMapper;
import com.lorlalio.foundation.oms.service.IDefaultpwdService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DefaultpwdServiceImpl extends BaseServiceImpl<DefaultpwdMapper, DefaultPwdEntity> implements IDefaultpwdService {

	@Autowired
    DefaultpwdMapper defaultpwdMapper;

	@Override
	public DefaultPwdEntity getUserDefaultPassword(Long tenantId) {

		QueryWrapper<DefaultPwdEntity> query = new QueryWrapper<DefaultPwdEntity>();
		// A row whose dr is not 0 is ignored, so a tenant whose only row is marked deleted gets
		// null.
		query.eq("dr", 0);
		query.eq("tenant_id", tenantId);
		// selectOne yields null when nothing matches and fails when several rows match, so each
		// tenant should keep a single undeleted row.
		DefaultPwdEntity e = defaultpwdMapper.selectOne(query);
		return e;
	}

}
