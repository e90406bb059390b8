/*
 * Reads and writes supplier records on top of the generic base service. When a supplier is loaded
 * by id, its bank accounts and brands are loaded too, through two sibling services. The brand and
 * supplier report queries are passed to SupplierMapper's custom methods. queryDetail reads through
 * the overridden selectById, so its view object carries the child rows. supplierCollaboration
 * calls the enterprise API first and changes the local row only after that call succeeds. The
 * "All" report variants pass null supplier ids, which the mapper treats as no supplier limit.
 */
package com.lorlalio.foundation.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.supplier.bean.BrandEntity;
import com.lorlalio.foundation.supplier.bean.SupplierBankEntity;
import com.lorlalio.foundation.supplier.bean.SupplierEntity;
import com.lorlalio.foundation.supplier.mapper.SupplierMapper;
import com.lorlalio.foundation.supplier.service.IBrandService;
import com.lorlalio.foundation.supplier.service.ISupplierBankService;
import com.lorlalio.foundation.supplier.service.ISupplierService;
import com.lorlalio.foundation.supplier.vo.BrandReportVO;
import com.lorlalio.foundation.supplier.vo.CanInReportVO;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.foundation.tenant.api.IEnterpriseApi;
import com.lorlalio.foundation.tenant.vo.EnterpriseVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商库：银行账户和品牌以 pid 关联供应商，随供应商保存（SubEntity），查询时一起带出
 */
@Service
public class SupplierServiceImpl extends BaseServiceImpl<SupplierMapper, SupplierEntity> implements ISupplierService {

    /**
     * Used only by selectById, to fetch bank rows whose pid equals the supplier id.
     */
    @Autowired
    private ISupplierBankService bankService;

    /**
     * Used only by selectById, to fetch brand rows whose pid equals the supplier id.
     */
    @Autowired
    private IBrandService brandService;

    /**
     * Remote API that creates the collaboration enterprise and returns its tenant id.
     */
    @Autowired
    private IEnterpriseApi enterpriseApi;

    @Override
    public SupplierEntity selectById(Serializable id) {
        SupplierEntity entity = super.selectById(id);
        if (entity != null) {
            entity.setBanks(bankService.list(new QueryWrapper<SupplierBankEntity>().eq("pid", id)));
            entity.setBrandList(brandService.list(new QueryWrapper<BrandEntity>().eq("pid", id)));
        }
        return entity;
    }

    @Override
    public SupplierVO queryDetail(Long id) {
        // Goes through the overridden selectById, so banks and brandList are already filled when
        // the entity is mapped to SupplierVO.
        return BeanMapper.map(selectById(id), SupplierVO.class);
    }

    @Override
    public CommonResponse<String> supplierCollaboration(SupplierVO supplierVO) {
        // The supplier's fields are copied onto an EnterpriseVO for the remote call. On failure,
        // the remote message comes back as an error and no local row changes.
        CommonResponse<EnterpriseVO> response = enterpriseApi.supplierCollaboration(BeanMapper.map(supplierVO, EnterpriseVO.class));
        if (!response.isSuccess()) {
            return CommonResponse.error(response.getMsg());
        }
        // Stores the returned tenant id and marks the supplier as coordinated. If the supplier row
        // is gone, or the response has no data, nothing is updated but success is still returned.
        SupplierEntity entity = getById(supplierVO.getId());
        if (entity != null && response.getData() != null) {
            entity.setTenant(response.getData().getTenantId());
            entity.setCoordination(true);
            updateById(entity);
        }
        return CommonResponse.success("供应商协同成功！");
    }

    @Override
    public List<BrandReportVO> queryBrandTypeAllList(Page<BrandReportVO> page, QueryWrapper<?> wrapper, String supplierName, String brandName) {
        // Passing null supplierIds lifts the supplier limit, so brand types come from every
        // supplier.
        return baseMapper.queryBrandTypeList(page, wrapper, null, supplierName, brandName);
    }

    @Override
    public List<BrandReportVO> queryBrandAllList(String supplierName, String brandName, List<Long> typeIds) {
        // Null supplierIds again means brands under typeIds are drawn from every supplier.
        return baseMapper.queryBrandList(null, supplierName, brandName, typeIds);
    }

    @Override
    public List<BrandReportVO> queryBrandTypeList(Page<BrandReportVO> page, QueryWrapper<?> wrapper, List<Long> supplierIds, String supplierName, String brandName) {
        return baseMapper.queryBrandTypeList(page, wrapper, supplierIds, supplierName, brandName);
    }

    @Override
    public List<BrandReportVO> queryBrandList(List<Long> supplierIds, String supplierName, String brandName, List<Long> typeIds) {
        return baseMapper.queryBrandList(supplierIds, supplierName, brandName, typeIds);
    }

    @Override
    public List<CanInReportVO> querySupplierList(Page<CanInReportVO> page, QueryWrapper<?> wrapper, Long brandId, List<Long> supplierIds) {
        // Null and empty lists both become null, so an empty list here means every supplier of the
        // brand. The brand-type queries above pass an empty list through, and there it means no
        // suppliers.
        return baseMapper.querySupplierList(page, wrapper, brandId, supplierIds == null || supplierIds.isEmpty() ? null : supplierIds);
    }
}
