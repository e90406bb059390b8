/*
 * Drives the file service's less common upload paths end to end over HTTP, using the helpers of
 * FileTestSupport and, in one test, the RabbitMQ queue fileToImg_dev. Most tests take a fresh bill
 * id from IdWorker so that their listings contain only their own files. Each test sends content in
 * and then compares the stored bytes, rows or queued message with what was sent. The queue test
 * purges the queue before uploading and then waits for a single message, so it relies on nothing
 * else consuming that queue in the meantime.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.support.idworker.util.IdWorker;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

/**
 * The other ways into ejc-file-web's storage: thumbnails of large images and the image-conversion
 * message, uploads without a caller, without a row, as base64, rotated signatures, from WeChat Work,
 * by URL, by content and from the net.
 */
class FileUploadTest extends FileTestSupport {

    /**
     * The queue read by the conversion test; an upload that carries imgFileType is expected to
     * publish one message here.
     */
    private static final String QUEUE = "fileToImg_dev";

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Autowired
    private AmqpAdmin amqpAdmin;

    /**
     * Builds a data URL of the form data:<type>;base64, followed by the encoded bytes, the form
     * the base64 routes take in fileList.
     */
    private static String dataUrl(String type, byte[] content) {
        return "data:" + type + ";base64," + Base64.getEncoder().encodeToString(content);
    }

    /**
     * Decodes downloaded bytes back into an image so tests can check its size; ImageIO returns
     * null when it cannot read the bytes as an image.
     */
    private static BufferedImage image(byte[] content) throws IOException {
        return ImageIO.read(new ByteArrayInputStream(content));
    }

    @Test
    void largeImagesGetAThumbnailAndConversionIsQueued() throws IOException {
        // Purging first removes messages left by earlier runs, so the message received below
        // belongs to this upload.
        amqpAdmin.purgeQueue(QUEUE, true);
        byte[] photo = png(600, true);
        // Guards the premise that the upload is large, over 500 KB, before the thumbnail is
        // checked.
        assertTrue(photo.length > 500 * 1024);
        JSONObject saved = upload(FILE + "/attachment/upload", "billType=SUPPLIER&sourceId=" + IdWorker.getId() + "&imgFileType=PNG",
                Map.of("photo.png", photo)).getJSONArray("data").getJSONObject(0);

        // With thumbnail=1 the preview comes back 250 px wide from the 600 px original; without
        // the flag the next line gets the original bytes unchanged.
        BufferedImage thumbnail = image(download(FILE + "/attachment/filePreview?thumbnail=1&fileId=" + saved.getLong("id")).getBody());
        assertEquals(250, thumbnail.getWidth());
        assertArrayEquals(photo, download(FILE + "/attachment/filePreview?fileId=" + saved.getLong("id")).getBody());

        // Waits up to 10 seconds; receive returns null on timeout, and the next line would then
        // throw.
        Message message = rabbitTemplate.receive(QUEUE, 10000);
        JSONObject sent = JSON.parseObject(new String(message.getBody(), StandardCharsets.UTF_8));
        assertEquals("PNG", sent.getString("imgFileType"));
        // The message's attaches field is itself a JSON string, hence the second parse; its first
        // entry must be the row just saved.
        assertEquals(saved.getLong("id"), JSON.parseArray(sent.getString("attaches")).getJSONObject(0).getLong("id"));
    }

    @Test
    void uploadsWithoutCallerOrRow() {
        // The no_auth route records the userCode parameter (wx01) as createUserCode, as the row
        // read back below shows.
        JSONObject noAuth = upload(FILE + "/attachment/no_auth/upload", "billType=SUPPLIER&sourceType=lic&userCode=wx01&sourceId=" + IdWorker.getId(),
                Map.of("a.pdf", pdf(2))).getJSONArray("data").getJSONObject(0);
        JSONObject row = get(FILE + "/attachment/no_auth/getattachById?attachid=" + noAuth.getLong("id"), PLATFORM).getJSONObject("data");
        // The row is stored under tenant 999999 with mark 2, while the row-less upload below gives
        // mark 1; the test pins both values.
        assertEquals(999999L, row.getLong("tenantId"));
        assertEquals("wx01", row.getString("createUserCode"));
        assertEquals("2", row.getString("mark"));

        byte[] pdf = pdf(1);
        // upload2 stores the file without saving a row: the reply has no id, so the file can be
        // reached only through its filePath.
        JSONObject stored = upload(FILE + "/attachment/upload2", "", Map.of("b.pdf", pdf)).getJSONArray("data").getJSONObject(0);
        assertNull(stored.getLong("id"));
        assertEquals("1", stored.getString("mark"));
        // The filePath is URL-encoded so that its characters cannot break the query string.
        assertArrayEquals(pdf, download(FILE + "/attachment/filePreview?filePath="
                + URLEncoder.encode(stored.getString("filePath"), StandardCharsets.UTF_8)).getBody());
        // Read with OTHER_TENANT's authority instead, the same path yields null from call.
        assertNull(call(HttpMethod.GET, FILE + "/attachment/filePreview?filePath="
                + URLEncoder.encode(stored.getString("filePath"), StandardCharsets.UTF_8), null, OTHER_TENANT));
    }

