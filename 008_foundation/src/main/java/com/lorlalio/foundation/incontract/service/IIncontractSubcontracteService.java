package com.lorlalio.foundation.incontract.service;

import com.lorlalio.foundation.incontract.bean.IncontractSubcontracteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包约定服务类
 *
 */
public interface IIncontractSubcontracteService extends IBaseService<IncontractSubcontracteEntity> {

}
