/*
 * Serves HTTP endpoints for negotiation plan effective records: saving with a
 * one-record-per-project check and bill code generation, detail lookup with attached record
 * entries, deletion by id, paged and reference queries limited to the caller's tenant, and Excel
 * exports. Contract-term rows are either built fresh from a project's plan details or loaded by
 * record id for export. The list query and export restrict results to child organizations;
 * queryList sends children of type 5 to a department filter and the rest to an org filter.
 * getRespData unwraps remote responses and turns failures into BusinessException. Tenant and org
 * come from InvocationInfoProxy and the session, so the controller keeps no per-request state.
 */
package com.lorlalio.foundation.plan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.incontract.bean.IncontractEntity;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.plan.bean.NegotiationPlanEffectiveRecordContractEntity;
import com.lorlalio.foundation.plan.bean.NegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.bean.PlanProjectDetailEntity;
import com.lorlalio.foundation.plan.bean.PlanProjectEntity;
import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.service.INegotiationPlanEffectiveRecordContractService;
import com.lorlalio.foundation.plan.service.INegotiationPlanEffectiveRecordService;
import com.lorlalio.foundation.plan.service.IPlanProjectDetailService;
import com.lorlalio.foundation.plan.service.IPlanProjectService;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanEffectiveRecordService;
import com.lorlalio.foundation.plan.vo.NegotiationPlanEffectiveRecordContractVO;
import com.lorlalio.foundation.plan.vo.NegotiationPlanEffectiveRecordVO;
import com.lorlalio.foundation.plan.vo.RecordNegotiationPlanEffectiveRecordVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.CamelAndUnderLineConverter;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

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
@RequestMapping("negotiationPlanEffectiveRecord")
public class NegotiationPlanEffectiveRecordController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to billCodeApi when saveOrUpdate creates a record, so every new record gets
     * a bill code from this rule.
     */
    private static final String BILL_CODE = "ZJKJ-NEGOTIATIONPLANRECORD";

    /**
     * Main record service, used by save, detail, delete and both page queries.
     */
    @Autowired
    private INegotiationPlanEffectiveRecordService service;

    /**
     * Contract-term rows, read only by the database export, matched on effective_record_id.
     */
    @Autowired
    private INegotiationPlanEffectiveRecordContractService negotiationPlanEffectiveRecordContractService;

    /**
     * Record entries that queryDetail attaches to a record, matched on effective_record_id.
     */
    @Autowired
    private IRecordNegotiationPlanEffectiveRecordService recordEffectiveService;

    /**
     * Plan projects and their details seed new contract-term rows in
     * queryContractNegotiationByProjectId.
     */
    @Autowired
    private IPlanProjectService planProjectService;

    @Autowired
    private IPlanProjectDetailService planProjectDetailService;

    /**
     * Supplies the latest contract of a project, whose amount and sign date are copied onto new
     * records.
     */
    @Autowired
    private IIncontractService contractService;

    /**
     * Gives the session's authorized org ids that queryList uses to pick its organization scope.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存实体信息
     * @param saveOrUpdateVO
     * @return CommonResponse<NegotiationPlanEffectiveRecordVO>
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<NegotiationPlanEffectiveRecordVO> saveOrUpdate(@RequestBody NegotiationPlanEffectiveRecordVO saveOrUpdateVO) {
        // The entity decides new versus update below, while the uniqueness query reads project and
        // id from the request VO.
        NegotiationPlanEffectiveRecordEntity entity = BeanMapper.map(saveOrUpdateVO, NegotiationPlanEffectiveRecordEntity.class);
        // Uniqueness check on non-deleted rows of the same project; on update the record's own id
        // is excluded, e.g. re-saving record 7 of project 3 only counts rows of project 3 with id
        // other than 7.
        QueryWrapper<NegotiationPlanEffectiveRecordEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dr",0);
        queryWrapper.eq("project_id",saveOrUpdateVO.getProjectId());
        if(entity.getId() != null){
            queryWrapper.ne("id",saveOrUpdateVO.getId());
        }
        List<NegotiationPlanEffectiveRecordEntity> exit = service.list(queryWrapper);
        // Any other live record for the project aborts the save, and the message directs the user
        // to the change operation.
        if(exit !=null && exit.size()>0){
            throw new BusinessException("该项目存在谈判策划创效记录，不能保存，请进行变更操作");
        }
        // A null or zero id means a new record; only new records get a bill code and contract
        // data, so updates keep whatever these fields the request carries.
        if(entity.getId() == null || entity.getId().longValue() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code generation stops the save before anything is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            // When the project has a contract, its amount and sign date overwrite the request
            // values; with no contract the mapped values stay.
            IncontractEntity contract = contractService.queryLastDataByProjectId(saveOrUpdateVO.getProjectId());
            if(contract!=null){
                entity.setContractAmount(contract.getContractAmount());
                entity.setSignDate(contract.getSignDate());
            }
        }
        service.saveOrUpdate(entity, false);
        // Mapped from the saved entity so the response carries the generated bill code and
        // contract values.
        NegotiationPlanEffectiveRecordVO vo = BeanMapper.map(entity, NegotiationPlanEffectiveRecordVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 根据主键id查询详情
     *
     * @param id
     * @return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.foundation.plan.vo.NegotiationPlanEffectiveRecordVO>
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<NegotiationPlanEffectiveRecordVO> queryDetail(Long id){
        NegotiationPlanEffectiveRecordEntity  entity = service.selectById(id);
        NegotiationPlanEffectiveRecordVO  vo = BeanMapper.map( entity, NegotiationPlanEffectiveRecordVO.class );
        // Entries are attached unless changeState is exactly "1"; a null changeState also gets
        // entries because the literal is on the left of equals.
        if(!"1".equals(entity.getChangeState())) {
            QueryWrapper<RecordNegotiationPlanEffectiveRecordEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("dr",0);
            queryWrapper.eq("effective_record_id",entity.getId());
            List<RecordNegotiationPlanEffectiveRecordEntity> records = recordEffectiveService.list(queryWrapper);
            // With no entries, recordList stays as BeanMapper left it.
            if(records!=null && records.size()>0){
                vo.setRecordList(BeanMapper.mapList(records, RecordNegotiationPlanEffectiveRecordVO.class));
            }
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 根据主键删除实体信息
     *
     * @param vos
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
    */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<NegotiationPlanEffectiveRecordVO> vos){
        // Only the ids of the posted VOs are used; each is passed to removeByIds together with the
        // flag true.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 单据查询
     *
     * @param param 查询参数
     * @return CommonResponse<IPage < NegotiationPlanEffectiveRecordVO>>
    */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<IPage<NegotiationPlanEffectiveRecordVO>> queryList(@RequestBody QueryParam param) {
        // Adds four fuzzy fields to those the client sent, then put replaces any client tenantId
        // filter with the current tenant.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("agentName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        // 组织ids
        List<OrgVO> orgVOList = null;
        // A comma-separated authOrgIds list scopes the query to children of each listed org;
        // otherwise children of the current org are used. Long.parseLong throws on a non-numeric
        // entry.
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Organizations of type 5 are collected as departments, all other types as ordinary orgs.
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // The org filter wins; the department filter applies only when no non-department org was
        // found, and with both empty no org filter is added. Example: children {A type 1, D type
        // 5} give orgId in [A] only.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }
        IPage<NegotiationPlanEffectiveRecordEntity> page = service.queryPage(param, false);
        // Copies current page, size and total from the entity page, then swaps in VO records.
        IPage<NegotiationPlanEffectiveRecordVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), NegotiationPlanEffectiveRecordVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 查询条件整合
     * @param param
     * @return
     */
    private Map<String, Object> dealParam(QueryParam param) {
        // Builds a flat parameter map with paging offsets, search text, an order-by fragment, org
        // scope and range fragments.
        Map<String, Object> params = new HashMap<>();
        // A page size of -1 skips paging; otherwise startLine = (pageIndex - 1) * pageSize with
        // pageIndex below 1 treated as 1, e.g. page 3 of size 20 gives 40 and page 0 gives 0.
        if (param.getPageSize() != -1) {
            long startLine = (param.getPageIndex() < 1 ? 0 : param.getPageIndex() - 1) * param.getPageSize();//起始行
            params.put("startLine", startLine);
            params.put("pageIndex", param.getPageIndex());
            params.put("pageSize", param.getPageSize());
        }
        if(StringUtils.isNotBlank(param.getSearchText())){
            params.put("searchText", param.getSearchText());
        }
        // Each orderMap key is converted from camel case to underscores under alias p, followed by
        // its value, e.g. {createTime: desc} yields " order by  p.create_time desc ".
        if (param.getOrderMap() != null && param.getOrderMap().size() > 0) {
            String sql = " order by ";
            for (String key : param.getOrderMap().keySet()) {
                sql += (" p." + CamelAndUnderLineConverter.humpToLine(key) + " " + param.getOrderMap().get(key) + " ");
            }
            params.put("ordersql", sql);
        }

        // Scope here is always children of the current org; session auth org ids are not
        // consulted, unlike queryList.
        List<OrgVO> orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        // 组织权限
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Same precedence as queryList, stored under orgIds or projectDepartmentIds.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            params.put("orgIds", commonOrgIds);
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            params.put("projectDepartmentIds", departmentIds);
        }
        params.put("tenantId",InvocationInfoProxy.getTenantid());
        // A comma-separated billState becomes a list, e.g. "1,3" gives ["1", "3"].
        if (param.getParams() != null && param.getParams().get("billState") != null) {
            String[] billState = param.getParams().get("billState").getValue().toString().split(",");
            params.put("billState", Arrays.asList(billState));
        }
        if (param.getParams() != null && param.getParams().get("projectId") != null) {
            params.put("projectId", param.getParams().get("projectId").getValue());
        }

        // A "x,y" value becomes the fragment "and ( b.sign_date BETWEEN 'x' and  'y')"; the
        // createTime and completedTargetProfitSummary blocks below build the same shape on their
        // columns under alias p.
        if (param.getParams() != null && param.getParams().get("signDate") != null) {
            String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
            String sql ="and ( b.sign_date BETWEEN " +"'" + signDate[0] +"'" +
                    " and " +" '" + signDate[1] +"'"  +")";
            params.put("signDate", sql);
        }
        if (param.getParams() != null && param.getParams().get("createTime") != null) {
            String[] createTime = param.getParams().get("createTime").getValue().toString().split(",");
            String sql ="and ( p.create_time BETWEEN " +"'" + createTime[0] +"'" +
                    " and " +" '" + createTime[1] +"'"  +")";
            params.put("createTime", sql);
        }
        if (param.getParams() != null && param.getParams().get("completedTargetProfitSummary") != null) {
            String[] completedTargetProfitSummary = param.getParams().get("completedTargetProfitSummary").getValue().toString().split(",");
            String sql ="and ( p.completed_target_profit_summary BETWEEN " +"'" + completedTargetProfitSummary[0] +"'" +
                    " and " +" '" + completedTargetProfitSummary[1] +"'"  +")";
            params.put("completedTargetProfitSummary", sql);
        }
        return params;
    }

    /**
     * 取出远程调用的返回数据，必须成功时失败则抛出异常
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the call failed, using errMsg or a generic text
        // when errMsg is blank; otherwise the data is returned even from a failed response.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/queryContractNegotiationByProjectId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<NegotiationPlanEffectiveRecordContractVO>> queryContractNegotiationByProjectId(Long projectId){
        // Builds new, unsaved contract-term rows from the project's plan; with no plan the list
        // comes back empty.
        List<NegotiationPlanEffectiveRecordContractVO> vos = new ArrayList<>();
        QueryWrapper<PlanProjectEntity> planProjectWrapper = new QueryWrapper<>();
        planProjectWrapper.eq("project_id",projectId);
        planProjectWrapper.eq("dr",0);
        // When several plans match the project, only the first in the returned list is used.
        List<PlanProjectEntity> planProjectList = planProjectService.list(planProjectWrapper);
        if(planProjectList!=null && planProjectList.size()>0) {
            QueryWrapper<PlanProjectDetailEntity> planProjectDetailWrapper = new QueryWrapper<>();
            planProjectDetailWrapper.eq("plan_id", planProjectList.get(0).getId());
            planProjectDetailWrapper.eq("dr", 0);
            List<PlanProjectDetailEntity> planProjectDetailList = planProjectDetailService.list(planProjectDetailWrapper);
            // Each plan detail becomes one row marked "add" with a fresh IdWorker id and a link to
            // its detail; strategic target amount and profit fill the completed target fields and
            // negotiation objectives fill the clause objective.
            for (PlanProjectDetailEntity entity : planProjectDetailList) {
                NegotiationPlanEffectiveRecordContractVO vo = new NegotiationPlanEffectiveRecordContractVO();
                vo.setRowState("add");
                vo.setOptimizedContractTerm(entity.getOptimizedContractTerms());
                vo.setClauseObjective(entity.getNegotiationObjectives());
                vo.setCompletedTargetAmount(entity.getStrategicTargetAmount());
                vo.setCompletedTargetProfit(entity.getStrategicTargetProfit());
                vo.setSupportData(entity.getOptimizationBasisSupportData());
                vo.setPlaProjectDetailId(entity.getId());
                vo.setId(IdWorker.getId());
                vos.add(vo);
            }
        }
        return CommonResponse.success("查询数据成功！", vos);
    }

    /**
     * 根据条件导出
     * @Parameter: param 查询参数
     * @return: void
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    public @ResponseBody
    void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Same fuzzy fields as queryList, but the tenant filter goes under "tenant_id", and page 1
        // with size -1 requests every matching row.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("agentName");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Org scope is every child of the current org, regardless of type, under one orgId filter.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<NegotiationPlanEffectiveRecordEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        List<NegotiationPlanEffectiveRecordVO> vos = new ArrayList<>();
        for(NegotiationPlanEffectiveRecordEntity entity :list){
            NegotiationPlanEffectiveRecordVO vo = BeanMapper.map(entity,NegotiationPlanEffectiveRecordVO.class);
            // Adds display strings the template needs: the create date as yyyy-MM-dd and the bill
            // state code turned into its description.
            vo.setCreateTimeShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getCreateTime()));
            vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            vos.add(vo);
        }
        // The export template reads the rows from the "records" key.
        beans.put("records", vos);
        ExcelExport.getInstance().export("negotiationPlanEffectiveRecord-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refNegotiationPlanEffectiveRecordData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<NegotiationPlanEffectiveRecordVO>> refNegotiationPlanEffectiveRecordData(@RequestParam Integer pageNumber,
                                                                                                         @RequestParam Integer pageSize, String condition, String searchObject,String searchText) {
        // Builds a QueryParam from the request parameters with paging, search text and search
        // object, plus the current tenant filter.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        // Runs the same page query as queryList, but without fuzzy fields or org scope.
        IPage<NegotiationPlanEffectiveRecordEntity> page = service.queryPage(param, false);
        IPage<NegotiationPlanEffectiveRecordVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), NegotiationPlanEffectiveRecordVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 根据创效记录id导出合同条款明细
     * @Parameter: majorRiskAccountVO 创效记录（取其id）
     * @return: void
     */
    @RequestMapping(value = "/excelExportPlanEffectiveRecordDetailFromDatabase", method = RequestMethod.POST)
    public @ResponseBody
    void excelExportPlanEffectiveRecordDetailFromDatabase(@RequestBody  NegotiationPlanEffectiveRecordContractVO majorRiskAccountVO, HttpServletResponse response) {
        QueryWrapper<NegotiationPlanEffectiveRecordContractEntity> queryWrapper = new QueryWrapper<>();
        // Only the id of the posted VO is read; it selects the non-deleted contract-term rows of
        // that record.
        queryWrapper.eq("effective_record_id",majorRiskAccountVO.getId());
        queryWrapper.eq("dr",0);
        List<NegotiationPlanEffectiveRecordContractEntity> entitys = negotiationPlanEffectiveRecordContractService.list(queryWrapper);
        List<NegotiationPlanEffectiveRecordContractVO> list = new ArrayList<>();
        if(entitys !=null && entitys.size()>0){
            for(NegotiationPlanEffectiveRecordContractEntity entity : entitys) {
                NegotiationPlanEffectiveRecordContractVO vo = BeanMapper.map(entity, NegotiationPlanEffectiveRecordContractVO.class);
                // Each date gets a yyyy-MM-dd display string only when present, so missing dates
                // leave their display field empty.
                if(vo.getFinishDate() !=null){
                    vo.setFinishDateShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getFinishDate()));
                }
                if(vo.getToAchievedDate() !=null){
                    vo.setToAchievedDateShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getToAchievedDate()));
                }
                if(vo.getFinalFinishDate() !=null){
                    vo.setFinalFinishDateShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getFinalFinishDate()));
                }
                list.add(vo);
            }
        }
        // With no rows, the file is still produced with an empty records list.
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        ExcelExport.getInstance().export("negotiationPlanEffectiveRecordContract-export.xlsx", beans, response);
    }

    /**
     * 导出页面传入的合同条款明细
     * @Parameter: list 明细数据
     * @return: void
     */
    @RequestMapping(value = "/excelExportPlanEffectiveRecordDetailFromPage", method = RequestMethod.POST)
    public @ResponseBody
    void excelExportPlanEffectiveRecordDetailFromPage(@RequestBody  List<NegotiationPlanEffectiveRecordContractVO> list, HttpServletResponse response) {
        // Display strings are written onto the posted objects in place; a null or empty list is
        // exported as received under "records".
        Map<String, Object> beans = new HashMap<String, Object>();
        if(list !=null && list.size()>0){
            for(NegotiationPlanEffectiveRecordContractVO vo:list){
                if(vo.getFinishDate() !=null){
                    vo.setFinishDateShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getFinishDate()));
                }
                if(vo.getToAchievedDate() !=null){
                    vo.setToAchievedDateShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getToAchievedDate()));
                }
                if(vo.getFinalFinishDate() !=null){
                    vo.setFinalFinishDateShow(DateFormatUtil.formatDate("yyyy-MM-dd",vo.getFinalFinishDate()));
                }
            }
        }
        beans.put("records", list);
        ExcelExport.getInstance().export("negotiationPlanEffectiveRecordContract-export.xlsx", beans, response);
    }
}
