/*
 * Service contract for bank document records, covering lookup by code or id, batch delete, and a
 * single-record lookup by code.
 */
package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.support.bean.BankdocEntity;
import com.lorlalio.foundation.support.vo.BankdocVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBankdocService extends IBaseService<BankdocEntity> {

    /**
     * The implementation matches this argument against the code column.
     */
    List<BankdocVO> queryByCode(String inventoryTypeName);

	BankdocVO queryDetail(Long bankdocId);

	void delete(List<Long> idList);

	BankdocVO queryUniqueByCode(String codeIndex);
}
