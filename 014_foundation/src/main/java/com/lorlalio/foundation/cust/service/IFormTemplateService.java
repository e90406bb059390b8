package com.lorlalio.foundation.cust.service;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.foundation.cust.bean.FormTemplateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 表单模板
 */
public interface IFormTemplateService extends IBaseService<FormTemplateEntity> {

	/**
	 * 初始化
	 */
	void init();

	/**
	 * 模板解析
	 */
	JSONArray templateData(String templateCode, String jsonStr);

}
