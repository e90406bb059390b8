/*
 * Defines the material unit operations the controller calls: listing by QueryParam, and detail and
 * delete by id.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.vo.MaterialUnitVO;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

public interface IMaterialUnitService {
    MaterialUnitVO saveOrUpdate(MaterialUnitVO materialUnitVO);

    List<MaterialUnitVO> queryList(QueryParam queryParam);

    MaterialUnitVO queryDetail(Long id);

    void delete(Long id);
}
