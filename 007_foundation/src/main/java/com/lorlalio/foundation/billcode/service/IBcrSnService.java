package com.lorlalio.foundation.billcode.service;

import com.lorlalio.foundation.billcode.entity.BillCodeSNEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 用来生成流水号,用于BillCodeSNEntity表的@Service()的实现类 注入
 */
public interface IBcrSnService extends IBaseService<BillCodeSNEntity> {

}
