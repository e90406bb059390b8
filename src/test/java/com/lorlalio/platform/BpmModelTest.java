/*
 * Saves a process model built from JSON through the injected IBpmModelService, and checks its
 * stored details, its state and the code given to its approve function. It also checks which orgs
 * find the model for its bill type: org 111000 must and org 120000 must not. Saving a second model
 * under the same name must throw, while saving the stored model again under its own name must
 * pass.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.lorlalio.foundation.service.IBpmModelService;
import com.lorlalio.foundation.vo.ModelVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Process models of ejc-bpm-web (bean "moduleService"): a model with its org relations and approve
 * functions, whose codes come from rule BPM-APPROVE-FUNCTION of ejc-support-web.
 */
class BpmModelTest extends ProgramTest {

    @Autowired
    private IBpmModelService modelService;

    private ModelVO model(String name, String billType) {
        // The key carries a nanoTime suffix, so every model built here has a new key. The relation
        // and the approve function are marked rowState add, and the model is bound to org 110000
        // with range down.
        return JSON.parseObject("{\"name\":\"" + name + "\",\"key\":\"k" + System.nanoTime() + "\",\"category\":\"" + billType
                + "\",\"orgId\":110000,\"relationList\":[{\"rowState\":\"add\",\"orgId\":110000,\"range\":\"down\"}],"
                + "\"approveFunctionList\":[{\"rowState\":\"add\",\"name\":\"加签\",\"bindFunction\":\"addSign\",\"sequence\":1}],"
                + "\"approveccList\":[],\"roleStartList\":[]}", ModelVO.class);
    }

    @Test
    void aModelServesTheOrgsBelowItsOwnAndItsNameIsOnlyOnce() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
        String name = "请假" + System.nanoTime();
        String billType = "BT" + System.nanoTime();
        ModelVO saved = modelService.update(model(name, billType));
        // A freshly saved model has state 1 and urgeFlag 0.
        assertEquals(1, saved.getState());
        assertEquals(0, saved.getUrgeFlag());

        ModelVO detail = modelService.queryDetails(saved.getId());
        assertEquals(name, detail.getName());
        assertEquals(1, detail.getRelationList().size());
        assertEquals("down", detail.getRelationList().get(0).getRange());
        String code = detail.getApproveFunctionList().get(0).getCode();
        // The approve function's code is generated with the prefix SPGN followed by today's date.
        assertTrue(code.startsWith("SPGN" + new SimpleDateFormat("yyyyMMdd").format(new Date())), code);

        // The test expects org 111000 to find the model through 110000's down range.
        List<ModelVO> forSite = modelService.queryByOrgAndBillType("111000", billType);
        assertEquals(List.of(saved.getId()), forSite.stream().map(ModelVO::getId).toList());
        assertEquals(List.of(), modelService.queryByOrgAndBillType("120000", billType));

        // A new model with a different key but the same name is rejected with a BusinessException.
        BusinessException twice = assertThrows(BusinessException.class, () -> modelService.update(model(name, billType)));
        assertEquals(name + "已存在，请重新命名！", twice.getMessage());
        // With its child lists emptied, the stored model is saved again under the same id and
        // name, and must not count as a duplicate of itself.
        detail.setRelationList(List.of());
        detail.setApproveFunctionList(List.of());
        detail.setApproveccList(List.of());
        detail.setRoleStartList(List.of());
        assertEquals(name, modelService.update(detail).getName(), "saving a model under its own name");
    }
}
