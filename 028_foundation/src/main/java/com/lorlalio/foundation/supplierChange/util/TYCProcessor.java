/*
 * Looks up a company by name on a remote enterprise-data HTTP API and merges the requested kinds
 * of information into one result. getCompanyInfo turns the infoTypeList parameter into one
 * asynchronous task per type and runs each on the shared customExecutor. Each task fills its own
 * TYCEnterpriseInfoVO through a fetch method, and some fetch methods page through list endpoints.
 * The results are then gathered in submission order and folded into a single BaseCompanyInfoVO,
 * with baseInfo merged first. Each fetch method requires the configured token and sends it as the
 * Authorization header.
 */
package com.lorlalio.foundation.supplierChange.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.foundation.supplierChange.util.vo.BaseCompanyInfoVO;
import com.lorlalio.foundation.supplierChange.util.vo.TYCCertificateVO;
import com.lorlalio.foundation.supplierChange.util.vo.TYCEnterpriseInfoVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.util.HttpTookit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.function.BiConsumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;

/**
 * Registered under the bean name "TYCProcessor", so callers can select this ICompanyCheckProcessor
 * implementation by name.
 */
@Component("TYCProcessor")
public class TYCProcessor implements ICompanyCheckProcessor{


    private static Logger logger = LoggerFactory.getLogger(TYCProcessor.class);
    /**
     * Pool that runs the per-type FutureTasks built in getCompanyInfo; every requested type
     * occupies one task on it for the duration of its HTTP calls.
     */
    @Resource(name = "customExecutor")
    private ThreadPoolTaskExecutor customExecutor;

    // 默认接口请求地址
    private static final String DEFAULT_BASE_INFO_URL  = "https://open.api.tianyancha.com/services/open/ic/baseinfo/normal";
    // 默认接口请求地址
    private static final String DEFAULT_CERTIFICATE_URL  = "https://open.api.tianyancha.com/services/open/bq/qualification/2.0";
    // 默认接口请求地址
    private static final String DEFAULT_TAXPAYER_TYPE_URL  = "https://open.api.tianyancha.com/services/open/m/taxpayer/2.0";
    // 默认接口请求地址
    private static final String DEFAULT_DISHONEST_PERSON_URL  = "https://open.api.tianyancha.com/services/open/jr/dishonest/2.0";
    // 默认接口请求地址
    private static final String DEFAULT_RESTRICTIVE_ORDER_URL  = "https://open.api.tianyancha.com/services/open/jr/consumptionRestriction/2.0";
    // 默认接口请求地址
    private static final String DEFAULT_ADMINISTRATIVE_PENALTY_URL  = "https://open.api.tianyancha.com/services/open/mr/punishmentInfo/3.0";
    // 默认接口请求地址
    private static final String DEFAULT_BREAK_LAW_SERIOUS_URL  = "https://open.api.tianyancha.com/services/open/mr/illegalinfo/2.0";
    // 默认接口请求地址
    private static final String DEFAULT_TAX_VIOLATION_URL  = "";
    // 默认分页大小
    private static final Integer DEFAULT_REQ_PAGE_SIZE = 20;

    /**
     * When the property is unset, the token is empty, so the isBlank checks below reject it
     * and report the missing configuration.
     */
    @Value("${enterpriseCheck.tycToken:}")
    private String tycToken;

