/*
 * Saves and reads duration management bills. The VO is mapped onto the entity, and a new bill
 * first gets its code from the remote bill-code service. The row is then saved, read back by id
 * and mapped to a VO again, so the caller sees the persisted state rather than its own input.
 */
package com.lorlalio.foundation.honouragreement.service.impl;

import com.lorlalio.foundation.honouragreement.bean.DurationManagementEntity;
import com.lorlalio.foundation.honouragreement.mapper.DurationManagementMapper;
import com.lorlalio.foundation.honouragreement.service.IDurationManagementService;
import com.lorlalio.foundation.incontract.vo.DurationManagementVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 工期管理的服务实现类
 */
@Service("durationManagementService")
public class DurationManagementServiceImpl extends BaseServiceImpl<DurationManagementMapper, DurationManagementEntity> implements IDurationManagementService {

    /**
     * 编码规则，与同包的合同风险识别与策划相同
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * 新单据按编码规则生成编码，保存后按id重新读出
     */
    @Override
    public DurationManagementVO insertOrUpdate(DurationManagementVO durationManagementVO) {
        DurationManagementEntity entity = BeanMapper.map(durationManagementVO, DurationManagementEntity.class);
        // A missing id and an id of 0 both mark a new bill, and only a new bill requests a code;
        // an update keeps whatever code the VO carries.
        if (entity.getId() == null || entity.getId().longValue() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), durationManagementVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // The code is fetched before saving, so a failed call throws without writing anything.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        super.saveOrUpdate(entity, false);
        // Reads back by the id the save left on the entity; for a new bill that id exists only
        // after the save.
        return queryDetail(entity.getId());
    }

    @Override
    public DurationManagementVO queryDetail(Long id) {
        DurationManagementEntity entity = super.selectById(id);
        return BeanMapper.map(entity, DurationManagementVO.class);
    }
}
