/*
 * Walks one disclosure bill through its whole life. It is saved through the service and refused at
 * submission until an attachment is linked to it. It is then approved through the workflow hooks,
 * which write a copy note on the extension record and push one message. Finally it is marked
 * approved, so a fresh draft can be seeded from it, and deleted. The hooks are called directly
 * with the bill id, a state and the bill type ONE_LEVEL. The contract id comes from
 * System.nanoTime(), so the by-contract lookups see only this bill.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.disclosure.bean.DisclosureEntity;
import com.lorlalio.foundation.disclosure.service.IDisclosureExtend1Service;
import com.lorlalio.foundation.disclosure.service.IDisclosureService;
import com.lorlalio.foundation.disclosure.vo.DisclosureVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.stubs.message.MessagePushController;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Disclosures of ejc-incontract-web (no route): the bill through its service, and its workflow hooks
 * (bean "disclosure"), which want an attachment before submission and after approval note the copy
 * and push a message to the receivers.
 */
class DisclosureTest extends ProgramTest {

    /**
     * Bill type passed to every hook call and also set on the attachment that lets submission
     * pass.
     */
    private static final String ONE_LEVEL = "BT220104000000001";

    @Autowired
    private IDisclosureService disclosureService;

    @Autowired
    private IDisclosureExtend1Service extend1Service;

    @Autowired
    @Qualifier("disclosure")
    private ICommonBusinessService hooks;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Message stub whose received() list grows with each pushed message.
     */
    @Autowired
    private MessagePushController messages;

    @Test
    void approvedDisclosureIsCopiedToItsReceivers() {
        long contractId = System.nanoTime();
        InvocationInfoProxy.fromAuthority(PLATFORM);
        DisclosureVO vo = new DisclosureVO();
        vo.setDisclosureLevel("一级交底");
        vo.setContractId(contractId);
        vo.setContractName("交底合同");
        vo.setProjectName("交底项目");
        vo.setReceiver("李四");
        vo.setReceiverId("1002");
        vo.setBillState(0);
        vo.setEmployer("业主单位");
        vo.setRemark("其他说明");
        DisclosureVO saved = disclosureService.saveDisclosure(vo).getData();
        Long id = saved.getId();
        assertTrue(saved.getBillCode().startsWith("YJJD"), saved.getBillCode());
        DisclosureVO detail = disclosureService.queryDisclosureDetail(id).getData();
        assertEquals("业主单位", detail.getEmployer());
        assertEquals("其他说明", detail.getRemark());
        // The detail carries the bill's own id as disclosureId, so the bill and its detail share
        // one id; extend1Service.getById(id) below depends on the same sharing.
        assertEquals(id, detail.getDisclosureId());

        // With no attachment yet, the submit hook throws rather than returning a failed response.
        BusinessException refused = assertThrows(BusinessException.class, () -> hooks.beforeSubmitProcessor(id, 0, ONE_LEVEL));
        assertEquals("无附件，不能提交", refused.getMessage());

        AttachmentVO file = new AttachmentVO();
        file.setSourceId(id);
        file.setBillType(ONE_LEVEL);
        // Linked to this bill by sourceId and to ONE_LEVEL by billType; once it is stored, the
        // same submit call returns code 0.
        file.setSourceType("zjkj-oneLevelDisclosure");
        file.setFileName("交底记录.pdf");
        assertEquals("新增成功", attachmentApi.insertBatch(List.of(file)).getMsg());
        assertEquals(0, hooks.beforeSubmitProcessor(id, 0, ONE_LEVEL).getCode());
        assertEquals(0, hooks.beforeApprovalProcessor(id, 0, ONE_LEVEL).getCode());

        // Counted before approval, because the stub's list may already hold messages pushed by
        // other tests.
        int before = messages.received().size();
        // Approving with state 3 writes the copy note naming receiver 李四 and pushes exactly one
        // message, addressed to receiverId 1002.
        assertEquals(0, hooks.afterApprovalProcessor(id, 3, ONE_LEVEL).getCode());
        assertEquals("已抄送给接受人【李四】", extend1Service.getById(id).getCcInfo());
        List<JSONObject> received = messages.received();
        assertEquals(before + 1, received.size());
        JSONObject message = received.get(received.size() - 1);
        assertEquals(List.of("1002"), message.getJSONArray("receivers").toJavaList(String.class));
        // The subject begins with the creator 张三 and this bill's code; the pcUrl ends with the
        // card route and this id.
        assertTrue(message.getString("subject").startsWith("张三创建的一级交底单据【单据编码：" + saved.getBillCode()), message.getString("subject"));
        assertTrue(message.getString("pcUrl").endsWith("oneLevelDisclosure/card?id=" + id), message.getString("pcUrl"));

        // the workflow leaves the bill approved: it seeds a new bill of the contract
        DisclosureEntity approved = disclosureService.getById(id);
        // The hook does not set billState itself, so 3 is written here. The seed returned next
        // carries business fields such as employer but has neither id nor bill code.
        approved.setBillState(3);
        disclosureService.saveOrUpdate(approved, false);
        DisclosureVO seed = disclosureService.queryOneByContractId(contractId);
        assertNull(seed.getId());
        assertNull(seed.getBillCode());
        assertEquals("业主单位", seed.getEmployer());

        // Deletion takes the VO list. Afterwards the bill, its extension row and the contract's
        // seed are all gone, and the last lookup returns null once the contract has no bill.
        assertEquals("删除成功！", disclosureService.deleteDisclosurePlan(List.of(saved)).getMsg());
        assertNull(disclosureService.getById(id));
        assertNull(extend1Service.getById(id));
        assertNull(disclosureService.queryOneByContractId(contractId));
    }
}
