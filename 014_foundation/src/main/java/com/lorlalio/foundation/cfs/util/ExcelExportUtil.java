/*
 * Builds an xlsx workbook in memory and sends it as a download. The main sheet comes from the
 * fields this class inherits from ExcelExportSubData, then writeSheet adds one sheet per
 * subDataList entry in list order. Response headers are set and bytes are written only after every
 * sheet is built, and try-with-resources closes the workbook once it has been written.
 */
package com.lorlalio.foundation.cfs.util;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 自定义应用数据导出为 xlsx：主表一个工作表（标题行、表头行、每条数据一行），每个子表
 * （{@link ExcelExportSubData}）一个工作表，写入响应供下载，文件名为标题。
 */
public class ExcelExportUtil extends ExcelExportSubData {

    /**
     * Null or empty means the file holds only the main sheet.
     */
    private List<ExcelExportSubData> subDataList;

    public List<ExcelExportSubData> getSubDataList() {
        return subDataList;
    }

    public void setSubDataList(List<ExcelExportSubData> subDataList) {
        this.subDataList = subDataList;
    }

    public void exportExport(HttpServletResponse response) throws IOException {
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            writeSheet(workbook, this);
            if (subDataList != null) {
                for (ExcelExportSubData subData : subDataList) {
                    writeSheet(workbook, subData);
                }
            }
            // URLEncoder turns spaces into plus signs, so they are swapped for %20: a title of Q1
            // report gives Q1%20report.xlsx, and a null title gives null.xlsx.
            String fileName = URLEncoder.encode(getTitle() + ".xlsx", StandardCharsets.UTF_8.name()).replace("+", "%20");
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding(StandardCharsets.UTF_8.name());
            response.setHeader("Content-Disposition", "attachment;filename=" + fileName);
            OutputStream out = response.getOutputStream();
            // The whole file is written in one call; the stream is flushed here but not closed.
            workbook.write(out);
            out.flush();
        }
    }

    /**
     * Row 0 holds the title, row 1 the header labels, and data starts at row 2. POI's createSheet
     * throws if the workbook already has a sheet of that name, so every sheet name must differ.
     */
    private static void writeSheet(XSSFWorkbook workbook, ExcelExportSubData data) {
        Sheet sheet = workbook.createSheet(data.getSheetName());
        String[] keys = data.getHeardKey() == null ? new String[0] : data.getHeardKey();
        String[] titles = data.getHeardList() == null ? new String[0] : data.getHeardList();

        Font titleFont = workbook.createFont();
        titleFont.setBold(true);
        // The title is 4 points larger than the header and body, so a fontSize of 12 gives a
        // 16-point title.
        titleFont.setFontHeightInPoints((short) (data.getFontSize() + 4));
        CellStyle titleStyle = workbook.createCellStyle();
        titleStyle.setFont(titleFont);
        titleStyle.setAlignment(HorizontalAlignment.CENTER);
        Font headFont = workbook.createFont();
        headFont.setBold(true);
        headFont.setFontHeightInPoints((short) data.getFontSize());
        CellStyle headStyle = workbook.createCellStyle();
        headStyle.setFont(headFont);
        Font bodyFont = workbook.createFont();
        bodyFont.setFontHeightInPoints((short) data.getFontSize());
        CellStyle bodyStyle = workbook.createCellStyle();
        bodyStyle.setFont(bodyFont);

        Cell titleCell = sheet.createRow(0).createCell(0);
        titleCell.setCellValue(data.getTitle());
        titleCell.setCellStyle(titleStyle);
        // The title spans the header columns only when there are at least two; with five labels it
        // merges columns 0 to 4 of row 0.
        if (titles.length > 1) {
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, titles.length - 1));
        }
        Row head = sheet.createRow(1);
        for (int i = 0; i < titles.length; i++) {
            Cell cell = head.createCell(i);
            cell.setCellValue(titles[i]);
            cell.setCellStyle(headStyle);
            // Width is counted in 1/256ths of a character, so each labelled column is 20
            // characters wide.
            sheet.setColumnWidth(i, 20 * 256);
        }
        int rowNum = 2;
        if (data.getData() != null) {
            for (JSONObject record : data.getData()) {
                Row row = sheet.createRow(rowNum++);
                // Data cells follow heardKey, not heardList; a missing key or a null value yields
                // an empty string.
                for (int i = 0; i < keys.length; i++) {
                    Cell cell = row.createCell(i);
                    String value = record.getString(keys[i]);
                    cell.setCellValue(value == null ? "" : value);
                    cell.setCellStyle(bodyStyle);
                }
            }
        }
    }
}
