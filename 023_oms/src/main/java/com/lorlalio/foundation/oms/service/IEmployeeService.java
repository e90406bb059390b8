/*
 * Service contract for employees. On top of the base service, it adds saving an employee from a
 * view object together with its user, a batch lookup by ids, and finding the employee view for a
 * given user id.
 */
package com.lorlalio.foundation.oms.service;

import com.lorlalio.foundation.oms.bean.EmployeeEntity;
import com.lorlalio.foundation.oms.bean.UserEntity;
import com.lorlalio.foundation.oms.vo.EmployeeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IEmployeeService extends IBaseService<EmployeeEntity> {
    /**
     * 保存
     */
    EmployeeEntity save(EmployeeVO vo, UserEntity user);

    /**
     * 根据多个ID查询
     * @param ids
     * @return
     */
    List<EmployeeEntity> getAllByIds(List<Long> ids);

    /**
     * 根据UserID查询
     * @param userId
     * @return
     */
    EmployeeVO queryEmployeeByUserId(Long userId);
}
