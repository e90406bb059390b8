/*
 * Declares bill type operations on top of the base service: detail and delete, tree listings as
 * lists of maps, reference checks for one or many bills of a type, and lookup by metadata id.
 */
package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.support.bean.BillTypeEntity;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 单据类型
 */
public interface IBillTypeService extends IBaseService<BillTypeEntity> {

    BillTypeVO queryDetail(Long id);

    void delete(List<Long> ids);

    List<Map<String, Object>> getBillTypeTree();

    /**
     * The codes arrive as a single string rather than a list.
     */
    List<Map<String, Object>> getBillTypeTreeByCodes(String codes);

    /**
     * 检查单据是否被引用：成功表示未被引用
     */
    CommonResponse<String> checkQuote(String billTypeCode, Long billId);

    /**
     * Batch form of checkQuote whose response carries a map of strings.
     */
    CommonResponse<Map<String, String>> checkQuotes(String billTypeCode, List<Long> billIds);

    /**
     * Batch form of checkQuote whose response carries a list of bill ids.
     */
    CommonResponse<List<Long>> checkQuotesAndReturnQuoteBillIds(String billTypeCode, List<Long> billIds);

    BillTypeVO getByMetadataId(Long metadataId);
}
