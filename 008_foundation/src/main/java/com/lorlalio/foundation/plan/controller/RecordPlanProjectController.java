/*
 * Answers GET recordPlanProject/queryDetail by fetching one entity by primary key from the
 * injected service, mapping it to a view object with BeanMapper and returning that in a success
 * response body.
 */
package com.lorlalio.foundation.plan.controller;

import com.lorlalio.foundation.plan.bean.RecordPlanProjectEntity;
import com.lorlalio.foundation.plan.service.IRecordPlanProjectService;
import com.lorlalio.foundation.plan.vo.RecordPlanProjectVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("recordPlanProject")
public class RecordPlanProjectController implements Serializable {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IRecordPlanProjectService service;

	/**
	 * 加载明细数据
	 * 
	 * @param id
	 *            主表实体id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RecordPlanProjectVO> queryDetail(Long id) {
		// id is bound from the same-named request parameter and is null if the parameter is
		// missing.
		RecordPlanProjectEntity entity = service.selectById(id);
		// The client always receives the mapped VO rather than the entity.
		RecordPlanProjectVO vo = BeanMapper.map(entity, RecordPlanProjectVO.class);
		// The result is not checked before this call, so the response reports success in every
		// case.
		return CommonResponse.success("查询详情数据成功！", vo);
	}
}
