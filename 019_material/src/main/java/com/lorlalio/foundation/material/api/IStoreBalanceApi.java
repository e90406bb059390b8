/*
 * Queries and updates store balance data on the remote material service through an OpenFeign
 * client, with one GET endpoint per method and every argument sent as a query parameter. Results
 * come back as CommonResponse wrappers around a StoreBalanceDetailVO, a map of them, a
 * CostanalysistaxVO or a plain string. StoreBalanceHystrix takes over when the fallback fires.
 */
package com.lorlalio.foundation.material.api;

import com.lorlalio.foundation.material.hystrix.StoreBalanceHystrix;
import com.lorlalio.foundation.material.vo.CostanalysistaxVO;
import com.lorlalio.foundation.material.vo.StoreBalanceDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "ejc-zjkjmaterial-web",path ="ejc-zjkjmaterial-web" ,url = "${common.env.feign-client-url}" ,fallback = StoreBalanceHystrix.class)
public interface IStoreBalanceApi {

    /**
     * Takes a materialCategoryCode as well as project and month, and returns a single detail
     * object rather than a map.
     */
    @GetMapping("/api/storeBalance/queryOutStore")
    CommonResponse<StoreBalanceDetailVO> queryOutStore(@RequestParam("projectId") Long projectId, @RequestParam("month") String month, @RequestParam("materialCategoryCode") String materialCategoryCode);

    @GetMapping("/api/storeBalance/queryCostanalysisTax")
    CommonResponse<CostanalysistaxVO> queryCostanalysisTax(@RequestParam("projectId") Long projectId, @RequestParam("time") String time);

    @GetMapping("/api/storeBalance/queryMaterialConsumeMonth")
    CommonResponse<Map<String,StoreBalanceDetailVO>> queryMaterialConsumeMonth(@RequestParam("projectId") Long projectId, @RequestParam("month") String month);

    /**
     * The Java name differs from the path: this method calls
     * /api/storeBalance/updateSettlementState, and its month goes out as monthStr, not month.
     */
    @GetMapping("/api/storeBalance/updateSettlementState")
    CommonResponse<String> updateMidSettlementState(@RequestParam("projectId")Long projectId,@RequestParam("state") Integer state,@RequestParam("monthStr")String monthStr);

    @GetMapping("/api/storeBalance/queryIsSettlement")
    CommonResponse<String> queryIsSettlement(@RequestParam("projectId") Long projectId,@RequestParam("monthStr")String monthStr);
}
