/*
 * Describes one worksheet for ExcelExportUtil.writeSheet: the row objects, two parallel arrays
 * (the labels shown in the header row and the JSON keys read from each row), a base font size, the
 * sheet name and the title placed in the first cell.
 */
package com.lorlalio.foundation.cfs.util;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 导出的一个子表：一个工作表，标题行、表头行（heardList 为列名，heardKey 为对应属性），每条数据一行。
 */
public class ExcelExportSubData {

    private List<JSONObject> data;

    /**
     * Index i of this array fills column i of every data row, so data rows get as many cells as
     * this array has keys.
     */
    private String[] heardKey;

    private String[] heardList;

    private int fontSize;

    private String sheetName;

    private String title;

    public List<JSONObject> getData() {
        return data;
    }

    public void setData(List<JSONObject> data) {
        this.data = data;
    }

    public String[] getHeardKey() {
        return heardKey;
    }

    public void setHeardKey(String[] heardKey) {
        this.heardKey = heardKey;
    }

    public String[] getHeardList() {
        return heardList;
    }

    public void setHeardList(String[] heardList) {
        this.heardList = heardList;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
