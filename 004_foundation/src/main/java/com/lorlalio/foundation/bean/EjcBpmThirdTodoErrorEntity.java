package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 推送第三方待办失败的记录
 */
@TableName(value = "ejc_bpm_third_todo_error")
public class EjcBpmThirdTodoErrorEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
