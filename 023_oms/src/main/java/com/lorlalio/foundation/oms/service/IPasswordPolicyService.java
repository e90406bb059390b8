/*
 * Service contract for password policies, working per tenant. It returns a default policy when a
 * tenant has none and also yields the tenant's initial user password.
 */
package com.lorlalio.foundation.oms.service;

import com.lorlalio.foundation.oms.bean.PasswordPolicyEntity;
import com.lorlalio.foundation.oms.vo.PasswordPolicyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPasswordPolicyService extends IBaseService<PasswordPolicyEntity> {
    /**
     * 根据租户查询，如果没有创建策略，提供一条默认策略
     *
     * @param tenantId
     * @return
     */
    PasswordPolicyVO findByTenantId(Long tenantId);

    /**
     * 查询租户的初始密码
     * @param tenantId
     * @return
     */
    String getUserDefaultPassword(Long tenantId);
}
