/*
 * Spring MVC controller for per-project header records that each carry a two-level list of detail
 * rows. On save, it checks that no other live header exists for the project, then flattens the
 * submitted parent/child tree into one list. Along the way it stamps ids and header fields on the
 * rows and counts children flagged as valid files. It then saves the header through mainService
 * and re-reads it, so createTreeData can rebuild the tree for the reply. queryList and excelExport
 * both run the request through dealParam, which adds fuzzy fields, an organisation filter and a
 * tenant filter. Both then derive noValidFileNum from the size of a lookup-code list.
 */
package com.lorlalio.foundation.honouragreement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.honouragreement.bean.HonouragreementDataManageEntity;
import com.lorlalio.foundation.honouragreement.bean.HonouragreementDataManageMainEntity;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementDataManageMainService;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementDataManageService;
import com.lorlalio.foundation.honouragreement.vo.HonouragreementDataManageMainVO;
import com.lorlalio.foundation.honouragreement.vo.HonouragreementDataManageVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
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
@RequestMapping("honouragreementDataManageMain")
public class HonouragreementDataManageMainController implements Serializable{

	private static final long serialVersionUID =  1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
	/**
	 * Used only by dealParam, to expand the user's authorised organisations (or the current one)
	 * into their child organisations.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	@Autowired
	private IHonouragreementDataManageService dataManageService;
	@Autowired
	private IHonouragreementDataManageMainService mainService;
	@Autowired
	private SessionManager sessionManager;
	@Autowired
	private IDefdocApi defdocApi;

	/**
	 * Saves a new header or updates an existing one, together with its detail rows, and returns
	 * the stored result as a tree.
	 */
	@RequestMapping(value ="/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<HonouragreementDataManageMainVO> saveOrUpdate(@RequestBody HonouragreementDataManageMainVO saveOrUpdateVO){
		//判断如果该项目已经存在履约资料，则不能保存，提示
		QueryWrapper<HonouragreementDataManageMainEntity> queryWrapper = new QueryWrapper<>();
		// Only rows with dr = 0 count as existing, so a project whose old header has another dr
		// value can be saved again.
		queryWrapper.eq("dr",0);
		queryWrapper.eq("project_id",saveOrUpdateVO.getProjectId());
		// When editing, the header itself is excluded; otherwise re-saving an unchanged record
		// would always find itself and fail.
		if(saveOrUpdateVO.getId() != null){
			queryWrapper.ne("id",saveOrUpdateVO.getId());
		}
		List<HonouragreementDataManageMainEntity> exit = mainService.list(queryWrapper);
		if(exit != null && exit.size() > 0){
			throw new BusinessException("该项目已存在履约资料，不能保存");
		}

		// Counts children whose validFileFlag is "1", in both branches below; it stays 0 when no
		// detail list is sent.
		Integer validFileNum = 0;
		List<HonouragreementDataManageVO> honouragreementDataManageList = saveOrUpdateVO.getHonouragreementDataManageList();
		if(honouragreementDataManageList != null && honouragreementDataManageList.size() > 0){
			List<HonouragreementDataManageVO> list = new ArrayList<>();
			// The branch is chosen by the first row's rowState only. If it is "add", the whole
			// tree is treated as new. Top-level rows not marked "add" are dropped in both
			// branches.
			if("add".equals(honouragreementDataManageList.get(0).getRowState())){
				for(HonouragreementDataManageVO vo : honouragreementDataManageList){
					if("add".equals(vo.getRowState())){
						vo.setId(IdWorker.getId());
						vo.setTenantId(InvocationInfoProxy.getTenantid());
						vo.setProjectId(saveOrUpdateVO.getProjectId());
						vo.setProjectName(saveOrUpdateVO.getProjectName());
						vo.setOrgId(saveOrUpdateVO.getOrgId());
						vo.setOrgName(saveOrUpdateVO.getOrgName());
						vo.setProjectDepartmentId(saveOrUpdateVO.getProjectDepartmentId());
						list.add(vo);
					}
				}
				// This loop must run after the one above. New parents already carry their fresh
				// ids here, so each child's parentId points at the id that will actually be
				// stored.
				for(HonouragreementDataManageVO parent : honouragreementDataManageList){
					if(parent.getChildren() == null){
						continue;
					}
					for(HonouragreementDataManageVO e : parent.getChildren()){
						if("1".equals(e.getValidFileFlag())){
							validFileNum++;
						}
						// Every child gets a new id and the header's project, org and department
						// fields, whatever its own rowState is.
						e.setId(IdWorker.getId());
						e.setTenantId(InvocationInfoProxy.getTenantid());
						e.setParentId(parent.getId());
						e.setProjectId(saveOrUpdateVO.getProjectId());
						e.setProjectName(saveOrUpdateVO.getProjectName());
						e.setOrgId(saveOrUpdateVO.getOrgId());
						e.setOrgName(saveOrUpdateVO.getOrgName());
						e.setProjectDepartmentId(saveOrUpdateVO.getProjectDepartmentId());
						list.add(e);
					}
				}
				//修改时先删表体再新增表体
				if(saveOrUpdateVO.getId() != null){
					QueryWrapper<HonouragreementDataManageEntity> removeWrapper = new QueryWrapper<>();
					removeWrapper.eq("main_id",saveOrUpdateVO.getId());
					dataManageService.remove(removeWrapper);
				}
			}else{
				// Rows keep the ids and fields sent by the client. Only "add" top-level rows plus
				// all children are kept.
				for(HonouragreementDataManageVO vo : honouragreementDataManageList){
					if("add".equals(vo.getRowState())){
						list.add(vo);
					}
				}
				for(HonouragreementDataManageVO parent : honouragreementDataManageList){
					if(parent.getChildren() == null){
						continue;
					}
					for(HonouragreementDataManageVO e : parent.getChildren()){
						if("1".equals(e.getValidFileFlag())){
							validFileNum++;
						}
						list.add(e);
					}
				}
			}
			// The tree is replaced by a flat list, parents first, then children. Parent links
			// survive only through parentId, which createTreeData uses later.
			saveOrUpdateVO.setHonouragreementDataManageList(list);
		}
		saveOrUpdateVO.setValidFileNum(validFileNum);
		HonouragreementDataManageMainEntity entity = BeanMapper.map(saveOrUpdateVO, HonouragreementDataManageMainEntity.class);
		mainService.saveOrUpdate(entity,false);
		// The reply is built from the entity re-read by id, not from the request object.
		entity = mainService.selectById(entity.getId());
		HonouragreementDataManageMainVO vo = BeanMapper.map(entity, HonouragreementDataManageMainVO.class);
		// A tree is built only when the re-read header has detail rows; otherwise the list is
		// returned as mapped.
		if(vo.getHonouragreementDataManageList() != null && vo.getHonouragreementDataManageList().size() > 0){
			vo.setHonouragreementDataManageList(createTreeData(vo.getHonouragreementDataManageList()));
		}
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value ="/queryDetail", method = RequestMethod.GET)
	@ResponseBody
    public CommonResponse<HonouragreementDataManageMainVO> queryDetail(Long id){
		// Loads one header by id and returns it with its detail rows nested as a tree, the same
		// way saveOrUpdate builds its reply.
		HonouragreementDataManageMainEntity entity = mainService.selectById(id);
		HonouragreementDataManageMainVO vo = BeanMapper.map(entity, HonouragreementDataManageMainVO.class);
		if(vo.getHonouragreementDataManageList() != null && vo.getHonouragreementDataManageList().size() > 0){
			vo.setHonouragreementDataManageList(createTreeData(vo.getHonouragreementDataManageList()));
		}
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	//构建树形结构的表体的数据
	public static List<HonouragreementDataManageVO> createTreeData(List<HonouragreementDataManageVO> list){
		//最终返回结果
		List<HonouragreementDataManageVO> resp = new ArrayList<>();
		//最顶层的id
		List<String> rootItems = new ArrayList<>();
		//临时容器
		Map<String, HonouragreementDataManageVO> listMap = new HashMap<>();
		//所有节点放到容器里，id就是key
		for (HonouragreementDataManageVO item : list) {
			// First pass indexes every node by its id string. A parent that appears later in the
			// list than its child is therefore still found. A null id fails here with a
			// NullPointerException.
			listMap.put(item.getId().toString(), item);
		}
		//遍历所有的item，找出最顶层，并且把所有有父节点的节点放到父节点的子节点里
		for (int i = 0; i < list.size(); i++) {
			// Second pass attaches each node to its parent. Example: A(id 1, no parent), B(id 2,
			// parent 1), C(id 3, parent 9 not in list) gives roots [A, C] with A.children = [B].
			HonouragreementDataManageVO item = list.get(i);
			//如果父级id为空，则是最外层
			String parentId = item.getParentId() != null ? item.getParentId().toString() : "";
			//在容器中找到父级
			HonouragreementDataManageVO parent = listMap.get(parentId);
			// A missing parentId becomes "", which never matches a Long id string. A parent absent
			// from the list also gives null. Either way the node becomes a root, so orphans are
			// kept rather than lost.
			if (parent != null) {
				//如果父级的子级里面，已经有值了，那么存放
				List<HonouragreementDataManageVO> child = parent.getChildren();
				if (child != null) {
					child.add(item);
				} else {
					List<HonouragreementDataManageVO> children = new ArrayList<>();
					children.add(item);
					parent.setChildren(children);
				}
			} else {
				rootItems.add(item.getId().toString());
			}
		}
		//设置到返回结果里
		for (String rootId : rootItems) {
			// Roots are returned in their original list order; children nest through the same VO
			// objects held in the map.
			resp.add(listMap.get(rootId));
		}
		return resp;
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<String> delete(@RequestBody List<HonouragreementDataManageMainVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (HonouragreementDataManageMainVO vo : vos) {

			}
		}
		// The ids of every posted VO are collected and passed to the service in one removeByIds
		// call, with true as the second argument.
		mainService.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}
	/**
	 * Returns one page of headers, filtered by dealParam, with noValidFileNum filled in from the
	 * lookup list.
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<HonouragreementDataManageMainVO>> queryList(@RequestBody QueryParam param) {
		param = dealParam(param);
		IPage<HonouragreementDataManageMainEntity> page = mainService.queryPage(param, false);
		// A new page object copies the current page, size and total so that records can be swapped
		// from entities to VOs.
		IPage<HonouragreementDataManageMainVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(),HonouragreementDataManageMainVO.class));
		CommonResponse<List<DefdocDetailVO>> defdocList = defdocApi.getDefDocByDefCode("zikj_honouragreement_data_manage");
		if(defdocList.isSuccess() && defdocList.getData().size() > 0){
			for(HonouragreementDataManageMainVO vo : pageData.getRecords()){
				// noValidFileNum = lookup entries − 3 − validFileNum, with null counted as 0. For
				// example, 20 entries and 5 valid files give 12. If the lookup fails or is empty,
				// the field is left unset.
				vo.setNoValidFileNum(defdocList.getData().size()-3-(vo.getValidFileNum() != null ? vo.getValidFileNum() : 0));
			}
		}
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Returns the response data. It throws a BusinessException only when success is required and
	 * the call failed; errMsg is used if not blank, else a default message.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
		if( isMustSuc && !resp.isSuccess()){
			throw new BusinessException(StringUtils.isNoneBlank(errMsg)? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}


	/**
	 * Mutates and returns the same QueryParam, so callers must use it only after this call.
	 */
	private QueryParam dealParam(QueryParam param) {
		List<String> fuzzyFields=param.getFuzzyFields();
		// Appends to the list returned by getFuzzyFields, which must therefore be non-null and
		// modifiable.
		fuzzyFields.add("projectName");
		fuzzyFields.add("employeeName");

		//数据权限过滤，使用组织id过滤
		UserContext userContextCache = sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		// authOrgIds is a comma-separated list of numeric ids. A non-numeric entry makes
		// Long.parseLong throw. Without it, the children of the invocation's current org are used.
		if(StringUtils.isNotBlank(authOrgIds)){
			orgVOList = (List<OrgVO>)getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(","))
					.map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		}else{
			orgVOList = (List<OrgVO>)getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}

		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		orgVOList.stream().forEach(org ->{
			// Organisations of type 5 are collected as department ids; all others are collected as
			// ordinary org ids.
			if(5 == org.getOrgType()){
				departmentIds.add(org.getId());
			}else{
				commonOrgIds.add(org.getId());
			}
		});

		// The orgId filter wins. The projectDepartmentId filter is applied only when every
		// returned org is type 5. If the list is empty, only the tenant filter below restricts the
		// rows.
		if(CollectionUtils.isNotEmpty(commonOrgIds)){
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		}else if (CollectionUtils.isNotEmpty(departmentIds)){
			param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
		}
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		return param;
	}

