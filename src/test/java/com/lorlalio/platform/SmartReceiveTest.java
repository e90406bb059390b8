/*
 * Exercises smart receipts end to end over HTTP. Each receipt starts as a PNG with embedded text,
 * which is uploaded to the file service and referenced by its preview URL in a saved bill.
 * receipt() saves that bill and polls its detail until identifyState leaves 0. The tests then
 * check the rows, the listing, the Excel export, the delete, material matching and the open API.
 * Materials and categories are created directly through the services under PLATFORM, and
 * InvocationInfoProxy is reset afterwards so the HTTP calls carry only their own authority.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.CRC32;

import com.lorlalio.foundation.share.bean.MaterialCategoryEntity;
import com.lorlalio.foundation.share.service.IMaterialCategoryService;
import com.lorlalio.foundation.share.service.IMaterialService;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

/**
 * Smart receipts of ejc-ai-web: a photo uploaded to ejc-file-web is read by the vision model's stand-in
 * (the text of the photo), its rows saved; receipts listed, exported and deleted; the open API (receipts, and
 * the support service's material match) reached through the gateway stand-in with an access token.
 */
class SmartReceiveTest extends FileTestSupport {

    private static final String SMART = "/ejc-ai-web/smartBill";

    @Autowired
    private IMaterialCategoryService categoryService;
    @Autowired
    private IMaterialService materialService;

    /** A PNG whose written text (tEXt chunk "Description") is the given one. */
    private static byte[] photo(String text) {
        // The tEXt chunk is spliced in after the first 33 bytes. A PNG begins with an 8-byte
        // signature and then the IHDR chunk of 25 bytes (length 4, type 4, data 13, CRC 4), which
        // must come first.
        byte[] png = png(40, false);
        // Keyword, a NUL separator, then the text, which is the layout a tEXt chunk requires.
        byte[] data = ("Description\0" + text).getBytes(StandardCharsets.UTF_8);
        // 12 bytes beyond the data: 4 for the length, 4 for the type and 4 for the CRC. For
        // example, 20 data bytes give a 32-byte chunk.
        ByteBuffer chunk = ByteBuffer.allocate(12 + data.length);
        chunk.putInt(data.length).put("tEXt".getBytes(StandardCharsets.US_ASCII)).put(data);
        CRC32 crc = new CRC32();
        // The PNG CRC covers the type and the data but not the length, so it starts at offset 4
        // and spans 4 + data.length bytes.
        crc.update(chunk.array(), 4, 4 + data.length);
        // The low 32 bits of the CRC fill the last 4 bytes, which leaves the buffer exactly full
        // for the write below.
        chunk.putInt((int) crc.getValue());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(png, 0, 33);
        out.write(chunk.array(), 0, chunk.capacity());
        out.write(png, 33, png.length - 33);
        return out.toByteArray();
    }

    /** Saves a receipt of the photo and waits until its recognition has ended; returns its detail. */
    private JSONObject receipt(String text) throws InterruptedException {
        // Each upload gets a new sourceId, and the first entry of the returned data array is the
        // stored file.
        JSONObject file = upload(FILE + "/attachment/upload", "billType=SMART&sourceId=" + IdWorker.getId(),
                Map.of("receipt.png", photo(text))).getJSONArray("data").getJSONObject(0);
        JSONObject bill = new JSONObject();
        // The bill refers to the image by its preview URL on this server's port, so recognition
        // has to fetch the file over HTTP.
        bill.put("imageUrl", "http://127.0.0.1:" + PORT + FILE + "/attachment/filePreview?fileId=" + file.getLong("id"));
        JSONObject saved = post(SMART + "/saveOrUpdate", bill, PLATFORM).getJSONObject("data");
        // A newly saved bill is still pending (state 0) and already has a code beginning with ZS.
        assertEquals(0, saved.getIntValue("identifyState"));
        assertTrue(saved.getString("billCode").startsWith("ZS"));
        // Polls at most 100 times with 200 ms between polls, about 20 s, and returns the first
        // detail whose state has left 0. The tests treat 1 as read and 2 as failed.
        for (int i = 0; i < 100; i++) {
            JSONObject detail = get(SMART + "/queryDetail?id=" + saved.getLong("id"), PLATFORM).getJSONObject("data");
            if (detail.getIntValue("identifyState") != 0) {
                return detail;
            }
            Thread.sleep(200);
        }
        throw new AssertionError("识别未结束");
    }

