/*
 * Declares a Feign client on ejc-share-web for supplier lists, banks and bank accounts, with
 * ShareSupplierWebHystrix as the fallback. The three list calls take no arguments, so each returns
 * the full list the server sends, with no paging here.
 */
package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.support.hystrix.ShareSupplierWebHystrix;
import com.lorlalio.foundation.support.vo.BankAccountVO;
import com.lorlalio.foundation.support.vo.BankVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "ejc-share-web", url = "${common.env.feign-client-url}", path = "ejc-share-web", fallback = ShareSupplierWebHystrix.class)
public interface IShareSupplierWebApi {

    /**
     * 查询供应商列表
     */
    @GetMapping(value ="/api/shareSupplierWebApi/querySupplierList")
    CommonResponse<List<SupplierVO>> querySupplierList();

    /**
     * 查询所有的银行账号列表
     */
    @GetMapping(value = "/api/shareSupplierWebApi/queryBankAccountList")
    CommonResponse<List<BankAccountVO>> queryBankAccountList();

    /**
     * 查询所有的银行列表
     */
    @GetMapping(value ="/api/shareSupplierWebApi/queryBankList")
    CommonResponse<List<BankVO>> queryBankList();

    @GetMapping(value = "/api/shareSupplierWebApi/queryBankAccountByCustomerId")
    CommonResponse<BankAccountVO> queryBankAccountByCustomerId(@RequestParam("customerId") Long id);

    /**
     * type is passed through unchecked, so its allowed values are set by the server.
     */
    @GetMapping(value = "/api/shareSupplierWebApi/queryDefaultBankAccountById")
    CommonResponse<BankAccountVO> queryDefaultBankAccountById(@RequestParam("id") Long id, @RequestParam("type") String type);
}
