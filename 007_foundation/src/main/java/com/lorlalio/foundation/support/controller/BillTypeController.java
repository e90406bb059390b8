/*
 * Serves the HTTP endpoints for bill type records: saving and editing, detail, delete, paged and
 * tree queries, a reference-grid definition, and copying records to another environment either by
 * remote call or as a downloadable SQL script. Saving splits on the id: a positive id edits the
 * stored record field by field, and anything else inserts a new record whose bill code comes from
 * the code generator for the caller's tenant. publish and exportSQL select records the same way,
 * by a module subtree or an explicit id list. Both then build delete statements with getDeleteSql
 * followed by insert statements with getInsertSql. publish posts those statements as JSON to the
 * target's transfer endpoint, while exportSQL writes them to the response as a file.
 */
package com.lorlalio.foundation.support.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.support.bean.BillTypeEntity;
import com.lorlalio.foundation.support.service.IBillCodeGenerator;
import com.lorlalio.foundation.support.service.IBillTypeService;
import com.lorlalio.foundation.support.service.IModuleService;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.foundation.support.vo.ModuleVO;
import com.lorlalio.foundation.support.vo.PublishVO;
import com.lorlalio.foundation.support.vo.ReferShowfieldVO;
import com.lorlalio.foundation.support.vo.ReferVO;
import com.lorlalio.foundation.util.DataTransferUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.OutputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/billtype/")
public class BillTypeController implements Serializable {

	/**
	 * publish reassigns this field to a non-HTML-escaping instance, so every later use of the
	 * field gets that instance rather than this default one.
	 */
	private Gson gson = new Gson();

    private static final long serialVersionUID = 1L;

    /**
     * Business key handed to the code generator, together with the tenant id, to produce the bill
     * code of a newly inserted bill type.
     */
    private static final String BILLTYPE_BILL_CODE = "SUPPORT_BILLTYPE";

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeService billTypeService;

    @Autowired
    private IBillCodeGenerator generator;

    @Autowired
    private IModuleService moduleService;

    @Autowired
    private EnvironmentTools environmentTools;

    /** 可发布的目标环境 */
    @Value("${publishTargets}")
    private List<String> publishTargets;

    /**
     * The update path keeps the stored record and overwrites only billCode, billName, metadataId
     * and, when non-blank, metadataName, so other stored fields survive. metadataId is copied even
     * when the request leaves it null. The insert path discards any client-supplied bill code.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> saveOrUpdate(@RequestBody BillTypeVO billTypeVo) throws BillCodeException {
        // Read up front but used only by the insert branch, to scope code generation to the
        // caller's tenant.
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (billTypeVo.getId() != null && billTypeVo.getId() > 0) {
            BillTypeVO uniqueBean = billTypeService.queryDetail(billTypeVo.getId());
            uniqueBean.setBillCode(billTypeVo.getBillCode());
            uniqueBean.setBillName(billTypeVo.getBillName());
            uniqueBean.setMetadataId(billTypeVo.getMetadataId());
            // A blank name in the request keeps the stored name instead of clearing it.
            if (StringUtils.isNotBlank(billTypeVo.getMetadataName()))
                uniqueBean.setMetadataName(billTypeVo.getMetadataName());
            BillTypeEntity billTypeEntity = BeanMapper.map(uniqueBean, BillTypeEntity.class);
            billTypeService.saveOrUpdate(billTypeEntity, false);
            return CommonResponse.success("修改成功");
        } else {
            // Runs only when the id is null or not positive, for example 0 or -1, so every new
            // record gets a freshly generated code.
            String billCode = generator.generateBillCodeById(BILLTYPE_BILL_CODE, tenantId);
            billTypeVo.setBillCode(billCode);
            BillTypeEntity billTypeEntity = BeanMapper.map(billTypeVo, BillTypeEntity.class);
            billTypeService.saveOrUpdate(billTypeEntity, false);
            return CommonResponse.success("保存成功");
        }
    }

    @RequestMapping(value = "/queryDetail", method =  RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BillTypeVO> queryDetail(@RequestParam Long id){
        BillTypeVO billTypeVo = billTypeService.queryDetail(id);
        return CommonResponse.success(billTypeVo);
    }

    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<Long> ids){
         billTypeService.delete(ids);
        return CommonResponse.success("删除成功");
    }

    /**
     * put replaces any tenantId filter or createTime ordering the client sent, so results are
     * always limited to the caller's tenant and listed newest first. The page is wrapped under the
     * "data" key.
     */
    @RequestMapping(value = "/pageList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam) {
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getOrderMap().put("createTime", "desc");
        IPage<BillTypeEntity> pageData =   billTypeService.queryPage(queryParam, false);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", pageData);
        return CommonResponse.success(jsonObject);
    }


