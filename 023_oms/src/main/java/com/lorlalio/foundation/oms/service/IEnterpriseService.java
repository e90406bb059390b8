/*
 * Service contract for enterprises. EnterpriseController uses it to load the record under audit,
 * to save rejected or pending decisions, and to run the setup steps triggered by an approval.
 */
package com.lorlalio.foundation.oms.service;

import com.lorlalio.foundation.oms.bean.EnterpriseEntity;
import com.lorlalio.foundation.oms.vo.EnterpriseVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEnterpriseService extends IBaseService<EnterpriseEntity> {

    /**
     * Returns a view object rather than the entity, so callers map it back with BeanMapper before
     * saving.
     */
    EnterpriseVO selectById(Long id);

    EnterpriseVO queryEnterpriseByTenantId(Long tenantId);

    /**
     * 企业审核通过
     * 1、租户状态变为“已开通”
     * 2、初始化组织信息
     * 3、初始化角色、默认角色
     * 4、初始化人员、人员本组织下的默认角色
     * 5、入租户和默认角色的
     * @param entity
     */
    void approvalPassed(EnterpriseEntity entity);
}
