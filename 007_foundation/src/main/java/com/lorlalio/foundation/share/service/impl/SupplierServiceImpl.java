package com.lorlalio.foundation.share.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.share.bean.SupplierEntity;
import com.lorlalio.foundation.share.mapper.SupplierMapper;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.foundation.share.util.PSRMResponse;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 供应商管理：目前只有银行账户用到的通用查询（queryList、selectById）。
 * The supplier's own jobs come with the share service; until then they answer that they are not provided.
 */
@Service
public class SupplierServiceImpl extends BaseServiceImpl<SupplierMapper, SupplierEntity> implements ISupplierService {

    private static final String NOT_PROVIDED = "该功能暂未提供";

    @Override
    public List<SupplierVO> queryListByCategoryId(Long categoryId) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public CommonResponse<SupplierVO> saveOrUpdate(SupplierVO supplierVO) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public CommonResponse<SupplierVO> saveOrUpdateReturn(SupplierVO supplierVO) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public SupplierVO queryDetail(Long id) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public void deleteSupplier(List<Long> ids) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public void enableSupplierOrNot(Map<String, Object> paramMap) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public IPage<SupplierVO> queryPageList(QueryParam queryParam) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public List<SupplierVO> queryExportList(QueryParam queryParam) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public SupplierVO queryDetailBySocialCode(String socialCreditCode) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public IPage<SupplierVO> queryRefMaterialPage(Map<String, Object> params) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public List<SupplierVO> querySupplierList(Map<String, Object> params) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public CommonResponse<String> supplierCollaboration(SupplierVO supplierVO) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public SupplierVO querySupplierByTenantId(Long tenantId) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public JSONObject querySupplierByNameOrSocialCreditCode(String socialCreditCode, String supplierName) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public PSRMResponse saveOrUpdatePsrmObj(SupplierVO taxRate) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public String getSaveMethodName() {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public String getUpdateMethodName() {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }
}
