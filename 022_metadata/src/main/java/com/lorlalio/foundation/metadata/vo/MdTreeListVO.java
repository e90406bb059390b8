/*
 * One flat node for a tree list: an id, the node's name in treeName, a type string and an icon
 * string. It has no parent or child fields, so any tree shape must come from outside this object.
 */
package com.lorlalio.foundation.metadata.vo;

import java.io.Serializable;

public class MdTreeListVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String treeName;

    private String type;

    private String icon;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTreeName() {
        return treeName;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
