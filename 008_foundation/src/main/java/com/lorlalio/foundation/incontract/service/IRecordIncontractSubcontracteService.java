package com.lorlalio.foundation.incontract.service;

import com.lorlalio.foundation.incontract.bean.RecordIncontractSubcontracteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包约定服务类
 *
 */
public interface IRecordIncontractSubcontracteService extends IBaseService<RecordIncontractSubcontracteEntity> {

}
