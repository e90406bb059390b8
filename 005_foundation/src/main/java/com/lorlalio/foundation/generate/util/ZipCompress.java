package com.lorlalio.foundation.generate.util;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes generated files into one zip on the given stream: each map key is a file's path in the
 * zip, its value the file's content.
 */
public class ZipCompress {

    private final OutputStream outputStream;

    public ZipCompress(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public void compress(Map<String, byte[]> files) throws IOException {
        ZipOutputStream zip = new ZipOutputStream(outputStream);
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            zip.putNextEntry(new ZipEntry(file.getKey()));
            zip.write(file.getValue());
            zip.closeEntry();
        }
        zip.finish();
    }
}
