/*
 * Stores and reads performance-risk monitoring records for a contract over JSON endpoints under
 * the monitor path. saveOrUpdate maps the request VO to an entity, blocks the save when another
 * open record exists for the same contract, draws a bill code for new records, and flattens the
 * claim, work-contract and control sub-lists into the entity's own columns before persisting.
 * queryDetail and queryLastDataByContractId do the reverse, rebuilding each sub-list as a
 * one-element list from those columns. queryList and excelExport both pass the request through
 * dealParam, which adds fuzzy fields, a tenant filter, an organisation scope taken from the
 * session user, and the conditions behind the majorRiskContract flag. getRespData unwraps remote
 * responses and turns failures into BusinessException.
 */
package com.lorlalio.foundation.honouragreement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.honouragreement.bean.HonouragreementRiskMonitorEntity;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementRiskMonitorService;
import com.lorlalio.foundation.honouragreement.vo.ClaimRiskVO;
import com.lorlalio.foundation.honouragreement.vo.ControlRiskVO;
import com.lorlalio.foundation.honouragreement.vo.HonouragreementRiskMonitorVO;
import com.lorlalio.foundation.honouragreement.vo.WorkContractVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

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

/**
 * Every endpoint except excelExport returns a CommonResponse body; excelExport writes the
 * spreadsheet straight to the servlet response.
 */
