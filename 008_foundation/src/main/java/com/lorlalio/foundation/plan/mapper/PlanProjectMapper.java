/*
 * MyBatis mapper for PlanProjectEntity that extends the inherited CRUD operations with a count
 * query and a page query, each reading its conditions from a parameter map.
 */
package com.lorlalio.foundation.plan.mapper;

import com.lorlalio.foundation.plan.bean.PlanProjectEntity;
import com.lorlalio.foundation.plan.vo.PlanProjectVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * Page rows come back as PlanProjectVO rather than entities, and map keys are unchecked by the
 * compiler.
 */
@Mapper
public interface PlanProjectMapper extends BaseCrudMapper<PlanProjectEntity> {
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
    public List<PlanProjectVO> queryAllList(Map<String, Object> params);


}