    /**
     * Errors are logged and returned as an error response instead of propagating to the caller.
     */
    @GetMapping("/billTypeTree")
    @ResponseBody
    public CommonResponse<List<Map<String,Object>>> getBillTypeTree(){
        try {
            return CommonResponse.success(billTypeService.getBillTypeTree());
        } catch (Exception e) {
            logger.error("查询编码类型树异常,",e);
            return CommonResponse.error("查询编码类型树失败",e);
        }
    }

    /**
     * The codes string is passed through unsplit, so its format is whatever the service expects.
     */
    @GetMapping("/billTypeTreeByCode")
    @ResponseBody
    public CommonResponse<List<Map<String,Object>>> billTypeTreeByCode(@RequestParam String codes){
        try {
            return CommonResponse.success(billTypeService.getBillTypeTreeByCodes(codes));
        } catch (Exception e) {
            logger.error("查询编码类型树异常,",e);
            return CommonResponse.error("查询编码类型树失败",e);
        }
    }

    /**
     * Builds the paged reference-list query: searchText adds a like filter on billName, and the
     * module filter can come from two sources. Because relyCondition is applied after condition
     * and uses the same map key, it overrides the moduleId taken from the condition JSON.
     */
    @GetMapping("pageListRef")
    public CommonResponse<IPage<BillTypeEntity>> loadReferModuleList(
            @RequestParam(defaultValue = "1") int pageNumber,
            @RequestParam(defaultValue = "10") int pageSize,
            @RequestParam(required = false) String relyCondition,
            @RequestParam(required = false) String searchText,
            @RequestParam(required = false) String condition) {
        QueryParam queryParam = new QueryParam();
        queryParam.setPageIndex(pageNumber);
        queryParam.setPageSize(pageSize);
        if (StringUtils.isNotBlank(searchText)) {
            queryParam.getParams().put("billName", new Parameter("like", searchText));
        }
        if (StringUtils.isNotBlank(condition)) {
            JSONObject json = JSONObject.parseObject(condition);
            if (json.get("moduleId") != null) {
                // The value is read via toString, so both a JSON number and a numeric string are
                // accepted, for example {"moduleId":"12"} gives 12.
                Long moduleId = Long.parseLong(json.get("moduleId").toString());
                queryParam.getParams().put("moduleId", new Parameter("eq", moduleId));
            }
        }
        if (StringUtils.isNotBlank(relyCondition)) {
            // Takes the text after the first '=': "moduleId=12" gives 12. A value with no '='
            // yields a one-element array, so index 1 throws and the request fails.
            Long moduleId = Long.parseLong(relyCondition.split("=")[1]);
            queryParam.getParams().put("moduleId", new Parameter("eq", moduleId));
        }
        queryParam.getOrderMap().put("createTime", "desc");
        IPage<BillTypeEntity> pageData = billTypeService.queryPage(queryParam, false);
        return CommonResponse.success(pageData);
    }

