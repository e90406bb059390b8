package com.lorlalio.foundation.incontract.service;

import com.lorlalio.foundation.incontract.bean.ChangeIncontractSubcontracteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 变更分包约定服务类
 *
 */
public interface IChangeIncontractSubcontracteService extends IBaseService<ChangeIncontractSubcontracteEntity> {

}
