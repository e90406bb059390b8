/*
 * Relation management on top of the base service: detail, deletion by ids, the relation of an
 * approval field in an entity, and a bill's correlated data as JSON.
 */
package com.lorlalio.foundation.metadata.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.metadata.bean.MdRelationEntity;
import com.lorlalio.foundation.metadata.vo.MdRelationVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 关系管理
 */
public interface IMdRelationService extends IBaseService<MdRelationEntity> {

    MdRelationVO queryDetail(Long id);

    void delete(List<Long> ids);

    MdRelationVO queryApproveFieldRelation(String sourceAttribute, Long entityId);

    JSONObject queryCorrelation(String billTypeCode, Long billId);
}
