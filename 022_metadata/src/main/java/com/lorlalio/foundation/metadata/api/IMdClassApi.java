/*
 * Declares a Feign client for entity metadata on the ejc-metadata-web service, looked up by entity
 * id or parent entity id. Each GET sends one id as a query parameter and decodes the reply into a
 * CommonResponse. When a call fails, MdClassHystrix answers with an error response.
 */
package com.lorlalio.foundation.metadata.api;

import com.lorlalio.foundation.metadata.hystrix.MdClassHystrix;
import com.lorlalio.foundation.metadata.vo.CustomObjVO;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "ejc-metadata-web", url = "${common.env.feign-client-url}", path = "ejc-metadata-web", fallback = MdClassHystrix.class)
public interface IMdClassApi {


    /**
     * 查询实体主表
     * @param id
     * @return
     */
    @RequestMapping(value = "/api/mdClassApi/queryDetail", method = RequestMethod.GET)
    CommonResponse<MdClassVO>  queryDetail(@RequestParam("id") Long id);


    /**
     * 根据父节点id查询子集(递归)
     * @param parentEntityId
     * @return
     */
    @GetMapping("/api/mdClassApi/findAllByParentEntityId")
    CommonResponse<List<MdClassVO>>  findAllByParentEntityId(@RequestParam("entityId") Long parentEntityId);


    /**
     * 根据实体id查询对应的自定义对象编码
     * @param entityId
     * @return
     */
    @GetMapping("/api/mdClassApi/queryCustomObjInfoByEntityId")
    CommonResponse<CustomObjVO> queryCustomObjInfoByEntityId(@RequestParam("entityId") Long entityId);
}
