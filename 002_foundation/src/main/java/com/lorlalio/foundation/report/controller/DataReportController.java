/*
 * Serves configured reports under /data/report: each endpoint resolves a TableEntity by code or
 * id, then the private getReport loads the tenant's grid headers, adds a creator_space tenant
 * filter, lets configQueryParam add default ordering and optionally parameters fetched from the
 * table's paramUrl, and queries a page through columnService. The page is wrapped in a JSON
 * response with a header tree, refresh time and, on page one, sibling table codes and chart axis
 * columns. readExByCode sums flagged numeric columns instead. exportData runs the same filtering
 * with no paging, applies per-column JavaScript formatters and writes a spreadsheet. getDataById
 * reshapes getReport output into a count/list envelope.
 */
package com.lorlalio.foundation.report.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.report.bean.ColumnEntity;
import com.lorlalio.foundation.report.bean.RefreshTimeEntity;
import com.lorlalio.foundation.report.bean.TableEntity;
import com.lorlalio.foundation.report.controller.param.GridHeader;
import com.lorlalio.foundation.report.service.IColumnService;
import com.lorlalio.foundation.report.service.IRefreshTimeService;
import com.lorlalio.foundation.report.service.ITableService;
import com.lorlalio.foundation.report.util.EasyExcelUtil;
import com.lorlalio.framework.cache.redissonlock.RedissonLocker;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.core.util.ResultAsTree;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 历史报表控制器
 * 
 * @ClassName DataReportController.java
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
@RestController
@RequestMapping("/data/report")
public class DataReportController implements Serializable {

	private static final long serialVersionUID = 6950770890208974786L;

	private static final Integer QUERY_TIMEOUT = 60;

	private Logger logger = LoggerFactory.getLogger(getClass());

	// Resolves a TableEntity by code or id and lists child tables by pid when building the
	// tableCodes array.
	@Autowired
	private ITableService tableService;

	// Supplies grid headers, tenant column lists, column lookups by flag and the page queries that
	// every endpoint's data comes from.
	@Autowired
	private IColumnService columnService;

	@Autowired
	private IRefreshTimeService refreshTimeService;

	// Provides the base host that is prefixed to a relative paramUrl in configQueryParam.
	@Autowired
	private EnvironmentTools environmentTools;

	@Autowired
	private RedissonLocker redissonLocker;

	@Value("${oms.tenantid}")
	private Long BASE_TENANTID;

	/**
	 * 根据报表编码查找报表的投料：1 字段信息，2 数据表结构
	 *
	 * @param req
	 * @param tableCode
	 *            table的编码
	 * @param queryParam
	 *            查询条件参数
	 */
	@PostMapping(value = "/readByCode/{tableCode}")
	public CommonResponse<JSONObject> getReport(HttpServletRequest req, @PathVariable String tableCode, @RequestBody QueryParam queryParam) {
		// An unknown code yields an error response before any query or remote call is made.
		TableEntity tableEntity = tableService.getByCode(tableCode);
		if (null == tableEntity) {
			return CommonResponse.error("数据查询失败，没有匹配的报表信息！");
		}
		// Passing true lets configQueryParam call the table's paramUrl for extra query parameters.
		return getReport(req, tableEntity, queryParam, true);
	}

