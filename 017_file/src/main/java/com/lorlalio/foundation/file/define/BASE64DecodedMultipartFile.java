/*
 * Wraps bytes already decoded from a data URL as a Spring MultipartFile, so upload code can store
 * it like a form upload. The constructor builds the file name once. The name, content type and
 * extension are all parsed from the same header text.
 */
package com.lorlalio.foundation.file.define;

import com.lorlalio.support.idworker.util.IdWorker;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.springframework.web.multipart.MultipartFile;

/**
 * 由base64解码后的内容构成的上传文件。header 为data URL的头部（如 data:image/png;base64），
 * 文件名取一个新id，扩展名取其中的类型（image/png 为 png）。
 */
public class BASE64DecodedMultipartFile implements MultipartFile {

    private final byte[] content;
    private final String header;
    private final String fileName;

    public BASE64DecodedMultipartFile(byte[] content, String header) {
        this.content = content;
        this.header = header;
        // The name is built once here, so getName and getOriginalFilename return the same value on
        // every call; "data:image/png;base64" gives an id followed by ".png".
        this.fileName = IdWorker.getId() + "." + extension(header);
    }

    /** The subtype of the data URL's media type: "data:image/png;base64" gives "png". */
    static String extension(String header) {
        // Takes the text after the first ':' up to the first ';'; with no ':' indexOf gives -1 and
        // the whole header is kept.
        String type = header.substring(header.indexOf(':') + 1).split(";")[0];
        // With no '/' in the type, indexOf gives -1 and the whole type becomes the extension.
        return type.substring(type.indexOf('/') + 1);
    }

    @Override
    public String getName() {
        return fileName;
    }

    @Override
    public String getOriginalFilename() {
        return fileName;
    }

    @Override
    public String getContentType() {
        // Same parsing as extension without the subtype step, so "data:image/png;base64" gives
        // "image/png".
        return header.substring(header.indexOf(':') + 1).split(";")[0];
    }

    @Override
    public boolean isEmpty() {
        return content == null || content.length == 0;
    }

    @Override
    public long getSize() {
        return content.length;
    }

    @Override
    public byte[] getBytes() {
        // Hands out the held array itself, so writes into it change what later calls return.
        return content;
    }

    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream(content);
    }

    @Override
    public void transferTo(File dest) throws IOException {
        Files.write(dest.toPath(), content);
    }
}
