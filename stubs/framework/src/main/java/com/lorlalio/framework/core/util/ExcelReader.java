/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.util;

import com.lorlalio.framework.core.exception.BusinessException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.web.multipart.MultipartFile;

public final class ExcelReader {

    private ExcelReader() {
    }

    /**
     * The data rows of the first sheet of an xls or xlsx file, below its header row: each row's
     * cells as shown in Excel, a blank cell as "", as many cells as the header or the row has,
     * whichever is more. Rows that are not in the file are left out.
     */
    public static List<List<String>> readExcel(MultipartFile file) {
        List<List<String>> rows = new ArrayList<>();
        try (InputStream in = file.getInputStream(); Workbook workbook = WorkbookFactory.create(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            DataFormatter formatter = new DataFormatter();
            Row header = sheet.getRow(sheet.getFirstRowNum());
            int width = header == null ? 0 : Math.max(header.getLastCellNum(), 0);
            for (int r = sheet.getFirstRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                int cells = Math.max(width, row.getLastCellNum());
                List<String> values = new ArrayList<>(cells);
                for (int c = 0; c < cells; c++) {
                    values.add(formatter.formatCellValue(row.getCell(c)));
                }
                rows.add(values);
            }
        } catch (IOException e) {
            throw new BusinessException("读取Excel失败", e);
        }
        return rows;
    }
}
