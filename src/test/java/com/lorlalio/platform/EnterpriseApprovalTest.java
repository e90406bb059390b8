/*
 * Drives the enterprise approval endpoint over HTTP and reads the results back through the
 * injected services. The approval cases seed their own waiting tenant and enterprise with
 * register, post a decision with approve, then check the enterprise, tenant, org, user, employee
 * and main job. In those cases a random mobile number goes into the enterprise name and the
 * registrant's phone and is the key for the user lookup, so each case reads back only what it
 * created. The last case goes through the supplier collaboration interface instead of the approval
 * endpoint.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.oms.bean.DefaultPwdEntity;
import com.lorlalio.foundation.oms.bean.EnterpriseEntity;
import com.lorlalio.foundation.oms.bean.OrgEntity;
import com.lorlalio.foundation.oms.bean.TenantEntity;
import com.lorlalio.foundation.oms.service.IDefaultpwdService;
import com.lorlalio.foundation.oms.service.IEmployeeService;
import com.lorlalio.foundation.oms.service.IEnterpriseService;
import com.lorlalio.foundation.oms.service.IJobService;
import com.lorlalio.foundation.oms.service.IOrgService;
import com.lorlalio.foundation.oms.service.ITenantService;
import com.lorlalio.foundation.oms.service.IUserService;
import com.lorlalio.foundation.oms.vo.EmployeeVO;
import com.lorlalio.foundation.oms.vo.EnterpriseVO;
import com.lorlalio.foundation.oms.vo.UserVO;
import com.lorlalio.foundation.tenant.api.IEnterpriseApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

/**
 * Enterprise approval of ejc-oms-web: a passed enterprise gets its tenant opened with its root org
 * and its registrant's user and employee; another state keeps the opinion only.
 */
class EnterpriseApprovalTest extends ProgramTest {

    @Autowired
    private IEnterpriseService enterpriseService;
    @Autowired
    private ITenantService tenantService;
    @Autowired
    private IDefaultpwdService defaultpwdService;
    @Autowired
    private IOrgService orgService;
    @Autowired
    private IUserService userService;
    @Autowired
    private IEmployeeService employeeService;
    @Autowired
    private IJobService jobService;
    /**
     * Called directly in the supplier case rather than through an HTTP path.
     */
    @Autowired
    private IEnterpriseApi enterpriseApi;

    /** A registered enterprise waiting for approval, with its unopened tenant of the given registrant. */
    private EnterpriseEntity register(String name, String mobile) {
        // The tenant starts in state 0. The cases expect approval to move it to 1 and rejection to
        // leave it at 0.
        TenantEntity tenant = new TenantEntity();
        tenant.setName(name);
        tenant.setUserName("注册人");
        tenant.setUserMobile(mobile);
        tenant.setState(0);
        // The tenant is saved before the enterprise, because the enterprise takes its tenantId
        // from the saved tenant's id.
        tenantService.saveOrUpdate(tenant, false);
        EnterpriseEntity enterprise = new EnterpriseEntity();
        enterprise.setName(name);
        enterprise.setTenantId(tenant.getId());
        // Examine state 0 is the waiting state that approve later changes to 1 (pass) or 2
        // (reject).
        enterprise.setExamineState(0);
        enterpriseService.saveOrUpdate(enterprise, false);
        return enterprise;
    }

    /**
     * Posts the decision as a JSON body under PLATFORM and returns the raw response text, so
     * callers search it for the expected message instead of parsing it.
     */
    private String approve(Long id, Integer examineState, String opinion) {
        JSONObject body = new JSONObject();
        body.put("id", id);
        body.put("examineState", examineState);
        body.put("auditOpinion", opinion);
        body.put("auditName", "审核员");
        return call(HttpMethod.POST, "/ejc-oms-web/enterprise/approval", body, PLATFORM);
    }

    private List<OrgEntity> orgsOf(Long tenantId) {
        // Filters org rows on the tenant_id column, so the result holds only the orgs created for
        // that tenant.
        return orgService.list(new QueryWrapper<OrgEntity>().eq("tenant_id", tenantId));
    }

    private static String newMobile() {
        // The prefix is followed by an eight-digit number padded with zeros, which always gives
        // eleven characters. For example, a random value of 42 gives 13900000042.
        return "139" + String.format("%08d", ThreadLocalRandom.current().nextInt(100000000));
    }

