/*
 * Exercises ejc-file-web's paths that copy, move, rename, archive, insert and delete attachment
 * rows. Each test uploads a PDF and a PNG to its own bill, then checks the effect of each call by
 * listing the rows of the bills involved. Names are compared as a sorted joined string, so the
 * order rows are listed in does not matter.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Copying ejc-file-web's attachments to other bills (new rows on the same stored files), moving and
 * renaming them, their archive status, and deleting them by bill and name.
 */
class FileCopyTest extends FileTestSupport {

    /**
     * JUnit makes a new instance for each test by default, so each test gets its own fresh bill
     * id.
     */
    private final long bill = IdWorker.getId();

    /**
     * The first row returned is the PDF and the second is the PNG, following the map's insertion
     * order.
     */
    private JSONArray uploadTwo() {
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("a.pdf", pdf(1));
        files.put("b.png", png(10, false));
        return uploadToBill(bill, files);
    }

    private static String names(JSONArray files) {
        // Sorting before joining gives, for example, "a.pdf,b.png" whatever order the rows arrive
        // in.
        return files.stream().map(o -> ((JSONObject) o).getString("fileName")).sorted().collect(Collectors.joining(","));
    }

    @Test
    void copiesToOtherBills() {
        JSONArray saved = uploadTwo();
        long pdfId = saved.getJSONObject(0).getLong("id");
        long target = IdWorker.getId();
        // The target bill's id, type and source type, shared by the copy calls that follow.
        String toTarget = "&targetBillId=" + target + "&targetBillType=CONTRACT&targetBillSourceType=main";

        // A single-file copy gets a new id but keeps the original filePath.
        JSONObject one = get(FILE + "/api/attachref/copyFile?clearTargetFile=false&sourceFileId=" + pdfId + toTarget, PLATFORM).getJSONObject("data");
        assertNotEquals(pdfId, one.getLong("id"));
        assertEquals(saved.getJSONObject(0).getString("filePath"), one.getString("filePath"));
        JSONObject copied = get(FILE + "/api/attachref/copyFromSourceBillToTargetBill?sourceBillId=" + bill + "&sourceBillType=SUPPLIER" + toTarget, PLATFORM);
        assertEquals("文件复制成功！", copied.getString("msg"));
        // The reply lists only b.png, because a.pdf is already on the target. The target still
        // ends up holding both files.
        assertEquals("b.png", names(copied.getJSONArray("data")));
        assertEquals("a.pdf,b.png", names(list(target)));
        assertEquals("文件复制成功！", get(FILE + "/api/attachref/copyFilesFromSourceBillToTargetBill?sourceBillId=" + bill + "&sourceBillType=SUPPLIER" + toTarget, PLATFORM).getString("msg"));
        // Neither the second bill-to-bill copy nor the copy with clearTargetFile=true leaves more
        // than two rows on the target.
        assertEquals(2, list(target).size());
        get(FILE + "/api/attachref/copyFiles?clearTargetFile=true&sourceBillId=" + bill + toTarget, PLATFORM);
        assertEquals(2, list(target).size());

        long third = IdWorker.getId();
        // The batch copy takes its ids as a list of strings.
        assertEquals(1, post(FILE + "/api/attachref/copyFileBeach?targetBillId=" + third + "&targetBillType=X&targetBillSourceType=y", List.of(String.valueOf(pdfId)), PLATFORM).getJSONArray("data").size());
        // copyFileInfo copies the posted row and takes the new sourceId from the query.
        assertEquals(third, post(FILE + "/api/attachref/copyFileInfo?sourceId=" + third + "&source=X&targetBillSourceType=y", saved.getJSONObject(1), PLATFORM).getJSONObject("data").getLongValue("sourceId"));
        assertEquals(2, post(FILE + "/api/attachref/copyFileInfoBatch?sourceId=" + third, saved.toJavaList(JSONObject.class), PLATFORM).getJSONArray("data").size());
        JSONObject business = JSONObject.parseObject("{\"billType\":\"X\",\"sourceType\":\"z\"}");
        business.put("attachIds", String.valueOf(pdfId));
        business.put("sourceId", String.valueOf(third));
        assertEquals(1, post(FILE + "/attachment/copyFileToBusiness", business, PLATFORM).getJSONArray("data").size());
        // The third bill collects 1 row from copyFileBeach, 1 from copyFileInfo, 2 from
        // copyFileInfoBatch and 1 from copyFileToBusiness: 5 in all.
        assertEquals(5, list(third).size());
        // Without attachIds the business copy is refused.
        assertEquals("原文件ID不能为空！", post(FILE + "/attachment/copyFileToBusiness", Map.of("billType", "X"), PLATFORM).getString("msg"));
    }

