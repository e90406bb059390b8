/*
 * Checks ejc-file-web's read paths against one PDF and one PNG uploaded to a fresh bill. It covers
 * lookups by bill, by ids and by detail, the print-image and count queries, several download
 * routes that must return the exact uploaded bytes, and storing and reading a file's style text.
 * Each test calls uploadBoth first, which fills the two row fields used by the assertions.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Lookups of ejc-file-web's attachments (by bill, by ids, counts, pages, print images), the other
 * download forms, and the style text kept with a file.
 */
class FileQueryTest extends FileTestSupport {

    /**
     * These fields are built again for each test instance. pdfRow and pngRow stay null until
     * uploadBoth runs.
     */
    private final long bill = IdWorker.getId();
    private final byte[] pdf = pdf(2);
    private final byte[] png = png(20, false);
    private JSONObject pdfRow;
    private JSONObject pngRow;

    private void uploadBoth() {
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("a.pdf", pdf);
        files.put("b.png", png);
        JSONArray saved = uploadToBill(bill, files);
        pdfRow = saved.getJSONObject(0);
        pngRow = saved.getJSONObject(1);
    }

    @Test
    void attachmentsAreFoundByBillAndById() {
        uploadBoth();
        String ids = pdfRow.getLong("id") + "," + pngRow.getLong("id");
        // This list reply nests rows under data.data. Leaving out ids makes the query fail.
        assertEquals(2, get(FILE + "/attachment/getFileListByFileIds?ids=" + ids, PLATFORM).getJSONObject("data").getJSONArray("data").size());
        assertEquals("查询失败", get(FILE + "/attachment/getFileListByFileIds", PLATFORM).getString("msg"));
        assertEquals(2, post(FILE + "/api/attachref/queryListBySourceIds", Map.of("sourceIds", List.of(bill)), PLATFORM).getJSONArray("data").size());
        assertEquals(2, get(FILE + "/no_auth/api/attachref/queryListBySourceId?sourceId=" + bill, PLATFORM).getJSONArray("data").size());
        // Leaving out sourceId makes the query return an error message instead of rows.
        assertEquals("sourceId为空，查询不到匹配的文件信息！", get(FILE + "/api/attachref/queryListBySourceId", PLATFORM).getString("msg"));
        assertEquals(2, post(FILE + "/api/attachref/queryAllByIds", List.of(pdfRow.getLong("id"), pngRow.getLong("id")), PLATFORM).getJSONArray("data").size());

        assertEquals("a.pdf", get(FILE + "/api/attachref/detailById?fileId=" + pdfRow.getLong("id"), PLATFORM).getJSONObject("data").getString("fileName"));
        JSONObject detail = get(FILE + "/api/attachref/queryDetail?id=" + pngRow.getLong("id"), PLATFORM).getJSONObject("data");
        // truePath is imgServerPath with the row's filePath appended.
        assertEquals(detail.getString("imgServerPath") + pngRow.getString("filePath"), detail.getString("truePath"));

        JSONObject printImages = post(FILE + "/attachment/queryBatchPrintImgFiles", Map.of("sourceIds", List.of(bill)), PLATFORM).getJSONObject("data");
        // The print-image map is keyed by the bill id as a string. It is expected to list only the
        // PNG's path, not the PDF's.
        assertEquals(List.of(detail.getString("truePath")), printImages.getJSONArray(String.valueOf(bill)).toJavaList(String.class));
        assertEquals("sourceIds、sourceTypes、ids不能同时为空！", post(FILE + "/attachment/queryBatchPrintImgFiles", Map.of(), PLATFORM).getString("msg"));

        // Counts are keyed by each requested id. Id 1 has no rows, so it reads 0.
        JSONObject counts = get(FILE + "/api/attachref/queryNumberBySourceId?sourceIds=" + bill + ",1", PLATFORM).getJSONObject("data");
        assertEquals(2, counts.getIntValue(String.valueOf(bill)));
        assertEquals(0, counts.getIntValue("1"));
        // The PDF reports its two pages, and the image counts as one page.
        assertEquals(2, get(FILE + "/api/attachref/queryPageNumber?fileId=" + pdfRow.getLong("id"), PLATFORM).getIntValue("data"));
        assertEquals(1, get(FILE + "/api/attachref/queryPageNumber?fileId=" + pngRow.getLong("id"), PLATFORM).getIntValue("data"));
    }

    @Test
    void downloadFormsGiveTheStoredBytes() {
        uploadBoth();
        assertArrayEquals(pdf, download(FILE + "/attachment/filePreview?fileId=" + pdfRow.getLong("id")).getBody());
        assertArrayEquals(pdf, download(FILE + "/attachment/no_auth/download?fileId=" + pdfRow.getLong("id")).getBody());
        assertArrayEquals(png, download(FILE + "/api/attachref/downloadFileById?fileId=" + pngRow.getLong("id")).getBody());
        // batchdownflow returns JSON keyed by file name. getBytes turns each value back into bytes
        // for comparison.
        JSONObject flow = get(FILE + "/attachment/batchdownflow?fileIds=" + pdfRow.getLong("id") + "," + pngRow.getLong("id"), PLATFORM).getJSONObject("data");
        assertArrayEquals(png, flow.getBytes("b.png"));
        assertArrayEquals(pdf, flow.getBytes("a.pdf"));
        // An id with no row gives a message instead of a file.
        assertTrue(get(FILE + "/attachment/download?fileId=1", PLATFORM).getString("msg").contains("未查询到对应的附件信息"));
    }

    @Test
    void fileCssIsKeptWithTheFile() {
        uploadBoth();
        String id = pdfRow.getString("id");
        // Style text stored with no_auth updateFileCss must come back unchanged from queryFileCss.
        assertEquals(0, get(FILE + "/attachment/no_auth/updateFileCss?fileId=" + id + "&extcss=font-size:12px", PLATFORM).getIntValue("code"));
        assertEquals("font-size:12px", get(FILE + "/attachment/no_auth/queryFileCss?fileId=" + id, PLATFORM).getString("data"));
    }
}
