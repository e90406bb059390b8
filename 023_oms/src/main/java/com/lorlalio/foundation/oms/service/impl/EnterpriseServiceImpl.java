/*
 * Reads enterprises by id or tenant, and on approval opens the enterprise's tenant and seeds it.
 * approvalPassed runs in one transaction rolled back on any Exception: it finds or creates the
 * tenant, marks it opened, links and saves the enterprise, saves a root organisation, and, given a
 * registrant mobile, saves a user and an employee. Tenant and organisation ids flow forward, so
 * the steps must keep this order.
 */
package com.lorlalio.foundation.oms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.oms.bean.EnterpriseEntity;
import com.lorlalio.foundation.oms.bean.OrgEntity;
import com.lorlalio.foundation.oms.bean.TenantEntity;
import com.lorlalio.foundation.oms.bean.UserEntity;
import com.lorlalio.foundation.oms.mapper.EnterpriseMapper;
import com.lorlalio.foundation.oms.pub.PasswordUtils;
import com.lorlalio.foundation.oms.service.IEmployeeService;
import com.lorlalio.foundation.oms.service.IEnterpriseService;
import com.lorlalio.foundation.oms.service.IOrgService;
import com.lorlalio.foundation.oms.service.IPasswordPolicyService;
import com.lorlalio.foundation.oms.service.ITenantService;
import com.lorlalio.foundation.oms.service.IUserService;
import com.lorlalio.foundation.oms.vo.EmployeeVO;
import com.lorlalio.foundation.oms.vo.EnterpriseVO;
import com.lorlalio.foundation.oms.vo.OrgVO;
import com.lorlalio.foundation.oms.vo.TenantVO;
import com.lorlalio.foundation.oms.vo.UserVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 入驻企业。审核通过时开通企业的租户，并在租户下建根组织和注册人的用户、人员（带主职）。
 */
@Service
public class EnterpriseServiceImpl extends BaseServiceImpl<EnterpriseMapper, EnterpriseEntity> implements IEnterpriseService {

    /** 租户根组织的内部编码 */
    private static final String ROOT_INNER_CODE = "0001";

    @Autowired
    private ITenantService tenantService;

    @Autowired
    private IOrgService orgService;

    @Autowired
    private IUserService userService;

    @Autowired
    private IEmployeeService employeeService;

    @Autowired
    private IPasswordPolicyService passwordPolicyService;

    @Override
    public EnterpriseVO selectById(Long id) {
        return BeanMapper.map(super.getById(id), EnterpriseVO.class);
    }

    @Override
    public EnterpriseVO queryEnterpriseByTenantId(Long tenantId) {
        QueryWrapper<EnterpriseEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("tenant_id", tenantId).eq("dr", 0);
        // Takes the first row with this tenant_id and a dr of 0 in whatever order the query
        // returns; with no row, null is passed to BeanMapper.map.
        return BeanMapper.map(list(wrapper).stream().findFirst().orElse(null), EnterpriseVO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void approvalPassed(EnterpriseEntity entity) {
        // 1、租户状态变为“已开通”；企业还没有租户时（如供应商协同）新建一个
        TenantEntity tenant = entity.getTenantId() == null ? null : tenantService.getById(entity.getTenantId());
        // Covers both a null tenant id and an id with no tenant row; a found tenant keeps its
        // stored name.
        if (tenant == null) {
            tenant = new TenantEntity();
            tenant.setId(IdWorker.getId());
            tenant.setName(entity.getName());
        }
        // Keeps the rule that a tenant's tenant_id equals its own id, for new and existing tenants
        // alike.
        tenant.setTenantId(tenant.getId());
        tenant.setState(TenantVO.STATE_OPENED);
        tenantService.saveOrUpdate(tenant, false);
        // Set before the enterprise is saved so its row points at the tenant; callers such as
        // EnterpriseApi read it back afterwards.
        entity.setTenantId(tenant.getId());
        super.saveOrUpdate(entity, false);

        // 2、初始化组织信息：租户的根组织即企业本身
        OrgEntity org = new OrgEntity();
        org.setName(entity.getName());
        // Fixed root code; per OrgEntity's inner code rule, codes below this organisation extend
        // it.
        org.setInnerCode(ROOT_INNER_CODE);
        org.setOrgType(OrgVO.ORG_TYPE_COMPANY);
        org.setSequence(1);
        org.setTenantId(tenant.getId());
        orgService.saveOrUpdate(org, false);

        // 4、初始化人员：租户注册人的用户（初始密码取租户的密码策略）和人员，人员在根组织下任主职
        if (StringUtils.isNotBlank(tenant.getUserMobile())) {
            UserVO user = new UserVO();
            // Set before encodebyUserCode runs, since the code is part of the hash; the login code
            // is the registrant's mobile.
            user.setUserCode(tenant.getUserMobile());
            user.setUserName(tenant.getUserName());
            user.setUserMobile(tenant.getUserMobile());
            user.setTenantId(tenant.getId());
            // First hash of the tenant's default password; if that password is null, both hash
            // calls return null and the user is saved without a password.
            user.setPassword(PasswordUtils.encodePasswordUsingSHA(passwordPolicyService.getUserDefaultPassword(tenant.getId())));
            // Overwrites the first hash: for mobile C and default password P the stored value
            // becomes sha1(sha1(P) + sha1(C)).
            user.setPassword(PasswordUtils.encodebyUserCode(user));
            user.setPwdStartTime(new Date());
            UserEntity userEntity = BeanMapper.map(user, UserEntity.class);
            userService.saveOrUpdate(userEntity, false);

            EmployeeVO employee = new EmployeeVO();
            employee.setName(tenant.getUserName());
            employee.setMobilePhone(tenant.getUserMobile());
            // The organisation's id is read only after orgService.saveOrUpdate has run on it, so
            // the organisation save must come first.
            employee.setOrgId(org.getId());
            employee.setTenantId(tenant.getId());
            // Runs after the user save, so the employee save receives the already saved user
            // entity.
            employeeService.save(employee, userEntity);
        }
    }
}
