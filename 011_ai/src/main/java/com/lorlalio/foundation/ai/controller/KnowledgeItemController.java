/*
 * Serves the HTTP endpoints for knowledge items and runs the per-tenant material sync into a
 * vector knowledge base. Simple CRUD, paging and reference endpoints hand their work to
 * IKnowledgeItemService and map entities to KnowledgeItemVO. The sync claims a per-tenant run flag
 * through syncLockStateService, then pulls materials in batches of up to 500. For each material it
 * records its name and category names as dictionary entries with relations to one embedding id,
 * then either rewrites the stored embedding text or embeds a new text row into the store. The run
 * flag is released on the early exits, at the normal end and on a RuntimeException, and
 * forceStopSyncTenantMaterial can end the loop between batches.
 */
package com.lorlalio.foundation.ai.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.ai.bean.ExtDictCategoryEntity;
import com.lorlalio.foundation.ai.bean.ExtDictEntity;
import com.lorlalio.foundation.ai.bean.ExtDictRelationEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeBaseEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeEmbeddingEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeEmbeddingPointsEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeItemEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeMessageEntity;
import com.lorlalio.foundation.ai.bean.SyncLockStateEntity;
import com.lorlalio.foundation.ai.config.EjcAiEmbeding;
import com.lorlalio.foundation.ai.service.IExtDictCategoryService;
import com.lorlalio.foundation.ai.service.IExtDictRelationService;
import com.lorlalio.foundation.ai.service.IExtDictService;
import com.lorlalio.foundation.ai.service.IKnowledgeBaseService;
import com.lorlalio.foundation.ai.service.IKnowledgeEmbeddingPointsService;
import com.lorlalio.foundation.ai.service.IKnowledgeEmbeddingService;
import com.lorlalio.foundation.ai.service.IKnowledgeItemService;
import com.lorlalio.foundation.ai.service.IKnowledgeMessageService;
import com.lorlalio.foundation.ai.service.ISyncLockStateService;
import com.lorlalio.foundation.ai.utils.DocumentSplitUtil;
import com.lorlalio.foundation.ai.vo.KnowledgeEmbeddingVO;
import com.lorlalio.foundation.ai.vo.KnowledgeItemVO;
import com.lorlalio.foundation.resource.api.IResourceApi;
import com.lorlalio.foundation.share.api.IMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.foundation.share.vo.MaterialsToAiVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.support.idworker.util.IdWorker;

