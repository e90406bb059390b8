/*
 * Service contract for BpmOrgRelationEntity on top of IBaseService, adding bulk delete by ids, a
 * detail view and a condition query.
 */
package com.lorlalio.foundation.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.bean.BpmOrgRelationEntity;
import com.lorlalio.foundation.vo.BpmOrgRelationVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBpmOrgRelationService extends IBaseService<BpmOrgRelationEntity> {

    void delete(List<Long> idList);

    BpmOrgRelationVO queryDetail(Long id);

    /**
     * Callers build the filter themselves as a MyBatis-Plus QueryWrapper.
     */
    List<BpmOrgRelationEntity> querylist(QueryWrapper<BpmOrgRelationEntity> tempWapper);
}
