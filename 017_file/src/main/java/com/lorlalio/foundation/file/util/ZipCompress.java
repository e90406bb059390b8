/*
 * Writes a map of names to byte contents as one zip archive onto a stream that the caller supplies
 * and keeps.
 */
package com.lorlalio.foundation.file.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 把多个文件压缩成一个zip写到输出流。
 */
public class ZipCompress {

    private final OutputStream out;

    public ZipCompress(OutputStream out) {
        this.out = out;
    }

    /** 每项一个文件：键为zip中的文件名（可带目录），值为内容；写完后结束zip */
    public void compress(Map<String, byte[]> files) throws IOException {
        ZipOutputStream zip = new ZipOutputStream(out);
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            // Zip entry names use '/', so Windows-style separators in keys are converted.
            zip.putNextEntry(new ZipEntry(file.getKey().replace(File.separatorChar, '/')));
            zip.write(file.getValue());
            zip.closeEntry();
        }
        // finish writes the end of the archive without closing out, so closing out stays with the
        // caller.
        zip.finish();
        zip.flush();
    }
}
