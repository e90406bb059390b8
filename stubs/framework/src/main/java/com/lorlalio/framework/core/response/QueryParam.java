/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list or page query: conditions by field, nested condition groups, order, a search text over
 * the fuzzy fields, and paging (pageSize -1 means all rows).
 */
public class QueryParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<String, Parameter> params = new HashMap<>();
    private List<ComplexParam> complexParams = new ArrayList<>();
    private LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
    private List<String> fuzzyFields = new ArrayList<>();
    private String searchText;
    private String searchObject;
    private int pageIndex = 1;
    private int pageSize = 10;

    public static QueryParam getInstance() {
        return new QueryParam();
    }

    public Map<String, Parameter> getParams() {
        return params;
    }

    public void setParams(Map<String, Parameter> params) {
        this.params = params;
    }

    public List<ComplexParam> getComplexParams() {
        return complexParams;
    }

    public void setComplexParams(List<ComplexParam> complexParams) {
        this.complexParams = complexParams;
    }

    public LinkedHashMap<String, String> getOrderMap() {
        return orderMap;
    }

    public void setOrderMap(LinkedHashMap<String, String> orderMap) {
        this.orderMap = orderMap;
    }

    public List<String> getFuzzyFields() {
        return fuzzyFields;
    }

    public void setFuzzyFields(List<String> fuzzyFields) {
        this.fuzzyFields = fuzzyFields;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchObject() {
        return searchObject;
    }

    public void setSearchObject(String searchObject) {
        this.searchObject = searchObject;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
