package com.lorlalio.foundation.analyticdatas.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.analyticdatas.bean.StaticAppSetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 统计应用配置
 */
@Mapper
public interface StaticAppSetMapper extends BaseCrudMapper<StaticAppSetEntity> {

    /**
     * 应用配置中的功能模块（moduleName、应用数 appNum），按名称模糊过滤
     */
    List<JSONObject> queryAllModules(@Param("moduleName") String moduleName);
}