    @Test
    void anApprovedEnterpriseHasItsTenantOrgAndUser() {
        String mobile = newMobile();
        EnterpriseEntity enterprise = register("示例建材" + mobile, mobile);
        Long tenantId = enterprise.getTenantId();
        // The approval is expected to build the new user's password from this tenant default, so
        // it has to exist before approve runs.
        DefaultPwdEntity defaultPwd = new DefaultPwdEntity();
        defaultPwd.setTenantId(tenantId);
        defaultPwd.setDefaultpwd("Init@123");
        defaultpwdService.saveOrUpdate(defaultPwd, false);

        approve(enterprise.getId(), 1, "同意入驻");

        EnterpriseVO approved = enterpriseService.selectById(enterprise.getId());
        // Examine state 1 means passed. The tenant is expected to be opened in state 1 as well.
        assertEquals(1, approved.getExamineState());
        assertEquals("同意入驻", approved.getAuditOpinion());
        assertEquals(1, tenantService.selectById(tenantId).getState());
        List<OrgEntity> orgs = orgsOf(tenantId);
        // Exactly one root org is created, and it carries the enterprise's name.
        assertEquals(1, orgs.size());
        assertEquals("示例建材" + mobile, orgs.get(0).getName());

        UserVO user = userService.queryLoginUserByUserCodeOrPhoneNumOrEMail(mobile);
        assertEquals(tenantId, user.getTenantId());
        // The expected stored password is a SHA-1 of two 40-character hex digests joined together:
        // the digest of the default password followed by the digest of the mobile.
        assertEquals(DigestUtils.sha1Hex(DigestUtils.sha1Hex("Init@123") + DigestUtils.sha1Hex(mobile)), user.getPassword());
        EmployeeVO employee = employeeService.queryEmployeeByUserId(user.getId());
        // The employee and the user's main job both have to point at the single root org.
        assertEquals(orgs.get(0).getId(), employee.getOrgId());
        assertEquals(orgs.get(0).getId(), jobService.getCurMainJob(user.getId()).getOrgId());
    }

    @Test
    void aRejectionKeepsTheOpinionOnly() {
        String mobile = newMobile();
        EnterpriseEntity enterprise = register("示例劳务" + mobile, mobile);
        // A rejection (state 2) still gets the success reply. Only the opinion and the audit time
        // change; the tenant stays unopened and gets no org.
        assertTrue(approve(enterprise.getId(), 2, "资料不全").contains("审核成功"));

        EnterpriseVO rejected = enterpriseService.selectById(enterprise.getId());
        assertEquals(2, rejected.getExamineState());
        assertEquals("资料不全", rejected.getAuditOpinion());
        assertNotNull(rejected.getAuditTime());
        assertEquals(0, tenantService.selectById(enterprise.getTenantId()).getState());
        assertTrue(orgsOf(enterprise.getTenantId()).isEmpty());
    }

    @Test
    void anApprovalNeedsAStateAndAKnownEnterprise() {
        // A null state must produce the parameter error. A negative id is never a stored
        // enterprise, so it must produce the not-found message.
        assertTrue(approve(1L, null, "x").contains("参数非法"));
        assertTrue(approve(-1L, 1, "x").contains("没有找到需要审核的企业数据！"));
    }

    @Test
    void supplierCollaborationOpensATenantForTheSupplier() {
        // Written with its full name because the EnterpriseVO imported here is a different class,
        // the one from the oms package.
        com.lorlalio.foundation.tenant.vo.EnterpriseVO supplier = new com.lorlalio.foundation.tenant.vo.EnterpriseVO();
        supplier.setId(123L);
        // nanoTime keeps the supplier name unique between runs, because the name is then used to
        // find the tenant and enterprise.
        supplier.setName("协同供应商" + System.nanoTime());
        CommonResponse<com.lorlalio.foundation.tenant.vo.EnterpriseVO> answer = enterpriseApi.supplierCollaboration(supplier);
        // If the call fails, the response message becomes the assertion message.
        assertTrue(answer.isSuccess(), answer.getMsg());
        // The new tenant's id comes back in the reply. It must be named after the supplier, be
        // opened, own an enterprise of the same name and have exactly one org.
        Long tenantId = answer.getData().getTenantId();
        assertEquals(supplier.getName(), tenantService.selectById(tenantId).getName());
        assertEquals(1, tenantService.selectById(tenantId).getState());
        assertEquals(supplier.getName(), enterpriseService.queryEnterpriseByTenantId(tenantId).getName());
        assertEquals(1, orgsOf(tenantId).size());
    }

}
