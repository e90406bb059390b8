/*
 * Declares custom archive lookups by id and by code, plus a delete, on top of the base service.
 */
package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.support.bean.DefdocEntity;
import com.lorlalio.foundation.support.vo.DefdocVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 自定义档案
 */
public interface IDefdocService extends IBaseService<DefdocEntity> {

    /**
     * 档案及其属性，没有该档案时为 null
     */
    DefdocVO queryDetail(Long id);

    /**
     * Returns a list, so every archive with this code comes back, unlike queryUniqueByCode.
     */
    List<DefdocVO> queryByCode(String code);

    /**
     * 该编码的档案，没有时为 null
     */
    DefdocVO queryUniqueByCode(String code);

    /**
     * 删除档案及其属性
     */
    void delete(List<Long> ids);
}
