/*
 * MyBatis mapper for MajorRiskAccountEntity with two queries, each driven by an untyped parameter
 * map.
 */
package com.lorlalio.foundation.honouragreement.mapper;

import com.lorlalio.foundation.honouragreement.bean.MajorRiskAccountEntity;
import com.lorlalio.foundation.honouragreement.vo.MajorRiskAccountVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MajorRiskAccountMapper extends BaseCrudMapper<MajorRiskAccountEntity> {

    /**
     * Takes the same kind of parameter map as queryAllList but returns a single Long count instead
     * of rows.
     */
    Long countAll(Map<String, Object> params);

    List<MajorRiskAccountVO> queryAllList(Map<String, Object> params);
}
