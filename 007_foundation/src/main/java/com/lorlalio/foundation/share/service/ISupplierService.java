/*
 * Combines IBaseService over SupplierEntity with IPSRMDataService over SupplierVO. Writes go
 * through two save-or-update variants that both wrap a SupplierVO in CommonResponse. Queries take
 * QueryParam, untyped maps, a tenant id or a social credit code, and subleader tenant generation
 * updates the subleader passed in.
 */
package com.lorlalio.foundation.share.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.share.bean.SubleadersEntity;
import com.lorlalio.foundation.share.bean.SupplierEntity;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * @ClassName ISupplierService
 * @Description 供应商管理 服务类接口
 */
public interface ISupplierService extends IBaseService<SupplierEntity>, IPSRMDataService<SupplierVO> {

    List<SupplierVO> queryListByCategoryId(Long categoryId);

    CommonResponse<SupplierVO> saveOrUpdate(SupplierVO supplierVO);

    /**
     * Has the same signature as saveOrUpdate; both hand back CommonResponse<SupplierVO>, so
     * callers must read the wrapped VO.
     */
    CommonResponse<SupplierVO> saveOrUpdateReturn(SupplierVO supplierVO);

    SupplierVO queryDetail(Long id);

    void deleteSupplier(List<Long> ids);

    /**
     * Takes a loose parameter map and returns nothing, so callers get no result from this call.
     */
    void enableSupplierOrNot(Map<String, Object> paramMap);

    IPage<SupplierVO> queryPageList(QueryParam queryParam);

    List<SupplierVO> queryExportList(QueryParam queryParam);

    SupplierVO queryDetailBySocialCode(String socialCreditCode);

    IPage<SupplierVO> queryRefMaterialPage(Map<String, Object> params);

    List<SupplierVO> querySupplierList(Map<String, Object> params);

    CommonResponse<String> supplierCollaboration(SupplierVO supplierVO);

    SupplierVO querySupplierByTenantId(Long tenantId);

    /**
     * Returns a raw fastjson JSONObject rather than a SupplierVO; argument order is social credit
     * code first, then name.
     */
    JSONObject querySupplierByNameOrSocialCreditCode(String socialCreditCode, String supplierName);

    /**
     * 为未协同的分包负责人生成租户和用户，写回其 ejcTenantId、systemId、ejcUserId
     */
    void generateSubSupplierTenant(SubleadersEntity subleader, SupplierEntity supplier);
}
