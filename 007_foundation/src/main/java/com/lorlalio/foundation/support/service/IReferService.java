/*
 * Declares reference registration operations: a paged listing, detail with display fields, save,
 * delete and lookup by reference code.
 */
package com.lorlalio.foundation.support.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.support.bean.ReferEntity;
import com.lorlalio.foundation.support.vo.ReferVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 参照注册
 */
public interface IReferService extends IBaseService<ReferEntity> {

    /**
     * Paged listing filtered by the QueryParam, with the data-authority flag chosen by the caller.
     */
    IPage<ReferVO> pageList(QueryParam queryParam, boolean isDataAuth);

    /**
     * 参照及其显示字段
     */
    ReferVO queryDetail(Long id);

    /**
     * 保存参照，显示字段按 gridheaders 整体替换
     */
    CommonResponse<String> saveOrUpdate(ReferVO referVO, boolean isDataAuth);

    /**
     * Reports its outcome in the response, whereas the delete methods of the other services here
     * return void.
     */
    CommonResponse<String> delete(List<Long> ids);

    /**
     * 按参照编码查询参照及其显示字段
     */
    ReferVO findByCode(String refCode);
}
