/*
 * Serves refer definitions and their show fields over HTTP. Paging, detail, save and delete pass
 * straight through to IReferService, while the lookup endpoints first build QueryParam filters
 * from request strings. publish and exportSQL share one pipeline: they select refers by module or
 * by id list, collect the refers' ids and codes, and load their show fields with dr = 0;
 * getDeleteSql and getInsertSql then yield delete statements followed by insert statements.
 * publish posts that list as JSON to a configured target environment and relays the reply, while
 * exportSQL streams the same list as a downloadable SQL file.
 */
package com.lorlalio.foundation.support.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.support.bean.ReferEntity;
import com.lorlalio.foundation.support.bean.ReferShowfieldEntity;
import com.lorlalio.foundation.support.service.IModuleService;
import com.lorlalio.foundation.support.service.IReferService;
import com.lorlalio.foundation.support.service.IReferShowfieldService;
import com.lorlalio.foundation.support.vo.ModuleVO;
import com.lorlalio.foundation.support.vo.PublishVO;
import com.lorlalio.foundation.support.vo.ReferShowfieldVO;
import com.lorlalio.foundation.support.vo.ReferVO;
import com.lorlalio.foundation.util.DataTransferUtil;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.OutputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("refer")
public class ReferController implements Serializable {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	/** 可发布的目标环境 */
	@Value("${publishTargets}")
	private List<String> publishTargets;

	/**
	 * publish replaces this with an instance that has HTML escaping disabled, and uses it both to
	 * serialize the statements and to parse the target's reply.
	 */
	private Gson gson = new Gson();

	private static final long serialVersionUID = 1L;
	@Autowired
	private IReferService referService;

	@Autowired
	private IModuleService moduleService;

	@Autowired
	private IReferShowfieldService referShowfieldService;

