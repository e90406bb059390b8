/*
 * MyBatis mapper for bank document detail rows that adds tenant-scoped queries, a delete and an
 * enable toggle to the inherited CRUD operations, each custom method taking a tenant id alongside
 * its key.
 */
package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.BankdocDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BankdocDetailMapper extends BaseCrudMapper<BankdocDetailEntity> {

    /**
     * The state argument is bound to the statement under the name enabled.
     */
    void updateEnabled(@Param("id") Long id, @Param("enabled") Integer state, @Param("tenantId")Long tenantId);

    List<BankdocDetailEntity> queryListByBankdocId(String bankdocId, Long bankdocId1);

    void deleteBean(Long id, Long currentTenantId);

    List<BankdocDetailEntity> queryListByPid(Long pid, Long tenantId);

    BankdocDetailEntity queryDetail(Long bankdocDetailId, Long tenantId);
}
