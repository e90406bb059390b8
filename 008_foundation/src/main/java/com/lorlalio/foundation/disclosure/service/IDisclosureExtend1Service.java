package com.lorlalio.foundation.disclosure.service;

import com.lorlalio.foundation.disclosure.bean.DisclosureExtend1Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 附加信息服务接口
 * 
 */
public interface IDisclosureExtend1Service extends IBaseService<DisclosureExtend1Entity> {

}
