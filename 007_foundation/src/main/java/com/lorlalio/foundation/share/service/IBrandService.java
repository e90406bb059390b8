package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.BrandEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IBrandService
 * @Description 品牌定义 服务类接口
 */
public interface IBrandService extends IBaseService<BrandEntity> {

}
