/*
 * Declares personnel operations over UserVO. Lookups return lists or single UserVO values, writes
 * return a JSONObject, and handover and sync return a String.
 */
package com.lorlalio.foundation.bulidMaterialMdm.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.bulidMaterialMdm.vo.RoleVO;
import com.lorlalio.foundation.bulidMaterialMdm.vo.UserVO;

import java.util.List;

/**
 * <p>
 * 人员 服务类
 * </p>
 *
 */
public interface IUserService {

    String performHandover(Integer oldId, Integer toWhoId);
    JSONObject updateUser(UserVO vo);
    JSONObject deleteUser(Integer id);
    List<RoleVO> getRoleList();
    List<UserVO> getAllUser();
    List<UserVO> getUsersUnderDepartment(Integer id);
    JSONObject addUser(UserVO userVO);
    JSONObject transfer(Integer billId,Integer fromId,Integer toId);
    /**
     * Takes a MyBatis-Plus Page of UserVO plus an orgId, and returns a List rather than the Page.
     */
    List<UserVO> queryUserData(Page<UserVO> page, Integer orgId);
    String userInfoSyncFirst(Integer type);
    String userInfoSync();
    UserVO getUserInfoByMdmId(Long mdmId);
}
