/*
 * Base for the file-service tests. It builds sample content in memory, blank-page PDFs with PDFBox
 * and PNGs with ImageIO, and sends it to the running server on its local port with a plain
 * RestTemplate. upload builds a multipart form and returns the parsed JSON reply. uploadToBill
 * wraps upload for the attachment route and fails at once when the saved count differs, while
 * download and list read back bytes and a bill's rows. Each request this class sends itself
 * carries the authority header PLATFORM.
 */
package com.lorlalio.platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * What the file service's tests share: files to upload (a PDF of some pages, a PNG), multipart
 * uploads and byte downloads under /ejc-file-web, with the platform operator's authority.
 */
abstract class FileTestSupport extends ProgramTest {

    /**
     * Path prefix of the file service, put in front of the routes the tests call.
     */
    protected static final String FILE = "/ejc-file-web";

    /**
     * Random port of the embedded server, injected by Spring; url() builds absolute addresses from
     * it.
     */
    @LocalServerPort
    private int port;

    private final RestTemplate rest = new RestTemplate();

    /**
     * Builds a PDF with the given number of default blank pages in memory; an IOException is
     * rethrown unchecked so callers need no throws clause.
     */
    static byte[] pdf(int pages) {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < pages; i++) {
                doc.addPage(new PDPage());
            }
            doc.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A PNG of the given side; a noisy one is large (a 600 px side gives over 1 MB). */
    static byte[] png(int side, boolean noise) {
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // Seeding the Random with the side makes the noise identical on every run for a given
        // size, so a size check such as the 500 KB bound is repeatable.
        Random random = new Random(side);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                // Random pixels defeat PNG compression, which is what makes a noisy image large;
                // the plain variant is a single colour and compresses small.
                image.setRGB(x, y, noise ? random.nextInt(0xFFFFFF) : Color.ORANGE.getRGB());
            }
        }
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Posts the files (name to content) as a multipart form to a route, with the query given. */
    protected JSONObject upload(String route, String query, Map<String, byte[]> files) {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // Parts are named file0, file1 and so on, in the map's iteration order; the map key
        // travels only as the part's filename.
        int part = 0;
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            // A ByteArrayResource has no filename of its own, so this anonymous subclass supplies
            // the map key, and the server receives it as the uploaded file's name.
            form.add("file" + part++, new ByteArrayResource(file.getValue()) {
                @Override
                public String getFilename() {
                    return file.getKey();
                }
            });
        }
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        headers.set("authority", PLATFORM);
        // The reply is read as a String and parsed with fastjson, so callers get the whole
        // envelope (code, msg, data) to assert on.
        return JSON.parseObject(rest.postForObject(url(route + "?" + query), new HttpEntity<>(form, headers), String.class));
    }

    /** Uploads the files to a bill through /attachment/upload and returns the attachments saved. */
    protected JSONArray uploadToBill(long billId, Map<String, byte[]> files) {
        // billType SUPPLIER and sourceType lic are fixed here; tests that need other values call
        // upload directly.
        JSONObject answer = upload(FILE + "/attachment/upload", "billType=SUPPLIER&sourceType=lic&sourceId=" + billId, files);
        JSONArray saved = answer.getJSONArray("data");
        // Compares the saved rows with the files sent and fails with the whole reply, so a partial
        // save shows its message instead of failing later on a missing row.
        if (saved == null || saved.size() != files.size()) {
            throw new AssertionError(answer.toJSONString());
        }
        return saved;
    }

    protected ResponseEntity<byte[]> download(String path) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", PLATFORM);
        // Returns the whole ResponseEntity so callers can read the body bytes; by RestTemplate's
        // default, error statuses are thrown as exceptions.
        return rest.exchange(url(path), HttpMethod.GET, new HttpEntity<>(headers), byte[].class);
    }

    protected JSONArray list(long billId) {
        // Lists a bill's attachments through the attachref query, filtered by source id alone.
        return get(FILE + "/api/attachref/queryListBySourceId?sourceId=" + billId, PLATFORM).getJSONArray("data");
    }

    private String url(String path) {
        return "http://127.0.0.1:" + port + path;
    }
}
