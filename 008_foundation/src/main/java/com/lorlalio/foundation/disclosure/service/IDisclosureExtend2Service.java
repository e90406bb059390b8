package com.lorlalio.foundation.disclosure.service;

import com.lorlalio.foundation.disclosure.bean.DisclosureExtend2Entity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 附加信息服务接口
 * 
 */
public interface IDisclosureExtend2Service extends IBaseService<DisclosureExtend2Entity> {

}
