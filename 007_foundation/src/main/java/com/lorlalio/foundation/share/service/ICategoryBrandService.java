package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.CategoryBrandEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName ICategoryBrandService
 * @Description 品类品牌关联关系表 服务类接口
 */
public interface ICategoryBrandService extends IBaseService<CategoryBrandEntity> {

}
