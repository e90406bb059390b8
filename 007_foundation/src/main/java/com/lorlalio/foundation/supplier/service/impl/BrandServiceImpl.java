package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.supplier.bean.BrandEntity;
import com.lorlalio.foundation.supplier.mapper.BrandMapper;
import com.lorlalio.foundation.supplier.service.IBrandService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 供应商品牌
 */
@Service
public class BrandServiceImpl extends BaseServiceImpl<BrandMapper, BrandEntity> implements IBrandService {

}
