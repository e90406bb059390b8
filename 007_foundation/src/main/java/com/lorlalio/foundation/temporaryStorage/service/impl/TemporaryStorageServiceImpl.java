/*
 * Implements the temporary storage service by inheriting the base service implementation and
 * passing batch deletion to the mapper. Spring registers it under the bean name
 * temporaryStorageService.
 */
package com.lorlalio.foundation.temporaryStorage.service.impl;

import com.lorlalio.foundation.temporaryStorage.bean.TemporaryStorageEntity;
import com.lorlalio.foundation.temporaryStorage.mapper.TemporaryStorageMapper;
import com.lorlalio.foundation.temporaryStorage.service.ITemporaryStorageService;
import com.lorlalio.foundation.temporaryStorage.vo.TemporaryStorageVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("temporaryStorageService")
public class TemporaryStorageServiceImpl extends BaseServiceImpl<TemporaryStorageMapper, TemporaryStorageEntity> implements ITemporaryStorageService {
    @Autowired
    private TemporaryStorageMapper temporaryStorageMapper;

    @Override
    public void deleteByIds(List<TemporaryStorageVO> vos) {
        // Maps each VO to its id in list order and makes one mapper call; null ids are kept, and
        // an empty list still reaches the mapper.
        temporaryStorageMapper.deleteByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()));
    }
}
