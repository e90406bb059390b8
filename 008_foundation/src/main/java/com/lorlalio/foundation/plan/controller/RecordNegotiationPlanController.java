/*
 * Exposes one read-only detail lookup under the recordNegotiationPlan path: a GET to /queryDetail
 * binds the id request parameter, asks the injected service for the already assembled view object
 * and returns it wrapped in a success response body.
 */
package com.lorlalio.foundation.plan.controller;

import com.lorlalio.foundation.plan.service.IRecordNegotiationPlanService;
import com.lorlalio.foundation.plan.vo.RecordNegotiationPlanVO;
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
@RequestMapping("recordNegotiationPlan")
public class RecordNegotiationPlanController implements Serializable {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IRecordNegotiationPlanService service;

	/**
	 * 加载明细数据
	 * 
	 * @param id
	 *            主表实体id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RecordNegotiationPlanVO> queryDetail(Long id) {
		// The service hands back the VO directly, so no entity-to-VO mapping happens here, and a
		// null or unmatched id is handled however that service handles it.
		RecordNegotiationPlanVO vo = service.queryRecordNegotiationPlanDetail(id);
		return CommonResponse.success("查询详情数据成功！", vo);
	}
}
