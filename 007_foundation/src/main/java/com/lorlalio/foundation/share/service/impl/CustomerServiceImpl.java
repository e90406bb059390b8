package com.lorlalio.foundation.share.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.share.bean.CustomerEntity;
import com.lorlalio.foundation.share.mapper.CustomerMapper;
import com.lorlalio.foundation.share.service.ICustomerService;
import com.lorlalio.foundation.share.util.PSRMResponse;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 客商：目前只有银行账户用到的通用查询（queryList、selectById）。
 * The customer's own jobs come with the share service; until then they answer that they are not provided.
 */
@Service
public class CustomerServiceImpl extends BaseServiceImpl<CustomerMapper, CustomerEntity> implements ICustomerService {

    private static final String NOT_PROVIDED = "该功能暂未提供";

    @Override
    public List<CustomerVO> queryListByCategoryId(Long categoryId) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public CommonResponse<String> saveOrUpdate(CustomerVO customerVO) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public CustomerVO queryDetail(Long id) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public void deleteCustomer(List<Long> ids) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public IPage<CustomerVO> queryPageList(QueryParam queryParam) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public List<CustomerVO> queryExportList(QueryParam queryParam) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public CustomerVO queryDetailBySocialCode(String socialCreditCode) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public PSRMResponse saveOrUpdatePsrmObj(CustomerVO taxRate) {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public String getSaveMethodName() {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }

    @Override
    public String getUpdateMethodName() {
        throw new UnsupportedOperationException(NOT_PROVIDED);
    }
}