	/**
	 * Description: 打印模板扩展字段求和
	 *
	 * @param req
	 * @param queryParam
	 * @return
	 */
	@PostMapping(value = "/readExByCode/{tableCode}")
	public CommonResponse<List<JSONObject>> readExByCode(HttpServletRequest req, @PathVariable String tableCode, @RequestBody QueryParam queryParam) {
		TableEntity tableEntity = tableService.getByCode(tableCode);
		if (null == tableEntity) {
			return CommonResponse.error("数据查询失败，没有匹配的报表信息！");
		}
		// The tenant from the invocation context drives both the header lookup here and the tenant
		// column list below.
		Long tenantId = InvocationInfoProxy.getTenantid();
		List<GridHeader> gridHeaders = columnService.queryGridHeadList(tableEntity.getId(), tenantId);
		// Maps column code to column type for queryPageList; headers with a blank code are
		// skipped.
		Map<String, String> filedTypeMap = new HashMap<>();
		for (GridHeader header : gridHeaders) {
			if (StringUtils.isNotBlank(header.getCode())) {
				filedTypeMap.put(header.getCode(), header.getType());
			}
		}
		//租户id查询条件，数据隔离，需要放到sql查询条件
		queryParam.getParams().put("creator_space", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		//处理查询参数
		String msg = configQueryParam(tableEntity, queryParam, req, true);
		// A non-blank message means configQueryParam failed, so no data query is run.
		if (StringUtils.isNotBlank(msg)) {
			return CommonResponse.error(msg);
		}
		List<ColumnEntity> keyList = new ArrayList<>();
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("tableId", tableEntity.getId());
		paramMap.put("tenantId", tenantId);
		List<ColumnEntity> columnEntities = columnService.queryTenantColumnList(paramMap);

		// Only number or decimal columns whose dataTotal is true are summed; a null dataTotal
		// counts as not flagged.
		for (ColumnEntity col : columnEntities) {
			if (("number".equals(col.getType()) || "decimal".equals(col.getType())) && col.getDataTotal() != null) {
				if (col.getDataTotal()) {
					keyList.add(col);
				}
			}
		}
		List<JSONObject> res = new ArrayList<>();
		// The sums are taken over the records returned in this IPage, with queryParam's filters,
		// ordering and paging applied.
		IPage<JSONObject> pageData = columnService.queryPageList(tableEntity, queryParam, null, filedTypeMap);
		//扩展字段求和
		Map<String, JSONObject> map = new HashMap<>();

		// Each flagged column starts at 0.00 under its property, so a column missing from every
		// row still reports zero.
		for (ColumnEntity key : keyList) {
			JSONObject object = new JSONObject();
			object.put("property", key.getProperty());
			object.put("name", key.getColumnName());
			object.put("value", new BigDecimal("0.00"));
			map.put(key.getProperty(), object);
		}
		// When the query matches no rows the response is an empty list rather than a list of zero
		// totals.
		if (pageData.getTotal() > 0) {
			for (JSONObject record : pageData.getRecords()) {
				for (ColumnEntity key : keyList) {
					JSONObject object = map.get(key.getProperty());
					BigDecimal value = object.getBigDecimal("value");
					// Each cell is rounded half-up to two decimals before adding, and a null cell
					// adds 0.00; for example, 1.005 and 2.334 become 1.01 and 2.33, totalling
					// 3.34.
					value = value.add(record.getBigDecimal(key.getProperty()) != null ? record.getBigDecimal(key.getProperty()).setScale(2, RoundingMode.HALF_UP) : new BigDecimal("0.00"));
					object.put("value", value);
					map.put(key.getProperty(), object);
				}
			}

			// The output keeps the order of keyList, which is the order queryTenantColumnList
			// returned the columns in.
			for (ColumnEntity key : keyList) {
				JSONObject object = map.get(key.getProperty());
				res.add(object);
			}
		}
		return CommonResponse.success(res);
	}

	/**
	 * 根据报表编码查找报表的投料：1 字段信息，2 数据表结构
	 *
	 * @param req
	 * @param tableCode
	 *            table的编码
	 * @param queryParam
	 *            查询条件参数
	 */
	@PostMapping(value = "/readByCode/uncustom/{tableCode}")
	public CommonResponse<JSONObject> getReportWithSpeParams(HttpServletRequest req, @PathVariable String tableCode, @RequestBody QueryParam queryParam) {
		TableEntity tableEntity = tableService.getByCode(tableCode);
		if (null == tableEntity) {
			return CommonResponse.error("数据查询失败，没有匹配的报表信息！");
		}
		return getReport(req, tableEntity, queryParam, false);
	}

	// Shared builder behind every read endpoint; getCommonQueryParam decides only whether the
	// remote paramUrl is consulted, and default ordering is applied either way.
	private CommonResponse<JSONObject> getReport(HttpServletRequest req, TableEntity tableEntity, QueryParam queryParam, boolean getCommonQueryParam) {
		Long tenantId = InvocationInfoProxy.getTenantid();
		List<GridHeader> gridHeaders = columnService.queryGridHeadList(tableEntity.getId(), tenantId);

		//租户id查询条件，数据隔离，需要放到sql查询条件
		queryParam.getParams().put("creator_space", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// configQueryParam reads _treeSelectId from the params, so it must run before the removal
		// further down.
		String msg = configQueryParam(tableEntity, queryParam, req, getCommonQueryParam);
		if (StringUtils.isNotBlank(msg)) {
			return CommonResponse.error(msg);
		}
		
		// Collects the codes of visible headers; queryPageList receives them together with the
		// type of every header.
		List<String> heightFields = new ArrayList<String>();
		Map<String, String> filedTypeMap = new HashMap<String, String>();

		for (GridHeader header : gridHeaders) {
			if (StringUtils.isNotBlank(header.getCode())) {

				filedTypeMap.put(header.getCode(), header.getType());

				if (header.getVisible()) {
					heightFields.add(header.getCode());
				}
			}
		}
		// Removing _treeSelectId here keeps the left-tree selection out of the params that reach
		// the page query.
		queryParam.getParams().remove("_treeSelectId");
		// Headers are converted to plain maps so ResultAsTree can nest them into the gridheaders
		// tree.
		List<Map> headerList = BeanMapper.mapList(gridHeaders, Map.class);
		IPage<JSONObject> pageData = columnService.queryPageList(tableEntity, queryParam, heightFields, filedTypeMap);

		JSONObject responseData = new JSONObject();
		responseData.put("reportTitle", tableEntity.getTableName());
		responseData.put("reportType", tableEntity.getReportType());
		responseData.put("leftTreeUrl", tableEntity.getLeftTreeUrl());
		// requestMode, treeKey and treeName are added only when non-blank, so clients must handle
		// their absence.
		if (StringUtils.isNotBlank(tableEntity.getRequestMode())) {
			responseData.put("requestMode", tableEntity.getRequestMode());
		}
		if (StringUtils.isNotBlank(tableEntity.getTreeKey())) {
			responseData.put("treeKey", tableEntity.getTreeKey());
		}
		if (StringUtils.isNotBlank(tableEntity.getTreeName())) {
			responseData.put("treeName", tableEntity.getTreeName());
		}
		responseData.put("filterItems", tableEntity.getConditionJson());
		responseData.put("orderGroup", tableEntity.getOrderItemJson());
		responseData.put("data", pageData);
		responseData.put("tableId", tableEntity.getId());
		responseData.put("gridheaders", ResultAsTree.createTreeData(headerList));

		//最后刷新时间
		QueryWrapper<RefreshTimeEntity> refreshTimeWrapper = new QueryWrapper<>();
		// The refresh time is kept per tenant and table; with no matching row the refreshTime key
		// is omitted.
		refreshTimeWrapper.eq("tenant_id", tenantId);
		refreshTimeWrapper.eq("table_id", tableEntity.getId());
		RefreshTimeEntity refreshTimeEntity = refreshTimeService.getOne(refreshTimeWrapper);
		if (refreshTimeEntity != null) {
			responseData.put("refreshTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(refreshTimeEntity.getLastRefreshTime()));
		}
		responseData.put("supportImage", tableEntity.getSupportImage());
		responseData.put("totalTableData", pageData.getTotal());
		responseData.put("tableCode", tableEntity.getCode());
		// Sibling tables and chart axes are added only for page one, so later page requests return
		// lighter responses.
		if(queryParam.getPageIndex()==1){
			// A null pid marks a main table; its children are found by pid = this table's id.
			if(tableEntity.getPid()==null){
				//历史报表主表时，返回附表编码、名称数组
				List<String> tableCodes = new ArrayList<>();
				QueryParam param = new QueryParam();
				param.getParams().put("pid",new Parameter("eq",tableEntity.getId()));
				List<TableEntity> list = tableService.queryList(param,false);
				// With at least one child the list starts with the main table, then each child,
				// each as "code,name"; a main table with one child gives two entries, and with no
				// children the key is omitted.
				if(ListUtil.isNotEmpty(list)){
					tableCodes.add(tableEntity.getCode()+","+tableEntity.getTableName());
					for(TableEntity tableEntity1:list){
						tableCodes.add(tableEntity1.getCode()+","+tableEntity1.getTableName());
					}
					responseData.put("tableCodes",tableCodes);
				}

			}

			//支持图表时，返回X/Y轴可选字段
			if(tableEntity.getSupportImage()!=null&&tableEntity.getSupportImage()){
				//X轴column
				responseData.put("dataX",getImgCols(tableEntity.getId(),"dataX"));
				//Y轴column
				responseData.put("dataY",getImgCols(tableEntity.getId(),"dataY"));
			}
		}
		
		return CommonResponse.success(responseData);
	}



	/**
	 * Description: 查询报表中标记为指定图表轴的字段，返回属性与字段名的映射，无字段时返回null
	 * @param tbId
	 * @param col
	 */
	private JSONObject getImgCols( Long tbId, String col) {
		QueryParam param = new QueryParam();
		// The col argument is used directly as a filter key with value true, so it must name a
		// boolean column flag such as dataX or dataY.
		param.getParams().put("tableId",new Parameter("eq",tbId));
		param.getParams().put(col,new Parameter("eq",true));
		List<ColumnEntity> list = columnService.queryList(param,false);
		JSONObject res = null;
		// With no flagged columns this returns null, and the caller stores that null under dataX
		// or dataY.
		if(ListUtil.isNotEmpty(list)){
			res = new JSONObject();
			for(ColumnEntity columnEntity:list){
				res.put(columnEntity.getProperty(),columnEntity.getColumnName());
			}
		}
		return res ;
	}

	/**
	 * 根据报表ID查找报表的投料：1 字段信息，2 数据表结构
	 *
	 * @param req
	 * @param tableId
	 *            table的ID
	 * @param queryParam
	 *            查询条件参数
	 */
	@RequestMapping(value = "/read/uncustom/{tableId}", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<JSONObject> extractDataWithSpeParams(HttpServletRequest req, @PathVariable Long tableId, @RequestBody QueryParam queryParam) {
		InvocationInfoProxy.getTenantid();
		TableEntity tableEntity = tableService.selectById(tableId);
		if (null == tableEntity) {
			return CommonResponse.error("数据查询失败，没有匹配的报表信息！");
		}

		// Passing false skips the remote paramUrl, unlike the /read/{tableId} endpoint.
		return getReport(req, tableEntity, queryParam, false);
	}

	/**
	 * 根据报表ID查找报表的投料：1 字段信息，2 数据表结构
	 *
	 * @param req
	 * @param tableId
	 *            table的ID
	 * @param queryParam
	 *            查询条件参数
	 */
	@RequestMapping(value = "/read/{tableId}", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<JSONObject> extractData(HttpServletRequest req, @PathVariable Long tableId, @RequestBody QueryParam queryParam) {
		InvocationInfoProxy.getTenantid();
		TableEntity tableEntity = tableService.selectById(tableId);
		if (null == tableEntity) {
			return CommonResponse.error("数据查询失败，没有匹配的报表信息！");
		}

		// Passing true lets configQueryParam fetch extra query parameters from the table's
		// paramUrl.
		return getReport(req, tableEntity, queryParam, true);
	}

	// Mutates queryParam's orderMap, params and complexParams in place and returns an error
	// message, or null when everything succeeded.
	private String configQueryParam(TableEntity tableEntity, QueryParam queryParam, HttpServletRequest req, boolean getCommonQueryParam) {
		if (StringUtils.isNotBlank(tableEntity.getOrderItemJson())) {
			// orderItemJson is a JSON array of entries carrying field, sort and isActive.
			List<JSONObject> orderGroups = JSONArray.parseArray(tableEntity.getOrderItemJson(), JSONObject.class);
			//默认排序：优先取激活的排序项，否则取第一项
			JSONObject order = null;
			// The first entry whose isActive prints as "true" wins, so both a boolean true and the
			// string "true" match.
			for (JSONObject o : orderGroups) {
				if (null != o.get("isActive") && o.get("isActive").toString().equals("true")) {
					order = o;
					break;
				}
			}
			if (null == order && CollectionUtils.isNotEmpty(orderGroups)) {
				order = orderGroups.get(0);
			}
			if (null != order) {
				// A sort the caller already sent for the same field is kept; otherwise the default
				// field and direction are added.
				if(!(queryParam.getOrderMap().containsKey(order.get("field").toString()))){
					queryParam.getOrderMap().put(order.get("field").toString(), order.get("sort").toString());
				}
			}
		}
		//处理参数
		Parameter parameter = queryParam.getParams().get("_treeSelectId");
		String leftTreeId = null;
		if (parameter != null) {
			// The left-tree selection arrives as the _treeSelectId parameter value and is
			// forwarded to the remote URL as leftTreeId.
			leftTreeId = parameter.getValue() != null ? parameter.getValue().toString() : null;
		}
		String url = tableEntity.getParamUrl();
		try {
			// The remote call happens only when the table has a paramUrl and the caller asked for
			// common parameters.
			if (StringUtils.isNotBlank(url) && getCommonQueryParam) {
				if (StringUtils.isNotBlank(leftTreeId)) {
					// Appends with ? or & depending on whether a query string exists: "/p" with id
					// 7 becomes "/p?leftTreeId=7", "/p?x=1" becomes "/p?x=1&leftTreeId=7".
					url = url + (url.indexOf("?") == -1 ? "?" : "&");
					url = url + "leftTreeId=" + leftTreeId;
				}
				// A URL containing "http" is used as is; otherwise a leading slash is dropped and
				// the base host is concatenated directly, so "/svc/p" becomes base host + "svc/p".
				if (!url.contains("http")) {
					if (url.startsWith("/")) {
						url = url.substring(1);
					}
					url = environmentTools.getBaseHost() + url;    //补全服务地址
				}

				//请求头
				Map<String, String> header = new HashMap<>();
				// Forwards the caller's authority header to the parameter service.
				String authority = req.getHeader("authority");
				header.put("authority", authority);
				header.put("content-type", "application/json;charset=UTF-8");

				//请求
				String respStr = HttpTookit.get(url, new HashMap<String, String>(), header);
				// The data of a successful response is re-serialized and parsed as a QueryParam;
				// its params replace entries with the same key, and its complexParams are
				// appended.
				CommonResponse<JSONObject> params = JSONObject.parseObject(respStr, CommonResponse.class);
				if (params.isSuccess()) {
					QueryParam q = JSONObject.parseObject(JSONObject.toJSONString(params.getData()), QueryParam.class);
					queryParam.getParams().putAll(q.getParams());
					queryParam.getComplexParams().addAll(q.getComplexParams());
				} else {
					logger.error("请求服务-【{}】获取报表参数失败，{}", url, params.getMsg());
					return "数据查询失败，" + params.getMsg();
				}
			}
		} catch (Exception e) {
			logger.error("请求服务-【{}】获取报表参数失败，", url, e);
			return "数据查询失败，获取查询参数失败！";
		}
		return null;
	}

	@RequestMapping(value = "/export", method = RequestMethod.POST)
	@ResponseBody
	public void exportData(@RequestBody QueryParam queryParam, HttpServletRequest request, HttpServletResponse response) throws IOException {
		// 1. 获取报表 描述
		//获取租户ID
		Long tenantId = InvocationInfoProxy.getTenantid();
		// tableId and tableCode come from request query parameters, not from the JSON body;
		// tableId wins when both are present.
		String tableIdStr = request.getParameter("tableId");
		String tableCode = request.getParameter("tableCode");
		Map<String, GridHeader> exportHeaderMap = new HashMap<>();
		// exportHeader carries a JSON array of GridHeader that selects, renames and orders
		// columns; it is removed so it never reaches the query as a filter.
		if(queryParam.getParams().containsKey("exportHeader")){
			String exportHeader = queryParam.getParams().get("exportHeader").getValue().toString();
			if(StringUtils.isNotBlank(exportHeader)){
				JSONArray.parseArray(exportHeader,GridHeader.class).stream().forEach(col->{
					exportHeaderMap.put(col.getCode(), col);
				});
			}
			queryParam.getParams().remove("exportHeader");

		}
		TableEntity tableEntity = null;
		if (StringUtils.isNotBlank(tableIdStr)) {
			// A non-numeric tableId makes parseLong throw NumberFormatException.
			Long tableId = Long.parseLong(tableIdStr);
			tableEntity = tableService.selectById(tableId);
		} else if (StringUtils.isNotBlank(tableCode)) {
			tableEntity = tableService.getByCode(tableCode);
		} else {
			throw new BusinessException("报表导出失败，导出参数[tableId, tableCode]不能都为空！");
		}
		if (null == tableEntity) {
			throw new BusinessException("报表导出失败，没有匹配的报表信息！");
		}
		List<GridHeader> gridHeaders = columnService.queryGridHeadList(tableEntity.getId(), tenantId);
		List<String> titleList = new ArrayList<String>();
		List<String> properties = new ArrayList<String>();
		List<String> heightFields = new ArrayList<String>();
		List<String> fieldFormat = new ArrayList<String>();
		List<String> fieldSuffix = new ArrayList<String>();
		Map<String, String> filedTypeMap = new HashMap<String, String>();
		Map<String, String> headerMap = new HashMap<String, String>();
		// With a client header list, only headers it names are kept, sorted by the showOrder the
		// client sent.
		if(!exportHeaderMap.isEmpty()){
			gridHeaders = gridHeaders.stream().filter(h ->exportHeaderMap.containsKey(h.getCode()))
					.sorted(Comparator.comparingInt(h -> exportHeaderMap.get(h.getCode()).getShowOrder()))
					.collect(Collectors.toList());
		}
		for (int i = 0; i < gridHeaders.size(); i++) {
			GridHeader gridHeader = gridHeaders.get(i);
			// Only visible headers with a code become columns; titleList, properties, fieldFormat
			// and fieldSuffix are appended together, so index i describes the same column in each.
			if (gridHeader.getVisible() && StringUtils.isNotEmpty(gridHeader.getCode())) {
				if(!exportHeaderMap.isEmpty()){
					titleList.add(exportHeaderMap.get(gridHeader.getCode()).getName());
				}else {
					titleList.add(gridHeader.getName());
				}
				properties.add(gridHeader.getCode());
				fieldFormat.add(gridHeader.getExportFormat());
				fieldSuffix.add(gridHeader.getSuffixStr());
				if (StringUtils.isNotBlank(gridHeader.getCode())) {
					heightFields.add(gridHeader.getCode());
				}
			}
			// Type and alignment are recorded for every header, hidden ones included; alignment is
			// keyed as code plus "AlignType", e.g. "amountAlignType".
			filedTypeMap.put(gridHeader.getCode(), gridHeader.getType());
			headerMap.put(gridHeader.getCode() + "AlignType", gridHeader.getAlignType());
		}

		EasyExcelUtil excelExport = new EasyExcelUtil();


		String msg = configQueryParam(tableEntity, queryParam, request, true);
		if (StringUtils.isNotBlank(msg)) {
			throw new BusinessException(msg);
		}
		// Paging is set after configQueryParam, which only changes params and ordering, so the
		// export always starts at page one with page size -1.
		queryParam.setPageIndex(1);
		//导出时，带上租户ID
		queryParam.getParams().put("creator_space", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		queryParam.setPageSize(-1);
		IPage<JSONObject> pageData = columnService.queryPageList(tableEntity, queryParam, heightFields, filedTypeMap, false);
		List<JSONObject> records = pageData.getRecords();
		//格式化导出数据
		records = processFormat(records, gridHeaders);

		excelExport.setData(records);
		logger.info("records数据-{}", JSONObject.toJSONString(records));
		excelExport.setHeaderMap(headerMap);
		logger.info("headerMap 数据-{}", JSONObject.toJSONString(headerMap));
		// When no visible column remains, nothing is written to the response.
		if (ListUtil.isNotEmpty(properties)) {
			excelExport.setHeardKey(properties);
			logger.info("properties 数据-{}", JSONObject.toJSONString(properties));
			excelExport.setFontSize(12);
			excelExport.setFieldFormat(fieldFormat);
			logger.info("fieldFormat 数据-{}", JSONObject.toJSONString(fieldFormat));
			excelExport.setFieldSuffix(fieldSuffix);
			logger.info("fieldSuffix 数据-{}", JSONObject.toJSONString(fieldSuffix));
			excelExport.setSheetName(tableEntity.getTableName());
			excelExport.setTitle(tableEntity.getTableName());
			// Titles are passed in the same order as properties, so each title heads the matching
			// data column.
			excelExport.setHeardList(titleList.toArray(new String[titleList.size()]));
			logger.info("titleList 数据-{}", JSONObject.toJSONString(titleList));
			excelExport.exportExport(request, response);
		}

	}

	/**
	 * Description: js格式化数据，按列执行formatter中的formatFun
	 *
	 * @param records
	 * @return
	 */
	private List<JSONObject> processFormat(List<JSONObject> records, List<GridHeader> gridHeaders) {
		ScriptEngineManager manager = new ScriptEngineManager();
		ScriptEngine engine = manager.getEngineByName("js");
		// An empty or null record list is returned unchanged, before any script runs.
		if (ListUtil.isEmpty(records)) {
			return records;
		}
		//先执行js 格式数据到正确格式
		for (GridHeader header : gridHeaders) {
			// Only formatter scripts containing "formatFun" and tied to a column code are
			// evaluated; each eval redefines formatFun in the one shared engine.
			if (StringUtils.isNotEmpty(header.getFormatter())) {
				if (header.getFormatter().contains("formatFun") && StringUtils.isNotEmpty(header.getCode())) {

					try {
						engine.eval(header.getFormatter());
						if (engine instanceof Invocable) {
							Invocable invoke = (Invocable) engine;
							for (JSONObject rowData : records) {
								// Each cell is replaced with formatFun(cellValue, null, rowData);
								// an exception stops that column's remaining rows but keeps rows
								// already formatted, and other columns still run.
								Object r = invoke.invokeFunction("formatFun", rowData.get(header.getCode()), null, rowData);
								rowData.put(header.getCode(), r);
							}
						}
					} catch (Exception e) {
						logger.error("js格式化异常", e);
					}
				}
			}
		}
		return records;
	}

	@PostMapping(value = "/getDataById/{tableId}")
	public CommonResponse<JSONObject> getDataById(@PathVariable Long tableId, @RequestBody QueryParam queryParam, HttpServletRequest req) {
		InvocationInfoProxy.getTenantid();
		JSONObject resp = new JSONObject();
		JSONObject table = new JSONObject();
		TableEntity tableEntity = tableService.selectById(tableId);
		if (null == tableEntity) {
			return CommonResponse.error("数据查询失败，没有匹配的报表信息！");
		}
		// Passing true lets getReport fetch extra query parameters from the table's paramUrl, and
		// its error message is passed through unchanged.
		CommonResponse<JSONObject> report = getReport(req, tableEntity, queryParam, true);
		if (!report.isSuccess()) {
			return CommonResponse.error(report.getMsg());
		}
		JSONObject reportData = report.getData();
		// getReport stores the IPage under "data", which is why this cast holds.
		IPage<JSONObject> pageData = (IPage<JSONObject>) reportData.get("data");

		table.put("count", pageData.getTotal());
		table.put("dbType", "0");
		table.put("isList", "1");
		table.put("isPage", "1");
		table.put("linkList", null);
		table.put("expData", new JSONObject());
		table.put("list", pageData.getRecords());

		// "total" holds the page count while "count" holds the row total: 45 rows at page size 20
		// give count 45 and total 3.
		table.put("total", pageData.getPages());
		// The envelope is keyed by the table's code, so clients look it up under that code.
		resp.put(tableEntity.getCode(), table);
		return CommonResponse.success(resp);
	}

}
