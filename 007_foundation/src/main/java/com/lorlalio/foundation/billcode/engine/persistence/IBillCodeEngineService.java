/*
 * Declares the bill code engine's storage calls: reading, inserting and updating the last serial
 * for a rule and grouping key, reading and batch-deleting returned bill numbers, and storing one
 * PreCodeVO.
 */
package com.lorlalio.foundation.billcode.engine.persistence;

import com.lorlalio.foundation.billcode.engine.persistence.vo.BillCodeReternVO;
import com.lorlalio.foundation.billcode.engine.persistence.vo.BillCodeSNVO;
import com.lorlalio.foundation.billcode.engine.persistence.vo.PreCodeVO;

import java.util.List;

public interface IBillCodeEngineService {
    BillCodeSNVO querySNVO(String pk_bilcodebase, String markStrDesc,Long tenantId);

    void insertSNVO(BillCodeSNVO vo);

    /**
     * Only the serial changes; the row is chosen by rule, grouping description and tenant.
     */
    void updateSNVO(String sn,String ruleId, String markStrDesc,Long tenantId);

    List<BillCodeReternVO> queryRtnVO(String ruleId, String markStrDesc,Long tenantId);

    void insertPreCode(PreCodeVO preCodeVO);

    void deletRtnCodeBatch(List<BillCodeReternVO> rtnVOList);
}
