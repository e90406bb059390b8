/*
 * Serves HTTP endpoints under tenantSupplier that let the current tenant import supplier records
 * and then read, delete, page, export and look them up. The tenant id comes from
 * InvocationInfoProxy, and most queries add it as a filter that overrides any tenantId the client
 * sends. saveOrUpdate skips suppliers this tenant has already imported, stores the rest, and
 * pushes one cooperation record per new supplier through ICooperateEnterpriseApi. The paging
 * endpoints run the tenant supplier service's queryPage and copy the entity page into a VO page
 * with the same current page, size and total.
 */
package com.lorlalio.foundation.supplier.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.supplier.bean.TenantSupplierEntity;
import com.lorlalio.foundation.supplier.service.ISupplierService;
import com.lorlalio.foundation.supplier.service.ITenantSupplierService;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.foundation.supplier.vo.TenantSupplierVO;
import com.lorlalio.foundation.tenant.api.ITenantApi;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.foundation.usercenter.api.ICooperateEnterpriseApi;
import com.lorlalio.foundation.usercenter.vo.CooperateEnterpriseVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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
@RequestMapping("tenantSupplier")
public class TenantSupplierController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ICooperateEnterpriseApi cooperateEnterpriseApi;

    @Autowired
    private ITenantApi tenantApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private ITenantSupplierService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Supplies the full supplier detail that queryDetail returns in place of the tenant row's own
     * fields.
     */
    @Autowired
    private ISupplierService supplierService;

    /**
     * Imports suppliers into the current tenant and skips any whose originId the tenant already
     * holds. For example, if the request carries originIds 5, 7 and 9 and the tenant already has
     * 7, only 5 and 9 are saved and two cooperation records are pushed. If every supplier is
     * already present, nothing is saved or pushed, but the call still reports success.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> saveOrUpdate(@RequestBody List<TenantSupplierVO> saveOrUpdateVOs) {
        if (ListUtil.isEmpty(saveOrUpdateVOs)) {
            return CommonResponse.error("引入数据为空！");
        }
        List<TenantSupplierEntity> entitys = BeanMapper.mapList(saveOrUpdateVOs, TenantSupplierEntity.class);
        QueryParam queryParam = new QueryParam();
        // Collects every originId in the request so a single query can find which of them this
        // tenant has already imported.
        queryParam.getParams().put("originId", new Parameter("in", entitys.stream().map(TenantSupplierEntity::getOriginId).collect(Collectors.toList())));
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<TenantSupplierEntity> dbData = service.queryList(queryParam);
        if (ListUtil.isNotEmpty(dbData)) {
            Set<Long> originIds = dbData.stream().map(TenantSupplierEntity::getOriginId).collect(Collectors.toSet());
            // Drops the duplicates before saving, so a re-import never creates a second row for
            // the same origin supplier.
            entitys.removeIf(entity -> originIds.contains(entity.getOriginId()));
        }
        if (ListUtil.isNotEmpty(entitys)) {
            entitys.forEach(e -> {
                // Clears the create and update audit fields copied from the VOs, so the values the
                // client sent are not stored.
                e.setCreateTime(null);
                e.setCreateUserCode(null);
                e.setUpdateTime(null);
                e.setUpdateUserCode(null);
                e.setTenantId(InvocationInfoProxy.getTenantid());
            });
            service.saveOrUpdateBatch(entitys);
            // Loads the current tenant's details once, before the loop, because its name is
            // written into every cooperation record.
            CommonResponse<TenantVO> response = tenantApi.queryDetail(InvocationInfoProxy.getTenantid());
            TenantVO tenantVo = response.getData();
            List<CooperateEnterpriseVO> vos = new ArrayList<>();
            for (TenantSupplierEntity entity : entitys) {
                CooperateEnterpriseVO vo = new CooperateEnterpriseVO();
                vo.setTenantId(entity.getTenant());
                vo.setSupplierId(entity.getOriginId().toString());
                vo.setCode(entity.getCode());
                vo.setCooperationEnterpriseName(tenantVo.getName());
                // The current tenant is recorded as the cooperating enterprise, and the imported
                // supplier's tenant comes from the entity.
                vo.setcooperateEnterId(InvocationInfoProxy.getTenantid());
                vo.setApplyTime(new Date());
                vo.setApplyState("3");
                vos.add(vo);
            }
            logger.info("推送生成供方租户的合作信息:" + JSONObject.toJSONString(vos));
            cooperateEnterpriseApi.createCooperate(vos);
        }
        return CommonResponse.success("引入成功！");
    }

    /**
     * Returns the tenant row only when it exists and belongs to the current tenant, otherwise it
     * throws. The returned fields come from the supplier detail looked up by originId, and only
     * originId is set again from the tenant row after mapping.
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TenantSupplierVO> queryDetail(Long id) {
        TenantSupplierEntity entity = service.selectById(id);
        if (entity == null || !Objects.equals(entity.getTenantId(), InvocationInfoProxy.getTenantid())) {
            throw new BusinessException("数据不存在或无权访问！");
        }
        SupplierVO supplierVO = supplierService.queryDetail(entity.getOriginId());
        TenantSupplierVO vo = BeanMapper.map(supplierVO, TenantSupplierVO.class);
        vo.setOriginId(entity.getOriginId());
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TenantSupplierVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (TenantSupplierVO vo : vos) {
            }
        }
        // Removes every listed id in one service call. The ids are taken from the request as sent,
        // and the second argument true is passed straight through to removeByIds.
        service.removeByIds(vos.stream().map(TenantSupplierVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TenantSupplierVO>> queryList(@RequestBody QueryParam param) {
        // Appends to the caller's own fuzzy-field list, so search text is matched against these
        // five columns as well as any the client named.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("name");
        fuzzyFields.add("code");
        fuzzyFields.add("socialCreditCode");
        fuzzyFields.add("supplyContent");
        fuzzyFields.add("businessScope");
        // put replaces any tenantId filter the client sent, so the page only ever holds the
        // current tenant's rows.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<TenantSupplierEntity> page = service.queryPage(param, false);
        IPage<TenantSupplierVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TenantSupplierVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data. When isMustSuc is true and the call failed, it throws with
     * errMsg, or with a generic RPC message when errMsg is blank. When isMustSuc is false, a
     * failed response still returns its data.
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
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("code");
        fuzzyFields.add("name");
        fuzzyFields.add("supplyContent");
        fuzzyFields.add("socialCreditCode");
        fuzzyFields.add("businessScope");
        // Restricts the query to the current tenant and sets page index 1 and size -1 before the
        // list query.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Limits the export to the orgIds that the org API returns as children of the current org,
        // taking each child's id from BaseVO.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<TenantSupplierEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        // Writes the rows into TenantSupplier-export.xlsx, and the template receives them under
        // the map key records.
        ExcelExport.getInstance().export("TenantSupplier-export.xlsx", beans, response);
    }

    /**
     * Lookup endpoint that builds its QueryParam from request parameters instead of a JSON body,
     * using the same fuzzy fields and tenant filter as queryList.
     */
    @RequestMapping(value = "/refTenantSupplierData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TenantSupplierVO>> refTenantSupplierData(@RequestParam Integer pageNumber,
                                                                         @RequestParam Integer pageSize, String condition,
                                                                         String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("code");
        fuzzyFields.add("name");
        fuzzyFields.add("socialCreditCode");
        fuzzyFields.add("supplyContent");
        fuzzyFields.add("businessScope");
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // condition is a JSON string. An inException filter is added only when that key holds a
        // non-empty value, so condition={"inException":true} adds inException eq true, and an
        // absent or empty key adds no filter.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (StringUtils.isNotEmpty(_con.getString("inException"))) {
                param.getParams().put("inException", new Parameter("eq", _con.getBoolean("inException")));
            }
        }
        IPage<TenantSupplierEntity> page = service.queryPage(param, false);
        IPage<TenantSupplierVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TenantSupplierVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/queryExceptionList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TenantSupplierVO>> queryExceptionList(@RequestBody QueryParam param) {
        // Forces inException to true before delegating. queryList then adds its fuzzy fields and
        // sets the same tenant filter again.
        param.getParams().put("inException", new Parameter("eq", true));
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        return queryList(param);
    }

}
