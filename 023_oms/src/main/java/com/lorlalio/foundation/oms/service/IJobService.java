/*
 * Service contract for job records. It centres on finding main jobs by user id, by employee id, or
 * for a batch of employees.
 */
package com.lorlalio.foundation.oms.service;

import com.lorlalio.foundation.oms.bean.JobEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IJobService extends IBaseService<JobEntity> {
    /**
     * 根据用户ID获取主工作经历
     * @param id
     * @return
     */
    JobEntity getCurMainJob(Long id);


    /**
     * 根据人员Id获取主工作经历
     * @param employeeId
     * @return
     */
    JobEntity getById(Long employeeId);

    List<JobEntity> getEmployeesMainJob(List<Long> employeeIds, boolean asc);
}
