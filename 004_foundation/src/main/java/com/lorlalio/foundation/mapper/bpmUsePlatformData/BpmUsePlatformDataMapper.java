package com.lorlalio.foundation.mapper.bpmUsePlatformData;

import com.lorlalio.foundation.bean.EjcBpmUsePlatformDataEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import com.lorlalio.foundation.bean.ModelEntity;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 自建BPM流程的业务pk与历史流程及流程模型编码
 *
 */
@Mapper
public interface BpmUsePlatformDataMapper extends BaseCrudMapper<EjcBpmUsePlatformDataEntity> {

    /**
     * 根据ids删除
     * @param ids id集合
     * @return 删除的数量
     */
    int deleteByIds(@Param("ids") List<Long> ids);

    /**
     * @Description 查找所有id与模板编码的对应
     */
    List<EjcBpmUsePlatformDataEntity> selectDeleteList();

    /**
     * @Description: 查询业务对应的流程编码信息
     * @param ids
     * @return java.util.List<com.lorlalio.foundation.bean.EjcBpmUsePlatformDataEntity>
     */
    List<EjcBpmUsePlatformDataEntity> queryBpmData(@Param("ids") List<Long> ids);

    /**
     * 查询需要进行初始化详情ID的模型
     */
    List<ModelEntity> getInitIdList();
}
