/*
 * REST endpoints under /enterprise/ for listing enterprises and recording an audit decision. The
 * approval endpoint checks the request and loads the stored enterprise through IEnterpriseService.
 * It then copies the decision fields onto it, stamps the audit time, and maps it to an entity.
 * Finally it either runs the approval-passed path or simply saves the record.
 */
package com.lorlalio.foundation.oms.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.oms.bean.EnterpriseEntity;
import com.lorlalio.foundation.oms.service.IEnterpriseService;
import com.lorlalio.foundation.oms.vo.EnterpriseVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/enterprise/")
public class EnterpriseController {

    @Autowired
    IEnterpriseService iEnterpriseService;

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<EnterpriseVO>> queryList(@RequestBody QueryParam param){
        return null;
    }

    @RequestMapping(value = "/approval", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<EnterpriseVO>> approval(@RequestBody EnterpriseVO vo){
           // The id is needed to find the record and examineState to choose the branch. A missing
           // value returns an error response instead of throwing.
           if(vo == null || vo.getId() == null || vo.getExamineState() == null){
               return CommonResponse.error("参数非法");
           }
           EnterpriseVO dbVo = iEnterpriseService.selectById(vo.getId());//数据库中的数据
           if(dbVo == null){
               return CommonResponse.error("没有找到需要审核的企业数据！");
           }

           // Only these audit fields come from the request, and every other field keeps its stored
           // value. A client therefore cannot alter other enterprise data through this call.
           dbVo.setExamineState(vo.getExamineState());
           dbVo.setAuditOpinion(vo.getAuditOpinion());
           // The audit time is taken from the server clock at the moment of the call.
           dbVo.setAuditTime(new Date());
           dbVo.setAuditName(vo.getAuditName());

           // The entity is built from the merged database copy, not from the request, so unsent
           // fields are not blanked.
           EnterpriseEntity entity = BeanMapper.map(dbVo, EnterpriseEntity.class);
           // For example, examineState 1 goes through approvalPassed, while 0, 2 or any other
           // value only saves the audit fields through saveOrUpdate.
           if(vo.getExamineState().intValue() == 1){
               iEnterpriseService.approvalPassed(entity);
           }
           else{
               iEnterpriseService.saveOrUpdate(entity, false);
           }
          return CommonResponse.success("审核成功");
    }
}
