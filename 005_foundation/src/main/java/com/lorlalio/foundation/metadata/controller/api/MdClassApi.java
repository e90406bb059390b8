/*
 * Exposes read-only GET endpoints under /api/mdClassApi/ that return metadata class data wrapped
 * in CommonResponse. Each handler hands its request parameter to one injected service: a detail
 * lookup by id, a list of non-deleted child classes filtered by parent id, and a custom-object
 * lookup by entity id that is mapped to a view object.
 */
package com.lorlalio.foundation.metadata.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.metadata.bean.CustomObjEntity;
import com.lorlalio.foundation.metadata.bean.MdClassEntity;
import com.lorlalio.foundation.metadata.service.ICustomObjService;
import com.lorlalio.foundation.metadata.service.IMdClassService;
import com.lorlalio.foundation.metadata.vo.CustomObjVO;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/mdClassApi/")
public class MdClassApi
{
	@Autowired
	private IMdClassService mdClassService;

	@Autowired
	private ICustomObjService customObjService;

	@GetMapping("queryDetail")
	public CommonResponse<MdClassVO> queryDetail(@RequestParam("id") Long id) {
		MdClassVO vo=mdClassService.queryDetail(id);
		return CommonResponse.success("查询成功！", vo);
	}

	@GetMapping("findAllByParentEntityId")
	public CommonResponse<List<MdClassVO>> findAllByParentEntityId(@RequestParam("entityId") Long entityId){
		QueryWrapper<MdClassEntity> query = new QueryWrapper<>();
		// QueryWrapper takes database column names here, not Java property names, and the two eq
		// conditions are combined with AND.
		query.eq("parent_id", entityId);
		query.eq("dr", BaseVO.DR_UNDELETE);//查询未被删除的类型

		List<MdClassEntity> entityList = mdClassService.list(query);
		// Each matching entity is copied into an MdClassVO, and success is returned even when no
		// rows match.
		return CommonResponse.success(BeanMapper.mapList(entityList, MdClassVO.class));
	}

	@GetMapping("queryCustomObjInfoByEntityId")
	public CommonResponse<CustomObjVO> queryCustomObjInfoByEntityId(@RequestParam("entityId") Long entityId){
		CustomObjEntity objEntity = customObjService.queryByEntityId(entityId);
		// objVO stays null when the entity has no custom object, so the caller gets a success
		// response carrying null data rather than an error.
		CustomObjVO objVO = null;
		if(objEntity != null){
			objVO = BeanMapper.map(objEntity, CustomObjVO.class);
		}
		return CommonResponse.success(objVO);
	}
}
