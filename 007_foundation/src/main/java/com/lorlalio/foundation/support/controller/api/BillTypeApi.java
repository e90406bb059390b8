/*
 * REST endpoints for bill types, backed by IBillTypeService, IModuleService and the metadata API
 * IMdApi. They fetch a bill type by its code or id, resolve the metadata linked to a bill type,
 * forward reference checks to the service, find a bill type from a metadata refCode, and list bill
 * types by module. queryMetadataByBillType calls getCodeBatchByRuleCode directly as a plain method
 * and then passes the bill type's metadataId to mdApi. The by-module lookups build MyBatis-Plus
 * QueryWrapper conditions on the module_id column, and every list result is mapped from entities
 * to BillTypeVO with BeanMapper.
 */
package com.lorlalio.foundation.support.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.metadata.api.IMdApi;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.support.bean.BillTypeEntity;
import com.lorlalio.foundation.support.service.IBillTypeService;
import com.lorlalio.foundation.support.service.IModuleService;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.foundation.support.vo.ModuleVO;
import com.lorlalio.foundation.support.vo.QuoteParamsVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/billTypeApi/")
public class BillTypeApi {

    private Logger logger = LoggerFactory.getLogger(getClass());

    private Gson gson = new Gson();

    @Autowired
    private IBillTypeService billTypeService;

    @Autowired
    private IModuleService moduleService;

    @Autowired
    private IMdApi mdApi;

    /**
     * Despite its name, this looks up a bill type whose billCode equals the given code and returns
     * it as a BillTypeVO.
     */
    @GetMapping("getByCode")
    public CommonResponse<BillTypeVO> getCodeBatchByRuleCode(@RequestParam("code") String code) {
        QueryParam queryParam = new QueryParam();
        // The "eq" Parameter asks queryPage for an exact match on billCode.
        queryParam.getParams().put("billCode", new Parameter("eq", code));
        IPage<BillTypeEntity> pageData = this.billTypeService.queryPage(queryParam, false);
        // A total of zero means no bill type has this code; if several match, only the first
        // record of the page is returned.
        if (pageData.getTotal() > 0)
        {
            BillTypeVO vo = BeanMapper.map(pageData.getRecords().get(0), BillTypeVO.class);
            return CommonResponse.success(vo);
        }
        // Logs the code that found nothing and answers with an error response rather than success
        // with null data.
        logger.error("根据单据编码获取单据信息 ---- 获取失败code={}", code);
        return CommonResponse.error("获取失败");
    }

    @GetMapping("getById")
    public CommonResponse<BillTypeVO> getById(@RequestParam("id") Long id) {
        // The service result is wrapped as success whatever it is, so a missing id still yields a
        // success response and does not become an error here.
        BillTypeVO vo = this.billTypeService.queryDetail(id);
        return CommonResponse.success(vo);
    }

