/*
 * Covers an attachment's full life on one bill through ejc-file-web's HTTP paths, then checks the
 * upload refusals. Files go in under a fresh bill id, are listed, downloaded singly and as a zip,
 * copied to a second bill, and deleted from the first. The copies must outlive that delete, which
 * shows a row delete leaves in place the stored object the copy shares.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

/**
 * Attachments of ejc-file-web: uploaded to S3 storage with a row each, listed by bill, downloaded
 * alone or zipped, copied to another bill (new rows, same stored object) and deleted.
 */
class FileAttachmentTest extends FileTestSupport {

    @Test
    void billAttachmentsFromUploadToDelete() throws IOException {
        // IdWorker gives new ids, so the two bills start with no attachments from earlier runs.
        long bill = IdWorker.getId();
        long other = IdWorker.getId();
        byte[] pdf = pdf(3);
        byte[] png = png(40, false);
        // Insertion order is kept, so the first saved row is the PDF and the second is the PNG.
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("合同.pdf", pdf);
        files.put("现场.png", png);
        JSONArray saved = uploadToBill(bill, files);
        JSONObject pdfRow = saved.getJSONObject(0);
        assertEquals("3", pdfRow.getString("mark"));
        assertEquals("张三", pdfRow.getString("uploadUserName"));
        // The preview address ends with the new row's own id.
        assertTrue(pdfRow.getString("truePath").endsWith("ejc-file-web/attachment/filePreview?fileId=" + pdfRow.getLong("id")));
        // The comma-joined ids are reused for the batch download and for the delete.
        String ids = pdfRow.getLong("id") + "," + saved.getJSONObject(1).getLong("id");

        // The list reply nests the rows one level deeper, under data.data.
        JSONArray listed = get(FILE + "/attachment/queryListBySourceId?sourceId=" + bill, PLATFORM).getJSONObject("data").getJSONArray("data");
        assertEquals(2, listed.size());

        ResponseEntity<byte[]> download = download(FILE + "/attachment/download?fileId=" + pdfRow.getLong("id"));
        assertArrayEquals(pdf, download.getBody());
        // A single download must return exactly the uploaded bytes and name the file in
        // Content-Disposition.
        assertTrue(download.getHeaders().getFirst("Content-Disposition").contains("filename="));

        // Zip entries are keyed by the original upload names, which lets each entry be compared
        // with its source bytes.
        Map<String, byte[]> zipped = unzip(download(FILE + "/attachment/batch-download?zipName=x&fileIds=" + ids).getBody());
        assertEquals(2, zipped.size());
        assertArrayEquals(pdf, zipped.get("合同.pdf"));
        assertArrayEquals(png, zipped.get("现场.png"));

        // With clearTargetFile=false both rows are copied onto the other bill. The PDF copy must
        // keep the original filePath.
        JSONArray copies = get(FILE + "/api/attachref/copyFiles?clearTargetFile=false&sourceBillId=" + bill + "&targetBillId=" + other, PLATFORM).getJSONArray("data");
        assertEquals(2, copies.size());
        assertEquals(2, list(other).size());
        assertEquals(pdfRow.getString("filePath"), list(other).stream().map(o -> (JSONObject) o)
                .filter(o -> o.getString("fileName").endsWith(".pdf")).findFirst().get().getString("filePath"));

        assertEquals("删除成功", get(FILE + "/attachment/delete?ids=" + ids, PLATFORM).getString("msg"));
        // The delete empties the first bill but not the other one, and the copied PDF is still
        // downloadable afterwards.
        assertEquals(0, list(bill).size());
        assertEquals(2, list(other).size());
        Long copiedPdf = list(other).stream().map(o -> (JSONObject) o).filter(o -> o.getString("fileName").endsWith(".pdf"))
                .findFirst().get().getLong("id");
        assertArrayEquals(pdf, download(FILE + "/attachment/download?fileId=" + copiedPdf).getBody());
    }

    @Test
    void uploadsThatAreRefused() {
        // The upper-case EXE is refused as well, and an empty byte array counts as an empty file.
        assertEquals("不允许上传exe格式文件", upload(FILE + "/attachment/upload", "billType=SUPPLIER&sourceId=1",
                Map.of("setup.EXE", new byte[]{1, 2})).getString("msg"));
        assertEquals("上传了空文件", upload(FILE + "/attachment/upload", "billType=SUPPLIER&sourceId=1",
                Map.of("empty.txt", new byte[0])).getString("msg"));
        // Leaving out billType on the normal upload, or using the no_auth upload with only
        // billType, each gives its own message.
        assertEquals("业务类型不能为空，可以传单据类型编号！", upload(FILE + "/attachment/upload", "sourceId=1",
                Map.of("a.txt", new byte[]{1})).getString("msg"));
        assertEquals("业务类型(图片类型)不能为空！", upload(FILE + "/attachment/no_auth/upload", "billType=SUPPLIER",
                Map.of("a.txt", new byte[]{1})).getString("msg"));
    }

    /**
     * Reads each entry to its end into a map keyed by the entry name. A repeated name keeps the
     * last entry, and the map does not keep the archive's order.
     */
    static Map<String, byte[]> unzip(byte[] zip) throws IOException {
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                files.put(entry.getName(), in.readAllBytes());
            }
        }
        return files;
    }
}