    /**
     * Each request URL can be overridden by its property and falls back to the built-in endpoint
     * when the property is absent.
     */
    @Value("${enterpriseCheck.baseInfoReqUrl:https://open.api.tianyancha.com/services/open/ic/baseinfo/normal}")
    private String baseInfoReqUrl;
    @Value("${enterpriseCheck.certificateReqUrl:" + DEFAULT_CERTIFICATE_URL + "}")
    private String certificateReqUrl;
    @Value("${enterpriseCheck.taxpayerTypeReqUrl:" + DEFAULT_TAXPAYER_TYPE_URL + "}")
    private String taxpayerTypeReqUrl;
    /**
     * Generic page handler: for each array element it builds a fresh VO, fills it from the JSON
     * object and hands it to the adder. Each element must be a JSONObject; any other element type
     * throws ClassCastException, which the caller's catch logs.
     */
    private static <T> void handlePageDataCommon(
            TYCEnterpriseInfoVO companyInfo,
            JSONArray items,
            Supplier<T> voSupplier,
            BiConsumer<T, JSONObject> transferHandler,
            BiConsumer<TYCEnterpriseInfoVO, T> listAdder
    ) {
        // 通用分页处理逻辑：解析数组+VO转换+列表拼接
        for (Object itemObj : items) {
            T vo = voSupplier.get(); // 动态创建VO实例
            JSONObject jsonObject = (JSONObject) itemObj;
            transferHandler.accept(vo, jsonObject); // 转换逻辑
            listAdder.accept(companyInfo, vo); // 拼接到对应列表
        }
    }
    /**
     * Returns an empty BaseCompanyInfoVO when nothing is requested. Otherwise it fans out one task
     * per requested type and blocks until all of them finish, then merges their results. Any
     * failed task makes the whole call throw BusinessException.
     */
    @Override
    public BaseCompanyInfoVO getCompanyInfo(String companyName, JSONObject extParams) {
        BaseCompanyInfoVO result = new BaseCompanyInfoVO();
        // A missing extParams or infoTypeList yields the empty result rather than an error.
        if(extParams == null ||extParams.getString("infoTypeList") == null)return result;
        String extParamsStr = extParams.getString("infoTypeList");
        // Expects a bracketed, comma-separated string: "[baseInfo, taxpayerType]" has its first
        // and last characters cut, is split on commas and trimmed, giving ["baseInfo",
        // "taxpayerType"]; blank pieces such as the one in "[a,,b]" are dropped.
        List<String> infoTypeList = Arrays.stream(extParamsStr.substring(1, extParamsStr.length() - 1).split(","))
                .map(String::trim)
                .filter(str -> !str.isEmpty())
                .collect(Collectors.toList());
        // An input like "[]" or "[ , ]" leaves no types, so the empty result is returned before
        // any task is created.
        if(infoTypeList.isEmpty()) return result;
        List<FutureTask<TYCEnterpriseInfoVO>> infoTaskList = new ArrayList<>(infoTypeList.size());
        for(String infoType : infoTypeList){
            // Duplicate types are not removed, so "[baseInfo, baseInfo]" creates two tasks and
            // sends two identical requests.
            FutureTask<TYCEnterpriseInfoVO> futureTask = new FutureTask<>(() -> {
                TYCEnterpriseInfoVO enterpriseInfo = new TYCEnterpriseInfoVO();

                enterpriseInfo.setInfoType(infoType);
                switch(infoType){
                    case "baseInfo":
                        //处理基本信息查询
                        getCompanyBaseInfo(enterpriseInfo, companyName);
                        break;
                    case "certification":
                        //处理企业资质信息查询
                        getCompanyCertification(enterpriseInfo, companyName);
                        break;
                    case "taxpayerType":
                        //处理纳税人资格信息查询
                        getCompanyTaxpayerType(enterpriseInfo, companyName);
                        break;
                    // An unknown type fails only its own task; the exception surfaces later from
                    // task.get() and aborts the whole call.
                    default:
                        //处理未配置
                        throw new BusinessException("不支持的信息类型：" + infoType);
                }

                return enterpriseInfo;
            });

            // FutureTask is passed as a Runnable, so its outcome is read only through the
            // FutureTask kept in infoTaskList, not through the value submit returns.
            customExecutor.submit(futureTask);
            infoTaskList.add(futureTask);
        }
        // 3. 收集异步结果
        List<TYCEnterpriseInfoVO> companyInfoCollect = new ArrayList<>();
        try {
            for (FutureTask<TYCEnterpriseInfoVO> task : infoTaskList) {
                // get() blocks on each task in submission order. The first task that threw
                // (including a blank-token BusinessException) raises ExecutionException here.
                // Tasks that are still running are not cancelled.
                TYCEnterpriseInfoVO enterpriseInfo = task.get();
                if(enterpriseInfo == null) continue;
                companyInfoCollect.add(enterpriseInfo);
            }
        } catch (Exception e) {
            System.err.println("异步获取企业信息失败：" + e.getMessage());
            // The original failure is kept as the cause, so the underlying message is still
            // available to callers and logs.
            throw new BusinessException("查询企业信息异常，请重试", e);
        }

        // A baseInfo entry replaces result entirely, so baseInfo entries are moved ahead of the
        // other types before merging; the rest keep their list order.
        companyInfoCollect.sort(Comparator.comparing(c -> !"baseInfo".equals(c.getInfoType())));
        // Because baseInfo entries come first, the fields set by later types land on the object
        // that is finally returned instead of being discarded by the replacement.
        for(TYCEnterpriseInfoVO con : companyInfoCollect){
           if(con == null || con.getInfoType() == null) continue;
            switch (con.getInfoType()) {
                case "baseInfo":
                    // With duplicate baseInfo entries the last one wins, and it also replaces the
                    // earlier baseInfo object.
                    result = con;
                    break;
                case "certification":
                    // Assigns the list rather than merging it, so with duplicate certification
                    // entries only the last list remains.
                    result.setCertiList(con.getCertiList());
                    break;
                case "taxpayerType":
                    result.setTaxpayerType(con.getTaxpayerType());
                    break;
                default:
                    break;
            }
        }
        // Without a baseInfo entry this is the fresh BaseCompanyInfoVO holding only the
        // certificate list and/or taxpayer type.
        return result;
    }

