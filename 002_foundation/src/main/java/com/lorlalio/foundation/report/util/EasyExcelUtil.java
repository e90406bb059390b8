/*
 * Builds an xlsx sheet from state filled in through the setters and sends it either to an HTTP
 * download or to a temporary file, and both paths share write. write turns heardList into header
 * columns, with the title stacked above each one when set, and maps each record through heardKey
 * into a row. Each value is converted by cellValue using the format and suffix at the same index.
 * StyleHandler then applies the font size, bold centred headers and per-column alignment. Setters
 * must be called before exporting, because write reads the fields only at that point.
 */
package com.lorlalio.foundation.report.util;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.handler.context.CellWriteHandlerContext;
import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.metadata.style.WriteFont;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.HorizontalAlignment;

/**
 * 报表导出 Excel（xlsx）：标题行（合并）、表头行，再按 heardKey 的顺序写各行数据；fieldFormat 为各列的导出格式
 * （数字如 #,##0.00，时间如 yyyy-MM-dd），fieldSuffix 为各列值后的后缀，headerMap 的 “字段AlignType” 为列的对齐方式。
 */
public class EasyExcelUtil {

    private static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    /**
     * setData turns null into an empty list, so write never loops over null.
     */
    private List<JSONObject> data = new ArrayList<>();

    private Map<String, String> headerMap;

    /**
     * Column i of every row comes from record.get(heardKey.get(i)) and takes the fieldFormat and
     * fieldSuffix entries at index i.
     */
    private List<String> heardKey = new ArrayList<>();

    /**
     * The header texts; their count sets the number of header columns, independently of heardKey.
     */
    private String[] heardList = new String[0];

    /**
     * The size in points that StyleHandler applies to every cell, header and data alike.
     */
    private int fontSize = 11;

    private List<String> fieldFormat;

    private List<String> fieldSuffix;

    /**
     * A blank sheetName becomes Sheet1 inside the workbook and export in the temporary file name.
     */
    private String sheetName;

    private String title;

