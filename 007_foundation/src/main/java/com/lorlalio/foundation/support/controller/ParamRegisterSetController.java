/*
 * Exposes HTTP endpoints for parameter register set records, mapping between the client VO and the
 * entity held by IParamRegisterSetService with BeanMapper in both directions. Saves and list
 * queries are tied to the tenant taken from InvocationInfoProxy for the current call, while detail
 * and delete work by id alone. Each handler wraps its result in CommonResponse.success with a
 * fixed message.
 */
package com.lorlalio.foundation.support.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.support.bean.ParamRegisterSetEntity;
import com.lorlalio.foundation.support.service.IParamRegisterSetService;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("paramRegisterSet")
public class ParamRegisterSetController implements Serializable {



	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IParamRegisterSetService service;

	/**
	 * 保存或修改单据
	 * @param saveorUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ParamRegisterSetVO> saveOrUpdate(@RequestBody ParamRegisterSetVO saveorUpdateVO){
		ParamRegisterSetEntity entity = BeanMapper.map(saveorUpdateVO, ParamRegisterSetEntity.class);
		// The tenant is set after mapping, so any tenantId the client put in the body is replaced
		// by the caller's tenant from the invocation context.
		entity.setTenantId(InvocationInfoProxy.getTenantid());
		service.saveOrUpdate(entity,false);
		// The entity is mapped back after the service call, rather than echoing the input VO, so
		// the response shows the entity as it stands after saving.
		ParamRegisterSetVO vo = BeanMapper.map(entity, ParamRegisterSetVO.class);
		return CommonResponse.success("保存或修改单据成功！",vo);
	}

	/**
	 * 查询详情数据方法
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ParamRegisterSetVO> queryDetail(Long id){
		// The id is bound from the query-string parameter of the same name.
		ParamRegisterSetEntity entity = service.selectById(id);
		ParamRegisterSetVO vo = BeanMapper.map(entity, ParamRegisterSetVO.class);
		return CommonResponse.success("查询详情数据成功！",vo);
	}

	/**
	 * 删除方法
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/delete",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<ParamRegisterSetVO> vos) {
		// Only the id of each posted VO is used and the other fields are ignored; for example, two
		// VOs with ids 3 and 8 become removeByIds([3, 8], true).
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询分页列表方法
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryList",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ParamRegisterSetVO>> queryList(@RequestBody QueryParam param){
		// Map.put replaces any tenantId filter the client sent, so the page is always limited to
		// the caller's tenant with an eq condition.
		param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<ParamRegisterSetEntity> page = service.queryPage(param,false);
		// A new page copies the entity page's current index, size and total, so the paging numbers
		// carry over while the next line converts the records to VOs.
		IPage<ParamRegisterSetVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(),ParamRegisterSetVO.class));
		return CommonResponse.success("查询列表数据成功！",pageData);
	}
}
