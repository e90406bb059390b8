/*
 * Hands out the next print serial number for a bill and template: it reads the row under a lock,
 * adds one, and saves it, all in one transaction.
 */
package com.lorlalio.foundation.print.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.print.bean.NumberEntity;
import com.lorlalio.foundation.print.mapper.NumberMapper;
import com.lorlalio.foundation.print.service.INumberService;
import com.lorlalio.foundation.print.vo.NumberVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 套打流水号：每张单据每个模板一行，记着最后取到的号
 */
@Service
public class NumberServiceImpl extends BaseServiceImpl<NumberMapper, NumberEntity> implements INumberService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public synchronized CommonResponse<NumberVO> printNumer(Long templateId, String templateCode, Long billId) {
        // The row lock lasts until the transaction commits, so a second caller waits and then
        // reads the value already incremented.
        NumberEntity number = getOne(new QueryWrapper<NumberEntity>().eq("template_id", templateId).eq("bill_id", billId).last(" for update"), false);
        if (number == null) {
            number = new NumberEntity();
            number.setTemplateId(templateId);
            number.setBillId(billId);
            number.setPrintNumber(0);
        }
        number.setTemplateCode(templateCode);
        // Example: the first call creates the row at 0 and saves 1; the next call reads 1 and
        // saves 2.
        number.setPrintNumber(number.getPrintNumber() + 1);
        saveOrUpdate(number, false);
        return CommonResponse.success(BeanMapper.map(number, NumberVO.class));
    }
}
