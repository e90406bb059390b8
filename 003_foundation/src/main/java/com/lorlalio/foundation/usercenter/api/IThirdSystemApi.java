package com.lorlalio.foundation.usercenter.api;

import com.lorlalio.foundation.usercenter.hystrix.ThirdSystemHystrix;
import com.lorlalio.foundation.usercenter.vo.ThirdSystemVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 第三方系统Api接口
 * Feign client for ejc-idm-web, under the base URL from common.env.feign-client-url. On failure,
 * ThirdSystemHystrix answers instead.
 */
@FeignClient(name = "ejc-idm-web", url = "${common.env.feign-client-url}", path = "ejc-idm-web", fallback = ThirdSystemHystrix.class)
public interface IThirdSystemApi {

    /**
     * 根据编码查询第三方系统，configInfo为其配置JSON
     * @param code 第三方系统编码
     * @return
     */
    @GetMapping("/api/thirdSystem/getOneByCode")
    CommonResponse<ThirdSystemVO> getOneByCode(@RequestParam("code") String code);

    /**
     * 获取YonYouCloud的token
     * @param reload 是否重新获取
     * @return
     */
    @GetMapping("/api/thirdSystem/getYonYouCloudAccessToken")
    CommonResponse<String> getYonYouCloudAccessToken(@RequestParam(value = "reload", required = false, defaultValue = "false") boolean reload);

    /**
     * 获取钉钉token
     */
    @GetMapping("/api/thirdSystem/getDingDingAccessToken")
    CommonResponse<String> getDingDingAccessToken(@RequestParam("appkey") String appkey,
                                                  @RequestParam("appSecret") String appSecret,
                                                  @RequestParam(value = "refresh", required = false) Boolean refresh);

    /**
     * 获取钉钉开放应用token
     */
    @GetMapping("/api/thirdSystem/getDdOpenAppAccessToken")
    CommonResponse<String> getDdOpenAppAccessToken(@RequestParam("customKey") String customKey,
                                                   @RequestParam("customSecret") String customSecret,
                                                   @RequestParam("corpId") String corpId);

    /**
     * 获取Qunje的token
     */
    @GetMapping("/api/thirdSystem/getQunjeToken")
    CommonResponse<String> getQunjeToken(@RequestParam("restname") String restname,
                                         @RequestParam("password") String password,
                                         @RequestParam(value = "refresh", required = false) Boolean refresh);

    /**
     * 获取钉钉第三方应用token
     */
    @GetMapping("/api/thirdSystem/getDdThirdAppAccessToken")
    CommonResponse<String> getDdThirdAppAccessToken(@RequestParam("tenantId") Long tenantId);

    /**
     * 获取钉钉第三方应用agentid
     */
    @GetMapping("/api/thirdSystem/getDdThirdAgentid")
    CommonResponse<String> getDdThirdAgentid(@RequestParam("corpid") String corpid);

    /**
     * 获取企业微信第三方应用token
     */
    @GetMapping("/api/thirdSystem/getWXEEThirdAppAccessToken")
    CommonResponse<String> getWXEEThirdAppAccessToken(@RequestParam("corpid") String corpid);

    /**
     * 获取企业微信第三方应用agentid
     */
    @GetMapping("/api/thirdSystem/getWXEEThirdAgentid")
    CommonResponse<String> getWXEEThirdAgentid(@RequestParam("corpid") String corpid);
}
