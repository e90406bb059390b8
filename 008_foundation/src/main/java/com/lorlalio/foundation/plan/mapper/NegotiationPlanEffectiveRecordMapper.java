/*
 * MyBatis mapper for NegotiationPlanEffectiveRecordEntity that adds a pair of paging queries to
 * the inherited CRUD operations. countAll yields the total and queryAllList one page of rows as
 * NegotiationPlanEffectiveRecordVO, not as entities.
 */
package com.lorlalio.foundation.plan.mapper;

import com.lorlalio.foundation.plan.bean.NegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.vo.NegotiationPlanEffectiveRecordVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * Both queries take a plain String-keyed map, so parameter names and value types are not checked
 * at compile time.
 */
@Mapper
public interface NegotiationPlanEffectiveRecordMapper extends BaseCrudMapper<NegotiationPlanEffectiveRecordEntity> {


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
    public List<NegotiationPlanEffectiveRecordVO> queryAllList(Map<String, Object> params);
}
