package com.lorlalio.foundation.billcode.service;

import com.lorlalio.foundation.billcode.entity.BillCodeReturnEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * BillCodeReturnEntity
 */
public interface IBillCodeReturnService extends IBaseService<BillCodeReturnEntity> {

}
