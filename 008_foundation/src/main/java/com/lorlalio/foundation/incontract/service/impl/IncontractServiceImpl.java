/*
 * Contract service built on the generic base service. It deletes contracts by the ids of the given
 * views, sets a contract's performance status, and finds a project's newest contract. Archiving
 * and data redundancy are declared but fail on every call.
 */
package com.lorlalio.foundation.incontract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.incontract.bean.IncontractEntity;
import com.lorlalio.foundation.incontract.mapper.IncontractMapper;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.incontract.vo.IncontractVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 合同信息表服务实现类
 *
 */
@Service("incontractService")
public class IncontractServiceImpl extends BaseServiceImpl<IncontractMapper, IncontractEntity> implements IIncontractService {

    @Override
    public CommonResponse<String> delete(List<IncontractVO> incontractVOList) {
        // Only the id of each view is used; every other field is ignored.
        this.removeByIds(incontractVOList.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @Override
    public CommonResponse<String> changePerformanceStatus(Long id, Integer performanceStatus) {
        // The whole row is loaded and saved back with only performanceStatus changed.
        IncontractEntity entity = this.selectById(id);
        entity.setPerformanceStatus(performanceStatus);
        this.saveOrUpdate(entity, false);
        return CommonResponse.success("修改成功！");
    }

    /**
     * 合同归档：代码中没有调用方，也看不出要写什么，暂不提供
     */
    @Override
    public CommonResponse<String> file(IncontractVO incontractVO) {
        throw new BusinessException("该功能暂未提供");
    }

    /**
     * 合同冗余数据：代码中没有调用方，也看不出冗余到哪里，暂不提供
     */
    @Override
    public void redundanceData(IncontractEntity incontract) {
        throw new BusinessException("该功能暂未提供");
    }

    /**
     * 项目最近创建的一份合同，项目下没有合同时为 null
     */
    @Override
    public IncontractEntity queryLastDataByProjectId(Long projectId) {
        QueryWrapper<IncontractEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("project_id", projectId);
        // Rows whose dr column is not 0 are skipped.
        queryWrapper.eq("dr", 0);
        queryWrapper.orderByDesc("create_time");
        // last() appends this text verbatim to the SQL, so at most one row comes back: the newest
        // by create_time.
        queryWrapper.last("limit 1");
        List<IncontractEntity> list = this.list(queryWrapper);
        // No match gives null rather than an exception.
        return list.isEmpty() ? null : list.get(0);
    }
}
