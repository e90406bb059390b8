/*
 * Serves read-only lookup endpoints under /support for supplier and customer categories and
 * records, and for custom archive items. The two category endpoints build their own query,
 * filtered to the tenant of the current invocation and sorted by sequence ascending. The paged
 * endpoints pass the client's QueryParam straight to the service. The archive endpoint needs two
 * calls: it resolves the archive by code, then loads its detail rows by the resolved id.
 */
package com.lorlalio.foundation.support.controller.openapi;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.share.bean.CustomerCategoryEntity;
import com.lorlalio.foundation.share.bean.SupplierCategoryEntity;
import com.lorlalio.foundation.share.service.ICustomerCategoryService;
import com.lorlalio.foundation.share.service.ICustomerService;
import com.lorlalio.foundation.share.service.ISupplierCategoryService;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.support.service.IDefdocDetailService;
import com.lorlalio.foundation.support.service.IDefdocService;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.support.vo.DefdocVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公共支撑服务接口
 */
@RestController
@RequestMapping("/support")
public class SupportOpenApi {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ISupplierCategoryService supplierCategoryService;

    @Autowired
    private ISupplierService supplierService;

    @Autowired
    private ICustomerCategoryService customerCategoryService;

    @Autowired
    private ICustomerService customerService;

    @Autowired
    private IDefdocService defdocService;

    @Autowired
    private IDefdocDetailService defdocDetailService;

    /**
     * 查询当前租户的所有供应商分类
     */
    @GetMapping(value="/querySupplierCategoryList")
    public CommonResponse<List<SupplierCategoryEntity>> querySupplierCategoryList(){
        // A fresh QueryParam has no paging, so the tenant filter and sequence ordering added below
        // are the whole query.
        QueryParam queryParam = new QueryParam();
        // The tenant id comes from the invocation context rather than the request, so a caller can
        // only list its own tenant's categories.
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getOrderMap().put("sequence", "asc");
        // The false flag is passed as is; the result is the full ordered list for the tenant.
        List<SupplierCategoryEntity> list = supplierCategoryService.queryList(queryParam, false);
        return CommonResponse.success("查询所有供应商分类数据成功！", list);
    }

    /**
     * 分页查询供应商
     */

    @PostMapping(value="/querySupplierPage")
    public CommonResponse<IPage<SupplierVO>> queryEmployeePage(@RequestBody QueryParam param) {
        // The request body goes to the service unchanged, so filters, sort and page size all come
        // from the caller.
        IPage<SupplierVO> page = supplierService.queryPageList(param);
        return CommonResponse.success("查询供应商分页列表成功！", page);
    }

    /**
     * 查询当前租户的所有客户分类
     */
    @GetMapping(value="/queryCustomerCategoryList")
    public CommonResponse<List<CustomerCategoryEntity>> queryCustomerCategoryList(){
        // Same query shape as the supplier category list: equality on the context tenant id,
        // ordered by sequence ascending.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getOrderMap().put("sequence", "asc");
        List<CustomerCategoryEntity> list = customerCategoryService.queryList(queryParam, false);
        return CommonResponse.success("查询所有客户分类数据成功！", list);
    }

    /**
     * 分页查询客户
     */
    @PostMapping(value="/queryCustomerPage")
    public CommonResponse<IPage<CustomerVO>> queryCustomerPage(@RequestBody QueryParam param) {
        // Same pass-through as the supplier page; no tenant filter is added here.
        IPage<CustomerVO> page = customerService.queryPageList(param);
        return CommonResponse.success("查询客户分页列表成功！", page);
    }

    /**
     * 通过档案编码查询档案项
     */
    @GetMapping(value = "/queryDefDocByDefCode")
    public CommonResponse<List<DefdocDetailVO>> getDefDocByDefCode(@RequestParam("defCode") String defCode) {
        // Looks up the archive header by its code first, because detail rows are keyed by the
        // header id, not by the code.
        DefdocVO defdocVo = defdocService.queryUniqueByCode(defCode);
        // An unknown code ends the call with an error response instead of an empty list, so
        // callers can tell "no such archive" from "archive with no items".
        if(defdocVo == null){
            return CommonResponse.error("查询失败,没有该档案编码！");
        }
        // Uses the id of the header just found, so the items returned always belong to the code
        // that was asked for.
        List<DefdocDetailVO> list = defdocDetailService.getDefDocByDefId(defdocVo.getId());
        return CommonResponse.success("查询自定义档案项数据成功！",list);
    }
}
