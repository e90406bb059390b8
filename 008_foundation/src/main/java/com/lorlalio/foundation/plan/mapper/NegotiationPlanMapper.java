/*
 * MyBatis mapper for NegotiationPlanEntity that adds a count query and a page query, both driven
 * by one parameter map, to the inherited CRUD operations.
 */
package com.lorlalio.foundation.plan.mapper;

import com.lorlalio.foundation.plan.bean.NegotiationPlanEntity;
import com.lorlalio.foundation.plan.vo.NegotiationPlanVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * queryAllList returns NegotiationPlanVO rather than the entity, and the untyped map leaves
 * parameter keys unchecked until the statements run.
 */
@Mapper
public interface NegotiationPlanMapper extends BaseCrudMapper<NegotiationPlanEntity> {

    /**
     * 对应查询分页的 count
     * @param params
     * @return
     */
    public Long countAll(Map<String, Object> params);

    /**
     * 对应查询分页的 分页
     * @param params
     * @return
     */
    public List<NegotiationPlanVO> queryAllList(Map<String, Object> params);
}