@Controller
@RequestMapping("monitor")
public class HonouragreementRiskMonitorController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only by saveOrUpdate, and only for records without an id.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the child organisations that dealParam turns into the orgId or projectDepartmentId
     * filter.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key handed to BillCodeParam.build when saveOrUpdate generates the code of a new record.
     */
    private final static String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IHonouragreementRiskMonitorService service;

    /**
     * Gives dealParam the logged-in user's context, whose authorised organisation ids decide which
     * organisations' records are visible.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Performs one save in a fixed order: guard against another open record, then the bill code
     * for new records, then flattening of the sub-lists, then persisting. Because the guard comes
     * first, a rejected save never requests a bill code.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<HonouragreementRiskMonitorVO> saveOrUpdate(@RequestBody HonouragreementRiskMonitorVO saveOrUpdateVO) {
        HonouragreementRiskMonitorEntity entity = BeanMapper.map(saveOrUpdateVO, HonouragreementRiskMonitorEntity.class);

        // The guard counts live rows (dr = 0) of the same contract whose bill_state is neither 1
        // nor 3; any such row makes the save fail.
        QueryWrapper<HonouragreementRiskMonitorEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dr", 0);
        queryWrapper.eq("contract_id", saveOrUpdateVO.getContractId());
        List<Integer> billState = new ArrayList<>();
        billState.add(1);
        billState.add(3);
        queryWrapper.notIn("bill_state", billState);
        // On an edit the record's own row is excluded, so re-saving a record that is still open
        // does not collide with itself.
        if(entity.getId() != null){
            queryWrapper.ne("id", saveOrUpdateVO.getId());
        }
        List<HonouragreementRiskMonitorEntity> exit = service.list(queryWrapper);
        if(exit!=null && exit.size() > 0){
            throw  new BusinessException("该项目存在未完成的履约风险监控，不能保存");
        }


        // 新增修改
        if (entity.getId() == null || entity.getId().longValue() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request aborts before anything is written, so no record is stored
            // without a code.
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }

        // 索赔风险
        List<ClaimRiskVO> fanList = saveOrUpdateVO.getFanList();
        // The entity keeps one value per column, so each list is read as a single row: with
        // several rows the last one wins, e.g. claim amounts 10 then 20 leave 20. A null or empty
        // list leaves the values BeanMapper copied from the VO's own top-level fields.
        if (CollectionUtils.isNotEmpty(fanList)) {
            for (ClaimRiskVO vo : fanList) {
                entity.setCompensationNumber(vo.getCompensationNumber());
                entity.setClaimAmount(vo.getClaimAmount());
                entity.setFbClaimAmount(vo.getFbClaimAmount());
                entity.setContractProjectFunds(vo.getContractProjectFunds());
                entity.setContractAppointProduction(vo.getContractAppointProduction());
                entity.setOrgCheck(vo.getOrgCheck());
                entity.setTransactionAnmout(vo.getTransactionAnmout());
                entity.setSubpackageClaimAmount(vo.getSubpackageClaimAmount());
                entity.setCumulativeConfirmationRate(vo.getCumulativeConfirmationRate());
                entity.setAccountsReceivable(vo.getAccountsReceivable());
                entity.setCashFlow(vo.getCashFlow());
            }

        }
        // Same single-row flattening for the work-contract terms; these are the columns dealParam
        // tests for majorRiskContract.
        List<WorkContractVO> monitonList = saveOrUpdateVO.getMonitonList();
        if (CollectionUtils.isNotEmpty(monitonList)) {
            for (WorkContractVO vo : monitonList) {
                entity.setUndertakingEfficiencyRate(vo.getUndertakingEfficiencyRate());
                entity.setPaymentClause(vo.getPaymentClause());
                entity.setMaterialsDifferenceAdjustment(vo.getMaterialsDifferenceAdjustment());
                entity.setCashGuarantee(vo.getCashGuarantee());
                entity.setProjectDelay(vo.getProjectDelay());
                entity.setStoppedBuiltRight(vo.getStoppedBuiltRight());
                entity.setWaiverPriority(vo.getWaiverPriority());
                entity.setConfirmationInterval(vo.getConfirmationInterval());
                entity.setQualityPenaltyLimit(vo.getQualityPenaltyLimit());
                entity.setCommercialAcceptance(vo.getCommercialAcceptance());
                entity.setNofinancialAudititem(vo.getNofinancialAudititem());
            }
        }
        // Same single-row flattening for the control figures.
        List<ControlRiskVO> gkList = saveOrUpdateVO.getGkList();
        if (CollectionUtils.isNotEmpty(gkList)) {
            for (ControlRiskVO vo : gkList) {
                entity.setCompleteClearing(vo.getCompleteClearing());
                entity.setContractRate(vo.getContractRate());
                entity.setCurrentYield(vo.getCurrentYield());
                entity.setEnterContractNumber(vo.getEnterContractNumber());
                entity.setFarmersPay(vo.getFarmersPay());
                entity.setTargetProfit(vo.getTargetProfit());
                entity.setVisaRental(vo.getVisaRental());
            }
        }


        service.saveOrUpdate(entity, false);

        // The reply is mapped from the saved entity, so a newly generated billCode is included;
        // the three lists are echoed from the request rather than read back.
        HonouragreementRiskMonitorVO vo = BeanMapper.map(entity, HonouragreementRiskMonitorVO.class);
        vo.setFanList(saveOrUpdateVO.getFanList());
        vo.setMonitonList(saveOrUpdateVO.getMonitonList());
        vo.setGkList(saveOrUpdateVO.getGkList());
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Reverses the flattening done by saveOrUpdate: each of gkList, monitonList and fanList comes
     * back with exactly one element built from the entity's columns. Expects the id of an existing
     * record.
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<HonouragreementRiskMonitorVO> queryDetail(Long id) {
        HonouragreementRiskMonitorEntity entity = service.selectById(id);
        HonouragreementRiskMonitorVO vo = BeanMapper.map(entity, HonouragreementRiskMonitorVO.class);

        // Control figures, the counterpart of the gkList loop in saveOrUpdate.
        ControlRiskVO con = new ControlRiskVO();
        con.setContractRate(entity.getContractRate());
        con.setCompleteClearing(entity.getCompleteClearing());
        con.setCurrentYield(entity.getCurrentYield());
        con.setFarmersPay(entity.getFarmersPay());
        con.setTargetProfit(entity.getTargetProfit());
        con.setVisaRental(entity.getVisaRental());
        con.setEnterContractNumber(entity.getEnterContractNumber());
        List<ControlRiskVO> list = new ArrayList();
        list.add(con);
        vo.setGkList(list);

        // Work-contract terms, the counterpart of the monitonList loop.
        WorkContractVO work = new WorkContractVO();
        work.setCashGuarantee(entity.getCashGuarantee());
        work.setUndertakingEfficiencyRate(entity.getUndertakingEfficiencyRate());
        work.setPaymentClause(entity.getPaymentClause());
        work.setProjectDelay(entity.getProjectDelay());
        work.setWaiverPriority(entity.getWaiverPriority());
        work.setMaterialsDifferenceAdjustment(entity.getMaterialsDifferenceAdjustment());
        work.setStoppedBuiltRight(entity.getStoppedBuiltRight());
        work.setConfirmationInterval(entity.getConfirmationInterval());
        work.setQualityPenaltyLimit(entity.getQualityPenaltyLimit());
        work.setCommercialAcceptance(entity.getCommercialAcceptance());
        work.setNofinancialAudititem(entity.getNofinancialAudititem());
        List<WorkContractVO> monitonList = new ArrayList();
        monitonList.add(work);
        vo.setMonitonList(monitonList);

        // Claim figures, the counterpart of the fanList loop.
        ClaimRiskVO claimRiskVO = new ClaimRiskVO();
        claimRiskVO.setClaimAmount(entity.getClaimAmount());
        claimRiskVO.setFbClaimAmount(entity.getFbClaimAmount());
        claimRiskVO.setCompensationNumber(entity.getCompensationNumber());
        claimRiskVO.setOrgCheck(entity.getOrgCheck());
        claimRiskVO.setSubpackageClaimAmount(entity.getSubpackageClaimAmount());
        claimRiskVO.setContractAppointProduction(entity.getContractAppointProduction());
        claimRiskVO.setContractProjectFunds(entity.getContractProjectFunds());
        claimRiskVO.setTransactionAnmout(entity.getTransactionAnmout());
        claimRiskVO.setCumulativeConfirmationRate(entity.getCumulativeConfirmationRate());
        claimRiskVO.setAccountsReceivable(entity.getAccountsReceivable());
        claimRiskVO.setCumulativeConfirmationRate(entity.getCumulativeConfirmationRate());
        claimRiskVO.setCashFlow(entity.getCashFlow());
        List<ClaimRiskVO> fanList = new ArrayList();
        fanList.add(claimRiskVO);
        vo.setFanList(fanList);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Deletes the records whose ids the posted VOs carry, passing true as the second argument of
     * removeByIds.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<HonouragreementRiskMonitorVO> vos) {

        if (ListUtil.isNotEmpty(vos)) {
            for (HonouragreementRiskMonitorVO vo : vos) {

            }
        }
        // Ids are collected from every VO in the body, so the body must be a list, even when it
        // holds only one record.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Applies dealParam's filters and returns one page of records mapped to VOs.
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<HonouragreementRiskMonitorVO>> queryList(@RequestBody QueryParam param) {
        param = dealParam(param);
        IPage<HonouragreementRiskMonitorEntity> page = service.queryPage(param, false);
        // Page number, size and total are copied over because only the records change type, e.g.
        // page 2 of size 10 with 35 rows stays page 2, size 10, total 35.
        IPage<HonouragreementRiskMonitorVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), HonouragreementRiskMonitorVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Mutates the request's QueryParam in place and returns that same object; queryList and
     * excelExport both use it, so the list and the export always apply the same filters.
     */
    private QueryParam dealParam(QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Appended to the list the request already holds, so the caller's own fuzzy fields are
        // kept.
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("contractAmount");
        fuzzyFields.add("employeeName");
        // Overwrites any tenantId the caller sent with the tenant of the current invocation.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        //当前登录的用户的组织信息
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is read as comma-separated numeric ids, e.g. "11,12" asks for the children of
        // both 11 and 12; a blank value falls back to the children of the current organisation. A
        // non-numeric entry fails in Long.parseLong.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if(StringUtils.isNotBlank(authOrgIds)){
            // isMustSuc is true, so a failed organisation lookup stops the query with the given
            // message instead of returning unfiltered data.
            orgVOList = (List<OrgVO>)getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        }else{
            orgVOList = (List<OrgVO>)getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Organisations of type 5 go to departmentIds; all other types go to commonOrgIds.
        orgVOList.stream().forEach(org -> {
            if(5 == org.getOrgType()){
                departmentIds.add(org.getId());
            }else{
                commonOrgIds.add(org.getId());
            }
        });
        // Only one scope filter is ever added. Any non-type-5 organisation wins, e.g. [A type 1, B
        // type 5] gives orgId in [A] and ignores B. Only when every returned organisation is type
        // 5 is projectDepartmentId used, and an empty result adds no scope filter.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId", new Parameter("in",commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("projectDepartmentId", new Parameter("in",departmentIds));
        }
        // The flag is not a column of its own. "是" selects the risk branch; any other value, "否"
        // included, takes the else branch.
        if (param.getParams() != null && param.getParams().get("majorRiskContract") != null) {
            if ("是".equals(param.getParams().get("majorRiskContract").getValue())) {

                // One outer ComplexParam with logic "and" holds ten children, each with logic "or"
                // and a single eq test. The risk value is "是" for most columns, "否" for
                // materialsDifferenceAdjustment and "无" for qualityPenaltyLimit.
                ComplexParam c = new ComplexParam();
                c.setLogic("and");
                ComplexParam c1 = new ComplexParam();
                c1.setLogic("or");
                c1.getParams().put("paymentClause", new Parameter("eq", "是"));
                c.getComplexParams().add(c1);

                ComplexParam c2 = new ComplexParam();
                c2.setLogic("or");
                c2.getParams().put("confirmationInterval", new Parameter("eq", "是"));
                c.getComplexParams().add(c2);

                ComplexParam c3 = new ComplexParam();
                c3.setLogic("or");
                c3.getParams().put("materialsDifferenceAdjustment", new Parameter("eq", "否"));
                c.getComplexParams().add(c3);

                ComplexParam c4 = new ComplexParam();
                c4.setLogic("or");
                c4.getParams().put("cashGuarantee", new Parameter("eq", "是"));
                c.getComplexParams().add(c4);

                ComplexParam c5 = new ComplexParam();
                c5.setLogic("or");
                c5.getParams().put("qualityPenaltyLimit", new Parameter("eq", "无"));
                c.getComplexParams().add(c5);

                ComplexParam c6 = new ComplexParam();
                c6.setLogic("or");
                c6.getParams().put("projectDelay", new Parameter("eq", "是"));
                c.getComplexParams().add(c6);

                ComplexParam c7 = new ComplexParam();
                c7.setLogic("or");
                c7.getParams().put("commercialAcceptance", new Parameter("eq", "是"));
                c.getComplexParams().add(c7);

                ComplexParam c8 = new ComplexParam();
                c8.setLogic("or");
                c8.getParams().put("nofinancialAudititem", new Parameter("eq", "是"));
                c.getComplexParams().add(c8);

                ComplexParam c9 = new ComplexParam();
                c9.setLogic("or");
                c9.getParams().put("stoppedBuiltRight", new Parameter("eq", "是"));
                c.getComplexParams().add(c9);

                ComplexParam c10 = new ComplexParam();
                c10.setLogic("or");
                c10.getParams().put("waiverPriority", new Parameter("eq", "是"));
                c.getComplexParams().add(c10);

                // Attached as one group beside the plain params, so the tenant and scope filters
                // added above still apply.
                param.getComplexParams().add(c);

                // Only this branch removes the flag from the plain params.
                param.getParams().remove("majorRiskContract");
            }else{
                // The same ten columns are tested with ne against the same risk values used in the
                // branch above. A column added to one branch needs its mirror in the other.
                param.getParams().put("paymentClause", new Parameter("ne", "是"));
                param.getParams().put("confirmationInterval", new Parameter("ne", "是"));
                param.getParams().put("materialsDifferenceAdjustment", new Parameter("ne", "否"));
                param.getParams().put("cashGuarantee", new Parameter("ne", "是"));
                param.getParams().put("qualityPenaltyLimit", new Parameter("ne", "无"));
                param.getParams().put("projectDelay", new Parameter("ne", "是"));
                param.getParams().put("commercialAcceptance", new Parameter("ne", "是"));
                param.getParams().put("nofinancialAudititem", new Parameter("ne", "是"));
                param.getParams().put("stoppedBuiltRight", new Parameter("ne", "是"));
                param.getParams().put("waiverPriority", new Parameter("ne", "是"));
            }
        }
        return param;
    }
    /**
     * Returns resp.getData() unchanged. Only when isMustSuc is true does a failed response throw,
     * using errMsg or a default text when errMsg is blank; with isMustSuc false, failed data
     * passes through as is.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if(isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        } else {
            return resp.getData();
        }
    }
    /**
     * Exports every row that queryList's filters match into the workbook template, ignoring the
     * caller's paging.
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Same dealParam filters as queryList; the paging is then overridden with index 1 and size
        // -1 before the list query.
        param = dealParam(param);
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<HonouragreementRiskMonitorEntity> list = service.queryList(param);

        List<HonouragreementRiskMonitorVO> vos = new ArrayList<>();
        for (HonouragreementRiskMonitorEntity entity : list) {
            HonouragreementRiskMonitorVO vo = BeanMapper.map(entity, HonouragreementRiskMonitorVO.class);

            // Formatted as yyyy-MM-dd text in signDateShow for the template; a null date leaves
            // that field empty.
            if (vo.getSignDate() != null) {
                vo.setSignDateShow(DateFormatUtil.formatDate("yyyy-MM-dd", vo.getSignDate()));
            }
            // The readable state name comes from BillStateEnum's description for the record's
            // state code.
            vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            vos.add(vo);
        }

        Map<String, Object> beans = new HashMap<>();
        // The template reads the rows under the key "records", so that key and the template file
        // name passed to export must stay in step.
        beans.put("records", vos);
        ExcelExport.getInstance().export("honouragreementRiskMonitor-export.xlsx", beans,response);
    }

    /**
     * Lookup endpoint with its own paging. It adds only the tenant filter, so the fuzzy fields and
     * organisation scope from dealParam are not applied here.
     */
    @RequestMapping(value = "/refHonouragreementRiskMonitorData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<HonouragreementRiskMonitorVO>> refHonouragreementRiskMonitorData(@RequestParam Integer pageNumber,
                                                                                                @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<HonouragreementRiskMonitorEntity> page = service.queryPage(param, false);
        IPage<HonouragreementRiskMonitorVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), HonouragreementRiskMonitorVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * Loads the newest live record of the contract in state 1 or 3, ordered by create_time
     * descending, and returns it as a prefilled draft. Data is null when none exists.
     */
    @RequestMapping(value = "/queryLastDataByContractId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<HonouragreementRiskMonitorVO> queryLastDataByContractId(Long contractId) {
        HonouragreementRiskMonitorVO vo = null;
        QueryWrapper<HonouragreementRiskMonitorEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("contract_id",contractId);
        queryWrapper.eq("dr",0);
        List<Integer> billState = new ArrayList<>();
        billState.add(1);
        billState.add(3);
        queryWrapper.in("bill_state", billState);
        queryWrapper.orderByDesc("create_time");
        List<HonouragreementRiskMonitorEntity> datalist = service.list(queryWrapper);
        if(datalist!=null && datalist.size() >0){
            vo = new HonouragreementRiskMonitorVO();
            HonouragreementRiskMonitorEntity entity = datalist.get(0);
            vo = BeanMapper.map(entity, HonouragreementRiskMonitorVO.class);
            //查询数据存在的话查询出来进行赋值更新的数据
            HonouragreementRiskMonitorVO honouragreementRiskMonitorVO = service.queryOtherInfo(contractId,vo.getProjectId());
            if(honouragreementRiskMonitorVO!=null){
                vo.setCumulativeConfirmationRate(honouragreementRiskMonitorVO.getCumulativeConfirmationRate());
                vo.setCashFlow(honouragreementRiskMonitorVO.getCashFlow());
                vo.setAccountsReceivable(honouragreementRiskMonitorVO.getAccountsReceivable());
                //管控
                vo.setTargetProfit(honouragreementRiskMonitorVO.getTargetProfit());
                vo.setCurrentYield(honouragreementRiskMonitorVO.getCurrentYield());
                vo.setUndertakingEfficiencyRate(honouragreementRiskMonitorVO.getUndertakingEfficiencyRate());

            }
            // Clearing id and billCode makes a later saveOrUpdate of this draft treat it as new
            // and draw a fresh code. Audit fields, tenant, state and version are cleared as well,
            // so none of them carry over from the old record.
            vo.setId(null);
            vo.setCreateTime(null);
            vo.setCreateUserCode(null);
            vo.setUpdateTime(null);
            vo.setUpdateUserCode(null);
            vo.setTenantId(null);
            vo.setBillCode(null);;
            vo.setBillState(null);
            vo.setBillStateName(null);
            vo.setVersion(null);

            // The lists are built as in queryDetail, but currentYield, targetProfit,
            // undertakingEfficiencyRate, cumulativeConfirmationRate, accountsReceivable and
            // cashFlow are read from vo. They therefore carry the refreshed values when
            // queryOtherInfo returned data, and the copied entity values otherwise.
            ControlRiskVO con = new ControlRiskVO();
            con.setContractRate(entity.getContractRate());
            con.setCompleteClearing(entity.getCompleteClearing());
            con.setCurrentYield(vo.getCurrentYield());
            con.setFarmersPay(entity.getFarmersPay());
            con.setTargetProfit(vo.getTargetProfit());
            con.setVisaRental(entity.getVisaRental());
            con.setEnterContractNumber(entity.getEnterContractNumber());
            List<ControlRiskVO> list = new ArrayList();
            list.add(con);
            vo.setGkList(list);

            WorkContractVO work = new WorkContractVO();
            work.setCashGuarantee(entity.getCashGuarantee());
            work.setPaymentClause(entity.getPaymentClause());
            work.setUndertakingEfficiencyRate(vo.getUndertakingEfficiencyRate());
            work.setProjectDelay(entity.getProjectDelay());
            work.setWaiverPriority(entity.getWaiverPriority());
            work.setMaterialsDifferenceAdjustment(entity.getMaterialsDifferenceAdjustment());
            work.setStoppedBuiltRight(entity.getStoppedBuiltRight());
            work.setStoppedBuiltRight(entity.getStoppedBuiltRight());
            work.setConfirmationInterval(entity.getConfirmationInterval());
            work.setQualityPenaltyLimit(entity.getQualityPenaltyLimit());
            work.setCommercialAcceptance(entity.getCommercialAcceptance());
            work.setNofinancialAudititem(entity.getNofinancialAudititem());
            List<WorkContractVO> monitonList = new ArrayList();
            monitonList.add(work);
            vo.setMonitonList(monitonList);

            ClaimRiskVO claimRiskVO = new ClaimRiskVO();
            claimRiskVO.setClaimAmount(entity.getClaimAmount());
            claimRiskVO.setFbClaimAmount(entity.getFbClaimAmount());
            claimRiskVO.setCompensationNumber(entity.getCompensationNumber());
            claimRiskVO.setOrgCheck(entity.getOrgCheck());
            claimRiskVO.setSubpackageClaimAmount(entity.getSubpackageClaimAmount());
            claimRiskVO.setContractAppointProduction(entity.getContractAppointProduction());
            claimRiskVO.setContractProjectFunds(entity.getContractProjectFunds());
            claimRiskVO.setTransactionAnmout(entity.getTransactionAnmout());
            claimRiskVO.setCumulativeConfirmationRate(vo.getCumulativeConfirmationRate());
            claimRiskVO.setAccountsReceivable(vo.getAccountsReceivable());
            claimRiskVO.setCashFlow(vo.getCashFlow());
            List<ClaimRiskVO> fanList = new ArrayList();
            fanList.add(claimRiskVO);
            vo.setFanList(fanList);
        }


        return CommonResponse.success("查询数据成功！", vo);
    }

    /**
     * Passes the service result straight through, so the response data is null whenever the
     * service finds nothing.
     */
    @RequestMapping(value = "/queryOtherInfo", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<HonouragreementRiskMonitorVO> queryOtherInfo(Long contractId,Long projectId) {
        HonouragreementRiskMonitorVO vo = service.queryOtherInfo(contractId,projectId);
        return CommonResponse.success(vo);
    }
}
