/*
 * Manages suppliers together with their contact rows, and loads their certificates, subcontract
 * leaders and attachments by parent id. Saves write the supplier, then apply the contact rows
 * (deleting those marked del), and reply with the detail reloaded from the database. Collaboration
 * calls IEnterpriseApi to create an enterprise tenant on the operations platform and records the
 * returned tenant id on the supplier or subcontract leader. Supplier queries built with a wrapper
 * here filter by the caller's tenant id, except querySupplierByTenantId. PSRM pushing is delegated
 * to PsrmPusher.
 */
package com.lorlalio.foundation.share.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.share.bean.CertsEntity;
import com.lorlalio.foundation.share.bean.SubleadersEntity;
import com.lorlalio.foundation.share.bean.SupplierEntity;
import com.lorlalio.foundation.share.bean.SupplierFileEntity;
import com.lorlalio.foundation.share.bean.SupplierLinkerEntity;
import com.lorlalio.foundation.share.mapper.SupplierMapper;
import com.lorlalio.foundation.share.service.ICertsService;
import com.lorlalio.foundation.share.service.ISubleadersService;
import com.lorlalio.foundation.share.service.ISupplierFileService;
import com.lorlalio.foundation.share.service.ISupplierLinkerService;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.foundation.share.util.PSRMMethodConsts;
import com.lorlalio.foundation.share.util.PSRMResponse;
import com.lorlalio.foundation.share.util.PsrmPusher;
import com.lorlalio.foundation.share.vo.SupplierLinkerVO;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.tenant.api.IEnterpriseApi;
import com.lorlalio.foundation.tenant.vo.EnterpriseVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 供应商管理：供应商档案与其联系人（gridheaders）、资质证件、分包负责人、附件；协同时在运营平台为供应商生成租户。
 */
@Service
public class SupplierServiceImpl extends BaseServiceImpl<SupplierMapper, SupplierEntity> implements ISupplierService {

    @Autowired
    private ISupplierLinkerService supplierLinkerService;

    @Autowired
    private ICertsService certsService;

    @Autowired
    private ISubleadersService subleadersService;

    @Autowired
    private ISupplierFileService supplierFileService;

    @Autowired
    private IEnterpriseApi enterpriseApi;

    @Autowired
    private PsrmPusher psrmPusher;

    /**
     * 带出资质证件、分包负责人和附件
     */
    @Override
    public SupplierEntity selectById(Serializable id) {
        // Child lists are loaded only for an existing supplier, each matched by pid equal to the
        // supplier id. Contacts are not loaded here; queryDetail attaches them instead.
        SupplierEntity entity = super.selectById(id);
        if (entity != null) {
            entity.setCerts(certsService.list(new LambdaQueryWrapper<CertsEntity>().eq(CertsEntity::getPid, id)));
            entity.setSubLeaders(subleadersService.list(new LambdaQueryWrapper<SubleadersEntity>().eq(SubleadersEntity::getPid, id)));
            entity.setCanInFileList(supplierFileService.list(new LambdaQueryWrapper<SupplierFileEntity>().eq(SupplierFileEntity::getPid, id)));
        }
        return entity;
    }

    @Override
    public List<SupplierVO> queryListByCategoryId(Long categoryId) {
        LambdaQueryWrapper<SupplierEntity> wrapper = new LambdaQueryWrapper<>();
        // Filters by tenant as well as by category, so a category from another tenant returns an
        // empty list.
        wrapper.eq(SupplierEntity::getTenantId, InvocationInfoProxy.getTenantid()).eq(SupplierEntity::getCategoryId, categoryId);
        return BeanMapper.mapList(list(wrapper), SupplierVO.class);
    }

