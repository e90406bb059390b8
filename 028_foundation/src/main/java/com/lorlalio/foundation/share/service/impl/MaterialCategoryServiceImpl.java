/*
 * Keeps each tenant's material category tree: most methods take the current tenant from
 * InvocationInfoProxy and pass it with the caller's arguments to MaterialCategoryMapper, so they
 * must run where that context is set. Every category carries innerCode, the ids of its ancestors
 * and itself joined by "|", which fillNew builds from the stored parent on insert. The ancestor
 * lookups split innerCode back into ids and reload them in one query through queryByIds.
 * MaterialMapper serves only to find which category each material points at.
 */
package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.MaterialCategoryEntity;
import com.lorlalio.foundation.share.bean.MaterialEntity;
import com.lorlalio.foundation.share.mapper.MaterialCategoryMapper;
import com.lorlalio.foundation.share.mapper.MaterialMapper;
import com.lorlalio.foundation.share.service.IMaterialCategoryService;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物资分类：存于租户自己的分类表（ejc_support_<租户id>_items_category）。innerCode 是从根到本级的 id 路径，
 * 以“|”分隔，上下级的查询都按它。
 */
@Service
public class MaterialCategoryServiceImpl implements IMaterialCategoryService {

    @Autowired
    private MaterialCategoryMapper materialCategoryMapper;

    @Autowired
    private MaterialMapper materialMapper;

    @Override
    public List<MaterialCategoryEntity> queryList(QueryParam queryParam) {
        // Flattens the query: each Parameter keeps only its value under its name, and its operator
        // is dropped; tenantId goes in first, so a query parameter also named tenantId replaces
        // it.
        Map<String, Object> params = new HashMap<>();
        params.put("tenantId", InvocationInfoProxy.getTenantid());
        for (Map.Entry<String, Parameter> e : queryParam.getParams().entrySet()) {
            params.put(e.getKey(), e.getValue().getValue());
        }
        return materialCategoryMapper.queryList(params);
    }

    @Override
    public MaterialCategoryVO queryDetail(Long id) {
        return BeanMapper.map(materialCategoryMapper.queryDetail(InvocationInfoProxy.getTenantid(), id), MaterialCategoryVO.class);
    }

    @Override
    public void update(MaterialCategoryEntity materialCategoryEntity) {
        // The tenant is always overwritten from the context and only the update stamps are set;
        // create user and time stay as the entity holds them.
        materialCategoryEntity.setTenantId(InvocationInfoProxy.getTenantid());
        materialCategoryEntity.setUpdateUserCode(InvocationInfoProxy.getUsercode());
        materialCategoryEntity.setUpdateTime(new Date());
        materialCategoryMapper.update(materialCategoryEntity);
    }

    @Override
    public void updateSubject(Long subjectId, String subjectName, List<Long> ids) {
        materialCategoryMapper.updateSubject(InvocationInfoProxy.getTenantid(), subjectId, subjectName, ids);
    }

    /**
     * 新分类的内码为上级的内码加上自己的 id
     */
    @Override
    public void save(MaterialCategoryEntity materialCategoryEntity) {
        // fillNew must run before insert, since innerCode is built from the id it assigns.
        fillNew(materialCategoryEntity);
        materialCategoryMapper.insert(materialCategoryEntity);
    }

    @Override
    public void insertBatch(List<MaterialCategoryEntity> materialCategoryEntityList) {
        // A null or empty list returns at once, without reading the tenant or calling the mapper.
        if (CollectionUtils.isEmpty(materialCategoryEntityList)) {
            return;
        }
        // Each entity is filled on its own, and a pid costs one queryDetail for the parent; that
        // parent must already be stored, since a parent found nowhere makes the child's innerCode
        // just its own id.
        materialCategoryEntityList.forEach(this::fillNew);
        materialCategoryMapper.insertBatch(InvocationInfoProxy.getTenantid(), materialCategoryEntityList);
    }

    @Override
    public List<MaterialCategoryVO> queryListByPid(Long pid) {
        return BeanMapper.mapList(materialCategoryMapper.queryListByPid(InvocationInfoProxy.getTenantid(), pid), MaterialCategoryVO.class);
    }

    @Override
    public List<MaterialCategoryVO> queryListAllByPid(Long pid) {
        return BeanMapper.mapList(materialCategoryMapper.queryListAllByPid(InvocationInfoProxy.getTenantid(), pid), MaterialCategoryVO.class);
    }

    @Override
    public void delete(Long id) {
        materialCategoryMapper.delete(InvocationInfoProxy.getTenantid(), id);
    }

    @Override
    public void updateEnabled(Integer enabled, Long tenantId, String id) {
        // Unlike the other methods, the tenant comes from the argument, not the context, and the
        // id is passed as a String.
        materialCategoryMapper.updateEnabled(enabled, tenantId, id);
    }

    @Override
    public List<MaterialCategoryEntity> queryByCode(String code) {
        return materialCategoryMapper.queryByCode(InvocationInfoProxy.getTenantid(), code);
    }

    @Override
    public List<MaterialCategoryEntity> queryByName(String name) {
        return materialCategoryMapper.queryByName(InvocationInfoProxy.getTenantid(), name);
    }

    @Override
    public void insertCategoryListFromPlatform() {
        materialCategoryMapper.insertCategoryListFromPlatform(InvocationInfoProxy.getTenantid());
    }

