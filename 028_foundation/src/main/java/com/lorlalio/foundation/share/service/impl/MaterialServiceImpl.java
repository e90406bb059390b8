/*
 * Manages a tenant's material records through MaterialMapper and pushes them to two remote
 * systems. Creation paths run fillNew for id, tenant, stamps and the enabled default;
 * batchInsertArchive also reuses matching records, stored or created earlier in the same batch,
 * and takes codes from IBillCodeGenerator. The kingdeeClient pushes open one session per call,
 * reuse it for every request in that call, and write the returned id back as kingdeeId. queryPage
 * and the two ref-material page queries build a flat parameter map with offset and pageSize, then
 * fetch records and total by two mapper calls.
 */
package com.lorlalio.foundation.share.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.share.bean.MaterialAuditDetailEntity;
import com.lorlalio.foundation.share.bean.MaterialCategoryEntity;
import com.lorlalio.foundation.share.bean.MaterialEntity;
import com.lorlalio.foundation.share.mapper.MaterialCategoryMapper;
import com.lorlalio.foundation.share.mapper.MaterialMapper;
import com.lorlalio.foundation.share.service.IMaterialAuditDetailService;
import com.lorlalio.foundation.share.service.IMaterialService;
import com.lorlalio.foundation.share.util.KingdeeClient;
import com.lorlalio.foundation.share.util.PSRMMethodConsts;
import com.lorlalio.foundation.share.util.PSRMResponse;
import com.lorlalio.foundation.share.util.PsrmPusher;
import com.lorlalio.foundation.share.vo.MaterialFuzzyMatchVO;
import com.lorlalio.foundation.share.vo.MaterialPlusVO;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.foundation.share.vo.MaterialsToAiVO;
import com.lorlalio.foundation.share.vo.PushKingdeeMaterialVO;
import com.lorlalio.foundation.support.service.IBillCodeGenerator;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物资定义（物资或者物料)：档案存于租户自己的物资表（ejc_support_<租户id>_items），
 * 可推送到金蝶（BD_MATERIAL）和 PSRM。
 */
@Service
public class MaterialServiceImpl implements IMaterialService {

    /**
     * Form id sent with every unAudit and delete call this class makes to kingdeeClient.
     */
    private static final String KINGDEE_MATERIAL_FORM_ID = "BD_MATERIAL";
    /**
     * Rule code given to generateBillCodeById for each new material in batchInsertArchive.
     */
    private static final String MATERIAL_BILL_CODE = "SUPPORT_MATERIAL";

    @Autowired
    private MaterialMapper materialMapper;

    @Autowired
    private MaterialCategoryMapper materialCategoryMapper;

    @Autowired
    private IMaterialAuditDetailService materialAuditDetailService;

    @Autowired
    private IBillCodeGenerator generator;

    @Autowired
    private KingdeeClient kingdeeClient;

    @Autowired
    private PsrmPusher psrmPusher;

    @Override
    public List<MaterialVO> queryListByCategoryId(Long id) {
        return BeanMapper.mapList(materialMapper.queryListByCategoryId(InvocationInfoProxy.getTenantid(), id), MaterialVO.class);
    }

    @Override
    public MaterialVO queryDetail(Long id) {
        return BeanMapper.map(materialMapper.queryDetail(InvocationInfoProxy.getTenantid(), id), MaterialVO.class);
    }

    @Override
    public void update(MaterialVO material) {
        // The tenant is overwritten from the context and only the update stamps are set; create
        // fields stay as given.
        material.setTenantId(InvocationInfoProxy.getTenantid());
        material.setUpdateUserCode(InvocationInfoProxy.getUsercode());
        material.setUpdateTime(new Date());
        materialMapper.update(material);
    }

    @Override
    public void save(MaterialVO material) {
        // fillNew runs first so the row has an id, tenant and stamps; unlike batchInsertArchive,
        // no code is generated here.
        fillNew(material);
        materialMapper.save(material);
    }

    @Override
    public void insertBatch(List<MaterialVO> materialList) {
        if (CollectionUtils.isEmpty(materialList)) {
            return;
        }
        materialList.forEach(this::fillNew);
        materialMapper.insertBatch(InvocationInfoProxy.getTenantid(), materialList);
    }

    @Override
    public void delete(List<Long> ids) {
        // The tenant is read once and each id is deleted by its own mapper call; a null list
        // throws NullPointerException.
        Long tenantId = InvocationInfoProxy.getTenantid();
        for (Long id : ids) {
            materialMapper.delete(tenantId, id);
        }
    }

