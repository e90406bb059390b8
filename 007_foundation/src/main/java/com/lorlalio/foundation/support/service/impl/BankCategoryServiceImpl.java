package com.lorlalio.foundation.support.service.impl;

import com.lorlalio.foundation.support.bean.BankCategoryEntity;
import com.lorlalio.foundation.support.mapper.BankCategoryMapper;
import com.lorlalio.foundation.support.service.IBankCategoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 银行类别
 */
@Service
public class BankCategoryServiceImpl extends BaseServiceImpl<BankCategoryMapper, BankCategoryEntity> implements IBankCategoryService {

}
