/*
 * Exposes HTTP endpoints that save, fetch, delete, list, export, print and look up summary
 * records, mostly by delegating to IHonouragreementSummaryService. The list and export endpoints
 * share dealParam, which adds fuzzy-search fields, a tenant filter and an organisation-scope
 * filter built from organisation-centre lookups. Print data adds approval history from the BPM API
 * depending on bill state. validateContract rejects a second live summary for the same contract,
 * and queryLastDataByContractId returns the newest matching summary with its identity and audit
 * fields cleared for reuse as defaults.
 */
package com.lorlalio.foundation.honouragreement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.foundation.bpm.vo.BpmApproveHistoryInfo;
import com.lorlalio.foundation.honouragreement.bean.HonouragreementSummaryEntity;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementSummaryService;
import com.lorlalio.foundation.honouragreement.vo.HonouragreementSummaryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("honouragreementSummary")
public class HonouragreementSummaryController implements Serializable{

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Used only by dealParam to fetch the child organisations that bound list and export queries.
     */
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private IHonouragreementSummaryService service;
    /**
     * Supplies the current user's authorised organisation ids, which decide where dealParam starts
     * its organisation lookup.
     */
    @Autowired
    private SessionManager sessionManager;
    /**
     * Queried only by printDetail for approval history.
     */
    @Autowired
    private IBpmApi bpmApi;

    /**
     * Returns the service's response unchanged, including its success flag and message.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<HonouragreementSummaryVO> saveOrUpdate(@RequestBody HonouragreementSummaryVO saveOrUpdateVO){
        return service.saveHonouragreementSummary(saveOrUpdateVO);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<HonouragreementSummaryVO> queryDetail(Long id) {
        return service.queryHonouragreementSummaryDetail(id);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<HonouragreementSummaryVO> vos){
        return service.deleteHonouragreementSummaryPlan(vos);
    }

    @RequestMapping(value = "/queryList",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<HonouragreementSummaryVO>> queryList(@RequestBody QueryParam param) {
        // dealParam changes the same QueryParam in place and returns it, so the client's paging
        // and filters are kept and scope filters are added to them.
        param = dealParam(param);
        IPage<HonouragreementSummaryEntity> page = service.queryPage(param, false);
        // A new Page copies current, size and total from the entity page so paging metadata
        // survives while records are swapped for VOs.
        IPage<HonouragreementSummaryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<HonouragreementSummaryVO> vos = BeanMapper.mapList(page.getRecords(), HonouragreementSummaryVO.class);
        vos.forEach(
                e -> {
                    // Only the value 1 gives "是"; null, 0 or any other number gives "否", for
                    // example contractSummary 2 is shown as "否".
                    if (e.getContractSummary()!=null&&e.getContractSummary()==1) {
                        e.setContractSummaryName("是");
                    } else {
                        e.setContractSummaryName("否");
                    }
                    if (e.getSubContractLockInventory()!=null&&e.getSubContractLockInventory()==1) {
                        e.setSubContractLockInventoryName("是");
                    } else {
                        e.setSubContractLockInventoryName("否");
                    }

                }
        );
        pageData.setRecords(vos);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    private QueryParam dealParam(QueryParam param) {
        // The client's fuzzy field list is appended to directly, so it must be non-null; passing
        // the same param through twice would add the three names again.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("contractName");

        // Every list and export query is limited to the caller's tenant with an equality filter.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is read as a comma-separated list of numeric ids; a segment such as " 15" in
        // "12, 15" makes parseLong throw NumberFormatException.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // A blank value falls back to the children of the organisation in the invocation context.
        if (StringUtils.isNotBlank(authOrgIds)) {
            // Passing true makes getRespData throw BusinessException when the remote call reports
            // failure, so the query stops instead of running without a scope.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Organisations with orgType 5 are collected as department ids and all others as
        // organisation ids; a null orgType would throw when intValue is called.
        orgVOList.stream().forEach(
                org -> {
                    if (5 == org.getOrgType().intValue()) {
                        departmentIds.add(org.getId());
                    } else {
                        commonOrgIds.add(org.getId());
                    }
                }
        );
        // Organisation ids take precedence: if any non-type-5 organisation is found, only orgId is
        // filtered and departments are ignored. Only when every result is type 5 does
        // projectDepartmentId get filtered, and an empty result adds no organisation filter.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }
        return param;
    }

    // 获取远程服务的响应数据
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // With isMustSuc false the data is returned even from a failed response, possibly null.
        if (isMustSuc && !resp.isSuccess()) {
            // A blank errMsg falls back to the generic remote-call failure message.
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value="/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param = dealParam(param);
        // The client's paging is overridden before the unpaged queryList call, so page index 1 and
        // size -1 are what the service receives.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<HonouragreementSummaryEntity> list = service.queryList(param);
        List<HonouragreementSummaryVO> vos = BeanMapper.mapList(list, HonouragreementSummaryVO.class);
        vos.forEach(
                e -> {
                    if (e.getContractSummary() != null && e.getContractSummary() == 1) {
                        e.setContractSummaryName("是");
                    } else {
                        e.setContractSummaryName("否");
                    }
                    if (e.getSubContractLockInventory() != null && e.getSubContractLockInventory() == 1) {
                        e.setSubContractLockInventoryName("是");
                    } else {
                        e.setSubContractLockInventoryName("否");
                    }
                    // Unlike queryList, export also fills the bill state name; the enum lookup
                    // result is dereferenced directly, so it must resolve for every state present.
                    e.setBillStateName(BillStateEnum.getEnumByStateCode(e.getBillState()).getDescription());
                }
        );
        Map<String, Object> beans = new HashMap<>();
        // The VO list is handed to ExcelExport under the key "records" together with the file name
        // sent to the client.
        beans.put("records", vos);
        ExcelExport.getInstance().export("honouragreementSummary-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/printDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> printDetail(@RequestParam("id") Long id, @RequestParam("billType") String billType,
                                                  @RequestParam(value = "allApprove", required = false) Boolean allApprove){
        JSONObject printData = new JSONObject();
        JSONObject voJson = new JSONObject();
        CommonResponse<HonouragreementSummaryVO> vo = service.queryHonouragreementSummaryDetail(id);
        voJson = BeanMapper.map(vo.getData(), JSONObject.class);
        // States null, 0, 1 and 4 get an empty ApproveInfo list without calling BPM; any other
        // state fetches history for the record id.
        if (vo.getData().getBillState() == null || vo.getData().getBillState() == 0 || vo.getData().getBillState() == 1 || vo.getData().getBillState() == 4) {
            voJson.put("ApproveInfo", new ArrayList<>());
        } else {
            CommonResponse<List<BpmApproveHistoryInfo>> approveList = new CommonResponse<List<BpmApproveHistoryInfo>>();
            // Only an explicit true uses queryAllHistoryByBillId; a missing or false allApprove
            // uses queryHistoryById.
            if (allApprove != null && allApprove) {
                approveList = bpmApi.queryAllHistoryByBillId(id);
            } else {
                approveList = bpmApi.queryHistoryById(id);
            }
            voJson.put("ApproveInfo", approveList.getData());
        }
        // The record JSON, with ApproveInfo included, is nested under the key
        // "HonouragreementSummary" in the print payload.
        printData.put("HonouragreementSummary", voJson);
        return CommonResponse.success(printData);
    }

    @RequestMapping(value = "/refHonouragreementSummaryData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<HonouragreementSummaryVO>> refHonouragreementSummaryData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
                                                                              String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Unlike queryList, this lookup adds only the tenant filter, with no fuzzy fields and no
        // organisation scope.
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<HonouragreementSummaryEntity> page = service.queryPage(param, false);
        IPage<HonouragreementSummaryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), HonouragreementSummaryVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 校验当前合同号是否做过总结，一个合同只能生成一次
     * @param contractId 合同ID
     * @param id 当前单据ID，校验时排除
     */
    @RequestMapping(value = "/validateContract", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> validateContract(@RequestParam("contractId") Long contractId, @RequestParam(value = "id", required = false) Long id) {
        // Counts live rows, with dr equal to 0, for the contract in the current tenant. A given id
        // is excluded so that editing record 7 of contract 3 does not conflict with record 7
        // itself.
        LambdaQueryWrapper<HonouragreementSummaryEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(HonouragreementSummaryEntity::getTenantId, InvocationInfoProxy.getTenantid());
        queryWrapper.eq(HonouragreementSummaryEntity::getDr, 0);
        if (id != null) {
            queryWrapper.ne(HonouragreementSummaryEntity::getId, id);
        }
        queryWrapper.eq(HonouragreementSummaryEntity::getContractId, contractId);
        List<HonouragreementSummaryEntity> list = service.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            // A conflict is reported by throwing BusinessException rather than by returning a
            // failed CommonResponse.
            throw new BusinessException("当前合同下只能做一次的履约总结，不允许新增!");
        }
        return CommonResponse.success("校验成功！");
    }

