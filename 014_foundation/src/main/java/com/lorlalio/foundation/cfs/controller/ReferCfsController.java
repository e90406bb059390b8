/*
 * Serves lookup ("refer") data for custom apps over HTTP GET: a flat list of app groups, a page of
 * published apps, a page of data rows for one app, a lookup descriptor for an app, and rows
 * fetched by id. Group, app and list-config queries filter on the tenant id taken from
 * InvocationInfoProxy. The data endpoints resolve an app by its code, find the app's main table,
 * and query the MongoDB collection named after that table. findByCode's descriptor points its data
 * URL at referCfsDataList, and both methods pick the name and code columns from the app's list
 * configuration by the same rule.
 */
package com.lorlalio.foundation.cfs.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.cfs.bean.CustomAppEntity;
import com.lorlalio.foundation.cfs.bean.CustomAppGroupEntity;
import com.lorlalio.foundation.cfs.bean.CustomColumnEntity;
import com.lorlalio.foundation.cfs.bean.CustomListEntity;
import com.lorlalio.foundation.cfs.bean.CustomTableEntity;
import com.lorlalio.foundation.cfs.service.ICustomAppGroupService;
import com.lorlalio.foundation.cfs.service.ICustomAppService;
import com.lorlalio.foundation.cfs.service.ICustomColumnService;
import com.lorlalio.foundation.cfs.service.ICustomListService;
import com.lorlalio.foundation.cfs.service.ICustomTableService;
import com.lorlalio.foundation.cfs.vo.CustomAppVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.vo.ReferShowfieldVO;
import com.lorlalio.foundation.support.vo.ReferVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ResultAsTree;
import com.lorlalio.framework.mongodb.template.MongodbCrudTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("refer")
public class ReferCfsController {

    @Autowired
    private ICustomAppGroupService groupService;

    @Autowired
    private ICustomAppService appService;

    @Autowired
    private ICustomTableService customTableService;

    @Autowired
    private ICustomColumnService customColumnService;

    @Autowired
    private IOrgApi orgApi;

    /**
     * Data rows live in MongoDB, one collection per main table, named by the table's tableName.
     */
    @Autowired
    private MongodbCrudTemplate mongoTemplate;

    @Autowired
    private ICustomListService customListService;


    /**
     * Every group becomes a leaf node with a null parentId, so the groups form one flat level with
     * id doubling as key. When the tenant has no groups this returns null, not an empty list.
     */
    @RequestMapping(value = "/referGroupTree", method = RequestMethod.GET)
    @ResponseBody
    public List<Map<String, Object>> referGroupTree() {
        List<Map> resultMapList = new ArrayList<>();
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<CustomAppGroupEntity> list = groupService.queryList(param, false);
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        Map<String, Object> map = null;
        for (CustomAppGroupEntity entity : list) {
            map = new HashMap<>();
            map.put("id", entity.getId());
            map.put("isLeaf", true);
            map.put("selectable", true);
            map.put("key", entity.getId());
            map.put("name", entity.getName());
            map.put("code", entity.getCode());
            map.put("parentId", null);
            resultMapList.add(map);
        }
        return ResultAsTree.createTreeData(resultMapList);
    }

