/*
 * Test endpoints under /test/ start pushes of materials, customer categories and customer records
 * to an external system, and deletions there, through the material, customer-category and customer
 * services. The class is a plain @Controller, so each method needs @ResponseBody to write its
 * return value as the response body. Each handler makes exactly one service call. Most then return
 * a fixed success message, testSaveOrUpdateCustomer passes on the service's own response, and
 * pushSaveOrUpdateMaterialAuditDetail returns nothing.
 */
package com.lorlalio.foundation.share.controller;

import com.lorlalio.foundation.share.bean.CustomerCategoryEntity;
import com.lorlalio.foundation.share.bean.CustomerEntity;
import com.lorlalio.foundation.share.service.ICustomerCategoryService;
import com.lorlalio.foundation.share.service.ICustomerService;
import com.lorlalio.foundation.share.service.IMaterialService;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.foundation.share.vo.DeleteCustomerLinkerWithKingdeeTestVO;
import com.lorlalio.foundation.share.vo.DeleteCustomerWithKingdeeTestVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 测试所需的controller
 */
@Controller
@RequestMapping("/test/")
public class TestController {
    @Autowired
    private IMaterialService iMaterialService;

    @Autowired
    private ICustomerCategoryService customerCategoryService;

    @Autowired
    private ICustomerService iCustomerService;

    /**
     * @Description 功能描述 推送物料审核明细
     */
    @GetMapping("/pushSaveOrUpdateMaterialAuditDetail")
    @ResponseBody
    public void pushSaveOrUpdateMaterialAuditDetail(Long billId, Boolean createOperation) {
        // billId and createOperation have no annotations, so they bind from request parameters of
        // the same name, and an absent one arrives as null. Because the return type is void, the
        // response body is empty.
        iMaterialService.pushSaveOrUpdateMaterialAuditDetail(billId, createOperation);
    }

    @GetMapping("/pushSaveOrUpdateMaterialByCategory")
    @ResponseBody
    public CommonResponse<String> pushSaveOrUpdateMaterialByCategory(Long categoryId, Boolean createOperation) {
        // The success message is sent whenever the call returns without throwing. It does not
        // report how many materials were pushed.
        iMaterialService.pushSaveOrUpdateMaterialByCategory(categoryId, createOperation);
        return CommonResponse.success("推送成功");
    }

    @PostMapping("/pushDelMaterial")
    @ResponseBody
    public CommonResponse pushDelMaterial(@RequestBody List<Long> materialIds) {
        // The body must be a JSON array of material ids.
        iMaterialService.pushDelMaterial(materialIds);
        return CommonResponse.success("推送删除成功");
    }

    @PostMapping("/pushKingdeeCustomerCategory")
    @ResponseBody
    public CommonResponse<String> pushKingdeeCustomerCategory(@RequestBody CustomerCategoryEntity entity) {
        customerCategoryService.pushKingdeeCustomerCategory(entity);
        return CommonResponse.success("推送客户成功");
    }

    @PostMapping("/pushKingdeeCustomerDetail")
    @ResponseBody
    public CommonResponse<String> pushKingdeeCustomerDetail(@RequestBody CustomerEntity entity) {
        iCustomerService.pushKingdeeCustomerDetail(entity);
        return CommonResponse.success("推送客户档案成功");
    }

    @PostMapping("/testSaveOrUpdateCustomer")
    @ResponseBody
    public CommonResponse<String> testSaveOrUpdateCustomer(@RequestBody CustomerVO customerVo) {
        // The service's CommonResponse is returned as is, so its status and message reach the
        // caller unchanged.
        return iCustomerService.saveOrUpdate(customerVo);
    }

    /**
     * 删除客户（同步删除金蝶数据）测试接口
     */
    @PostMapping("/deleteCustomerWithKingdeeTest")
    @ResponseBody
    public CommonResponse<String> deleteCustomerWithKingdeeTest(@RequestBody DeleteCustomerWithKingdeeTestVO body) {
        // A missing body passes null ids to the service instead of failing here.
        iCustomerService.deleteCustomerWithKingdee(body == null ? null : body.getIds());
        return CommonResponse.success("删除成功");
    }

    /**
     * 删除客户联系人并同步删除金蝶中的联系人数据测试接口
     */
    @PostMapping({"/deleteCustomerLinkerWithKingdee", "/deleteCustomerLinkerWithKingdeeTest"})
    @ResponseBody
    public CommonResponse<String> deleteCustomerLinkerWithKingdeeTest(@RequestBody DeleteCustomerLinkerWithKingdeeTestVO body) {
        // Same null-body handling as the customer delete above.
        iCustomerService.deleteCustomerLinkerWithKingdee(body == null ? null : body.getIds());
        return CommonResponse.success("删除成功");
    }
}
