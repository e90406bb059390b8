/*
 * Declares attribute management for metadata entities on top of the base service. Callers look
 * attributes up, list them with a query wrapper and delete them by ids.
 */
package com.lorlalio.foundation.metadata.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.metadata.bean.MdAttributeEntity;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 属性管理
 */
public interface IMdAttributeService extends IBaseService<MdAttributeEntity> {

    MdAttributeVO queryDetail(Long id);

    void delete(List<Long> ids);

    List<MdAttributeEntity> querylist(QueryWrapper<MdAttributeEntity> queryWrapper);

    /**
     * Takes an entity id, table name, project id and base URL, and reports its outcome in a
     * CommonResponse rather than by throwing.
     */
    CommonResponse<String> synDatabaseToMetadata(Long metadataId, String tableName, Long projectId, String baseUrl);

    List<MdAttributeVO> getAttrList(Long metadataId, String searchText);
}