    /**
     * Returns only apps whose appState and publishState are both 1 in the current tenant, sorted
     * by sequence, with searchText matched fuzzily on appCode and appName.
     */
    @RequestMapping(value = "/referAppList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<CustomAppVO>> referAppList(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                           String relyCondition, String searchText) {
        QueryParam queryParam = new QueryParam();
        queryParam.setPageIndex(pageNumber);
        queryParam.setPageSize(pageSize);
        Map<String, Parameter> param = queryParam.getParams();
        // relyCondition is read as key=value and only the piece after the first '=' is used as the
        // group id, e.g. "appGroupId=42" filters on "42"; "a=b=c" would give "b".
        if (StringUtils.isNotEmpty(relyCondition)) {
            param.put("appGroupId", new Parameter("eq", relyCondition.split("=")[1]));
        }
        param.put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.put("appState", new Parameter("eq", 1));
        param.put("publishState", new Parameter("eq", 1));

        queryParam.getFuzzyFields().add("appCode");
        queryParam.getFuzzyFields().add("appName");
        queryParam.setSearchText(searchText);
        queryParam.getOrderMap().put("sequence", "asc");
        IPage<CustomAppEntity> page = appService.queryPage(queryParam, false);
        // The page is rebuilt with the original current, size and total because the records change
        // type from entity to VO.
        IPage<CustomAppVO> pageData = new Page<CustomAppVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CustomAppVO.class));
        // Children are cleared and appCode/appName copied into code/name so the client sees the
        // same code and name keys as the other lookup endpoints.
        for (CustomAppVO record : pageData.getRecords()) {
            record.setChildren(null);
            record.setCode(record.getAppCode());
            record.setName(record.getAppName());
        }
        return CommonResponse.success(pageData);
    }


    /**
     * condition must be a JSON object whose pageCode names the app; its other keys are not read
     * here. An empty condition returns an error response before any query runs.
     */
    @RequestMapping(value = "/referCfsDataList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<JSONObject>> referCfsDataList(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                              String condition, @RequestParam(required = false) String searchText) {
        QueryParam queryParam = new QueryParam();
        queryParam.setPageIndex(pageNumber);
        queryParam.setPageSize(pageSize);
        queryParam.setSearchText(searchText);
        if (StringUtils.isEmpty(condition)) {
            return CommonResponse.error("condition不能为空！");
        }
        JSONObject _con = JSONObject.parseObject(condition);
        String pageCode = _con.getString("pageCode");
        CustomAppEntity app = appService.queryCustomAppByCode(pageCode);
        Long orgId = InvocationInfoProxy.getOrgId();
        //查询范围为0或1时，按当前组织的下级组织过滤
        if (app.getQueryRange() == 0 || (app.getQueryRange() == 1 && queryParam.getParams().get("createUser") == null)) {
            CommonResponse<List<OrgVO>> orgVoResponse = orgApi.findChildrenByParentId(orgId);
            // If the org lookup fails, no org filter is added and the query runs unrestricted by
            // org. If it succeeds with no children, an empty page of the requested size is
            // returned without touching MongoDB.
            if (orgVoResponse.isSuccess()) {
                List<OrgVO> orgVos = orgVoResponse.getData();
                if (ListUtil.isEmpty(orgVos)) {
                    return CommonResponse.success(new Page<JSONObject>(pageNumber, pageSize, 0));
                }
                // Child org ids are joined with commas and the trailing comma is dropped, e.g. ids
                // 5, 7, 9 become "5,7,9" for the "in" filter.
                StringBuffer orgIdBuffer = new StringBuffer();
                for (OrgVO orgVo : orgVos) {
                    orgIdBuffer.append(orgVo.getId()).append(",");
                }
                queryParam.getParams().put("orgId", new Parameter("in", orgIdBuffer.substring(0, orgIdBuffer.length() - 1)));
            }
        }
        CustomTableEntity mainTableEntity = customTableService.queryMainTableByAppId(app.getId());

        List<CustomColumnEntity> mainCols = customColumnService.queryColumnsByTableId(mainTableEntity.getId());
        // Only string, refer and select columns are added as fuzzy fields, so searchText is
        // matched against those properties only.
        if (ListUtil.isNotEmpty(mainCols)) {
            for (CustomColumnEntity col : mainCols) {
                if (!col.getType().equals("string") && !col.getType().equals("refer") && !col.getType().equals("select")) {
                    continue;
                }
                queryParam.getFuzzyFields().add(col.getProperty());
            }
        }
        // Rows come newest first by createTime.
        queryParam.getOrderMap().put("createTime", "desc");
        IPage<JSONObject> page = mongoTemplate.queryPage(queryParam, mainTableEntity.getTableName());
        // With no rows there is nothing to label, so the list-configuration lookup is skipped.
        if(ListUtil.isEmpty(page.getRecords())){
            return CommonResponse.success(page);
        }
        QueryParam param =new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("appId",new Parameter("eq",app.getId()));
        param.getOrderMap().put("sequence", "asc");

        List<CustomListEntity> list = customListService.queryList(param, false);

        if(ListUtil.isNotEmpty(list)){
            // The name and code columns are the first list entries, in sequence order, whose flag
            // is true; null flags are filtered out first so the method reference never unboxes
            // null.
            CustomListEntity nameCol = list.stream().filter(e -> e.getNameCol() != null).filter(CustomListEntity::getNameCol).findFirst().orElse(null);
            CustomListEntity codeCol = list.stream().filter(e -> e.getCodeCol() != null).filter(CustomListEntity::getCodeCol).findFirst().orElse(null);
            //设置name、code，并将参照、下拉字段转为显示文本
            for (JSONObject rowData : page.getRecords()) {
                // Without a flagged column, the row's id is used for both name and code.
                if(nameCol!=null){
                    rowData.put("name",rowData.get(nameCol.getColumnProperty()));
                }else{
                    rowData.put("name",rowData.get("id"));
                }

                if(codeCol!=null){
                    rowData.put("code",rowData.get(codeCol.getColumnProperty()));
                }else{
                    rowData.put("code",rowData.get("id"));
                }
                // This conversion sits inside the list-configuration check, so an app with no list
                // entries gets its refer and select values back as raw objects.
                if (ListUtil.isNotEmpty(mainCols)) {
                    for (CustomColumnEntity col : mainCols) {
                        // A refer value is stored as an object and replaced by its "name" string;
                        // a null or missing object is left as it is.
                        if(col.getType().equals("refer")){
                            if(rowData.getJSONObject(col.getProperty())!=null){
                                rowData.put(col.getProperty(),rowData.getJSONObject(col.getProperty()).getString("name"));
                            }
                        }
                        // A select value is replaced by its "text", or by its "label" when text is
                        // empty, e.g. {"text":"","label":"Open"} becomes "Open".
                        if(col.getType().equals("select")){
                            if(rowData.getJSONObject(col.getProperty())!=null){
                                String value = rowData.getJSONObject(col.getProperty()).getString("text");
                                if(StringUtils.isEmpty(value)){
                                    value=rowData.getJSONObject(col.getProperty()).getString("label");
                                }
                                rowData.put(col.getProperty(),value);
                            }
                        }
                    }
                }
            }
        }

        return CommonResponse.success(page);

    }


    /**
     * Builds a grid lookup descriptor for the app with refCode. id, name and code fields all
     * default to "id", and flagged list columns override name and code. pageSize is sent as the
     * string "10".
     */
    @RequestMapping(value = "/findByCode", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ReferVO> findByCode(@RequestParam String refCode){
        ReferVO vo =new ReferVO();

        CustomAppEntity app = appService.queryCustomAppByCode(refCode);

        vo.setCode(app.getAppCode());
        vo.setRefCode(app.getAppCode());
        vo.setName(app.getAppName());
        vo.setRefName(app.getAppName());
        vo.setRefType("grid");
        vo.setEnableBaseUrl(true);
        vo.setQueryMethod("GET");
        vo.setIdField("id");
        vo.setNameField("id");
        vo.setCodeField("id");
        vo.setPageSize("10");
        // Rows for this descriptor are loaded from referCfsDataList in this controller, which
        // derives name and code with the same column rule.
        vo.setDataurl("/ejc-cfs-web/refer/referCfsDataList");
        QueryParam param =new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("appId",new Parameter("eq",app.getId()));
        param.getOrderMap().put("sequence", "asc");
        List<CustomListEntity> list = customListService.queryList(param, false);

        // Each list entry becomes one grid header in sequence order, using the column name as the
        // label and the column property as the code. With no list entries, no headers are set.
        if(ListUtil.isNotEmpty(list)) {
            CustomListEntity nameCol = list.stream().filter(e -> e.getNameCol() != null).filter(CustomListEntity::getNameCol).findFirst().orElse(null);
            CustomListEntity codeCol = list.stream().filter(e -> e.getCodeCol() != null).filter(CustomListEntity::getCodeCol).findFirst().orElse(null);
            if(codeCol!=null) {
                vo.setCodeField(codeCol.getColumnProperty());
            }
            if(nameCol!=null) {
                vo.setNameField(nameCol.getColumnProperty());
            }
            List<ReferShowfieldVO> vos = new ArrayList<>();
            for (CustomListEntity customList : list) {
                ReferShowfieldVO referShowfieldVO =new ReferShowfieldVO();
                referShowfieldVO.setId(customList.getId());
                referShowfieldVO.setName(customList.getColumnName());
                referShowfieldVO.setCode(customList.getColumnProperty());
                vos.add(referShowfieldVO);
            }
            vo.setGridheaders(vos);
        }

        return CommonResponse.success(vo);
    }

    /**
     * id is passed as the raw value of an "in" filter, so several ids are sent together as one
     * string. The rows are returned as stored, without the name and code keys or the refer and
     * select text conversion done by referCfsDataList.
     */
    @RequestMapping(value = "/queryCfsReferData", method = RequestMethod.GET)
    public CommonResponse<JSONArray> queryCfsReferData(@RequestParam String pageCode, @RequestParam String id) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", id));
        queryParam.setPageSize(-1);
        CustomAppEntity app = appService.queryCustomAppByCode(pageCode);
        CustomTableEntity mainTableEntity = customTableService.queryMainTableByAppId(app.getId());
        IPage<JSONObject> page = mongoTemplate.queryPage(queryParam, mainTableEntity.getTableName());

        JSONArray result = new JSONArray();
        // Rows are copied into a JSONArray, so an empty result yields an empty array rather than
        // null.
        if (ListUtil.isNotEmpty(page.getRecords())) {
            for (JSONObject rowData : page.getRecords()) {
                result.add(rowData);
            }
        }
        return CommonResponse.success(result);
    }
}
