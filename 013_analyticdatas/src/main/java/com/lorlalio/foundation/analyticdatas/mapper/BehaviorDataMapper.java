package com.lorlalio.foundation.analyticdatas.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.analyticdatas.bean.BehaviorDataEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户行为数据。时间条件为空时不限；behaviorType 为空时统计所有行为。
 */
@Mapper
public interface BehaviorDataMapper extends BaseCrudMapper<BehaviorDataEntity> {

    /**
     * 期间内 column 列的不同值个数（如活跃人数）
     */
    Long countDistinct(@Param("column") String column, @Param("behaviorType") String behaviorType,
                       @Param("startTime") String startTime, @Param("endTime") String endTime);

    /**
     * 按 idColumn 分组的统计值：id、name（nameColumn）、num（measure，如 count(*)），可限定单位 orgId
     */
    List<JSONObject> rangeBy(@Param("idColumn") String idColumn, @Param("nameColumn") String nameColumn,
                             @Param("measure") String measure, @Param("behaviorType") String behaviorType,
                             @Param("startTime") String startTime, @Param("endTime") String endTime,
                             @Param("orgId") Long orgId);

    /**
     * 期间内各单位各功能模块的使用次数：orgId、orgName、moduleName、num
     */
    List<JSONObject> orgModuleUse(@Param("startTime") String startTime, @Param("endTime") String endTime,
                                  @Param("orgId") Long orgId, @Param("moduleNames") List<String> moduleNames);

    /**
     * 行为数据中出现过的二级单位（orgId、orgName），按名称模糊过滤
     */
    List<JSONObject> queryAllSecondLevelOrgs(@Param("shortName") String shortName);
}
