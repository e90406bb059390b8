/*
 * Serializable holder grouping one Category with lists of MatchProperty and ExtProperty objects,
 * exposed only through plain accessors.
 */
package com.lorlalio.foundation.usercenter.vo;

import com.lorlalio.foundation.usercenter.vo.ai.Category;
import com.lorlalio.foundation.usercenter.vo.ai.ExtProperty;
import com.lorlalio.foundation.usercenter.vo.ai.MatchProperty;

import java.io.Serializable;
import java.util.List;

public class AiMaterialVO implements Serializable {

    /**
     * Fixed serial version: Java serialization accepts streams written by this class only while
     * this value stays the same.
     */
    private static final long serialVersionUID = 1L;

    private Category category;

    /**
     * The setter stores the caller's list reference rather than a copy, so later changes to that
     * list show through getMatchProperties, and an unset list reads as null.
     */
    private List<MatchProperty> matchProperties;

    private List<ExtProperty> extProperties;

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public List<MatchProperty> getMatchProperties() {
        return matchProperties;
    }

    public void setMatchProperties(List<MatchProperty> matchProperties) {
        this.matchProperties = matchProperties;
    }

    public List<ExtProperty> getExtProperties() {
        return extProperties;
    }

    public void setExtProperties(List<ExtProperty> extProperties) {
        this.extProperties = extProperties;
    }
}
