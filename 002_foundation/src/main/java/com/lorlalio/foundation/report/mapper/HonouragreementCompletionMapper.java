package com.lorlalio.foundation.report.mapper;

import com.lorlalio.foundation.report.vo.HonouragreementCompletionVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 高品质履约完成情况
 */
@Mapper
public interface HonouragreementCompletionMapper extends BaseCrudMapper<HonouragreementCompletionVO> {

    /**
     * 履约中的施工类合同（id 为合同id）；组织 commonOrgIds，没有时项目部 departmentIds
     */
    List<HonouragreementCompletionVO> getAllots(@Param("tenantId") Long tenantId, @Param("commonOrgIds") List<Long> commonOrgIds,
                                                @Param("departmentIds") List<Long> departmentIds, @Param("searchText") String searchText);
}
