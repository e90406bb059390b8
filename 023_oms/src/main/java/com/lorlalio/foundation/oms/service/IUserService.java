package com.lorlalio.foundation.oms.service;

import com.lorlalio.foundation.oms.bean.UserEntity;
import com.lorlalio.foundation.oms.vo.UserVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IUserService extends IBaseService<UserEntity> {
    /**
     * 根据ID查询ViewModel
     * @param id
     * @return
     */
    UserVO selectById(Long id);

    /**
     * 更新用户的密码
     * @param userId
     * @param password
     */
    void updateUserPassword(Long userId, String password);

    /**
     * 根据账号、手机号或电子邮箱查询用户信息
     * @param account
     * @return
     */
    UserVO queryLoginUserByUserCodeOrPhoneNumOrEMail(String account);

    /**
     * 重置密码
     * @param userId
     */
    void resetpwd(Long userId);

    /**
     * 根据ID查询
     * @param userId
     * @return
     */
    UserEntity getById(Long userId);

    /**
     * 禁用、启用状态
     * @param id
     * @param state
     */
    void updateUserState(Long id, Integer state);

    List<UserEntity> selectAllByIds(List<Long> ids);
}
