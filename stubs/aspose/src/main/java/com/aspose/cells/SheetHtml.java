/*
 * Stand-in for Aspose.Cells (not served), with the members this codebase calls: workbooks (.xlsx and
 * .xls, through Apache POI) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.cells;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Color;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFColor;

/**
 * The visible sheets of a workbook as one XHTML page for the PDF printer: each sheet from a new A4
 * page, its used range as a table (values as Excel shows them, merged cells, fonts, alignment,
 * borders, fills), a manual page break after a row starting a new page. With all columns on one page,
 * the columns share the page's width in proportion to their widths; otherwise they keep their widths.
 */
final class SheetHtml {

    private final Workbook workbook;
    private final DataFormatter formatter = new DataFormatter();
    private final FormulaEvaluator evaluator;

    SheetHtml(Workbook workbook) {
        this.workbook = workbook;
        this.evaluator = workbook.getCreationHelper().createFormulaEvaluator();
    }

    String xhtml(boolean allColumnsOnOnePage) {
        // Every page here is A4 with the same fixed margins, whatever paper size, orientation or
        // margins the sheet's page setup holds, whereas Aspose.Cells lays out each sheet by its
        // own page setup.
        StringBuilder html = new StringBuilder("<html><head><style>\n")
                .append("@page { size: A4; margin: 54pt 50.4pt; }\n")
                .append("body { font-size: 11pt; }\n")
                .append("table { border-collapse: collapse; }\n")
                .append("td { padding: 0 2pt; vertical-align: bottom; word-wrap: break-word; }\n")
                .append("</style></head><body>");
        boolean first = true;
        for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
            Sheet sheet = workbook.getSheetAt(i);
            if (!workbook.isSheetHidden(i) && !workbook.isSheetVeryHidden(i) && sheet.getPhysicalNumberOfRows() > 0) {
                sheet(html, sheet, allColumnsOnOnePage, first);
                first = false;
            }
        }
        return html.append("</body></html>").toString();
    }

    private void sheet(StringBuilder html, Sheet sheet, boolean allColumnsOnOnePage, boolean first) {
        int columns = 0;
        for (Row row : sheet) {
            columns = Math.max(columns, row.getLastCellNum());
        }
        double[] widths = new double[columns];
        double total = 0;
        for (int c = 0; c < columns; c++) {
            widths[c] = sheet.getColumnWidthInPixels(c) * 0.75;
            total += widths[c];
        }
        Map<String, CellRangeAddress> merged = new HashMap<>();
        Set<String> covered = new HashSet<>();
        List<CellRangeAddress> regions = sheet.getMergedRegions();
        for (CellRangeAddress region : regions) {
            merged.put(region.getFirstRow() + ":" + region.getFirstColumn(), region);
            for (int r = region.getFirstRow(); r <= region.getLastRow(); r++) {
                for (int c = region.getFirstColumn(); c <= region.getLastColumn(); c++) {
                    covered.add(r + ":" + c);
                }
            }
        }
        boolean breakBefore = !first;
        for (int r = sheet.getFirstRowNum(); r <= sheet.getLastRowNum(); r++) {
            if (r == sheet.getFirstRowNum() || sheet.isRowBroken(r - 1)) {
                if (r != sheet.getFirstRowNum()) {
                    html.append("</table>");
                    breakBefore = true;
                }
                table(html, widths, total, allColumnsOnOnePage, breakBefore);
            }
            Row row = sheet.getRow(r);
            html.append(String.format(Locale.ROOT, "<tr style=\"height:%.1fpt\">",
                    row != null ? row.getHeightInPoints() : sheet.getDefaultRowHeightInPoints()));
            for (int c = 0; c < columns; c++) {
                CellRangeAddress region = merged.get(r + ":" + c);
                if (region == null && covered.contains(r + ":" + c)) {
                    continue;
                }
                Cell cell = row == null ? null : row.getCell(c);
                html.append("<td");
                if (region != null) {
                    html.append(" colspan=\"").append(region.getLastColumn() - region.getFirstColumn() + 1)
                            .append("\" rowspan=\"").append(region.getLastRow() - region.getFirstRow() + 1).append('"');
                }
                html.append(" style=\"").append(cell == null ? "" : style(cell)).append("\">")
                        .append(cell == null ? "" : escape(formatter.formatCellValue(cell, evaluator))).append("</td>");
            }
            html.append("</tr>");
        }
        html.append("</table>");
    }

    private static void table(StringBuilder html, double[] widths, double total, boolean allColumnsOnOnePage,
                              boolean breakBefore) {
        html.append("<table style=\"").append(breakBefore ? "page-break-before:always;" : "")
                .append(allColumnsOnOnePage ? "width:100%;table-layout:fixed;" : "")
                .append("\"><colgroup>");
        for (double width : widths) {
            html.append(allColumnsOnOnePage ? String.format(Locale.ROOT, "<col style=\"width:%.2f%%\"/>", 100 * width / total)
                    : String.format(Locale.ROOT, "<col style=\"width:%.1fpt\"/>", width));
        }
        html.append("</colgroup>");
    }

    private String style(Cell cell) {
        CellStyle cellStyle = cell.getCellStyle();
        StringBuilder style = new StringBuilder();
        HorizontalAlignment alignment = cellStyle.getAlignment();
        if (alignment == HorizontalAlignment.CENTER || alignment == HorizontalAlignment.CENTER_SELECTION) {
            style.append("text-align:center;");
        } else if (alignment == HorizontalAlignment.RIGHT || alignment == HorizontalAlignment.GENERAL
                && (cell.getCellType() == CellType.NUMERIC || cell.getCellType() == CellType.FORMULA
                && cell.getCachedFormulaResultType() == CellType.NUMERIC)) {
            style.append("text-align:right;");
        }
        Font font = workbook.getFontAt(cellStyle.getFontIndex());
        if (font.getBold()) {
            style.append("font-weight:bold;");
        }
        if (font.getItalic()) {
            style.append("font-style:italic;");
        }
        style.append("font-size:").append(font.getFontHeightInPoints()).append("pt;");
        style.append("font-family:'").append(font.getFontName().replace("'", "")).append("';");
        border(style, "top", cellStyle.getBorderTop());
        border(style, "right", cellStyle.getBorderRight());
        border(style, "bottom", cellStyle.getBorderBottom());
        border(style, "left", cellStyle.getBorderLeft());
        String fill = cellStyle.getFillPattern() == FillPatternType.SOLID_FOREGROUND ? rgb(cellStyle.getFillForegroundColorColor()) : null;
        if (fill != null) {
            style.append("background-color:#").append(fill).append(';');
        }
        return style.toString();
    }

    private static void border(StringBuilder style, String side, BorderStyle border) {
        if (border != null && border != BorderStyle.NONE) {
            double width = border == BorderStyle.THICK ? 1.5 : border == BorderStyle.MEDIUM ? 1 : 0.5;
            style.append("border-").append(side).append(':').append(width).append("pt solid black;");
        }
    }

    private static String rgb(Color color) {
        byte[] rgb = color instanceof XSSFColor ? ((XSSFColor) color).getRGB() : null;
        if (rgb != null) {
            return String.format("%02X%02X%02X", rgb[0], rgb[1], rgb[2]);
        }
        if (color instanceof HSSFColor) {
            short[] triplet = ((HSSFColor) color).getTriplet();
            return String.format("%02X%02X%02X", triplet[0], triplet[1], triplet[2]);
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", "");
    }
}
