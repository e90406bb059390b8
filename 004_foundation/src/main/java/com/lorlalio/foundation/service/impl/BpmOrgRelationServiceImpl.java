/*
 * Serves relation records through the inherited base service and its mapper, adding a not-found
 * check and entity-to-VO mapping on top. queryDetail loads a row by primary key and returns it as
 * a view object. delete removes rows by a batch of ids, and querylist runs a query wrapper that
 * the caller builds.
 */
package com.lorlalio.foundation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.bean.BpmOrgRelationEntity;
import com.lorlalio.foundation.mapper.BpmOrgRelationMapper;
import com.lorlalio.foundation.service.IBpmOrgRelationService;
import com.lorlalio.foundation.vo.BpmOrgRelationVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description： 人员身份-权限设置服务实现类
 */
@Service
public class BpmOrgRelationServiceImpl extends BaseServiceImpl<BpmOrgRelationMapper, BpmOrgRelationEntity> implements IBpmOrgRelationService {

    @Override
    public BpmOrgRelationVO queryDetail(Long id){
        // A missing row raises BusinessException instead of returning null, so callers never get
        // an empty detail object.
        BpmOrgRelationEntity entity = super.getById(id);
        if(entity != null)
        {
            // The entity is mapped to the VO type, so the entity itself is never returned.
            return BeanMapper.map(entity, BpmOrgRelationVO.class);
        }
        throw new BusinessException("未查询到该主键对应的详情");
    }

    @Override
    public void delete(List<Long> ids) {
        super.removeByIds(ids);
    }

    @Override
    public List<BpmOrgRelationEntity> querylist(QueryWrapper<BpmOrgRelationEntity> queryWrapper){
        return this.list(queryWrapper);
    }
}
