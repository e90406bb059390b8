/*
 * Spring MVC controller for receiving bills built from a photo, whose content is recognized in the
 * background and matched against a per-tenant material knowledge base. New bills saved through
 * saveOrUpdate, and bills passed to reIdentify, are persisted through ISmartReceiveService and
 * then handed to a new SmartBillThread. That thread gets the bill id, image URL, tenant, user and
 * the caller's authority header, all captured here on the request thread. List, export and
 * reference queries force tenant and creator filters, then attach files by grouping attachments on
 * sourceId. The knowledge-base endpoints look up the base coded "TenantMaterialKnowledge_" plus
 * the tenant id; addTagToEmbeddingPoint adds new embedded text to matching chunks and re-embeds
 * existing points with updated tags.
 */
package com.lorlalio.foundation.ai.smart.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.ai.bean.ExtDictCategoryEntity;
import com.lorlalio.foundation.ai.bean.ExtDictEntity;
import com.lorlalio.foundation.ai.bean.ExtDictRelationEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeBaseEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeEmbeddingEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeEmbeddingPointsEntity;
import com.lorlalio.foundation.ai.bean.KnowledgeItemEntity;
import com.lorlalio.foundation.ai.config.EjcAiEmbeding;
import com.lorlalio.foundation.ai.service.IExtDictCategoryService;
import com.lorlalio.foundation.ai.service.IExtDictRelationService;
import com.lorlalio.foundation.ai.service.IExtDictService;
import com.lorlalio.foundation.ai.service.IKnowledgeBaseService;
import com.lorlalio.foundation.ai.service.IKnowledgeEmbeddingPointsService;
import com.lorlalio.foundation.ai.service.IKnowledgeEmbeddingService;
import com.lorlalio.foundation.ai.service.IKnowledgeItemService;
import com.lorlalio.foundation.ai.smart.bean.SmartReceiveDetailEntity;
import com.lorlalio.foundation.ai.smart.bean.SmartReceiveEntity;
import com.lorlalio.foundation.ai.smart.consts.SmartBillConsts;
import com.lorlalio.foundation.ai.smart.service.ISmartReceiveDetailService;
import com.lorlalio.foundation.ai.smart.service.ISmartReceiveService;
import com.lorlalio.foundation.ai.smart.util.SmartBillThread;
import com.lorlalio.foundation.ai.smart.util.SmartBillUtil;
import com.lorlalio.foundation.ai.smart.vo.SmartMatchApiVO;
import com.lorlalio.foundation.ai.smart.vo.SmartOpenApiVO;
import com.lorlalio.foundation.ai.smart.vo.SmartReceiveDetailVO;
import com.lorlalio.foundation.ai.smart.vo.SmartReceiveVO;
import com.lorlalio.foundation.ai.utils.DocumentSplitUtil;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import dev.langchain4j.data.embedding.Embedding;
import dev.langchain4j.data.segment.TextSegment;
import dev.langchain4j.model.embedding.EmbeddingModel;
import dev.langchain4j.store.embedding.EmbeddingStore;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("smartBill")
public class SmartReceiveController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IKnowledgeBaseService baseService;

    @Autowired
    private IKnowledgeItemService itemService;

    @Autowired
    private IKnowledgeEmbeddingService embeddingService;

    /**
     * Host prefix for the material lookup in querySimilarMaterialList, used only when aiEnvModel
     * is not "ejc".
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Defaults to "ejc"; querySimilarMaterialList compares against that value to choose the
     * in-process material API over the HTTP call to baseHost.
     */
    @Value("${ejc.ai.env.model:ejc}")
    private String aiEnvModel;

    /**
     * Concatenated directly with paths that have no leading slash, so the configured value has to
     * end with a slash for the URLs to be well formed.
     */
    @Value("${ejc.ai.open-api.host}")
    private String openApiHost;

    /**
     * Only a caller whose tenant id equals this value may override the tenant and creator filters
     * through the condition parameter of refSmartReceiveData.
     */
    @Value("${oms.tenantid}")
    private Long omsTenantId;

    /**
     * Used by addTagToEmbeddingPoint to read the extension fields already related to a chunk;
     * extDictRelationService below handles the per-dictionary relation that gets created or
     * counted.
     */
    @Autowired
    private IExtDictRelationService relationService;

    @Autowired
    private IExtDictCategoryService extDictCategoryService;

    @Autowired
    private IBillTypeApi billTypeApi;

    private static final String BILL_CODE = "SMART_RECEIVE_CODE";

    @Autowired
    private ISmartReceiveService service;

    @Autowired
    private ISmartReceiveDetailService detailService;

    @Autowired
    private SmartBillUtil smartBillUtil;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private DocumentSplitUtil documentSplitUtil;

    @Autowired
    private EjcAiEmbeding ejcAiEmbeding;

    @Autowired
    private IKnowledgeEmbeddingPointsService pointsService;

    @Autowired
    private IExtDictService extDictService;

    @Autowired
    private IExtDictRelationService extDictRelationService;

    /**
     * Used only to delete the cached extension-dictionary key of a knowledge base after a new
     * dictionary entry is saved, so the next read rebuilds it.
     */
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * Spring injects a proxy that resolves to the current request; it is read for the authority
     * header that is forwarded to background threads and remote calls.
     */
    @Autowired
    private HttpServletRequest request;

    @Autowired
    private IMaterialApi materialApi;

    /**
     * Passes appId and secret in a JSON object to the open API host's token endpoint and returns
     * its parsed reply unchanged; no token is cached here.
     */
    @GetMapping("/getAccessToken")
    @ResponseBody
    public CommonResponse<JSONObject> getAccessToken(HttpServletRequest request,
                                                     @RequestParam(value = "appId", required = true) String appId,
                                                     @RequestParam(value = "secret", required = true) String secret) throws Exception {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appId", appId);
        jsonObject.put("secret", secret);
        // The path is appended to openApiHost, so a host without a trailing slash would produce a
        // malformed URL.
        String result = HttpTookit.getAndHeader(openApiHost + "ejc-idm-web/auth/getAccessToken", jsonObject);
        CommonResponse<JSONObject> resp = JSONObject.parseObject(result, new TypeReference<CommonResponse<JSONObject>>() {});
        return resp;
    }

    /**
     * Proxies the reference query to the open API host instead of querying locally. The token from
     * service.getAccessToken() is sent in an "accessToken" header, and all five parameters are
     * forwarded as given.
     */
    @GetMapping("/refSmartReceiveDataOpen")
    @ResponseBody
    public CommonResponse<IPage<SmartReceiveVO>> refSmartReceiveDataOpen(@RequestParam Integer pageNumber,
                                                                         @RequestParam Integer pageSize, String condition,
                                                                         String searchObject, String searchText) {

        JSONObject jsonObject = new JSONObject();
        String accessToken = service.getAccessToken();
        jsonObject.put("pageNumber", pageNumber);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("condition", condition);
        jsonObject.put("searchObject", searchObject);
        jsonObject.put("searchText", searchText);
        String result = null;
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("accessToken", accessToken);
        try {
            // Any transport failure is logged and turned into a BusinessException, so the caller
            // gets one uniform error instead of a parse attempt on a null result.
            result = HttpTookit.get(openApiHost + "ejc-ai-web/openapi/smartBill/refSmartReceiveData", jsonObject, headers);
        } catch (Exception e) {
            logger.error("获取收料单失败：" + e.getMessage());
            e.printStackTrace();
            throw new BusinessException("获取收料单失败!");
        }
        // The fastjson TypeReference keeps the nested generic types, so page records come back as
        // SmartReceiveVO objects rather than raw JSONObjects.
        CommonResponse<IPage<SmartReceiveVO>> resp = JSONObject.parseObject(result, new TypeReference<CommonResponse<IPage<SmartReceiveVO>>>() {});
        return resp;
    }

    /**
     * Saves a bill header with its detail list and starts recognition for new bills. When
     * recognition is already running, the stored recognition results override the client's copy.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SmartReceiveVO> saveOrUpdate(@RequestBody SmartReceiveVO saveOrUpdateVO) {
        Assert.hasText(saveOrUpdateVO.getImageUrl(), "收单照片不能为空！");
        SmartReceiveEntity entity = BeanMapper.map(saveOrUpdateVO, SmartReceiveEntity.class);
        // A blank code becomes "ZS" followed by the 14-digit local timestamp in yyyyMMddHHmmss
        // form.
        if (StringUtils.isBlank(entity.getBillCode())) {
            LocalDateTime now = LocalDateTime.now();
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
            String formattedDate = now.format(formatter);
            entity.setBillCode("ZS" + formattedDate);
        }
        // A missing bill date defaults to now, and a missing identify state defaults to
        // IDENTIFY_STATEING, which also feeds the check further down.
        entity.setBillDate(Optional.ofNullable(entity.getBillDate()).orElse(new Date()));
        entity.setIdentifyState(Optional.ofNullable(entity.getIdentifyState()).orElse(SmartBillConsts.IDENTIFY_STATEING));

        // Builds the materialNames summary searched by queryList. Rows marked "del" are skipped
        // and duplicates removed in first-seen order; for example A, B, A(del), A gives "A、B".
        List<SmartReceiveDetailEntity> smartReceiveDetailList = entity.getSmartReceiveDetailList();
        if (CollectionUtils.isNotEmpty(smartReceiveDetailList)) {
            List<String> materialNames = new ArrayList<>();
            for (SmartReceiveDetailEntity t : smartReceiveDetailList) {
                if (!"del".equals(t.getRowState())) {
                    materialNames.add(t.getMaterialName());
                }
            }
            entity.setMaterialNames(
                    materialNames.stream()
                            .distinct()
                            .collect(Collectors.joining("、"))
            );
        } else {
            // A null or empty detail list sets the summary to null rather than an empty string.
            entity.setMaterialNames(null);
        }
        Long id = saveOrUpdateVO.getId();
        // 单据正在识别时，主表识别信息沿用库中数据保持不变
        if (id != null) {
            SmartReceiveEntity receiveEntity = service.getById(id);
            if (receiveEntity != null && SmartBillConsts.IDENTIFY_STATEING.equals(entity.getIdentifyState())
                    && entity.getIdentifyState() <= receiveEntity.getIdentifyState()) {
                entity.setVersion(receiveEntity.getVersion());
                entity.setMarkdownInfo(receiveEntity.getMarkdownInfo());
                entity.setShipper(receiveEntity.getShipper());
                entity.setRecipient(receiveEntity.getRecipient());
                entity.setCarNum(receiveEntity.getCarNum());
                entity.setSendDate(receiveEntity.getSendDate());
                entity.setOtherInfo(receiveEntity.getOtherInfo());
                entity.setIdentifyState(receiveEntity.getIdentifyState());
                entity.setInstoreState(receiveEntity.getInstoreState());
            }
        }
        // For a new bill, entity.getId() is read right after this call, so the id must be assigned
        // during the save.
        service.saveOrUpdate(entity, false);
        SmartReceiveVO vo = BeanMapper.map(entity, SmartReceiveVO.class);
        // Only bills arriving without an id start recognition; edits to existing bills never do,
        // and reIdentify is the way to rerun it.
        if (id == null) {
            // 异步线程调用Coze进行识别，并更新数据
            SmartBillThread smartBillThread = new SmartBillThread();
            // Header, tenant and user are read here on the request thread and passed to the thread
            // as plain strings; InvocationInfoProxy.getTenantid() and getUserid() must not be null
            // or toString() fails.
            String authority = request.getHeader("authority");
            smartBillThread.setBillId(entity.getId());
            smartBillThread.setCozeUtil(smartBillUtil);
            smartBillThread.setImageUrl(entity.getImageUrl());
            smartBillThread.setTenantId(InvocationInfoProxy.getTenantid().toString());
            smartBillThread.setUserID(InvocationInfoProxy.getUserid().toString());
            smartBillThread.setAuthority(authority);
            // Each call starts its own unpooled thread; the response is returned before
            // recognition finishes, so the returned VO still carries the pre-recognition state.
            Thread thread = new Thread(smartBillThread);
            thread.start();
        }
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Standalone demonstration of text replacement. The doubled backslash makes each full-width
     * colon become a colon followed by the two characters backslash and t, not a tab.
     */
    public static void main(String[] args) {
        String text = "物资id：1328280508140982274  物资名称：圆盘锯防护罩  规格：  计量单位：个";
        text = text.replace("：", ":\\t");
        System.out.println(text);
    }

    /**
     * Re-runs recognition on an existing bill: it optionally swaps in a new image, clears
     * instoreState, sets IDENTIFY_STATEING and saves. A thread starts only if saveOrUpdateNoES
     * reports success, and the reply carries the state set here, not the recognition result.
     */
    @RequestMapping(value = "/reIdentify", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SmartReceiveVO> reIdentify(@RequestBody SmartReceiveVO vo) {
        Long id = vo.getId();
        Assert.notNull(id, "单据ID不能为空！");

        SmartReceiveEntity entity = service.getById(id);
        Assert.notNull(entity, "单据不存在！");
        if (StringUtils.isNotBlank(vo.getImageUrl())) {
            entity.setImageUrl(vo.getImageUrl());
        }
        // 设置状态
        entity.setInstoreState(null);
        entity.setIdentifyState(SmartBillConsts.IDENTIFY_STATEING);
        boolean saved = service.saveOrUpdateNoES(entity);
        if (saved) {
            // 异步线程调用Coze进行识别，并更新数据
            SmartBillThread smartBillThread = new SmartBillThread();
            smartBillThread.setBillId(id);
            smartBillThread.setCozeUtil(smartBillUtil);
            smartBillThread.setImageUrl(entity.getImageUrl());
            smartBillThread.setUserID(InvocationInfoProxy.getUserid().toString());
            smartBillThread.setTenantId(InvocationInfoProxy.getTenantid().toString());
            String authority = request.getHeader("authority");
            smartBillThread.setAuthority(authority);
            Thread thread = new Thread(smartBillThread);
            thread.start();
        }
        return CommonResponse.success("重新识别中...", BeanMapper.map(entity, SmartReceiveVO.class));
    }

    /**
     * Loads through service.selectById rather than getById, as used elsewhere, and returns the
     * mapped VO without further checks.
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SmartReceiveVO> queryDetail(Long id) {
        SmartReceiveEntity entity = service.selectById(id);
        SmartReceiveVO vo = BeanMapper.map(entity, SmartReceiveVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Fuzzy search over material code, name, spec, unit and recognized name. A "pid" parameter
     * with a non-null value is required; otherwise a BusinessException is thrown before any query.
     */
    @RequestMapping(value = "/queryReceiveDetailList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<SmartReceiveDetailEntity>> queryReceiveDetailList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // addAll mutates the list returned by getFuzzyFields, so this assumes QueryParam supplies
        // a modifiable list.
        fuzzyFields.addAll(Arrays.asList("materialCode", "materialName", "spec", "unit", "ocrName"));
        Map<String, Parameter> params = param.getParams();
        if (params.containsKey("pid") && params.get("pid").getValue() != null) {
            List<SmartReceiveDetailEntity> smartReceiveDetailEntities = detailService.queryList(param);
            return CommonResponse.success("查询物料明细成功！", smartReceiveDetailEntities);
        } else {
            throw new BusinessException("缺少参数智能收单主表pid集合！");
        }
    }

    /**
     * Wraps the single sourceId in a one-element list for the attachment API and returns that
     * API's response as is.
     */
    @RequestMapping(value = "/queryFileList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<AttachmentVO>> queryFileList(@RequestParam Long sourceId) {
        JSONObject paramStr = new JSONObject();
        paramStr.put("sourceIds",Arrays.asList(sourceId));
        return attachmentApi.queryAllBySourceIdList(paramStr);
    }

    /**
     * Sets instoreState in bulk: ids in unuseIds get UN_INSTORE_STATE and ids in usedIds get
     * INSTORE_STATE. Both updates also filter on the caller's tenant, so rows of other tenants are
     * not touched, and a null or empty list skips its update. An id present in both lists ends as
     * INSTORE_STATE because the used update runs second.
     */
    @RequestMapping(value = "/updInStoreState", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> updInStoreState(@RequestBody SmartOpenApiVO smartOpenApiVO) {
        List<Long> unuseIds = smartOpenApiVO.getUnuseIds();
        if (CollectionUtils.isNotEmpty(unuseIds)) {
            LambdaUpdateWrapper<SmartReceiveEntity> updateWrapper = Wrappers.lambdaUpdate();
            updateWrapper.in(BaseEntity::getId, unuseIds).eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid())
                    .set(SmartReceiveEntity::getInstoreState,SmartBillConsts.UN_INSTORE_STATE);
            service.update(updateWrapper);
        }

        List<Long> usedIds = smartOpenApiVO.getUsedIds();
        if (CollectionUtils.isNotEmpty(usedIds)) {
            LambdaUpdateWrapper<SmartReceiveEntity> updateWrapper = Wrappers.lambdaUpdate();
            updateWrapper.in(BaseEntity::getId, usedIds).eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid())
                    .set(SmartReceiveEntity::getInstoreState,SmartBillConsts.INSTORE_STATE);
            service.update(updateWrapper);
        }
        return CommonResponse.success();
    }

    /**
     * Checks every bill with billTypeApi.checkQuote under a fixed bill type code before deleting
     * anything. The first failed check returns an error and nothing is removed.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SmartReceiveVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (SmartReceiveVO vo : vos) {
                CommonResponse<String> resp = billTypeApi.checkQuote("BT202507000001", vo.getId());
                if (!resp.isSuccess()) {
                    return CommonResponse.error("删除失败！" + resp.getMsg());
                }
            }
        }
        // Runs only after all checks pass; the ids are collected from the same VOs.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Paged list for the current user. Tenant and creator filters are put after the client's
     * parameters, so they replace any client-supplied values for those keys.
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SmartReceiveVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("billCode", "shipper", "recipient", "sayMemo", "materialNames"));
        //租户数据隔离
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("createUserCode",new Parameter("eq",InvocationInfoProxy.getUsercode()));
        IPage<SmartReceiveEntity> page = service.queryPage(param, false);
        // A fresh page copies current, size and total from the entity page, so records can be
        // swapped for VOs without changing the paging figures.
        IPage<SmartReceiveVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<SmartReceiveVO> smartReceiveVOS = BeanMapper.mapList(page.getRecords(), SmartReceiveVO.class);
        if (CollectionUtils.isNotEmpty(smartReceiveVOS)) {
            JSONObject paramStr = new JSONObject();
            paramStr.put("sourceIds", smartReceiveVOS.stream().map(BaseVO::getId).collect(Collectors.toList()));
            CommonResponse<List<AttachmentVO>> resp = attachmentApi.queryAllBySourceIdList(paramStr);
            // If the attachment call fails or returns nothing, the list is still returned
            // successfully, just without file lists.
            if (resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())) {
                List<AttachmentVO> attachmentVOList = resp.getData();
                // Groups attachments by sourceId so each bill gets its own files. A bill with no
                // attachments gets a null fileList; for example ids 1 and 2 with files only for 1
                // leave bill 2's list null.
                Map<Long, List<AttachmentVO>> map = attachmentVOList.stream().collect(Collectors.groupingBy(AttachmentVO::getSourceId));
                for (SmartReceiveVO smartReceiveVO : smartReceiveVOS) {
                    smartReceiveVO.setFileList(map.get(smartReceiveVO.getId()));
                }
            }
        }
        pageData.setRecords(smartReceiveVOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Applies the same fuzzy fields and tenant/creator filters as queryList and writes the rows
     * straight into the response. The template is filled under the "records" key, so the method
     * returns nothing itself.
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("billCode", "shipper", "recipient", "sayMemo", "materialNames"));
        // 租户隔离
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("createUserCode",new Parameter("eq",InvocationInfoProxy.getUsercode()));
        // 不分页，导出全部数据
        param.setPageIndex(1);
        // Page index 1 with size -1 is the convention used here to request every matching row.
        param.setPageSize(-1);
        List<SmartReceiveEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap();
        beans.put("records", list);
        ExcelExport.getInstance().exportWithTrans("SmartReceive-export.xlsx", beans, response);
    }

    /**
     * Reference list for selection elsewhere. It returns only bills whose instoreState equals 0,
     * newest createTime first, filtered by tenant and creator, with file lists attached as in
     * queryList.
     */
    @RequestMapping(value = "/refSmartReceiveData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SmartReceiveVO>> refSmartReceiveData(@RequestParam Integer pageNumber,
                                                                     @RequestParam Integer pageSize,
                                                                     String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.getFuzzyFields().addAll(Arrays.asList("billCode", "shipper", "recipient", "sayMemo", "materialNames"));
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("createUserCode",new Parameter("eq",InvocationInfoProxy.getUsercode()));
        param.getParams().put("instoreState", new Parameter("eq", 0));
        param.getOrderMap().put("createTime", "desc");
        // 仅平台租户可按条件指定租户和制单人
        if (StringUtils.isNotEmpty(condition) && omsTenantId.equals(InvocationInfoProxy.getTenantid())) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (null != _con.get("createUserCode")) {
                param.getParams().put("createUserCode", new Parameter("eq", _con.get("createUserCode")));
            }
            if (null != _con.get("tenantId")) {
                param.getParams().put("tenantId", new Parameter("eq", _con.get("tenantId")));
            }
        }
        IPage<SmartReceiveEntity> page = service.queryPage(param, false);
        IPage<SmartReceiveVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<SmartReceiveVO> smartReceiveVOS = BeanMapper.mapList(page.getRecords(), SmartReceiveVO.class);
        if (CollectionUtils.isNotEmpty(smartReceiveVOS)) {
            JSONObject paramStr = new JSONObject();
            paramStr.put("sourceIds", smartReceiveVOS.stream().map(BaseVO::getId).collect(Collectors.toList()));
            CommonResponse<List<AttachmentVO>> resp = attachmentApi.queryAllBySourceIdList(paramStr);
            if (resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())) {
                List<AttachmentVO> attachmentVOList = resp.getData();
                Map<Long, List<AttachmentVO>> map = attachmentVOList.stream().collect(Collectors.groupingBy(AttachmentVO::getSourceId));
                for (SmartReceiveVO smartReceiveVO : smartReceiveVOS) {
                    smartReceiveVO.setFileList(map.get(smartReceiveVO.getId()));
                }
            }
        }
        pageData.setRecords(smartReceiveVOS);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * Teaches the tenant's material knowledge base a new text form for a material. It finds chunks
     * mentioning materialId and records materialName as an extension-dictionary entry. Each chunk
     * without this exact text gets every point re-embedded with the refreshed tag list, plus a new
     * point for the text.
     */
    @RequestMapping(value = "addTagToEmbeddingPoint", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> addTagToEmbeddingPoint(@RequestBody JSONObject jsonObject) {
        String materialId = jsonObject.getString("materialId");
        String tagName = jsonObject.getString("matchName");
        // Both this endpoint and querySimilarMaterialList rely on the base code being
        // "TenantMaterialKnowledge_" plus the tenant id.
        KnowledgeBaseEntity knowledgeBaseEntity = baseService.queryBaseDataByCode("TenantMaterialKnowledge_" + InvocationInfoProxy.getTenantid());
        if (knowledgeBaseEntity == null) {
            logger.error("未找到租户匹配的物料识别匹配知识库：{}", jsonObject);
            return CommonResponse.error("未找到租户匹配的物料识别匹配知识库");
        }
        // Only the first item of the base is used further on, so chunks of any other items are
        // never considered.
        QueryParam param = new QueryParam();
        param.getParams().put("knowledgeBaseId", new Parameter("eq", knowledgeBaseEntity.getId()));
        List<KnowledgeItemEntity> itemEntities = itemService.queryList(param, false);
        if (ListUtil.isEmpty(itemEntities)) {
            logger.error("未找到租户匹配的知识库文档：{}", jsonObject);
            return CommonResponse.error("未找到匹配的物料");
        }

        // Chunks of that item are selected by a fuzzy match of their content against materialId.
        param = new QueryParam();
        param.setSearchText(materialId);
        param.getParams().put("itemId", new Parameter("eq", itemEntities.get(0).getId()));
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("content");
        List<KnowledgeEmbeddingEntity> embeddingList = embeddingService.queryList(param, false);
        if (ListUtil.isEmpty(embeddingList)) {
            logger.error("未找到租户匹配的知识库文档切片：{}", jsonObject);
            return CommonResponse.error("未找到租户匹配的知识库文档切片");
        }

        EmbeddingModel embeddingModel = ejcAiEmbeding.getEmbeddingModel(knowledgeBaseEntity.getCode());
        EmbeddingStore<TextSegment> embeddingStore = ejcAiEmbeding.getEmbeddingStore(knowledgeBaseEntity.getCode());
        String tagNameStr = "";
        String materialName = "";
        // matchName holds segments separated by "!@!", each "key:value". For "物资名称:A!@!计量单位:个",
        // materialName becomes "A" and tagNameStr becomes "物资名称:A" then a tab then "计量单位:个"; blank
        // segments are skipped.
        if (StringUtils.isNotBlank(tagName)) {
            String[] tagNames = tagName.split("!@!");
            for (int i = 0; i < tagNames.length; i++) {
                if (StringUtils.isNotBlank(tagNames[i])) {
                    try {
                        // A 物资名称 segment without a value throws on index 1; the catch leaves
                        // materialName unchanged, and the segment is still added to tagNameStr.
                        String[] tagNameArr = tagNames[i].split(":");
                        if ("物资名称".equals(tagNameArr[0])) {
                            materialName = tagNameArr[1];
                        }
                    } catch (Exception e) {

                    }
                    if (i < tagNames.length - 1) {
                        tagNameStr += tagNames[i] + "\t";
                    } else {
                        tagNameStr += tagNames[i];
                    }
                }
            }
        }
        // Failing here happens after the knowledge lookups but before any write, so a missing name
        // leaves nothing half-saved.
        if (StringUtils.isBlank(materialName)) {
            throw new BusinessException("物料名称不能为空");
        }
        // Uses the first category of this base; if none exists, a "默认分类" category is created whose
        // innerCode is its own id.
        QueryWrapper<ExtDictCategoryEntity> categoryQueryWrapper
                = new QueryWrapper<>();
        categoryQueryWrapper.eq("knowledge_base_id",knowledgeBaseEntity.getId());
        List<ExtDictCategoryEntity> categories
                = extDictCategoryService.list(categoryQueryWrapper);
        ExtDictCategoryEntity category = null;
        if (categories != null && categories.size() > 0) {
            category = categories.get(0);
        } else {
            category = new ExtDictCategoryEntity();
            category.setId(IdWorker.getId());
            category.setKnowledgeBaseId(knowledgeBaseEntity.getId());
            category.setName("默认分类");
            category.setInnerCode(category.getId() + "");
            category.setSequence(0);
            category.setTenantId(999999L);
            extDictCategoryService.saveOrUpdate(category, false);
        }

        // Looks up the dictionary entry by category, field and base. A new entry is saved and the
        // cached dictionary key is deleted, so readers reload it with the new field.
        QueryWrapper<ExtDictEntity> extDictWrapper
                = new QueryWrapper<>();
        extDictWrapper.eq("ext_dict_category_id",category.getId());
        extDictWrapper.eq("field",materialName);
        extDictWrapper.eq("knowledge_base_id",knowledgeBaseEntity.getId());
        List<ExtDictEntity> dbExtDictList
                = extDictService.list(extDictWrapper);
        ExtDictEntity dict = null;
        if (dbExtDictList != null && dbExtDictList.size() > 0) {
            dict = dbExtDictList.get(0);
        } else {
            dict = new ExtDictEntity();
            dict.setId(IdWorker.getId());
            dict.setKnowledgeBaseId(knowledgeBaseEntity.getId());
            dict.setField(materialName);
            dict.setKnowledgeBaseCode(knowledgeBaseEntity.getCode());
            dict.setExtDictCategoryId(category.getId());
            extDictService.save(dict);

            String extDictRedisKey = "KnowledgeExtDict:" + knowledgeBaseEntity.getCode();
            redisTemplate.delete(extDictRedisKey);
        }

        // A chunk that already has a point with exactly tagNameStr is skipped entirely. Repeating
        // a call with the same text therefore neither adds points nor increments relation counts.
        for (KnowledgeEmbeddingEntity embeddingEntity : embeddingList) {
            QueryWrapper<KnowledgeEmbeddingPointsEntity> pointsWrapper
                    = new QueryWrapper<>();
            pointsWrapper.eq("embedding_id", embeddingEntity.getId());
            pointsWrapper.eq("content", tagNameStr);
            List<KnowledgeEmbeddingPointsEntity> pointsList = pointsService.list(pointsWrapper);
            if (ListUtil.isEmpty(pointsList)) {
                // 原有的扩展字段获取
                QueryWrapper<ExtDictRelationEntity> relationWrapper
                        = new QueryWrapper<>();
                relationWrapper.eq("embedding_id", embeddingEntity.getId());
                List<ExtDictRelationEntity> relationList
                        = relationService.list(relationWrapper);
                // The tag list joins existing relation fields with commas and appends
                // materialName; relations "X" and "Y" with name "Z" give "X,Y,Z".
                String extDictTag = "";
                if (relationList != null && relationList.size() > 0) {
                    for (ExtDictRelationEntity relationEntity : relationList) {
                        extDictTag += relationEntity.getField() + ",";
                    }
                }

                // materialName was already checked non-blank above, so this always appends.
                if (StringUtils.isNotBlank(materialName)) {
                    extDictTag += materialName;
                }

                // Every existing point of the chunk is removed from the store and re-added through
                // documentStoreSingle. It reuses the point's uuid and content with the new tag
                // list, so all points of the chunk carry the same tags.
                QueryWrapper<KnowledgeEmbeddingPointsEntity> dbPointsWrapper
                        = new QueryWrapper<>();
                dbPointsWrapper.eq("embedding_id", embeddingEntity.getId());
                List<KnowledgeEmbeddingPointsEntity> dbPointsList = pointsService.list(dbPointsWrapper);

                for (KnowledgeEmbeddingPointsEntity point : dbPointsList) {
                    embeddingStore.remove(point.getUuid());
                    documentSplitUtil.documentStoreSingle(point.getUuid(),
                            point.getContent(), extDictTag, embeddingModel, embeddingStore);
                }

                // documentStoreSingle returns the new vector under "embedding" and its store id
                // under "embeddingId". Both are persisted as a type 2 point, with the vector
                // stored as text such as "[0.1, 0.2]".
                JSONObject json = documentSplitUtil.documentStoreSingle(tagNameStr,extDictTag, embeddingModel, embeddingStore);
                Embedding embedding = (Embedding) json.get("embedding");
                String embeddingId = (String) json.get("embeddingId");
                KnowledgeEmbeddingPointsEntity pointsEntity = new KnowledgeEmbeddingPointsEntity();
                pointsEntity.setId(IdWorker.getId());
                pointsEntity.setContent(tagNameStr);
                pointsEntity.setType(2);
                pointsEntity.setEmbeddingId(embeddingEntity.getId());
                pointsEntity.setUuid(embeddingId);
                pointsEntity.setVector(Arrays.toString(embedding.vector()));
                pointsEntity.setSequence(0);
                pointsService.save(pointsEntity);


                // Finds the relation for this field, dictionary entry and chunk. A new one starts
                // with times 1, and an existing one is incremented, so times counts the distinct
                // texts added for this material on the chunk.
                QueryParam queryParam = QueryParam.getInstance();
                queryParam.getParams().put("field", Parameter.getEqInstance(materialName));
                queryParam.getParams().put("ext_dict_id", Parameter.getEqInstance(dict.getId()));
                queryParam.getParams().put("embedding_id", Parameter.getEqInstance(embeddingEntity.getId()));
                List<ExtDictRelationEntity> relations
                        = extDictRelationService.queryList(queryParam, false);
                if(ListUtil.isEmpty(relations)){
                    ExtDictRelationEntity relation
                            = new ExtDictRelationEntity();
                    relation.setId(IdWorker.getId());
                    relation.setField(materialName);
                    relation.setEmbeddingId(embeddingEntity.getId());
                    relation.setExtDictId(dict.getId());
                    relation.setType(2);
                    relation.setTimes(1);
                    extDictRelationService.save(relation);
                }else{
                    ExtDictRelationEntity relation = relations.get(0);
                    relation.setTimes(relation.getTimes() + 1);
                    extDictRelationService.saveOrUpdate(relation,false);
                }
            }
        }
        return CommonResponse.success("添加成功！");
    }

    /**
     * Suggests materials similar to one detail row. Name, spec and unit are sent as a JSON string
     * to hitMaterial on the tenant's knowledge base, and each hit contributes its "物资id" value.
     * The material details are then fetched either in-process or over HTTP, depending on
     * aiEnvModel.
     */
    @RequestMapping(value = "/querySimilarMaterialList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<MaterialVO>> querySimilarMaterialList(@RequestBody SmartReceiveDetailVO detailVO) {
        String indexName = "TenantMaterialKnowledge_" + InvocationInfoProxy.getTenantid();
        KnowledgeBaseEntity knowledgeBase = baseService.queryBaseDataByCode(indexName);
        if (knowledgeBase == null) {
            return CommonResponse.error("知识库不存在！");
        }
        // 按物资名称、规格型号、计量单位在知识库中匹配相似物料
        JSONObject toMatch = new JSONObject();
        toMatch.put("物资名称", detailVO.getMaterialName());
        toMatch.put("规格型号", detailVO.getSpec());
        toMatch.put("计量单位", detailVO.getUnit());
        // An unsuccessful hit result ends the call with that result's message.
        CommonResponse<JSONArray> result = baseService.hitMaterial(knowledgeBase, JSONObject.toJSONString(toMatch));
        if (result.isSuccess()) {
            JSONArray data = result.getData();
            List<Long> materialIds = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                JSONObject item = data.getJSONObject(i);
                materialIds.add(item.getLong("物资id"));
            }
            CommonResponse<List<MaterialVO>> materialResponse;
            // In "ejc" mode an empty id list short-circuits to an empty success instead of calling
            // the material API.
            if (aiEnvModel.equals("ejc")) {
                if (ListUtil.isNotEmpty(materialIds)) {
                    materialResponse = materialApi.queryMaterialByIds(materialIds);
                } else {
                    materialResponse = CommonResponse.success(new ArrayList<>());
                }
            } else {
                try {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("authority", request.getHeader("authority"));
                    // Otherwise the ids are posted as a JSON array to the share service under
                    // baseHost, forwarding the caller's authority header with both timeout
                    // arguments set to 20000. Any failure becomes an error response naming the
                    // tenant rather than an exception.
                    String res = HttpTookit.postByJson(baseHost + "ejc-share-web/material/queryMaterialByIds",
                            JSONObject.toJSONString(materialIds),
                            headers,
                            20000, 20000);
                    materialResponse = JSONObject.parseObject(res, new TypeReference<CommonResponse<List<MaterialVO>>>() {});
                } catch (Exception e) {
                    logger.error("查询租户【" + InvocationInfoProxy.getTenantid() + "】物料库失败！" + e.getMessage());
                    materialResponse = CommonResponse.error("查询租户【" + InvocationInfoProxy.getTenantid() + "】物料库失败！");
                }
            }
            return materialResponse;
        }
        return CommonResponse.error(result.getMsg());
    }

    /**
     * Matches the detail rows of the given bills against the given material ids. Both lists must
     * be non-empty; rows are loaded for all bill ids at once, then passed to smartBillUtil with
     * the knowledge base, user, tenant and authority header.
     */
    @RequestMapping(value = "/matchMaterialByMaterialIds", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<SmartReceiveDetailEntity>> matchMaterialByMaterialIds(@RequestBody SmartMatchApiVO apiVO) {
        List<Long> smartIds = apiVO.getSmartIds();
        List<Long> materialIds = apiVO.getMaterialIds();
        if (CollectionUtils.isEmpty(smartIds)) {
            throw new BusinessException("智能收单主键smartIds不能为空");
        }
        if (CollectionUtils.isEmpty(materialIds)) {
            throw new BusinessException("materialIds不能为空");
        }

        LambdaQueryWrapper<SmartReceiveDetailEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(SmartReceiveDetailEntity::getPid, smartIds);
        List<SmartReceiveDetailEntity> list = detailService.list(queryWrapper);
        String indexName = "TenantMaterialKnowledge_" + InvocationInfoProxy.getTenantid();
        // The knowledge base is resolved after the detail query, so a missing base returns an
        // error without changing any row.
        KnowledgeBaseEntity knowledgeBase = baseService.queryBaseDataByCode(indexName);
        if (knowledgeBase == null) {
            return CommonResponse.error("知识库不存在！");
        }

        List<SmartReceiveDetailEntity> detailVOS =
                smartBillUtil.matchMaterialByMaterialIds(knowledgeBase, list,
                        materialIds, InvocationInfoProxy.getUserid().toString(), InvocationInfoProxy.getTenantid().toString(), request.getHeader("authority"));
        return CommonResponse.success(detailVOS);
    }

}
