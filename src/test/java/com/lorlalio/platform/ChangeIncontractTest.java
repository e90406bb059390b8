/*
 * Tests contract change bills by calling the change service directly and the review routes over
 * HTTP. Each test makes a contract with IncontractTest's helper for the GROUP authority, then sets
 * the caller to that authority before saveChange. The first test follows one bill through several
 * steps. Saving it marks the contract with changeState "2" and changeId, and a second save is
 * refused. The review route reads and saves the bill, and deleting it resets the contract. The
 * second test shows that a bill whose billState is set to 4 directly still blocks a new one.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.incontract.bean.ChangeIncontractEntity;
import com.lorlalio.foundation.incontract.bean.ChangeIncontractSupplementaryAgreementEntity;
import com.lorlalio.foundation.incontract.bean.IncontractEntity;
import com.lorlalio.foundation.incontract.service.IChangeIncontractService;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.incontract.vo.ChangeIncontractReviewContentVO;
import com.lorlalio.foundation.incontract.vo.ChangeIncontractVO;
import com.lorlalio.foundation.incontract.vo.IncontractPromoterVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Contract change bills (ChangeIncontractServiceImpl, no route) and their review (/incontractReviewChange/).
 */
class ChangeIncontractTest extends ProgramTest {

    @Autowired
    private IIncontractService incontractService;

    @Autowired
    private IChangeIncontractService changeIncontractService;

    /**
     * Each row is marked as part of this change; whether its amount counts depends on rowState, as
     * the totals in the first test show.
     */
    private static ChangeIncontractSupplementaryAgreementEntity agreement(String amount, String rowState) {
        ChangeIncontractSupplementaryAgreementEntity agreement = new ChangeIncontractSupplementaryAgreementEntity();
        agreement.setThisChange("1");
        agreement.setChangeAmount(new BigDecimal(amount));
        agreement.setRowState(rowState);
        return agreement;
    }

    private static ChangeIncontractVO change(IncontractEntity contract) {
        ChangeIncontractVO change = new ChangeIncontractVO();
        change.setIncontractId(contract.getId());
        change.setType("施工类合同");
        // Every bill built here starts at billState 0; the second test later overwrites it in
        // storage.
        change.setBillState(0);
        change.setContractName(contract.getContractName());
        change.setContractAmount(contract.getContractAmount());
        // An add row of 150 and a del row of 30: the saved changeAmount is 150, so the del row's
        // 30 enters neither as an addition nor as a subtraction.
        change.setChangeIncontractSupplementaryAgreementList(List.of(agreement("150", "add"), agreement("30", "del")));
        IncontractPromoterVO promoter = new IncontractPromoterVO();
        promoter.setPromoterName("某发包人");
        change.setIncontractPromoterList(List.of(promoter));
        // The single market review row is what later comes back through the review route's
        // changeIncontractReviewContentList.
        ChangeIncontractReviewContentVO review = new ChangeIncontractReviewContentVO();
        review.setDept("市场与客户管理部");
        review.setReviewContent("变更后的付款条件");
        change.setMarketList(List.of(review));
        return change;
    }

    @Test
    void changeBillMarksItsContractAndASecondOpenOneIsRefused() {
        // The nanoTime argument keeps this contract apart from those of other tests and runs.
        IncontractEntity contract = IncontractTest.contract(incontractService, IncontractTest.GROUP, System.nanoTime(), "丙合同", 110000L);

        // saveChange runs with no request, so the caller context is set to GROUP first.
        InvocationInfoProxy.fromAuthority(IncontractTest.GROUP);
        ChangeIncontractVO saved = changeIncontractService.saveChange(change(contract)).getData();
        // The bill code is expected to start with SGBG for the type that change() sets; the code
        // itself is the failure message.
        assertTrue(saved.getBillCode().startsWith("SGBG"), saved.getBillCode());
        assertEquals(0, new BigDecimal("150").compareTo(saved.getChangeAmount()));
        assertEquals(0, new BigDecimal("1150").compareTo(saved.getAfterChangeAmount()));
        assertEquals(1, saved.getMarketList().size());
        // The contract is reread to see the marks saveChange leaves on it: changeState "2" and
        // changeId pointing at the saved bill.
        IncontractEntity changing = incontractService.selectById(contract.getId());
        assertEquals("2", changing.getChangeState());
        assertEquals(saved.getId(), changing.getChangeId());

        // A second bill for the same contract is refused while the first still exists; the message
        // is compared exactly.
        BusinessException refused = assertThrows(BusinessException.class, () -> changeIncontractService.saveChange(change(contract)));
        assertEquals("已存在未完成的变更单据，不能新增新的变更单据", refused.getMessage());

        String review = "/ejc-incontract-web/incontractReviewChange/";
        JSONObject detail = get(review + "queryDetail?id=" + saved.getId(), IncontractTest.GROUP).getJSONObject("data");
        // Before the review is saved, the route reports rowState "add"; after one save of the
        // unchanged detail it reports "edit".
        assertEquals("add", detail.getString("rowState"));
        assertEquals("丙合同", detail.getString("contractName"));
        assertEquals("保存或修改单据成功！", post(review + "saveOrUpdate", detail, IncontractTest.GROUP).getString("msg"));
        detail = get(review + "queryDetail?id=" + saved.getId(), IncontractTest.GROUP).getJSONObject("data");
        assertEquals("edit", detail.getString("rowState"));
        JSONArray contents = detail.getJSONArray("changeIncontractReviewContentList");
        assertEquals("变更后的付款条件", contents.getJSONObject(0).getString("reviewContent"), contents.toJSONString());

        // Deleting the bill takes the saved VO in a list and resets the contract to changeState
        // "1" with no changeId.
        changeIncontractService.delete(List.of(saved));
        IncontractEntity back = incontractService.selectById(contract.getId());
        assertEquals("1", back.getChangeState());
        assertNull(back.getChangeId());
    }

    @Test
    void aRejectedChangeBillStillBlocksANewOne() {
        IncontractEntity contract = IncontractTest.contract(incontractService, IncontractTest.GROUP, System.nanoTime(), "丁合同", 110000L);
        InvocationInfoProxy.fromAuthority(IncontractTest.GROUP);
        // The bill is reloaded as an entity so its billState can be set to 4 with updateById,
        // outside saveChange.
        ChangeIncontractEntity rejected = changeIncontractService.getById(changeIncontractService.saveChange(change(contract)).getData().getId());
        rejected.setBillState(4);
        changeIncontractService.updateById(rejected);
        BusinessException refused = assertThrows(BusinessException.class, () -> changeIncontractService.saveChange(change(contract)));
        assertEquals("已存在未完成的变更单据，不能新增新的变更单据", refused.getMessage());
    }
}
