/*
 * Proxies supplier and supplier-account operations to an external supplier service, and starts
 * background jobs that copy material relation rows into an Elasticsearch index. Every proxy call
 * first runs getAccessToken, which reuses or refreshes a token cached in Redis and writes it into
 * the header map that the caller then passes to HttpTookit. The POST operations share doPostHttp,
 * while the GET operations repeat the same token step, call and "200" check inline. The two sync
 * jobs run as inner Callables on one-thread pools and read relation rows 5000 at a time. initEs
 * also completes each row from material and category data and saves it before bulk-indexing;
 * newCorpToEs only indexes.
 */
package com.lorlalio.foundation.share.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.foundation.share.bean.MaterialEntity;
import com.lorlalio.foundation.share.bean.MaterialRelationEntity;
import com.lorlalio.foundation.share.service.IMaterialCategoryService;
import com.lorlalio.foundation.share.service.IMaterialRelationService;
import com.lorlalio.foundation.share.service.IMaterialService;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.ZjwjSupplierAccountVO;
import com.lorlalio.foundation.share.vo.ZjwjSupplierVO;
import com.lorlalio.foundation.util.HttpTookit;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.io.IOException;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.xcontent.XContentType;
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
@RequestMapping("/zjwjsupplier/")
public class ZjwjSupplierController implements Serializable {

    private static final long serialVersionUID = 1L;
    private final Logger logger = LoggerFactory.getLogger(getClass());

    //供方服务地址
    @Value("${zjwjSupl.addr}")
    private String zjwjHost;
    //供方接口的appId
    @Value("${zjwjSupl.appId}")
    private String appId;
    //供方接口的secret
    @Value("${zjwjSupl.secret}")
    private String secret;


    /**
     * Holds the one cached supplier token under the key X-Open-Token; getAccessToken is the only
     * place in this class that reads or writes Redis.
     */
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;
    @Autowired
    private IMaterialRelationService materialRelationService;
    @Autowired
    private IMaterialService materialService;
    @Autowired
    private IMaterialCategoryService materialCategoryService;
    /**
     * This bean is optional. When no Elasticsearch client is configured, the field stays null and
     * the bulk calls in both sync jobs throw inside their try blocks, where the exception is only
     * logged.
     */
    @Autowired(required = false)
    private RestHighLevelClient client;

    @ResponseBody
    @RequestMapping(value = "/updateIsesign", method = RequestMethod.POST)
    public CommonResponse<Object> updateIsesign(@RequestBody ZjwjSupplierVO zjwjSupplierVO) {
        String url = zjwjHost + "/el/supl/supplier/updatesupplier";
        JSONObject param = new JSONObject();
        param.put("pkSupplier", zjwjSupplierVO.getPkSupplier());
        param.put("isesign", zjwjSupplierVO.getIsesign());
        return doPostHttp(url, param.toJSONString());
    }

