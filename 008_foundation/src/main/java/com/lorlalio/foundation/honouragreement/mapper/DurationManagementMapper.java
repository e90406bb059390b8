/*
 * MyBatis mapper for DurationManagementEntity that inherits the shared CRUD operations and adds
 * one query keyed by project id.
 */
package com.lorlalio.foundation.honouragreement.mapper;

import com.lorlalio.foundation.honouragreement.bean.DurationManagementEntity;
import com.lorlalio.foundation.incontract.vo.DurationManagementVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 履约策划周期管理
 */
@Mapper
public interface DurationManagementMapper extends BaseCrudMapper<DurationManagementEntity> {

    /**
     * Returns a single DurationManagementVO for the given project; the mapped statement refers to
     * the argument by the name projectId.
     */
    DurationManagementVO queryCostPay(@Param("projectId") Long projectId);
}
