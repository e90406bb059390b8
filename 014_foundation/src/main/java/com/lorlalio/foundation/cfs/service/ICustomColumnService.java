package com.lorlalio.foundation.cfs.service;

import com.lorlalio.foundation.cfs.bean.CustomColumnEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 自定义表的字段
 */
public interface ICustomColumnService extends IBaseService<CustomColumnEntity> {

    /**
     * 表的字段，按排序号
     */
    List<CustomColumnEntity> queryColumnsByTableId(Long customTableId);
}