    @Test
    void severalFilesAreCopiedToABusinessAtOnce() {
        JSONArray saved = uploadTwo();
        long target = IdWorker.getId();
        JSONObject business = JSONObject.parseObject("{\"billType\":\"X\",\"sourceType\":\"z\"}");
        // attachIds may hold several comma-separated ids, and each one is copied.
        business.put("attachIds", saved.getJSONObject(0).getLong("id") + "," + saved.getJSONObject(1).getLong("id"));
        business.put("sourceId", String.valueOf(target));
        assertEquals(2, post(FILE + "/attachment/copyFileToBusiness", business, PLATFORM).getJSONArray("data").size());
        assertEquals("a.pdf,b.png", names(list(target)));
    }

    @Test
    void moveRenameArchiveAndDelete() {
        JSONArray saved = uploadTwo();
        long pdfId = saved.getJSONObject(0).getLong("id");
        long pngId = saved.getJSONObject(1).getLong("id");
        long other = IdWorker.getId();
        // Code 0 marks success. The PDF row moves to the other bill, which leaves only the PNG on
        // the original bill.
        assertEquals(0, get(FILE + "/api/attachref/update?sourceId=" + other + "&attachIds=" + pdfId, PLATFORM).getIntValue("code"));
        assertEquals("a.pdf", names(list(other)));
        assertEquals("修改成功！", get(FILE + "/attachment/updateFileName?id=" + pdfId + "&name=c.pdf", PLATFORM).getString("msg"));
        // Id 1 is expected to have no row, so the rename reports a missing file.
        assertEquals("文件不存在", get(FILE + "/attachment/updateFileName?id=1&name=c.pdf", PLATFORM).getString("msg"));
        // updateFileInfo takes the whole row back with the edited name.
        JSONObject info = list(other).getJSONObject(0);
        info.put("fileName", "d.pdf");
        assertEquals("修改成功！", post(FILE + "/api/attachref/updateFileInfo", info, PLATFORM).getString("msg"));
        assertEquals("d.pdf", names(list(other)));
        assertEquals("指定文件不存在！", post(FILE + "/api/attachref/updateFileInfo", Map.of("id", 1), PLATFORM).getString("msg"));
        // The body is raw JSON in which attachIds is a string that holds a JSON array of ids.
        assertEquals("操作成功！", post(FILE + "/api/attachref/updateAttachArchiveStatus", "{\"status\":\"1\",\"attachIds\":\"[" + pdfId + "]\"}", PLATFORM).getString("msg"));
        assertEquals("1", get(FILE + "/attachment/no_auth/getattachById?attachid=" + pdfId, PLATFORM).getJSONObject("data").getString("archiveStatus"));

        // insertBatch stores a row with the given path directly, without any upload.
        JSONObject row = JSONObject.parseObject("{\"fileName\":\"e.txt\",\"filePath\":\"999999/e.txt\",\"billType\":\"SUPPLIER\",\"sourceType\":\"lic\"}");
        row.put("sourceId", bill);
        assertEquals("新增成功", post(FILE + "/api/attachref/insertBatch", List.of(row), PLATFORM).getString("msg"));
        assertEquals("缺少附件信息", post(FILE + "/api/attachref/insertBatch", List.of(), PLATFORM).getString("msg"));
        assertEquals("b.png,e.txt", names(list(bill)));
        get(FILE + "/api/attachref/deleteFileByParams?billType=SUPPLIER&sourceType=lic&fileNames=e.txt&sourceId=" + bill, PLATFORM);
        assertEquals("b.png", names(list(bill)));
        get(FILE + "/api/attachref/deleteFileByParam?billType=SUPPLIER&sourceType=lic&sourceId=" + bill, PLATFORM);
        assertEquals(0, list(bill).size());
        // Deleting by id empties the other bill, which had received the moved PDF.
        assertEquals("删除成功", get(FILE + "/api/attachref/delete?ids=" + pdfId + "," + pngId, PLATFORM).getString("msg"));
        assertEquals(0, list(other).size());
    }
}
