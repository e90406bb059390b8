/*
 * Serves relation-quote records through the operations inherited from BaseServiceImpl, which its
 * type parameters bind to MdRelationQuoteMapper and MdRelationQuoteEntity. It declares no methods
 * of its own, so every behaviour callers see comes from that base class.
 */
package com.lorlalio.foundation.metadata.service.impl;

import com.lorlalio.foundation.metadata.bean.MdRelationQuoteEntity;
import com.lorlalio.foundation.metadata.mapper.MdRelationMapper;
import com.lorlalio.foundation.metadata.mapper.MdRelationQuoteMapper;
import com.lorlalio.foundation.metadata.service.IMdAttributeService;
import com.lorlalio.foundation.metadata.service.IMdRelationQuoteService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 引用管理实现类
 */
@Service
public class MdRelationQuoteServiceImpl extends BaseServiceImpl<MdRelationQuoteMapper, MdRelationQuoteEntity> implements IMdRelationQuoteService {

    @Autowired
    private IMdAttributeService mdAttributeService;

    @Autowired
    private MdRelationMapper mdRelationMapper;

}