    /**
     * Only "metadata-treegrid" fills in the definition. Any other refCode returns an empty ReferVO
     * inside a success response.
     */
    @GetMapping("/findByCode")
    @ResponseBody
    public CommonResponse<ReferVO> findByCode(@RequestParam String refCode){
        ReferVO refer = new ReferVO();
        List<ReferShowfieldVO> gridHeaders = new ArrayList<>();
        ReferShowfieldVO idHeader = new ReferShowfieldVO();
        ReferShowfieldVO entityHeader = new ReferShowfieldVO();
        ReferShowfieldVO displayHeader = new ReferShowfieldVO();
        ReferShowfieldVO entityFullHeader = new ReferShowfieldVO();
        switch (refCode){
            case "metadata-treegrid":
                refer.setRefCode("metadata-treegrid");
                refer.setRefName("元数据");
                refer.setRefType("treegrid");
                // The tree and data URLs are built on the environment's base host, so the
                // reference follows whichever host this instance is configured with.
                refer.setTreerelyurl(environmentTools.getBaseHost() + "ejc-metadata-web/project/queryProjectTree");
                refer.setDataurl(environmentTools.getBaseHost() + "ejc-metadata-web/cls/referClsPage");
                refer.setIdField("id");
                refer.setCodeField("entityName");
                refer.setNameField("displayName");
                refer.setRelyfield("projectId");
                // The current time in milliseconds is used, so the id differs on each call.
                refer.setId(new Date().getTime());
                idHeader.setId(1L);
                idHeader.setName("主键");
                idHeader.setCode("id");
                // The key column is delivered to the grid but hidden, while the three name columns
                // are shown.
                idHeader.setHidden(true);
                idHeader.setShowOrder(1);
                idHeader.setType("string");
                gridHeaders.add(idHeader);
                entityHeader.setId(2L);
                entityHeader.setName("实体名称");
                entityHeader.setCode("entityName");
                entityHeader.setHidden(false);
                entityHeader.setShowOrder(1);
                entityHeader.setType("string");
                gridHeaders.add(entityHeader);
                displayHeader.setId(3L);
                displayHeader.setName("显示名称");
                displayHeader.setCode("displayName");
                displayHeader.setHidden(false);
                displayHeader.setShowOrder(1);
                displayHeader.setType("string");
                gridHeaders.add(displayHeader);
                entityFullHeader.setId(4L);
                entityFullHeader.setName("实体全名");
                entityFullHeader.setCode("entityFullName");
                entityFullHeader.setHidden(false);
                entityFullHeader.setShowOrder(1);
                entityFullHeader.setType("string");
                gridHeaders.add(entityFullHeader);
                refer.setGridheaders(gridHeaders);
                break;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", refer);
        return CommonResponse.success(refer);
    }

    /**
     * Checks run in order: target present, target listed in publishTargets, then scope present.
     * Each failure returns an error response before any query runs.
     */
    @ResponseBody
    @RequestMapping("publish")
	public CommonResponse<String> publish(@RequestBody PublishVO publishVO) {
		try {
			String targetEnv = publishVO.getTarget();
			if (StringUtils.isBlank(targetEnv)) {
				return CommonResponse.error("发布数据失败:目标环境域名不能为空!");
			}
			if (!publishTargets.contains(targetEnv)) {
				return CommonResponse.error("发布数据失败:目标环境未配置!");
			}

			String scope = publishVO.getScope();
			if (StringUtils.isBlank(scope)) {
				return CommonResponse.error("发布数据失败:数据范围不能为空!");
			}


			// ids and codes start as null, so the check below always passes and both lists are
			// always rebuilt from the selected entities.
			List<Long> ids = null;
			List<String> codes = null;
			List<BillTypeEntity> baseEntities = null;

			// "all" collects the ids of the modules returned for the given module id and loads
			// every bill type in them. "select" loads exactly the ids sent by the client. Any
			// other scope leaves baseEntities null, so the size call below throws and the outer
			// catch returns the error.
			if ("all".equalsIgnoreCase(scope)) {
				QueryParam queryParam = new QueryParam();
				List<ModuleVO> moduleVOs = moduleService.queryAllChildrenByPid(publishVO.getModuleId());
				List<Long> moduleIds = new ArrayList<>();
				for(ModuleVO vo : moduleVOs) {
					moduleIds.add(vo.getId());
				}
				Map<String,Parameter> params = new HashMap<>();
				params.put("moduleId", new Parameter("in",moduleIds));
				queryParam.setParams(params);
				baseEntities = billTypeService.queryList(queryParam, false);
			} else if ("select".equalsIgnoreCase(scope)) {
				// 根据前端传过来的id查找对应的数据
				if (publishVO.getIdList() == null || publishVO.getIdList().size() <= 0) {
					return CommonResponse.error("未选中要发布的数据");
				}
				baseEntities = (List<BillTypeEntity>) billTypeService.listByIds(publishVO.getIdList());
			}

			if (ids == null || ids.isEmpty() || codes == null || codes.isEmpty()) {
				ids = new ArrayList<>(baseEntities.size());
				codes = new ArrayList<>(baseEntities.size());
				for (BillTypeEntity entity : baseEntities) {
					// Entities without an id are left out of the id list, and blank codes are left
					// out of the code list, so the two lists can differ in length.
					if (entity.getId() != null) {
						ids.add(entity.getId());
					}
					if (StringUtils.isNotBlank(entity.getBillCode())) {
						codes.add(entity.getBillCode());
					}
				}
			}

			// The deletes go first so that rows with the same ids, and rows with dr = 1 and the
			// same bill codes, are removed on the target before the inserts run.
			List<String> sqls = new ArrayList<>();
			// 第一步首先按数据的编码和id先删除远程的数据
			List<String> deleteSql = getDeleteSql(ids, codes);
			// 然后再执行新增的动作，包含基础数据和其他数据
			List<String> insertSql = getInsertSql(baseEntities);

			if (deleteSql != null && !deleteSql.isEmpty()) {
				sqls.addAll(deleteSql);
			}
			if (insertSql != null && !insertSql.isEmpty()) {
				sqls.addAll(insertSql);
			}
			// 然后执行远程的sql

			String url = publishVO.getTarget() + "/ejc-support-web/dataTransfer/transferBySql";
			Map<String, Object> params = new HashMap<>();
			params.put("sql", sqls);
			gson = new GsonBuilder().disableHtmlEscaping().create();
			String paramterStr = gson.toJson(params);
			logger.info("发布数据的url：---------------" + url);
			try {
				// The target's reply is parsed straight into a CommonResponse and returned, so the
				// caller sees the remote success or error. Transport or parse failures become a
				// generic error.
				String result = ReferHttpClientUtils.postByJson(url, paramterStr);
				logger.info("发布数据返回的结果：---------------" + result);
				return gson.fromJson(result, CommonResponse.class);
			} catch (Exception e) {
				e.printStackTrace();
				return CommonResponse.error("发布参照数据失败");
			}
		} catch (Exception e) {
			// Covers failures during selection and statement building, and returns the exception
			// message to the client.
			return CommonResponse.error("发布参照数据失败:" + e.getMessage());
		}
	}

	/**
	 * 获取删除的sql语句，删除的条件为id或者编码
	 * 
	 * @param ids
	 * @param codes
	 * @return
	 */
	private List<String> getDeleteSql(List<Long> ids, List<String> codes) {
		// Returns null when there are no ids, and the callers then send only inserts. Example: ids
		// [5,7] and codes ["A'B"] give " delete from ejc_support_billtype where id in ('5','7');"
		// and " delete from ejc_support_billtype where dr =1 and bill_code in ('A''B');".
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
			// 转义单引号，避免编码中的引号破坏sql语句
			codeStr += "'" + code.replace("'", "''") + "',";
		}
		// Cutting at the last comma drops the trailing separator. This is safe here because the
		// early return guarantees at least one id.
		idStr = "(" + idStr.substring(0, idStr.lastIndexOf(",")) + ")";
		// Guarded because an empty codeStr has no comma, and substring(0, -1) would throw. With no
		// codes only the id delete is emitted.
		if (!codes.isEmpty()) {
			codeStr = "(" + codeStr.substring(0, codeStr.lastIndexOf(",")) + ")";
		}
		String baseTableName = "ejc_support_billtype";

		String deleteBaseSql = " delete from " + baseTableName + " where id in " + idStr + ";";
		String deleteByCodeSql = " delete from " + baseTableName + " where dr =1 and bill_code in " + codeStr + ";";
		sqlList.add(deleteBaseSql);
		if (!codes.isEmpty()) {
			sqlList.add(deleteByCodeSql);
		}
		return sqlList;
	}