    /**
     * 请求列表类接口，成功时设置对应的成功标识
     * @param enterpriseInfo
     * @param companyName
     * @param url
     */
    private void getEnterPriseInfoDataList(TYCEnterpriseInfoVO enterpriseInfo, String companyName, String url) {

        String token = "YOUR_TYC_TOKEN"; // 企业自身Token
        //请求头
        Map<String,String> headers = new HashMap<>();
        headers.put("Authorization",token);

        Integer pageNum = 1;
        //参数
        Map<String,Object> params = new HashMap<>();

        params.put("keyword",companyName);
        try {
            // Sends only the keyword; the pageNum declared above is never put into params, so just
            // the first page the endpoint returns is read.
            String resultStr = HttpTookit.get(url,params,headers);
            JSONObject resultJson = JSONObject.parseObject(resultStr);
            // On success the items array is read but not converted; the only effect is a success
            // flag chosen by matching the URL against the endpoint constants. A URL matching none
            // of them sets nothing.
            if("ok".equals(resultJson.getString("reason"))){
                JSONObject baseInfo = resultJson.getJSONObject("result");
                JSONArray baseInfoArray = baseInfo.getJSONArray("items");
                switch (url){
                    case DEFAULT_DISHONEST_PERSON_URL:
                        enterpriseInfo.setDishonestPersonListSucFlag(true);
                        break;
                    case DEFAULT_RESTRICTIVE_ORDER_URL:
                        enterpriseInfo.setRestrictiveOrderListSucFlag(true);
                        break;
                    case DEFAULT_ADMINISTRATIVE_PENALTY_URL:
                        enterpriseInfo.setAdministrativePenaltyListSucFlag(true);
                        break;
                    case DEFAULT_BREAK_LAW_SERIOUS_URL:
                        enterpriseInfo.setBreakLawSeriousListSucFlag(true);
                        break;
                    default:
                        break;
                }
            }else if("300000".equals(resultJson.getString("error_code"))){
                logger.info("企业信息：{}",JSONObject.toJSONString(resultJson,SerializerFeature.PrettyFormat));
                switch (url){
                    case DEFAULT_DISHONEST_PERSON_URL:
                        enterpriseInfo.setDishonestPersonListSucFlag(true);
                        break;
                    case DEFAULT_RESTRICTIVE_ORDER_URL:
                        enterpriseInfo.setRestrictiveOrderListSucFlag(true);
                        break;
                    case DEFAULT_ADMINISTRATIVE_PENALTY_URL:
                        enterpriseInfo.setAdministrativePenaltyListSucFlag(true);
                        break;
                    case DEFAULT_BREAK_LAW_SERIOUS_URL:
                        enterpriseInfo.setBreakLawSeriousListSucFlag(true);
                        break;
                    default:
                        break;
                }
            }else{
              logger.info("请求企业【{}】企业基本信息失败，{}",companyName,JSONObject.toJSONString(resultJson,SerializerFeature.PrettyFormat));
            }
            // Logged in every branch, so in the error-code branch the same body appears twice in
            // the log.
            logger.info("企业信息：{}",JSONObject.toJSONString(resultJson,SerializerFeature.PrettyFormat));
        } catch (Exception e) {
            // Network, parsing or null-field exceptions are logged and swallowed, so this call
            // then sets no flag.
            logger.error("查询企业信息异常",e);
        }
    }

