/*
 * Maps result codes to a short message and a readable detail text, one constant per outcome, with
 * 0 for success and five-digit codes for failures.
 */
package com.lorlalio.foundation.util;

public enum WpsReturnCodeEnum {

    Success(0, "OK", "服务器处理正常"),
    SessionExpired(40002, "SessionExpired", "token过期"),
    InvalidArgs(40005, "InvalidArgument", "参数错误"),
    /**
     * Declaration order, not code value, sets ordinal(), so this 40003 entry ranks after 40005.
     */
    PermissionDenied(40003, "PermissionDenied", "用户无权限访问"),
    NotExists(40004, "NotExists", "资源不存在"),
    SpaceFull(40006, "SpaceFull", "保存空间已满"),
    CustomMsg(40007, "CustomMsg", "自定义错误提示，前端页面将显示此错误内容"),
    FnameConflict(40008, "FnameConflict", "文件重命名冲突"),
    ServerError(50001, "ServerError", "对接系统错误");

    private Integer code;

    private String message;

    private String details;

    WpsReturnCodeEnum(Integer code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Each enum constant is one shared instance, so this setter changes the code every caller sees
     * for the rest of the run.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
