/*
 * Service contract for bank document detail records, returning view objects rather than entities
 * for lookups by parent, by id and by pid.
 */
package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.support.bean.BankdocDetailEntity;
import com.lorlalio.foundation.support.vo.BankdocDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBankdocDetailService extends IBaseService<BankdocDetailEntity> {

	/**
	 * Takes a list of parent ids, not a single one.
	 */
	List<BankdocDetailVO> queryListByBankdocId(List<Long> bankdocId);


    BankdocDetailVO queryDetail(Long bankdocDetailId);

    List<BankdocDetailVO> queryListByPid(Long pid);

    void delete(Long bankdocDetailId);

    /**
     * Receives the whole view object rather than separate id and state arguments.
     */
    void updateEnabled(BankdocDetailVO bankdocDetailVO);
}
