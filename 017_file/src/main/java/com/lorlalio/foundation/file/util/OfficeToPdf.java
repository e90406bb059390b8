package com.lorlalio.foundation.file.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Office文件格式转换，由本机的 LibreOffice（soffice --headless --convert-to）完成。
 */
@Component
public class OfficeToPdf {

    private static final Logger logger = LoggerFactory.getLogger(OfficeToPdf.class);

    /**
     * 把扩展名为 srcExt 的文件转成 targetExt 格式写到 out；转换失败（含本机没有 LibreOffice）时为 false。
     */
    public boolean converterFile(InputStream in, String srcExt, OutputStream out, String targetExt) {
        Path dir = null;
        try {
            dir = Files.createTempDirectory("office2pdf");
            Path src = dir.resolve("source." + srcExt);
            Files.copy(in, src, StandardCopyOption.REPLACE_EXISTING);
            Process process = new ProcessBuilder("soffice", "--headless", "--convert-to", targetExt, "--outdir",
                    dir.toString(), src.toString()).redirectErrorStream(true).start();
            process.getInputStream().transferTo(OutputStream.nullOutputStream());
            Path target = dir.resolve("source." + targetExt);
            if (!process.waitFor(120, TimeUnit.SECONDS) || !Files.exists(target)) {
                logger.error("文件{}转{}失败", srcExt, targetExt);
                return false;
            }
            Files.copy(target, out);
            return true;
        } catch (Exception e) {
            logger.error("文件{}转{}失败", srcExt, targetExt, e);
            return false;
        } finally {
            if (dir != null) {
                try (var files = Files.list(dir)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        Files.deleteIfExists(file);
                    }
                    Files.deleteIfExists(dir);
                } catch (Exception ignored) {
                    // a temporary folder left behind
                }
            }
        }
    }
}