    /**
     * 查询企业资质信息
     *
     * @param enterpriseInfo
     * @param companyName
     */
    private void getCompanyCertification(TYCEnterpriseInfoVO enterpriseInfo, String companyName) {

        //请求头
        Map<String, String> headers = new HashMap<>();
        // Checked outside the try, so a blank token is not swallowed by the catch below and
        // propagates to getCompanyInfo, failing the whole request.
        if (StringUtils.isBlank(tycToken)) {
            throw new BusinessException("请检查是否配置天眼查token，当前获取token为空！");
        }
        headers.put("Authorization", tycToken);

        Integer pageNum = 1;
        //参数
        Map<String, Object> params = new HashMap<>();

        params.put("keyword", companyName);
        boolean hasNext = true;
        try {
            // Page size is fixed for every page, and the same params map is reused, with only
            // pageNum overwritten on each pass.
            params.put("pageSize", DEFAULT_REQ_PAGE_SIZE);
            while (hasNext) {
                params.put("pageNum", pageNum);
                String certificateRs = HttpTookit.get(certificateReqUrl, params, headers);
                JSONObject certificateJson = JSONObject.parseObject(certificateRs);

                // Only reason "ok" continues paging; the certificates are appended straight to
                // enterpriseInfo's existing certiList.
                if ("ok".equals(certificateJson.getString("reason"))) {
                    JSONObject itemResult = certificateJson.getJSONObject("result");
                    Integer totalItems = itemResult.getInteger("total");
                    JSONArray items = itemResult.getJSONArray("items");

                    if (null != items && items.size() > 0) {
                        logger.info("查询企业【{}】企业资质信息，处理第{}页, {}条数据", companyName, pageNum, items.size());

                        handlePageDataCommon(
                                enterpriseInfo,                          // 企业信息对象
                                items,                                   // JSON数组
                                TYCCertificateVO::new,                   // 动态创建VO的方法引用
                                TYCCertificateVO::transfer,              // 转换逻辑方法引用
                                (info, certi) -> info.getCertiList().add(certi) // 拼接到企业信息的证书列表
                        );
                    } else {
                        // pageNum here is the number of the page that came back empty, which is
                        // logged as the page count.
                        logger.info("企业【{}】企业资质信息 处理数据完成！！！总共{}页数据！", companyName, pageNum);
                        hasNext = false;
                    }
                    // Stops once the pages fetched cover the reported total: with total 45 and
                    // page size 20, page 1 gives 20 < 45, page 2 gives 40 < 45, and page 3 gives
                    // 60 >= 45, so three requests are made. A missing total makes this unboxing
                    // throw, and the catch below logs it.
                    if (pageNum * DEFAULT_REQ_PAGE_SIZE >= totalItems) {
                        hasNext = false;
                    }
                    pageNum++;
                    continue;
                } else {
                    // A non-ok reason ends paging, but certificates from earlier pages stay in the
                    // list.
                    hasNext = false;
                    logger.error("查询企业【{}】企业资质信息失败，{}", companyName, JSONObject.toJSONString(certificateRs, SerializerFeature.PrettyFormat));
                    continue;
                }
            }
        } catch (Exception e) {
            // Any failure mid-paging is only logged, so the task still returns a result whose
            // certiList holds the pages read so far.
            logger.error("查询企业【{}】企业资质信息异常，", companyName, e);
        }


    }

