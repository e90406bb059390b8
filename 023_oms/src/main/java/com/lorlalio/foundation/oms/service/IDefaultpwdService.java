/*
 * Service contract for default-password records; it extends the base service with a lookup of one
 * user's default password.
 */
package com.lorlalio.foundation.oms.service;

import com.lorlalio.foundation.oms.bean.DefaultPwdEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDefaultpwdService extends IBaseService<DefaultPwdEntity> {
    /**
     * 查询用户默认密码
     * @param userId
     * @return
     */
    DefaultPwdEntity getUserDefaultPassword(Long userId);
}
