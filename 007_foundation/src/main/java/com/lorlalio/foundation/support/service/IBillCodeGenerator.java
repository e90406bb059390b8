/*
 * Declares three ways to obtain bill codes, and each can fail with the checked BillCodeException.
 */
package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.support.vo.BillCodeParam;

import java.util.List;

/**
 * 按编码规则生成单据编码
 */
public interface IBillCodeGenerator {

    String generateBillCodeById(String code, Long tenantId) throws BillCodeException;

    /**
     * Overload that returns count codes from the same rule and tenant in one call.
     */
    List<String> generateBillCodeById(String code, Long tenantId, int count) throws BillCodeException;

    String generateBillCode(BillCodeParam billCodeParam) throws BillCodeException;
}
