/*
 * Carries one fuzzy material lookup both ways: the caller fills code, name, type, category, spec
 * and unit, and the answer is written back into archive, matchNumber and matchList on the same
 * object. archive holds a single MaterialVO, while matchList holds MaterialPlusVO rows that repeat
 * this class's code, name, spec, unit, category and type fields. No matching happens here; the
 * class only stores and returns what it is given.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The query and answer of a fuzzy material match.
 */
public class MaterialFuzzyMatchVO extends BaseVO {
    /**
     * Fixed explicitly so Java serialization uses this id instead of one computed from the class
     * shape, which keeps compatible field changes from breaking stored or sent instances.
     */
    private static final long serialVersionUID = 1L;

    private String code;  //物资编码
    private String name;  //物资名称
    private Integer type;  //类型 2物资 3资产
    private Long categoryId;  //物资分类id
    private String categoryName;  //物资分类名称
    private String spec;  //规格型号
    private String unitName;  //计量单位
    private MaterialVO archive;  //名称、类型、规格、单位都相同的档案
    private Integer matchNumber;  //模糊匹配到的条数
    /**
     * Starts as an empty ArrayList, so a fresh object reports no matches rather than null;
     * matchNumber is set on its own and nothing here keeps it equal to the list size.
     */
    private List<MaterialPlusVO> matchList = new ArrayList<>();  //模糊匹配到的物资

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public MaterialVO getArchive() {
        return archive;
    }

    public void setArchive(MaterialVO archive) {
        this.archive = archive;
    }

    public Integer getMatchNumber() {
        return matchNumber;
    }

    public void setMatchNumber(Integer matchNumber) {
        this.matchNumber = matchNumber;
    }

    /**
     * Returns the stored list itself, not a copy, so rows added through it land in this object.
     */
    public List<MaterialPlusVO> getMatchList() {
        return matchList;
    }

    /**
     * Keeps the caller's list as given; passing null makes getMatchList return null from then on.
     */
    public void setMatchList(List<MaterialPlusVO> matchList) {
        this.matchList = matchList;
    }
}
