/*
 * Declares a Feign client for attribute metadata on the ejc-metadata-web service, using the same
 * base URL and path prefix as the other metadata clients here. Each method is a GET under
 * /api/mdAttribute that passes its arguments as query parameters, whose names must match the
 * server's, and decodes the reply into a CommonResponse. When a call fails, MdAttributeHystrix can
 * answer in its place, because its methods mirror these signatures and return error responses.
 */
package com.lorlalio.foundation.metadata.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.metadata.hystrix.MdAttributeHystrix;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * A method added here also needs an override in MdAttributeHystrix. That class implements this
 * interface and will not compile without it.
 */
@FeignClient(value = "ejc-metadata-web", url = "${common.env.feign-client-url}", path = "ejc-metadata-web", fallback = MdAttributeHystrix.class)
public interface IMdAttributeApi {

	/**
	 * 根据元数据模板id集合查询下级子节点进行封装返回
	 * 
	 * @param metadataId
	 * @param range
	 * @return
	 */
	@GetMapping(value = "/api/mdAttribute/queryMdAttributeList")
	CommonResponse<List<MdAttributeVO>> queryMdAttributeList(
			@RequestParam(value = "metadataId", required = true) Long metadataId,
			@RequestParam(value = "range", required = false) String range);

	/**
	 * 查询实体主表
	 * @param metadataId
	 * @return
	 */
	@GetMapping(value = "/api/mdAttribute/queryMainListByEntityId")
	CommonResponse<List<MdAttributeVO>> queryMainAttributeList(
			@RequestParam(value = "metadataId", required = true) Long metadataId);

	/**
	 * 根据字段名名、元数据id 获取单据字段
	 * @param metadataId 元数据id
	 * @param attrName 属性名
	 * @return MdAttributeVO
	 */
	@GetMapping(value = "/api/mdAttribute/queryAttrInfoByAttName")
	CommonResponse<MdAttributeVO> queryAttrInfoByAttName(@RequestParam("metadataId") Long metadataId,
	 													 @RequestParam("attrName") String attrName);
	
	/**
	 * 获取审批字段的值
	 * @param billId
	 * @param targetAttribute
	 * @param billtypeId
	 * @param sourceAttribute
	 * @return
	 */
	@GetMapping(value = "/api/mdAttribute/queryApproveFieldValue")
	CommonResponse<JSONObject> queryApproveFieldValue(
				@RequestParam(value = "billId", required = true)String billId
				,@RequestParam(value = "targetAttribute", required = false)String targetAttribute
				,@RequestParam(value = "billtypeId", required = false)String billtypeId
				,@RequestParam(value = "sourceAttribute", required = false)String sourceAttribute
				);
	
	/**
	 * 获取billTypeCode数据的所有属性及url与code映射
	 * @return
	 */
	@GetMapping(value = "/api/mdAttribute/getAttrMap")
	CommonResponse<Map<String, MdAttributeVO>> getAttrMap(@RequestParam(value = "billTypeCode", required = true)String billTypeCode);
	

	/**
	 * Only sourceAttributeId and sourceAttributeValue are marked required; billTypeCode,
	 * metadataId and targetAttributeList are optional. The reply is an untyped map from string
	 * keys to objects, so the caller has to cast each value it reads, and any key it expects may
	 * be absent.
	 */
	@GetMapping(value = "/api/mdAttribute/queryRelationEntityValue")
	public CommonResponse<Map<String, Object>> queryRelationEntityValue(@RequestParam(value = "billTypeCode", required = false) String billTypeCode,
																	   @RequestParam(value = "metadataId", required = false) Long metadataId,
																	   @RequestParam("sourceAttributeId") Long sourceAttributeId,
																	   @RequestParam("sourceAttributeValue") String sourceAttributeValue,
																	   @RequestParam(value = "targetAttributeList", required = false) List<String> targetAttributeList);

}
