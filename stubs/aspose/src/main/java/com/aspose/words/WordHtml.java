/*
 * Stand-in for Aspose.Words (not served), with the members this codebase calls: Word files (.docx
 * through Apache POI's XWPF, .doc through its HWPF) are laid out and saved as PDF on PDFBox.
 */
package com.aspose.words;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.UnderlinePatterns;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFHeaderFooter;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFPicture;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFRun.FontCharRange;
import org.apache.poi.xwpf.usermodel.XWPFSDT;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageSz;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge;

/**
 * A .docx as one XHTML page for the PDF printer: the page size and margins of its last section, its
 * default header and footer on every page, paragraphs (alignment, indents, spacing, page breaks),
 * runs (bold, italic, underline, strike-through, colour, size, font), pictures and tables (merged
 * cells, borders). Fields print their last shown result; shapes and text boxes are left out.
 */
final class WordHtml {

    /** Page width, height and margins (top, right, bottom, left, header distance), in points; A4 when unset. */
    final double[] page = {595.3, 841.9, 72, 90, 72, 90, 42.55};
    /** The fonts the runs ask for. */
    final Set<String> fonts = new LinkedHashSet<>();

    private final XWPFDocument document;

    WordHtml(XWPFDocument document) {
        this.document = document;
        CTSectPr sect = document.getDocument().getBody().getSectPr();
        if (sect != null && sect.getPgSz() != null) {
            CTPageSz size = sect.getPgSz();
            page[0] = points(size.getW(), page[0]);
            page[1] = points(size.getH(), page[1]);
        }
        if (sect != null && sect.getPgMar() != null) {
            CTPageMar margins = sect.getPgMar();
            page[2] = points(margins.getTop(), page[2]);
            page[3] = points(margins.getRight(), page[3]);
            page[4] = points(margins.getBottom(), page[4]);
            page[5] = points(margins.getLeft(), page[5]);
            page[6] = points(margins.getHeader(), page[6]);
        }
    }

    String xhtml() {
        StringBuilder html = new StringBuilder("<html><head><style>\n");
        html.append(String.format(Locale.ROOT, "@page { size: %.1fpt %.1fpt; margin: %.1fpt %.1fpt %.1fpt %.1fpt;"
                + " @top-center { content: element(header); } @bottom-center { content: element(footer); } }\n",
                page[0], page[1], page[2], page[3], page[4], page[5]));
        // Body text falls back to 10.5pt, and every table cell gets a 0.5pt solid black border,
        // whatever the document's default styles and table borders say. Aspose.Words takes the
        // default size from the document's styles and draws only the borders that the table
        // defines.
        html.append("body { font-size: 10.5pt; }\n p { margin: 0; min-height: 1em; }\n")
                .append(" table { border-collapse: collapse; width: 100%; }\n")
                .append(" td { border: 0.5pt solid black; padding: 1pt 4pt; vertical-align: top; }\n")
                .append(" .header { position: running(header); } .footer { position: running(footer); }\n")
                .append("</style></head><body>");
        headerFooter(html, document.getHeaderFooterPolicy() == null ? null
                : document.getHeaderFooterPolicy().getDefaultHeader(), "header");
        headerFooter(html, document.getHeaderFooterPolicy() == null ? null
                : document.getHeaderFooterPolicy().getDefaultFooter(), "footer");
        body(html, document.getBodyElements());
        return html.append("</body></html>").toString();
    }

    private void headerFooter(StringBuilder html, XWPFHeaderFooter part, String kind) {
        if (part != null) {
            html.append("<div class=\"").append(kind).append("\">");
            body(html, part.getBodyElements());
            html.append("</div>");
        }
    }

    private void body(StringBuilder html, List<IBodyElement> elements) {
        for (IBodyElement element : elements) {
            if (element instanceof XWPFParagraph) {
                paragraph(html, (XWPFParagraph) element);
            } else if (element instanceof XWPFTable) {
                table(html, (XWPFTable) element);
            } else if (element instanceof XWPFSDT) {
                // A content control prints as one plain paragraph of its text, which drops its run
                // formatting, tables and pictures. Aspose.Words lays out a content control's
                // content as it stands.
                html.append("<p>").append(text(((XWPFSDT) element).getContent().getText())).append("</p>");
            }
        }
    }

    private void paragraph(StringBuilder html, XWPFParagraph paragraph) {
        StringBuilder style = new StringBuilder();
        ParagraphAlignment alignment = paragraph.getAlignment();
        if (alignment == ParagraphAlignment.CENTER || alignment == ParagraphAlignment.RIGHT
                || alignment == ParagraphAlignment.BOTH) {
            style.append("text-align:").append(alignment == ParagraphAlignment.BOTH ? "justify"
                    : alignment.name().toLowerCase()).append(';');
        }
        twips(style, "margin-left", paragraph.getIndentationLeft());
        twips(style, "text-indent", paragraph.getIndentationFirstLine());
        twips(style, "margin-top", paragraph.getSpacingBefore());
        twips(style, "margin-bottom", paragraph.getSpacingAfter());
        if (paragraph.isPageBreak()) {
            style.append("page-break-before:always;");
        }
        html.append("<p style=\"").append(style).append("\">");
        for (XWPFRun run : paragraph.getRuns()) {
            // A page break anywhere in a run starts the new page before all of that run's text.
            // Aspose.Words breaks at the break's own place within the run.
            if (run.getCTR().getBrList().stream().anyMatch(br -> br.getType() != null
                    && "page".equals(br.getType().toString()))) {
                html.append("</p><p style=\"").append(style.toString().replace("page-break-before:always;", ""))
                        .append("page-break-before:always;\">");
            }
            run(html, run);
        }
        html.append("</p>");
    }

