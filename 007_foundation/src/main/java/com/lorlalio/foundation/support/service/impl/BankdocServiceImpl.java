/*
 * Service for bank document records built on the inherited baseMapper. Lookups filter on the code
 * column by exact equality or use the primary key, then copy the entities into BankdocVO through
 * BeanMapper. When nothing matches, they return null rather than an empty result.
 */
package com.lorlalio.foundation.support.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.support.bean.BankdocEntity;
import com.lorlalio.foundation.support.mapper.BankdocMapper;
import com.lorlalio.foundation.support.service.IBankdocService;
import com.lorlalio.foundation.support.vo.BankdocVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("bankdocService")
public class BankdocServiceImpl extends BaseServiceImpl<BankdocMapper, BankdocEntity> implements IBankdocService {

    @Override
    public List<BankdocVO> queryByCode(String bankdocCode){
        QueryWrapper<BankdocEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("code",bankdocCode);
        List<BankdocEntity> entities = baseMapper.selectList(wrapper);
        // When no row matches, this returns null, not an empty list, so callers must null-check.
        if(entities != null && entities.size() > 0){
            return BeanMapper.mapList(entities, BankdocVO.class);
        }else {
            return null;
        }
    }

    @Override
    public BankdocVO queryDetail(Long id) {
        BankdocEntity entity = baseMapper.selectById(id);
        if(entity != null){
            return BeanMapper.map(entity,BankdocVO.class);
        }else {
            return null;
        }
    }

    @Override
    public void delete(List<Long> ids) {
        // Removes all the given ids in one batch statement.
        baseMapper.deleteBatchIds(ids);
    }

    @Override
    public BankdocVO queryUniqueByCode(String bankdocTypeCode) {
        QueryWrapper<BankdocEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("code",bankdocTypeCode);
        List<BankdocEntity> entities = baseMapper.selectList(wrapper);
        // If several rows share the code, the first row the query returns is used, and the query
        // sets no ordering.
        if(entities != null && entities.size() > 0){
            return BeanMapper.map(entities.get(0), BankdocVO.class);
        }else {
            return null;
        }
    }
}
