/*
 * Exposes POST /api/enterprise/supplierCollaboration, which turns a request naming an enterprise
 * into an approved enterprise with its own opened tenant. Only the name is copied in;
 * approvalPassed does the saving and the resulting ids are returned.
 */
package com.lorlalio.foundation.oms.controller.api;

import com.lorlalio.foundation.oms.bean.EnterpriseEntity;
import com.lorlalio.foundation.oms.service.IEnterpriseService;
import com.lorlalio.foundation.tenant.vo.EnterpriseVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 企业信息Api：其他服务经 IEnterpriseApi 调用的路由。
 */
@RestController
@RequestMapping("/api/enterprise")
public class EnterpriseApi {

    @Autowired
    private IEnterpriseService enterpriseService;

    /**
     * 企业协同：为供应商（或分包负责人）建一个审核通过的企业并开通其租户，回答中带新租户的 tenantId
     */
    @PostMapping("/supplierCollaboration")
    public CommonResponse<EnterpriseVO> supplierCollaboration(@RequestBody EnterpriseVO enterpriseVO) {
        EnterpriseEntity entity = new EnterpriseEntity();
        entity.setName(enterpriseVO.getName());
        entity.setExamineState(1);
        entity.setAuditTime(new Date());
        // The entity has no tenant id yet, so approvalPassed creates a new tenant; that tenant is
        // built without a registrant mobile, so no user or employee is created on this path.
        enterpriseService.approvalPassed(entity);
        EnterpriseVO result = new EnterpriseVO();
        result.setId(entity.getId());
        // Read after approvalPassed, which set the tenant id on this entity.
        result.setTenantId(entity.getTenantId());
        result.setName(entity.getName());
        return CommonResponse.success("企业协同成功", result);
    }
}
