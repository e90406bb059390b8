package com.lorlalio.foundation.support.service.impl;

import com.lorlalio.foundation.support.bean.DefdocAttrEntity;
import com.lorlalio.foundation.support.mapper.DefdocAttrMapper;
import com.lorlalio.foundation.support.service.IDefdocAttrService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 自定义档案属性；档案保存时经此 bean 名保存其属性（DefdocEntity.attrs）
 */
@Service("defdocAttrService")
public class DefdocAttrServiceImpl extends BaseServiceImpl<DefdocAttrMapper, DefdocAttrEntity> implements IDefdocAttrService {

}
