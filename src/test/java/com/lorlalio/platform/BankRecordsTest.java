/*
 * Checks the bank archive, archive-detail and temporary-storage services, plus the workflow hook
 * beans, by calling the injected beans directly rather than over HTTP. The @BeforeEach method sets
 * the caller's authority to PLATFORM before each test. One test switches to OTHER_TENANT part way
 * through and then switches back, so its later calls depend on that restore. Each test keys its
 * rows on System.nanoTime(), so its codes and ids differ from those of earlier runs.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlalio.foundation.support.bean.BankdocDetailEntity;
import com.lorlalio.foundation.support.bean.BankdocEntity;
import com.lorlalio.foundation.support.service.IBankdocDetailService;
import com.lorlalio.foundation.support.service.IBankdocService;
import com.lorlalio.foundation.support.vo.BankdocDetailVO;
import com.lorlalio.foundation.temporaryStorage.bean.TemporaryStorageEntity;
import com.lorlalio.foundation.temporaryStorage.service.ITemporaryStorageService;
import com.lorlalio.foundation.temporaryStorage.vo.TemporaryStorageVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/**
 * The bank archive lookups, the workflow hooks found by bean name, and deleting stored records of
 * ejc-support-web, through the beans the program wires.
 */
class BankRecordsTest extends ProgramTest {

    @Autowired
    private IBankdocService bankdocService;
    @Autowired
    private IBankdocDetailService bankdocDetailService;
    @Autowired
    private ITemporaryStorageService temporaryStorageService;
    @Autowired
    private ApplicationContext context;

    @BeforeEach
    void caller() {
        // Every test starts as PLATFORM, and bankdocsAreFoundByCode and
        // storedRecordsAreDeletedByTheirIds never change it.
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    @Test
    void bankdocsAreFoundByCode() {
        // The nanoTime suffix gives a code that no earlier run saved, so both lookups must start
        // with nothing.
        String code = "BD" + System.nanoTime();
        // When nothing matches, queryByCode answers null rather than an empty list, and the
        // assertion depends on that.
        assertNull(bankdocService.queryByCode(code));
        assertNull(bankdocService.queryUniqueByCode(code));
        BankdocEntity bankdoc = new BankdocEntity();
        bankdoc.setCode(code);
        bankdocService.save(bankdoc);
        assertEquals(1, bankdocService.queryByCode(code).size());
        // save fills in the entity's id in place, and queryUniqueByCode must return that same id.
        assertEquals(bankdoc.getId(), bankdocService.queryUniqueByCode(code).getId());
        bankdocService.delete(List.of(bankdoc.getId()));
        // After the delete, queryDetail of the removed id yields null.
        assertNull(bankdocService.queryDetail(bankdoc.getId()));
    }

    /**
     * Saves an enabled detail (enabled = 1) under the given archive id. A null pid makes it a root
     * row. It returns the entity with the id that save filled in.
     */
    private BankdocDetailEntity detail(Long bankdocId, Long pid) {
        BankdocDetailEntity detail = new BankdocDetailEntity();
        detail.setBankdocId(bankdocId);
        detail.setPid(pid);
        detail.setEnabled(1);
        bankdocDetailService.save(detail);
        return detail;
    }

    @Test
    void bankdocDetailsOfTheCallersTenant() {
        // The values bankdoc, bankdoc + 1 and bankdoc + 2 serve as three archive ids that no
        // earlier run used.
        long bankdoc = System.nanoTime();
        BankdocDetailEntity parent = detail(bankdoc, null);
        BankdocDetailEntity child = detail(bankdoc + 1, parent.getId());
        BankdocDetailEntity other = detail(bankdoc + 2, null);
        // Two of the three archive ids are asked for, so the third detail must be left out, and
        // the parent must come before the child.
        assertEquals(List.of(parent.getId(), child.getId()), bankdocDetailService.queryListByBankdocId(List.of(bankdoc, bankdoc + 1))
                .stream().map(BankdocDetailVO::getId).collect(Collectors.toList()));
        assertEquals(child.getId(), bankdocDetailService.queryListByPid(parent.getId()).get(0).getId());
        assertEquals(bankdoc + 1, bankdocDetailService.queryDetail(child.getId()).getBankdocId());

        // Under another tenant's authority, the same child id reads as null.
        InvocationInfoProxy.fromAuthority(OTHER_TENANT);
        assertNull(bankdocDetailService.queryDetail(child.getId()));
        // PLATFORM is restored so that the delete and the later checks run as the tenant that
        // saved the rows.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        bankdocDetailService.delete(child.getId());
        assertNull(bankdocDetailService.queryDetail(child.getId()));

        BankdocDetailVO disable = new BankdocDetailVO();
        disable.setId(parent.getId());
        disable.setEnabled(0);
        // Only the id and enabled are set. The parent becomes 0, and the untouched root detail
        // must still read 1.
        bankdocDetailService.updateEnabled(disable);
        assertEquals(0, bankdocDetailService.queryDetail(parent.getId()).getEnabled());
        assertEquals(1, bankdocDetailService.queryDetail(other.getId()).getEnabled());
    }

    @Test
    void workflowHooksLetEveryStepThrough() {
        // getBean throws if any of the three names is missing or is not an ICommonBusinessService.
        for (String name : List.of("bankdoc", "bankdocDetail", "billRole")) {
            ICommonBusinessService hook = context.getBean(name, ICommonBusinessService.class);
            // The bean name is the assertion message, so a failure shows which hook refused the
            // step.
            assertTrue(hook.beforeSubmitProcessor(1L, 1, "BT1").isSuccess(), name);
            assertTrue(hook.afterApprovalProcessor(1L, 2, "BT1").isSuccess(), name);
            assertTrue(hook.beforeAbstainingProcessor(1L, 2, "BT1").isSuccess(), name);
            // The approval-back step must also report success, with its flag true and its last
            // argument null.
            assertTrue(hook.afterInApprovalBack(1L, 1, "BT1", "t1", true, "退回", null).isSuccess(), name);
        }
    }

    @Test
    void storedRecordsAreDeletedByTheirIds() {
        TemporaryStorageEntity kept = new TemporaryStorageEntity();
        TemporaryStorageEntity dropped = new TemporaryStorageEntity();
        // saveBatch fills in the ids of both entities, and the test reads them afterwards.
        temporaryStorageService.saveBatch(List.of(kept, dropped));
        TemporaryStorageVO vo = new TemporaryStorageVO();
        vo.setId(dropped.getId());
        // deleteByIds takes VOs, and only the id is set on this one.
        temporaryStorageService.deleteByIds(List.of(vo));
        assertNull(temporaryStorageService.selectById(dropped.getId()));
        // The record not listed is still found by its id.
        assertEquals(kept.getId(), temporaryStorageService.selectById(kept.getId()).getId());
    }
}
