package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.support.bean.BankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 银行档案
 */
public interface IBankService extends IBaseService<BankEntity> {

}
