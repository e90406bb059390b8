/*
 * MyBatis mapper for MajorRiskAccountDetailEntity that adds two batch queries. Each takes a list
 * of account ids and returns MajorRiskAccountVO rows.
 */
package com.lorlalio.foundation.honouragreement.mapper;

import com.lorlalio.foundation.honouragreement.bean.MajorRiskAccountDetailEntity;
import com.lorlalio.foundation.honouragreement.vo.MajorRiskAccountVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 重大风险管控台账明细
 */
@Mapper
public interface MajorRiskAccountDetailMapper extends BaseCrudMapper<MajorRiskAccountDetailEntity> {

    /**
     * 根据台账批量查相关明细条数
     */
    List<MajorRiskAccountVO> queryDetailCount(@Param("accountIds") List<Long> accountIds);

    /**
     * Takes the same accountIds list as queryDetailCount and returns rows of the same VO type.
     */
    List<MajorRiskAccountVO> queryFinishDetailCount(@Param("accountIds") List<Long> accountIds);

}
