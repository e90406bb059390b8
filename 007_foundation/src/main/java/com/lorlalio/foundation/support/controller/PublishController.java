/*
 * Reports whether the current tenant may publish data: the answer is true only when the tenant id
 * from the invocation context equals 999999 and the canPublish property is true.
 */
package com.lorlalio.foundation.support.controller;

import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("publish")
public class PublishController {



	private Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Defaults to false when the canPublish property is absent, so publishing stays off unless it
	 * is configured.
	 */
	@Value("${canPublish:false}")
	private Boolean canPublish;

	/**
	 * 查询当前租户是否可以发布数据
	 * @return
	 */
	@RequestMapping(value = "/canPublish",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<Boolean> canPublish(){
		// The null check keeps auto-unboxing from throwing; with the default false, every tenant
		// gets false.
		return CommonResponse.success("查询详情数据成功！",InvocationInfoProxy.getTenantid() == 999999L && canPublish != null && canPublish);
	}
	
	
}
