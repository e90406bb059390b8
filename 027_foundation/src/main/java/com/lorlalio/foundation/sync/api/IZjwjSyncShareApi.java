/*
 * Declares a Feign HTTP client for the ejc-support-web service that syncs materials, material
 * categories, material relations, suppliers and supplier categories. Each of these kinds has a GET
 * that returns its last recorded sync time as a Date, and a POST that sends a list of wrapped
 * records and gets a String back. Material relations also have a GET that takes tenant and system
 * ids. Every call returns a CommonResponse. When a call fails, the declared fallback
 * ZjwjSyncMaterialHystrix answers instead.
 */
package com.lorlalio.foundation.sync.api;

import com.lorlalio.foundation.sync.hystrix.ZjwjSyncMaterialHystrix;
import com.lorlalio.foundation.sync.vo.SyncMaterialCategoryVO;
import com.lorlalio.foundation.sync.vo.SyncMaterialRelationVO;
import com.lorlalio.foundation.sync.vo.SyncMaterialVO;
import com.lorlalio.foundation.sync.vo.SyncSupplierCategoryVO;
import com.lorlalio.foundation.sync.vo.SyncSupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL comes from the common.env.feign-client-url property, and the ejc-support-web path
 * is put before every mapping below. The fallback class implements this same interface so it can
 * stand in for each method.
 */
@FeignClient(name = "ejc-support-web", url = "${common.env.feign-client-url}", path = "ejc-support-web", fallback = ZjwjSyncMaterialHystrix.class)
public interface IZjwjSyncShareApi {
	// 查询材料同步最后记录的时间
	@GetMapping(value = "api/zjwjsync/queryLastMaterialSyncTime")
	CommonResponse<Date> queryLastMaterialSyncTime(@RequestParam(required = false) String params);

	// 同步材料
	@PostMapping(value = "api/zjwjsync/syncMaterialList")
	CommonResponse<String> syncMaterialList(List<SyncMaterialVO> materialVOS);

	// 查询材料分类同步最后记录的时间
	@GetMapping(value = "api/zjwjsync/queryLastMatCtrySyncTime")
	CommonResponse<Date> queryLastMatCtrySyncTime(@RequestParam(required = false) String params);

	// 同步材料分类
	@PostMapping(value = "api/zjwjsync/syncMaterialCategoryList")
	CommonResponse<String> syncMaterialCategoryList(List<SyncMaterialCategoryVO> materialCategoryVOS);

	// 查询材料关系同步最后记录的时间
	@GetMapping(value = "api/zjwjsync/queryLastMatRelationSyncTime")
	CommonResponse<Date> queryLastMatRelationSyncTime(@RequestParam(required = false) String params);

	/**
	 * The list has no parameter annotation, so Feign sends it as the request body.
	 */
	@PostMapping(value = "api/zjwjsync/syncMaterialRelationList")
	CommonResponse<String> syncMaterialRelationList(List<SyncMaterialRelationVO> materialRelationVOS);

	/**
	 * Both ids are optional query parameters, so either one may be left out of the request.
	 */
	@GetMapping(value = "api/zjwjsync/syncMaterialRelationToDb")
	CommonResponse<String> syncMaterialRelationToDb(@RequestParam(required = false) String tenantId,@RequestParam(required = false) String systemId);
	// 查询供应商同步最后记录的时间
	@GetMapping(value = "api/zjwjsync/queryLastSupplierSyncTime")
	CommonResponse<Date> queryLastSupplierSyncTime(@RequestParam(required = false) String params);

	/**
	 * The supplier list goes in the POST body, like the material lists above.
	 */
	@PostMapping(value = "api/zjwjsync/syncSupplierList")
	CommonResponse<String> syncSupplierList(List<SyncSupplierVO> syncSupplierVOS);
	// 查询供应商类别同步最后记录的时间
	@GetMapping(value = "api/zjwjsync/queryLastSupCatySyncTime")
	CommonResponse<Date> queryLastSupCatySyncTime(@RequestParam(required = false) String params);

	@PostMapping(value = "api/zjwjsync/syncSupplierCategoryList")
	CommonResponse<String> syncSupplierCategoryList(List<SyncSupplierCategoryVO> syncSupplierCategoryVOS);

}
