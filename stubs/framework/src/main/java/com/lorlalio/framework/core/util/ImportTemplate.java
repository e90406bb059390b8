/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.util;

import com.lorlalio.framework.core.exception.BusinessException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.core.io.ClassPathResource;
import org.springframework.util.StreamUtils;

/**
 * Download of an import template: initialize names the response of the request, templetdownload
 * writes the file {@code excel/<template>} of the class path to it as a download named after the
 * given title, with the template's extension.
 */
public final class ImportTemplate {

    private static final ThreadLocal<HttpServletResponse> RESPONSE = new ThreadLocal<>();

    private ImportTemplate() {
    }

    public static void initialize(HttpServletResponse response) {
        RESPONSE.set(response);
    }

    public static void templetdownload(HttpServletRequest request, String template, String title) {
        HttpServletResponse response = RESPONSE.get();
        RESPONSE.remove();
        String fileName = title + FileUtils.getFileExt(template, true);
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setHeader("Content-Disposition", "attachment;filename="
                + URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20"));
        try (InputStream in = new ClassPathResource(ExcelExport.TEMPLATE_FOLDER + template).getInputStream();
             OutputStream out = response.getOutputStream()) {
            StreamUtils.copy(in, out);
        } catch (IOException e) {
            throw new BusinessException("下载模板失败", e);
        }
    }
}
