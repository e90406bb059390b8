/*
 * Service contract for ActHiActinst records keyed by String ids, with reads, one insert and two
 * targeted updates.
 */
package com.lorlalio.foundation.service;

import com.lorlalio.foundation.vo.ActHiActinst;

import java.util.List;

public interface IActHiActinstService {

    ActHiActinst queryByStarter(String id);

    List<ActHiActinst> queryActHistoryActinst(String id) ;

    void insert(ActHiActinst entity);

    List<ActHiActinst> queryApproveActHistoryActinst(String id);

    void updateAssign(String id, String assignee);

    void updateStartTime(String id);
}