    @Override
    public IPage<MaterialEntity> queryPage(QueryParam queryParam) {
        // Example: pageIndex 3 with pageSize 20 puts offset 40 in the map; records and total come
        // from separate queries on that same map, and the Page keeps the unclamped pageIndex.
        Map<String, Object> params = toParams(queryParam);
        Page<MaterialEntity> page = new Page<>(queryParam.getPageIndex(), queryParam.getPageSize());
        page.setRecords(materialMapper.queryList(params));
        page.setTotal(materialMapper.queryCount(params));
        return page;
    }

    @Override
    public MaterialVO queryExitFlag(String code, String name, String spec, Long orgId) {
        return materialMapper.queryExitFlag(InvocationInfoProxy.getTenantid(), name, spec, null, null, code);
    }

    @Override
    public MaterialVO queryByCode(String code) {
        return materialMapper.queryByCode(InvocationInfoProxy.getTenantid(), code);
    }

    @Override
    public List<MaterialEntity> queryList(QueryParam queryParam) {
        Map<String, Object> params = toParams(queryParam);
        // Only offset is removed; pageSize stays in the map whenever it was positive.
        params.remove("offset");
        return materialMapper.queryList(params);
    }

    @Override
    public void insertMaterialListFromPlatform() {
        materialMapper.insertMaterialListFromPlatform(InvocationInfoProxy.getTenantid());
    }

    @Override
    public IPage<MaterialEntity> queryRefMaterialPage(Map<String, Object> params) {
        // pageOf writes tenantId, offset and pageSize into the caller's map, which must therefore
        // be mutable.
        Page<MaterialEntity> page = pageOf(params);
        page.setRecords(materialMapper.queryRefMaterialList(params));
        page.setTotal(materialMapper.queryRefMaterialCount(params));
        return page;
    }

    @Override
    public MaterialEntity queryBySourceId(String sourceId) {
        return materialMapper.queryBySourceId(sourceId, InvocationInfoProxy.getTenantid());
    }

    @Override
    public List<MaterialEntity> queryMaterialByIds(List<Long> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        return materialMapper.queryMaterialByIds(ids, InvocationInfoProxy.getTenantid());
    }

    @Override
    public IPage<MaterialEntity> queryZjwjRefMaterialPage(Map<String, Object> params) {
        Page<MaterialEntity> page = pageOf(params);
        page.setRecords(materialMapper.queryZjwjRefMaterialList(params));
        page.setTotal(materialMapper.queryZjwjRefMaterialCount(params));
        return page;
    }

    @Override
    public List<MaterialEntity> queryMaterialListByNames(List<String> materialNames) {
        if (CollectionUtils.isEmpty(materialNames)) {
            return new ArrayList<>();
        }
        return materialMapper.queryMaterialListByNames(InvocationInfoProxy.getTenantid(), materialNames);
    }

    @Override
    public MaterialVO queryLastMaterialByTime() {
        return materialMapper.queryLastMaterialByTime(InvocationInfoProxy.getTenantid());
    }

    @Override
    public List<MaterialVO> queryMaterialList(String code, String name, String spec) {
        List<MaterialEntity> list = materialMapper.queryMaterialList(InvocationInfoProxy.getTenantid(), name, spec, null);
        // The mapper filters by name and spec, and code is filtered in memory: a blank code keeps
        // all rows, otherwise only exact, case-sensitive matches stay, so "M01" drops a row coded
        // "m01".
        return BeanMapper.mapList(list.stream().filter(m -> StringUtils.isBlank(code) || code.equals(m.getCode()))
                .collect(Collectors.toList()), MaterialVO.class);
    }

    /**
     * 名称、类型、规格、单位都相同的档案放入 archive
     */
    @Override
    public MaterialFuzzyMatchVO checkArchive(MaterialFuzzyMatchVO matchVO) {
        // The lookup also keys on categoryId, and the same matchVO is mutated and returned.
        matchVO.setArchive(materialMapper.queryAllByTenantIdAndNameAndTypeAndSpecAndUnitName(InvocationInfoProxy.getTenantid(),
                matchVO.getCategoryId(), matchVO.getName(), matchVO.getType(), matchVO.getSpec(), matchVO.getUnitName()));
        return matchVO;
    }