    private void run(StringBuilder html, XWPFRun run) {
        StringBuilder style = new StringBuilder();
        if (run.isBold()) {
            style.append("font-weight:bold;");
        }
        if (run.isItalic()) {
            style.append("font-style:italic;");
        }
        // When a run is both underlined and struck through, only the underline is shown here.
        // Aspose.Words draws both lines.
        if (run.getUnderline() != null && run.getUnderline() != UnderlinePatterns.NONE) {
            style.append("text-decoration:underline;");
        } else if (run.isStrikeThrough()) {
            style.append("text-decoration:line-through;");
        }
        if (run.getColor() != null && run.getColor().matches("[0-9A-Fa-f]{6}")) {
            style.append("color:#").append(run.getColor()).append(';');
        }
        Double size = run.getFontSizeAsDouble();
        if (size != null && size > 0) {
            style.append(String.format(Locale.ROOT, "font-size:%.1fpt;", size));
        }
        List<String> families = new ArrayList<>();
        for (String family : new String[]{run.getFontFamily(FontCharRange.ascii), run.getFontFamily(FontCharRange.eastAsia)}) {
            if (family != null && !family.isEmpty() && !families.contains(family)) {
                families.add(family);
                fonts.add(family);
            }
        }
        if (!families.isEmpty()) {
            style.append("font-family:'").append(String.join("','", families).replace("\"", "")).append("';");
        }
        html.append("<span style=\"").append(style).append("\">").append(text(run.text())).append("</span>");
        for (XWPFPicture picture : run.getEmbeddedPictures()) {
            XWPFPictureData data = picture.getPictureData();
            if (data != null && data.getPackagePart() != null) {
                html.append(String.format(Locale.ROOT, "<img style=\"width:%.1fpt;height:%.1fpt\" src=\"data:%s;base64,%s\"/>",
                        picture.getWidth(), picture.getDepth(), data.getPackagePart().getContentType(),
                        Base64.getEncoder().encodeToString(data.getData())));
            }
        }
    }

    private void table(StringBuilder html, XWPFTable table) {
        html.append("<table>");
        List<XWPFTableRow> rows = table.getRows();
        for (int r = 0; r < rows.size(); r++) {
            html.append("<tr>");
            int column = 0;
            for (XWPFTableCell cell : rows.get(r).getTableCells()) {
                int span = span(cell);
                if (!continued(cell)) {
                    html.append("<td");
                    if (span > 1) {
                        html.append(" colspan=\"").append(span).append('"');
                    }
                    int rowspan = rowspan(rows, r, column);
                    if (rowspan > 1) {
                        html.append(" rowspan=\"").append(rowspan).append('"');
                    }
                    html.append('>');
                    body(html, cell.getBodyElements());
                    html.append("</td>");
                }
                column += span;
            }
            html.append("</tr>");
        }
        html.append("</table>");
    }

    /** The rows a cell that starts a vertical merge spans: it and the cells below that continue it. */
    private static int rowspan(List<XWPFTableRow> rows, int row, int column) {
        XWPFTableCell cell = cellAt(rows.get(row), column);
        CTTcPr properties = cell == null ? null : cell.getCTTc().getTcPr();
        if (properties == null || properties.getVMerge() == null) {
            return 1;
        }
        int span = 1;
        while (row + span < rows.size() && continued(cellAt(rows.get(row + span), column))) {
            span++;
        }
        return span;
    }

    private static XWPFTableCell cellAt(XWPFTableRow row, int column) {
        int at = 0;
        for (XWPFTableCell cell : row.getTableCells()) {
            if (at == column) {
                return cell;
            }
            at += span(cell);
        }
        return null;
    }

    private static boolean continued(XWPFTableCell cell) {
        CTTcPr properties = cell == null ? null : cell.getCTTc().getTcPr();
        return properties != null && properties.getVMerge() != null
                && properties.getVMerge().getVal() != STMerge.RESTART;
    }

    private static int span(XWPFTableCell cell) {
        CTTcPr properties = cell.getCTTc().getTcPr();
        return properties != null && properties.getGridSpan() != null ? properties.getGridSpan().getVal().intValue() : 1;
    }

    private static void twips(StringBuilder style, String property, int twips) {
        if (twips > 0) {
            style.append(String.format(Locale.ROOT, "%s:%.1fpt;", property, twips / 20.0));
        }
    }

    private static double points(Object twips, double otherwise) {
        return twips instanceof BigInteger ? ((BigInteger) twips).doubleValue() / 20 : otherwise;
    }

    /** The text as XHTML: escaped, line breaks as breaks, tabs as spaces. */
    static String text(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '&': out.append("&amp;"); break;
                case '"': out.append("&quot;"); break;
                case '\n': out.append("<br/>"); break;
                // A tab becomes four fixed spaces here. Aspose.Words moves the text to the
                // paragraph's next tab stop.
                case '\t': out.append("&#160;&#160;&#160;&#160;"); break;
                default:
                    if (c >= 0x20 || c == '\r') {
                        out.append(c == '\r' ? ' ' : c);
                    }
            }
        }
        return out.toString();
    }
}
