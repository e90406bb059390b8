/*
 * Service for MaterialDelLogEntity built on BaseServiceImpl. Its one added method passes an id
 * list straight to the mapper's bulk delete, with no checks or changes in between.
 */
package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.MaterialDelLogEntity;
import com.lorlalio.foundation.share.mapper.MaterialDelMapper;
import com.lorlalio.foundation.share.service.IMaterialDelService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MaterialDelServiceImpl extends BaseServiceImpl<MaterialDelMapper, MaterialDelLogEntity> implements IMaterialDelService {

    /**
     * The class's own injected reference to the mapper, used only by deleteByIds.
     */
    @Autowired
    private MaterialDelMapper materialDelMapper;

    @Override
    public void deleteByIds(List<Long> ids) {
        materialDelMapper.deleteByIds(ids);
    }
}
