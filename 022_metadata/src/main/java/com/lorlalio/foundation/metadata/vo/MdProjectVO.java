/*
 * Holds a metadata project's name, display name and database name. MdQuoteVO and MdReferVO repeat
 * these same three values as flat fields beside their entity data, and nothing keeps the copies in
 * step with this object.
 */
package com.lorlalio.foundation.metadata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class MdProjectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String projectName;

    private String displayName;

    private String databaseName;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }
}
