/*
 * Stands in for IZjwjSyncShareApi when a remote call fails. Every method, query or sync alike,
 * ignores its arguments and returns CommonResponse.error with the same fixed message saying a
 * network problem made the query fail. No request or retry is made, so callers must check the
 * response for an error rather than expect a Date or String.
 */
package com.lorlalio.foundation.sync.hystrix;

import com.lorlalio.foundation.sync.api.IZjwjSyncShareApi;
import com.lorlalio.foundation.sync.vo.SyncMaterialCategoryVO;
import com.lorlalio.foundation.sync.vo.SyncMaterialRelationVO;
import com.lorlalio.foundation.sync.vo.SyncMaterialVO;
import com.lorlalio.foundation.sync.vo.SyncSupplierCategoryVO;
import com.lorlalio.foundation.sync.vo.SyncSupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Registering it as a Spring bean lets Feign find the fallback named in the client annotation.
 */
@Component
public class ZjwjSyncMaterialHystrix implements IZjwjSyncShareApi {
    @Override
    public CommonResponse<Date> queryLastMaterialSyncTime(String params){
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> syncMaterialList(List<SyncMaterialVO> materialVOS) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Date> queryLastMatCtrySyncTime(String params) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> syncMaterialCategoryList(List<SyncMaterialCategoryVO> materialCategoryVOS) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Date> queryLastMatRelationSyncTime(String params) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> syncMaterialRelationList(List<SyncMaterialRelationVO> materialRelationVOS) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> syncMaterialRelationToDb(@RequestParam(required = false) String tenantId,@RequestParam(required = false) String systemId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Date> queryLastSupplierSyncTime(String params) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> syncSupplierList(List<SyncSupplierVO> syncSupplierVOS) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Date> queryLastSupCatySyncTime(String params) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> syncSupplierCategoryList(List<SyncSupplierCategoryVO> syncSupplierCategoryVOS) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
