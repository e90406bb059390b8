/*
 * MyBatis mapper for organizations. It adds queries for child organizations, the organizations
 * behind users and jobs, and an organization's ancestors, each returning OrgVO rows.
 */
package com.lorlalio.foundation.oms.mapper;

import com.lorlalio.foundation.oms.bean.OrgEntity;
import com.lorlalio.foundation.oms.vo.OrgVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrgMapper extends BaseCrudMapper<OrgEntity> {
	List<OrgVO> getSubOrgs(@Param("orgId") Long orgId);
	/**
	 * The ids arrive as one String bound under the name orgIds, not as a Java list.
	 */
	List<OrgVO> queryUserContextOrgList(@Param("orgIds") String val);

	List<OrgVO> queryJobOrgsByUserId(@Param("userId") Long userId);

	/**
	 * The argument is bound under the name innerCode even though the Java parameter is named pid.
	 */
	List<OrgVO> queryAppSubByPid(@Param("innerCode") String pid);

	List<OrgVO> queryParentsByOrgId(@Param("innerCode") String innerCode);
}
