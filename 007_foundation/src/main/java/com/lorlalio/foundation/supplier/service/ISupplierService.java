package com.lorlalio.foundation.supplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.supplier.bean.SupplierEntity;
import com.lorlalio.foundation.supplier.vo.BrandReportVO;
import com.lorlalio.foundation.supplier.vo.CanInReportVO;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 供应商库。selectById 带出供应商的银行账户和品牌
 */
public interface ISupplierService extends IBaseService<SupplierEntity> {

    /**
     * 供应商详情（含银行账户、品牌），没有该供应商时为 null
     */
    SupplierVO queryDetail(Long id);

    /**
     * 供应商协同：请运营平台（ejc-oms-web）为供应商建立协同企业，成功后供应商记下协同租户
     */
    CommonResponse<String> supplierCollaboration(SupplierVO supplierVO);

    /**
     * 全部供应商品牌中的品牌类型（分页）
     */
    List<BrandReportVO> queryBrandTypeAllList(Page<BrandReportVO> page, QueryWrapper<?> wrapper, String supplierName, String brandName);

    /**
     * 全部供应商中这些品牌类型下的品牌
     */
    List<BrandReportVO> queryBrandAllList(String supplierName, String brandName, List<Long> typeIds);

    /**
     * 这些供应商的品牌中的品牌类型（分页）
     */
    List<BrandReportVO> queryBrandTypeList(Page<BrandReportVO> page, QueryWrapper<?> wrapper, List<Long> supplierIds, String supplierName, String brandName);

    /**
     * 这些供应商中这些品牌类型下的品牌
     */
    List<BrandReportVO> queryBrandList(List<Long> supplierIds, String supplierName, String brandName, List<Long> typeIds);

    /**
     * 供应某品牌的供应商（分页）；supplierIds 为空时不限供应商
     */
    List<CanInReportVO> querySupplierList(Page<CanInReportVO> page, QueryWrapper<?> wrapper, Long brandId, List<Long> supplierIds);
}