    /**
     * 名称、分类、规格、单位、编码任一相近的物资放入 matchList，条数放入 matchNumber
     */
    @Override
    public MaterialFuzzyMatchVO fuzzyMatchNumber(MaterialFuzzyMatchVO matchVO) {
        List<MaterialPlusVO> list = materialMapper.findFuzzyResultListByLikeOr(InvocationInfoProxy.getTenantid(), matchVO.getName(), null,
                matchVO.getType(), matchVO.getCategoryName(), matchVO.getSpec(), matchVO.getUnitName(), matchVO.getCode());
        matchVO.setMatchList(list);
        // matchNumber is the size of the returned list, so both fields describe one query.
        matchVO.setMatchNumber(list.size());
        return matchVO;
    }

    @Override
    public IPage<MaterialPlusVO> fuzzyMatchQueryPage(long pageNum, long pageSize, String code, Integer type, String name,
            String ps, String brand, String category, String unit, String extParam) {
        Page<MaterialPlusVO> page = new Page<>(pageNum, pageSize);
        // The Page object itself is handed to the mapper, and no separate count query is made
        // here.
        page.setRecords(materialMapper.fuzzyMatchQueryPage(page, InvocationInfoProxy.getTenantid(), null, null, type, category,
                null, null, name, ps, unit));
        return page;
    }

    /**
     * 已有名称、类型、规格、单位都相同的档案时用它，否则以编码规则 SUPPORT_MATERIAL 取号新增；返回的键与传入的相同
     */
    @Override
    public CommonResponse<Map<String, MaterialVO>> batchInsertArchive(Map<String, MaterialVO> materialMap, Long tenantId,
            String cardType, String cardNum, String accNum) throws BillCodeException {
        Map<String, MaterialVO> result = new LinkedHashMap<>();
        List<MaterialVO> inserts = new ArrayList<>();
        // created maps the five-field key to materials made earlier in this call; Arrays.asList
        // compares element by element, nulls included, so equal field values give equal keys.
        Map<List<Object>, MaterialVO> created = new HashMap<>();
        for (Map.Entry<String, MaterialVO> entry : materialMap.entrySet()) {
            MaterialVO vo = entry.getValue();
            List<Object> key = Arrays.asList(vo.getCategoryId(), vo.getName(), vo.getType(), vo.getSpec(), vo.getUnitName());
            // The batch map is checked before the database because new rows are inserted only
            // after the loop, so a second identical entry would not yet be found there. Example:
            // entries "a" and "b" with the same five fields and no stored match give one new
            // material, one code and one insert, and both keys map to it.
            MaterialVO archive = created.get(key);
            if (archive == null) {
                // Uses the tenantId argument, not the context; a stored match is not cached, so a
                // later identical entry queries again.
                archive = materialMapper.queryAllByTenantIdAndNameAndTypeAndSpecAndUnitName(tenantId, vo.getCategoryId(),
                        vo.getName(), vo.getType(), vo.getSpec(), vo.getUnitName());
            }
            if (archive == null) {
                fillNew(vo);
                // Must follow fillNew, which sets the context tenant, so that the argument tenant
                // wins; the caller's VO is itself updated and inserted.
                vo.setTenantId(tenantId);
                // A BillCodeException here leaves the loop before anything is inserted, since the
                // batch insert comes last.
                vo.setCode(generator.generateBillCodeById(MATERIAL_BILL_CODE, tenantId));
                inserts.add(vo);
                archive = vo;
                created.put(key, vo);
            }
            // result is a LinkedHashMap, so keys come back in the input map's iteration order.
            result.put(entry.getKey(), archive);
        }
        // One batch insert covers all new rows; with none, the mapper is not called.
        if (!inserts.isEmpty()) {
            materialMapper.insertBatch1(tenantId, inserts);
        }
        return CommonResponse.success(result);
    }

    @Override
    public List<MaterialEntity> queryMaterialListByCodes(List<String> remoteKeys) {
        if (CollectionUtils.isEmpty(remoteKeys)) {
            return new ArrayList<>();
        }
        return materialMapper.queryMaterialListByCodes(InvocationInfoProxy.getTenantid(), remoteKeys);
    }

    @Override
    public void allowIn(List<Long> ids) {
        materialMapper.allowIn(InvocationInfoProxy.getTenantid(), ids);
    }

    @Override
    public void hide(List<Long> ids) {
        materialMapper.hide(InvocationInfoProxy.getTenantid(), ids);
    }

