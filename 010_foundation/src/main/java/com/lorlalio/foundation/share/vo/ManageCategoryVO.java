/*
 * Holds one management-item category in a tree, linked to its parent through pid, with a code,
 * name, inner code, accounting subject and enabled flag. It only stores values.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A management-item category.
 */
public class ManageCategoryVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String code;  //类别编码
    private String name;  //类别名称
    private Long pid;  //上级类别id
    private String innerCode;  //内码
    private Long subjectId;  //科目id
    private String subjectName;  //科目名称
    private Integer enabled;  //启用状态 1启用 0停用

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

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    /**
     * subjectId and subjectName are separate copies. Setting the id does not change the name, so
     * both must be set together.
     */
    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * enabled is an Integer that may be null, and nothing here holds it to 1 or 0.
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }
}
