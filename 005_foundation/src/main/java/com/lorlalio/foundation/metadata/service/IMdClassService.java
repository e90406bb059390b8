/*
 * Declares entity management on top of the base service, per project and per entity id. It covers
 * saving, detail, tree and reference listings, deletion, wrapper queries, a JSON detail tree and
 * relation lookups by type.
 */
package com.lorlalio.foundation.metadata.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.metadata.bean.MdClassEntity;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.foundation.metadata.vo.MdTreeListVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 实体管理
 */
public interface IMdClassService extends IBaseService<MdClassEntity> {

    /**
     * Saving and the tree query both take a syncEs flag chosen by the caller. Saving and deletion
     * report their outcome in a CommonResponse.
     */
    CommonResponse<String> saveOrUpdate(MdClassVO mdClassVo, boolean syncEs);

    MdClassVO queryDetail(Long id);

    List<MdTreeListVO> queryTreeList(Long projectId, boolean syncEs);

    CommonResponse<String> delete(List<Long> ids);

    List<MdClassEntity> queryReferList(Long projectId, String searchText);

    List<MdClassEntity> queryWrapper(QueryWrapper<MdClassEntity> queryWrapper);

    JSONObject getEntityDetailTree(Long projectId, Long entityId);

    /**
     * The relations returned depend on the integer type passed, and come back as entity view
     * objects.
     */
    List<MdClassVO> queryRelationListByEntityId(Long metadataId, Integer type);
}
