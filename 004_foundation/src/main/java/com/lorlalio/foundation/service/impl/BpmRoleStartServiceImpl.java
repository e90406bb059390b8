/*
 * Serves role-start records through the inherited base service and mapper. queryDetail loads one
 * row by primary key and maps it to a VO, or throws when the row is absent. delete removes rows
 * for a batch of ids, and querylist returns the rows that match a wrapper the caller builds.
 */
package com.lorlalio.foundation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.bean.BpmRoleStartEntity;
import com.lorlalio.foundation.mapper.BpmRoleStartMapper;
import com.lorlalio.foundation.service.IBpmRoleStartService;
import com.lorlalio.foundation.vo.BpmRoleStartVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description： 启动业务-权限设置服务实现类
 */
@Service
public class BpmRoleStartServiceImpl extends BaseServiceImpl<BpmRoleStartMapper, BpmRoleStartEntity> implements IBpmRoleStartService {

    @Override
    public BpmRoleStartVO queryDetail(Long id){
        BpmRoleStartEntity entity = super.getById(id);
        if(entity != null)
        {
            return BeanMapper.map(entity, BpmRoleStartVO.class);
        }
        // Throwing here means callers never see a null detail and must handle BusinessException
        // for unknown ids.
        throw new BusinessException("未查询到该主键对应的详情");
    }

    @Override
    public void delete(List<Long> ids) {
        super.removeByIds(ids);
    }

    @Override
    public List<BpmRoleStartEntity> querylist(QueryWrapper<BpmRoleStartEntity> queryWrapper){
        return this.list(queryWrapper);
    }
}