	/**
	 * 列表导出
	 *
	 * @param param
	 * @param response
	 */
	@RequestMapping(value = "excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		// Applies the same filters as queryList, then fills the export template with every
		// matching header.
		param = dealParam(param);
		// Resets paging to the first page with size -1, the MyBatis-Plus value for no row limit.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<HonouragreementDataManageMainEntity> list = mainService.queryList(param, false);
		List<HonouragreementDataManageMainVO> vos = new ArrayList<>();
		if(list != null && list.size() > 0){
			vos = BeanMapper.mapList(list, HonouragreementDataManageMainVO.class);
			CommonResponse<List<DefdocDetailVO>> defdocList = defdocApi.getDefDocByDefCode("zikj_honouragreement_data_manage");
			Integer size = 0;
			if(defdocList.isSuccess() && defdocList.getData().size() > 0){
				size = defdocList.getData().size();
			}
			for(HonouragreementDataManageMainVO vo : vos){
				// Here a failed or empty lookup leaves size at 0 and the subtraction still runs.
				// Dates are pre-formatted as yyyy-MM-dd strings for the template.
				vo.setNoValidFileNum(size-3-(vo.getValidFileNum() != null ? vo.getValidFileNum() : 0));
				if(vo.getUpdateTime() != null){
					vo.setUpdateTimeShow(DateFormatUtil.formatDate("yyyy-MM-dd", vo.getUpdateTime()));
				}
				if(vo.getCreateTime() != null){
					vo.setCreateTimeShow(DateFormatUtil.formatDate("yyyy-MM-dd", vo.getCreateTime()));
				}
			}
		}
		//excel sheet页对应值。
		Map<String, Object> beans = new HashMap<String, Object>();
		// "records" is the key the workbook template reads; it holds an empty list when nothing
		// matched.
		beans.put("records", vos);
		//导出
		ExcelExport.getInstance().export("honouragreementDataManageMain-export.xlsx", beans, response);
	}
	/**
	 * 履约资料明细参照
	 */
    @RequestMapping(value="/refHonouragreementDataManageData", method = RequestMethod.GET)
    @ResponseBody
	public CommonResponse<IPage<HonouragreementDataManageVO>> refHonouragreementDataManageData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                                               String condition, String searchObject,
                                                                                               String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// This lookup endpoint filters detail rows by tenant only, with none of the organisation
		// filters from dealParam.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}

