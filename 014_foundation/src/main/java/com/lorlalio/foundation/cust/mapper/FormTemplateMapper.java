package com.lorlalio.foundation.cust.mapper;

import com.lorlalio.foundation.cust.bean.FormTemplateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 表单模板
 */
@Mapper
public interface FormTemplateMapper extends BaseCrudMapper<FormTemplateEntity> {
}
