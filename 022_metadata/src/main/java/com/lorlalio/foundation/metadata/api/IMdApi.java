/*
 * Declares a Feign client for the ejc-metadata-web service. Each method becomes an HTTP request
 * under the ejc-metadata-web path prefix, sent to the base URL in the common.env.feign-client-url
 * property, and the JSON reply is decoded into a CommonResponse. If a call fails while fallbacks
 * are enabled, Spring Cloud runs the same method on MdHystrix, which returns an error response
 * instead of throwing.
 */
package com.lorlalio.foundation.metadata.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.metadata.hystrix.MdHystrix;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Because url is set, requests go straight to the configured address and the name is not used to
 * look the service up.
 */
@FeignClient(value = "ejc-metadata-web", url = "${common.env.feign-client-url}", path = "ejc-metadata-web", fallback = MdHystrix.class)
public interface IMdApi {

	/**
	 * 根据refercode 获取单据详细模板
	 * 
	 * @param refCode
	 * @return
	 */
	@GetMapping(value = "/api/queryByRefCode")
	CommonResponse<MdReferVO> queryByRefCode(@RequestParam(value = "refCode", required = true)String refCode);
	
	/**
	 * 根据主键id 获取单据详细信息
	 * @param id
	 * @return
	 */
	@GetMapping(value = "/api/queryMetadataById")
	CommonResponse<MdReferVO> queryMetadataById(@RequestParam(value = "id", required = true)Long id);

	/**
	 * The reply is an untyped fastjson JSONObject, so its field names are not checked at compile
	 * time.
	 */
	@GetMapping("/api/queryCommonPrintData")
	@ResponseBody
	public CommonResponse<JSONObject> queryCommonPrintData(@RequestParam("metaId") Long metaId,
														   @RequestParam("dataId") Long dataId);

	@GetMapping("/api/queryCommonPrintDataAllApprove")
	@ResponseBody
	public CommonResponse<JSONObject> queryCommonPrintDataAllApprove(@RequestParam("metaId") Long metaId,
																	 @RequestParam("dataId") Long dataId);

	/**
	 * The print-data methods above and this one all send metaId and dataId as query parameters,
	 * whose names must match the server's.
	 */
	@GetMapping("/api/queryCommonPrintDetail")
	@ResponseBody
	public CommonResponse<JSONObject> queryCommonPrintDetail(@RequestParam("metaId") Long metaId,
														   @RequestParam("dataId") Long dataId);

	/**
	 * Sent as a POST with the map as the JSON body. The reply is decoded into a map from string
	 * keys to lists of JSON objects.
	 */
	@PostMapping("/api/queryDataList")
	@ResponseBody
	public CommonResponse<Map<String, List<JSONObject>>> queryDataList(@RequestBody Map<String,String> billTypeAndSql);
}