	@RequestMapping(value = "/pageList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam) {
		// The paged refers are wrapped under a data key of a JSON object, not returned as the page
		// itself.
		IPage<ReferVO> pageData = referService.pageList(queryParam,false);
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("data",pageData);
		return CommonResponse.success(jsonObject);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ReferVO> queryDetail(@RequestParam Long id) {
		ReferVO ReferVo = referService.queryDetail(id);
		return CommonResponse.success(ReferVo);
	}

	@RequestMapping(value = "/save", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> save(@RequestBody ReferVO ReferVo) {
		// The service's own response is returned as is, so any success or error message comes from
		// the service.
		return referService.saveOrUpdate(ReferVo,false);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<Long> ids) {
		return referService.delete(ids);
	}

	@RequestMapping(value = "/findByCode", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ReferVO> findByCode(@RequestParam String refCode) {
		ReferVO vo = referService.findByCode(refCode);
		// Only a refer of type multiInOne with a non-empty multiRefCode gets its member refers
		// attached; for example, multiRefCode "A,B" triggers two more lookups, and refers A then B
		// are appended to multiRefInfo in that order.
		if(vo.getRefType() != null && vo.getRefType().equals("multiInOne") && StringUtils.isNotEmpty(vo.getMultiRefCode())){
			String[] codes = vo.getMultiRefCode().split(",");
			for (int i = 0; i < codes.length; i++) {
				String code = codes[i];
				ReferVO multiRef = referService.findByCode(code);
				vo.getMultiRefInfo().add(multiRef);
			}
		}
		return CommonResponse.success(vo);
	}

	@RequestMapping(value = "/refdata", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<ReferVO>> refdata(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String relyCondition, String relyNode, String searchText) {
		QueryParam queryParam = new QueryParam();
		queryParam.setPageIndex(pageNumber);
		queryParam.setPageSize(pageSize);
		Map<String,Parameter> param = queryParam.getParams();
		// Only the second piece of a split on '=' becomes the module filter; for example,
		// "referModule=12" adds referModule eq 12, while a string with no '=' adds no module
		// filter.
		if(!StringUtils.isEmpty(relyCondition)){
			String[] relyParts = relyCondition.split("=");
			if (relyParts.length > 1) {
				param.put("referModule", new Parameter("eq", relyParts[1]));
			}
		}
		if(!StringUtils.isEmpty(searchText)){
			// searchText becomes a like filter on refName, applied together with any module
			// filter.
			param.put("refName", new Parameter("like", searchText));
		}
		IPage<ReferVO> pageData = referService.pageList(queryParam,false);
		return CommonResponse.success("查询数表参照成功",pageData);
	}

	@RequestMapping(value = "/refFields", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<ReferShowfieldVO>> refFields(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, @RequestParam(required = false) String searchText) {
		QueryParam queryParam = new QueryParam();
		queryParam.setPageIndex(pageNumber);
		queryParam.setPageSize(pageSize);
		queryParam.setSearchText(searchText);
		// Fuzzy search on searchText covers the name and code fields of the show fields.
		queryParam.getFuzzyFields().addAll(Arrays.asList("name","code"));
		// condition is required and must be JSON carrying a referCode key; it is checked after the
		// paging fields are set but before any query runs.
		if(StringUtils.isEmpty(condition)){
			return CommonResponse.error("condition不能为空！");
		}
		JSONObject _con = JSONObject.parseObject(condition);
		String referCode = _con.getString("referCode");
		QueryParam refQ = new QueryParam();
		refQ.getParams().put("refCode", Parameter.getEqInstance(referCode));
		List<ReferEntity> entityList = referService.queryList(refQ,false);
		if(ListUtil.isEmpty(entityList)){
			return CommonResponse.error("参照不存在！");
		}
		// Only the first refer that matches the code is used; its id scopes the show-field page,
		// which is sorted by showOrder ascending.
		queryParam.getParams().put("referId", Parameter.getEqInstance(entityList.get(0).getId()));
		queryParam.getOrderMap().put("showOrder", "asc");
		IPage<ReferShowfieldEntity> fileds = referShowfieldService.queryPage(queryParam);
		IPage<ReferShowfieldVO> pageData = new Page(fileds.getCurrent(), fileds.getSize(), fileds.getTotal());
		// With no records, the VO page keeps its paging numbers and total, but its records are not
		// taken from the entity page.
		if(ListUtil.isNotEmpty(fileds.getRecords())){
			List<ReferShowfieldVO> vos = BeanMapper.mapList(fileds.getRecords(), ReferShowfieldVO.class);
			pageData.setRecords(vos);
		}
		return CommonResponse.success("查询参照字段成功",pageData);
	}

	/**
	 * 发布数据
	 *
	 * @param publishVO
	 * @return
	 */
	@ResponseBody
	@RequestMapping("publish")
	public CommonResponse<String> publish(@RequestBody PublishVO publishVO) {
		// Validation failures return an error response early; a scope other than all or select
		// leaves baseEntities null, so the size call below throws, and the outer catch reports
		// that with the exception message.
		try {
			String targetEnv = publishVO.getTarget();
			if (StringUtils.isBlank(targetEnv)) {
				return CommonResponse.error("发布数据失败:目标环境域名不能为空!");
			}
			// The target must exactly match one of the configured publishTargets, because it later
			// serves as the base of the transfer URL.
			if (!publishTargets.contains(targetEnv)) {
				return CommonResponse.error("发布数据失败:目标环境未配置!");
			}
			String scope = publishVO.getScope();
			if (StringUtils.isBlank(scope)) {
				return CommonResponse.error("发布数据失败:数据范围不能为空!");
			}
			List<Long> ids = null;
			List<String> codes = null;
			List<ReferEntity> baseEntities = null;
			List<ReferShowfieldEntity> fieldEntities = null;
			if ("all".equalsIgnoreCase(scope)) {
				QueryParam queryParam = new QueryParam();
				// The all scope takes the modules that queryAllChildrenByPid returns for moduleId
				// and selects the refers whose referModule is in that set.
				List<ModuleVO> moduleVOs = moduleService.queryAllChildrenByPid(publishVO.getModuleId());
				List<Long> moduleIds = new ArrayList<>();
				for (ModuleVO vo : moduleVOs) {
					moduleIds.add(vo.getId());
				}
				Map<String, Parameter> params = new HashMap<>();
				params.put("referModule", new Parameter("in", moduleIds));
				queryParam.setParams(params);
				baseEntities = referService.queryList(queryParam, false);
			} else if ("select".equalsIgnoreCase(scope)) {
				if (publishVO.getIdList() == null || publishVO.getIdList().size() <= 0) {
					return CommonResponse.error("未选中要发布的数据");
				}
				// The select scope loads the refers whose ids were posted; the cast narrows the
				// return of listByIds to a List.
				baseEntities = (List<ReferEntity>) referService.listByIds(publishVO.getIdList());
			}
			// ids and codes are still null here, so this block fills them from the selected
			// refers, skipping null ids and blank codes; for refers (1,"A") and (2,""), the result
			// is ids [1, 2] and codes ["A"].
			if (ids == null || ids.isEmpty() || codes == null || codes.isEmpty()) {
				ids = new ArrayList<>(baseEntities.size());
				codes = new ArrayList<>(baseEntities.size());
				for (ReferEntity entity : baseEntities) {
					if (entity.getId() != null) {
						ids.add(entity.getId());
					}
					if (StringUtils.isNotBlank(entity.getRefCode())) {
						codes.add(entity.getRefCode());
					}
				}
			}
			// Show fields are read only for the collected refer ids with dr = 0 and in show_order
			// order, so the insert statements recreate them in display order.
			QueryWrapper<ReferShowfieldEntity> queryWrapper = new QueryWrapper();
			queryWrapper.in("refer_id", ids);
			queryWrapper.eq("dr", 0);
			queryWrapper.orderByAsc("show_order");
			fieldEntities = referShowfieldService.querylist(queryWrapper);
			List<String> sqls = new ArrayList<>();
			// The delete statements are added before the inserts, so the target removes the
			// existing rows for these refers before the new rows arrive.
			List<String> deleteSql = getDeleteSql(ids, codes);
			List<String> insertSql = getInsertSql(baseEntities, fieldEntities);
			if (deleteSql != null && !deleteSql.isEmpty()) {
				sqls.addAll(deleteSql);
			}
			if (insertSql != null && !insertSql.isEmpty()) {
				sqls.addAll(insertSql);
			}
			String url = publishVO.getTarget() + "/ejc-support-web/dataTransfer/transferBySql";
			Map<String, Object> params = new HashMap<>();
			params.put("sql", sqls);
			// With HTML escaping disabled, characters such as <, >, = and ' inside the statements
			// are sent literally instead of as unicode escapes.
			gson = new GsonBuilder().disableHtmlEscaping().create();
			String paramterStr = gson.toJson(params);
			logger.info("发布数据的url：---------------" + url);
			try {
				// The body is {"sql": [statements]}; the target's reply is parsed as a
				// CommonResponse and returned directly, so the caller sees the target's own status
				// and message.
				String result = ReferHttpClientUtils.postByJson(url, paramterStr);
				logger.info("发布数据返回的结果：---------------" + result);
				return gson.fromJson(result, CommonResponse.class);
			} catch (Exception e) {
				// A failed HTTP call or an unparsable reply gives a generic failure without the
				// exception message, unlike the outer catch.
				e.printStackTrace();
				return CommonResponse.error("发布参照数据失败");
			}
		} catch (Exception e) {
			return CommonResponse.error("发布参照数据失败:" + e.getMessage());
		}
	}

	/**
	 * Builds three delete statements: show fields by refer_id, refers by id, and refers marked dr
	 * = 1 whose ref_code matches. Each value is quoted before the list is wrapped in parentheses,
	 * and the method returns null for null or empty ids, which callers skip.
	 */
	private List<String> getDeleteSql(List<Long> ids, List<String> codes) {
		if (ids == null || ids.isEmpty()) {
			return null;
		}
		List<String> sqlList = new ArrayList<>();

		String idStr = "";
		for (Long id : ids) {
			idStr += "'" + id + "',";
		}
		String codeStr = "";
		for (String code : codes) {
			// 转义单引号，避免编码破坏生成的SQL
			codeStr += "'" + code.replace("'", "''") + "',";
		}
		// Cutting at the last comma drops the trailing one; for ids [5, 7], "'5','7'," becomes
		// ('5','7').
		idStr = "(" + idStr.substring(0, idStr.lastIndexOf(",")) + ")";
		codeStr = "(" + codeStr.substring(0, codeStr.lastIndexOf(",")) + ")";

		String fieldTableName = "ejc_support_refer_showfield";
		String baseTableName = "ejc_support_refer";
		String deleteFieldSql = " delete from " + fieldTableName + " where refer_id in " + idStr + ";";
		String deleteBaseSql = " delete from " + baseTableName + " where id in " + idStr + ";";
        // Clears rows marked dr = 1 that share a code with the published refers, in addition to
        // the delete by id above.
        String deleteByCodeSql = " delete from " + baseTableName + " where dr =1 and ref_code in " + codeStr + ";";

		sqlList.add(deleteFieldSql);
		sqlList.add(deleteBaseSql);
		sqlList.add(deleteByCodeSql);
		return sqlList;
	}


	/**
	 * Joins DataTransferUtil's insert statements, refers first and show fields second, leaving out
	 * null or empty results; exceptions from the utility reach the caller's catch.
	 */
	private List<String> getInsertSql(List<ReferEntity> baseEntityList, List<ReferShowfieldEntity> fieldEntityList) throws Exception {
		List<String> retList = new ArrayList<>();
		List<String> baseInsertSql = DataTransferUtil.getInsertSql(baseEntityList);
		List<String> fieldInsertSql = DataTransferUtil.getInsertSql(fieldEntityList);
		if (baseInsertSql != null && !baseInsertSql.isEmpty()) {
			retList.addAll(baseInsertSql);
		}
		if (fieldInsertSql != null && !fieldInsertSql.isEmpty()) {
			retList.addAll(fieldInsertSql);
		}
		return retList;
	}

	/**
	 * 导出数据脚本
	 *
	 * @param req
	 * @param response
	 * @param publishVO
	 */
	@ResponseBody
	@RequestMapping("/exportSQL")
	public void exportSQL(HttpServletRequest req, HttpServletResponse response, @RequestBody PublishVO publishVO) {
		// Builds the same delete-then-insert statements as publish, with no target check, and
		// writes them to the response instead of posting them.
		try {
			String scope = publishVO.getScope();
			if (StringUtils.isBlank(scope)) {
				// Validation problems are thrown as BusinessException, so they reach the catch
				// below instead of being returned as a response body.
				throw new BusinessException("导出脚本失败:数据范围不能为空!");
			}
			List<Long> ids = null;
			List<String> codes = null;
			List<ReferEntity> baseEntities = null;
			List<ReferShowfieldEntity> fieldEntities = null;
			if ("all".equalsIgnoreCase(scope)) {
				QueryParam queryParam = new QueryParam();
				List<ModuleVO> moduleVOs = moduleService.queryAllChildrenByPid(publishVO.getModuleId());
				List<Long> moduleIds = new ArrayList<>();
				for (ModuleVO vo : moduleVOs) {
					moduleIds.add(vo.getId());
				}
				Map<String, Parameter> params = new HashMap<>();
				params.put("referModule", new Parameter("in", moduleIds));
				queryParam.setParams(params);
				baseEntities = referService.queryList(queryParam, false);
			} else if ("select".equalsIgnoreCase(scope)) {
				if (publishVO.getIdList() == null || publishVO.getIdList().size() <= 0) {
					throw new BusinessException("未选中要导出脚本的数据!");
				}
				baseEntities = (List<ReferEntity>) referService.listByIds(publishVO.getIdList());
			}
			if (ids == null || ids.isEmpty() || codes == null || codes.isEmpty()) {
				ids = new ArrayList<>(baseEntities.size());
				codes = new ArrayList<>(baseEntities.size());
				for (ReferEntity entity : baseEntities) {
					if (entity.getId() != null) {
						ids.add(entity.getId());
					}
					if (StringUtils.isNotBlank(entity.getRefCode())) {
						codes.add(entity.getRefCode());
					}
				}
			}
			QueryWrapper<ReferShowfieldEntity> queryWrapper = new QueryWrapper();
			queryWrapper.in("refer_id", ids);
			queryWrapper.eq("dr", 0);
			queryWrapper.orderByAsc("show_order");
			fieldEntities = referShowfieldService.querylist(queryWrapper);
			List<String> sqls = new ArrayList<>();
			List<String> deleteSql = getDeleteSql(ids, codes);
			List<String> insertSql = getInsertSql(baseEntities, fieldEntities);
			if (deleteSql != null && !deleteSql.isEmpty()) {
				sqls.addAll(deleteSql);
			}
			if (insertSql != null && !insertSql.isEmpty()) {
				sqls.addAll(insertSql);
			}

			StringBuffer fileName = new StringBuffer();
			// The download is always named billType.sql, whatever the scope or module.
			fileName.append("billType.sql");

			response.setContentType("application/octet-stream; charset=utf-8");
			response.setHeader("Content-Disposition",
					"attachment; filename=" + URLEncoder.encode(fileName.toString(), "UTF-8"));
			OutputStream out = response.getOutputStream();
			// The statements are joined with CRLF and written as UTF-8, and the stream is flushed
			// and closed here.
			out.write(String.join("\r\n", sqls).getBytes("UTF-8"));
			out.flush();
			out.close();
		} catch (Exception e) {
			logger.error(e.getMessage());
			// Any failure, validation included, ends as status 400 with no body; the message goes
			// only to the error log.
			response.setStatus(400);
		}
	}

	@RequestMapping(value = "/refReferShowfield", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<ReferShowfieldVO>> refReferShowfield(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject,String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		Long refId = null;
		// condition is required here too, but the key read from it is refCode, not the referCode
		// that refFields reads.
		if(StringUtils.isNotEmpty(condition)){
			JSONObject _con = JSONObject.parseObject(condition);
			String refCode = _con.getString("refCode");
			// If condition has no refCode, refId stays null and the query below filters referId
			// with a null value.
			if(StringUtils.isNotEmpty(refCode)) {
				QueryParam queryParam = new QueryParam();
				queryParam.getParams().put("refCode", new Parameter("eq", refCode));
				List<ReferEntity> pageData = referService.queryList(queryParam, false);
				if (ListUtil.isNotEmpty(pageData)) {
					ReferEntity en = pageData.get(0);
					refId = en.getId();
				}else{
					return CommonResponse.error("查询参照数据失败！");
				}
			}
		}else {
			return CommonResponse.error("查询参照数据失败！");
		}
		// Show fields are paged for the resolved refer in showOrder ascending, and the page
		// numbers and total are copied onto a VO page.
		param.getParams().put("referId", new Parameter("eq", refId));
		param.getOrderMap().put("showOrder", "asc");
		IPage<ReferShowfieldEntity> page = referShowfieldService.queryPage(param, false);
		IPage<ReferShowfieldVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(),ReferShowfieldVO.class));
		return CommonResponse.success("查询参照数据成功！",pageData);
	}

}