    /**
     * 查询企业纳税人资格信息
     *
     * @param enterpriseInfo
     * @param companyName
     */
    private void getCompanyTaxpayerType(TYCEnterpriseInfoVO enterpriseInfo, String companyName) {
        //请求头
        Map<String, String> headers = new HashMap<>();
        // Thrown outside the try for the same reason as in getCompanyCertification, so a blank
        // token fails the whole lookup.
        if (StringUtils.isBlank(tycToken)) {
            throw new BusinessException("请检查是否配置天眼查token，当前获取token为空！");
        }
        headers.put("Authorization", tycToken);

        Integer pageNum = 1;
        //参数
        Map<String, Object> params = new HashMap<>();

        params.put("keyword", companyName);
        boolean hasNext = true;
        try {
            // The request asks for 100 items per page, while the stop check below computes
            // coverage with DEFAULT_REQ_PAGE_SIZE.
            params.put("pageSize", 100);
            // Collects types across every page before a single assignment at the end.
            StringBuilder taxpayerType = new StringBuilder(); // 用于拼接多个纳税人资质类型
            while (hasNext) {
                params.put("pageNum", pageNum);
                String certificateRs = HttpTookit.get(taxpayerTypeReqUrl, params, headers);
                JSONObject certificateJson = JSONObject.parseObject(certificateRs);

                if ("ok".equals(certificateJson.getString("reason"))) {
                    JSONObject itemResult = certificateJson.getJSONObject("result");
                    Integer totalItems = itemResult.getInteger("total");
                    JSONArray items = itemResult.getJSONArray("items");

                    if (null != items && !items.isEmpty()) {
                        logger.info("查询企业【{}】企业纳税人资格信息，处理第{}页, {}条数据", companyName, pageNum, items.size());

                        // 遍历当前页的数据，查找taxpayerIdentificationStatus=1的记录
                        for (Object item : items) {
                            JSONObject jsonObject = (JSONObject) item;
                            // Only records whose taxpayerIdentificationStatus is the string "1"
                            // contribute. Two matches "A" and "B" yield "A;B;", with a trailing
                            // separator; no match yields "".
                            if ("1".equals(jsonObject.getString("taxpayerIdentificationStatus"))) {
                                // 拼接taxpayerQualificationType字段到StringBuilder中
                                taxpayerType.append(jsonObject.getString("taxpayerQualificationType")).append(";"); // 每个资质类型用分号分隔
                            }
                        }
                    } else {
                        logger.info("企业【{}】企业纳税人资格信息 处理数据完成！！！总共{}页数据！", companyName, pageNum);
                        hasNext = false;
                    }
                    // With total 150, page 1 gives 20 < 150, so paging continues until an empty
                    // page arrives or pageNum * 20 reaches the total.
                    if (pageNum * DEFAULT_REQ_PAGE_SIZE >= totalItems) {
                        hasNext = false;
                    }
                    pageNum++;
                    continue;
                } else {
                    // Ending on a non-ok reason still falls through to the assignment below,
                    // keeping whatever earlier pages collected.
                    hasNext = false;
                    logger.error("查询企业【{}】企业资质信息失败，{}", companyName, JSONObject.toJSONString(certificateRs, SerializerFeature.PrettyFormat));
                    continue;
                }
            }
            // Reached only if the loop ends without an exception; on any exception the taxpayer
            // type is never set on enterpriseInfo.
            enterpriseInfo.setTaxpayerType(taxpayerType.toString());
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so the task returns normally and the merge
            // copies a taxpayer type that was never set.
            logger.error("查询企业【{}】企业资质信息异常，", companyName, e);
        }
    }

    /**
     * 获取企业基本信息
     *
     * @param enterpriseInfo
     * @param companyName
     */
    private void getCompanyBaseInfo(TYCEnterpriseInfoVO enterpriseInfo, String companyName) {

        //请求头
        Map<String,String> headers = new HashMap<>();
        // Thrown before the request so that a missing token fails the lookup instead of being
        // logged and ignored.
        if(StringUtils.isBlank(tycToken)){
            throw new BusinessException("请检查是否配置天眼查token，当前获取token为空！");
        }
        headers.put("Authorization",tycToken);

        //参数
        Map<String,Object> params = new HashMap<>();
        params.put("keyword",companyName);

        try {
            // A single request with the keyword only; the base-info endpoint is not paged here.
            String resultStr = HttpTookit.get(baseInfoReqUrl,params,headers);
            JSONObject resultJson = JSONObject.parseObject(resultStr);
            if("ok".equals(resultJson.getString("reason"))){
                JSONObject baseInfo = resultJson.getJSONObject("result");
                // Copies the fields of the result object into the supplied enterpriseInfo, keeping
                // the infoType set by the caller.
                TYCEnterpriseInfoVO.transfer(enterpriseInfo, baseInfo);
            }else{
                // A non-ok response leaves enterpriseInfo with only its infoType, and the merge
                // still uses it to replace the result object.
                logger.info("请求企业【{}】企业基本信息失败，{}",companyName,JSONObject.toJSONString(resultJson,SerializerFeature.PrettyFormat));
            }
        } catch (Exception e) {
            // Request or parsing failures are logged and swallowed, so the task completes normally
            // with a mostly empty base-info object.
            logger.error("查询企业【{}】企业资质信息异常，",companyName,e);
        }
    }

}
