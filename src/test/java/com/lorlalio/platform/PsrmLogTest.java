/*
 * Exercises the PSRM push log in two ways. Over the HTTP API, the test adds a row and counts rows
 * by bill code. Through the material service, a quote-data update sends the material to the PSRM
 * controller bean and logs each push. The controller bean keeps the requests it received, and the
 * second test filters them by material code. The run field is set when each test instance is
 * created, so codes differ between runs.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.api.IPsrmLogApi;
import com.lorlalio.foundation.share.service.IMaterialService;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.stubs.psrm.PsrmController;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The PSRM push log of ejc-share-web (/api/psrmLogApi/): rows added and counted by bill code, and
 * pushes to the PSRM stand-in, which add a code the first time and update it after.
 */
class PsrmLogTest extends ProgramTest {

    @Autowired
    private IPsrmLogApi psrmLogApi;
    @Autowired
    private IMaterialService materialService;
    @Autowired
    private PsrmController psrm;

    private final String run = Long.toString(System.nanoTime(), 36);

    @Test
    void logRowsAreCountedByBillCode() {
        JSONObject log = JSONObject.parseObject("{\"method\":\"psrm.supplier.add\",\"success\":1}");
        log.put("billCode", "L" + run);
        JSONObject added = post("/ejc-share-web/api/psrmLogApi/addLog", log, PLATFORM);
        assertEquals("插入成功！", added.getString("msg"));
        assertEquals("L" + run, added.getJSONObject("data").getString("billCode"));
        assertEquals(1, get("/ejc-share-web/api/psrmLogApi/count?code=L" + run, PLATFORM).getIntValue("data"));
        // A code that was never logged counts as zero.
        assertEquals(0, get("/ejc-share-web/api/psrmLogApi/count?code=none" + run, PLATFORM).getIntValue("data"));
    }

    @Test
    void aMaterialIsAddedToPsrmOnceAndUpdatedAfter() {
        // The material service is called in-process, so the platform caller is set on this thread;
        // ProgramTest's forgetCaller resets it after the test.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        MaterialVO material = new MaterialVO();
        material.setCode("P" + run);
        material.setName("水泥");
        materialService.save(material);
        // The id is read back by code after the VO has been saved.
        Long id = materialService.queryByCode("P" + run).getId();
        // Two updates in a row: the first push adds the material to PSRM and the second updates
        // it, and each push leaves a log row under the material code, two in all.
        materialService.updateQuoteData(List.of(id));
        materialService.updateQuoteData(List.of(id));

        List<String> methods = psrm.received().stream().filter(r -> ("P" + run).equals(r.getJSONObject("data").getString("code")))
                .map(r -> r.getString("method")).collect(Collectors.toList());
        assertEquals(List.of("psrm.material.add", "psrm.material.update"), methods);
        assertEquals(2, psrmLogApi.count("P" + run).getData());
    }
}
