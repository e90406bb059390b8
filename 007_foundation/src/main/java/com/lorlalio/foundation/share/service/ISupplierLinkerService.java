/*
 * Adds contact operations keyed by the owning supplier id to IBaseService for
 * SupplierLinkerEntity.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SupplierLinkerEntity;
import com.lorlalio.foundation.share.vo.SupplierLinkerVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName ISupplierLinkerService
 * @Description 供应商联系人 服务类接口
 */
public interface ISupplierLinkerService extends IBaseService<SupplierLinkerEntity> {

    void deleteBySupplierId(Long id);

    /**
     * Needs both supplier id and contact name, and yields one SupplierLinkerVO, not a list.
     */
    SupplierLinkerVO queryBySupplierIdAndLinkman(Long supplierId, String linkman);

}