    /**
     * 物资的报价数据在 PSRM，这里把物资推送到 PSRM
     */
    @Override
    public void updateQuoteData(List<Long> ids) {
        // Materials are pushed one by one and the first failure throws BusinessException;
        // materials pushed before it stay pushed.
        for (MaterialEntity material : queryMaterialByIds(ids)) {
            PSRMResponse response = saveOrUpdatePsrmObj(BeanMapper.map(material, MaterialVO.class));
            // A null response, or a success that is null or false, counts as failure; a null
            // response gives an empty message.
            if (response == null || !Boolean.TRUE.equals(response.getSuccess())) {
                throw new BusinessException("推送PSRM失败：" + (response == null ? "" : response.getMessage()));
            }
        }
    }

    @Override
    public void enableOrDisable(List<Long> ids, Integer enabled) {
        materialMapper.enableOrDisable(InvocationInfoProxy.getTenantid(), ids, enabled);
    }

    @Override
    public PSRMResponse saveOrUpdatePsrmObj(MaterialVO material) {
        // Passes this service and the material code to psrmPusher; getSaveMethodName and
        // getUpdateMethodName below give the PSRMMethodConsts names for adding and updating.
        return psrmPusher.push(this, material.getCode(), material);
    }

    @Override
    public String getSaveMethodName() {
        return PSRMMethodConsts.MATERIAL_ADD;
    }

    @Override
    public String getUpdateMethodName() {
        return PSRMMethodConsts.MATERIAL_UPDATE;
    }

    @Override
    public void pushSaveOrUpdateMaterialAuditDetail(Long billId, Boolean createOperation) {
        QueryParam queryParam = new QueryParam();
        // Selects the audit detail lines whose pid equals billId and collects their material ids.
        queryParam.getParams().put("pid", new Parameter("eq", billId));
        List<Long> materialIds = materialAuditDetailService.queryList(queryParam).stream()
                .map(MaterialAuditDetailEntity::getMaterialId).collect(Collectors.toList());
        // A bill with no lines gives an empty list, and pushMaterials then returns before opening
        // a session.
        pushMaterials(queryMaterialByIds(materialIds), createOperation);
    }

    @Override
    public void pushSaveOrUpdateMaterialByCategory(Long categoryId, Boolean createOperation) {
        pushMaterials(materialMapper.queryListByCategoryId(InvocationInfoProxy.getTenantid(), categoryId), createOperation);
    }

    /**
     * 金蝶中已有的（有金蝶内码的）先反审核再删除
     */
    @Override
    public void pushDelMaterial(List<Long> materialIds) {
        // Only materials already carrying a kingdeeId take part; if none do, no session is opened.
        List<String> kingdeeIds = queryMaterialByIds(materialIds).stream().map(MaterialEntity::getKingdeeId)
                .filter(StringUtils::isNotBlank).collect(Collectors.toList());
        if (kingdeeIds.isEmpty()) {
            return;
        }
        String sessionId = kingdeeClient.sessionId();
        // All ids go in one comma-joined string, e.g. "101,102", so one unAudit and one delete
        // cover the whole list, in that order.
        String ids = String.join(",", kingdeeIds);
        pushAntiAudit(KINGDEE_MATERIAL_FORM_ID, ids, sessionId);
        kingdeeClient.delete(KINGDEE_MATERIAL_FORM_ID, ids, sessionId);
    }

    @Override
    public void pushAntiAudit(String formId, String kingdeeId, String sessionId) {
        kingdeeClient.unAudit(formId, kingdeeId, sessionId);
    }

    @Override
    public List<MaterialVO> batchTakeMaterialsToAiAndUpdate(MaterialsToAiVO materialsToAiVO) {
        // The tenant comes from the VO, not the context. The flag update runs before the query, so
        // the returned list already reflects it; size goes to the mapper unchanged.
        Long tenantId = materialsToAiVO.getTenantId();
        if (CollectionUtils.isNotEmpty(materialsToAiVO.getIdsForUpdate())) {
            materialMapper.updateAiFlag(tenantId, materialsToAiVO.getIdsForUpdate());
        }
        return BeanMapper.mapList(materialMapper.queryToAiList(tenantId, materialsToAiVO.getSize()), MaterialVO.class);
    }