	/**
	 * 用来获取将本地数据以新增的形式插入远程的sql脚本
	 * 
	 * @param baseEntityList
	 * @return
	 */
	private List<String> getInsertSql(List<BillTypeEntity> baseEntityList) throws Exception {
		// Wraps the utility's result so that a null or empty result becomes an empty list, which
		// means callers never receive null from this method.
		List<String> retList = new ArrayList<>();
		List<String> baseInsertSql = DataTransferUtil.getInsertSql(baseEntityList);
		if (baseInsertSql != null && !baseInsertSql.isEmpty()) {
			retList.addAll(baseInsertSql);
		}
		return retList;
	}

	/**
	 * Selects records and builds statements exactly as publish does, but checks no target.
	 * Validation failures are thrown as BusinessException and caught below. The statements are
	 * streamed as a UTF-8 attachment named billType.sql, joined by CRLF with no trailing line
	 * break.
	 */
	@ResponseBody
	@RequestMapping("/exportSQL")
	public void exportSQL(HttpServletRequest req, HttpServletResponse response, @RequestBody PublishVO publishVO) {
		try {
			String scope = publishVO.getScope();
			if (StringUtils.isBlank(scope)) {
				throw new BusinessException("导出脚本失败:数据范围不能为空!");
			}

			List<Long> ids = null;
			List<String> codes = null;
			List<BillTypeEntity> baseEntities = null;

			if ("all".equalsIgnoreCase(scope)) {
				QueryParam queryParam = new QueryParam();
				List<ModuleVO> moduleVOs = moduleService.queryAllChildrenByPid(publishVO.getModuleId());
				List<Long> moduleIds = new ArrayList<>();
				for(ModuleVO vo : moduleVOs) {
					moduleIds.add(vo.getId());
				}
				Map<String,Parameter> params = new HashMap<>();
				params.put("moduleId", new Parameter("in",moduleIds));
				queryParam.setParams(params);
				baseEntities = billTypeService.queryList(queryParam, false);
			} else if ("select".equalsIgnoreCase(scope)) {
				// 根据前端传过来的id查找对应的数据
				if (publishVO.getIdList() == null || publishVO.getIdList().size() <= 0) {
					throw new BusinessException("未选中要导出脚本的数据!");
				}
				baseEntities = (List<BillTypeEntity>) billTypeService.listByIds(publishVO.getIdList());
			}

			if (ids == null || ids.isEmpty() || codes == null || codes.isEmpty()) {
				ids = new ArrayList<>(baseEntities.size());
				codes = new ArrayList<>(baseEntities.size());
				for (BillTypeEntity entity : baseEntities) {
					if (entity.getId() != null) {
						ids.add(entity.getId());
					}
					if (StringUtils.isNotBlank(entity.getBillCode())) {
						codes.add(entity.getBillCode());
					}
				}
			}
			List<String> sqls = new ArrayList<>();

			// 第一步首先按数据的编码和id先删除远程的数据
			List<String> deleteSql = getDeleteSql(ids, codes);
			// 然后再执行新增的动作，包含基础数据和其他数据
			List<String> insertSql = getInsertSql(baseEntities);

			if (deleteSql != null && !deleteSql.isEmpty()) {
				sqls.addAll(deleteSql);
			}
			if (insertSql != null && !insertSql.isEmpty()) {
				sqls.addAll(insertSql);
			}

			StringBuffer fileName = new StringBuffer();
			fileName.append("billType.sql");
			response.setContentType("application/octet-stream; charset=utf-8");
			// URL-encoding leaves "billType.sql" unchanged, because it contains only letters and a
			// dot.
			response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(fileName.toString(), "UTF-8"));
			OutputStream out = response.getOutputStream();
			out.write(String.join("\r\n", sqls).getBytes("UTF-8"));
			out.flush();
			out.close();
		} catch (Exception e) {
			// Only the exception message is logged, and the client gets status 400 with no body.
			logger.error(e.getMessage());
			response.setStatus(400);
		}
	}
}
