/*
 * Reads a receipt image through a vision model and turns the answer into a receipt record with
 * line items. It then matches each line to a catalog material, using either an agent or a
 * knowledge base. identify asks for a fenced JSON block followed by markdown, fills the
 * SmartReceiveEntity and its detail list, saves them, and passes the new lines to match. match and
 * matchMaterialByMaterialIds each submit one task per line to the shared pool and wait on every
 * future in submission order. Both then fetch catalog rows for the chosen ids, in-process or over
 * HTTP depending on aiEnvModel, and copy catalog values onto matched lines. match persists its
 * results and marks the receipt identified; matchMaterialByMaterialIds only fills the entities it
 * was given and returns them.
 */
package com.lorlalio.foundation.ai.smart.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.foundation.ai.api.param.ChatParam;
import com.lorlalio.foundation.ai.bean.KnowledgeBaseEntity;
import com.lorlalio.foundation.ai.service.IAgentService;
import com.lorlalio.foundation.ai.service.IKnowledgeBaseService;
import com.lorlalio.foundation.ai.smart.bean.SmartReceiveDetailEntity;
import com.lorlalio.foundation.ai.smart.bean.SmartReceiveEntity;
import com.lorlalio.foundation.ai.smart.consts.SmartBillConsts;
import com.lorlalio.foundation.ai.smart.service.ISmartReceiveDetailService;
import com.lorlalio.foundation.ai.smart.service.ISmartReceiveService;
import com.lorlalio.foundation.ai.utils.QianfanUtils;
import com.lorlalio.foundation.share.api.IMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class SmartBillUtil {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Shared by both matching methods: ten core and ten maximum threads with a queue of 200, so at
     * most 210 tasks can be outstanding. A further submit throws RejectedExecutionException under
     * the default abort policy. The 60-second keep-alive never shrinks the pool, because core
     * equals maximum.
     */
    private ThreadPoolExecutor executors = new ThreadPoolExecutor(10, 10, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(200));

    /**
     * Prefix of the material lookup URL when aiEnvModel is not "ejc"; identify also tests it to
     * swap the image.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Defaults to "ejc", which selects the in-process IMaterialApi; any other value sends lookups
     * over HTTP with the caller's authority header.
     */
    @Value("${ejc.ai.env.model:ejc}")
    private String aiEnvModel;

    @Autowired
    private ISmartReceiveService smartReceiveService;

    @Autowired
    private ISmartReceiveDetailService detailService;

    @Autowired
    private IAgentService agentService;

    @Autowired
    private IMaterialApi materialApi;

    @Autowired
    private IKnowledgeBaseService baseService;


    /**
     * Runs entirely on the calling thread: the model call, the save and the whole of match, which
     * blocks until every line task ends. billId must name a stored receipt, since its entity is
     * loaded and updated in place. userId and tenantId must parse as longs inside the match tasks.
     */
    public void identify(Long billId, String imageUrl, String userId, String tenantId, String authority) {
        // The prompt fixes the JSON keys read below and asks for markdown after the JSON; the
        // fence splitting further down depends on that order. The money field it requests is never
        // read.
        String question = "识别图中小票内容，并分别给出指定json格式和markdown格式内容输出，注意:"
                + "1、不要其他额外分析性文字; "
                + "2、返回json格式内容要求是："
                + "{\"shipper\":\"发货方\","
                + "\"recipient\":\"收货方\","
                + "\"carNum\":\"车牌号\","
                + "\"sendDate\":\"发货日期,yyyy-MM-dd格式\","
                + "\"otherInfo\":\"其他信息\","
                + "\"materialList\":"
                + "[{\"materialName\":\"货物物资名称\","
                + "\"spec\":\"规格型号\","
                + "\"unit\":\"计量单位\","
                + "\"brand\":\"品牌\","
                + "\"num\":\"数量 数字格式\","
                + "\"price\":\"单价 数字格式\","
                + "\"memo\":\"备注\","
                + "\"money\":\"金额 数字格式\""
                + "}]}"
                + ";3、根据json格式内容生成markdown格式内容，要求内容是中文。";

        // on this host a fixed sample image is recognized instead of the uploaded one
        if (baseHost.contains("ai.test-host.example")) {
            imageUrl = "https://attachments.example/999999/202505/1924390106727190530.jpg";
        }
        String answerStr = QianfanUtils.identifyBillImg(imageUrl, question);

        logger.info("=========done==========================" + billId + "=======================");
        // The entity is loaded after the model call, so its detail list reflects the stored state
        // at that moment.
        SmartReceiveEntity receiveEntity = smartReceiveService.selectById(billId);
        List<JSONObject> materialListToMatch = null;
        // Without a ```json fence nothing is parsed and the receipt is saved with the error state.
        // Example: the answer "x ```json {…} ``` | table |" split on ```json keeps " {…} ``` |
        // table |". Splitting that on ``` gives the JSON as element 0 and " | table |" as element
        // 1, which is stored as markdown. With no closing fence the markdown stays null.
        if (answerStr.contains("```json")) {
            String markdownInfo = null;
            answerStr = answerStr.split("```json")[1];
            if (answerStr.split("```").length > 1) {
                markdownInfo = answerStr.split("```")[1];
            }
            answerStr = answerStr.split("```")[0];
            JSONObject data = JSONObject.parseObject(answerStr);

            receiveEntity.setMarkdownInfo(markdownInfo);
            receiveEntity.setShipper(data.getString("shipper"));
            receiveEntity.setRecipient(data.getString("recipient"));
            receiveEntity.setCarNum(data.getString("carNum"));
            receiveEntity.setSendDate(data.getString("sendDate"));
            receiveEntity.setOtherInfo(data.getString("otherInfo"));

            JSONArray materialList = data.getJSONArray("materialList");

            // Old lines are flagged "del" instead of removed and stay in the same list as the new
            // "add" rows; the material-name summary below filters out the flagged ones.
            List<SmartReceiveDetailEntity> smartReceiveDetailList = receiveEntity.getSmartReceiveDetailList();
            // An empty or missing materialList leaves existing lines untouched and marks the
            // receipt identified at once, because no matching will follow.
            if (materialList != null && !materialList.isEmpty()) {
                for (SmartReceiveDetailEntity smartReceiveDetailVO : smartReceiveDetailList) {
                    smartReceiveDetailVO.setRowState("del");
                }
                // Each new line gets its id from IdWorker here, and the same id goes into the
                // match request, so the agent's answer can be tied back to this row through
                // detailService.selectById.
                materialListToMatch = new ArrayList<>();
                for (Object o : materialList) {
                    Long id = IdWorker.getId();
                    JSONObject mm = JSONObject.parseObject(o.toString());
                    SmartReceiveDetailEntity smartReceiveDetailVO = new SmartReceiveDetailEntity();
                    smartReceiveDetailVO.setId(id);
                    smartReceiveDetailVO.setRowState("add");
                    smartReceiveDetailVO.setMaterialName(mm.getString("materialName"));
                    // The ocr copies keep the recognized text, while materialName, spec and unit
                    // may later be replaced by catalog values in match.
                    smartReceiveDetailVO.setOcrName(mm.getString("materialName"));
                    smartReceiveDetailVO.setSpec(mm.getString("spec"));
                    smartReceiveDetailVO.setOcrSpec(mm.getString("spec"));
                    smartReceiveDetailVO.setUnit(mm.getString("unit"));
                    smartReceiveDetailVO.setOcrUnit(mm.getString("unit"));
                    smartReceiveDetailVO.setBrand(mm.getString("brand"));
                    smartReceiveDetailVO.setMemo(mm.getString("memo"));
                    // Separators are stripped before conversion: "1,200", "1 200" and the
                    // full-width-comma form all become "1200". A value that still fails to convert
                    // sets zero; an empty value leaves num unset.
                    try {
                        String numStr = mm.getString("num");
                        if (StringUtils.isNotEmpty(numStr)) {
                            BigDecimal num = ComputeUtil.toBigDecimal(numStr.replaceAll("[, ，]", ""));
                            smartReceiveDetailVO.setNum(num);
                        }
                    } catch (Exception ex) {
                        smartReceiveDetailVO.setNum(BigDecimal.ZERO);
                    }
                    try {
                        String priceStr = mm.getString("price");
                        if (StringUtils.isNotEmpty(priceStr)) {
                            BigDecimal price = ComputeUtil.toBigDecimal(priceStr.replaceAll("[, ，]", ""));
                            smartReceiveDetailVO.setPrice(price);
                        }
                    } catch (Exception ex) {
                        smartReceiveDetailVO.setPrice(BigDecimal.ZERO);
                    }
                    // Money is recomputed from num and price rather than taken from the model,
                    // e.g. num 1200 and price 2.5 give 3000.
                    smartReceiveDetailVO.setMoney(ComputeUtil.safeMultiply(smartReceiveDetailVO.getNum(), smartReceiveDetailVO.getPrice()));
                    smartReceiveDetailVO.setTenantId(receiveEntity.getTenantId());
                    smartReceiveDetailVO.setCreateUserCode(receiveEntity.getCreateUserCode());
                    smartReceiveDetailVO.setSourceType("自动识别");
                    // Lines start unmatched; match sets 1 only when the catalog confirms the
                    // chosen material.
                    smartReceiveDetailVO.setMatchState(0);
                    smartReceiveDetailList.add(smartReceiveDetailVO);

                    // The request carries name, spec and unit under Chinese keys plus the row id;
                    // match expects the agent to return that id in its JSON.
                    JSONObject toMatch = new JSONObject();
                    toMatch.put("物资名称", smartReceiveDetailVO.getMaterialName());
                    toMatch.put("规格型号", smartReceiveDetailVO.getSpec());
                    toMatch.put("计量单位", smartReceiveDetailVO.getUnit());
                    toMatch.put("id", id);
                    materialListToMatch.add(toMatch);
                }
            } else {
                receiveEntity.setIdentifyState(SmartBillConsts.IDENTIFY_STATE_SUCCESS);
            }
            // Joins the distinct names of non-deleted lines with "、": lines cement, sand, cement
            // give "cement、sand". When materialList was empty, the summary comes from the
            // untouched existing lines.
            if (CollectionUtils.isNotEmpty(smartReceiveDetailList)) {
                receiveEntity.setMaterialNames(smartReceiveDetailList.stream().filter(t -> !"del".equals(t.getRowState())).map(smartReceiveDetailVO -> smartReceiveDetailVO.getMaterialName()).distinct().collect(Collectors.joining("、")));
            } else {
                receiveEntity.setMaterialNames(null);
            }
        } else {
            receiveEntity.setIdentifyState(SmartBillConsts.IDENTIFY_STATE_ERROR);
        }

        // Saved before match runs, because match reloads each line by id through detailService and
        // then writes the receipt's states with a separate update.
        smartReceiveService.saveOrUpdateNoES(receiveEntity);

        // materialListToMatch stays null when there was no fence or no materials, so no matching
        // happens.
        if (ListUtil.isNotEmpty(materialListToMatch)) {
            match(materialListToMatch, receiveEntity, userId, tenantId, authority);
        }
    }

    /**
     * The receipt always ends with instoreState 0 and identify state success, whatever each line's
     * outcome. Lines whose task fails or gets no usable answer are simply left out of the batch
     * save.
     */
    public void match(List<JSONObject> materialListToMatch, SmartReceiveEntity receiveEntity, String userId, String tenantId, String authority) {
        logger.info("=========match start======================userId={} ， tenantId={}=========================", userId, tenantId);
        List<Future<SmartReceiveDetailEntity>> futureTaskList = new ArrayList<>();
        for (JSONObject materialJson : materialListToMatch) {
            // The task runs on a pool thread, so the tenant and user ids are set in
            // InvocationInfoProxy inside it instead of coming from the caller's thread.
            final Future<SmartReceiveDetailEntity> futureTask = executors.submit(() -> {
                logger.info("=========match materialJson==========================" + materialJson.toJSONString());
                ChatParam chatParam = new ChatParam();
                chatParam.setAgentCode("Yql_MaterialIdentify");
                chatParam.setReqText(JSONObject.toJSONString(materialJson));
                chatParam.setKnowledgeType("TenantMaterialKnowledge");
                InvocationInfoProxy.setTenantid(Long.parseLong(tenantId));
                InvocationInfoProxy.setUserid(Long.parseLong(userId));
                CommonResponse<String> response = agentService.chatWithAgentByApi(chatParam);
                logger.info("========chatWithAgentByApi:{}", JSONObject.toJSONString(response));

                if (response.isSuccess()) {
                    String answerStr = response.getData();
                    logger.info("=========match answer==========================" + answerStr);

                    // Only a fenced JSON answer counts: its id selects the stored line, and its
                    // materialId, when present, is the agent's choice. An empty object, an
                    // unfenced answer or a failed call yields null.
                    if (answerStr.contains("```json")) {
                        answerStr = answerStr.split("```json")[1];
                        answerStr = answerStr.split("```")[0];
                        JSONObject data = JSONObject.parseObject(answerStr);
                        if (!data.isEmpty()) {
                            SmartReceiveDetailEntity smartReceiveDetailVO1 = detailService.selectById(data.getLong("id"));
                            if (smartReceiveDetailVO1 != null) {
                                // ocrInfo keeps the agent's whole JSON, not only the chosen id.
                                smartReceiveDetailVO1.setOcrInfo(data.toString());
                                if (StringUtils.isNotEmpty(data.getString("materialId"))) {
                                    smartReceiveDetailVO1.setMaterialId(data.getLong("materialId"));
                                }
                            }

                            // Null when the id matches no stored line; nulls are skipped when
                            // results are collected.
                            return smartReceiveDetailVO1;
                        }
                    }
                } else {
                    logger.info("=========match error===={}========" + JSONObject.toJSONString(materialJson), response.getMsg());
                }
                return null;
            });
            futureTaskList.add(futureTask);
        }

        List<Long> materialIds = new ArrayList<>();
        List<SmartReceiveDetailEntity> detailList = new ArrayList<>();
        // Futures are read in submission order and get blocks until each task ends. A task that
        // threw surfaces as an ExecutionException, which is logged and skipped so the other lines
        // are still saved. get also makes the task's writes to the entity visible here.
        for (Future<SmartReceiveDetailEntity> futureTask : futureTaskList) {
            try {
                SmartReceiveDetailEntity smartReceiveDetailVO = futureTask.get();
                if (smartReceiveDetailVO != null) {
                    // A line whose agent gave no materialId adds null here; such a line is still
                    // saved, with matchState 0 when the lookup succeeds.
                    materialIds.add(smartReceiveDetailVO.getMaterialId());
                    detailList.add(smartReceiveDetailVO);
                }
            } catch (Exception e) {
                logger.error("=========match error  futureTask catch ===={}========", e.getMessage());
                e.printStackTrace();
            }
        }

        CommonResponse<List<MaterialVO>> materialResponse = null;
        if (CollectionUtils.isNotEmpty(materialIds)) {
            // No lookup runs when no task returned a line, which leaves materialResponse null and
            // skips enrichment.
            if (aiEnvModel.equals("ejc")) {
                materialResponse = materialApi.queryMaterialByIds(materialIds);
            } else {
                try {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("authority", authority);
                    // Both timeouts are 20000 in HttpTookit's units. Any failure becomes an error
                    // response, so enrichment is skipped, but lines are still saved with the
                    // agent's materialId and their previous matchState.
                    String result = HttpTookit.postByJson(baseHost + "ejc-share-web/material/queryMaterialByIds", JSONObject.toJSONString(materialIds),
                            headers,20000,20000);
                    materialResponse = JSONObject.parseObject(result, new TypeReference<CommonResponse<List<MaterialVO>>>(){});
                } catch (Exception e) {
                    logger.error("同步租户【" + tenantId + "】物料知识库失败！" + e.getMessage());
                    materialResponse = CommonResponse.error("同步租户【" + tenantId + "】物料知识库失败！");
                }
            }

            logger.info("=========materialResponse={} ", JSONObject.toJSONString(materialResponse));
        } else {
            logger.info("=========materialResponse materialIds is null");
        }

        if (materialResponse != null && materialResponse.isSuccess()) {
            // Catalog rows keyed by id for the lookups below; Collectors.toMap throws
            // IllegalStateException if two rows share an id.
            Map<Long, MaterialVO> materialMap = materialResponse.getData().stream()
                    .map(t -> new AbstractMap.SimpleEntry<>(t.getId(), t))
                    .collect(Collectors.toMap(AbstractMap.SimpleEntry::getKey, AbstractMap.SimpleEntry::getValue));

            // Three outcomes: a found id copies catalog name, spec, unit, code, category and
            // source onto the line and sets state 1. An id missing from the response is cleared
            // with state 0, and a line without an id gets state 0.
            for (SmartReceiveDetailEntity detailEntity : detailList) {
                if (detailEntity.getMaterialId() != null) {
                    MaterialVO materialVO = materialMap.get(detailEntity.getMaterialId());
                    if (materialVO != null) {
                        detailEntity.setMaterialName(materialVO.getName());
                        detailEntity.setSpec(materialVO.getSpec());
                        detailEntity.setUnit(materialVO.getUnitName());
                        detailEntity.setMaterialCode(materialVO.getCode());
                        detailEntity.setMaterialTypeId(materialVO.getCategoryId());
                        detailEntity.setMaterialTypeName(materialVO.getCategoryName());
                        detailEntity.setSourceId(materialVO.getSourceId());
                        detailEntity.setMatchState(1);
                    } else {
                        detailEntity.setMaterialId(null);
                        detailEntity.setMatchState(0);
                    }
                } else {
                    detailEntity.setMatchState(0);
                }
            }
        }

        // Only lines returned by tasks are saved; rows whose task failed keep their stored values.
        if (CollectionUtils.isNotEmpty(detailList)) {
            detailService.saveOrUpdateBatch(detailList);
        }

        // Updated by id through a separate statement, independent of the earlier saveOrUpdateNoES
        // of the whole entity.
        LambdaUpdateWrapper<SmartReceiveEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(SmartReceiveEntity::getId, receiveEntity.getId());
        updateWrapper.set(SmartReceiveEntity::getInstoreState, 0);
        updateWrapper.set(SmartReceiveEntity::getIdentifyState, SmartBillConsts.IDENTIFY_STATE_SUCCESS);
        smartReceiveService.update(updateWrapper);

    }

    /**
     * Matches each given line against a knowledge base and accepts only ids listed in
     * contractMaterialIds. Unlike match, it changes the given entities in place, saves nothing and
     * returns the same list. userId and tenantId are only logged here, while authority is used for
     * the HTTP lookup.
     */
    public List<SmartReceiveDetailEntity> matchMaterialByMaterialIds(KnowledgeBaseEntity knowledgeBase,
                                                                     List<SmartReceiveDetailEntity> materialListToMatch,
                                                                     List<Long> contractMaterialIds,
                                                                     String userId, String tenantId, String authority) {
        logger.info("=========matchMaterialByMaterialIds start======================userId={} ， tenantId={}=========================", userId, tenantId);
        List<Future<SmartReceiveDetailEntity>> futureTaskList = new ArrayList<>();
        for (SmartReceiveDetailEntity smartReceiveDetailVO : materialListToMatch) {
            final Future<SmartReceiveDetailEntity> futureTask = executors.submit(() -> {
                JSONObject materialJson = new JSONObject();
                materialJson.put("物资名称", smartReceiveDetailVO.getMaterialName());
                materialJson.put("规格型号", smartReceiveDetailVO.getSpec());
                materialJson.put("计量单位", smartReceiveDetailVO.getUnit());
                // Hits are scanned in the order the knowledge base returns them, and the first
                // whose material id is in contractMaterialIds wins. For example, hits 7, 12 and 15
                // with allowed ids 12 and 15 pick 12.
                CommonResponse<JSONArray> result = baseService.hitMaterial(knowledgeBase, JSONObject.toJSONString(materialJson));
                if (result.isSuccess()) {
                    JSONArray data = result.getData();
                    List<Long> materialIds = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        Long materialId = item.getLong("物资id");
                        if (contractMaterialIds.contains(materialId)) {
                            materialIds.add(materialId);
                            smartReceiveDetailVO.setMaterialId(materialId);
                            smartReceiveDetailVO.setOcrInfo("合同内匹配到" + materialId.toString());
                            logger.info("=========matchMaterialByMaterialIds answer={}:{}========================",
                                    JSONObject.toJSONString(materialJson), materialId.toString());
                            break;
                        }
                    }
                    // A successful call returns the entity even with no allowed hit, keeping
                    // whatever materialId it already held.
                    return smartReceiveDetailVO;
                }
                logger.info("=========matchMaterialByMaterialIds error===={}========" + JSONObject.toJSONString(materialJson), result.getMsg());
                // A failed knowledge-base call returns null, so the entity's current materialId is
                // not sent to the lookup.
                return null;
            });
            futureTaskList.add(futureTask);
        }

        List<Long> materialIds = new ArrayList<>();
        for (Future<SmartReceiveDetailEntity> futureTask : futureTaskList) {
            try {
                SmartReceiveDetailEntity smartReceiveDetailVO = futureTask.get();
                // Also collects ids the entities held before this call, whenever their task
                // succeeded without a new hit.
                if (smartReceiveDetailVO != null && smartReceiveDetailVO.getMaterialId() != null) {
                    materialIds.add(smartReceiveDetailVO.getMaterialId());
                }
            } catch (Exception e) {
                logger.error("=========matchMaterialByMaterialIds error  futureTask catch ===={}========", e.getMessage());
                e.printStackTrace();
            }
        }

        // The catalog lookup is the same as in match: in-process for "ejc", otherwise over HTTP,
        // with failures turned into an error response.
        CommonResponse<List<MaterialVO>> materialResponse = null;
        if (CollectionUtils.isNotEmpty(materialIds)) {
            if (aiEnvModel.equals("ejc")) {
                materialResponse = materialApi.queryMaterialByIds(materialIds);
            } else {
                try {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("authority", authority);
                    String result = HttpTookit.postByJson(baseHost + "ejc-share-web/material/queryMaterialByIds", JSONObject.toJSONString(materialIds),
                            headers,20000,20000);
                    materialResponse = JSONObject.parseObject(result, new TypeReference<CommonResponse<List<MaterialVO>>>(){});
                } catch (Exception e) {
                    logger.error("同步租户【" + tenantId + "】物料知识库失败！" + e.getMessage());
                    materialResponse = CommonResponse.error("同步租户【" + tenantId + "】物料知识库失败！");
                }
            }
            logger.info("=========matchMaterialByMaterialIds materialResponse={} ", JSONObject.toJSONString(materialResponse));
        } else {
            logger.info("=========matchMaterialByMaterialIds materialResponse materialIds is null");
        }

        if (materialResponse != null && materialResponse.isSuccess()) {
            Map<Long, MaterialVO> materialMap = materialResponse.getData().stream()
                    .map(t -> new AbstractMap.SimpleEntry<>(t.getId(), t))
                    .collect(Collectors.toMap(AbstractMap.SimpleEntry::getKey, AbstractMap.SimpleEntry::getValue));

            // Walks the whole input list, not only task results. An entry whose task failed but
            // already had a materialId is cleared to null when the response lacks that id, and
            // left unchanged when there is no successful response at all.
            for (SmartReceiveDetailEntity detailEntity : materialListToMatch) {
                if (detailEntity.getMaterialId() != null) {
                    MaterialVO materialVO = materialMap.get(detailEntity.getMaterialId());
                    if (materialVO != null) {
                        detailEntity.setMaterialName(materialVO.getName());
                        detailEntity.setSpec(materialVO.getSpec());
                        detailEntity.setUnit(materialVO.getUnitName());
                        detailEntity.setMaterialCode(materialVO.getCode());
                        detailEntity.setMaterialTypeId(materialVO.getCategoryId());
                        detailEntity.setMaterialTypeName(materialVO.getCategoryName());
                        detailEntity.setSourceId(materialVO.getSourceId());
                        detailEntity.setMatchState(1);
                    } else {
                        detailEntity.setMaterialId(null);
                        detailEntity.setMatchState(0);
                    }
                } else {
                    detailEntity.setMatchState(0);
                }
            }
        }

        // The returned list is the caller's own list, with its entities modified in place.
        return materialListToMatch;
    }

}
