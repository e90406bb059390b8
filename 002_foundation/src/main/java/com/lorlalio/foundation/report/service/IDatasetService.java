package com.lorlalio.foundation.report.service;

import com.lorlalio.foundation.report.bean.DatasetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 报表数据集。
 */
public interface IDatasetService extends IBaseService<DatasetEntity> {

    /**
     * 主数据集的子数据集
     */
    List<DatasetEntity> queryChildrenByParentId(Long parentId);
}