import dev.langchain4j.data.document.Metadata;
import dev.langchain4j.data.embedding.Embedding;
import dev.langchain4j.data.segment.TextSegment;
import dev.langchain4j.model.embedding.EmbeddingModel;
import dev.langchain4j.store.embedding.EmbeddingStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("knowledgeItem")
public class KnowledgeItemController implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Static, so one monitor is shared by every instance in this JVM; it makes the "is a sync
     * running" check and the startSync call one step, so two requests for the same tenant cannot
     * both pass the check here.
     */
    private static final Object SYNC_START_LOCK = new Object();
    // 日志记录程序运行
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IKnowledgeItemService service;

    @Autowired
    private IKnowledgeMessageService knowledgeMessageService;

    @Autowired
    private IResourceApi resourceApi;

    @Autowired
    private IKnowledgeBaseService knowledgeBaseService;

    @Autowired
    private IExtDictService extDictService;

    @Autowired
    private IMaterialApi materialApi;

    // 文档解析与存储向量数据库工具类
    @Autowired
    private DocumentSplitUtil documentSplitUtil;

    @Autowired
    private EjcAiEmbeding ejcAiEmbeding;

    @Autowired
    private IKnowledgeEmbeddingService knowledgeEmbeddingService;

    @Autowired
    private IExtDictRelationService extDictRelationService;

    @Autowired
    private IKnowledgeEmbeddingPointsService knowledgeEmbeddingPointsService;

    @Autowired
    private IExtDictCategoryService extDictCategoryService;

    @Autowired
    private ISyncLockStateService syncLockStateService;

    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * Defaults to "ejc". When it equals "ejc", materials are fetched through IMaterialApi and the
     * resource quota is checked first; any other value sends an HTTP JSON POST built from baseHost
     * instead and skips the quota check.
     */
    @Value("${ejc.ai.env.model:ejc}")
    private String aiEnvModel;

    /**
     * The material path is appended with no separator, so this value must end with "/" for the
     * POST to reach a valid URL.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @RequestMapping(value = "/insert", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<KnowledgeItemVO> insert(@RequestBody KnowledgeItemVO saveOrUpdateVO) {
        // The service returns the stored VO, which is sent back as the response data.
        KnowledgeItemVO vo = service.insert(saveOrUpdateVO);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/save", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<KnowledgeItemVO> save(@RequestBody KnowledgeItemVO saveOrUpdateVO) {
        // Same request shape as insert but goes through saveData; any difference between the two
        // lies in the service.
        KnowledgeItemVO vo = service.saveData(saveOrUpdateVO);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<KnowledgeItemVO> queryDetail(Long id) {
        // The entity is copied into a VO by property mapping before it is returned.
        KnowledgeItemEntity entity = service.selectById(id);
        KnowledgeItemVO vo = BeanMapper.map(entity, KnowledgeItemVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<Long> ids) {
        // Deletion of all given ids is done by the service in one call.
        service.delData(ids);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/getReferenceDocs", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<KnowledgeItemEntity>> queryReferenceDocs(@RequestParam String selectedChatId) {
        // The chat message stores the ids of the embeddings it drew on as one string; the service
        // resolves that string to the items those embeddings belong to.
        KnowledgeMessageEntity messageEntity = knowledgeMessageService.selectById(selectedChatId);
        List<KnowledgeItemEntity> itemList = null;
        if (StringUtils.isNotBlank(messageEntity.getEmbeddingIdsStr())) {
            itemList = service.queryReferenceDocs(messageEntity.getEmbeddingIdsStr());
        } else {
            // A message with a blank ids string yields an empty list, not null, so callers can
            // iterate without a check.
            itemList = new ArrayList<>();
        }
        return CommonResponse.success("查询列表数据成功！", itemList);
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<KnowledgeItemVO>> queryList(@RequestBody QueryParam param) {
        // Changes the caller's QueryParam in place: fileName becomes a fuzzy field, results sort
        // by sequence ascending and then newest first, and the tenant filter from the invocation
        // context is forced in.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("fileName");
        param.getOrderMap().put("sequence", "asc");
        param.getOrderMap().put("createTime", "desc");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<KnowledgeItemEntity> page = service.queryPage(param, false);
        // A fresh Page carries over current, size and total, and the entity records are mapped to
        // VOs so the paging data stays the same while the record type changes.
        IPage<KnowledgeItemVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), KnowledgeItemVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/refKnowledgeItemData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<KnowledgeItemVO>> refKnowledgeItemData(@RequestParam Integer pageNumber,
                                                                       @RequestParam Integer pageSize, String condition,
                                                                       String searchObject, String searchText) {
        // Builds the query from request parameters; pageNumber becomes the page index and the
        // results are restricted to the caller's tenant.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<KnowledgeItemEntity> page = service.queryPage(param, false);
        IPage<KnowledgeItemVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), KnowledgeItemVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/knowledgeItemDispatch", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> knowledgeItemDispatch(HttpServletRequest request) {
        // The raw servlet request is handed to the service, which reads whatever it needs from it.
        service.insertKnowledgeItemDispatch(request);
        return CommonResponse.success("执行成功！");
    }

    @RequestMapping(value = "/initTenantMaterialKnowledge", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> initTenantMaterialKnowledge(@RequestParam Long tenantId) {
        // Also called directly by the sync when the tenant's knowledge base does not exist yet.
        service.initTenantMaterialKnowledge(tenantId);
        return CommonResponse.success("执行成功！");
    }

    @RequestMapping(value = "/getSyncLockState", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> getSyncLockState(@RequestParam Long tenantId) {
        // Reports the tenant's sync flag as kept by syncLockStateService.
        return CommonResponse.success("查询成功！", syncLockStateService.isSync(tenantId));
    }

    @RequestMapping(value = "/syncTenantMaterialKnowledge", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> syncTenantMaterialKnowledge(@RequestParam Long tenantId) {
        // Only the check and the claim run under the lock; the long sync work below runs outside
        // it so other tenants are not blocked.
        synchronized (SYNC_START_LOCK) {
            Boolean isSync = syncLockStateService.isSync(tenantId);
            if (isSync) {
                return CommonResponse.error("正在同步中，请勿重复操作！");
            }
            //单据资源配额校验
            if (aiEnvModel.equals("ejc")) {
                // Quota check only in "ejc" mode; a failed call or a false answer returns the
                // provider's message and the flag is never claimed.
                CommonResponse<Boolean> response = resourceApi.checkResource("material-identify", tenantId);
                if (!response.isSuccess() || !response.getData()) {
                    return CommonResponse.error(response.getMsg());
                }
            }
            // From here on, each exit path must release the flag with endSync, which the try block
            // and its catch below do.
            syncLockStateService.startSync(tenantId);
        }
        // Catches only RuntimeException so the flag is freed before the error propagates.
        try {
        // The tenant's knowledge base code, e.g. tenant 42 gives "TenantMaterialKnowledge_42"; the
        // same string names the embedding model and store fetched below.
        String indexName = "TenantMaterialKnowledge_" + tenantId;
        KnowledgeBaseEntity knowledgeBase = knowledgeBaseService.queryBaseDataByCode(indexName);
        // A missing base is created on the spot, then looked up again under the same code.
        if (knowledgeBase == null) {
            //还没化知识库 工作空间，开始初始化操作
            initTenantMaterialKnowledge(tenantId);
            //初始化后，应该不会null 了
            knowledgeBase = knowledgeBaseService.queryBaseDataByCode("TenantMaterialKnowledge_" + tenantId);

        }
        // Looks up the item whose fileCode is "MaterialKnowledge_" plus the tenant id; the code
        // expects at least one match and uses the first.
        QueryParam param = QueryParam.getInstance();
        param.getParams().put("knowledgeBaseId", Parameter.getEqInstance(knowledgeBase.getId()));
        param.getParams().put("fileCode", Parameter.getEqInstance("MaterialKnowledge_" + tenantId));
        List<KnowledgeItemEntity> itemEntityList = service.queryList(param, false);
        KnowledgeItemEntity itemEntity = itemEntityList.get(0);
        //查询扩展字段分类和扩展字段的
        QueryWrapper<ExtDictEntity> wrapper = new QueryWrapper<ExtDictEntity>();
        wrapper.eq("knowledge_base_id", knowledgeBase.getId());
        MaterialsToAiVO materialsToAiVO = new MaterialsToAiVO();
        materialsToAiVO.setTenantId(tenantId);
        // Each fetch asks for at most 500 materials.
        materialsToAiVO.setSize(500);
        CommonResponse<List<MaterialVO>> materialResp;
        if (aiEnvModel.equals("ejc")) {
            materialResp = materialApi.batchTakeMaterialsToAiAndUpdate(materialsToAiVO);
        } else {
            try {
                String result = HttpTookit.postByJson(this.baseHost + "ejc-share-web/material/batchTakeMaterialsToAiAndUpdate", JSONObject.toJSONString(materialsToAiVO));
                materialResp = JSONObject.parseObject(result, new com.alibaba.fastjson.TypeReference<CommonResponse<List<MaterialVO>>>() {
                }, new Feature[0]);
            } catch (Exception e) {
                logger.error("同步租户【" + tenantId + "】物料知识库失败！" + e.getMessage());
                materialResp = CommonResponse.error("同步租户【" + tenantId + "】物料知识库失败！");
            }
        }
        // If the first batch fails or is empty, the flag is released and an error response is
        // returned, so the caller can tell nothing was synced.
        if (!materialResp.isSuccess()) {
            syncLockStateService.endSync(tenantId);
            logger.error("同步租户【" + tenantId + "】物料知识库失败！" + materialResp.getMsg());
            return CommonResponse.error(materialResp.getMsg());
        }
        List<MaterialVO> materials = materialResp.getData();
        if (ListUtil.isEmpty(materials)) {
            syncLockStateService.endSync(tenantId);
            logger.info("没有需要同步的物料! 同步租户【" + tenantId + "】物料知识库结束！");
            return CommonResponse.error("没有需要同步的物料！");
        }
        logger.info("开始同步租户【" + tenantId + "】物料知识库, Material-Size:" + materials.size());
        // Model and store are fetched once per sync and reused for every material in every batch.
        EmbeddingModel embeddingModel = ejcAiEmbeding.getEmbeddingModel(indexName);
        EmbeddingStore embeddingStore = ejcAiEmbeding.getEmbeddingStore(indexName);
        List<String> allEmbeddingIds = new ArrayList<>();
        QueryWrapper<ExtDictCategoryEntity> categoryQueryWrapper = new QueryWrapper<>();
        categoryQueryWrapper.eq("knowledge_base_id", knowledgeBase.getId());
        // Every dictionary entry made by this sync hangs off one category: the first one found for
        // the base, otherwise a new "默认分类" whose inner code is its own id and whose sequence is 0.
        List<ExtDictCategoryEntity> categories = extDictCategoryService.list(categoryQueryWrapper);
        ExtDictCategoryEntity category = null;
        if (categories != null && categories.size() > 0) {
            category = categories.get(0);
        } else {
            category = new ExtDictCategoryEntity();
            category.setId(IdWorker.getId());
            category.setKnowledgeBaseId(knowledgeBase.getId());
            category.setName("默认分类");
            category.setInnerCode(category.getId() + "");
            category.setSequence(0);
            category.setTenantId(999999L);
            extDictCategoryService.saveOrUpdate(category, false);
        }
        // Redis key for this base's dictionary cache, deleted after the loop once dictionary
        // entries may have changed.
        String extDictRedisKey = "KnowledgeExtDict:" + knowledgeBase.getCode();
        int index = 1;
        // Runs batch after batch until a fetch fails, returns no materials, or a stop request is
        // seen.
        while (materialResp.isSuccess() && ListUtil.isNotEmpty(materials)) {
            logger.info("第" + index + "次同步租户【" + tenantId + "】物料知识库，开始, Material-Size:" + materials.size());
            for (int i = 0; i < materials.size(); i++) {
                List<String> materialEmbeddingIds = new ArrayList<>();
                // Per-material try: a failure logs, removes any vectors already stored for this
                // material, and moves on to the next material without stopping the batch.
                try {
                    MaterialVO materialVO = materials.get(i);
                    List<TextSegment> documents = new ArrayList<>();
                    List<KnowledgeEmbeddingEntity> embeddingEntitys = new ArrayList<>();
                    List<KnowledgeEmbeddingPointsEntity> listPoints = new ArrayList<>();
                    // Finds or creates a dictionary entry for the material name within this
                    // category and base, so repeated syncs reuse the same entry.
                    QueryWrapper<ExtDictEntity> extDictWrapper = new QueryWrapper<>();
                    extDictWrapper.eq("ext_dict_category_id", category.getId());
                    extDictWrapper.eq("field", materialVO.getName());
                    extDictWrapper.eq("knowledge_base_id", knowledgeBase.getId());
                    List<ExtDictEntity> dbExtDictList = extDictService.list(extDictWrapper);
                    ExtDictEntity dict = null;
                    if (dbExtDictList != null && dbExtDictList.size() > 0) {
                        dict = dbExtDictList.get(0);
                    } else {
                        dict = new ExtDictEntity();
                        dict.setId(IdWorker.getId());
                        dict.setKnowledgeBaseId(knowledgeBase.getId());
                        dict.setField(materialVO.getName());
                        dict.setKnowledgeBaseCode(knowledgeBase.getCode());
                        dict.setExtDictCategoryId(category.getId());
                        dict.setTenantId(999999L);
                        extDictService.save(dict);
                    }
                    // Reuses the id of an existing embedding row that mentions this material id,
                    // or draws a new one; the relations, embedding row and vector points for the
                    // material all share this id.
                    Long embeddingId = queryMaterialEmbeddingId(itemEntity.getId(), materialVO.getId());
                    ExtDictRelationEntity relation = new ExtDictRelationEntity();
                    relation.setField(materialVO.getName());
                    relation.setId(IdWorker.getId());
                    relation.setEmbeddingId(embeddingId);
                    relation.setExtDictId(dict.getId());
                    //固定是2
                    relation.setType(2);
                    relation.setTimes(1);
                    relation.setTenantId(999999L);
                    QueryWrapper<ExtDictRelationEntity> mainRelationWrapper = new QueryWrapper<>();
                    mainRelationWrapper.eq("field", materialVO.getName());
                    mainRelationWrapper.eq("embedding_id", embeddingId);
                    // The name relation is saved only when no relation with this field and
                    // embedding id exists yet, so resyncs do not duplicate it.
                    if (ListUtil.isEmpty(extDictRelationService.list(mainRelationWrapper))) {
                        extDictRelationService.save(relation);
                    }

                    List<String> categoryLabels = new ArrayList<>();
                    if (StringUtils.isNotBlank(materialVO.getCategoryName())) {
                        // Category names come as one comma-separated string, e.g. "钢材, 板材" gives
                        // the trimmed names "钢材" and "板材", each handled like the material name.
                        String[] categoryNames = materialVO.getCategoryName().split(",");
                        for (String categoryName : categoryNames) {
                            categoryName = StrUtil.trim(categoryName);
                            extDictWrapper = new QueryWrapper<>();
                            extDictWrapper.eq("ext_dict_category_id", category.getId());
                            extDictWrapper.eq("field", categoryName);
                            extDictWrapper.eq("knowledge_base_id", knowledgeBase.getId());
                            dbExtDictList = extDictService.list(extDictWrapper);
                            if (dbExtDictList != null && dbExtDictList.size() > 0) {
                                dict = dbExtDictList.get(0);
                            } else {
                                dict = new ExtDictEntity();
                                dict.setId(IdWorker.getId());
                                dict.setKnowledgeBaseId(knowledgeBase.getId());
                                dict.setField(categoryName);
                                dict.setKnowledgeBaseCode(knowledgeBase.getCode());
                                dict.setExtDictCategoryId(category.getId());
                                dict.setTenantId(999999L);
                                extDictService.save(dict);
                            }
                            QueryWrapper<ExtDictRelationEntity> relationWrapper = new QueryWrapper<>();
                            relationWrapper.eq("field", categoryName);
                            relationWrapper.eq("embedding_id", embeddingId);
                            List<ExtDictRelationEntity> relationList = extDictRelationService.list(relationWrapper);
                            // Only categories with no relation yet for this embedding are added to
                            // categoryLabels, so on a resync a category already linked gets no new
                            // relation and no metadata label.
                            if (relationList == null || relationList.size() <= 0) {
                                categoryName = StrUtil.trim(categoryName);
                                categoryLabels.add(categoryName);
                                relation = new ExtDictRelationEntity();
                                relation.setId(IdWorker.getId());
                                relation.setTimes(1);
                                relation.setField(categoryName);
                                relation.setEmbeddingId(embeddingId);
                                relation.setExtDictId(dict.getId());
                                //固定是2
                                relation.setType(2);
                                relation.setTenantId(999999L);
                                extDictRelationService.save(relation);
                            }
                        }
                    }
                    // The same six fields go into a tab-separated text row, which is what gets
                    // embedded, and into a JSON object kept as initial and table content; a null
                    // field shows up as the text "null" in the row.
                    JSONObject rowJson = new JSONObject();
                    String rowContent = "";
                    // E.g. id 12 and category id 3 begin the row as "物资id:12\t物资分类id:3\t".
                    rowContent += "物资id:" + materialVO.getId() + "\t";
                    rowJson.put("物资id", materialVO.getId());
                    rowContent += "物资分类id:" + materialVO.getCategoryId() + "\t";
                    rowJson.put("物资分类id", materialVO.getCategoryId());
                    rowContent += "物资编码:" + materialVO.getCode() + "\t";
                    rowJson.put("物资编码", materialVO.getCode());
                    rowContent += "物资名称:" + materialVO.getName() + "\t";
                    rowJson.put("物资名称", materialVO.getName());
                    rowContent += "规格:" + materialVO.getSpec() + "\t";
                    rowJson.put("规格", materialVO.getSpec());
                    rowContent += "计量单位:" + materialVO.getUnitName() + "\t";
                    rowJson.put("计量单位", materialVO.getUnitName());

                    // The metadata gets one entry keyed and valued by the material name, plus one
                    // per category label, also keyed by the name itself.
                    Metadata metadata = TextSegment.from(rowContent)
                            .metadata()
                            .add(materialVO.getName(), materialVO.getName());
                    if (categoryLabels.size() > 0) {
                        for (String categoryName : categoryLabels) {
                            if (StringUtils.isNotBlank(categoryName)) {
                                metadata.add(categoryName, categoryName);
                            }
                        }
                    }
                    TextSegment mainSegment = TextSegment.from(rowContent, metadata);
                    Long pointId = null;
                    documents.add(mainSegment);
                    // Repeats the lookup used by queryMaterialEmbeddingId: rows of this item whose
                    // content fuzzily contains the material id text.
                    param = new QueryParam();
                    param.setSearchText(materialVO.getId().toString());
                    param.getParams().put("itemId", new Parameter("eq", itemEntity.getId()));
                    List<String> fuzzyFields = param.getFuzzyFields();
                    fuzzyFields.add("content");
                    List<KnowledgeEmbeddingEntity> embeddingList = knowledgeEmbeddingService.queryList(param, false);
                    // An existing row only has its text, JSON and tenant rewritten through
                    // saveTableData; no new vector is computed or stored in this branch.
                    if (ListUtil.isNotEmpty(embeddingList)) {
                        KnowledgeEmbeddingVO saveOrUpdateVO = BeanMapper.map(embeddingList.get(0), KnowledgeEmbeddingVO.class);
                        saveOrUpdateVO.setContent(rowContent);
                        saveOrUpdateVO.setInitContent(rowJson.toJSONString());
                        saveOrUpdateVO.setTableContent(rowJson.toJSONString());
                        saveOrUpdateVO.setTenantId(999999L);
                        knowledgeEmbeddingService.saveTableData(saveOrUpdateVO);
                    } else {
                        KnowledgeEmbeddingEntity embeddingEntity = new KnowledgeEmbeddingEntity();
                        embeddingEntity.setItemId(itemEntity.getId());
                        embeddingEntity.setId(embeddingId);
                        embeddingEntity.setSliceState(1);
                        embeddingEntity.setType(1);
                        embeddingEntity.setContent(rowContent);
                        embeddingEntity.setInitContent(rowJson.toJSONString());
                        embeddingEntity.setTableContent(rowJson.toJSONString());
                        // Sequence counts down through the batch, e.g. in a batch of 500 the first
                        // material gets 500 and the last gets 1.
                        embeddingEntity.setSequence(materials.size() - i);
                        embeddingEntity.setTenantId(999999L);
                        embeddingEntitys.add(embeddingEntity);
                        // Embeds and stores the segments; the returned JSON holds "embeddings" and
                        // "embeddingIds" lists that are read by the same index as documents.
                        JSONObject json = documentSplitUtil.documentStoreList(documents, embeddingModel, embeddingStore);
                        List<Embedding> embeddings = (List<Embedding>) json.get("embeddings");
                        List<String> embeddingIds = (List<String>) json.get("embeddingIds");
                        // Ids are collected before the database writes so the catch below can
                        // remove these vectors from the store if a later save throws.
                        allEmbeddingIds.addAll(embeddingIds);
                        materialEmbeddingIds.addAll(embeddingIds);
                        for (int j = 0; j < documents.size(); j++) {
                            TextSegment segment = documents.get(j);
                            Embedding embedding = embeddings.get(j);
                            String id = embeddingIds.get(j);
                            KnowledgeEmbeddingPointsEntity point = new KnowledgeEmbeddingPointsEntity();
                            point.setEmbeddingId(embeddingId);
                            point.setUuid(id);
                            point.setContent(segment.text());
                            point.setInitContent(segment.text());
                            // The vector is kept as text in Arrays.toString form, e.g. "[0.1,
                            // 0.2]".
                            point.setVector(Arrays.toString(embedding.vector()));
                            point.setType(1);
                            point.setTenantId(999999L);
                            point.setSequence(documents.size() - j);
                            // Only the point built from the main segment gets an explicit id; with
                            // one segment per material that is the single point made here.
                            if (segment.equals(mainSegment)) {
                                pointId = IdWorker.getId();
                                point.setId(pointId);
                            }
                            listPoints.add(point);
                        }
                        // The embedding row and its points are written only after the vectors are
                        // in the store.
                        knowledgeEmbeddingService.saveOrUpdateBatch(embeddingEntitys, embeddingEntitys.size(), false);
                        if (ListUtil.isNotEmpty(listPoints)) {
                            knowledgeEmbeddingPointsService.saveOrUpdateBatch(listPoints, listPoints.size(), false);
                        }
                    }
                } catch (Exception e) {
                    logger.error("生成向量数据库信息失败：{}", e.getMessage());
                    if (!materialEmbeddingIds.isEmpty()) {
                        embeddingStore.removeAll(materialEmbeddingIds);
                    }
                }
            }
            logger.info("第" + index + "次同步租户【" + tenantId + "】物料知识库，同步完成, Material-Size:" + materials.size());
            // This batch's ids are sent along with the next request for up to 500 more materials.
            materialsToAiVO.setIdsForUpdate(materials.stream().map(MaterialVO::getId).collect(Collectors.toList()));
            index++;
            // index is raised first, so the fetch and its log lines are labelled with the next
            // batch number.
            materialResp = batchTakeMaterialsToAiAndUpdate(tenantId, index, materialsToAiVO);
            // Checked after the fetch: when a stop was requested the tenant's runState is reset to
            // false and the loop ends, so that batch is never processed; endSync still runs after
            // the loop.
            if (syncLockStateService.forbiddenSync(tenantId)) {
                QueryParam queryParam = QueryParam.getInstance();
                queryParam.getParams().put("tenantId", new Parameter("eq", tenantId));
                List<SyncLockStateEntity> entities = syncLockStateService.queryList(queryParam, false);
                SyncLockStateEntity entity = entities.get(0);
                entity.setRunState(false);
                syncLockStateService.saveOrUpdate(entity, false);
                logger.info("同步租户【" + tenantId + "】物料知识库已强制停止！");
                break;
            }
            materials = materialResp.getData();
            logger.info("第" + index + "次读取租户【" + tenantId + "】物料知识库，完成, Material-Size:" + (ListUtil.isNotEmpty(materials) ? materials.size() : 0));
        }

        logger.info("同步租户【" + tenantId + "】物料知识库结束！");
        // Clears the cached dictionary for this base after the sync wrote entries to the database.
        redisTemplate.delete(extDictRedisKey);
        syncLockStateService.endSync(tenantId);
        return CommonResponse.success("同步成功！");
        } catch (RuntimeException e) {
            syncLockStateService.endSync(tenantId);
            throw e;
        }
    }

    /**
     * Returns the id of the first embedding row under the item whose content fuzzily contains the
     * material id text, or a fresh IdWorker id when none matches.
     */
    private Long queryMaterialEmbeddingId(Long itemId, Long materialId) {
        QueryParam param = new QueryParam();
        param.setSearchText(materialId.toString());
        param.getParams().put("itemId", new Parameter("eq", itemId));
        param.getFuzzyFields().add("content");
        List<KnowledgeEmbeddingEntity> embeddingList = knowledgeEmbeddingService.queryList(param, false);
        return ListUtil.isNotEmpty(embeddingList) ? embeddingList.get(0).getId() : IdWorker.getId();
    }


    /**
     * Same two fetch routes as the first batch; in HTTP mode an exception becomes an error
     * response, which ends the sync loop instead of throwing, and the index is used only in log
     * lines.
     */
    private CommonResponse<List<MaterialVO>> batchTakeMaterialsToAiAndUpdate(Long tenantId, int index, MaterialsToAiVO materialsToAiVO) {
        CommonResponse<List<MaterialVO>> materialResp = null;
        if (aiEnvModel.equals("ejc")) {
            logger.info("第" + index + "次同步租户【" + tenantId + "】物料知识库，ejc开始调用:materialApi.batchTakeMaterialsToAiAndUpdate");
            materialResp = materialApi.batchTakeMaterialsToAiAndUpdate(materialsToAiVO);
            logger.info("第" + index + "次同步租户【" + tenantId + "】物料知识库，ejc调用:materialApi.batchTakeMaterialsToAiAndUpdate 完成！");
        } else {
            try {
                String result = HttpTookit.postByJson(this.baseHost + "ejc-share-web/material/batchTakeMaterialsToAiAndUpdate", JSONObject.toJSONString(materialsToAiVO));
                materialResp = JSONObject.parseObject(result, new com.alibaba.fastjson.TypeReference<CommonResponse<List<MaterialVO>>>() {
                }, new Feature[0]);
            } catch (Exception e) {
                materialResp = CommonResponse.error("同步租户【" + tenantId + "】物料知识库失败！");
                logger.error("同步租户【" + tenantId + "】物料知识库失败！" + e.getMessage());
            }
        }
        return materialResp;
    }

    /**
     * Asks a running sync to stop by setting runState to true on the tenant's sync state row; the
     * sync loop checks forbiddenSync after each batch.
     */
    @RequestMapping(value = "/forceStopSyncTenantMaterial", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> forceStopSyncTenantMaterial(@RequestParam Long tenantId) {
        QueryParam queryParam = QueryParam.getInstance();
        queryParam.getParams().put("tenantId", new Parameter("eq", tenantId));
        List<SyncLockStateEntity> entities = syncLockStateService.queryList(queryParam, false);
        // With no state row for the tenant, nothing is changed and the reply says the sync has
        // already ended.
        if (ListUtil.isEmpty(entities)) {
            return CommonResponse.success("同步已结束！");
        }
        SyncLockStateEntity entity = entities.get(0);
        entity.setRunState(true);
        syncLockStateService.saveOrUpdate(entity, false);
        return CommonResponse.success("强制停止同步成功！");
    }

    @RequestMapping(value = "/reloadPoints", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> reloadPoints() {
        // The service does the reload of stored vector points; this handler only reports success.
        service.reloadPoints();
        return CommonResponse.success("重载成功！");
    }
}