    public void setData(List<JSONObject> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public void setHeardKey(List<String> heardKey) {
        this.heardKey = heardKey;
    }

    public void setHeardList(String[] heardList) {
        this.heardList = heardList;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setFieldFormat(List<String> fieldFormat) {
        this.fieldFormat = fieldFormat;
    }

    public void setFieldSuffix(List<String> fieldSuffix) {
        this.fieldSuffix = fieldSuffix;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 写到响应中下载，文件名为标题
     */
    public void exportExport(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // URLEncoder form-encodes spaces as +, so they are changed to %20 for the filename*
        // parameter, which keeps non-ASCII titles intact; a blank title gives export.xlsx.
        String fileName = URLEncoder.encode(StringUtils.defaultIfBlank(title, "export") + ".xlsx", StandardCharsets.UTF_8.name()).replace("+", "%20");
        response.setContentType(XLSX);
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        response.setHeader("Content-disposition", "attachment;filename*=utf-8''" + fileName);
        write(response.getOutputStream());
    }

    /**
     * 写到临时目录下的文件，返回文件的路径
     */
    public String fileWrite() throws IOException {
        // Files go under ejc-report in java.io.tmpdir; if mkdirs fails and the directory still
        // does not exist, an IOException is thrown.
        File dir = new File(System.getProperty("java.io.tmpdir"), "ejc-report");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录：" + dir);
        }
        // The millisecond stamp gives each export of the same sheet its own file name.
        File file = new File(dir, StringUtils.defaultIfBlank(sheetName, "export") + "_" + System.currentTimeMillis() + ".xlsx");
        // try-with-resources closes the file even when write throws.
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            write(out);
        }
        return file.getAbsolutePath();
    }

    private void write(OutputStream out) {
        List<List<String>> head = new ArrayList<>();
        // Each head column is a list of header rows; with a title, every column's first row holds
        // the same text, which EasyExcel merges into one title row, and the column name sits below
        // it.
        for (String name : heardList) {
            List<String> column = new ArrayList<>();
            if (StringUtils.isNotBlank(title)) {
                column.add(title);
            }
            column.add(name);
            head.add(column);
        }
        List<List<Object>> rows = new ArrayList<>();
        for (JSONObject record : data) {
            List<Object> row = new ArrayList<>();
            // Rows follow heardKey, not heardList, so the two must line up by position for each
            // header to sit above its values.
            for (int i = 0; i < heardKey.size(); i++) {
                row.add(cellValue(record.get(heardKey.get(i)), get(fieldFormat, i), get(fieldSuffix, i)));
            }
            rows.add(row);
        }
        // StyleHandler is an inner instance, so it reads fontSize, headerMap and heardKey as they
        // stand at write time.
        EasyExcel.write(out).head(head).registerWriteHandler(new StyleHandler())
                .sheet(StringUtils.defaultIfBlank(sheetName, "Sheet1")).doWrite(rows);
    }

    private static String get(List<String> list, int i) {
        // A null or too-short list yields null, meaning that column gets no format or suffix.
        return list == null || i >= list.size() ? null : list.get(i);
    }

    /**
     * 按导出格式转为文本，有后缀时加上后缀；没有格式与后缀的数字仍为数字，空值为空
     */
    private static Object cellValue(Object value, String format, String suffix) {
        // A null value is written as an empty string, so the cell appears blank.
        if (value == null) {
            return "";
        }
        Object cell = value;
        // With a format, numbers, dates and date-like strings become text; without one, a Date
        // gets yyyy-MM-dd HH:mm:ss, other non-numbers their toString, and numbers stay numeric so
        // Excel stores them as numbers.
        if (StringUtils.isNotBlank(format)) {
            if (value instanceof Number) {
                DecimalFormat decimalFormat = new DecimalFormat(format);
                // Rounding is HALF_UP, so 1234567.5 with #,##0 gives 1,234,568.
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                cell = decimalFormat.format(value);
            } else if (value instanceof Date) {
                cell = new SimpleDateFormat(format).format((Date) value);
            } else if (value instanceof LocalDateTime) {
                // The LocalDateTime is placed in the system default zone before SimpleDateFormat
                // formats it.
                cell = new SimpleDateFormat(format).format(Date.from(((LocalDateTime) value).atZone(ZoneId.systemDefault()).toInstant()));
            } else if (value instanceof String && format.contains("yy")) {
                // A string is reformatted only when the format contains yy; under a number format
                // it stays as it is.
                cell = reformatDate((String) value, format);
            }
        } else if (value instanceof Date) {
            cell = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
        } else if (!(value instanceof Number)) {
            cell = value.toString();
        }
        if (StringUtils.isNotBlank(suffix)) {
            // Appending a suffix turns even a numeric cell into text, so 5 with % becomes 5%.
            cell = cell + suffix;
        }
        return cell;
    }

    private static String reformatDate(String text, String format) {
        // The datetime pattern is tried first because parse accepts a matching prefix, so
        // yyyy-MM-dd tried first would match a datetime string and drop its time; text matching
        // neither pattern comes back unchanged.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(format).format(new SimpleDateFormat(pattern).parse(text));
            } catch (ParseException e) {
                // 下一种格式
            }
        }
        return text;
    }

    /**
     * 字号；表头加粗居中，数据按列的对齐方式
     */
    private class StyleHandler implements CellWriteHandler {

        @Override
        public void afterCellDispose(CellWriteHandlerContext context) {
            WriteCellData<?> cellData = context.getFirstCellData();
            // Cells with no cell data are left unstyled.
            if (cellData == null) {
                return;
            }
            WriteCellStyle style = cellData.getOrCreateStyle();
            WriteFont font = new WriteFont();
            font.setFontHeightInPoints((short) fontSize);
            if (Boolean.TRUE.equals(context.getHead())) {
                font.setBold(true);
                style.setHorizontalAlignment(HorizontalAlignment.CENTER);
            } else {
                int column = context.getColumnIndex();
                // Alignment comes from the headerMap key heardKey[column] + AlignType, so column
                // amount reads amountAlignType, for example right; columns beyond heardKey, or
                // with a missing or other value, keep the default alignment.
                String align = headerMap == null || column >= heardKey.size() ? null : headerMap.get(heardKey.get(column) + "AlignType");
                if ("center".equalsIgnoreCase(align)) {
                    style.setHorizontalAlignment(HorizontalAlignment.CENTER);
                } else if ("right".equalsIgnoreCase(align)) {
                    style.setHorizontalAlignment(HorizontalAlignment.RIGHT);
                } else if ("left".equalsIgnoreCase(align)) {
                    style.setHorizontalAlignment(HorizontalAlignment.LEFT);
                }
            }
            style.setWriteFont(font);
        }
    }
}
