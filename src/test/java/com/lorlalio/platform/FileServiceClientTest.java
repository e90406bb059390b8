/*
 * Exercises the attachment service through the injected IAttachmentApi client instead of raw HTTP.
 * One test uploads a small PNG as a base64 data URL to a fresh bill id. It then reads the file
 * back by listing, by counting and by downloading its bytes, copies it to a second bill and
 * deletes it. signIn sets the invocation context from PLATFORM before each test, and the upload
 * assertion checks the uploader's name, so that context must be in place first.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentRequestVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.support.idworker.util.IdWorker;

import feign.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Other parts reach ejc-file-web through its service client IAttachmentApi, as code on behalf of
 * the signed-in caller.
 */
class FileServiceClientTest extends ProgramTest {

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Runs before every test so that the client calls are made under the PLATFORM authority that
     * the uploader-name assertion depends on.
     */
    @BeforeEach
    void signIn() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    @Test
    void partsUploadCopyAndDeleteThroughTheClient() throws IOException {
        // A fresh id per run means the bill holds only this test's upload, so get(0) and the count
        // of 1 refer to that file.
        long bill = IdWorker.getId();
        byte[] png = FileTestSupport.png(16, false);
        AttachmentRequestVO request = new AttachmentRequestVO();
        request.setBillType("CONTRACT");
        request.setSourceType("scan");
        request.setSourceId(String.valueOf(bill));
        request.setFileList(List.of("data:image/png;base64," + Base64.getEncoder().encodeToString(png)));
        CommonResponse<List<AttachmentVO>> saved = attachmentApi.uploadForBase64(request);
        assertTrue(saved.isSuccess(), saved.getMsg());
        AttachmentVO file = saved.getData().get(0);
        assertEquals("张三", file.getUploadUserName());
        assertTrue(file.getFileName().endsWith(".png"));

        // Passing null for the three filters lists by source id alone; the count map is keyed by
        // the bill id and holds 1 for the single file.
        assertEquals(file.getId(), attachmentApi.queryListBySourceId(bill, null, null, null).getData().get(0).getId());
        assertEquals(Map.of(bill, 1), attachmentApi.queryNumberBySourceId(List.of(bill), null, null).getData());
        // Try-with-resources closes both the Feign response and its body stream, and the
        // downloaded bytes must equal the PNG exactly.
        try (Response response = attachmentApi.downloadFileById(file.getId()); InputStream body = response.body().asInputStream()) {
            assertArrayEquals(png, body.readAllBytes());
        }

        long other = IdWorker.getId();
        // The copy is checked by comparing filePath, so the second bill must point at the same
        // stored file rather than a new upload.
        assertTrue(attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(bill), "CONTRACT", null, String.valueOf(other), "CONTRACT", null).isSuccess());
        assertEquals(file.getFilePath(), attachmentApi.queryListBySourceId(other, "CONTRACT", null, null).getData().get(0).getFilePath());
        assertEquals("删除成功", attachmentApi.delete(String.valueOf(file.getId())).getMsg());
        // After deletion the original bill lists nothing; the copy made above is not checked here.
        assertEquals(0, attachmentApi.queryListBySourceId(bill, null, null, null).getData().size());
    }
}
