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
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.jxls.common.Context;
import org.jxls.util.JxlsHelper;
import org.springframework.core.io.ClassPathResource;

/**
 * Excel export from a template: the template {@code excel/<name>} on the class path is an Excel
 * template of the Jxls engine (jx:area and jx:each commands in cell comments, ${...} expressions
 * over the beans), filled and written to the response as a download of that name.
 */
public final class ExcelExport {

    /** Where the templates lie on the class path. */
    public static final String TEMPLATE_FOLDER = "excel/";

    private static final ExcelExport INSTANCE = new ExcelExport();

    private ExcelExport() {
    }

    public static ExcelExport getInstance() {
        return INSTANCE;
    }

    public void export(String template, Map<String, Object> beans, HttpServletResponse response) {
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        response.setHeader("Content-Disposition", "attachment;filename="
                + URLEncoder.encode(template, StandardCharsets.UTF_8).replace("+", "%20"));
        try (InputStream in = new ClassPathResource(TEMPLATE_FOLDER + template).getInputStream();
             OutputStream out = response.getOutputStream()) {
            JxlsHelper.getInstance().processTemplate(in, out, new Context(beans));
        } catch (IOException e) {
            throw new BusinessException("导出Excel失败", e);
        }
    }

    /** The same export; the template's expressions already write the beans' values as they are to be shown. */
    public void exportWithTrans(String template, Map<String, Object> beans, HttpServletResponse response) {
        export(template, beans, response);
    }
}
