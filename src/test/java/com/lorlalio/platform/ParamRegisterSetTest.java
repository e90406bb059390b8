/*
 * Saves tenant-scoped business parameters over HTTP and reads them back both through the REST
 * endpoints and through IParamConfigApi. save posts a code and a value, with an id to update or
 * null to create, and answers the saved id. Each test makes a fresh code from nanoTime and checks
 * that a value saved under PLATFORM is not visible to OTHER_TENANT.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Business parameters of ejc-support-web: each tenant sets its own value of a parameter at
 * /paramRegisterSet, and other services read it by code through IParamConfigApi.
 */
class ParamRegisterSetTest extends ProgramTest {

    private static final String SET = "/ejc-support-web/paramRegisterSet/";

    @Autowired
    private IParamConfigApi paramConfigApi;

    private Long save(Long id, String code, String value) {
        // Map.of rejects null values, so the id is added afterwards with fluentPut, which lets a
        // null id through for a new row.
        JSONObject saved = post(SET + "saveOrUpdate", JSON.parseObject(JSON.toJSONString(Map.of("code", code, "valueData", value))).fluentPut("id", id), PLATFORM);
        assertEquals("保存或修改单据成功！", saved.getString("msg"));
        return saved.getJSONObject("data").getLong("id");
    }

    @Test
    void aSavedParameterIsReadByCodeForItsTenantOnly() {
        String code = "P-" + System.nanoTime();
        save(null, code, "1");
        // The direct API call runs under the invocation context, set here to PLATFORM and below to
        // OTHER_TENANT.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        CommonResponse<ParamRegisterSetVO> answer = paramConfigApi.getByCode(code);
        assertTrue(answer.isSuccess(), answer.getMsg());
        assertEquals("1", answer.getData().getValueData());

        InvocationInfoProxy.fromAuthority(OTHER_TENANT);
        answer = paramConfigApi.getByCode(code);
        assertTrue(answer.isSuccess(), answer.getMsg());
        // For the other tenant the lookup still succeeds but finds no value.
        assertNull(answer.getData());
    }

    @Test
    void parametersAreChangedListedAndDeletedWithinTheTenant() {
        String code = "P-" + System.nanoTime();
        Long id = save(null, code, "否");
        // Saving with the id updates that row in place, so the same id comes back.
        assertEquals(id, save(id, code, "是"));
        assertEquals("是", get(SET + "queryDetail?id=" + id, PLATFORM).getJSONObject("data").getString("valueData"));

        // The list filter is an eq match on code, nested under params.
        JSONObject query = JSON.parseObject("{\"params\":{\"code\":{\"type\":\"eq\",\"value\":\"" + code + "\"}}}");
        assertEquals(1, post(SET + "queryList", query, PLATFORM).getJSONObject("data").getIntValue("total"));
        // The same filter finds one row for PLATFORM and none for OTHER_TENANT.
        assertEquals(0, post(SET + "queryList", query, OTHER_TENANT).getJSONObject("data").getIntValue("total"));

        assertEquals("删除成功！", post(SET + "delete", List.of(Map.of("id", id)), PLATFORM).getString("msg"));
        // A deleted id gives a detail answer with no data.
        assertNull(get(SET + "queryDetail?id=" + id, PLATFORM).getJSONObject("data"));
    }
}
