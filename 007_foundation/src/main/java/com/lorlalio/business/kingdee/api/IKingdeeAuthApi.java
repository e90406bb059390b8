package com.lorlalio.business.kingdee.api;

import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * 金蝶登录服务：取得调用金蝶 WebAPI 所需的会话，随请求头 kdservice-sessionid 发送。
 * 服务地址取自设置 kingdee.auth-url。
 */
@FeignClient(name = "kingdee-auth", url = "${kingdee.auth-url}")
public interface IKingdeeAuthApi {

    /**
     * data 为金蝶会话 SessionId
     */
    @GetMapping("/getToken")
    CommonResponse<String> getToken();
}
