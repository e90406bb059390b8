/*
 * Service contract for BpmRoleStartEntity on top of IBaseService, adding bulk delete by ids, a
 * detail view and a condition query.
 */
package com.lorlalio.foundation.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.bean.BpmRoleStartEntity;
import com.lorlalio.foundation.vo.BpmRoleStartVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBpmRoleStartService extends IBaseService<BpmRoleStartEntity> {

    void delete(List<Long> idList);

    BpmRoleStartVO queryDetail(Long id);

    /**
     * Callers build the filter themselves as a MyBatis-Plus QueryWrapper.
     */
    List<BpmRoleStartEntity> querylist(QueryWrapper<BpmRoleStartEntity> tempWapper);
}
