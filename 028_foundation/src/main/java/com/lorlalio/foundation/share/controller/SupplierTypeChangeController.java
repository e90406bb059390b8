/*
 * Serves the supplier category change bill over HTTP: save or update, detail lookup, batch delete,
 * paged list, Excel export and a paged reference lookup. Requests come in as VOs or a QueryParam,
 * are mapped to SupplierTypeChangeEntity with BeanMapper, handed to ISupplierTypeChangeService,
 * and mapped back to VOs inside a CommonResponse. Saving first rejects a second open change for
 * the same supplier. It then marks child rows for deletion based on the supply type, and finally
 * gives new records a bill code from the bill-code service. The list, export and reference queries
 * each add an equality filter on the current tenant id.
 */
package com.lorlalio.foundation.share.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.bean.SupplierTypeChangeEntity;
import com.lorlalio.foundation.share.service.ISupplierTypeChangeService;
import com.lorlalio.foundation.share.vo.SupplierTypeChangeVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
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
 * @Description 供应商类别变更
 */
@Controller
@RequestMapping("supplierTypeChange")
public class SupplierTypeChangeController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill-code service when a new record needs its bill code.
     */
    private static final String BILL_CODE = "SUPPLIER_TYPE_CHANGE";

    @Autowired
    private ISupplierTypeChangeService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * @param saveOrUpdateVO
     * @return
     * @Description 保存或修改
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SupplierTypeChangeVO> saveOrUpdate(@RequestBody SupplierTypeChangeVO saveOrUpdateVO) {
        // The supply type and child-row checks below read this mapped entity, and the entity is
        // what gets saved, not the incoming VO.
        SupplierTypeChangeEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierTypeChangeEntity.class);
        //同一供应商不能同时存在其他未生效的类别变更单
        QueryWrapper<SupplierTypeChangeEntity> queryWrapper = new QueryWrapper<>();
        // Any other record for the same supplier whose bill_state is neither 1 nor 3 counts as
        // blocking, so only records in those two states allow a new change.
        queryWrapper.eq("supply_id", saveOrUpdateVO.getSupplyId()).
                notIn("bill_state", Arrays.asList(1, 3));
        // On update the record's own id is excluded, so editing a still-pending bill does not
        // count as a conflict with itself.
        if(null != saveOrUpdateVO.getId()){
            queryWrapper.ne("id",saveOrUpdateVO.getId());
        }
        List<SupplierTypeChangeEntity> checkEntityList = this.service.list(queryWrapper) ;
        if(CollectionUtils.isNotEmpty(checkEntityList) && checkEntityList.size() > 0){
            throw new BusinessException("保存失败，当前供应商有未生效的供应商类别变更单");
        }

        //非劳务类型时删除分包负责人
        if (!entity.getSupplyType().contains("labor") && CollectionUtils.isNotEmpty(entity.getSubLeaderList()) && entity.getSubLeaderList().size() > 0){
            entity.getSubLeaderList().forEach(e -> {
                e.setRowState("del");
            });
        }

        //非劳务且非专业类型时删除证书
        if (!entity.getSupplyType().contains("labor") && !entity.getSupplyType().contains("major") && CollectionUtils.isNotEmpty(entity.getCerts()) && entity.getCerts().size() > 0){
            entity.getCerts().forEach(e -> {
                e.setRowState("del");
            });
        }

        // An id of null or 0 both mean a new record. Only new records get a bill code, so an
        // update keeps whatever code the VO carried.
        if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // Throws before the save call, so a failed code generation stores nothing.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode((String) billCode.getData());
        }
        this.service.saveOrUpdate(entity, false);
        // Maps the entity after the save so the response carries the bill code set above and any
        // values the save wrote onto the entity.
        SupplierTypeChangeVO vo = BeanMapper.map(entity, SupplierTypeChangeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @param id
     * @return
     * @Description 查询详情
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplierTypeChangeVO> queryDetail(Long id) {
        SupplierTypeChangeEntity entity = this.service.selectById(id);
        SupplierTypeChangeVO vo = BeanMapper.map(entity, SupplierTypeChangeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * @param vos
     * @return
     * @Description 删除操作
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SupplierTypeChangeVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (SupplierTypeChangeVO vo : vos) {
            }
        }
        // Collects the id of every posted VO and removes them all in a single service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @param param
     * @return
     * @Description 分页查询列表
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SupplierTypeChangeVO>> queryList(@RequestBody QueryParam param) {
        // The extra fuzzy fields are appended to the caller's list, so those six columns are
        // matched fuzzily alongside any the client already sent.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("supplyName");
        fuzzyFields.add("beforeChangeType");
        fuzzyFields.add("changeType");
        fuzzyFields.add("mainBusinessCategory");
        fuzzyFields.add("operateName");
        // Always scopes the page to the tenant of the current invocation.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SupplierTypeChangeEntity> page = service.queryPage(param, false);
        // Builds a new page with the same current index, size and total, and converts only the
        // records to VOs.
        IPage<SupplierTypeChangeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierTypeChangeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * rpc请求是否成功判断
     *
     * @param isMustSuc 是否必须要成功
     * @param errMsg    错误信息提示
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the call failed. A blank errMsg falls back to a
        // generic message. When success is not required, the data is returned even from a failed
        // response.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }


    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Uses the same fuzzy fields as queryList, so the export matches the list filters.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("supplyName");
        fuzzyFields.add("beforeChangeType");
        fuzzyFields.add("changeType");
        fuzzyFields.add("mainBusinessCategory");
        fuzzyFields.add("operateName");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Resets paging to page 1 with size -1 before fetching the whole filtered list instead of
        // one page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<SupplierTypeChangeEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        List<SupplierTypeChangeVO> voList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            voList = BeanMapper.mapList(list, SupplierTypeChangeVO.class);
            // Fills each row's readable state name from BillStateEnum by its numeric bill state,
            // for use by the export template.
            voList.forEach(c -> c.setBillStateName(BillStateEnum.getEnumByStateCode(c.getBillState()).getDescription()));
        }
        // An empty or null result still exports, as an empty "records" list.
        beans.put("records", voList);
        ExcelExport.getInstance().export("SupplierTypeChange-export.xlsx", beans, response);
    }

    /**
     * @param pageSize
     * @param pageNumber
     * @param searchText
     * @return IPage 返回值
     * @Description: 参照展示
     */
    @RequestMapping(value = "/refSupplierTypeChangeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SupplierTypeChangeVO>> refSupplierTypeChangeData(
            @RequestParam Integer pageNumber
            , @RequestParam Integer pageSize
            , String condition
            , String searchObject
            , String searchText) {
        // The reference lookup builds its own QueryParam from request parameters, using the
        // caller's page number, page size, search text and search object.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject conditionObj = JSONObject.parseObject(condition);
        }
        IPage<SupplierTypeChangeEntity> page = service.queryPage(param, false);
        IPage<SupplierTypeChangeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierTypeChangeVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
