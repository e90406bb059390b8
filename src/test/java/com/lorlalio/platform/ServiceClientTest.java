/*
 * Calls the injected IOrgApi client as a signed-in caller and checks what comes back. It checks
 * the children of an org and that the org list follows whoever is calling. It also checks that a
 * call that fails returns an unsuccessful response carrying a fixed message.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The service clients reach their services over HTTP through the program's own routes, here the
 * ejc-idm-web stand-in, and answer with their fallback when the call fails.
 */
class ServiceClientTest extends ProgramTest {

    @Autowired
    private IOrgApi orgApi;

    @BeforeEach
    void signIn() {
        // InvocationInfoProxy holds the caller that the client passes on, so every test starts
        // again as PLATFORM, even after a test that switched to another authority.
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    @Test
    void orgChildrenComeFromTheIdmService() {
        CommonResponse<List<OrgVO>> answer = orgApi.findChildrenByParentId(110000L);
        assertTrue(answer.isSuccess(), answer.getMsg());
        // The ids are sorted before the compare, so the order the service answers in does not
        // matter; the expected list holds the parent 110000 itself as well as two children.
        assertEquals(List.of(110000L, 111000L, 112000L), answer.getData().stream().map(OrgVO::getId).sorted().collect(Collectors.toList()));
        assertEquals("华东分公司", answer.getData().stream().filter(o -> o.getId() == 110000L).findFirst().get().getName());
    }

    @Test
    void theCallerIsPassedOnToTheService() {
        // With both arguments null, the answer depends only on the caller: PLATFORM gets 100000,
        // and after the switch below the same call gets 200000.
        assertEquals(List.of(100000L), orgApi.getDirectChildrenByPid(null, null).getData().stream().map(OrgVO::getId).collect(Collectors.toList()));
        InvocationInfoProxy.fromAuthority(OTHER_TENANT);
        assertEquals(List.of(200000L), orgApi.getDirectChildrenByPid(null, null).getData().stream().map(OrgVO::getId).collect(Collectors.toList()));
    }

    @Test
    void fallbackAnswersWhenTheCallFails() {
        // The test relies on this source id making the remote call fail, so the response comes
        // back unsuccessful with the message checked below.
        CommonResponse<OrgVO> answer = orgApi.findBySourceId("no-such-route");
        assertFalse(answer.isSuccess());
        assertEquals("网络问题，查询失败。", answer.getMsg());
    }
}
