/*
 * Looks up a person's main job rows. Each query starts from mainJobs, which keeps only main-type
 * rows with dr equal to 0, and then adds a person filter. The single-row lookups go through
 * firstOf, which sorts by latest start first and keeps the top row. getEmployeesMainJob returns
 * the whole sorted list instead.
 */
package com.lorlalio.foundation.oms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.oms.bean.JobEntity;
import com.lorlalio.foundation.oms.mapper.JobMapper;
import com.lorlalio.foundation.oms.service.IJobService;
import com.lorlalio.foundation.oms.vo.JobVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 人员任职：每个人员有一条在任的主职，人员id与用户id相同。
 */
@Service
public class JobServiceImpl extends BaseServiceImpl<JobMapper, JobEntity> implements IJobService {

    @Override
    public JobEntity getCurMainJob(Long userId) {
        // The extra active-state filter means a person whose main jobs are all inactive gets null
        // here, even though getById would still find a row.
        QueryWrapper<JobEntity> wrapper = mainJobs();
        wrapper.eq("employee_id", userId).eq("cur_state", JobVO.STATE_ACTIVE);
        return firstOf(wrapper);
    }

    @Override
    public JobEntity getById(Long employeeId) {
        QueryWrapper<JobEntity> wrapper = mainJobs();
        // This matches on employee_id, not the row's own id, and has no state filter, so it
        // returns the latest-started main job whether active or not.
        wrapper.eq("employee_id", employeeId);
        return firstOf(wrapper);
    }

    @Override
    public List<JobEntity> getEmployeesMainJob(List<Long> employeeIds, boolean asc) {
        QueryWrapper<JobEntity> wrapper = mainJobs();
        wrapper.in("employee_id", employeeIds);
        // With asc true, the earliest job_start_time comes first; with false, the latest comes
        // first.
        wrapper.orderBy(true, asc, "job_start_time");
        return list(wrapper);
    }

    private QueryWrapper<JobEntity> mainJobs() {
        QueryWrapper<JobEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("property", JobVO.JOB_TYPE_MAIN).eq("dr", 0);
        return wrapper;
    }

    /** 最近开始的一条，没有时为 null */
    private JobEntity firstOf(QueryWrapper<JobEntity> wrapper) {
        wrapper.orderByDesc("job_start_time");
        // All matching rows are loaded and only the first is kept; if nothing matches, the result
        // is null.
        return list(wrapper).stream().findFirst().orElse(null);
    }
}
