package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.support.bean.BankCategoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 银行类别
 */
public interface IBankCategoryService extends IBaseService<BankCategoryEntity> {

}
