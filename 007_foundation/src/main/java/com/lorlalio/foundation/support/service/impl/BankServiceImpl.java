package com.lorlalio.foundation.support.service.impl;

import com.lorlalio.foundation.support.bean.BankEntity;
import com.lorlalio.foundation.support.mapper.BankMapper;
import com.lorlalio.foundation.support.service.IBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 银行档案
 */
@Service
public class BankServiceImpl extends BaseServiceImpl<BankMapper, BankEntity> implements IBankService {

}
