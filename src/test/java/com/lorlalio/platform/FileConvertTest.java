/*
 * Checks three conversions done by ejc-file-web: merging uploaded parts into one PDF in a chosen
 * order, turning an uploaded Word file into a watermarked PDF, and storing a PDF's pages as
 * images. Word and Excel inputs are built in memory with POI. The resulting PDFs are read back
 * with PDFBox into page widths and text without whitespace, so the assertions compare plain
 * strings and count watermark copies. The merge goes through its own multipart request. The other
 * calls use the shared get, post, download and uploadToBill helpers.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * ejc-file-web's conversions: parts merged into one PDF (Word and Excel parts laid out as A4 pages), a Word
 * file watermarked into a PDF (one text or a tiled one), a PDF's pages stored as images.
 */
class FileConvertTest extends FileTestSupport {

    /**
     * Builds a one-paragraph Word document whose text can later be found in the converted PDF.
     */
    private static byte[] docx(String text) throws IOException {
        try (XWPFDocument doc = new XWPFDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            doc.createParagraph().createRun().setText(text);
            doc.write(out);
            return out.toByteArray();
        }
    }

    /**
     * Builds a workbook with the given text in the first cell of its first sheet.
     */
    private static byte[] xlsx(String text) throws IOException {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            book.createSheet().createRow(0).createCell(0).setCellValue(text);
            book.write(out);
            return out.toByteArray();
        }
    }

    /** The pages' widths in points and the text of the PDF, white space left out. */
    private static String[] pdf(byte[] content) throws IOException {
        // Each page width is rounded to whole points, so the two page sizes seen here read as 612
        // and 595. Removing every whitespace character turns a watermark such as "SGL 内部资料" into
        // "SGL内部资料", and count searches for that form.
        try (PDDocument doc = PDDocument.load(content)) {
            StringBuilder widths = new StringBuilder();
            doc.getPages().forEach(p -> widths.append(Math.round(p.getMediaBox().getWidth())).append(' '));
            return new String[]{widths.toString().trim(), new PDFTextStripper().getText(doc).replaceAll("\\s", "")};
        }
    }

    /** Posts the parts (file0, file1, … in order) to uploadAndMerge2Pdf with the query, already encoded. */
    private JSONObject merge(String query, Map<String, byte[]> parts) {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // The key is taken from the form's size at the moment of each add, so parts are named
        // file0, file1 and so on in map order. The override gives each part its file name, which a
        // plain ByteArrayResource does not provide.
        parts.forEach((name, content) -> form.add("file" + form.size(), new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return name;
            }
        }));
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        headers.set("authority", PLATFORM);
        // The query is appended unchanged, so the caller must already have encoded values such as
        // the JSON merge sequence.
        URI uri = URI.create("http://127.0.0.1:" + PORT + FILE + "/attachment/uploadAndMerge2Pdf?" + query);
        return JSON.parseObject(new RestTemplate().postForObject(uri, new HttpEntity<>(form, headers), String.class));
    }

    private static int count(String text, String part) {
        // The limit of -1 keeps trailing empty pieces, so the piece count minus one equals the
        // number of matches. For example, "abab" split on "ab" gives three empty pieces, so the
        // count is 2. The part is treated as a regex.
        return text.split(part, -1).length - 1;
    }

    @Test
    void partsAreMergedInTheGivenOrder() throws IOException {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        parts.put("合同正文.docx", docx("第一部分合同正文"));
        parts.put("图纸.pdf", pdf(2));
        parts.put("清单.xlsx", xlsx("钢筋单价"));
        // The sequence puts file1 (the PDF) first, then file0 (Word), then file2 (Excel).
        JSONObject answer = merge("billType=SUPPLIER&sourceId=" + IdWorker.getId()
                + "&mergeSequence=" + URLEncoder.encode("{\"file0\":2,\"file1\":1,\"file2\":3}", StandardCharsets.UTF_8), parts);
        assertEquals("文件合并成功！", answer.getString("msg"));
        JSONObject merged = answer.getJSONObject("data");
        // The merged row takes its name from the part placed first.
        assertEquals("图纸.pdf", merged.getString("fileName"));
        String[] pdf = pdf(download(FILE + "/attachment/download?fileId=" + merged.getLong("id")).getBody());
        // The PDF's two pages keep their width of 612. The Word and Excel parts each become one A4
        // page, 595 points wide.
        assertEquals("612 612 595 595", pdf[0]);
        // The PDF's own text comes first, so only the end of the text is compared, against the
        // Word text followed by the Excel text.
        assertTrue(pdf[1].endsWith("第一部分合同正文钢筋单价"), pdf[1]);

        // A text part cannot be merged, so the whole merge reports failure.
        assertEquals("文件合并失败！", merge("billType=SUPPLIER", Map.of("说明.txt", new byte[]{'a'})).getString("msg"));
    }

    @Test
    void wordFilesAreWatermarkedIntoPdf() throws IOException {
        long bill = IdWorker.getId();
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("制度.docx", docx("安全管理制度"));
        files.put("图纸.pdf", pdf(1));
        JSONArray saved = uploadToBill(bill, files);
        long word = saved.getJSONObject(0).getLong("id");

        // A single watermark gives a new PDF row named after the Word file, marked licPdf and kept
        // on the same bill.
        JSONObject single = post(FILE + "/api/attachref/addMakeWatermark",
                Map.of("sourceFileId", word, "textContent", "SGL 内部资料", "waterWay", "single"), PLATFORM).getJSONObject("data");
        assertEquals("制度.pdf", single.getString("fileName"));
        assertEquals("licPdf", single.getString("sourceType"));
        assertEquals(bill, single.getLongValue("sourceId"));
        String text = pdf(download(FILE + "/attachment/download?fileId=" + single.getLong("id")).getBody())[1];
        assertTrue(text.contains("安全管理制度"), text);
        // The single mode places the mark exactly once. The tiled call below places it twelve
        // times.
        assertEquals(1, count(text, "SGL内部资料"));

        String url = get(FILE + "/api/attachref/makeWatermarkToFile?waterWay=more&watermarkText=内部资料2026&fileId=" + word, PLATFORM).getString("msg");
        // The reply's msg holds a URL. The part after "ejc-file/" is the storage key, which is
        // then read back through filePreview.
        String key = url.substring(url.indexOf("ejc-file/") + "ejc-file/".length());
        text = pdf(download(FILE + "/attachment/filePreview?filePath=" + URLEncoder.encode(key, StandardCharsets.UTF_8)).getBody())[1];
        assertEquals(12, count(text, "内部资料2026"));
        // The tiled call also records that key as the Word row's onlinePath.
        assertEquals(key, get(FILE + "/api/attachref/detailById?fileId=" + word, PLATFORM).getJSONObject("data").getString("onlinePath"));

        long pdf = saved.getJSONObject(1).getLong("id");
        // Both watermark paths reject a PDF source with the same message.
        assertEquals("文件格式错误，必须是word", get(FILE + "/api/attachref/makeWatermarkToFile?waterWay=single&watermarkText=x&fileId=" + pdf,
                PLATFORM).getString("msg"));
        assertEquals("文件格式错误，必须是word", post(FILE + "/api/attachref/addMakeWatermark",
                Map.of("sourceFileId", pdf, "textContent", "x", "waterWay", "single"), PLATFORM).getString("msg"));
    }

    @Test
    void pdfPagesBecomeImagesOnce() throws IOException {
        long pdf = uploadToBill(IdWorker.getId(), Map.of("报告.pdf", pdf(2))).getJSONObject(0).getLong("id");
        JSONArray images = post(FILE + "/api/attachref/fileToImg", Map.of("fileIds", String.valueOf(pdf)), PLATFORM).getJSONArray("data");
        assertEquals(2, images.size());
        JSONObject first = images.getJSONObject(0);
        // Image names are the PDF's base name plus a zero-based page index in brackets, with a jpg
        // extension. Each image row points back at the PDF through sourceId.
        assertEquals("报告(0).jpg", first.getString("fileName"));
        assertEquals("printFormatImg", first.getString("mark"));
        assertEquals(pdf, first.getLongValue("sourceId"));
        // ImageIO returns null for bytes it cannot decode, so a non-null result means a readable
        // image was stored.
        assertNotNull(ImageIO.read(new ByteArrayInputStream(download(FILE + "/attachment/download?fileId=" + first.getLong("id")).getBody())));

        JSONArray again = post(FILE + "/api/attachref/fileToImg", Map.of("fileIds", String.valueOf(pdf)), PLATFORM).getJSONArray("data");
        assertEquals(2, again.size());
        // A second conversion returns the same two ids rather than new ones. The ids are sorted
        // because the order is not fixed.
        assertEquals(images.stream().map(o -> ((JSONObject) o).getLong("id")).sorted().toList(),
                again.stream().map(o -> ((JSONObject) o).getLong("id")).sorted().toList());
    }
}
