/*
 * Reads custom archive items for the current tenant, taking the tenant id from InvocationInfoProxy
 * on each call and mapping the mapper's entities into DefdocDetailVO lists.
 */
package com.lorlalio.foundation.support.service.impl;

import com.lorlalio.foundation.support.bean.DefdocDetailEntity;
import com.lorlalio.foundation.support.mapper.DefdocDetailMapper;
import com.lorlalio.foundation.support.service.IDefdocDetailService;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 自定义档案项
 */
@Service
public class DefdocDetailServiceImpl extends BaseServiceImpl<DefdocDetailMapper, DefdocDetailEntity> implements IDefdocDetailService {

    @Override
    public List<DefdocDetailVO> queryListByDefdocId(List<Long> ids) {
        // The ids are joined into one comma-separated string, e.g. [3, 7] becomes "3,7", and an
        // empty list becomes an empty string; StringUtils.join gives null for a null list.
        List<DefdocDetailEntity> list = baseMapper.queryListByDefdocId(StringUtils.join(ids, ","), InvocationInfoProxy.getTenantid());
        return BeanMapper.mapList(list, DefdocDetailVO.class);
    }

    @Override
    public List<DefdocDetailVO> getDefDocByDefId(Long defId) {
        List<DefdocDetailEntity> list = baseMapper.getDefDocByDefId(defId, InvocationInfoProxy.getTenantid());
        return BeanMapper.mapList(list, DefdocDetailVO.class);
    }
}
