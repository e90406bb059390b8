/*
 * Spring bean "bcrSnService" that gives BillCodeSNEntity records the base service operations
 * through BillCodeSNMapper, with all behaviour inherited from BaseServiceImpl.
 */
package com.lorlalio.foundation.billcode.service.impl;

import com.lorlalio.foundation.billcode.entity.BillCodeSNEntity;
import com.lorlalio.foundation.billcode.mapper.BillCodeSNMapper;
import com.lorlalio.foundation.billcode.service.IBcrSnService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("bcrSnService")
public class BcrSnServiceImpl extends BaseServiceImpl<BillCodeSNMapper,BillCodeSNEntity> implements IBcrSnService {

}
