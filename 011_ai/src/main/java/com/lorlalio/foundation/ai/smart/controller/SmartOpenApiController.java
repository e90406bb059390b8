/*
 * Exposes endpoints under smartOpenApi that either relay calls to a remote open API or read and
 * update local receive records. Each relaying endpoint follows one pattern: fetch an access token
 * from ISmartReceiveService, send it in an accessToken header, send the body or query parameters
 * to a path appended to openApiHost, and parse the returned text into a CommonResponse that is
 * handed back as received. The local endpoints queryDetail, queryList and updInStoreState work
 * through the same service and limit access to the tenant from InvocationInfoProxy; the two reads
 * are also limited to the current user code. queryList also attaches files from IAttachmentApi to
 * each record on the returned page.
 */
package com.lorlalio.foundation.ai.smart.controller;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.ai.smart.bean.SmartReceiveEntity;
import com.lorlalio.foundation.ai.smart.consts.SmartBillConsts;
import com.lorlalio.foundation.ai.smart.service.ISmartReceiveService;
import com.lorlalio.foundation.ai.smart.vo.SmartMatchApiVO;
import com.lorlalio.foundation.ai.smart.vo.SmartOpenApiVO;
import com.lorlalio.foundation.ai.smart.vo.SmartReceiveDetailVO;
import com.lorlalio.foundation.ai.smart.vo.SmartReceiveVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.vo.MaterialFuzzyMatchVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("smartOpenApi")
public class SmartOpenApiController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISmartReceiveService service;

    /**
     * Paths are joined to this value by plain string concatenation with no separator, so the
     * configured host must end with a path separator for the remote URLs to form correctly.
     */
    @Value("${ejc.ai.open-api.host}")
    private String openApiHost;

    @Autowired
    private IAttachmentApi attachmentApi;

    @RequestMapping(value = "/queryMaterialMatchPage", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Object> queryMaterialMatchPage(@RequestBody MaterialFuzzyMatchVO materialFuzzyMatchVO) {
        // The token is requested from the service on every call; nothing in this class caches it
        // between requests.
        String accessToken = service.getAccessToken();
        String result = null;
        Map<String, String> headers = new HashMap<>();
        headers.put("accessToken", accessToken);
        try {
            // The fuzzy-match criteria are serialized to JSON as they are and posted with 20000 as
            // both timeout arguments, the same values used by every POST relay here.
            result = HttpTookit.postByJson(openApiHost + "ejc-support-web/openapi/material/queryMaterialMatchPage", JSONObject.toJSONString(materialFuzzyMatchVO), headers, 20000, 20000);
        } catch (Exception e) {
            logger.error("获取收料单失败：" + e.getMessage());
            e.printStackTrace();
            // A transport failure becomes a BusinessException with a fixed message, so the caller
            // never sees the underlying cause; only the log and stack trace keep it.
            throw new BusinessException("获取收料单失败!");
        }
        // The remote body is parsed without checking its success flag, so a remote error code
        // reaches the caller as a normal return.
        CommonResponse<Object> resp = JSONObject.parseObject(result, new TypeReference<CommonResponse<Object>>() {});
        return resp;
    }

    @GetMapping("/getAccessToken")
    @ResponseBody
    public CommonResponse<JSONObject> getAccessToken(HttpServletRequest request,
                @RequestParam(value = "appId", required = true) String appId,
                @RequestParam(value = "secret", required = true) String secret) throws Exception {
            // The appId and secret request parameters are forwarded as query values to the auth
            // endpoint; this is the one relay that sends no accessToken header, because it is the
            // call that obtains a token.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appId", appId);
            jsonObject.put("secret", secret);
            // Any exception from this GET or from parsing is not caught here and propagates
            // through the declared throws clause.
            String result = HttpTookit.getAndHeader(openApiHost + "ejc-idm-web/auth/getAccessToken", jsonObject);
            CommonResponse<JSONObject> resp = JSONObject.parseObject(result, new TypeReference<CommonResponse<JSONObject>>() {});
            return resp;
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SmartReceiveVO> queryDetail(Long id) {
        SmartReceiveEntity entity = service.selectById(id);
        // The check runs only when a record is found, and it rejects when either the tenant or the
        // creator differs; for example, a record in the caller's tenant but created by another
        // user code is still refused. Objects.equals makes a null context value match only a null
        // stored value.
        if (entity != null && (!Objects.equals(InvocationInfoProxy.getTenantid(), entity.getTenantId())
                || !Objects.equals(InvocationInfoProxy.getUsercode(), entity.getCreateUserCode()))) {
            throw new BusinessException("无权查看该数据！");
        }
        SmartReceiveVO vo = BeanMapper.map(entity, SmartReceiveVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/queryReceiveDetailList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<Object>> queryReceiveDetailList(@RequestBody QueryParam param) {
        Map<String, String> headers = new HashMap<>();
        // The query parameters are forwarded as JSON to the remote detail-list endpoint, with the
        // same error handling as the other POST relays.
        headers.put("accessToken", service.getAccessToken());
        String result = null;
        try{
            result = HttpTookit.postByJson(openApiHost + "ejc-ai-web/openapi/smartBill/queryReceiveDetailList", JSONObject.toJSONString(param), headers, 20000, 20000);
        }catch(Exception e){
            logger.error("获取收料单明细失败：" + e.getMessage());
            e.printStackTrace();
            throw new BusinessException("获取收料单明细失败!");
        }
        CommonResponse<List<Object>> resp = JSONObject.parseObject(result,
                new TypeReference<CommonResponse<List<Object>>>() {});
        return resp;
    }

    @RequestMapping(value = "/queryFileList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<AttachmentVO>> queryFileList(@RequestParam Long sourceId) {
        // sourceId goes out as a query parameter of a GET, so the remote service, not this class,
        // decides which attachments belong to it.
        JSONObject paramStr = new JSONObject();
        paramStr.put("sourceId", sourceId);
        Map<String, String> headers = new HashMap<>();
        headers.put("accessToken", service.getAccessToken());
        String result = null;
        try{
            result = HttpTookit.get(openApiHost + "ejc-ai-web/openapi/smartBill/queryFileList", paramStr, headers);
        }catch(Exception e){
            logger.error("获取附件列表失败：" + e.getMessage());
            e.printStackTrace();
            throw new BusinessException("获取附件列表失败!");
        }
        CommonResponse<List<AttachmentVO>> resp = JSONObject.parseObject(result,
                new TypeReference<CommonResponse<List<AttachmentVO>>>() {});
        return resp;
    }

    @RequestMapping(value = "/updInStoreState", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> updInStoreState(@RequestBody SmartOpenApiVO smartOpenApiVO) {
        // Ids in usedIds are set to INSTORE_STATE, and the tenant condition means that ids
        // belonging to another tenant match no rows.
        List<Long> usedIds = smartOpenApiVO.getUsedIds();
        if(CollectionUtils.isNotEmpty(usedIds)) {
            LambdaUpdateWrapper<SmartReceiveEntity> updateWrapper = Wrappers.lambdaUpdate();
            updateWrapper.in(SmartReceiveEntity::getId, usedIds).eq(SmartReceiveEntity::getTenantId, InvocationInfoProxy.getTenantid()).set(SmartReceiveEntity::getInstoreState, SmartBillConsts.INSTORE_STATE);
            service.update(updateWrapper);
        }
        // This update runs after the first one, so an id listed in both usedIds and unuseIds ends
        // with UN_INSTORE_STATE. An empty or null list skips its update.
        List<Long> unuseIds = smartOpenApiVO.getUnuseIds();
        if(CollectionUtils.isNotEmpty(unuseIds)) {
            LambdaUpdateWrapper<SmartReceiveEntity> updateWrapper = Wrappers.lambdaUpdate();
            updateWrapper.in(SmartReceiveEntity::getId, unuseIds).eq(SmartReceiveEntity::getTenantId, InvocationInfoProxy.getTenantid()).set(SmartReceiveEntity::getInstoreState, SmartBillConsts.UN_INSTORE_STATE);
            service.update(updateWrapper);
        }
        // Success is reported whatever number of rows either update changed, including zero.
        return CommonResponse.success();
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SmartReceiveVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // The five text columns are appended to the caller's fuzzy-field list, so a search term is
        // matched against all of them in addition to any fields the client named.
        fuzzyFields.addAll(Arrays.asList("billCode","shipper","recipient","sayMemo","materialNames"));
        // Tenant and creator filters are set on the server from the invocation context, so the
        // page only holds records the current user created in the current tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
        IPage<SmartReceiveEntity> page = service.queryPage(param,false);
        // Only the paging numbers are copied from the entity page; its records are replaced below
        // by the mapped VOs.
        IPage<SmartReceiveVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
        List<SmartReceiveVO> smartReceiveVOS = BeanMapper.mapList(page.getRecords(),SmartReceiveVO.class);
        if(CollectionUtils.isNotEmpty(smartReceiveVOS)){
            JSONObject paramStr = new JSONObject();
            // All record ids on the page go into one batch attachment request instead of one
            // request per record.
            paramStr.put("sourceIds", smartReceiveVOS.stream().map(BaseVO::getId).collect(Collectors.toList()));
            CommonResponse<List<AttachmentVO>> resp = attachmentApi.queryAllBySourceIdList(paramStr);
            // When the attachment call fails or returns nothing, each VO keeps whatever fileList
            // the bean mapping gave it.
            if(resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())){
                List<AttachmentVO> attachmentVOList = resp.getData();
                // Attachments are grouped by sourceId; for example, with page ids 5 and 7 and two
                // attachments whose sourceId is 5, record 5 gets a two-item list.
                Map<Long,List<AttachmentVO>> map = attachmentVOList.stream().collect(Collectors.groupingBy(AttachmentVO::getSourceId));
                for(SmartReceiveVO smartReceiveVO:smartReceiveVOS){
                    // A record with no matching attachments, such as id 7 in that example, gets
                    // null from the map.
                    smartReceiveVO.setFileList(map.get(smartReceiveVO.getId()));
                }
            }
        }
        pageData.setRecords(smartReceiveVOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/refSmartReceiveData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Object> refSmartReceiveData(@RequestParam Integer pageNumber,
                                                         @RequestParam Integer pageSize,
                                                         String condition,
                                                         String searchObject,
                                                         String searchText) {
        // condition, searchObject and searchText are optional and are put into the query object
        // even when null, together with the required paging values.
        JSONObject jsonObject = new JSONObject();
        String accessToken = service.getAccessToken();
        jsonObject.put("pageNumber", pageNumber);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("condition", condition);
        jsonObject.put("searchObject", searchObject);
        jsonObject.put("searchText", searchText);
        String result = null;
        Map<String, String> headers = new HashMap<>();
        headers.put("accessToken", accessToken);
        try {
            // This reference lookup is a GET, so the paging and search values travel as query
            // parameters rather than a JSON body.
            result = HttpTookit.get(openApiHost + "ejc-ai-web/openapi/smartBill/refSmartReceiveData", jsonObject, headers);
        } catch (Exception e) {
            logger.error("获取收料单失败："+e.getMessage());
            e.printStackTrace();
            throw new BusinessException("获取收料单失败!");
        }
        CommonResponse<Object> resp = JSONObject.parseObject(result, new TypeReference<CommonResponse<Object>>() {});
        return resp;
    }
    
    @RequestMapping(value = "addTagToEmbeddingPoint", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> addTagToEmbeddingPoint(@RequestBody JSONObject jsonObject) {
        String accessToken = service.getAccessToken();
        String result = null;
        Map<String, String> headers = new HashMap<>();
        headers.put("accessToken", accessToken);
        try {
            // The incoming JSON is forwarded unchanged; this class does not check which fields it
            // contains.
            result = HttpTookit.postByJson(openApiHost + "ejc-ai-web/openapi/smartBill/addTagToEmbeddingPoint", jsonObject.toJSONString(), headers, 20000, 20000);
        } catch (Exception e) {
            logger.error("获取收料单失败："+e.getMessage());
            e.printStackTrace();
            throw new BusinessException("获取收料单失败!");
        }
        CommonResponse<String> resp = JSONObject.parseObject(result, new TypeReference<CommonResponse<String>>() {});
        return resp;
    }

    @RequestMapping(value = "/querySimilarMaterialList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Object> querySimilarMaterialList(@RequestBody SmartReceiveDetailVO detailVO) {
        String accessToken = service.getAccessToken();
        String result = null;
        Map<String, String> headers = new HashMap<>();
        headers.put("accessToken", accessToken);
        try {
            result = HttpTookit.postByJson(openApiHost + "ejc-ai-web/openapi/smartBill/querySimilarMaterialList", JSONObject.toJSONString(detailVO), headers, 20000, 20000);
            // The raw remote response is logged at info level before parsing, which records the
            // full similar-material result for every request.
            logger.info("获取AI模糊匹配物料信息：{}", result);
        } catch (Exception e) {
            logger.error("获取AI模糊匹配物料失败："+e.getMessage());
            e.printStackTrace();
            throw new BusinessException("获取AI模糊匹配物料失败!");
        }
        CommonResponse<Object> resp = JSONObject.parseObject(result, new TypeReference<CommonResponse<Object>>() {});
        return resp;
    }

    @RequestMapping(value = "/matchMaterialByMaterialIds", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Object> matchMaterialByMaterialIds(@RequestBody SmartMatchApiVO apiVO) {
        String accessToken = service.getAccessToken();
        String result = null;
        Map<String, String> headers = new HashMap<>();
        headers.put("accessToken", accessToken);
        try {
            // The material-id match request is posted like the similar-material query and its raw
            // result is logged the same way before parsing.
            result = HttpTookit.postByJson(openApiHost + "ejc-ai-web/openapi/smartBill/matchMaterialByMaterialIds", JSONObject.toJSONString(apiVO), headers, 20000, 20000);
            logger.info("获取AI模糊匹配物料信息：{}", result);
        } catch (Exception e) {
            logger.error("获取AI模糊匹配物料失败："+e.getMessage());
            e.printStackTrace();
            throw new BusinessException("获取AI模糊匹配物料失败!");
        }
        CommonResponse<Object> resp = JSONObject.parseObject(result, new TypeReference<CommonResponse<Object>>() {});
        return resp;
    }
}
