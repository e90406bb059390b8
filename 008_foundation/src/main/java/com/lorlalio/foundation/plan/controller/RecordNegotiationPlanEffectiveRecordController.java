/*
 * Answers GET recordEffectiveRecord/queryDetail in three steps: it loads one entity by primary key
 * through the injected service, copies it into a view object with BeanMapper and returns that
 * inside a success response. The injected service is the only state involved.
 */
package com.lorlalio.foundation.plan.controller;

import com.lorlalio.foundation.plan.bean.RecordNegotiationPlanEffectiveRecordEntity;
import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanEffectiveRecordService;
import com.lorlalio.foundation.plan.vo.RecordNegotiationPlanEffectiveRecordVO;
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
@RequestMapping("recordEffectiveRecord")
public class RecordNegotiationPlanEffectiveRecordController implements Serializable {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IRecordNegotiationPlanEffectiveRecordService recordEffectiveService;

	/**
	 * 加载明细数据
	 * 
	 * @param id
	 *            主表实体id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RecordNegotiationPlanEffectiveRecordVO> queryDetail(Long id) {
		// id comes from the request parameter of the same name; since it is not marked required,
		// it is null when the parameter is absent.
		RecordNegotiationPlanEffectiveRecordEntity entity = recordEffectiveService.selectById(id);
		// The response carries the VO built from the entity, never the entity itself.
		RecordNegotiationPlanEffectiveRecordVO vo = BeanMapper.map(entity, RecordNegotiationPlanEffectiveRecordVO.class);
		// No check on the lookup result comes before this line, so a success response is returned
		// whatever selectById found.
		return CommonResponse.success("查询详情数据成功！", vo);
	}
}