    @ResponseBody
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public CommonResponse<ZjwjSupplierVO> queryDetail(String pkSupplier) {
        String url = zjwjHost + "/el/supl/supplier/queryDetail";
        Map<String, Object> params = new HashMap<>();
        params.put("pkSupplier", pkSupplier);
        Map<String, String> headers = new HashMap<>();
        // headers starts empty and getAccessToken fills it with X-Open-Token. Calling it before
        // HttpTookit.get is what makes the request carry the token.
        CommonResponse<String> tokenResponse = getAccessToken(headers);
        if (!tokenResponse.isSuccess()) {
            return CommonResponse.error(tokenResponse.getMsg());
        }
        try {
            logger.info("------------  url：" + url + "  ------------");
            logger.info("------------  入参：" + params.toString() + "  ------------");
            String back = HttpTookit.get(url, params, headers);
            JSONObject jsonBack = JSONObject.parseObject(back);
            if ("200".equals(jsonBack.getString("code"))) {
                logger.info("------------  请求成功！body = " + jsonBack.getString("body") + "  ------------");
                ZjwjSupplierVO vo = JSONObject.parseObject(((JSONObject) jsonBack.get("body")).toJSONString(), ZjwjSupplierVO.class);
                return CommonResponse.success(vo);
            } else {
                logger.info("------------  请求失败！body = " + jsonBack.toJSONString());
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        return CommonResponse.error("查询失败");
    }

    @ResponseBody
    @RequestMapping(value = "/getSupplierAccountList", method = RequestMethod.GET)
    public CommonResponse<List<ZjwjSupplierAccountVO>> getSupplierAccountList(String pkSupplier) {
        String url = zjwjHost + "/el/supl/account/getSupplierAccountList";
        Map<String, Object> params = new HashMap<>();
        params.put("pkSupplier", pkSupplier);
        params.put("order", "desc");
        params.put("page", 1);
        params.put("rows", 100);
        params.put("sort", "ts");
        Map<String, String> headers = new HashMap<>();
        CommonResponse<String> tokenResponse = getAccessToken(headers);
        if (!tokenResponse.isSuccess()) {
            return CommonResponse.error(tokenResponse.getMsg());
        }
        try {
            logger.info("------------  url：" + url + "  ------------");
            logger.info("------------  入参：" + params.toString() + "  ------------");
            String back = HttpTookit.get(url, params, headers);
            JSONObject jsonBack = JSONObject.parseObject(back);
            // A non-200 code is not logged here, unlike in queryDetail; it falls through to the
            // generic error below.
            if ("200".equals(jsonBack.getString("code"))) {
                logger.info("------------  请求成功！body = " + jsonBack.getString("body") + "  ------------");
                JSONObject jsonObject = (JSONObject) jsonBack.get("body");
                JSONArray jsonArray = (JSONArray) jsonObject.get("records");
                List<ZjwjSupplierAccountVO> voList = JSONObject.parseArray(jsonArray.toJSONString(), ZjwjSupplierAccountVO.class);
                return CommonResponse.success(voList);
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        return CommonResponse.error("查询失败");
    }

    @ResponseBody
    @RequestMapping(value = "/addSupplierAccount", method = RequestMethod.POST)
    public CommonResponse<Object> addSupplierAccount(@RequestBody ZjwjSupplierAccountVO zjwjSupplierAccountVO) {
        String url = zjwjHost + "/el/supl/account/addSupplierAccount";
        JSONObject param = new JSONObject();
        param.put("pkSupplier", zjwjSupplierAccountVO.getPkSupplier());
        param.put("account", zjwjSupplierAccountVO.getAccount());
        param.put("accountStatus", zjwjSupplierAccountVO.getAccountStatus());
        return doPostHttp(url, param.toJSONString());
    }

    @ResponseBody
    @RequestMapping(value = "/updateSupplierAccount", method = RequestMethod.POST)
    public CommonResponse<Object> updateSupplierAccount(@RequestBody ZjwjSupplierAccountVO zjwjSupplierAccountVO) {
        String url = zjwjHost + "/el/supl/account/updateSupplierAccount";
        JSONObject param = new JSONObject();
        param.put("accountStatus", zjwjSupplierAccountVO.getAccountStatus());
        param.put("pkAccount", zjwjSupplierAccountVO.getPkAccount());
        return doPostHttp(url, param.toJSONString());
    }

    @ResponseBody
    @RequestMapping(value = "/deleteSupplierAccount", method = RequestMethod.POST)
    public CommonResponse<Object> deleteSupplierAccount(@RequestBody ZjwjSupplierAccountVO zjwjSupplierAccountVO) {
        String url = zjwjHost + "/el/supl/account/deleteSupplierAccount";
        JSONObject param = new JSONObject();
        param.put("pkAccount", zjwjSupplierAccountVO.getPkAccount());
        return doPostHttp(url, param.toJSONString());
    }

    @ResponseBody
    @RequestMapping(value = "/resetmd", method = RequestMethod.GET)
    public CommonResponse<Object> resetmd(Integer pkAccount) {
        String url = zjwjHost + "/el/supl/account/resetmd";
        Map<String, Object> params = new HashMap<>();
        params.put("pkAccount", pkAccount);
        Map<String, String> headers = new HashMap<>();
        CommonResponse<String> tokenResponse = getAccessToken(headers);
        if (!tokenResponse.isSuccess()) {
            return CommonResponse.error(tokenResponse.getMsg());
        }
        try {
            logger.info("------------  url：" + url + "  ------------");
            logger.info("------------  入参：" + params.toString() + "  ------------");
            String back = HttpTookit.get(url, params, headers);
            JSONObject jsonBack = JSONObject.parseObject(back);
            if ("200".equals(jsonBack.getString("code"))) {
                logger.info("------------  请求成功！body = " + jsonBack.getString("body") + "  ------------");
                return CommonResponse.success(jsonBack.get("body"));
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        return CommonResponse.error("查询失败");
    }

    /**
     * Shared POST path: get the token, post the JSON string, then map the reply. A "200" code
     * returns the body as it is, whatever its JSON type. Any other code returns the remote message
     * field, so the caller sees the supplier service's reason. A transport or parse exception
     * returns a fixed error.
     */
    private CommonResponse<Object> doPostHttp(String url, String parameterStr) {
        Map<String, String> headers = new HashMap<>();
        CommonResponse<String> tokenResponse = getAccessToken(headers);
        if (!tokenResponse.isSuccess()) {
            return CommonResponse.error(tokenResponse.getMsg());
        }
        try {
            logger.info("------------  url：" + url + "  ------------");
            logger.info("------------  入参：" + parameterStr + "  ------------");
            String back = HttpTookit.postByJson(url, parameterStr, headers);
            JSONObject jsonBack = JSONObject.parseObject(back);
            // getString turns the code value into text, so a numeric 200 in the JSON matches the
            // string "200" too.
            if ("200".equals(jsonBack.getString("code"))) {
                logger.info("------------  请求成功！body = " + jsonBack.getString("body") + "  ------------");
                return CommonResponse.success(jsonBack.get("body"));
            } else {
                logger.error(("------------  请求失败！message = " + jsonBack.getString("message") + "  ------------"));
                return CommonResponse.error(jsonBack.getString("message"));
            }

        } catch (Exception e) {
            logger.error(e.getMessage());
            return CommonResponse.error("查询失败！");
        }
    }

    /**
     * Either fills headers with X-Open-Token and reports success, or returns an error and leaves
     * headers untouched. A cached Redis value is reused as it is. Otherwise the token endpoint is
     * called with appId and secret in the query string, and body.token is both cached and placed
     * in headers. Callers must check isSuccess before using headers, because on failure the map
     * stays empty.
     */
    private CommonResponse<String> getAccessToken(Map<String, String> headers) {
        //判断redis是否存在token
        if (redisTemplate.opsForValue().get("X-Open-Token") == null) {
            String initContextUrl = zjwjHost + "/el/sw/auth/v1/accessToken?appId=" + appId + "&secret=" + secret;
            String responseStr = null;
            try {
                responseStr = HttpTookit.get(initContextUrl, null);
                JSONObject json = JSONObject.parseObject(responseStr);
                // Any code other than "200" returns before the cache is written, so the next
                // request tries the token fetch again.
                if (!"200".equals(json.get("code").toString())) {
                    return CommonResponse.error("获取供方access_token异常");
                }
                JSONObject data = json.getJSONObject("body");
                String access_token = data.get("token").toString();
                headers.put("X-Open-Token", access_token);
                // The expiry is 6000 seconds, or 100 minutes. During that window later calls skip
                // the token endpoint entirely, and the cached token is replaced only after the key
                // expires.
                redisTemplate.opsForValue().set("X-Open-Token", access_token, 6000L, TimeUnit.SECONDS);
                logger.info("------------  获取access_token服务，请求成功！  ------------");
            } catch (GeneralSecurityException e) {
                logger.info("GeneralSecurityException 异常" + e.getMessage());
                return CommonResponse.error("获取供方access_token异常");
            } catch (IOException e) {
                logger.info("IOException 异常" + e.getMessage());
                return CommonResponse.error("获取供方access_token异常");
            }
        } else {
            headers.put("X-Open-Token", redisTemplate.opsForValue().get("X-Open-Token").toString());
        }
        return CommonResponse.success();
    }

    @ResponseBody
    @RequestMapping(value = "/initEs", method = RequestMethod.GET)
    public CommonResponse<Object> initEs(@RequestParam(required = false) String pkCorp, @RequestParam(required = false) String sourceMaterialId, @RequestParam(required = false) String tenantId, @RequestParam(required = false) String beginTime, @RequestParam(required = false) String endTime) {
        logger.info("make number is 1");
        ExecutorService threadPool = Executors.newFixedThreadPool(1);
        //异步补全物料关系并同步到ES
        Callable<CommonResponse<String>> mainDatasetCallable = new MainDatasetCallable(pkCorp, sourceMaterialId,tenantId,beginTime,endTime);
        threadPool.submit(mainDatasetCallable);
        threadPool.shutdown();
        return CommonResponse.success("成功");
    }

    /**
     * Background job that completes relation rows from material master data, saves them and
     * indexes them. Filters are tried in this order: pkCorp, then sourceMaterialId, then a
     * createTime range that needs both bounds. With none of them it returns an error before
     * querying anything.
     */
    class MainDatasetCallable implements Callable<CommonResponse<String>> {
        private String pkCorp;
        private String sourceMaterialId;
        private String tenantId;
        private String beginTime;
        private String endTime;
        /**
         * This initializer runs during construction on the request thread, so it captures the
         * caller's tenant before the task moves to the pool thread.
         */
        private Long callerTenantId = InvocationInfoProxy.getTenantid();

        public MainDatasetCallable(String pkCorp, String sourceMaterialId, String tenantId, String beginTime, String endTime) {
            this.pkCorp = pkCorp;
            this.sourceMaterialId = sourceMaterialId;
            this.tenantId = tenantId;
            this.beginTime = beginTime;
            this.endTime = endTime;
        }

        @Override
        public CommonResponse<String> call() {
            // Chooses the tenant for the worker thread: a non-blank tenantId parameter wins,
            // otherwise the captured caller tenant is used. A non-numeric tenantId makes
            // Long.valueOf throw.
            InvocationInfoProxy.setTenantid(StringUtils.isNotBlank(tenantId) ? Long.valueOf(tenantId) : callerTenantId);
            boolean flag = true;
            int pageNumber = 1;
            // offset is the row skip in the "limit offset, 5000" clause. How much it grows after
            // each page depends on the filter mode; see the update after saving.
            int offset = 0;
            while (flag) {
                List<MaterialRelationEntity> entityList = new ArrayList<>();
                BulkRequest bulkRequest = new BulkRequest();
                LambdaQueryWrapper<MaterialRelationEntity> wrapper = new LambdaQueryWrapper<>();
                if (StringUtils.isNotBlank(pkCorp)) {
                    //pkCorp为"0000"时不按组织过滤
                    wrapper.eq(!"0000".equals(pkCorp), MaterialRelationEntity::getSourceOrgId, pkCorp);
                    // In pkCorp mode only rows that have no materialId are selected. "0000" drops
                    // just the organization condition, not this one.
                    wrapper.isNull(MaterialRelationEntity::getMaterialId);
                } else if (StringUtils.isNotBlank(sourceMaterialId)) {
                    wrapper.eq(MaterialRelationEntity::getSourceMaterialId, sourceMaterialId);
                } else if (StringUtils.isNotBlank(beginTime) && StringUtils.isNotBlank(endTime)) {
                    wrapper.between(BaseEntity::getCreateTime, beginTime, endTime);
                } else {
                    return CommonResponse.error("组织和来源物料主键都为空");
                }
                // Each pass rebuilds the wrapper with the current offset and reads at most 5000
                // rows.
                wrapper.last("limit " + offset + ", 5000");
                List<MaterialRelationEntity> relationEntityList = materialRelationService.list(wrapper);
                logger.info("relationEntityList is" + relationEntityList.size());
                if (CollectionUtils.isNotEmpty(relationEntityList)) {
                    for (MaterialRelationEntity entity : relationEntityList) {
                        // A relation whose source material has no local material is left out of
                        // entityList and out of the bulk request, so it is neither saved nor
                        // indexed.
                        MaterialEntity materialEntity = materialService.queryBySourceId(entity.getSourceMaterialId());
                        if (materialEntity != null) {
                            entity.setMaterialId(materialEntity.getId());
                            entity.setCategoryId(materialEntity.getCategoryId());
                            entity.setCode(materialEntity.getCode());
                            entity.setName(materialEntity.getName());
                            entity.setSpec(materialEntity.getSpec());
                            entity.setUnitName(materialEntity.getUnitName());
                            // type is set to 1 on every completed row, and that value is indexed
                            // as itemType.
                            entity.setType(1);
                            entity.setEnabled(materialEntity.getEnabled());
                            entity.setSourceId(materialEntity.getSourceId());
                            entity.setDef1(materialEntity.getDef1());
                            entity.setDef2(materialEntity.getDef2());
                            entity.setDef3(materialEntity.getDef3());
                            entity.setDef4(materialEntity.getDef4());
                            entity.setDef5(materialEntity.getDef5());
                            entity.setDef6(materialEntity.getDef6());
                            entity.setDef7(materialEntity.getDef7());
                            entity.setDef8(materialEntity.getDef8());
                            entity.setDef9(materialEntity.getDef9());
                            // def10 receives Date.toString() at processing time. newCorpToEs can
                            // filter on that exact string through its params argument.
                            entity.setDef10(new Date().toString());//记录处理时间
                            // The category is looked up by the material's category id. If none is
                            // found, categoryName and innerCode keep whatever the row already
                            // held.
                            MaterialCategoryVO materialCategoryVO = materialCategoryService.queryDetail(materialEntity.getCategoryId());
                            if (materialCategoryVO != null) {
                                entity.setCategoryName(materialCategoryVO.getName());
                                entity.setInnerCode(materialCategoryVO.getInnerCode());
                            }
                            entityList.add(entity);
                            //添加到ES进行同步
                            Map<String, Object> dataMap = new HashMap<>();
                            dataMap.put("materialId", entity.getMaterialId());
                            dataMap.put("categoryId", entity.getCategoryId());
                            dataMap.put("innerCode", entity.getInnerCode());
                            dataMap.put("code", entity.getCode());
                            dataMap.put("categoryName", entity.getCategoryName());
                            dataMap.put("name", entity.getName());
                            dataMap.put("spec", entity.getSpec());
                            // model is not copied from the material above, so the indexed value is
                            // the model already stored on the row.
                            dataMap.put("model", entity.getModel());
                            dataMap.put("unitName", entity.getUnitName());
                            dataMap.put("itemType", entity.getType());
                            dataMap.put("sourceOrgId", entity.getSourceOrgId());
                            // The document id is the relation row id, so a rerun overwrites the
                            // same document instead of adding another one.
                            IndexRequest indexRequest = new IndexRequest("ejc_wj_org_material_relation_es");
                            indexRequest.id(String.valueOf(entity.getId()));
                            indexRequest.source(dataMap, XContentType.JSON);
                            bulkRequest.add(indexRequest);
                        }
                    }
                    logger.info("保存开始--------》》》" + entityList.size() + ">>>" + new Date());
                    // Rows are saved before indexing, and a failed bulk request below does not
                    // undo this save.
                    materialRelationService.saveOrUpdateBatch(entityList);
                    // In pkCorp mode, saved rows now have a materialId and drop out of the isNull
                    // filter, so only the unmatched rows still sit at earlier positions, and
                    // offset skips just those. Example: 5000 rows read and 4200 completed, so
                    // offset grows by 800 and the next query starts at row 800. In the other modes
                    // every row stays in the result set, so offset grows by the full page count,
                    // e.g. 5000.
                    offset += StringUtils.isNotBlank(pkCorp) ? relationEntityList.size() - entityList.size() : relationEntityList.size();
                    logger.info("保存结束--------》》》" + new Date());
                    try {
                        //批量插入ES
                        if (bulkRequest.numberOfActions() > 0) {
                            BulkResponse bulkResponse = client.bulk(bulkRequest, RequestOptions.DEFAULT);
                            if (bulkResponse.hasFailures()) {
                                logger.error(bulkResponse.buildFailureMessage());
                            }
                        }
                    } catch (Exception e) {
                        logger.error("批量同步ES失败", e);
                    }
                } else {
                    flag = false;
                    logger.info("no data pageNumber is  ------->" + pageNumber);
                }
                // A page of fewer than 5000 rows is the last one. A full page always leads to
                // another pass, which may come back empty and end the loop through the else branch
                // above.
                if (relationEntityList.size() < 5000) {
                    flag = false;
                    logger.info("normal pageNumber is  ------->" + pageNumber);
                }
                pageNumber++;
            }
            return CommonResponse.success("成功");
        }
    }

    @ResponseBody
    @RequestMapping(value = "/newCorpToEs", method = RequestMethod.GET)
    public CommonResponse<Object> newCorpToEs(@RequestParam String pkCorp, @RequestParam(required = false) String params, @RequestParam(required = false) String tenantId) {
        ExecutorService threadPool = Executors.newFixedThreadPool(1);
        //异步将组织的物料关系同步到ES
        Callable<CommonResponse<String>> mainDatasetCallable = new CorpToEsCallable(pkCorp, params, tenantId);
        threadPool.submit(mainDatasetCallable);
        threadPool.shutdown();
        return CommonResponse.success("成功");
    }

    /**
     * Index-only job: it reads pkCorp's rows page by page and bulk-indexes them without changing
     * or saving any row.
     */
    class CorpToEsCallable implements Callable<CommonResponse<String>> {
        private String pkCorp;
        private String params;
        private String tenantId;

        public CorpToEsCallable(String pkCorp, String params, String tenantId) {
            this.pkCorp = pkCorp;
            this.params = params;
            this.tenantId = tenantId;
        }

        @Override
        public CommonResponse<String> call() {
            // With a blank tenantId, no tenant is set on the worker thread here, unlike
            // MainDatasetCallable, which falls back to the caller's tenant.
            if (StringUtils.isNotBlank(tenantId)) {
                InvocationInfoProxy.setTenantid(Long.valueOf(tenantId));
            }
            boolean flag = true;
            int pageNumber = 1;
            while (flag) {
                List<MaterialRelationEntity> entityList = new ArrayList<>();
                BulkRequest bulkRequest = new BulkRequest();
                LambdaQueryWrapper<MaterialRelationEntity> wrapper = new LambdaQueryWrapper<>();
                wrapper.eq(MaterialRelationEntity::getSourceOrgId, pkCorp);
                // The def10 condition applies only when params is non-blank, and it matches by
                // exact string equality.
                wrapper.eq(StringUtils.isNotBlank(params),MaterialRelationEntity::getDef10,params);
                // Plain page offsets work here because this job does not change rows between
                // pages: page 1 reads "limit 0, 5000" and page 3 reads "limit 10000, 5000".
                wrapper.last("limit " + (pageNumber - 1) * 5000 + ", 5000");
                List<MaterialRelationEntity> relationEntityList = materialRelationService.list(wrapper);
                logger.info("relationEntityList is" + relationEntityList.size());
                if (CollectionUtils.isNotEmpty(relationEntityList)) {
                    for (MaterialRelationEntity entity : relationEntityList) {

                        // A row lacking either materialId or categoryId is logged by its id and
                        // skipped, so it stays out of the index.
                        if (null != entity.getMaterialId() && null != entity.getCategoryId()) {
                            //添加到ES进行同步
                            Map<String, Object> dataMap = new HashMap<>();
                            dataMap.put("materialId", entity.getMaterialId());
                            dataMap.put("categoryId", entity.getCategoryId());
                            dataMap.put("innerCode", entity.getInnerCode());
                            dataMap.put("code", entity.getCode());
                            dataMap.put("categoryName", entity.getCategoryName());
                            dataMap.put("name", entity.getName());
                            dataMap.put("spec", entity.getSpec());
                            dataMap.put("model", entity.getModel());
                            dataMap.put("unitName", entity.getUnitName());
                            dataMap.put("itemType", entity.getType());
                            dataMap.put("sourceOrgId", entity.getSourceOrgId());
                            // The index name and id scheme are the same as in initEs, so both jobs
                            // write to the same documents.
                            IndexRequest indexRequest = new IndexRequest("ejc_wj_org_material_relation_es");
                            indexRequest.id(String.valueOf(entity.getId()));
                            indexRequest.source(dataMap, XContentType.JSON);
                            bulkRequest.add(indexRequest);
                        }else{
                            logger.info("no material id or categoryId--------》》》"+entity.getId() );
                        }
                    }
                    try {
                        logger.info("同步ES开始--------》》》" + entityList.size() + ">>>" + new Date());
                        BulkResponse bulkResponse = client.bulk(bulkRequest, RequestOptions.DEFAULT);
                        if (bulkResponse.hasFailures()) {
                            logger.error(bulkResponse.buildFailureMessage());
                        }
                        logger.info("同步ES结束--------》》》" + new Date());
                    } catch (Exception e) {
                        logger.error(e.getMessage());
                    }
                } else {
                    flag = false;
                    logger.info("no data pageNumber is  ------->" + pageNumber);
                }
                // Same stop rule as in initEs: a page shorter than 5000 rows ends the loop.
                if (relationEntityList.size() < 5000) {
                    flag = false;
                    logger.info("normal pageNumber is  ------->" + pageNumber);
                }
                pageNumber++;
            }
            return CommonResponse.success("成功");
        }
    }

}
