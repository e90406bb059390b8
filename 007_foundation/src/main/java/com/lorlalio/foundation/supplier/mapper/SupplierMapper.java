package com.lorlalio.foundation.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.supplier.bean.SupplierEntity;
import com.lorlalio.foundation.supplier.vo.BrandReportVO;
import com.lorlalio.foundation.supplier.vo.CanInReportVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 供应商库Mapper。品牌报表的查询中 supplierIds 为 null 时不限供应商，为空列表时没有供应商
 */
@Mapper
public interface SupplierMapper extends BaseCrudMapper<SupplierEntity> {

    /**
     * 供应商品牌中的品牌类型（分页），wrapper 作用于 id、brand_type_name 列
     */
    List<BrandReportVO> queryBrandTypeList(Page<BrandReportVO> page, @Param(Constants.WRAPPER) Wrapper<?> wrapper,
                                           @Param("supplierIds") List<Long> supplierIds,
                                           @Param("supplierName") String supplierName,
                                           @Param("brandName") String brandName);

    /**
     * 这些品牌类型下供应商的品牌，parentId 为品牌类型id
     */
    List<BrandReportVO> queryBrandList(@Param("supplierIds") List<Long> supplierIds,
                                       @Param("supplierName") String supplierName,
                                       @Param("brandName") String brandName,
                                       @Param("typeIds") List<Long> typeIds);

    /**
     * 供应某品牌的供应商（分页），wrapper 作用于 CanInReportVO 的列
     */
    List<CanInReportVO> querySupplierList(Page<CanInReportVO> page, @Param(Constants.WRAPPER) Wrapper<?> wrapper,
                                          @Param("brandId") Long brandId,
                                          @Param("supplierIds") List<Long> supplierIds);
}