    /**
     * 保存供应商及联系人（rowState 为 del 的联系人删除），返回保存后的供应商
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<SupplierVO> saveOrUpdate(SupplierVO supplierVO) {
        SupplierEntity entity = BeanMapper.map(supplierVO, SupplierEntity.class);
        // Saving the entity first gives a new supplier its id, which every contact row below
        // needs.
        saveOrUpdate(entity);
        for (SupplierLinkerVO linkerVO : supplierVO.getGridheaders()) {
            if ("del".equals(linkerVO.getRowState())) {
                // A del row is removed locally by its id, and nothing is sent to any external
                // system.
                supplierLinkerService.removeById(linkerVO.getId());
                continue;
            }
            SupplierLinkerEntity linker = BeanMapper.map(linkerVO, SupplierLinkerEntity.class);
            // The id from the saved supplier overrides any supplierId carried by the row.
            linker.setSupplierId(entity.getId());
            supplierLinkerService.saveOrUpdate(linker);
        }
        // The reply carries the reloaded supplier and its contacts, so the caller sees the
        // generated ids. The message is the same for inserts and updates.
        return CommonResponse.success("保存成功", queryDetail(entity.getId()));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<SupplierVO> saveOrUpdateReturn(SupplierVO supplierVO) {
        // Behaves the same as saveOrUpdate. The direct self-call does not pass through the Spring
        // proxy, so only this method's transaction applies.
        return saveOrUpdate(supplierVO);
    }

    @Override
    public SupplierVO queryDetail(Long id) {
        // Uses super.selectById to skip the certificate, leader and file lists that this class's
        // selectById adds; only contacts are attached.
        SupplierVO vo = BeanMapper.map(super.selectById(id), SupplierVO.class);
        if (vo != null) {
            vo.setGridheaders(BeanMapper.mapList(supplierLinkerService.list(
                    new LambdaQueryWrapper<SupplierLinkerEntity>().eq(SupplierLinkerEntity::getSupplierId, id)), SupplierLinkerVO.class));
        }
        return vo;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteSupplier(List<Long> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        removeByIds(ids);
        // Suppliers are removed first, then each one's contacts by supplier id.
        ids.forEach(supplierLinkerService::deleteBySupplierId);
    }

    /**
     * paramMap：ids 待启用/停用的供应商id，enabled 1启用 0停用
     */
    @Override
    public void enableSupplierOrNot(Map<String, Object> paramMap) {
        // put overwrites any tenantId the caller supplied, and it requires the map to be mutable.
        paramMap.put("tenantId", InvocationInfoProxy.getTenantid());
        baseMapper.enableSupplierOrNot(paramMap);
    }

    @Override
    public IPage<SupplierVO> queryPageList(QueryParam queryParam) {
        // Converts each page record to SupplierVO while keeping the page totals.
        return queryPage(queryParam, true).convert(e -> BeanMapper.map(e, SupplierVO.class));
    }

    @Override
    public List<SupplierVO> queryExportList(QueryParam queryParam) {
        return BeanMapper.mapList(queryList(queryParam, true), SupplierVO.class);
    }

    @Override
    public SupplierVO queryDetailBySocialCode(String socialCreditCode) {
        // Takes the first supplier in the tenant with this code. When there are duplicates, which
        // one comes first depends on the database order.
        return BeanMapper.map(firstOf(new LambdaQueryWrapper<SupplierEntity>()
                .eq(SupplierEntity::getTenantId, InvocationInfoProxy.getTenantid())
                .eq(SupplierEntity::getSocialCreditCode, socialCreditCode)), SupplierVO.class);
    }

    /**
     * 供应物资的启用供应商（供应类型含 material），params：name 名称（模糊）、pageIndex、pageSize
     */
    @Override
    public IPage<SupplierVO> queryRefMaterialPage(Map<String, Object> params) {
        LambdaQueryWrapper<SupplierEntity> wrapper = new LambdaQueryWrapper<>();
        // Only enabled suppliers match, and supplyType is matched with LIKE, so any type text that
        // contains material qualifies.
        wrapper.eq(SupplierEntity::getTenantId, InvocationInfoProxy.getTenantid()).eq(SupplierEntity::getEnabled, 1)
                .like(SupplierEntity::getSupplyType, "material");
        if (params.get("name") != null) {
            wrapper.like(SupplierEntity::getName, params.get("name").toString());
        }
        // Paging defaults to page 1 with 10 rows. For example, pageIndex "3" with pageSize "20"
        // asks for rows 41 to 60. A non-numeric value throws NumberFormatException.
        long pageIndex = params.get("pageIndex") == null ? 1 : Long.parseLong(params.get("pageIndex").toString());
        long pageSize = params.get("pageSize") == null ? 10 : Long.parseLong(params.get("pageSize").toString());
        return page(new Page<>(pageIndex, pageSize), wrapper).convert(e -> BeanMapper.map(e, SupplierVO.class));
    }