    /**
     * 新增推送（或尚未推送过的）以金蝶内码 0 新建，修改先反审核再按金蝶内码保存；保存后写回金蝶内码
     */
    private void pushMaterials(List<MaterialEntity> materials, Boolean createOperation) {
        // An empty list returns before a session is opened; otherwise one session serves every
        // material in the loop.
        if (CollectionUtils.isEmpty(materials)) {
            return;
        }
        Long tenantId = InvocationInfoProxy.getTenantid();
        String sessionId = kingdeeClient.sessionId();
        for (MaterialEntity material : materials) {
            PushKingdeeMaterialVO req = new PushKingdeeMaterialVO();
            PushKingdeeMaterialVO.Model model = new PushKingdeeMaterialVO.Model();
            // The update path needs createOperation not TRUE, null included, and a non-blank
            // kingdeeId; otherwise FMATERIALID stays unset. A non-numeric kingdeeId throws
            // NumberFormatException after unAudit has already run.
            if (!Boolean.TRUE.equals(createOperation) && StringUtils.isNotBlank(material.getKingdeeId())) {
                pushAntiAudit(KINGDEE_MATERIAL_FORM_ID, material.getKingdeeId(), sessionId);
                model.setFMATERIALID(Long.valueOf(material.getKingdeeId()));
            }
            model.setFNumber(material.getCode());
            model.setFName(material.getName());
            model.setFSpecification(StringUtils.defaultString(material.getSpec()));
            // The category is read per material; a material without one sends refFNumber a null
            // code.
            MaterialCategoryEntity category = material.getCategoryId() == null ? null
                    : materialCategoryMapper.queryDetail(tenantId, material.getCategoryId());
            model.setFMaterialGroup(PushKingdeeMaterialVO.refFNumber(category == null ? null : category.getCode()));
            PushKingdeeMaterialVO.SubHeadEntity subHead = new PushKingdeeMaterialVO.SubHeadEntity();
            subHead.setFBaseUnitId(PushKingdeeMaterialVO.refFNumber(material.getUnitCode()));
            model.setSubHeadEntity(subHead);
            req.getData().setIsAutoSubmitAndAudit("true");
            req.getData().setModel(model);
            JSONObject saved = kingdeeClient.save(req, sessionId);
            // The id returned by each save is written back at once, so if a later material fails,
            // the earlier ones keep their new kingdeeId.
            materialMapper.updateKingdeeId(tenantId, material.getId(), saved.getString("Id"));
        }
    }

    /**
     * Same stamping as for categories but with no innerCode; an id and enabled value set by the
     * caller are kept.
     */
    private void fillNew(MaterialVO material) {
        if (material.getId() == null) {
            material.setId(IdWorker.getId());
        }
        material.setTenantId(InvocationInfoProxy.getTenantid());
        material.setDr(0);
        material.setCreateUserCode(InvocationInfoProxy.getUsercode());
        material.setCreateTime(new Date());
        material.setUpdateUserCode(InvocationInfoProxy.getUsercode());
        material.setUpdateTime(new Date());
        if (material.getEnabled() == null) {
            material.setEnabled(1);
        }
    }

    /**
     * 查询条件：租户、各参数的值（以参数名为键）、分页的 offset 与 pageSize
     */
    private Map<String, Object> toParams(QueryParam queryParam) {
        Map<String, Object> params = new HashMap<>();
        // tenantId goes in first and searchText after the parameters, so a parameter named
        // tenantId overrides the context tenant, while one named searchText is overridden.
        params.put("tenantId", InvocationInfoProxy.getTenantid());
        for (Map.Entry<String, Parameter> e : queryParam.getParams().entrySet()) {
            params.put(e.getKey(), e.getValue().getValue());
        }
        params.put("searchText", queryParam.getSearchText());
        // Paging keys are added only when pageSize is positive. A pageIndex below 1 counts as 1,
        // and the cast makes the product long so a large page does not overflow int: pageIndex 0
        // with pageSize 10 gives offset 0.
        if (queryParam.getPageSize() > 0) {
            params.put("offset", (long) (Math.max(queryParam.getPageIndex(), 1) - 1) * queryParam.getPageSize());
            params.put("pageSize", queryParam.getPageSize());
        }
        return params;
    }

    private Page<MaterialEntity> pageOf(Map<String, Object> params) {
        params.putIfAbsent("tenantId", InvocationInfoProxy.getTenantid());
        // pageIndex and pageSize are parsed from toString, so numbers and numeric strings both
        // work and anything else throws NumberFormatException; they default to 1 and 10. The
        // offset clamps pageIndex to 1, but the Page gets the raw value, and pageSize is written
        // back as a Long.
        long pageIndex = params.get("pageIndex") == null ? 1 : Long.parseLong(params.get("pageIndex").toString());
        long pageSize = params.get("pageSize") == null ? 10 : Long.parseLong(params.get("pageSize").toString());
        params.put("offset", (Math.max(pageIndex, 1) - 1) * pageSize);
        params.put("pageSize", pageSize);
        return new Page<>(pageIndex, pageSize);
    }
}
