/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A group of conditions joined to its neighbours by logic ("and" or "or"); its own params are
 * and-ed, its nested groups follow their own logic.
 */
public class ComplexParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String logic = "and";
    private Map<String, Parameter> params = new HashMap<>();
    private List<ComplexParam> complexParams = new ArrayList<>();

    public String getLogic() {
        return logic;
    }

    public void setLogic(String logic) {
        this.logic = logic;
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
}
