/*
 * Exposes Spring MVC endpoints under invite to save, read, ignore, delete, list, export and look
 * up supplier invitations, converting between InviteVO and InviteEntity with BeanMapper and
 * leaving persistence to IInviteService. There are two save paths: the authenticated saveOrUpdate
 * draws a code from the bill code service for new rows, while noAuth/saveOrUpdate clears the id,
 * sets state 0 and builds its code from IdWorker. Both refuse a taxIdCode already held by another
 * invitation. queryList, excelExport and refInviteData add the caller's tenant id from
 * InvocationInfoProxy as a filter, and ignoreData is the only endpoint here that sets state 2.
 */
package com.lorlalio.foundation.supplier.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.supplier.bean.InviteEntity;
import com.lorlalio.foundation.supplier.service.IInviteService;
import com.lorlalio.foundation.supplier.vo.InviteVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("invite")
public class InviteController implements Serializable{

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule code handed to BillCodeParam.build whenever saveOrUpdate needs a code for a new
	 * invitation.
	 */
	private static final String BILL_CODE = "support-supplier-invite-001";

	@Autowired
	private IInviteService service;


	/**
	 * 保存
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<InviteVO> saveOrUpdate(@RequestBody InviteVO saveOrUpdateVO) {
		InviteEntity entity = BeanMapper.map(saveOrUpdateVO, InviteEntity.class);
		// An id of null or 0 marks a new invitation, and only then is a code generated; an update
		// keeps whatever code the incoming VO carries.
		if(entity.getId() == null || entity.getId() == 0) {
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed code request throws instead of returning an error response, so nothing is
			// saved without a code.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setCode(billCode.getData());
		}
		QueryParam param = new QueryParam();
		param.getParams().put("taxIdCode", new Parameter("eq", saveOrUpdateVO.getTaxIdCode()));
		// Excluding the record's own id lets an edit keep its taxIdCode without counting as its
		// own duplicate.
		param.getParams().put("id", new Parameter("ne", entity.getId()));
		List<InviteEntity> list = service.queryList(param, false);
		if (ListUtil.isNotEmpty(list )){
			// The message follows personal: "e" gets the taxpayer-id wording, and any other value,
			// null included, gets the ID card wording.
			if ("e".equals(saveOrUpdateVO.getPersonal())){
				return CommonResponse.error("纳税人识别号已存在！");
			}else {
				return CommonResponse.error("身份证号已存在！");
			}

		}

		service.saveOrUpdate(entity, false);
		// Mapped back after the save so the returned VO carries the code set above.
		InviteVO vo = BeanMapper.map(entity, InviteVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 查询详情
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<InviteVO> queryDetail(Long id){
		InviteEntity entity = service.selectById(id);
		InviteVO vo = BeanMapper.map(entity, InviteVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 忽略
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/ignoreData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<InviteVO> ignoreData(Long id){
		// Unlike queryDetail, this endpoint checks for a missing row and answers with an error
		// instead of mapping null.
		InviteEntity entity = service.selectById(id);
		if (entity == null) {
			return CommonResponse.error("单据不存在或已被删除！");
		}
		// State 2 marks the invitation as ignored; refInviteData still lists state 2 rows.
		entity.setState(2);
		service.saveOrUpdate(entity);
		return CommonResponse.success("忽略成功！", BeanMapper.map(entity, InviteVO.class));
	}

	/**
	 * 删除
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<InviteVO> vos){
		if (ListUtil.isNotEmpty(vos)){
			for (InviteVO vo : vos){

			}
		}
		// Only the id of each VO is used for the removal.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

		return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询列表
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<InviteVO>> queryList(@RequestBody QueryParam param){

		List<String> fuzzyFields = param.getFuzzyFields();

		// These names are appended to the caller's fuzzy field list, so they are matched loosely
		// in addition to any fields the client sent.
		fuzzyFields.add("name");
		fuzzyFields.add("taxIdCode");
		fuzzyFields.add("address");
		fuzzyFields.add("contractedWorkTypeName");
		fuzzyFields.add("conclusion");

		// put replaces any tenantId filter the client supplied, so a listing cannot reach another
		// tenant's rows.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<InviteEntity> page = service.queryPage(param, false);
		// A new Page copies current, size and total from the entity page because its records are
		// of a different type, InviteVO.
		IPage<InviteVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), InviteVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 邀请单提交
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/noAuth/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<InviteVO> saveOrUpdateNoAuth(@RequestBody InviteVO saveOrUpdateVO) {
		logger.info("无鉴权新增或者修改:{}", JSONObject.toJSONString(saveOrUpdateVO));
		//校验纳税人识别号/身份证号是否为空
		if(StringUtils.isEmpty(saveOrUpdateVO.getTaxIdCode())){
			if ("e".equals(saveOrUpdateVO.getPersonal())){
				return CommonResponse.error("纳税人识别号不能为空");
			}else {
				return CommonResponse.error("身份证号不能为空");
			}
		}

		QueryParam param = new QueryParam();
		param.getParams().put("taxIdCode", new Parameter("eq", saveOrUpdateVO.getTaxIdCode()));
		// No id is excluded here, so any existing row with this taxIdCode blocks the submission,
		// including a second submission of the same invitation.
		List<InviteEntity> list  = service.queryList(param, false);
		if (ListUtil.isNotEmpty(list)){
			return CommonResponse.error("该供应商邀请信息已存在，无需重复提交!");
		}
		InviteEntity entity = BeanMapper.map(saveOrUpdateVO, InviteEntity.class);
		// Clearing the id discards any id the client sent, so this endpoint cannot overwrite an
		// existing row, and state starts at 0, unprocessed.
		entity.setId(null);
		entity.setState(0);
		if (null == entity.getId()){
			// The code is INVITE- followed by an IdWorker id, so this path never calls the bill
			// code service.
			entity.setCode("INVITE-"+ IdWorker.getId());
		}
		service.saveOrUpdate(entity, false);
		InviteVO vo = BeanMapper.map(entity, InviteVO.class);
		return CommonResponse.success("提交成功！", vo);
	}

	/**
	 * excel导出
	 * @param param
	 * @param response
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){

		List<String> fuzzyFields = param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page 1 with size -1 asks for every matching row rather than one page, so the export is
		// not paginated.
		param.setPageIndex(1);
		param.setPageSize(-1);
		//归属组织
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<InviteEntity> list = service.queryList(param);
		Map<String,Object> beans = new HashMap<>();
		// The export is built from the Invite-export.xlsx template, with the rows placed under the
		// key records, and the file is written straight to the response.
		beans.put("records",list);
		ExcelExport obj= ExcelExport.getInstance();
		obj.export("Invite-export.xlsx", beans, response);
	}

	/**
	 * refInviteData 参照数据
	 */
	@RequestMapping(value = "/refInviteData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<InviteVO>> refInviteData(
			@RequestParam Integer pageNumber,
			@RequestParam Integer pageSize,
			String condition,
			String searchObject,
			String searchText){
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The state filter value "0,2" keeps unprocessed and ignored rows and leaves out processed
		// ones, state 1.
		param.getParams().put("state", new Parameter("in","0,2"));
		// 0未处理 1已处理 2忽略
		if (StringUtils.isNotEmpty(condition)){
			// condition is parsed as JSON and only its type key is read; for example {"type":"SP"}
			// adds supplierType sub and personal p.
			JSONObject _con =JSONObject.parseObject(condition);

			String type =_con.getString("type");
			if (StringUtils.isNotEmpty(type)){
				//按照参照类型进行分类
				switch (type  ){
					case "ME": //ME 物资企业
						param.getParams().put("supplierType", new Parameter("eq", "material"));
						param.getParams().put("personal", new Parameter("eq", "e"));
						break;
					case "SE": //SE 分包企业
						param.getParams().put("supplierType", new Parameter("eq", "sub"));
						param.getParams().put("personal", new Parameter("eq", "e"));
						break;
					case "SP": //SP 分包个人
						param.getParams().put("supplierType", new Parameter("eq", "sub"));
						param.getParams().put("personal", new Parameter("eq", "p"));
						break;
					// An unknown type, like a missing or empty one, adds no extra filter, so the
					// lookup returns every state 0 or 2 row of the tenant.
					default:
						break;
				}

			}
		}

		// Paging comes from the pageNumber and pageSize request parameters set at the start of
		// this method.
		IPage<InviteEntity> page = service.queryPage(param, false);
		IPage<InviteVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), InviteVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}


}