    /**
     * 根据单据类型编码查询单据实体和元数据定义
     * @param billTypeCode
     * @return
     */
    @RequestMapping(value = "queryMetadataByBillType", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MdReferVO> queryMetadataByBillType(@RequestParam(value = "billTypeCode", required = true) String billTypeCode) {
        try {
            // Reuses the by-code handler, so a response code of 0 means exactly one bill type
            // record was found and mapped.
            CommonResponse<BillTypeVO> back = this.getCodeBatchByRuleCode(billTypeCode);
            if(back.getCode() == 0){
                logger.info("根据单据类型编码："+billTypeCode+"");
                // A bill type with no metadataId is reported as not linked to metadata, and no
                // metadata lookup is made.
                if(back.getData() != null && back.getData().getMetadataId() != null){
                    CommonResponse<MdReferVO> refVO = this.mdApi.queryMetadataById(back.getData().getMetadataId());
                    // Both a non-zero code and null data from the metadata API are treated as "no
                    // metadata for this bill type".
                    if(refVO.getCode() == 0 && refVO.getData() != null){
                        return CommonResponse.success(refVO.getData());
                    }else{
                        return CommonResponse.error("未查询到该单据类型对应的元数据");
                    }
                }else{
                    logger.error("单据类型编码："+billTypeCode+"未与元数据关联");
                    return CommonResponse.error("该单据类型未与元数据关联");
                }
            }else{
                logger.error("根据单据类型编码："+billTypeCode+"未查询单据类型对应的单据实体");
                return CommonResponse.error("未查询到该单据类型对应的单据实体");
            }
        } catch (Exception e) {
            // Any exception from either lookup ends in the same generic error, with the stack
            // trace printed to standard error.
            logger.error("系统异常："+e.getMessage());
            e.printStackTrace();
            return CommonResponse.error("查询失败");
        }
    }
    /**
     * 检查单据是否被引用
     *
     * @param billTypeCode
     * @param billId
     * @return
     */
    @GetMapping("checkQuote")
    public CommonResponse<String> checkQuote(@RequestParam("billTypeCode") String billTypeCode, @RequestParam("billId") Long billId) {
        // The service builds the whole response, so this endpoint adds no checking of its own.
        return billTypeService.checkQuote(billTypeCode, billId);
    }

    @GetMapping("checkQuotes")
    public CommonResponse<Map<String, String>> checkQuotes(@RequestParam("billTypeCode") String billTypeCode, @RequestParam("billIds") List<Long> billIds){
        // billIds comes from a repeated or list-valued request parameter; the map returned is
        // built by the service.
        return billTypeService.checkQuotes(billTypeCode, billIds);
    }

    /**
     * 检查单据是否被引用，返回被引用的单据id
     * @param params
     * @return
     */
    @PostMapping("checkQuotesAndReturnQuoteBillIds")
    public CommonResponse<List<Long>> checkQuotesAndReturnQuoteBillIds(@RequestBody QuoteParamsVO params) {
        // POST variant that takes the bill type code and ids in a JSON body and returns only the
        // ids the service reports as referenced.
        return billTypeService.checkQuotesAndReturnQuoteBillIds(params.getBillTypeCode(), params.getBillIds());
    }

    /**
     * 根据表名，获取关联的单据类型
     * @param refCode
     * @return
     */
    @GetMapping("getByRefCode")
    public CommonResponse<BillTypeVO> getByRefCode(@RequestParam("refCode") String refCode){
        // 1、根据数据表refCode，获取data
        CommonResponse<MdReferVO> mdReferResp = mdApi.queryByRefCode(refCode);
        // Stops early when the metadata lookup fails and appends the metadata API's message to the
        // error.
        if (!mdReferResp.isSuccess()) {
            return CommonResponse.error("获取refCode对应元数据失败，" + mdReferResp.getMsg());
        }
        // Uses the metadataId of the record found for refCode; whatever getByMetadataId returns,
        // including no match, is sent back as success.
        BillTypeVO billTypeVO = billTypeService.getByMetadataId(mdReferResp.getData().getMetadataId());
        return CommonResponse.success("查询成功！", billTypeVO);
    }

    /**
     * 根据模式id查询直属该模式下的单据类型
     * @param moduleId
     * @return
     */
    @GetMapping("queryBillTypeByModuleId")
    public CommonResponse<List<BillTypeVO>> queryBillTypeByModuleId(@RequestParam("moduleId") Long moduleId){
        // Exact match on module_id, so only bill types attached directly to this module are
        // returned, not those in child modules.
        QueryWrapper<BillTypeEntity> billTypeWrapper = new QueryWrapper<BillTypeEntity>();
        billTypeWrapper.eq("module_id", moduleId);
        List<BillTypeEntity> billTypeEntities = billTypeService.list(billTypeWrapper);
        List<BillTypeVO> billTypeVos = BeanMapper.mapList(billTypeEntities, BillTypeVO.class);
        return CommonResponse.success(billTypeVos);
    }

    /**
     * 根据模式id查询其子孙模块下的单据类型
     * @param moduleId
     * @return
     */
    @GetMapping("queryAllBillTypeByModuleId")
    public CommonResponse<List<BillTypeVO>> queryAllBillTypeByModuleId(@RequestParam("moduleId") Long moduleId){
        // Collects the ids of the modules the service returns for this parent, then fetches bill
        // types of all of them in one query.
        List<ModuleVO> moduleList = moduleService.queryAllChildrenByPid(moduleId);
        List<Long> moduleIds = new ArrayList<Long>();
        for (ModuleVO vo: moduleList) {
            moduleIds.add(vo.getId());
        }
        // With no module ids the query is skipped and an empty list returned, rather than building
        // an IN condition that has no values.
        if (moduleIds.isEmpty()) {
            return CommonResponse.success(new ArrayList<BillTypeVO>());
        }
        QueryWrapper<BillTypeEntity> billTypeWrapper = new QueryWrapper<BillTypeEntity>();
        // One IN condition covers every collected module id, so the database is queried only once
        // whatever the number of modules.
        billTypeWrapper.in("module_id", moduleIds);
        List<BillTypeEntity> billTypeEntities = billTypeService.list(billTypeWrapper);
        List<BillTypeVO> billTypeVos = BeanMapper.mapList(billTypeEntities, BillTypeVO.class);
        return CommonResponse.success(billTypeVos);
    }
}
