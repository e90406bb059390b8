/*
 * Serves the HTTP endpoints under "majorRiskAccount" for risk account bills and their detail rows:
 * save, detail, delete, paged list, Excel export and import, template download, a reference
 * lookup, and a copy of a project's latest record. The list and full export both pass the request
 * through dealParam, which flattens a QueryParam into the map that queryPageByParam reads. That
 * map holds the tenant, the paging offset, a checked order-by clause, the org scope fetched from
 * the org service, and ready-made SQL fragments for date ranges. getRespData unwraps each RPC
 * response and can turn a failed call into a BusinessException.
 */
package com.lorlalio.foundation.honouragreement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.honouragreement.bean.MajorRiskAccountDetailEntity;
import com.lorlalio.foundation.honouragreement.bean.MajorRiskAccountEntity;
import com.lorlalio.foundation.honouragreement.service.IMajorRiskAccountDetailService;
import com.lorlalio.foundation.honouragreement.service.IMajorRiskAccountService;
import com.lorlalio.foundation.honouragreement.vo.MajorRiskAccountDetailVO;
import com.lorlalio.foundation.honouragreement.vo.MajorRiskAccountVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.CamelAndUnderLineConverter;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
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
@RequestMapping("majorRiskAccount")
public class MajorRiskAccountController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    private final static String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IMajorRiskAccountService majorRiskAccountService;

    @Autowired
    private IMajorRiskAccountDetailService majorRiskAccountDetailService;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MajorRiskAccountVO> saveOrUpdate(@RequestBody MajorRiskAccountVO majorRiskAccountVO) {
        // The service chooses between insert and update; the response carries the VO the service
        // returns, not the posted body.
        MajorRiskAccountVO vo = majorRiskAccountService.insertOrUpdate(majorRiskAccountVO);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MajorRiskAccountVO> queryDetail(Long id) {
        // Without @RequestParam the id binds from the query string as an optional parameter, so a
        // request with no id reaches the service as null.
        MajorRiskAccountVO vo = majorRiskAccountService.queryDetail(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MajorRiskAccountVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (MajorRiskAccountVO vo : vos) {
            }
        }
        // Ids from all posted VOs are removed in a single service call, and the meaning of the
        // boolean flag is defined by the service. An empty body list reaches this call with an
        // empty id list.
        majorRiskAccountService.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<MajorRiskAccountVO>> queryList(@RequestBody QueryParam param) {
        // dealParam adds the tenant, org scope and filter keys before the service query runs.
        Map<String, Object> params = dealParam(param);
        IPage<MajorRiskAccountVO> pageData = majorRiskAccountService.queryPageByParam(params);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Builds the flat map that queryPageByParam reads. A pageSize of -1 leaves out startLine,
     * pageIndex and pageSize, which is how excelExport asks for every row. The three date filters
     * are stored as complete SQL fragments rather than raw values.
     */
    private Map<String, Object> dealParam(QueryParam param) {
        Map<String, Object> params = new HashMap<>();
        if (param.getPageSize() != -1) {
            // The offset is zero-based, so pageIndex 3 with pageSize 20 gives (3-1)*20 = 40. A
            // pageIndex of 0 or below is treated as the first page, giving an offset of 0.
            long startLine = (param.getPageIndex() < 1 ? 0 : (param.getPageIndex() - 1)) * param.getPageSize();
            params.put("startLine", startLine);
            params.put("pageIndex", param.getPageIndex());
            params.put("pageSize", param.getPageSize());
        }
        params.put("tenantId", InvocationInfoProxy.getTenantid());
        //检索
        if (StringUtils.isNotBlank(param.getSearchText())) {
            params.put("searchText", param.getSearchText());
        }
        //排序
        if (param.getOrderMap() != null && param.getOrderMap().size() > 0) {
            String sql = " order by ";
            for (String key : param.getOrderMap().keySet()) {
                String direction = String.valueOf(param.getOrderMap().get(key));
                // 仅允许合法的列名与排序方向，防止SQL注入
                if (!key.matches("\\w+") || !("asc".equalsIgnoreCase(direction) || "desc".equalsIgnoreCase(direction))) {
                    continue;
                }
                sql += (" p." + CamelAndUnderLineConverter.humpToLine(key) + " " + direction + " ");
            }
            // When every entry is rejected the string is still the bare prefix, so no ordersql key
            // is added.
            if (!" order by ".equals(sql)) {
                params.put("ordersql", sql);
            }
        }
        // 查询组织权限
        List<OrgVO> orgVOList =
                (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            // Orgs of type 5 go into a separate id list from orgs of any other type.
            if (5 == (org.getOrgType())) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // The two scopes never appear together. If at least one child has a type other than 5,
        // only orgIds is sent and the type-5 ids are dropped. The type-5 ids are used only when
        // every child has type 5. If there are no children, neither key is set.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            params.put("orgIds", commonOrgIds);
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            params.put("projectDepartmentIds", departmentIds);
        }
        //查询
        if (param.getParams() != null && param.getParams().get("billState") != null) {
            // A comma-joined value becomes a list of strings, for example "1,3" becomes ["1","3"],
            // which the query can use as an IN list.
            String[] billState = param.getParams().get("billState").getValue().toString().split(",");
            params.put("billState", Arrays.asList(billState));
        }
        if (param.getParams() != null && param.getParams().get("projectId") != null) {
            params.put("projectId", param.getParams().get("projectId").getValue());
        }
        if (param.getParams() != null && param.getParams().get("projectStatus") != null) {
            params.put("projectStatus", param.getParams().get("projectStatus").getValue());
        }
        if (param.getParams() != null && param.getParams().get("signDate") != null) {
            // The value must hold two comma-separated bounds. With no comma, signDate[1] throws
            // ArrayIndexOutOfBoundsException. This fragment filters on the "b." alias, while
            // createTime and businessDate use "p.".
            String[] signDate = param.getParams().get("signDate").getValue().toString().split(",");
            String sql = "and ( b.sign_date BETWEEN '" + escapeSqlValue(signDate[0]) + "' and  '" + escapeSqlValue(signDate[1]) + "')";
            params.put("signDate", sql);
        }
        if (param.getParams() != null && param.getParams().get("createTime") != null) {
            String[] createTime = param.getParams().get("createTime").getValue().toString().split(",");
            // Both bounds are escaped before being placed inside quoted literals, because the
            // fragment is inserted into SQL as text rather than bound as a parameter.
            String sql = "and ( p.create_time BETWEEN '" + escapeSqlValue(createTime[0]) + "' and  '" + escapeSqlValue(createTime[1]) + "')";
            params.put("createTime", sql);
        }
        if (param.getParams() != null && param.getParams().get("businessDate") != null) {
            String[] businessDate = param.getParams().get("businessDate").getValue().toString().split(",");
            String sql = "and ( p.business_date BETWEEN '" + escapeSqlValue(businessDate[0]) + "' and  '" + escapeSqlValue(businessDate[1]) + "')";
            params.put("businessDate", sql);
        }
        return params;
    }

    // 转义拼接到SQL字符串字面量中的值
    private String escapeSqlValue(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Throws only when isMustSuc is true and the response is not successful; a blank errMsg falls
     * back to a generic message. When isMustSuc is false, the data is returned even from a failed
     * response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        //设置为全量导出
        param.setPageIndex(1);
        // A pageSize of -1 makes dealParam skip the paging keys, so the service query returns
        // every matching row in one page.
        param.setPageSize(-1);
        Map<String, Object> params = dealParam(param);
        IPage<MajorRiskAccountVO> pageData = majorRiskAccountService.queryPageByParam(params);
        List<MajorRiskAccountVO> list = pageData.getRecords();
        Map<String, Object> beans = new HashMap<>();
        List<MajorRiskAccountVO> vos = new ArrayList<>();
        for (MajorRiskAccountVO vo : list) {
            // The display fields are filled in place on each record because the export template
            // reads those string fields, not the raw dates and state codes.
            vo.setCreateTimeShow(DateFormatUtil.formatDate("yyyy-MM-dd", vo.getCreateTime()));
            vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            if (vo.getSignDate() != null) {
                vo.setSignDateShow(DateFormatUtil.formatDate("yyyy-MM-dd", vo.getSignDate()));
            }
            if (StringUtils.isNotBlank(vo.getProjectStatus())) {
                // The status code is overwritten in place with its Chinese label for codes "1"
                // through "6"; any other code is exported unchanged.
                switch (vo.getProjectStatus()) {
                    case "1":
                        vo.setProjectStatus("未开工");
                        break;
                    case "2":
                        vo.setProjectStatus("在建");
                        break;
                    case "3":
                        vo.setProjectStatus("完工");
                        break;
                    case "4":
                        vo.setProjectStatus("停缓建");
                        break;
                    case "5":
                        vo.setProjectStatus("竣工未结算");
                        break;
                    case "6":
                        vo.setProjectStatus("竣工已结算");
                        break;
                }
            }
            vos.add(vo);
        }
        // The export template reads the rows from the "records" key.
        beans.put("records", vos);
        ExcelExport.getInstance().export("majorRiskAccount-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refMajorRiskAccountData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<MajorRiskAccountVO>> refMajorRiskAccountData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        //解析查询条件
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        //添加租户
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<MajorRiskAccountEntity> page = majorRiskAccountService.queryPage(param, false);
        // The entity page is rebuilt as a VO page that keeps the current page, size and total and
        // maps each record with BeanMapper.
        IPage<MajorRiskAccountVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MajorRiskAccountVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping("/download")
    @ResponseBody
    public void download(HttpServletRequest request, HttpServletResponse response) {
        // The response is initialized before the template file is written to it.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "majorRiskAccount-import.xlsx", "重大风险台账导入模板");
    }

    @RequestMapping(value = "/excelImport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response) {
        // Parsing, validation and the result payload are all handled by the service.
        return majorRiskAccountService.excelImport(request, response);
    }

    @RequestMapping(value = "/queryLastDataByProjectId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MajorRiskAccountVO> queryLastDataByProjectId(Long projectId) {
        // Returns null data when the project has no record that is not deleted (dr = 0) and has
        // bill_state 1 or 3. Otherwise it returns the newest such record, prepared as a starting
        // point for a new bill.
        MajorRiskAccountVO vo = null;
        QueryWrapper<MajorRiskAccountEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("project_id", projectId);
        queryWrapper.eq("dr", 0);
        List<Integer> billState = new ArrayList<>();
        billState.add(1);
        billState.add(3);
        queryWrapper.in("bill_state", billState);
        queryWrapper.orderByDesc("create_time");
        List<MajorRiskAccountEntity> datalist = majorRiskAccountService.list(queryWrapper);
        if (datalist != null && datalist.size() > 0) {
            // Only the newest match by create_time is used. It is reloaded through selectById, and
            // the detail rows are read from the result of that call.
            MajorRiskAccountEntity entity = majorRiskAccountService.selectById(datalist.get(0).getId());
            vo = BeanMapper.map(entity, MajorRiskAccountVO.class);
            // Identity, audit, tenant, bill code, state and version are cleared so that saving the
            // copy creates a new bill rather than updating the source bill.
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
            for(MajorRiskAccountDetailVO item:vo.getRiskList()){
                // Each copied detail row gets a freshly generated id and rowState "add", so that
                // on save it is handled as a new row and not as a row of the source bill.
                item.setId(IdWorker.getId());
                item.setCreateTime(null);
                item.setCreateUserCode(null);
                item.setUpdateTime(null);
                item.setUpdateUserCode(null);
                item.setTenantId(null);
                item.setVersion(null);
                item.setRowState("add");
            }
        }
        return CommonResponse.success("查询数据成功！", vo);
    }

    @RequestMapping(value = "/excelExportRiskAccountDetailFromDatabase", method = RequestMethod.POST)
    @ResponseBody
    public void excelExportRiskAccountDetailFromDatabase(@RequestBody MajorRiskAccountVO majorRiskAccountVO, HttpServletResponse response) {
        QueryWrapper<MajorRiskAccountDetailEntity> queryWrapper = new QueryWrapper<>();
        // Only the id from the posted VO is used, and detail rows with dr other than 0 are left
        // out.
        queryWrapper.eq("major_risk_account_id", majorRiskAccountVO.getId());
        queryWrapper.eq("dr",0);
        List<MajorRiskAccountDetailEntity> entitys = majorRiskAccountDetailService.list(queryWrapper);
        List<MajorRiskAccountDetailVO> list = new ArrayList<>();
        if(entitys!=null&&entitys.size()>0){
            for(MajorRiskAccountDetailEntity entity:entitys){
                MajorRiskAccountDetailVO vo = BeanMapper.map(entity, MajorRiskAccountDetailVO.class);
                if(vo.getScheduleCompletionTime()!=null){
                    // Dates are formatted into the display fields because the detail export
                    // template reads those fields.
                    vo.setScheduleCompletionTimeShow(DateFormatUtil.formatDate("yyyy-MM-dd", vo.getScheduleCompletionTime()));
                }
                if(vo.getActualCompletionTime()!=null){
                    vo.setActualCompletionTimeShow(DateFormatUtil.formatDate("yyyy-MM-dd", vo.getActualCompletionTime()));
                }
                list.add(vo);
            }
        }
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().export("majorRiskAccountDetail-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/excelExportRiskAccountDetailFromPage", method = RequestMethod.POST)
    @ResponseBody
    public void excelExportRiskAccountDetailFromPage(@RequestBody List<MajorRiskAccountDetailVO> list, HttpServletResponse response) {
        Map<String, Object> beans = new HashMap<>();
        if(list!=null&&list.size()>0){
            for(MajorRiskAccountDetailVO vo:list){
                if(vo.getScheduleCompletionTime()!=null){
                    vo.setScheduleCompletionTimeShow(DateFormatUtil.formatDate("yyyy-MM-dd", vo.getScheduleCompletionTime()));
                }
                if(vo.getActualCompletionTime()!=null){
                    vo.setActualCompletionTimeShow(DateFormatUtil.formatDate("yyyy-MM-dd", vo.getActualCompletionTime()));
                }
            }
        }
        beans.put("records", list);
        ExcelExport.getInstance().export("majorRiskAccountDetail-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/dealData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> dealData() {
        // The work is done entirely by the service; the endpoint returns a fixed success message
        // with no data.
        majorRiskAccountService.dealData();
        return CommonResponse.success("查询详情数据成功！");
    }
}