    @Test
    void rowsAreMatchedToTheTenantsMaterialsThroughTheAgent() throws InterruptedException {
        String run = Long.toString(System.nanoTime(), 36);
        InvocationInfoProxy.fromAuthority(PLATFORM);
        MaterialCategoryEntity category = new MaterialCategoryEntity();
        Long materialId;
        try {
            category.setCode("SM" + run);
            category.setName("紧固件" + run);
            category.setType(2);
            categoryService.save(category);
            MaterialVO material = new MaterialVO();
            material.setCode("SM" + run);
            material.setName("高强度大六角头螺栓");
            material.setUnitName("套");
            material.setCategoryId(category.getId());
            material.setCategoryName(category.getName());
            materialService.save(material);
            // The id is read back through the new category, which holds only this material.
            materialId = materialService.queryListByCategoryId(category.getId()).get(0).getId();
        } finally {
            // Reset in finally so that the thread's caller does not carry into the HTTP calls that
            // follow, even when a save throws.
            InvocationInfoProxy.reset();
        }
        get("/ejc-ai-web/knowledgeItem/syncTenantMaterialKnowledge?tenantId=999999", PLATFORM);

        JSONObject detail = receipt("{\"shipper\":\"匹配建材" + run + "\",\"materialList\":[{\"materialName\":\"高强度大六角头螺栓\",\"unit\":\"套\",\"num\":\"5\"}]}");
        JSONObject row = null;
        // Matching can finish after recognition, so the first row is polled until it has a
        // materialId, at most 100 times. If it never gets one, the assert fails and prints the
        // last row.
        for (int i = 0; i < 100 && (row == null || row.getLong("materialId") == null); i++) {
            Thread.sleep(200);
            row = post(SMART + "/queryReceiveDetailList", query("pid", detail.getLong("id")), PLATFORM).getJSONArray("data").getJSONObject(0);
        }
        assertEquals(materialId, row.getLong("materialId"), row.toJSONString());
    }

    /** A query of the field's value, page 1 of 10. */
    private static JSONObject query(String field, Object value) {
        // Values go under params as {type: eq, value}, so a row matches only on an exact value.
        JSONObject query = JSONObject.parseObject("{\"pageIndex\":1,\"pageSize\":10,\"params\":{},\"fuzzyFields\":[],\"orderMap\":{}}");
        query.getJSONObject("params").put(field, Map.of("type", "eq", "value", value));
        return query;
    }

