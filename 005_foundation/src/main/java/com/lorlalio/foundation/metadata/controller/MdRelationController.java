/*
 * Provides the HTTP endpoints under "relation" for reading, saving, updating, listing, deleting
 * and correlating relation metadata. Every endpoint except queryCorrelation first checks that the
 * caller's tenant id equals the configured omsTenantId. save and update differ in how they build
 * the entity: save merges selected request fields onto the stored record, while update maps the
 * request body directly. Each endpoint passes its work to the relation service and wraps the
 * result in a CommonResponse.
 */
package com.lorlalio.foundation.metadata.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.metadata.bean.MdRelationEntity;
import com.lorlalio.foundation.metadata.service.IMdRelationService;
import com.lorlalio.foundation.metadata.vo.MdRelationVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("relation")
public class MdRelationController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Operator tenant id; calling equals on it with a null or different caller tenant id rejects
     * the request before the service is reached.
     */
    @Value("${oms.tenantid}")
    private Long omsTenantId;

    /**
     * The single service behind every endpoint in this controller.
     */
    @Autowired
    private IMdRelationService RelationService;

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MdRelationVO> queryDetail(@RequestParam Long id) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (!omsTenantId.equals(tenantId)) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        MdRelationVO RelationVo = RelationService.queryDetail(id);
        return CommonResponse.success(RelationVo);
    }

    @RequestMapping(value = "/save", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> save(@RequestBody MdRelationVO mdRelationVo) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (!omsTenantId.equals(tenantId)) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        MdRelationEntity entity = new MdRelationEntity();
        // An id means an update: the stored relation is reloaded and nine fields are copied from
        // the request, including the source and target entity and attribute ids, the type and
        // relationQuoteList; every other field keeps its stored value.
        if (mdRelationVo.getId() != null) {
            MdRelationVO relationVo = RelationService.queryDetail(mdRelationVo.getId());
            relationVo.setDisplayName(mdRelationVo.getDisplayName());
            relationVo.setProjectId(mdRelationVo.getProjectId());
            relationVo.setRelationName(mdRelationVo.getRelationName());
            relationVo.setSourceAttributeId(mdRelationVo.getSourceAttributeId());
            relationVo.setSourceEntityId(mdRelationVo.getSourceEntityId());
            relationVo.setTargetAttributeId(mdRelationVo.getTargetAttributeId());
            relationVo.setTargetEntityId(mdRelationVo.getTargetEntityId());
            relationVo.setType(mdRelationVo.getType());
            relationVo.setRelationQuoteList(mdRelationVo.getRelationQuoteList());
            entity = BeanMapper.map(relationVo, MdRelationEntity.class);
        } else {
            // New relations start with dr = 0, the value project publishing filters relations on.
            mdRelationVo.setDr(0);
            entity = BeanMapper.map(mdRelationVo, MdRelationEntity.class);
        }
        RelationService.saveOrUpdate(entity, false);
        return CommonResponse.success("保存成功");
    }

    @RequestMapping(value = "/update", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> update(@RequestBody MdRelationVO mdRelationVo) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (!omsTenantId.equals(tenantId)) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        // Unlike save, this does not reload the stored record; the entity is built entirely from
        // the request body as sent.
        MdRelationEntity entity = BeanMapper.map(mdRelationVo, MdRelationEntity.class);
        RelationService.saveOrUpdate(entity, false);
        return CommonResponse.success("修改成功");
    }

    @RequestMapping(value = "/pageList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (!omsTenantId.equals(tenantId)) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        // No default ordering is added here, so rows come back in whatever order the caller's
        // QueryParam specifies.
        IPage<MdRelationEntity> pageData = RelationService.queryPage(queryParam, false);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", pageData);
        return CommonResponse.success(jsonObject);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<Long> ids) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (!omsTenantId.equals(tenantId)) {
            return CommonResponse.error("只能平台运营人员才能访问此服务！");
        }
        RelationService.delete(ids);
        return CommonResponse.success("删除成功");
    }

    @RequestMapping(value = "/queryCorrelation", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryCorrelation(@RequestParam String billTypeCode, @RequestParam Long billId) {
        // No tenant comparison guards this endpoint; the JSON is returned exactly as the service
        // builds it from billTypeCode and billId.
        JSONObject json = RelationService.queryCorrelation(billTypeCode, billId);
        return CommonResponse.success(json);
    }
}
