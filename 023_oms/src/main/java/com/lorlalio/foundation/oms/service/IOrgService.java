package com.lorlalio.foundation.oms.service;

import com.lorlalio.foundation.oms.bean.OrgEntity;
import com.lorlalio.foundation.oms.vo.OrgVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IOrgService extends IBaseService<OrgEntity> {
	/**
	 * 获取列表树结构
	 * @param params
	 */
	List<OrgVO> queryListTree(Map<String, Object> params);

	/**
	 * 详情页查询
	 * @param id
	 */
	OrgVO queryDetail(Long id);

	/**
	 * 重写删除逻辑
	 * @param id 待删除的主键
	 */
	void delete(Long id);

	/**
	 * 获取Pid 下的全部儿子
	 * @param pid
	 */
	List<OrgVO> queryListByPid(Long pid);

	/**
	 * 条件查询
	 * @param params
	 * @return
	 */
	List<OrgVO> selectByMap(Map<String, Object> params);

    List<OrgEntity> getAllByIds(List<Long> ids);

	/**
	 * 获取某个用户的主组织
	 * @param userId
	 * @return
	 */
	OrgVO queryUserContextOrg(Long userId);

	/**
	 * 查询下级组织结构
	 * @param orgId
	 * @return
	 */
	List<OrgVO> getSubOrgs(Long orgId);

	/**
	 * 搜索组织
	 * @param orgName
	 * @param orgType
	 * @return
	 */
	List<OrgVO> searchOrgs(String orgName, String orgType);

	/**
	 * 查询人员的主组织
	 * @param userIds
	 * @return
	 */
	List<OrgVO> queryUserContextOrgList(List<Long> userIds);

	/**
	 *  获取人员的任职组织（主任职和兼任都需要获取）
	 * @param userId
	 * @return
	 */
	List<OrgVO> queryJobOrgs(Long userId);

	/**
	 * 查询pid底下的所有子孙节点
	 * @param pid
	 * @return
	 */
	List<OrgVO> queryAppSubByPid(Long pid);

	/**
	 * 根据orgId查询所有的父节点
	 * @param orgId
	 * @return
	 */
	List<OrgVO> findParentsByOrgId(Long orgId);
}
