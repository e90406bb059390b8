/*
 * Holds one row of ejc_bpm_third_todo_error, mapped by MyBatis-Plus. A row holds the bill id and
 * bill type code, the to-do type, the target user's id, code and name, an error message and the
 * request parameters, a bpm id, a state, a failure count, a source, and a handle state. Rows are
 * built in one of two ways: empty and then filled by setters, or through the twelve-argument
 * constructor, which fills every field except handleState.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_bpm_third_todo_error")
public class EjcBpmThirdTodoErrorEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 单据id
     */
    @TableField(value = "bill_id")
    private Long billId;

    /**
     * 单据类型编码
     */
    @TableField(value = "bill_type_code")
    private String billTypeCode;

    /**
     * 待办类型
     */
    @TableField(value = "type")
    private String type;

    /**
     * 用户id
     */
    @TableField(value = "userid")
    private String userid;

    /**
     * 用户编码
     */
    @TableField(value = "user_code")
    private String userCode;

    /**
     * 用户名称
     */
    @TableField(value = "user_name")
    private String userName;

    /**
     * 错误消息
     */
    @TableField(value = "message")
    private String message;
    /**
     * 请求参数
     */
    @TableField(value = "param")
    private String param;

    /**
     * state
     */
    @TableField(value = "state")
    private String state;

    /**
     * bpm id has no Javadoc; it is a String, like every other id in this row except billId.
     */
    @TableField(value = "bpm_id")
    private String bpmId;

    /**
     * 失败次数
     */
    @TableField(value = "call_count")
    private Integer callCount;

    /**
     * 来源
     */
    @TableField(value = "source_type")
    private String sourceType;

    /**
     * handleState
     */
    @TableField(value = "handle_state")
    private String handleState;


    /**
     * handleState is a column separate from state. Neither constructor sets it, so it stays null
     * until setHandleState is called.
     */
    public String getHandleState() {
        return handleState;
    }

    public void setHandleState(String handleState) {
        this.handleState = handleState;
    }

    /**
     * 获取：单据id
     */
    public Long getBillId() {
        return billId;
    }

    /**
     * 设置：单据id
     */
    public void setBillId(Long billId) {
        this.billId = billId;
    }

    /**
     * 获取：单据类型编码
     */
    public String getBillTypeCode() {
        return billTypeCode;
    }

    /**
     * 设置：单据类型编码
     */
    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    /**
     * 获取：待办类型
     */
    public String getType() {
        return type;
    }

    /**
     * 设置：待办类型
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 获取：待办用户
     */
    public String getUserid() {
        return userid;
    }

    /**
     * 设置：待办用户
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * 获取：待办用户名称
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 设置：待办用户名称
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 获取：错误消息
     */
    public String getMessage() {
        return message;
    }

    /**
     * 设置：错误消息
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 获取：请求参数
     */
    public String getParam() {
        return param;
    }

    /**
     * 设置：请求参数
     */
    public void setParam(String param) {
        this.param = param;
    }

    /**
     * 获取：state
     */
    public String getState() {
        return state;
    }

    /**
     * 设置：state
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getBpmId() {
        return bpmId;
    }

    public void setBpmId(String bpmId) {
        this.bpmId = bpmId;
    }

    /**
     * userCode and userid are both Strings and are set independently; nothing checks that they
     * name the same user.
     */
    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * An Integer wrapper, so it can be null; unboxing it for arithmetic throws
     * NullPointerException when it is unset.
     */
    public Integer getCallCount() {
        return callCount;
    }

    public void setCallCount(Integer callCount) {
        this.callCount = callCount;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Declared explicitly because the full constructor below would otherwise leave the class
     * without a no-argument constructor.
     */
    public EjcBpmThirdTodoErrorEntity() {

    }

    /**
     * The argument order differs from the field order: param comes before message, and bpmId comes
     * before state. Ten of the twelve arguments are Strings, so swapping two of them compiles
     * silently and stores each value in the other's column. handleState is not among the arguments
     * and stays null.
     */
    public EjcBpmThirdTodoErrorEntity(Long billId, String billTypeCode, String type, String userid, String userCode, String userName, String param, String message, String bpmId, String state, Integer callCount, String sourceType) {
        this.billId = billId;
        this.billTypeCode = billTypeCode;
        this.type = type;
        this.userid = userid;
        this.userCode = userCode;
        this.userName = userName;
        this.param = param;
        this.message = message;
        this.bpmId = bpmId;
        this.state = state;
        this.callCount = callCount;
        this.sourceType = sourceType;
    }
}
