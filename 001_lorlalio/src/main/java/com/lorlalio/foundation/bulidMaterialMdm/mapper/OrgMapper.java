/*
 * Organisations enter the sync in two ways: selectWithPage walks every live organisation in pages
 * of 100 (offsets 0, 100, 200, …), while getTodayUpdateData yields only today's changes.
 */
package com.lorlalio.foundation.bulidMaterialMdm.mapper;

import com.lorlalio.foundation.bulidMaterialMdm.bean.MadOrgEntity;
import com.lorlalio.foundation.bulidMaterialMdm.bean.MadRecordEntity;
import com.lorlalio.foundation.bulidMaterialMdm.bean.MaterialOrgEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 主数据组织（orgmodel）同步到筑材网：读主数据组织，记同步记录（ejc_buildmaterial_record），维护组织与筑材网部门的对照
 * （ejc_buildmaterial_org）
 */
@Mapper
public interface OrgMapper {

    /**
     * 从 offset 起的 100 条未删除的主数据组织，按主数据id排序
     */
    List<MadOrgEntity> selectWithPage(@Param("offset") int offset);

    /**
     * 主数据组织对应的筑材网部门id，没有对照时为 null
     */
    Integer getMaterialIdByMdmId(@Param("mdmId") Long mdmId);

    /**
     * 今天有变更的主数据组织，按变更时间排序
     */
    List<MadOrgEntity> getTodayUpdateData();

    void insertSendRecord(MadRecordEntity entity);

    /**
     * updateOrgInfo matches on mdmId, so a mapping has to be inserted here before any later change
     * to the same organisation can update it.
     */
    void insertOrgInfo(MaterialOrgEntity entity);

    /**
     * 按主数据id更新对照
     */
    void updateOrgInfo(MaterialOrgEntity entity);
}
