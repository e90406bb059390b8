/*
 * Reads users by id, id list or login name, changes password and state through custom mapper
 * statements, and resets a password to the tenant's default. Login lookup tries user_code, then
 * user_mobile, then user_email, each among undeleted rows, returning the first hit. resetpwd
 * builds the stored password in two encoding steps from the default that IPasswordPolicyService
 * supplies and records when it was set.
 */
package com.lorlalio.foundation.oms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.oms.bean.UserEntity;
import com.lorlalio.foundation.oms.mapper.UserMapper;
import com.lorlalio.foundation.oms.pub.PasswordUtils;
import com.lorlalio.foundation.oms.service.IPasswordPolicyService;
import com.lorlalio.foundation.oms.service.IUserService;
import com.lorlalio.foundation.oms.vo.UserVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl extends BaseServiceImpl<UserMapper, UserEntity> implements IUserService {

    @Autowired
    private UserMapper userMapper;

    @Autowired
    private IPasswordPolicyService passwordPolicyService;

    @Override
    public UserVO selectById(Long userId) {
        UserEntity entity = this.getById(userId);
        // Whatever getById returns is mapped; resetpwd tests the result for null to detect a
        // missing user.
        UserVO userVo = BeanMapper.map(entity, UserVO.class);
        return userVo;
    }

    @Override
    public void updateUserPassword(Long userId, String password) {
        // The value reaches the mapper as given; no encoding happens in this method.
        this.userMapper.updateUserPassword(userId, password);
    }

    @Override
    public UserVO queryLoginUserByUserCodeOrPhoneNumOrEMail(String condition) {
        UserVO userVo = null;
        QueryWrapper<UserEntity> userCodeWrapper = new QueryWrapper<>();
        // Order matters: a value that is one user's user_code and another user's mobile resolves
        // to the user_code owner.
        userCodeWrapper.eq("user_code", condition).eq("dr", 0);
        UserEntity userEntity = this.getOne(userCodeWrapper);
        if (userEntity != null) {
            userVo = BeanMapper.map(userEntity, UserVO.class);
            return userVo;
        }
        QueryWrapper<UserEntity> userPhoneWrapper = new QueryWrapper<>();
        userPhoneWrapper.eq("user_mobile", condition).eq("dr", 0);
        userEntity = this.getOne(userPhoneWrapper);
        if (userEntity != null) {
            userVo = BeanMapper.map(userEntity, UserVO.class);
            return userVo;
        }
        QueryWrapper<UserEntity> emailWrapper = new QueryWrapper<>();
        emailWrapper.eq("user_email", condition).eq("dr", 0);
        userEntity = this.getOne(emailWrapper);
        if (userEntity != null) {
            userVo = BeanMapper.map(userEntity, UserVO.class);
            return userVo;
        }
        return null;
    }

    @Override
    public void resetpwd(Long userId) {
        UserVO user = selectById(userId);
        if(null == user){
            throw new RuntimeException("用户不存在！");
        }
        // The default password is chosen by the tenant in the invocation context, not by a tenant
        // read from the user row.
        String password = this.passwordPolicyService.getUserDefaultPassword(InvocationInfoProxy.getTenantid());
        String shaPassword = PasswordUtils.encodePasswordUsingSHA(password);
        // The SHA value must be on the user before encodebyUserCode, which receives the whole user
        // object; its result then replaces the SHA value.
        user.setPassword(shaPassword);
        user.setPassword(PasswordUtils.encodebyUserCode(user));
        // pwdStartTime is set to now, marking when the reset password took effect.
        user.setPwdStartTime(new Date());
        UserEntity saveEntity = BeanMapper.map(user, UserEntity.class);
        // The whole VO is mapped back and saved, so every other field loaded by selectById is
        // written back along with the new password.
        super.saveOrUpdate(saveEntity);
    }

    @Override
    public UserEntity getById(Long userId) {
        return super.getById(userId);
    }

    private void userCheck(UserVO vo){
        String regExp = "^[1][34578][0-9]{9}$";
        Pattern patternMobile = Pattern.compile(regExp, Pattern.CASE_INSENSITIVE);
        Matcher matcherMobile = patternMobile.matcher(vo.getUserMobile());
        if(!matcherMobile.matches()){
            throw new RuntimeException("保存失败，用户手机非法");
        }
        if(StringUtils.isNotBlank(vo.getUserEmail())){
            String emailExp = "^([a-zA-Z0-9_\\.\\-])+\\@(([a-zA-Z0-9\\-])+\\.)+([a-zA-Z0-9]{2,4})+$";
            Pattern patternEmail = Pattern.compile(emailExp,Pattern.CASE_INSENSITIVE);
            Matcher matcherEmail = patternEmail.matcher(vo.getUserEmail());
            if(!matcherEmail.matches()){
                throw new RuntimeException("保存失败，用户邮箱非法");
            }
        }
    }

    @Override
    public void updateUserState(Long userId, Integer state) {
        // The state value goes straight to the mapper without any check here.
        this.userMapper.updateUserState(userId,state);
    }

    @Override
    public List<UserEntity> selectAllByIds(List<Long> userIds) {
        // Ids with no matching row simply produce no entry in the returned list.
        return this.baseMapper.selectBatchIds(userIds);
    }
}
