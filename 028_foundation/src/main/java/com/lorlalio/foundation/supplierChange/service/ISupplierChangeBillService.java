/*
 * Service contract for change bills. It adds a lookup by supplier name and processSubs, which the
 * controller applies to supplier-detail VOs, on top of IBaseService operations.
 */
package com.lorlalio.foundation.supplierChange.service;

import com.lorlalio.foundation.supplierChange.bean.SupplierChangeBillEntity;
import com.lorlalio.foundation.supplierChange.vo.SupplierChangeBillVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierChangeBillService extends IBaseService<SupplierChangeBillEntity> {

    public SupplierChangeBillVO TYCDetail(String supplierName);

    SupplierChangeBillVO processSubs(SupplierChangeBillVO supplierVo);
}
