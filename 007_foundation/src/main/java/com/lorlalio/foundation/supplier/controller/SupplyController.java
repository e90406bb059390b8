/*
 * Exposes the supplier HTTP endpoints under "supplier": saving with bill-code generation for new
 * records, detail and list queries, Excel export, reference lookups, and brand, supplier-by-brand
 * and product reports. Many queries branch on the current tenant id from InvocationInfoProxy.
 * Tenant 999999 reads the shared supplier table directly. Other tenants go through their
 * tenant-supplier records, whose originId links back to a shared supplier id. Incoming QueryParam
 * objects get their params map and fuzzy-field list filled in here before the services run, and
 * paged entity results are copied into VO pages.
 */
package com.lorlalio.foundation.supplier.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.supplier.bean.BrandEntity;
import com.lorlalio.foundation.supplier.bean.ProductionEntity;
import com.lorlalio.foundation.supplier.bean.SupplierEntity;
import com.lorlalio.foundation.supplier.bean.TenantSupplierEntity;
import com.lorlalio.foundation.supplier.service.IBrandService;
import com.lorlalio.foundation.supplier.service.IProductionService;
import com.lorlalio.foundation.supplier.service.ISupplierService;
import com.lorlalio.foundation.supplier.service.ITenantSupplierService;
import com.lorlalio.foundation.supplier.vo.BrandReportVO;
import com.lorlalio.foundation.supplier.vo.BrandVO;
import com.lorlalio.foundation.supplier.vo.CanInReportVO;
import com.lorlalio.foundation.supplier.vo.ProductionVO;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.foundation.supplier.vo.util.TreeNodeBUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("supplier")
public class SupplyController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    //图片host地址
    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key handed to the bill-code service when a supplier is created without an id, together
     * with the tenant id and the submitted VO.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ISupplierService service;

    @Autowired
    private ITenantSupplierService tenantSupplierService;

    @Autowired
    private IBrandService brandService;

    @Autowired
    private IProductionService productionService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * 保存或修改供应商数据
     *
     * @param saveOrUpdateVO 保存或修改的供应商数据对象
     * @return 返回修改或者保存后的供应商数据
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SupplierVO> saveOrUpdate(@RequestBody SupplierVO saveOrUpdateVO) {
        // Maps the VO first so that the generated code can be set on the entity that gets
        // persisted.
        SupplierEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierEntity.class);
        // Both a null id and an id of 0 count as a new record. Only then is a code requested, so
        // updates keep whatever code the VO carried.
        if (entity.getId() == null || entity.getId() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // If code generation fails, the method throws before anything is saved, so a new
            // supplier is never stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }

        service.saveOrUpdate(entity, false);
        // Maps from the entity after saving, so the response carries the generated code rather
        // than the value from the request.
        SupplierVO vo = BeanMapper.map(entity, SupplierVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplierVO> queryDetail(Long id) {
        return CommonResponse.success("查询详情数据成功！", service.queryDetail(id));
    }

    @RequestMapping(value = "/queryById", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplierVO> queryById(Long id) {
        // Reads the raw entity so that the default bank's fields can be copied onto the flat
        // address and account fields of the VO.
        SupplierEntity entity = service.selectById(id);
        SupplierVO vo = BeanMapper.map(entity, SupplierVO.class);
        if (CollectionUtils.isNotEmpty(vo.getBanks())) {
            vo.getBanks().forEach(e -> {
                // The return only ends this lambda call, not the loop. If several banks are
                // flagged as default, the last one in the list supplies the values that remain.
                if (e.getDefaultable()) {
                    vo.setAddress(e.getAddress());
                    vo.setBankAccount(e.getBankCode());
                    vo.setBankName(e.getBankName());
                    vo.setBankAccountName(e.getBankAccount());
                    return;
                }
            });
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SupplierVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (SupplierVO vo : vos) {
                // 可添加单据删除时业务逻辑的校验
            }
        }


        // The ids are collected from every submitted VO, so a list of [{id: 5}, {id: 9}] removes
        // ids 5 and 9 in one call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SupplierVO>> queryList(@RequestBody QueryParam param) {
        // Adds the five supplier text columns to the caller's fuzzy-field list. A search text then
        // matches any of them.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("code");
        fuzzyFields.add("name");
        fuzzyFields.add("socialCreditCode");
        fuzzyFields.add("supplyContent");
        fuzzyFields.add("businessScope");

        List<SupplierEntity> list = new ArrayList<>();

        // Tenant 999999 pages over the shared supplier table. All other tenants page over their
        // own tenant-supplier rows, filtered by tenantId.
        if ("999999".equals(InvocationInfoProxy.getTenantid().toString())) {
            IPage<SupplierEntity> page = service.queryPage(param, false);
            IPage<SupplierVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
            // This tenant filter is put in after queryPage has already run, so it is not part of
            // the query in this branch.
            param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierVO.class));
            return CommonResponse.success("查询列表数据成功！", pageData);
        } else {
            param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            IPage<TenantSupplierEntity> page = tenantSupplierService.queryPage(param, false);
            IPage<SupplierVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
            List<SupplierVO> resList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(page.getRecords())) {
                page.getRecords().forEach(e -> {
                    // Replaces the tenant-supplier row id with originId before mapping. Returned
                    // VOs therefore carry the shared supplier id, for example for later queryById
                    // or delete calls.
                    e.setId(e.getOriginId());
                    resList.add(BeanMapper.map(e, SupplierVO.class));
                });
            }
            pageData.setRecords(resList);
            return CommonResponse.success("查询列表数据成功！", pageData);
        }
    }

    @RequestMapping(value = "/queryExceptionList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SupplierVO>> queryExceptionList(@RequestBody QueryParam param) {
        // Adds an inException = true filter and then reuses queryList, including its tenant
        // branching and fuzzy fields.
        param.getParams().put("inException", new Parameter("eq", true));
        return queryList(param);
    }


    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when a successful response is required and the call failed, using errMsg if
        // it is not blank. Otherwise the data is returned even from a failed response.
        if (isMustSuc && (!resp.isSuccess())) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("code");
        fuzzyFields.add("name");
        fuzzyFields.add("socialCreditCode");
        fuzzyFields.add("supplyContent");
        fuzzyFields.add("businessScope");

        // The export filters on the tenant_id column, while the list queries use the tenantId key.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 is set before a non-paged queryList call, so the export is meant to
        // cover the whole matching set rather than one page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Limits exported suppliers to the org ids that the org service returns as children of the
        // current org. The call's data is read without checking whether it succeeded.
        param.getParams().put("orgId", new Parameter("in",
                iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // The filled param goes to the service's list query, and the resulting entities are bound
        // as "records" into the Supply-export.xlsx template.
        List<SupplierEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().export("Supply-export.xlsx", beans, response);
    }

    //参照查询接口
    @RequestMapping(value = "/refSupplyData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SupplierVO>> refSupplyData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("code");
        fuzzyFields.add("name");
        fuzzyFields.add("socialCreditCode");
        fuzzyFields.add("supplyContent");
        fuzzyFields.add("businessScope");
        // condition is a JSON string. Its inException, import and cgtenant keys each add filters
        // only when their string value is not empty.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (StringUtils.isNotEmpty(_con.getString("inException"))) {
                param.getParams().put("inException", new Parameter("eq", _con.getBoolean("inException")));
            }
            // With "import" set, suppliers that the current tenant has already brought in are
            // excluded, via a not_in filter on their originIds. If the tenant has none, no id
            // filter is added.
            if (StringUtils.isNotEmpty(_con.getString("import"))) {
                QueryParam queryParam = new QueryParam();
                queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
                List<TenantSupplierEntity> list = tenantSupplierService.queryList(queryParam, false);
                if (CollectionUtils.isNotEmpty(list)) {
                    param.getParams().put("id", new Parameter("not_in", list.stream().map(TenantSupplierEntity::getOriginId).collect(Collectors.toList())));
                }
            }
            // With "cgtenant" set, results are limited to the tenant's own imported suppliers.
            // This replaces any id filter set by "import", because both use the "id" key.
            if (StringUtils.isNotEmpty(_con.getString("cgtenant"))) {
                QueryParam queryParam = new QueryParam();
                queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
                // The tenant-supplier lookup reuses the condition's inException value, so only
                // imported rows with a matching flag are counted.
                queryParam.getParams().put("inException", new Parameter("eq", _con.getBoolean("inException")));
                List<TenantSupplierEntity> list = tenantSupplierService.queryList(queryParam, false);
                if (CollectionUtils.isNotEmpty(list)) {
                    param.getParams().put("id", new Parameter("in", list.stream().map(TenantSupplierEntity::getOriginId).collect(Collectors.toList())));
                } else {
                    // When the tenant has no matching imported suppliers, the id filter becomes an
                    // equality on a fixed value instead of an in-list with nothing in it.
                    param.getParams().put("id", new Parameter("eq", 111));
                }
            }
        }
        // Always pages the shared supplier table. Tenant scoping comes only from the id filters
        // built above.
        IPage<SupplierEntity> page = service.queryPage(param, false);
        IPage<SupplierVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/supplierCollaboration", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> supplierCollaboration(@RequestBody SupplierVO supplierVO) {
        return service.supplierCollaboration(supplierVO);
    }

    @RequestMapping(value = "/querySupplierBySocialCode", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplierVO> querySupplierBySocialCode(@RequestParam String socialCode) {
        QueryWrapper<SupplierEntity> queryWrapper = new QueryWrapper<>();
        // Only rows with dr = 0 are considered. When several suppliers share the social credit
        // code, the first one returned is used.
        queryWrapper.eq("dr", 0);
        queryWrapper.eq("social_credit_code", socialCode);
        List<SupplierEntity> list = service.list(queryWrapper);
        if (list != null && list.size() > 0) {
            SupplierVO supplierVo = BeanMapper.map(list.get(0), SupplierVO.class);
            return CommonResponse.success(supplierVo);
        }
        // No match still counts as a success. The caller gets this message and no data, so it must
        // check the data rather than the success flag.
        return CommonResponse.success("未查询到对应供应商");
    }

    @RequestMapping(value = "/queryBrandList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryBrandList(@RequestBody QueryParam param) {
        List<Long> supplierIds = new ArrayList<>();
        String supplierName = "";
        String brandName = "";
        // supplierName and brandName are taken out of params before the query wrapper is built.
        // They are then passed to the service as separate arguments instead of becoming column
        // conditions.
        if (param.getParams().containsKey("supplierName")) {
            supplierName = param.getParams().get("supplierName").getValue().toString();
            param.getParams().remove("supplierName");
        }
        if (param.getParams().containsKey("brandName")) {
            brandName = param.getParams().get("brandName").getValue().toString();
            param.getParams().remove("brandName");
        }
        List<BrandReportVO> typeList = new ArrayList<BrandReportVO>();
        List<BrandReportVO> brandList = new ArrayList<BrandReportVO>();
        List<BrandReportVO> resList = new ArrayList<>();
        // This page object is filled by the brand-type query. The total, current, size and pages
        // in the response all come from it, so paging counts brand types, not brands.
        Page<BrandReportVO> page = new Page(param.getPageIndex(), param.getPageSize());
        QueryWrapper wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        // Tenant 999999 queries brand types and brands across all suppliers. Other tenants pass
        // the originIds of their imported suppliers, which is an empty list when they have
        // imported none.
        if ("999999".equals(InvocationInfoProxy.getTenantid().toString())) {
            typeList = service.queryBrandTypeAllList(page, wrapper, supplierName, brandName);
            resList.addAll(typeList);
            List<Long> typeIds = new ArrayList<>();
            if(CollectionUtils.isNotEmpty(typeList)){
                typeIds = typeList.stream().map(BrandReportVO::getId).collect(Collectors.toList());
            }
            // Brands are fetched only for the type ids on the current page, so they line up with
            // the types that are returned.
            brandList = service.queryBrandAllList(supplierName, brandName,typeIds);
        } else {
            // Builds a separate unpaged query for this tenant's imported supplier rows, so the
            // caller's paging and filters do not apply to it.
            QueryParam param2 = new QueryParam();
            param2.getParams().put("tenantId", Parameter.getEqInstance(InvocationInfoProxy.getTenantid()));
            List<TenantSupplierEntity> list = tenantSupplierService.queryList(param2, false);
            if (ListUtil.isNotEmpty(list)) {
                supplierIds = list.stream().map(TenantSupplierEntity::getOriginId).collect(Collectors.toList());
            }
            logger.info("当前租户--" + InvocationInfoProxy.getTenantid() + "  引入供应商id--" + JSONObject.toJSONString(supplierIds));
            typeList = service.queryBrandTypeList(page, wrapper, supplierIds, supplierName, brandName);
            resList.addAll(typeList);
            List<Long> typeIds = new ArrayList<>();
            if(CollectionUtils.isNotEmpty(typeList)){
                typeIds = typeList.stream().map(BrandReportVO::getId).collect(Collectors.toList());
            }
            brandList = service.queryBrandList(supplierIds, supplierName, brandName,typeIds);
        }
        // Brands and logos are added only when both the type page and the brand list are
        // non-empty. Otherwise the tree is built from the types alone.
        if (CollectionUtils.isNotEmpty(typeList) && CollectionUtils.isNotEmpty(brandList)) {
            logger.info("当前页数据--" + JSONObject.toJSONString(resList));
            List<Long> sourceIds = brandList.stream().map(BrandReportVO::getId).collect(Collectors.toList());
            JSONObject paramStr = new JSONObject();
            paramStr.put("sourceIds", sourceIds);
            List<String> sourceTypeList = new ArrayList<>();
            sourceTypeList.add("pinpailogo");
            paramStr.put("sourceTypeList", JSONArray.toJSONString(sourceTypeList));
            CommonResponse<List<AttachmentVO>> attachListResp = attachmentApi.queryAllBySourceIdList(paramStr);
            // Maps each brand id to one attachment id with source type "pinpailogo". When a brand
            // has several attachments, the first one returned wins.
            Map<Long, Long> map = attachListResp.getData().stream().collect(Collectors.toMap(AttachmentVO::getSourceId, AttachmentVO::getId, (a, b) -> a));
            brandList.forEach(e -> {
                // A brand with no logo attachment gets a URL ending in "fileId=null", because a
                // missing map entry is turned into text.
                e.setLogoUrl(baseHost + "ejc-file-web/attachment/filePreview?fileId=" + map.get(e.getId()));
            });
            resList.addAll(brandList);
        }
        JSONObject res = new JSONObject();
        // Types and brands go into one flat list, and TreeNodeBUtil arranges them into the
        // returned tree.
        res.put("records", TreeNodeBUtil.buildTree(resList));
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return CommonResponse.success("查询列表数据成功！", res);
    }

    @RequestMapping(value = "/querySupplierList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> querySupplierList(@RequestBody QueryParam param) {
        param.getFuzzyFields().add("supplierName");
        // brandId must be present in params. It is parsed through its string form, for example
        // "42" gives 42L, and then removed so that it does not become a wrapper condition.
        Long brandId = Long.valueOf(param.getParams().get("brandId").getValue().toString());
        param.getParams().remove("brandId");
        List<Long> supplierIds = new ArrayList<>();
        // Only tenants other than 999999 restrict results to their imported suppliers. Tenant
        // 999999 passes an empty id list.
        if(!"999999".equals(InvocationInfoProxy.getTenantid().toString())){
            QueryParam param2 = new QueryParam();
            param2.getParams().put("tenantId", Parameter.getEqInstance(InvocationInfoProxy.getTenantid()));
            List<TenantSupplierEntity> list = tenantSupplierService.queryList(param2, false);
            if (ListUtil.isNotEmpty(list)) {
                supplierIds = list.stream().map(TenantSupplierEntity::getOriginId).collect(Collectors.toList());
            }
            logger.info("当前租户--" + InvocationInfoProxy.getTenantid() + "  引入供应商id--" + JSONObject.toJSONString(supplierIds));
        }
        Page<CanInReportVO> page = new Page(param.getPageIndex(), param.getPageSize());
        QueryWrapper wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        // The service fills the page object, and the total and page counts in the response are
        // then read from that object.
        List<CanInReportVO> resList = service.querySupplierList(page, wrapper, brandId, supplierIds);
        JSONObject res = new JSONObject();
        res.put("records", resList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return CommonResponse.success("查询列表数据成功！", res);
    }

    @RequestMapping(value = "/queryProductionList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ProductionVO>> queryProductionList(@RequestBody QueryParam param) {
        param.getFuzzyFields().add("productName");
        param.getFuzzyFields().add("supplyMode");
        param.getFuzzyFields().add("priceRange");
        // Pages products with fuzzy matching on product name, supply mode and price range, and
        // passes any other params through unchanged.
        IPage<ProductionEntity> page = productionService.queryPage(param, false);
        IPage<ProductionVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProductionVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    //参照查询接口
    @RequestMapping(value = "/refBrandData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<BrandVO>> refBrandData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Search text is matched fuzzily against brand type name, brand name and brand code. The
        // paging values come straight from the request.
        param.getFuzzyFields().add("brandTypeName");
        param.getFuzzyFields().add("brandName");
        param.getFuzzyFields().add("brandCode");
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
        }
        // Only the paging and search fields above reach this query, because no filters are taken
        // from condition.
        IPage<BrandEntity> page = brandService.queryPage(param, false);
        IPage<BrandVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BrandVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