    @Override
    public List<MaterialCategoryVO> queryListTree(Map<String, Object> param) {
        return BeanMapper.mapList(queryListEntityTree(param), MaterialCategoryVO.class);
    }

    @Override
    public MaterialCategoryVO queryBySourceId(String sourceId) {
        return BeanMapper.map(materialCategoryMapper.queryBySourceId(sourceId, InvocationInfoProxy.getTenantid()), MaterialCategoryVO.class);
    }

    @Override
    public List<MaterialCategoryVO> queryListByInnerCode(Map<String, Object> param) {
        // putIfAbsent lets a caller query another tenant by supplying tenantId, and it writes into
        // the caller's map, so that map must be mutable.
        param.putIfAbsent("tenantId", InvocationInfoProxy.getTenantid());
        return BeanMapper.mapList(materialCategoryMapper.queryListByInnerCode(param), MaterialCategoryVO.class);
    }

    /**
     * 这些分类及其全部上级
     */
    @Override
    public List<MaterialCategoryVO> queryCategoryListByChildren(List<Long> idList) {
        // Takes two queries: the listed categories first, then every id found in their innerCodes.
        // Example: id 30 with innerCode "10|20|30" gives ids 10, 20 and 30, loaded together in the
        // second query.
        return BeanMapper.mapList(withParents(queryByIds(idList)), MaterialCategoryVO.class);
    }

    /**
     * 每个物资所在的分类及其全部上级，以物资id分组
     */
    @Override
    public Map<Long, List<MaterialCategoryVO>> queryCategoryListByMaterialId(List<Long> materialIds) {
        // The LinkedHashMap keeps the order in which the mapper returns materials; ids with no
        // material found get no key at all.
        Map<Long, List<MaterialCategoryVO>> result = new LinkedHashMap<>();
        if (CollectionUtils.isEmpty(materialIds)) {
            return result;
        }
        for (MaterialEntity material : materialMapper.queryMaterialByIds(materialIds, InvocationInfoProxy.getTenantid())) {
            // A material without a category maps to an empty list; otherwise each material costs
            // two category queries, with nothing shared between materials in the same category.
            List<MaterialCategoryVO> chain = material.getCategoryId() == null ? new ArrayList<>()
                    : queryCategoryListByChildren(Arrays.asList(material.getCategoryId()));
            result.put(material.getId(), chain);
        }
        return result;
    }

    @Override
    public List<MaterialCategoryVO> queryCategoryListByIds(List<Long> innerDataAuthId) {
        return BeanMapper.mapList(queryByIds(innerDataAuthId), MaterialCategoryVO.class);
    }

    @Override
    public void delete(List<Long> id) {
        // Deletes one id at a time through delete(Long); a null list throws NullPointerException.
        id.forEach(this::delete);
    }

    @Override
    public List<MaterialCategoryEntity> queryListEntityTree(Map<String, Object> param) {
        param.putIfAbsent("tenantId", InvocationInfoProxy.getTenantid());
        return materialCategoryMapper.queryListTree(param);
    }

    private List<MaterialCategoryEntity> queryByIds(List<Long> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tenantId", InvocationInfoProxy.getTenantid());
        params.put("ids", ids);
        return materialCategoryMapper.queryListByIds(params);
    }

    private List<MaterialCategoryEntity> withParents(List<MaterialCategoryEntity> categories) {
        // The LinkedHashSet drops ancestors shared by several categories, so each is queried once,
        // and keeps ids in first-seen order.
        Set<Long> ids = new LinkedHashSet<>();
        for (MaterialCategoryEntity category : categories) {
            if (StringUtils.isNotBlank(category.getInnerCode())) {
                // The bar is escaped because split takes a regex, and a bare | would match between
                // every character; blank pieces from "10||20" or a trailing bar are skipped, and a
                // non-numeric piece throws NumberFormatException.
                ids.addAll(Arrays.stream(category.getInnerCode().split("\\|")).filter(StringUtils::isNotBlank)
                        .map(Long::valueOf).collect(Collectors.toList()));
            }
            // The category's own id is added even when innerCode is blank, so it is never missing
            // from the id set.
            ids.add(category.getId());
        }
        return queryByIds(new ArrayList<>(ids));
    }

    private void fillNew(MaterialCategoryEntity category) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        // An id set by the caller is kept; only a null id gets a new one.
        if (category.getId() == null) {
            category.setId(IdWorker.getId());
        }
        // With no pid, or a pid the mapper does not find, the category becomes a root whose
        // innerCode is its own id; otherwise it extends the parent's path, e.g. parent "10|20" and
        // id 30 give "10|20|30".
        MaterialCategoryEntity parent = category.getPid() == null ? null : materialCategoryMapper.queryDetail(tenantId, category.getPid());
        category.setInnerCode(parent == null ? String.valueOf(category.getId()) : parent.getInnerCode() + "|" + category.getId());
        category.setTenantId(tenantId);
        // New rows start with dr 0, create and update stamps from the same user, and enabled 1
        // unless the caller set a value.
        category.setDr(0);
        category.setCreateUserCode(InvocationInfoProxy.getUsercode());
        category.setCreateTime(new Date());
        category.setUpdateUserCode(InvocationInfoProxy.getUsercode());
        category.setUpdateTime(new Date());
        if (category.getEnabled() == null) {
            category.setEnabled(1);
        }
    }
}
