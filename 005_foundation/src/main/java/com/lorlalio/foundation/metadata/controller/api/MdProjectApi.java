/*
 * Serves one GET endpoint that fetches a project's detail through the injected project service and
 * returns it as success data.
 */
package com.lorlalio.foundation.metadata.controller.api;

import com.lorlalio.foundation.metadata.service.IMdProjectService;
import com.lorlalio.foundation.metadata.vo.MdProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/mdProjectApi/")
public class MdProjectApi
{
	@Autowired
	private IMdProjectService projectService;

	@GetMapping("queryDetail")
	public CommonResponse<MdProjectVO> queryDetail(@RequestParam(value = "id",required = true) Long id) {
		MdProjectVO vo=projectService.queryDetail(id);
		// Whatever the service returns, null included, is wrapped as success; Spring rejects a
		// request missing id before this runs.
		return CommonResponse.success(vo);
	}
}
