/*
 * Service contract around ActHiProcinst records, with inserts, lookups by bill or instance id, and
 * field updates.
 */
package com.lorlalio.foundation.service;

import com.lorlalio.foundation.vo.ActHiProcinst;
import com.lorlalio.foundation.vo.ActHiTaskinst;
import com.lorlalio.foundation.vo.ActRuExecution;

import java.util.List;

public interface IActHiProcinstService {

    void insert(ActHiProcinst actHiProcinst);

    List<ActHiProcinst> getLastHiProcInstByBillId(String billId);

    /**
     * Returns an ActHiTaskinst, not an ActHiProcinst.
     */
    ActHiTaskinst updateDelReason(String id, String reason);

    List<ActRuExecution> countExitTask(String id);

    ActHiProcinst getHiProcInstByInstId(String instId);

    void updateLastUrgeTime(String id);

    void updateBpmVersion(String id, String version);

    /**
     * Takes a Long id, while the other methods here take String ids.
     */
    void updateSubmitUser(Long id,String userId);
}