    /**
     * 按合同查询最近一条单据状态为1或3的履约总结，清空主键、单据号等字段后作为默认数据返回
     * @param contractId 合同ID
     */
    @RequestMapping(value = "/queryLastDataByContractId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<HonouragreementSummaryVO> queryLastDataByContractId(Long contractId) {
        HonouragreementSummaryVO vo = null;
        QueryWrapper<HonouragreementSummaryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        queryWrapper.eq("contract_id", contractId);
        queryWrapper.eq("dr", 0);
        List<Integer> billState = new ArrayList<>();
        billState.add(1);
        billState.add(3);
        queryWrapper.in("bill_state", billState);
        // Rows are sorted by create_time descending, so get(0) below is the newest row in state 1
        // or 3.
        queryWrapper.orderByDesc("create_time");
        List<HonouragreementSummaryEntity> datalist = service.list(queryWrapper);
        // When nothing matches, the response is still a success, with null data.
        if (datalist != null && datalist.size() > 0){
            vo = new HonouragreementSummaryVO();
            HonouragreementSummaryEntity entity = datalist.get(0);
            vo = BeanMapper.map(entity, HonouragreementSummaryVO.class);
            // The returned data keeps the source record's content but drops its id, audit fields,
            // tenant, bill code, state and version.
            vo.setId(null);
            vo.setCreateTime(null);
            vo.setCreateUserCode(null);
            vo.setUpdateTime(null);
            vo.setUpdateUserCode(null);
            vo.setTenantId(null);
            vo.setBillCode(null);
            vo.setBillState(null);
            vo.setBillStateName(null);
            vo.setVersion(null);
        }
        return CommonResponse.success("查询数据成功！", vo);
    }
}
