/*
 * Implements reads, delete and enable switching for bank archive details by calling
 * BankdocDetailMapper methods. Each call adds InvocationInfoProxy's current tenant id as an extra
 * argument. Results are converted to BankdocDetailVO with BeanMapper.
 */
package com.lorlalio.foundation.support.service.impl;

import com.lorlalio.foundation.support.bean.BankdocDetailEntity;
import com.lorlalio.foundation.support.mapper.BankdocDetailMapper;
import com.lorlalio.foundation.support.service.IBankdocDetailService;
import com.lorlalio.foundation.support.vo.BankdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 银行档案明细：查询和修改都限于当前租户
 */
@Service
public class BankdocDetailServiceImpl extends BaseServiceImpl<BankdocDetailMapper, BankdocDetailEntity> implements IBankdocDetailService {

    /**
     * 档案id以逗号连接后交给映射
     */
    @Override
    public List<BankdocDetailVO> queryListByBankdocId(List<Long> bankdocId) {
        // Joins the ids into one string before calling the mapper: for ids 3 and 7 the mapper
        // receives "3,7", an empty list gives an empty string, and a null list gives null.
        List<BankdocDetailEntity> entities = baseMapper.queryListByBankdocId(StringUtils.join(bankdocId, ","), InvocationInfoProxy.getTenantid());
        return BeanMapper.mapList(entities, BankdocDetailVO.class);
    }

    @Override
    public BankdocDetailVO queryDetail(Long bankdocDetailId) {
        // The detail id and the tenant id both go to the mapper, so the lookup is keyed on the
        // pair.
        return BeanMapper.map(baseMapper.queryDetail(bankdocDetailId, InvocationInfoProxy.getTenantid()), BankdocDetailVO.class);
    }

    @Override
    public List<BankdocDetailVO> queryListByPid(Long pid) {
        // Children of pid within the current tenant, mapped one by one to VOs.
        return BeanMapper.mapList(baseMapper.queryListByPid(pid, InvocationInfoProxy.getTenantid()), BankdocDetailVO.class);
    }

    @Override
    public void delete(Long bankdocDetailId) {
        // Deletes by the detail id together with the tenant id, one row per call.
        baseMapper.deleteBean(bankdocDetailId, InvocationInfoProxy.getTenantid());
    }

    @Override
    public void updateEnabled(BankdocDetailVO bankdocDetailVO) {
        // Only the id and enabled fields are read from the VO; any other field it carries is
        // ignored.
        baseMapper.updateEnabled(bankdocDetailVO.getId(), bankdocDetailVO.getEnabled(), InvocationInfoProxy.getTenantid());
    }
}