    /**
     * params：name 名称（模糊）、categoryId 分类、enabled 启用状态
     */
    @Override
    public List<SupplierVO> querySupplierList(Map<String, Object> params) {
        LambdaQueryWrapper<SupplierEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SupplierEntity::getTenantId, InvocationInfoProxy.getTenantid());
        if (params.get("name") != null) {
            wrapper.like(SupplierEntity::getName, params.get("name").toString());
        }
        if (params.get("categoryId") != null) {
            // categoryId and enabled are parsed from their string form, so both numbers and
            // numeric strings work. Other text throws NumberFormatException.
            wrapper.eq(SupplierEntity::getCategoryId, Long.valueOf(params.get("categoryId").toString()));
        }
        if (params.get("enabled") != null) {
            wrapper.eq(SupplierEntity::getEnabled, Integer.valueOf(params.get("enabled").toString()));
        }
        return BeanMapper.mapList(list(wrapper), SupplierVO.class);
    }

    /**
     * 在运营平台为供应商生成企业租户，成功后记下其租户id
     */
    @Override
    public CommonResponse<String> supplierCollaboration(SupplierVO supplierVO) {
        CommonResponse<EnterpriseVO> response = enterpriseApi.supplierCollaboration(BeanMapper.map(supplierVO, EnterpriseVO.class));
        // A null or unsuccessful response becomes an error reply instead of an exception, so
        // nothing is written and nothing is rolled back.
        if (response == null || !response.isSuccess()) {
            return CommonResponse.error(response == null ? "供应商协同失败！" : response.getMsg());
        }
        // The tenant id is written back only when the supplier already has an id and the platform
        // returned data. Otherwise success is still reported, but no link is stored.
        if (supplierVO.getId() != null && response.getData() != null) {
            SupplierEntity entity = new SupplierEntity();
            entity.setId(supplierVO.getId());
            // This is a partial update: only ejcTenantId is set on a fresh entity.
            entity.setEjcTenantId(response.getData().getTenantId());
            updateById(entity);
        }
        return CommonResponse.success("供应商协同成功！");
    }

    @Override
    public SupplierVO querySupplierByTenantId(Long tenantId) {
        // Matches on the collaboration tenant id alone, with no current-tenant filter.
        return BeanMapper.map(firstOf(new LambdaQueryWrapper<SupplierEntity>().eq(SupplierEntity::getEjcTenantId, tenantId)), SupplierVO.class);
    }

    /**
     * 先按统一社会信用代码找，找不到再按名称找；都没有时为 null
     */
    @Override
    public JSONObject querySupplierByNameOrSocialCreditCode(String socialCreditCode, String supplierName) {
        SupplierEntity entity = null;
        if (StringUtils.isNotBlank(socialCreditCode)) {
            entity = firstOf(new LambdaQueryWrapper<SupplierEntity>().eq(SupplierEntity::getTenantId, InvocationInfoProxy.getTenantid())
                    .eq(SupplierEntity::getSocialCreditCode, socialCreditCode));
        }
        // The social credit code is tried first, and the name only when the code is blank or finds
        // nothing. For example, a wrong code paired with the right name still finds the supplier
        // by name.
        if (entity == null && StringUtils.isNotBlank(supplierName)) {
            entity = firstOf(new LambdaQueryWrapper<SupplierEntity>().eq(SupplierEntity::getTenantId, InvocationInfoProxy.getTenantid())
                    .eq(SupplierEntity::getName, supplierName));
        }
        // JSON.toJSON turns the mapped bean into a JSONObject, which is why the cast holds.
        return entity == null ? null : (JSONObject) JSON.toJSON(BeanMapper.map(entity, SupplierVO.class));
    }

    /**
     * 以分包负责人（个人）在运营平台协同生成租户，写回其租户id；失败时中止
     */
    @Override
    public void generateSubSupplierTenant(SubleadersEntity subleader, SupplierEntity supplier) {
        EnterpriseVO enterprise = BeanMapper.map(subleader, EnterpriseVO.class);
        // The id is cleared after mapping so the leader's own row id is not sent to the platform
        // as an enterprise id.
        enterprise.setId(null);
        CommonResponse<EnterpriseVO> response = enterpriseApi.supplierCollaboration(enterprise);
        // Unlike supplierCollaboration, a failure here throws BusinessException. The message
        // appends the platform's msg, or nothing when the response is null.
        if (response == null || !response.isSuccess() || response.getData() == null) {
            throw new BusinessException("分包负责人【" + subleader.getName() + "】生成租户失败：" + (response == null ? "" : response.getMsg()));
        }
        // Only the passed-in objects are changed and nothing is saved here, so the tenant id and
        // systemId persist only if the caller saves the leader afterwards.
        subleader.setEjcTenantId(response.getData().getTenantId());
        subleader.setSystemId(supplier.getSystemId());
    }

    @Override
    public PSRMResponse saveOrUpdatePsrmObj(SupplierVO supplierVO) {
        // Hands this service itself to PsrmPusher together with the supplier code and the VO.
        return psrmPusher.push(this, supplierVO.getCode(), supplierVO);
    }

    @Override
    public String getSaveMethodName() {
        return PSRMMethodConsts.SUPPLIER_ADD;
    }

    @Override
    public String getUpdateMethodName() {
        return PSRMMethodConsts.SUPPLIER_UPDATE;
    }

    /**
     * Loads every matching row and returns the first one, or null when there is none.
     */
    private SupplierEntity firstOf(LambdaQueryWrapper<SupplierEntity> wrapper) {
        return list(wrapper).stream().findFirst().orElse(null);
    }
}
