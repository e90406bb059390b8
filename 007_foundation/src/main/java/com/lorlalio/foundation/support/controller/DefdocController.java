/*
 * Exposes HTTP endpoints that save, read, page, delete and copy defdoc records together with their
 * attribute rows and detail rows, and limits write operations to the tenant named by the
 * oms.tenantid setting. publish and exportSQL follow the same path: they load the selected
 * records, attach each record's attributes, load the detail rows, and build SQL with getDeleteSql
 * followed by getInsertSql. publish then posts that SQL as JSON to a configured target
 * environment, while exportSQL streams it as a downloadable file. sysOtherTenant writes the
 * current tenant's detail rows into per-tenant tables with insert ignore statements.
 */
package com.lorlalio.foundation.support.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.support.bean.DefdocAttrEntity;
import com.lorlalio.foundation.support.bean.DefdocDetailEntity;
import com.lorlalio.foundation.support.bean.DefdocEntity;
import com.lorlalio.foundation.support.service.IDataTransferService;
import com.lorlalio.foundation.support.service.IDefdocAttrService;
import com.lorlalio.foundation.support.service.IDefdocDetailService;
import com.lorlalio.foundation.support.service.IDefdocService;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.support.vo.DefdocVO;
import com.lorlalio.foundation.support.vo.PublishVO;
import com.lorlalio.foundation.tenant.api.ITenantApi;
import com.lorlalio.foundation.util.DataTransferUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/defdoc/")
public class DefdocController implements Serializable {
	private Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Replaced inside publish by an instance that does not escape HTML, so every later use of this
	 * field on the controller shares that instance.
	 */
	private Gson gson = new Gson();

	private static final long serialVersionUID = 1L;

	/**
	 * Tenant id compared as a string against the caller's tenant id. The list, reference and
	 * paging queries also use it as their fixed tenantId filter.
	 */
	@Value("${oms.tenantid}")
	private String OMS_TENANT;

	/** 可发布的目标环境 */
	@Value("${publishTargets}")
	private List<String> publishTargets;

	@Autowired
	private IDefdocService defdocService;

	@Autowired
	private IDefdocDetailService defdocDetailService;

	@Autowired
	private ITenantApi tenantApi;

	@Autowired
	private IDataTransferService dataTransferService;

	@Autowired
    private IDefdocAttrService defdocAttrServiceImpl;
    
	/**
	 * 保存和修改
	 */
	@RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
	@ResponseBody
	public CommonResponse<String> saveOrUpdate(@RequestBody DefdocVO defdocVo) {
		// Only callers whose tenant id string equals OMS_TENANT get past this check; every other
		// caller receives an error and nothing is written.
		Long tenantId = InvocationInfoProxy.getTenantid();
		if(!OMS_TENANT.equals(tenantId.toString())) {
			return CommonResponse.error("您没有权限执行此操作");
		}
		// A positive id means update, while a null or non-positive id falls through to insert.
		if(defdocVo.getId() != null && defdocVo.getId() > 0) {
			DefdocVO uniqueBean = defdocService.queryDetail(defdocVo.getId());
			List<DefdocVO> list = defdocService.queryByCode(defdocVo.getCode());
			// The code is taken unless it is held only by this record. For example, if record 3 is
			// being edited to code "X" and record 5 already has "X", the list holds record 5 and
			// the request is rejected. Two or more matches are always rejected.
			if (list.size()>1||(list.size()==1&&!list.get(0).getId().equals(defdocVo.getId()))){
                return CommonResponse.error("修改失败：档案编码与【" + list.get(0).getName() + "】重复！");
            }
			// Only code, name, sequence, description and attrs are copied onto the stored bean, so
			// every other persisted field keeps its stored value.
			uniqueBean.setCode(defdocVo.getCode());
			uniqueBean.setName(defdocVo.getName());
			uniqueBean.setSequence(defdocVo.getSequence());
			uniqueBean.setDescription(defdocVo.getDescription());

			uniqueBean.setAttrs(defdocVo.getAttrs());
			DefdocEntity defdocEntity = BeanMapper.map(uniqueBean, DefdocEntity.class);
			defdocService.saveOrUpdate(defdocEntity, false);
			return CommonResponse.success("修改成功");
		} else {
			DefdocEntity defdocEntity = BeanMapper.map(defdocVo, DefdocEntity.class);
			// On insert, any existing record with the same code blocks the save, regardless of its
			// id.
			List<DefdocVO> list = defdocService.queryByCode(defdocVo.getCode());
			if (!ListUtil.isEmpty(list)) {
				return CommonResponse.error("保存失败：档案编码与【" + list.get(0).getName() + "】重复！");
			}
			defdocService.saveOrUpdate(defdocEntity, false);
			return CommonResponse.success("保存成功");
		}
	}