    @Test
    void base64UploadsAndRotatedSignatures() throws IOException {
        long bill = IdWorker.getId();
        JSONObject request = new JSONObject();
        request.put("billType", "SUPPLIER");
        request.put("sourceType", "sign");
        request.put("sourceId", String.valueOf(bill));
        request.put("fileList", List.of(dataUrl("image/png", png(30, false))));
        // The stored file name for a PNG data URL must end with .png.
        assertTrue(post(FILE + "/attachment/uploadForBase64", request, PLATFORM).getJSONArray("data")
                .getJSONObject(0).getString("fileName").endsWith(".png"));
        // With clearBeforeSave set, the second upload replaces the bill's earlier file, so the
        // bill lists 1 file, not 2.
        request.put("clearBeforeSave", true);
        post(FILE + "/attachment/uploadForBase64", request, PLATFORM);
        assertEquals(1, list(bill).size());
        // A body without billType is refused with its validation message instead of being saved.
        assertEquals("单据类型编号不能为空！", post(FILE + "/attachment/uploadForBase64", Map.of("sourceType", "x"), PLATFORM).getString("msg"));

        // A 40 by 20 image: a 90 degree turn swaps width and height, so a result 20 wide and 40
        // high proves that the rotation was applied.
        BufferedImage wide = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(wide, "png", out);
        // request still holds billType, sourceType, sourceId and clearBeforeSave from above; only
        // fileList and rotate change.
        request.put("fileList", List.of(dataUrl("image/png", out.toByteArray())));
        request.put("rotate", 90);
        JSONObject signature = post(FILE + "/api/attachref/uploadSignatureForBase64", request, PLATFORM).getJSONArray("data").getJSONObject(0);
        BufferedImage turned = image(download(FILE + "/api/attachref/downloadFileById?fileId=" + signature.getLong("id")).getBody());
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
    }

    @Test
    void weChatWorkMediaIsStoredWithTheSettingsOfItsThirdSystem() {
        long bill = IdWorker.getId();
        // The same request is sent with systemCode WXEE, which must succeed, and with NONE, which
        // must answer with the failure message.
        String upload = FILE + "/attachment/weixinee/upload?mediaId=m" + bill + "&billType=SUPPLIER&sourceId=" + bill + "&systemCode=";
        JSONObject saved = get(upload + "WXEE", PLATFORM);
        assertEquals(0, saved.getIntValue("code"), saved.toJSONString());
        // The media is fetched again from the stub route under /weixin-qyapi, so the stored file
        // can be compared byte for byte with what that route serves.
        byte[] media = download("/weixin-qyapi/cgi-bin/media/get?access_token=token-ww-ejc-stub&media_id=m" + bill).getBody();
        JSONArray files = list(bill);
        assertEquals(1, files.size());
        assertArrayEquals(media, download(FILE + "/attachment/download?fileId=" + files.getJSONObject(0).getLong("id")).getBody());

        assertEquals("上传失败", get(upload + "NONE", PLATFORM).getString("msg"));
    }

    @Test
    void uploadsByUrlByContentAndFromTheNet() {
        long bill = IdWorker.getId();
        byte[] pdf = pdf(2);
        uploadToBill(bill, Map.of("源.pdf", pdf));
        // The first upload's truePath serves as the source address for the by-URL and from-net
        // uploads.
        String url = list(bill).getJSONObject(0).getString("truePath");

        long target = IdWorker.getId();
        // uploadByUrl takes a name and a source address, and uploadByStream takes the content
        // inline as streamStr; both write to the target bill.
        JSONObject byUrl = new JSONObject();
        byUrl.put("fileName", "链接.pdf");
        byUrl.put("filePath", url);
        byUrl.put("billType", "SUPPLIER");
        byUrl.put("sourceId", target);
        JSONObject byContent = new JSONObject();
        byContent.put("fileName", "内容.txt");
        byContent.put("streamStr", "hello");
        byContent.put("billType", "SUPPLIER");
        byContent.put("sourceId", target);
        assertEquals("上传成功", post(FILE + "/api/attachref/uploadByUrl", List.of(byUrl), PLATFORM).getString("msg"));
        assertEquals("上传成功", post(FILE + "/api/attachref/uploadByStream", List.of(byContent), PLATFORM).getString("msg"));

        JSONObject fromNet = new JSONObject();
        fromNet.put("tenantId", 999999);
        fromNet.put("sourceId", target);
        fromNet.put("billType", "SUPPLIER");
        fromNet.put("filePathList", List.of(url));
        fromNet.put("newFileNames", List.of("网.pdf"));
        assertEquals("上传成功", post(FILE + "/no_auth/api/attachref/uploadFileFormNet", fromNet, PLATFORM).getString("msg"));
        // A filePreview address of the source file, used as a source from which the from-net
        // upload must report failure and the by-URL upload an error.
        String preview = "http://127.0.0.1:" + PORT + FILE + "/attachment/filePreview?fileId=" + list(bill).getJSONObject(0).getLong("id");
        fromNet.put("filePathList", List.of(preview));
        assertEquals("上传失败", post(FILE + "/no_auth/api/attachref/uploadFileFormNet", fromNet, PLATFORM).getString("msg"));
        byUrl.put("filePath", preview);
        // Only the prefix of the error message is compared.
        assertTrue(post(FILE + "/api/attachref/uploadByUrl", List.of(byUrl), PLATFORM).getString("msg").startsWith("获取/上传文件失败"));

        JSONArray files = list(target);
        // Three files arrive, one each by URL, by content and from the net; the two failed uploads
        // add nothing.
        assertEquals(3, files.size());
        for (Object o : files) {
            JSONObject file = (JSONObject) o;
            // The .txt file must hold the UTF-8 bytes of hello and each other file the source PDF;
            // the file name is the assertion message, so a failure shows which file differed.
            byte[] expected = file.getString("fileName").endsWith(".txt") ? "hello".getBytes(StandardCharsets.UTF_8) : pdf;
            assertArrayEquals(expected, download(FILE + "/attachment/download?fileId=" + file.getLong("id")).getBody(), file.getString("fileName"));
        }
    }
}
