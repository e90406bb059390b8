/*
 * Checks CC messages and approval template fields through the injected ejc-bpm-web services,
 * running as PLATFORM. count() tallies the messages for receiver 1001 and tenant 999999 by status
 * (0 unread, 1 read). The first test records both counts before creating a message, so it holds
 * whatever messages already exist. The second test checks that saveList rejects an empty list and
 * then saves and reads back one field.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.lorlalio.foundation.bean.EjcBpmCcmessageEntity;
import com.lorlalio.foundation.service.IEjcBpmCcmessageService;
import com.lorlalio.foundation.service.IEjcBpmTemplateConfigService;
import com.lorlalio.foundation.vo.BpmTemplateConfigVO;
import com.lorlalio.foundation.vo.EjcBpmCcmessageVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Approval CC messages and the approval template settings of ejc-bpm-web (services the program wires).
 */
class BpmMessageTest extends ProgramTest {

    @Autowired
    private IEjcBpmCcmessageService messageService;

    @Autowired
    private IEjcBpmTemplateConfigService templateConfigService;

    private long count(int status) {
        // Map.of gives an immutable map, so wrapping it in a HashMap hands the service a mutable
        // one.
        return messageService.queryCount(new HashMap<>(Map.of("receiver", 1001L, "status", status, "tenantId", 999999L)));
    }

    @Test
    void aCcMessageIsUnreadUntilItsReceiverReadsIt() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
        // The counts are taken before the insert, and later assertions compare against these
        // starting values.
        long unread = count(0);
        long read = count(1);
        EjcBpmCcmessageEntity message = new EjcBpmCcmessageEntity();
        message.setTitle("张三提交的请假单");
        message.setSendTime(new Date());
        // Receivers are given as string ids, and here 1001 is the only one.
        messageService.creatMsg(message, List.of("1001"));
        assertEquals(unread + 1, count(0));

        // The newest message must be the single row on page 1 of receiver 1001's unread list.
        List<EjcBpmCcmessageVO> listed = messageService.queryList(new HashMap<>(Map.of("receiver", 1001L, "status", 0,
                "pageIndex", 1, "pageSize", 1)));
        assertEquals(message.getId(), listed.get(0).getId());

        // Marking the message read moves it from the unread count to the read count.
        messageService.updateMessageStatus(List.of(message.getId()));
        assertEquals(unread, count(0));
        assertEquals(read + 1, count(1));
    }

    @Test
    void templateFieldsAreSavedOnlyWhenThereAreAny() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
        // An empty list gets a failed response with a message rather than an exception.
        CommonResponse<List<BpmTemplateConfigVO>> none = templateConfigService.saveList(List.of());
        assertFalse(none.isSuccess());
        assertEquals("未获取到保存的数据", none.getMsg());

        BpmTemplateConfigVO field = new BpmTemplateConfigVO();
        long billType = System.nanoTime();
        field.setBilltypeId(billType);
        field.setFieldCode("amount");
        field.setFieldName("金额");
        // The response lists the saved fields, here exactly one.
        assertEquals(1, templateConfigService.saveList(List.of(field)).getData().size());
        List<BpmTemplateConfigVO> fields = templateConfigService.queryList(billType, 999999L);
        // The field must be found again by its bill type and tenant 999999.
        assertEquals(List.of("金额"), fields.stream().map(BpmTemplateConfigVO::getFieldName).toList());
    }
}
