/*
 * Calls the supplier area's workflow hooks directly, looking each bean up by name as
 * ICommonBusinessService, and then checks their effects through the supplier services and the
 * invite routes. The BeforeEach method sets PLATFORM as the caller, so the direct service saves in
 * each test run as that user. The investigation test first creates a public invitation through
 * InviteTest's static helpers, so it depends on that route as well. The arguments passed to each
 * hook are the bill id, a state value and the bill type name.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.bean.SupplierCategoryEntity;
import com.lorlalio.foundation.share.bean.SupplierEntity;
import com.lorlalio.foundation.share.service.ISupplierCategoryService;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.supplier.bean.EstimateEntity;
import com.lorlalio.foundation.supplier.bean.InvestigateEntity;
import com.lorlalio.foundation.supplier.service.IEstimateService;
import com.lorlalio.foundation.supplier.service.IInvestigateService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/**
 * The workflow hooks of the supplier area, called by bean name: the investigation's approval makes a
 * share supplier and closes its invitation, the estimate's approval moves the supplier's grade and its
 * un-approval moves it back, and the hooks of invitations, links, permits and logs do nothing.
 */
class InviteHookTest extends ProgramTest {

    /**
     * Used only to fetch hook beans by name.
     */
    @Autowired
    private ApplicationContext context;
    @Autowired
    private IInvestigateService investigateService;
    @Autowired
    private IEstimateService estimateService;
    @Autowired
    private ISupplierService supplierService;
    @Autowired
    private ISupplierCategoryService categoryService;

    @BeforeEach
    void caller() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    /**
     * Fails the test at lookup if no bean has that name or it does not implement
     * ICommonBusinessService.
     */
    private ICommonBusinessService hook(String name) {
        return context.getBean(name, ICommonBusinessService.class);
    }

    @Test
    void approvedInvestigationMakesTheSupplierAndClosesTheInvite() {
        // A tax id unique to this run, shared by the invitation, the investigation and the
        // supplier the approval creates, which is then found by it.
        String taxIdCode = "91130000" + System.nanoTime();
        JSONObject submitted = InviteTest.submit(InviteTest.invitation("考察劳务", taxIdCode));
        Long inviteId = submitted.getJSONObject("data").getLong("id");
        SupplierCategoryEntity category = new SupplierCategoryEntity();
        // The category code is unique per run, and the supplier is expected to carry this
        // category's name.
        category.setCode("FB" + System.nanoTime());
        category.setName("劳务分包");
        categoryService.saveOrUpdate(category);

        InvestigateEntity investigate = new InvestigateEntity();
        investigate.setInviteId(inviteId);
        investigate.setInviteName("考察劳务");
        investigate.setTaxIdCode(taxIdCode);
        investigate.setGradeId(1L);
        investigate.setGradeName("C");
        investigate.setCategoryId(category.getId());
        investigate.setComPhone("010-1234");
        investigate.setAddress("北京");
        investigate.setContractedWorkTypeName("木工");
        investigate.setSupplierType("sub");
        investigate.setPersonal("e");
        investigateService.saveOrUpdate(investigate, false);

        // Approval builds the share supplier from the investigation's fields; sourceId keeps the
        // investigation's id.
        assertTrue(hook("investigate").afterApprovalProcessor(investigate.getId(), 1, "investigate").isSuccess());
        SupplierVO supplier = supplierService.queryDetailBySocialCode(taxIdCode);
        assertEquals(List.of("考察劳务", "劳务分包", "C", "木工", "010-1234", investigate.getId().toString()),
                List.of(supplier.getName(), supplier.getCategoryName(), supplier.getGradeName(), supplier.getBusinessScope(),
                        supplier.getTelephone(), supplier.getSourceId()));
        // grade C makes the supplier disabled
        assertEquals(0, supplier.getEnabled());
        // The invitation, created with state 0, is in state 1 after the investigation's approval.
        assertEquals(1, get("/ejc-support-web/invite/queryDetail?id=" + inviteId, PLATFORM).getJSONObject("data").getIntValue("state"));

        // The investigation refuses un-approval, and an approval for an id that does not exist
        // reports the missing bill.
        assertEquals("本单据不支持弃审！", hook("investigate").beforeAbstainingProcessor(investigate.getId(), 1, "investigate").getMsg());
        assertEquals("审核单据不存在！", hook("investigate").afterApprovalProcessor(-1L, 1, "investigate").getMsg());
    }

    @Test
    void estimateMovesTheGradeAndUnApprovalMovesItBack() {
        SupplierEntity supplier = new SupplierEntity();
        supplier.setName("评价供应商" + System.nanoTime());
        // The supplier starts at grade 1 "A"; the estimate copies that into its old-grade fields
        // so un-approval can restore it.
        supplier.setGradeId(1L);
        supplier.setGradeName("A");
        supplierService.saveOrUpdate(supplier);
        EstimateEntity estimate = new EstimateEntity();
        estimate.setSupplierId(supplier.getId());
        estimate.setEstimateGrade(3L);
        estimate.setOldGradeId(1L);
        estimate.setOldGrade("A");
        estimateService.saveOrUpdate(estimate, false);

        // Approval moves the supplier to the estimate's grade, 1 to 3.
        assertTrue(hook("estimate").afterApprovalProcessor(estimate.getId(), 1, "estimate").isSuccess());
        assertEquals(3L, supplierService.selectById(supplier.getId()).getGradeId());
        // Un-approval puts back both the old grade id and the old grade name, 1 and "A".
        assertTrue(hook("estimate").afterAbstainingProcessor(estimate.getId(), 0, "estimate").isSuccess());
        SupplierEntity back = supplierService.selectById(supplier.getId());
        assertEquals(List.of(1L, "A"), List.of(back.getGradeId(), back.getGradeName()));
    }

    @Test
    void theOtherHooksOfTheAreaLetEveryStepPass() {
        // Id 1 need not belong to any bill: these seven hooks succeed on submit, approval and
        // un-approval without looking at it.
        for (String name : List.of("estimateLog", "investigateAchieve", "investigateQualifications", "invite", "inviteHistory",
                "inviteLink", "invitePermit")) {
            ICommonBusinessService hook = hook(name);
            assertTrue(hook.beforeSubmitProcessor(1L, 1, name).isSuccess(), name);
            assertTrue(hook.afterApprovalProcessor(1L, 1, name).isSuccess(), name);
            assertTrue(hook.beforeAbstainingProcessor(1L, 1, name).isSuccess(), name);
        }
    }
}
