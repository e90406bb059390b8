/*
 * Spring bean "billCodeReturnService" that gives BillCodeReturnEntity records the base service
 * operations through BillCodeReturnMapper, with all behaviour inherited from BaseServiceImpl.
 */
package com.lorlalio.foundation.billcode.service.impl;

import com.lorlalio.foundation.billcode.entity.BillCodeReturnEntity;
import com.lorlalio.foundation.billcode.mapper.BillCodeReturnMapper;
import com.lorlalio.foundation.billcode.service.IBillCodeReturnService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("billCodeReturnService")
public class BillCodeReturnServiceImpl extends BaseServiceImpl<BillCodeReturnMapper,BillCodeReturnEntity> implements IBillCodeReturnService {

}
