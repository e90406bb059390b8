package com.lorlalio.foundation.cfs.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * One list column of a custom app, as ICustomTableApi.queryColumnsForBpm returns it; mapped from
 * the app's list column records, whose fields it repeats.
 */
public class CustomListVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    // 列名称
    private String columnName;
    // 列属性
    private String columnProperty;
    // 是否编码列
    private Boolean codeCol;
    // 是否名称列
    private Boolean nameCol;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnProperty() {
        return columnProperty;
    }

    public void setColumnProperty(String columnProperty) {
        this.columnProperty = columnProperty;
    }

    public Boolean getCodeCol() {
        return codeCol;
    }

    public void setCodeCol(Boolean codeCol) {
        this.codeCol = codeCol;
    }

    public Boolean getNameCol() {
        return nameCol;
    }

    public void setNameCol(Boolean nameCol) {
        this.nameCol = nameCol;
    }
}
