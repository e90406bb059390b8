package com.lorlalio.foundation.cfs.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.cfs.bean.CustomTableEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.io.IOException;
import java.util.List;

/**
 * 自定义应用的表（主表、子表），及其单据数据的查询
 */
public interface ICustomTableService extends IBaseService<CustomTableEntity> {

    /**
     * 应用的主表（parentId 为空的表）
     */
    CustomTableEntity queryMainTableByAppId(Long appId);

    /**
     * 主表下的子表
     */
    List<CustomTableEntity> queryChildTablesByMainTableId(Long mainTableId);

    /**
     * 删除应用的表及其字段，重新解析页面前调用
     */
    void clearCustomTable(Long appId);

    /**
     * 单据详情：主表数据，子表数据按子表的 uiKey 放入
     */
    CommonResponse<JSONObject> queryDetail(String appCode, Long id) throws IOException;

    /**
     * 打印用的单据详情：参照、下拉、单据状态、开关字段转为显示文本
     */
    CommonResponse<JSONObject> queryPrintDetail(String appCode, Long id) throws IOException;
}
