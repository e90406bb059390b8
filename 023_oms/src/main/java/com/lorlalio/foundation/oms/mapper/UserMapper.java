/*
 * MyBatis mapper for users. It adds targeted updates of one user's password and state on top of
 * the inherited CRUD methods.
 */
package com.lorlalio.foundation.oms.mapper;

import com.lorlalio.foundation.oms.bean.UserEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UserMapper extends BaseCrudMapper<UserEntity> {
	/**
	 * These targeted updates change a single column each, without loading or rewriting the whole
	 * UserEntity.
	 */
	void updateUserPassword(@Param("userId") Long userId, @Param("password") String password);

	void updateUserState(@Param("userId") Long userId, @Param("state") Integer state);
}
