/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.core.response;

/**
 * A bill's state code and the name shown for it, as the code names them (DurationManagementController):
 * states 5 and 6 carry the names of 2 and 4.
 */
public enum BillStateEnum {

    TEMPORARY(-1, "暂存"),
    FREE(0, "自由态"),
    COMMITTED(1, "已提交"),
    APPROVING(2, "审批中"),
    APPROVED(3, "审批通过"),
    REJECTED(4, "审批驳回"),
    APPROVING_5(5, "审批中"),
    REJECTED_6(6, "审批驳回");

    private final int stateCode;
    private final String description;

    BillStateEnum(int stateCode, String description) {
        this.stateCode = stateCode;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** The state with this code, or null for no code or an unknown one. */
    public static BillStateEnum getEnumByStateCode(Integer stateCode) {
        if (stateCode == null) {
            return null;
        }
        for (BillStateEnum state : values()) {
            if (state.stateCode == stateCode) {
                return state;
            }
        }
        return null;
    }
}
