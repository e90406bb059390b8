/*
 * Spring bean "preCodeService" that gives PreCodeEntity records the base service operations
 * through PreCodeMapper, with all behaviour inherited from BaseServiceImpl.
 */
package com.lorlalio.foundation.billcode.service.impl;

import com.lorlalio.foundation.billcode.entity.PreCodeEntity;
import com.lorlalio.foundation.billcode.mapper.PreCodeMapper;
import com.lorlalio.foundation.billcode.service.IPreCodeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("preCodeService")
public class PreCodeServiceImpl extends BaseServiceImpl<PreCodeMapper,PreCodeEntity> implements IPreCodeService {

}