		IPage<HonouragreementDataManageEntity> page = dataManageService.queryPage(param, false);
		IPage<HonouragreementDataManageVO> pageData = new Page<HonouragreementDataManageVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), HonouragreementDataManageVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
    }

	/**
	 * Runs the same duplicate check as saveOrUpdate, but also restricts to the current tenant.
	 */
	@RequestMapping(value = "/getProjectId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<HonouragreementDataManageMainVO> getProjectId(@RequestParam("projectId")Long projectId,
																	@RequestParam(value = "id",required = false)Long id) {
		LambdaQueryWrapper<HonouragreementDataManageMainEntity> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(HonouragreementDataManageMainEntity::getTenantId, InvocationInfoProxy.getTenantid());
		queryWrapper.eq(HonouragreementDataManageMainEntity::getDr, 0);
		queryWrapper.eq(HonouragreementDataManageMainEntity::getProjectId, projectId);
		if (id != null){
			queryWrapper.ne(HonouragreementDataManageMainEntity::getId, id);
		}
		List<HonouragreementDataManageMainEntity> list = mainService.list(queryWrapper);
		HonouragreementDataManageMainVO vo = null;
		// Returns the first matching header, or null data when the project has none. A client can
		// thus learn whether saving will be refused.
		if(list != null && list.size() > 0){
			List<HonouragreementDataManageMainVO> vos = BeanMapper.mapList(list, HonouragreementDataManageMainVO.class);
			vo = vos.get(0);
		}
		return CommonResponse.success("查询成功！", vo);
	}

}
