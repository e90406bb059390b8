/*
 * Drives the knowledge-item endpoints of the AI web service over HTTP. Where a row must exist that
 * no endpoint makes, it uses the injected services instead. Each test keys its rows with a suffix
 * taken from the clock, so rows left by earlier runs stay out of its counts. Direct service calls
 * need a caller set with InvocationInfoProxy.fromAuthority and cleared with reset; the citation
 * test does the clearing in a finally block. The hook test only resolves beans by name and calls
 * their three workflow methods with fixed arguments.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.ai.bean.KnowledgeEmbeddingEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeMessageEntity;
import com.lorlalio.foundation.ai.service.IKnowledgeEmbeddingService;
import com.lorlalio.foundation.ai.service.IKnowledgeMessageService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpMethod;

/**
 * Knowledge items of ejc-ai-web (/knowledgeItem/): saved, listed for the caller's tenant, found as the
 * documents a chat answer cited, deleted; and the AI service's workflow hooks, found by bean name.
 */
class KnowledgeItemTest extends ProgramTest {

    @Autowired
    private IKnowledgeEmbeddingService embeddingService;

    @Autowired
    private IKnowledgeMessageService messageService;

    @Autowired
    private ApplicationContext context;

    /**
     * Posts the fixed paging query (page 1, ten rows, no filters) with the search text set, and
     * returns that page's records. A search matching more than ten rows is cut at ten.
     */
    private JSONArray list(String searchText, String authority) {
        JSONObject query = JSONObject.parseObject("{\"pageIndex\":1,\"pageSize\":10,\"params\":{},\"fuzzyFields\":[],\"orderMap\":{}}");
        query.put("searchText", searchText);
        return post("/ejc-ai-web/knowledgeItem/queryList", query, authority).getJSONObject("data").getJSONArray("records");
    }

    @Test
    void anItemIsSavedListedForItsTenantAndDeleted() {
        // Base-36 of nanoTime gives a short suffix. It goes into both file names and the code, so
        // list(run, …) finds only this run's items.
        String run = Long.toString(System.nanoTime(), 36);
        JSONObject item = new JSONObject();
        item.put("fileName", "施工规范" + run + ".pdf");
        item.put("fileCode", "F" + run);
        item.put("sequence", 2);
        JSONObject saved = post("/ejc-ai-web/knowledgeItem/insert", item, PLATFORM).getJSONObject("data");
        Long id = saved.getLong("id");

        // The insert's answer is sent back to save with its id, so this edits the same row rather
        // than adding one.
        saved.put("fileName", "施工规范" + run + "（修订）.pdf");
        assertEquals("保存或修改单据成功！", post("/ejc-ai-web/knowledgeItem/save", saved, PLATFORM).getString("msg"));
        assertEquals("施工规范" + run + "（修订）.pdf",
                get("/ejc-ai-web/knowledgeItem/queryDetail?id=" + id, PLATFORM).getJSONObject("data").getString("fileName"));
        // The answer is not read; the dispatched item shows up as the second row found below.
        call(HttpMethod.POST, "/ejc-ai-web/knowledgeItem/knowledgeItemDispatch", "{\"fileName\":\"验收规范" + run + ".pdf\",\"sequence\":1}", PLATFORM);

        JSONArray rows = list(run, PLATFORM);
        // Expects exactly the inserted item and the dispatched one. The dispatched item, with
        // sequence 1 and created later, comes first.
        assertEquals(2, rows.size(), rows.toJSONString());
        assertEquals("验收规范" + run + ".pdf", rows.getJSONObject(0).getString("fileName"));
        // The same search made as another tenant finds nothing.
        assertEquals(0, list(run, OTHER_TENANT).size());
        JSONArray ref = get("/ejc-ai-web/knowledgeItem/refKnowledgeItemData?pageNumber=1&pageSize=1000", PLATFORM)
                .getJSONObject("data").getJSONArray("records");
        // String.valueOf turns a missing fileName into the text "null" instead of failing, so rows
        // without a name are simply not counted.
        assertEquals(2, ref.stream().filter(r -> String.valueOf(((JSONObject) r).getString("fileName")).contains(run)).count());

        assertEquals("删除成功！", post("/ejc-ai-web/knowledgeItem/delete", List.of(id), PLATFORM).getString("msg"));
        // Only the dispatched item is left.
        assertEquals(1, list(run, PLATFORM).size());
    }

    @Test
    void aChatAnswerCitesTheItemsOfItsSlices() {
        JSONObject item = new JSONObject();
        item.put("fileName", "安全手册" + System.nanoTime() + ".docx");
        Long itemId = post("/ejc-ai-web/knowledgeItem/insert", item, PLATFORM).getJSONObject("data").getLong("id");
        // The services below are called directly, so the caller is set on this thread first.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        try {
            KnowledgeEmbeddingEntity slice = new KnowledgeEmbeddingEntity();
            slice.setItemId(itemId);
            slice.setContent("高处作业必须系安全带");
            embeddingService.save(slice);
            KnowledgeMessageEntity answer = new KnowledgeMessageEntity();
            // Slice ids are written comma-separated with a trailing comma; here there is just the
            // one slice.
            answer.setEmbeddingIdsStr(slice.getId() + ",");
            messageService.save(answer);
            // A message with no slice ids, which must cite no documents.
            KnowledgeMessageEntity none = new KnowledgeMessageEntity();
            messageService.save(none);

            JSONArray docs = get("/ejc-ai-web/knowledgeItem/getReferenceDocs?selectedChatId=" + answer.getId(), PLATFORM).getJSONArray("data");
            assertEquals(1, docs.size());
            assertEquals(itemId, docs.getJSONObject(0).getLong("id"));
            assertEquals(0, get("/ejc-ai-web/knowledgeItem/getReferenceDocs?selectedChatId=" + none.getId(), PLATFORM).getJSONArray("data").size());
        } finally {
            // Cleared even when an assertion fails, so later tests do not run as this caller.
            InvocationInfoProxy.reset();
        }
    }

    @Test
    void theWorkflowHooksLetEveryStepPass() {
        // Each name must resolve to a bean that is an ICommonBusinessService, or getBean throws.
        for (String bean : List.of("billInfo", "knowledgeBase", "knowledgeCategory", "knowledgeEmbedding", "knowledgeItem",
                "knowledgeMessage", "messageEmbeddingRelation", "model")) {
            ICommonBusinessService hook = context.getBean(bean, ICommonBusinessService.class);
            // The bean name is the assertion message, so a failure names the hook.
            assertTrue(hook.beforeSubmitProcessor(1L, 1, "BT1").isSuccess(), bean);
            assertTrue(hook.afterApprovalProcessor(1L, 2, "BT1").isSuccess(), bean);
            assertTrue(hook.afterInApprovalBack(1L, 0, "BT1", "t1", true, "s", null).isSuccess(), bean);
        }
    }
}
