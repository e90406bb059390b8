/*
 * Creates an employee for an existing user and, in the same transaction, that employee's main job
 * record, after rejecting a mobile phone number already held by an undeleted employee. The
 * employee takes the user's id as its own id, so user, employee and the job's employeeId share one
 * value. Also reads employees by a list of ids or by user id, mapping entities to view objects
 * with BeanMapper.
 */
package com.lorlalio.foundation.oms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.oms.bean.EmployeeEntity;
import com.lorlalio.foundation.oms.bean.JobEntity;
import com.lorlalio.foundation.oms.bean.UserEntity;
import com.lorlalio.foundation.oms.mapper.EmployeeMapper;
import com.lorlalio.foundation.oms.service.IEmployeeService;
import com.lorlalio.foundation.oms.service.IJobService;
import com.lorlalio.foundation.oms.vo.EmployeeVO;
import com.lorlalio.foundation.oms.vo.JobVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class EmployeeServiceImpl extends BaseServiceImpl<EmployeeMapper, EmployeeEntity> implements IEmployeeService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private EmployeeMapper employeeMapper;

    @Autowired
    private IJobService jobService;

    //保存人员信息时同步保存人员归属主岗位信息
    @Override
    @Transactional
    public EmployeeEntity save(EmployeeVO employeeVO, UserEntity user) {
        // The duplicate check runs before anything is set or written, so a taken phone number
        // leaves the database untouched.
        checkInfo(employeeVO);
        employeeVO.setState(1);
        employeeVO.setDr(BaseVO.DR_UNDELETE);
        // Both userId and id come from user.getId(), so one user maps to exactly one employee id.
        employeeVO.setUserId(user.getId());
        //人员id与用户id保持一致
        employeeVO.setId(user.getId());
        employeeVO.setSequence(1);
        //工作时间记录为当前时间
        employeeVO.setWorkTime(new Date());
        EmployeeEntity dbEntity = BeanMapper.map(employeeVO, EmployeeEntity.class);
        super.saveOrUpdate(dbEntity,false);
        //生成主岗位
        JobEntity job = generateJob(employeeVO);
        // Both saves share the @Transactional boundary, so an unchecked exception from the job
        // save also rolls back the employee row.
        jobService.saveOrUpdate(job,false);
        return dbEntity;
    }

    /**
     * Builds an unsaved main job, marked active and undeleted, copying org and tenant from the VO;
     * the caller persists it.
     */
    public JobEntity generateJob(EmployeeVO employeeVO){
        JobEntity vo = new JobEntity();
        vo.setProperty(JobVO.JOB_TYPE_MAIN);
        vo.setEmployeeId(employeeVO.getId());
        vo.setCurState(JobVO.STATE_ACTIVE);
        vo.setJobStartTime(employeeVO.getWorkTime());
        vo.setOrgId(employeeVO.getOrgId());
        vo.setDr(BaseVO.DR_UNDELETE);
        vo.setTenantId(employeeVO.getTenantId());
        return vo;
    }

    @Override
    public List<EmployeeEntity> getAllByIds(List<Long> employeeIds) {
        return this.baseMapper.selectBatchIds(employeeIds);
    }

    /**
     * Matches user_id with no dr filter and returns the first row mapped to EmployeeVO, or null
     * when no employee has that user id.
     */
    @Override
    public EmployeeVO queryEmployeeByUserId(Long userId) {
        QueryWrapper<EmployeeEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("user_id",userId);
        List<EmployeeEntity> entities = employeeMapper.selectList(wrapper);
        if(entities!=null && entities.size()>0){
            return BeanMapper.map(entities.get(0), EmployeeVO.class);
        }else {
            return null;
        }

    }

    /**
     * 保存员工信息时检查手机号是否存在
     * @param employeeVO 创建员工需要的VO
     */
    private void checkInfo(EmployeeVO employeeVO) {
        QueryParam queryParam = new QueryParam();
        // Matching is on mobilePhone and dr 0 only, through the inherited queryList, so a number
        // held only by a deleted employee may be reused; the message names the id of the first
        // conflicting employee.
        queryParam.getParams().put("mobilePhone", new Parameter("eq", employeeVO.getMobilePhone()));
        queryParam.getParams().put("dr", new Parameter("eq", 0));
        List<EmployeeEntity> list = this.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(list)) {
            throw new BusinessException("保存人员信息失败，该租户注册手机号已被人员id为【" +list.get(0).getId()+"】的用户使用！");
        }
    }
}