    @Test
    void aPhotoIsRecognizedIntoRowsAndAnUnreadableOneIsMarkedFailed() throws InterruptedException {
        JSONObject detail = receipt("{\"shipper\":\"宏达建材\",\"recipient\":\"一号项目部\",\"carNum\":\"京A12345\",\"sendDate\":\"2026-12-01\","
                + "\"materialList\":[{\"materialName\":\"螺纹钢\",\"spec\":\"HRB400 Φ12\",\"unit\":\"吨\",\"num\":\"2.5\",\"price\":\"4,000\"},"
                + "{\"materialName\":\"水泥\",\"spec\":\"P.O 42.5\",\"unit\":\"袋\",\"num\":\"100\",\"price\":\"30\"}]}");
        assertEquals(1, detail.getIntValue("identifyState"));
        assertEquals("宏达建材", detail.getString("shipper"));
        // materialNames joins the row names with 、 in the order the text lists them.
        assertEquals("螺纹钢、水泥", detail.getString("materialNames"));
        assertTrue(detail.getString("markdownInfo").contains("螺纹钢"));

        JSONObject query = query("pid", detail.getLong("id"));
        JSONArray rows = post(SMART + "/queryReceiveDetailList", query, PLATFORM).getJSONArray("data");
        assertEquals(2, rows.size());
        JSONObject steel = rows.stream().map(r -> (JSONObject) r).filter(r -> "螺纹钢".equals(r.getString("ocrName"))).findFirst().orElseThrow();
        // money is num times price with the thousands separator dropped: 2.5 × 4,000 = 10000.
        // compareTo ignores scale, so 10000.00 passes too.
        assertEquals(0, steel.getBigDecimal("money").compareTo(new java.math.BigDecimal("10000")));
        assertEquals("自动识别", steel.getString("sourceType"));

        // an answer without a json block leaves the receipt failed and without rows
        JSONObject blurred = receipt("小票模糊，无法识别。");
        assertEquals(2, blurred.getIntValue("identifyState"));
        // A failed receipt may carry no row list at all or an empty one, and both are accepted.
        assertTrue(blurred.getJSONArray("smartReceiveDetailList") == null || blurred.getJSONArray("smartReceiveDetailList").isEmpty());
    }

    @Test
    void aReceiptNeedsItsPhoto() {
        // A bill without imageUrl is refused with this message, before any recognition.
        assertEquals("收单照片不能为空！", post(SMART + "/saveOrUpdate", new JSONObject(), PLATFORM).getString("msg"));
    }

