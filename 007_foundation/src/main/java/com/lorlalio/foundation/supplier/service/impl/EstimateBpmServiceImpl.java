/*
 * Reacts to workflow stages of an estimate bill by rewriting the grade of the supplier that the
 * estimate refers to. After approval it copies the estimate's grade id onto that supplier and
 * fetches the grade's display name through ReferObjectUtil. After abstaining it restores the old
 * grade id and name stored on the estimate. Both paths read the estimate by billId first and save
 * the supplier last. Every other hook returns success without reading or writing data.
 */
package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.share.bean.SupplierEntity;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.foundation.supplier.bean.EstimateEntity;
import com.lorlalio.foundation.supplier.service.IEstimateService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("estimate")
public class EstimateBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IEstimateService service;
    @Autowired
    private ISupplierService supplierService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String billCode, String backType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String code) {
        // 更新对应供方的供方等级信息
        EstimateEntity entity = service.selectById(billId);
        // The estimate is loaded first because its supplierId picks the supplier row that gets
        // changed.
        SupplierEntity supplierEntity = supplierService.selectById(entity.getSupplierId());
        supplierEntity.setGradeId(entity.getEstimateGrade());
        try {
            // The grade id is passed as a string under the "support-defdoc" key, and the name is
            // the "name" field of the first element in the returned JSON array.
            supplierEntity.setGradeName(ReferObjectUtil.getReferEntityValue(entity.getEstimateGrade().toString(), "support-defdoc").getJSONObject(0).getString("name"));
        } catch (Exception e) {
            // A failed lookup is only printed, so the supplier is still saved with the new grade
            // id but keeps whatever grade name it already had.
            e.printStackTrace();
        }
        supplierService.saveOrUpdate(supplierEntity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String code) {
        // 更新供方等级数据
        EstimateEntity entity = service.selectById(billId);
        SupplierEntity supplierEntity = (SupplierEntity) supplierService.selectById(entity.getSupplierId());
        // Puts back the grade id and name that the estimate holds as old values; unlike the
        // approval path, no reference lookup is made here.
        supplierEntity.setGradeId(entity.getOldGradeId());
        supplierEntity.setGradeName(entity.getOldGrade());
        supplierService.saveOrUpdate(supplierEntity);
        return CommonResponse.success();
    }

}