	/**
	 * 查询详情
	 */
	@RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
	@ResponseBody
	public CommonResponse<DefdocVO> queryDetail(@RequestParam Long id) {
		DefdocVO defdocVo = defdocService.queryDetail(id);
		return CommonResponse.success(defdocVo);
	}

	/**
	 * 删除
	 */
	@RequestMapping(value = "/delete", method = {RequestMethod.POST})
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<Long> ids) {
		Long tenantId = InvocationInfoProxy.getTenantid();
		if(!OMS_TENANT.equals(tenantId.toString())) {
			return CommonResponse.error("您没有权限执行此操作");
		}
		// Deletion is refused as a whole if any of the given ids still has detail rows, so nothing
		// is deleted partially.
		List<DefdocDetailVO> defdocDetails = defdocDetailService.queryListByDefdocId(ids);
		if (defdocDetails != null && defdocDetails.size() > 0) {
			return CommonResponse.error("要删除的自定义档案下有档案项，不允许删除");
		}
		defdocService.delete(ids);
		return CommonResponse.success("删除成功");
	}

	/**
	 * 列表分页查询
	 */
	@RequestMapping(value = "/pageList", method = {RequestMethod.POST})
	@ResponseBody
	public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam) {
		// The tenantId filter is overwritten with OMS_TENANT whatever the client sent, and results
		// are forced into ascending sequence order.
		queryParam.getParams().put("tenantId", new Parameter("eq", OMS_TENANT));
		
		queryParam.getOrderMap().put("sequence", "asc");
		IPage<DefdocEntity> pageData = defdocService.queryPage(queryParam, false);
		
		if(ListUtil.isNotEmpty(pageData.getRecords())){
            // A single fresh QueryParam is reused for every record. Its "pid" entry is overwritten
            // on each pass, so each attribute query matches only the current record's id.
            queryParam = new QueryParam();
            for(DefdocEntity record : pageData.getRecords()){
                queryParam.getParams().put("pid", new Parameter("eq", record.getId()));
                record.setAttrs(defdocAttrServiceImpl.queryList(queryParam));
            }
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", pageData);
        return CommonResponse.success(jsonObject);
	}

	@RequestMapping(value = "/list/ref", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<DefdocEntity>> ref(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String searchText) {
		QueryParam queryParam = new QueryParam();
		queryParam.setPageIndex(pageNumber);
		queryParam.setPageSize(pageSize);
		Map<String, Parameter> param = queryParam.getParams();
		param.put("tenantId", new Parameter("eq", OMS_TENANT));
		// Fuzzy matching on name and code is enabled only when searchText is non-empty. Otherwise
		// the page lists every record of the OMS tenant.
		if (!StringUtils.isEmpty(searchText)) {
			queryParam.setSearchText(searchText);
			queryParam.getFuzzyFields().add("name");
			queryParam.getFuzzyFields().add("code");
		}
		queryParam.getOrderMap().put("sequence", "asc");
		IPage<DefdocEntity> pageData = defdocService.queryPage(queryParam, false);
		return CommonResponse.success("查询数表参照成功", pageData);
	}

	/**
	 * @param publishVO 发布参数
	 */
	@ResponseBody
	@RequestMapping("publish")
	public CommonResponse<String> publish(@RequestBody PublishVO publishVO) {
		try {
			String targetEnv = publishVO.getTarget();
			// Requests are validated in order: a non-blank target, a target listed in
			// publishTargets, and then a non-null, non-empty id list.
			if (StringUtils.isBlank(targetEnv)) {
				return CommonResponse.error("发布数据失败:目标环境域名不能为空!");
			}
			if (!publishTargets.contains(targetEnv)) {
				return CommonResponse.error("发布数据失败:目标环境未配置!");
			}
			if (publishVO.getIdList() == null) {
				return CommonResponse.error("发布数据失败:数据不能为空!");
			}
			List<Long> ids = null;
			List<String> codes = null;
			List<DefdocEntity> baseEntities = null;
			List<DefdocDetailEntity> detailEntities = null;
			if (publishVO.getIdList() == null || publishVO.getIdList().size() <= 0) {
				return CommonResponse.error("未选中要发布的数据");
			}
			// Attributes are attached to each loaded record so that getInsertSql can collect them
			// from getAttrs.
			baseEntities = (List<DefdocEntity>) defdocService.listByIds(publishVO.getIdList());
			if(ListUtil.isNotEmpty(baseEntities)){
                QueryParam queryParam = new QueryParam();
                for(DefdocEntity record : baseEntities){
                    queryParam.getParams().put("pid", new Parameter("eq", record.getId()));
                    record.setAttrs(defdocAttrServiceImpl.queryList(queryParam));
                }
            }
			List<DefdocDetailVO> vos = defdocDetailService.queryListByDefdocId(publishVO.getIdList());
			if (vos != null && vos.size() > 0) {
				detailEntities = BeanMapper.mapList(vos, DefdocDetailEntity.class);
			}

			// ids and codes are still null at this point, so this block always runs and fills them
			// from the loaded records. Entries with a null id or a blank code are skipped.
			if (ids==null||ids.isEmpty() || codes==null||codes.isEmpty()) {
				ids = new ArrayList<>(baseEntities.size());
				codes = new ArrayList<>(baseEntities.size());
				for (DefdocEntity entity : baseEntities) {
					if (entity.getId() != null) {
						ids.add(entity.getId());
					}
					if (StringUtils.isNotBlank(entity.getCode())) {
						codes.add(entity.getCode());
					}
				}
			}
			// Delete statements are placed before insert statements, so the target first clears
			// existing rows and then receives the current copies.
			List<String> sqls = new ArrayList<>();
			List<String> deleteSql = getDeleteSql(ids,codes);
			List<String> insertSql = getInsertSql(baseEntities,detailEntities);
			if (deleteSql != null && !deleteSql.isEmpty()) {
				sqls.addAll(deleteSql);
			}
			if (insertSql != null && !insertSql.isEmpty()) {
				sqls.addAll(insertSql);
			}
			// The target value is used as the URL prefix, and a fixed path is appended to it.
			String url = publishVO.getTarget()+"/ejc-support-web/dataTransfer/transferBySql";
			Map<String, Object> params = new HashMap<>();
			//所以此处sql的key  隔壁处也要是这个key
			params.put("sql", sqls);
			//不缺失特殊符号
			gson = new GsonBuilder().disableHtmlEscaping().create();
			// Produces JSON of the form {"sql":[...]}. Because HTML escaping is disabled,
			// characters such as < > = and ' inside the statements are sent as written.
			String paramterStr = gson.toJson(params);
			logger.info("发布数据的url：---------------"+url);
			try {
				String result = ReferHttpClientUtils.postByJson(url, paramterStr);
				logger.info("发布数据返回的结果：---------------"+result);
				// The remote response body is parsed directly as a CommonResponse and returned to
				// the caller. Any failure in the HTTP call or the parsing is turned into a generic
				// error by the catch below.
				return gson.fromJson(result, CommonResponse.class);
			} catch (Exception e) {
				e.printStackTrace();
				return CommonResponse.error("发布档案数据失败");
			}
		} catch (Exception e) {
			// Any exception from loading or SQL building ends up here, and its message is appended
			// to the error text.
			return CommonResponse.error("发布档案数据失败:" + e.getMessage());
		}
	}

	/**
	 * Builds four delete statements from the id and code lists: attributes by pid, detail rows by
	 * defdoc_id limited to tenant_id 999999, base rows by id, and base rows by code where dr = 1.
	 * The statements are ordered from child tables to the base table. It returns null when ids is
	 * null or empty.
	 */
	private List<String> getDeleteSql(List<Long> ids, List<String> codes) {
		if (ids == null || ids.isEmpty()) {
			return null;
		}
		List<String> sqlList = new ArrayList<>();
		String idStr = "";
		for (Long id : ids) {
			// Each id is quoted and followed by a comma. For example, ids [5, 7] build "'5','7',".
			idStr = idStr + "'" + id + "',";
		}
		String codeStr = "";
		for (String code : codes) {
			codeStr = codeStr + "'" + escapeSql(code) + "',";
		}
		// Cuts the string at the last comma and wraps the rest in parentheses, so "'5','7',"
		// becomes "('5','7')", which is ready for an IN clause.
		idStr = "(" + idStr.substring(0, idStr.lastIndexOf(",")) + ")";
		codeStr = "(" + codeStr.substring(0, codeStr.lastIndexOf(",")) + ")";
		//表名
		String baseTableName = "ejc_support_defdoc";
		String  detailName = "ejc_support_defdoc_detail";
		String attrName = "ejc_support_defdoc_attribute";
		//删除明细
		String attrSql = " delete from " + attrName + " where pid in " + idStr + ";";
		String detailSql = " delete from " + detailName + " where tenant_id = 999999 and defdoc_id in " + idStr + ";";
		String deleteBaseSql = " delete from " + baseTableName + " where id in " + idStr + ";";
		String deleteByCodeSql = " delete from " + baseTableName + " where dr =1 and code in " + codeStr + ";";
		sqlList.add(attrSql);
		sqlList.add(detailSql);
		sqlList.add(deleteBaseSql);
		sqlList.add(deleteByCodeSql);
		return sqlList;
	}

	/**
	 * 转义SQL字符串字面量中的反斜杠和单引号
	 */
	private static String escapeSql(String value) {
		// Backslashes are doubled first and single quotes second. For example, a\b'c becomes
		// a\\b''c, so the value cannot close its surrounding quotes.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Collects insert statements in this order: base records, then their attributes gathered from
	 * each record's attrs, then detail rows. A list that is null or empty adds nothing.
	 */
	private  List<String> getInsertSql(List<DefdocEntity> baseEntityList,List<DefdocDetailEntity> detailEntities) throws Exception {
		List<String> retList = new ArrayList<>();
		List<String> baseInsertSql = DataTransferUtil.getInsertSql(baseEntityList);
        List<DefdocAttrEntity> attrEntities = new ArrayList<>();
        for(DefdocEntity defdocEntity : baseEntityList){
            if(ListUtil.isNotEmpty(defdocEntity.getAttrs())){
                attrEntities.addAll(defdocEntity.getAttrs());
            }
        }
        List<String> attrInsertSql = DataTransferUtil.getInsertSql(attrEntities);
		List<String> detailInsertSql = DataTransferUtil.getInsertSql(detailEntities);

		if (baseInsertSql!=null&&!baseInsertSql.isEmpty()){
			retList.addAll(baseInsertSql);
		}
        if (ListUtil.isNotEmpty(attrInsertSql)){
            retList.addAll(attrInsertSql);
        }
		if (detailInsertSql!=null&&!detailInsertSql.isEmpty()){
			retList.addAll(detailInsertSql);
		}
		return retList;
	}

	/**
	 * Builds the same delete-then-insert SQL as publish, but writes it as an attachment named
	 * billType.sql instead of sending it anywhere.
	 */
	@ResponseBody
	@RequestMapping("/exportSQL")
	public void exportSQL(HttpServletRequest req, HttpServletResponse response, @RequestBody PublishVO publishVO) {
		try {
			if (publishVO.getIdList() == null) {
				throw new BusinessException("未选中要导出脚本的数据!");
			}
			List<Long> ids = null;
			List<String> codes = null;
			List<DefdocEntity> baseEntities = null;
			List<DefdocDetailEntity> detailEntities = null;
			if (publishVO.getIdList() == null || publishVO.getIdList().size() <= 0) {
				throw new BusinessException("未选中要导出脚本的数据!");
			}
			// Loads the selected records and their attributes just as publish does, so the
			// exported script matches what publish would send.
			baseEntities = (List<DefdocEntity>) defdocService.listByIds(publishVO.getIdList());
			if(ListUtil.isNotEmpty(baseEntities)){
                QueryParam queryParam = new QueryParam();
                for(DefdocEntity record : baseEntities){
                    queryParam.getParams().put("pid", new Parameter("eq", record.getId()));
                    record.setAttrs(defdocAttrServiceImpl.queryList(queryParam));
                }
            }
			List<DefdocDetailVO> vos = defdocDetailService.queryListByDefdocId(publishVO.getIdList());
			if (vos != null && vos.size() > 0) {
				detailEntities = BeanMapper.mapList(vos, DefdocDetailEntity.class);
			}
			// As in publish, ids and codes start null, so this block always rebuilds them from the
			// loaded records.
			if (ids==null||ids.isEmpty() || codes==null||codes.isEmpty()) {
				ids = new ArrayList<>(baseEntities.size());
				codes = new ArrayList<>(baseEntities.size());
				for (DefdocEntity entity : baseEntities) {
					if (entity.getId() != null) {
						ids.add(entity.getId());
					}
					if (StringUtils.isNotBlank(entity.getCode())) {
						codes.add(entity.getCode());
					}
				}
			}
			List<String> sqls = new ArrayList<>();
			List<String> deleteSql = getDeleteSql(ids,codes);
			List<String> insertSql = getInsertSql(baseEntities,detailEntities);
			if (deleteSql != null && !deleteSql.isEmpty()) {
				sqls.addAll(deleteSql);
			}
			if (insertSql != null && !insertSql.isEmpty()) {
				sqls.addAll(insertSql);
			}
			StringBuffer fileName = new StringBuffer();
			fileName.append("billType.sql");
			response.setContentType("application/octet-stream; charset=utf-8");
			response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(fileName.toString(), "UTF-8"));
			OutputStream out = response.getOutputStream();
			// Statements are joined with CRLF into a single UTF-8 body, one statement per line.
			out.write(String.join("\r\n", sqls).getBytes("UTF-8"));
			out.flush();
			out.close();
		} catch (Exception e) {
			logger.error(e.getMessage());
			// On any failure the error message is logged and the response status is set to 400.
			// Nothing else is written to the body.
			response.setStatus(400);
		}
	}


	/**
	 * Copies the current tenant's detail rows into each destination tenant's own table, named
	 * ejc_support_<tenantId>_defdoc_detail, with insert ignore, so rows that would violate a
	 * unique key are not duplicated.
	 */
	@ResponseBody
	@RequestMapping("sysOtherTenant")
	public CommonResponse<String> sysOtherTenant(@RequestBody PublishVO publishVO) {
		Long currentTenantId = InvocationInfoProxy.getTenantid();
		if(!OMS_TENANT.equals(currentTenantId.toString())) {
			return CommonResponse.error("您没有权限执行此操作");
		}
		try {
			QueryParam queryParam = new QueryParam();
			// Because the check above has passed, the current tenant id equals OMS_TENANT, so
			// these are the OMS tenant's detail rows.
			queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
	        List<DefdocDetailEntity> detailEntities = defdocDetailService.queryList(queryParam);

			List<String> detailInsertSql = new ArrayList<>();
			List<Long> tenantIds = new ArrayList<>();
			// With scope "other", the request's id list is used as the destination tenant ids. Any
			// other scope uses every valid tenant id returned by tenantApi. If that call fails or
			// returns no data, the list stays empty, no SQL is built, and the method reports
			// success.
			if ("other".equals(publishVO.getScope())){
				tenantIds =  publishVO.getIdList();
			}else{
				CommonResponse<List<Long>> tenantList = tenantApi.getAllValidTenantId();
				if (tenantList.isSuccess()&&tenantList.getData()!=null){
					tenantIds=tenantList.getData();
				}
			}

			if (tenantIds != null && tenantIds.size() > 0) {
				for(Long tenantId : tenantIds){
					// Tenant 999999 is skipped. The comparison unboxes the Long, so it compares
					// numeric values.
					if(tenantId != 999999L){
						for (DefdocDetailEntity detail : detailEntities) {
                            // Null fields are concatenated as the text null and become SQL NULL.
                            // Non-null dates are formatted as 'yyyy-MM-dd HH:mm:ss', and text
                            // fields are quoted and escaped. For example, a code of a'b is written
                            // as 'a''b'. The user codes are always empty strings and dr is always
                            // 0.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String insertSql = " insert ignore into ejc_support_" + tenantId + "_defdoc_detail( tenant_id," + "sync_es_flag,"
                                + "update_time,create_time,id,update_user_code,create_user_code," + "`dr`," + "parent_id," + "defdoc_id,"
                                + "`code`,`name`,`enabled`,inner_code,sequence,description" + " ) values (" + tenantId + "," + detail.getSyncEsFlag()
                                + "," + (detail.getUpdateTime() != null ? ("'"+ sdf.format(detail.getUpdateTime())+"'") : detail.getUpdateTime()) + "," + (detail.getCreateTime() != null ? ("'"+ sdf.format(detail.getCreateTime())+"'") : detail.getCreateTime())
                                + "," + detail.getId() + "," + "'','',"+ 0 + "," + detail.getParentId()
                                + "," + detail.getDefdocId() + "," + (detail.getCode() != null ? "'" + escapeSql(detail.getCode()) + "'" : detail.getCode())
                                + "," + (detail.getName() != null ? "'" + escapeSql(detail.getName()) + "'" : detail.getName()) + "," + detail.getEnabled()
                                + "," + (detail.getInnerCode() != null ? "'" + escapeSql(detail.getInnerCode()) + "'" : detail.getInnerCode()) + "," + detail.getSequence()
                                + "," + (detail.getDescription() != null ? "'" + escapeSql(detail.getDescription()) + "'" : detail.getDescription()) +");";
							detailInsertSql.add(insertSql);
						}
					}
				}
			}
			if(detailInsertSql != null && detailInsertSql.size() > 0){
				// The whole batch goes to dataTransferService in a single call, and its response
				// is returned as it stands.
				return dataTransferService.executeSql(detailInsertSql);
			}
			return CommonResponse.success("同步成功");

		} catch (Exception e) {
			logger.error(e.getMessage());
			return CommonResponse.error(e.getMessage());
		}
	}
}