    @Test
    void aReceiptIsListedExportedAndDeleted() throws Exception {
        // The IdWorker id makes the shipper unique, so a query on the shipper finds only this
        // receipt.
        String shipper = "导出建材" + IdWorker.getId();
        JSONObject detail = receipt("{\"shipper\":\"" + shipper + "\",\"materialList\":[{\"materialName\":\"砂石\",\"unit\":\"方\",\"num\":\"3\"}]}");
        String billCode = detail.getString("billCode");
        // bill codes are ZS and the second, so two receipts may share one
        JSONObject query = query("shipper", shipper);
        JSONArray listed = post(SMART + "/queryList", query, PLATFORM).getJSONObject("data").getJSONArray("records");
        assertEquals(1, listed.size());

        // The export answers with bytes, not JSON, so it is called through RestTemplate with the
        // authority header set by hand rather than through post.
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", PLATFORM);
        headers.setContentType(MediaType.APPLICATION_JSON);
        byte[] excel = new RestTemplate().exchange("http://127.0.0.1:" + PORT + SMART + "/excelExport", HttpMethod.POST,
                new HttpEntity<>(query.toJSONString(), headers), byte[].class).getBody();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(excel))) {
            // Row 0 holds the headers; row 1 is the only data row, because the query matches one
            // receipt, and its first cell is the bill code.
            assertEquals(billCode, book.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }

        // delete takes a list of objects that each carry an id.
        JSONObject deleted = post(SMART + "/delete", List.of(Map.of("id", detail.getLong("id"))), PLATFORM);
        assertTrue(deleted.getBooleanValue("success"), deleted.toJSONString());
        // The same query now lists nothing.
        assertTrue(post(SMART + "/queryList", query, PLATFORM).getJSONObject("data").getJSONArray("records").isEmpty());
    }

    @Test
    void theOpenApiIsProxiedWithAnAccessToken() throws InterruptedException {
        JSONObject detail = receipt("{\"shipper\":\"开放建材\",\"materialList\":[{\"materialName\":\"木方\",\"unit\":\"根\",\"num\":\"20\"}]}");
        JSONObject query = query("pid", detail.getLong("id"));
        // The open API answers the same row query as the bill endpoint, under PLATFORM's
        // authority.
        JSONArray rows = post("/ejc-ai-web/smartOpenApi/queryReceiveDetailList", query, PLATFORM).getJSONArray("data");
        assertEquals("木方", rows.getJSONObject(0).getString("ocrName"));

        // pageSize 100 gives the new receipt room to appear among the receipts already stored.
        JSONObject page = get("/ejc-ai-web/smartOpenApi/refSmartReceiveData?pageNumber=1&pageSize=100", PLATFORM);
        assertTrue(page.getBooleanValue("success"), page.toJSONString());
        assertTrue(page.getJSONObject("data").getJSONArray("records").stream()
                .anyMatch(r -> detail.getLong("id").equals(((JSONObject) r).getLong("id"))), page.toJSONString());
        // another tenant's user naming the platform's tenant and user in the condition still gets only its own
        HttpHeaders other = new HttpHeaders();
        other.set("authority", OTHER_TENANT);
        // The condition goes in as a URI variable, so RestTemplate encodes its braces and quotes.
        JSONObject named = JSONObject.parseObject(new RestTemplate().exchange("http://127.0.0.1:" + PORT + SMART
                + "/refSmartReceiveData?pageNumber=1&pageSize=100&condition={c}", HttpMethod.GET, new HttpEntity<>(other),
                String.class, "{\"tenantId\":999999,\"createUserCode\":\"zhangsan\"}").getBody());
        assertTrue(named.getJSONObject("data").getJSONArray("records").stream()
                .noneMatch(r -> detail.getLong("id").equals(((JSONObject) r).getLong("id"))), named.toJSONString());
        // nor can it mark the platform's receipt as stored
        post("/ejc-ai-web/smartOpenApi/updInStoreState", Map.of("usedIds", List.of(detail.getLong("id"))), OTHER_TENANT);
        post(SMART + "/updInStoreState", Map.of("usedIds", List.of(detail.getLong("id"))), OTHER_TENANT);
        assertEquals(0, get(SMART + "/queryDetail?id=" + detail.getLong("id"), PLATFORM).getJSONObject("data").getIntValue("instoreState"));

        String run = Long.toString(System.nanoTime(), 36);
        // Saved directly under PLATFORM and reset afterwards, as in the matching test.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        MaterialVO material = new MaterialVO();
        material.setCode("OM" + run);
        material.setName("镀锌钢管" + run);
        material.setSpec("DN50");
        material.setUnitName("米");
        materialService.save(material);
        InvocationInfoProxy.reset();
        // Matches on the run suffix in the name and the DN prefix of the spec; the suffix makes
        // the name unique, so exactly one result is expected.
        JSONObject match = new JSONObject().fluentPut("name", run).fluentPut("spec", "DN");
        JSONArray materials = post("/ejc-ai-web/smartOpenApi/queryMaterialMatchPage", match, PLATFORM).getJSONObject("data").getJSONArray("records");
        assertEquals(List.of("镀锌钢管" + run), materials.stream().map(m -> ((JSONObject) m).getString("name")).collect(Collectors.toList()));

        // a file's time reads through the open API as the upload wrote it, in the zone of the settings
        long sourceId = IdWorker.getId();
        String written = upload(FILE + "/attachment/upload", "billType=SMART&sourceId=" + sourceId, Map.of("a.png", png(8, false)))
                .getJSONArray("data").getJSONObject(0).getString("createTime");
        assertEquals(written, get("/ejc-ai-web/smartOpenApi/queryFileList?sourceId=" + sourceId, PLATFORM)
                .getJSONArray("data").getJSONObject(0).getString("createTime"));

        // A wrong secret is refused, while the right one, through the bill path, returns an access
        // token.
        assertFalse(get("/ejc-ai-web/smartOpenApi/getAccessToken?appId=ejc-smart-receive&secret=wrong", PLATFORM).getBooleanValue("success"));
        assertNotNull(get("/ejc-ai-web/smartBill/getAccessToken?appId=ejc-smart-receive&secret=ejc-stub-secret", PLATFORM)
                .getJSONObject("data").getString("accessToken"));
    }
}
