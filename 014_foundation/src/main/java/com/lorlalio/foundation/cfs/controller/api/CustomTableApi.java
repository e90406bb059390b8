/*
 * Exposes HTTP handlers that turn a designer's page metadata into stored table and column
 * definitions, Elasticsearch indices and two generated mobile pages, and that later read or update
 * that data. The parse handler checks the session and clears the app's previous tables. It then
 * builds one main table with its columns and index from the form widgets, and one sub table with
 * its own columns and index per edit-table widget. Along the way it fills the card page's center
 * panel and a column list shared by both pages. Private builders, all seeded by getInitItem,
 * produce the fixed page skeletons and one mobile widget per field type, and saveMobilePage hands
 * each finished page to the front-end API. The other handlers list an app's columns, set a bill
 * state in both the index and the custom data record, delegate detail queries to the table
 * service, and list approval-flow columns.
 */
package com.lorlalio.foundation.cfs.controller.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.cfs.bean.CustomAppEntity;
import com.lorlalio.foundation.cfs.bean.CustomColumnEntity;
import com.lorlalio.foundation.cfs.bean.CustomDataEntity;
import com.lorlalio.foundation.cfs.bean.CustomListEntity;
import com.lorlalio.foundation.cfs.bean.CustomTableEntity;
import com.lorlalio.foundation.cfs.service.ICustomAppService;
import com.lorlalio.foundation.cfs.service.ICustomColumnService;
import com.lorlalio.foundation.cfs.service.ICustomDataService;
import com.lorlalio.foundation.cfs.service.ICustomListService;
import com.lorlalio.foundation.cfs.service.ICustomTableService;
import com.lorlalio.foundation.cfs.util.ParsePageMetaUtils;
import com.lorlalio.foundation.cfs.vo.ColumnVO;
import com.lorlalio.foundation.cfs.vo.CustomListVO;
import com.lorlalio.foundation.cfs.vo.PageData;
import com.lorlalio.foundation.front.api.IFrontApi;
import com.lorlalio.foundation.front.vo.IdeModuleVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.support.idworker.util.IdWorker;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.admin.indices.alias.Alias;
import org.elasticsearch.action.update.UpdateRequest;
import org.elasticsearch.action.update.UpdateResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.indices.CreateIndexRequest;
import org.elasticsearch.client.indices.CreateIndexResponse;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.common.xcontent.XContentBuilder;
import org.elasticsearch.common.xcontent.XContentFactory;
import org.elasticsearch.common.xcontent.XContentType;
import org.elasticsearch.rest.RestStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Holds no per-request state: every field is a constant or an injected collaborator, so each
 * handler builds its JSON trees, column entities and index mappings as locals and nothing carries
 * over between calls.
 */
public class CustomTableApi {

    private  Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Prefix of the session cache key that parse reads; the caller's user id is appended to it, so
     * a request with user id 42 is looked up under this prefix followed by 42, together with the
     * request token.
     */
    public static final String SESSION_PREFIX = "ICOP_SESSION_USER:";

    /**
     * Single shared Gson used only to decode the cached user context string in parse; a Gson
     * instance can be shared between threads, so a static field is enough.
     */
    private static final Gson gson = new Gson();

    /**
     * Elasticsearch client: parse creates one index per generated table with it, and
     * updateBillState writes a changed document back into the main table's index.
     */
    @Autowired
    private RestHighLevelClient client;

    @Autowired
    private ICustomAppService customAppService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private ICustomTableService customTableService;

    @Autowired
    private ICustomColumnService customColumnService;

    @Autowired
    private ICustomDataService iCustomDataService;

    @Autowired
    private ICustomListService customListService;

    /**
     * Front-end module API; saveMobilePage calls its insertNewCfsPage once per generated page,
     * retrying once on failure.
     */
    @Autowired
    private IFrontApi iFrontApi;

    /**
     * Returns an error response without touching storage when the session is missing, the app code
     * is unknown or the app is already published. Otherwise it writes tables, columns and indices,
     * then saves both mobile pages and returns success. An IOException from a second
     * index-creation attempt is not caught here and leaves the method.
     */
    @PostMapping("parse")
    public CommonResponse<String> parse(@RequestBody PageData pageData) throws IOException {
        logger.info(pageData.toString());
        // The session key combines the prefix with the user id from the request body, and the
        // token is passed alongside it, so both must match what the login step cached.
        String sid = SESSION_PREFIX + pageData.getUserId();
        String userContextStr = sessionManager.getSessionCacheAttribute(sid, pageData.getToken());
        // An empty or whitespace-only cached value is treated as "not logged in", and the method
        // returns before any lookup or write happens.
        if(StringUtils.isBlank(userContextStr)){
            return CommonResponse.error("用户上下文为空，请先登录！");
        }
        // The decoded context supplies the tenant id and user code that are stamped on every table
        // row saved below.
        UserContext userContext = gson.fromJson(userContextStr,UserContext.class);
        CustomAppEntity app = customAppService.queryCustomAppByCode(pageData.getAppCode());
        if(app!=null){
            // Publish state "1" blocks redesign; any other value, including null, lets the parse
            // continue.
            if("1".equals(app.getPublishState())){
                return CommonResponse.error("该应用已发布，不能进行设计！");
            }
            // Two separate skeletons are built: false gives the list page, true gives the card
            // (detail) page. Only the card page receives field widgets below.
            JSONObject mobileList = getInitMobilePage(app,false);
            JSONObject mobileCard = getInitMobilePage(app,true);
            // Resolves the card page's center panel children, the array that receives form
            // sections, sub-table widgets and the attachment picker in that order. It depends on
            // the layout order built in getInitMobilePage.
            JSONArray cardCenter = getCardCenter(mobileCard);
            logger.info("cardCenter==null?"+(cardCenter==null)+cardCenter);
            // One list object is stored under mainCols in both pages, so every column descriptor
            // added later shows up in the list and card pages alike when they are serialized in
            // saveMobilePage.
            List<JSONObject> mainCols = new ArrayList<>();
            mobileList.put("mainCols",mainCols);
            mobileCard.put("mainCols",mainCols);
            Map<String,List<JSONObject>> subCols = new HashMap<>();
            mobileCard.put("subCols",subCols);
            // The metadata is grouped by widget type, and only the FormWidget and EditTableWidget
            // groups are used. Each list is read only after a ListUtil.isNotEmpty check.
            Map<String,List<JSONObject>> pageMetaMap = ParsePageMetaUtils.parse(pageData.getPageMeta());
            List<JSONObject> formWidgetList = pageMetaMap.get("FormWidget");
            List<JSONObject> editTableWidgetList = pageMetaMap.get("EditTableWidget");
            // The main table id is generated before knowing whether any form widgets exist; the
            // sub tables below record it as their parent id either way.
            Long mainFormId = IdWorker.getId();
            // Runs before any new table is saved for this app, so the definitions written below
            // are created after the app's existing tables have been cleared.
            customTableService.clearCustomTable(app.getId());
            if(ListUtil.isNotEmpty(formWidgetList)){
                CustomTableEntity mainTable = new CustomTableEntity();
                // Elasticsearch index names must be lowercase, hence the toLowerCase; app code
                // "HR01" gives index and table name "formwidget_hr01".
                String mainTableName = "formWidget_"+pageData.getAppCode();
                mainTableName = mainTableName.toLowerCase();
                mainTable.setId(mainFormId);
                mainTable.setAppId(app.getId());
                // A fixed uiKey marks the main table, while queryColumnList tells the main table
                // apart by its null parent id rather than by this key.
                mainTable.setUiKey("mainUiKey");
                mainTable.setTableName(mainTableName);
                mainTable.setTenantId(userContext.getTenantid());
                mainTable.setCreateUserCode(userContext.getUserCode());
                mainTable.setCreateTime(new Date());
                customTableService.saveOrUpdate(mainTable);
                // Opens the root object and its properties object; every field below adds one
                // entry inside properties, and the two objects are closed only after all form
                // widgets have been processed.
                XContentBuilder mapping=  XContentFactory.jsonBuilder()
                        .startObject()
                        .startObject("properties");
                // These seven base fields mirror the seven main-table columns from
                // getPublicCustomColumnEntity(…, 1): id, org id and name, bill state, creation
                // time, creator id and creator name.
                mapping.startObject("id")
                        .field("type","text").endObject();
                mapping.startObject("orgId")
                        .field("type","text").endObject();
                mapping.startObject("orgName")
                        .field("type","text").endObject();
                mapping.startObject("billState")
                        .field("type","integer").endObject();
                // Creation time is mapped as a date with an explicit pattern, so documents must
                // carry it as e.g. "2000-01-31 08:05:00"; other text forms would be rejected by
                // the index.
                mapping.startObject("createTime")
                        .field("type","date")
                        .field("format","yyyy-MM-dd HH:mm:ss").endObject();
                mapping.startObject("createUser")
                        .field("type","text").endObject();
                mapping.startObject("creatorName")
                        .field("type","text").endObject();
                // The common columns are saved first and added to mainCols ahead of any designer
                // field, so every page's column list starts with them.
                List<CustomColumnEntity> entities = getPublicCustomColumnEntity(mainFormId,1);
                entities.forEach(col->{
                    customColumnService.save(col);
                    JSONObject jsonObjectCol1 = new JSONObject();
                    jsonObjectCol1.put("colType",col.getType());
                    jsonObjectCol1.put("property",col.getProperty());
                    jsonObjectCol1.put("val",col.getVal());
                    jsonObjectCol1.put("columnName",col.getColumnName());
                    mainCols.add(jsonObjectCol1);
                });
                // Each form widget becomes one collapsible section on the card page, but all of
                // their fields go into the same main table, index mapping and mainCols list.
                for(int i=0;i<formWidgetList.size();i++){
                    JSONObject form = formWidgetList.get(i);
                    // The section's uikey is numbered by position, so the second form widget
                    // yields "EJCPart2"; the title comes from the widget's uititle.
                    JSONObject ejcPart = getInitItem(form.getString("uititle"),"EJCPart");
                    ejcPart.put("partName",form.getString("uititle"));
                    ejcPart.put("uikey","EJCPart"+(i+1));
                    ejcPart.put("leftType","1");
                    ejcPart.put("backgroundColor","#F5F5F5");
                    ejcPart.put("color","#999999");
                    cardCenter.add(ejcPart);
                    // The form container is nested inside the section's children, and the widgets
                    // built for this form's fields are appended to its own children array.
                    JSONObject mForm = getInitItem(form.getString("uititle"),"EJCFormDev");
                    mForm.put("uikey","EJCFormDev"+(i+1));
                    mForm.put("dataType","object");
                    mForm.put("visible",true);
                    ejcPart.getJSONArray("children").add(mForm);
                    JSONArray mFormChildren = mForm.getJSONArray("children");
                    JSONArray mainChildren = form.getJSONArray("children");
                    // A form widget without children adds an empty section but no columns or
                    // mapping entries.
                    if(mainChildren!=null){
                        for(int m=0;m<mainChildren.size();m++){
                            JSONObject mainField = mainChildren.getJSONObject(m);
                            CustomColumnEntity mainCol = new CustomColumnEntity();
                            // Each designer field becomes one column row under the main table id.
                            // Its uikey serves both as column property and as the index field
                            // name, so two fields with the same uikey would produce a duplicate
                            // mapping entry.
                            mainCol.setId(IdWorker.getId());
                            mainCol.setCustomTableId(mainFormId);
                            mainCol.setColumnName(mainField.getString("uititle"));
                            mainCol.setProperty(mainField.getString("uikey"));
                            String uitype = mainField.getString("uisubtype");
                            // The sub-type decides three things at once: the stored column type
                            // and val, the index field mapping, and which mobile widget (if any)
                            // is appended to the form.
                            switch (uitype){
                                // Dates use the designer's format when one is given and fall back
                                // to "yyyy-MM-dd", so indexed values must match that pattern.
                                case "date":
                                    mainCol.setType("date");
                                    mainCol.setVal(mainField.toJSONString());
                                    mapping.startObject(mainField.getString("uikey"))
                                            .field("type","date")
                                            .field("format",StringUtils.isNotEmpty(mainField.getString("format"))?mainField.getString("format"):"yyyy-MM-dd").endObject();
                                    JSONObject date = getDate(mainField);
                                    mFormChildren.add(date);
                                    break;
                                // Time fields get a date mapping with a full date-time pattern and
                                // column type date. No val is set and no mobile widget is added,
                                // so they do not appear on the card form.
                                case "time":
                                    mapping.startObject(mainField.getString("uikey"))
                                            .field("type","date")
                                            .field("format","yyyy-MM-dd HH:mm:ss").endObject();
                                    mainCol.setType("date");
                                    break;
                                // Numbers are stored as column type number but indexed as plain
                                // text with no keyword subfield, so they cannot be range-queried
                                // numerically in the index.
                                case "number":
                                    mainCol.setType("number");
                                    mainCol.setVal(mainField.toJSONString());
                                    mapping.startObject(mainField.getString("uikey"))
                                            .field("type","text").endObject();
                                    JSONObject number = getNumber(mainField);
                                    mFormChildren.add(number);
                                    break;
                                // Reference fields are indexed as text plus a keyword subfield;
                                // the keyword copy skips values longer than 1200 characters, which
                                // stay searchable only as text.
                                case "inputrefer":
                                    mainCol.setType("refer");
                                    mainCol.setVal(mainField.toJSONString());
                                    mapping.startObject(mainField.getString("uikey"))
                                            .field("type","text")
                                            .startObject("fields")
                                            .startObject("keyword")
                                            .field("type", "keyword")
                                            .field("ignore_above",1200)
                                            .endObject()
                                            .endObject()
                                            .endObject();
                                    JSONObject refer = getRefer(mainField);
                                    mFormChildren.add(refer);
                                    break;
                                // Enum selects are stored with the same column type refer as
                                // reference fields, but get a picker widget rather than a
                                // reference widget on mobile.
                                case "enumselect":
                                    mainCol.setType("refer");
                                    mainCol.setVal(mainField.toJSONString());
                                    mapping.startObject(mainField.getString("uikey"))
                                            .field("type","text")
                                            .startObject("fields")
                                            .startObject("keyword")
                                            .field("type", "keyword")
                                            .field("ignore_above",1200)
                                            .endObject()
                                            .endObject()
                                            .endObject();
                                    JSONObject enumselect = getEnumselect(mainField);
                                    mFormChildren.add(enumselect);
                                    break;
                                // The two picker items carry values 1 and 0; the yes item keeps
                                // the default uikey "EJCPickerItem1" from getInitItem, while the
                                // no item is renamed so the keys differ.
                                case "switch":
                                    mainCol.setType("integer");
                                    String name = "";
                                    JSONObject mItemY = getInitItem("是","EJCPickerItem");
                                    mItemY.put("value",1);
                                    JSONObject mItemN = getInitItem("否","EJCPickerItem");
                                    mItemN.put("uikey","EJCPickerItem2");
                                    mItemN.put("value",0);
                                    // The column val becomes "checkedLabel,uncheckedLabel", with
                                    // defaults for a missing or empty side: labels "On" and ""
                                    // give "On,否", and both missing give "是,否". The same labels
                                    // retitle the picker items.
                                    if(StringUtils.isNotEmpty(mainField.getString("checkedChildren"))){
                                        name+=(mainField.getString("checkedChildren")+",");
                                        mItemY.put("uititle",mainField.getString("checkedChildren"));
                                    }else{
                                        name+="是,";
                                    }
                                    if(StringUtils.isNotEmpty(mainField.getString("unCheckedChildren"))){
                                        name+=mainField.getString("unCheckedChildren");
                                        mItemN.put("uititle",mainField.getString("unCheckedChildren"));
                                    }else{
                                        name+="否";
                                    }
                                    mainCol.setVal(name);
                                    mapping.startObject(mainField.getString("uikey"))
                                            .field("type","text").endObject();
                                    JSONObject switchSelect = getSwitchSelect(mainField,mItemY,mItemN);
                                    mFormChildren.add(switchSelect);
                                    break;
                                // Currency is stored as column type bigdecimal but indexed as
                                // text, and its whole field definition is kept in val so later
                                // readers can recover settings such as decimals.
                                case "currency":
                                    mainCol.setType("bigdecimal");
                                    mainCol.setVal(mainField.toJSONString());
                                    mapping.startObject(mainField.getString("uikey"))
                                            .field("type","text")
                                            .endObject();
                                    JSONObject currency = getCurrency(mainField);
                                    mFormChildren.add(currency);
                                    break;
                                // Select fields keep the full field JSON (including its options)
                                // in val; the mobile picker is built from those options in
                                // getSelect.
                                case "select":
                                    mainCol.setType("select");
                                    mainCol.setVal(mainField.toJSONString());
                                    mapping.startObject(mainField.getString("uikey"))
                                            .field("type","text")
                                            .startObject("fields")
                                            .startObject("keyword")
                                            .field("type", "keyword")
                                            .field("ignore_above",1200)
                                            .endObject()
                                            .endObject()
                                            .endObject();
                                    JSONObject select = getSelect(mainField);
                                    mFormChildren.add(select);
                                    break;
                                // Auto-grid references keep only the refinfokey as val and add no
                                // mobile widget, so they are indexed and listed in mainCols but
                                // not shown on the card form.
                                case "refAutoGrid":
                                    mapping.startObject(mainField.getString("uikey"))
                                            .field("type","text")
                                            .startObject("fields")
                                            .startObject("keyword")
                                            .field("type", "keyword")
                                            .field("ignore_above",1200)
                                            .endObject()
                                            .endObject()
                                            .endObject();
                                    mainCol.setType("refer");
                                    mainCol.setVal(mainField.getString("refinfokey"));
                                    break;
                                // Plain inputs leave val unset; the field definition itself is not
                                // stored for them.
                                case "input":
                                    mainCol.setType("string");
                                    mapping.startObject(mainField.getString("uikey"))
                                            .field("type","text")
                                            .startObject("fields")
                                            .startObject("keyword")
                                            .field("type", "keyword")
                                            .field("ignore_above",1200)
                                            .endObject()
                                            .endObject()
                                            .endObject();
                                    JSONObject input = getInput(mainField);
                                    mFormChildren.add(input);
                                    break;
                                case "textarea":
                                    mainCol.setType("string");
                                    mapping.startObject(mainField.getString("uikey"))
                                            .field("type","text")
                                            .startObject("fields")
                                            .startObject("keyword")
                                            .field("type", "keyword")
                                            .field("ignore_above",1200)
                                            .endObject()
                                            .endObject()
                                            .endObject();
                                    JSONObject textarea = getTextarea(mainField);
                                    mFormChildren.add(textarea);
                                    break;
                                // Image uploads are marked by the val "image", and the picker
                                // widget is given the app so it can record which bill the images
                                // belong to.
                                case "imageupload":
                                    mainCol.setType("string");
                                    mainCol.setVal("image");
                                    mapping.startObject(mainField.getString("uikey"))
                                            .field("type","text")
                                            .startObject("fields")
                                            .startObject("keyword")
                                            .field("type", "keyword")
                                            .field("ignore_above",1200)
                                            .endObject()
                                            .endObject()
                                            .endObject();
                                    JSONObject imageupload = getImageupload(mainField,app);
                                    mFormChildren.add(imageupload);
                                    break;
                                // Any other sub-type is stored as a string column and indexed like
                                // input text, but gets no mobile widget.
                                default:
                                    mainCol.setType("string");
                                    mapping.startObject(mainField.getString("uikey"))
                                            .field("type","text")
                                            .startObject("fields")
                                            .startObject("keyword")
                                            .field("type", "keyword")
                                            .field("ignore_above",1200)
                                            .endObject()
                                            .endObject()
                                            .endObject();
                                    break;
                            }
                            // The unique flag is copied only when the field defines it, so columns
                            // without it keep whatever default the entity has.
                            if(mainField.get("unique")!=null){
                                mainCol.setUniqued(mainField.getBoolean("unique"));
                            }
                            // Sequence restarts at 1 for each form widget, so fields from
                            // different forms can share a sequence number; the common columns use
                            // -1 and 0.
                            mainCol.setSequence(m+1);
                            customColumnService.save(mainCol);
                            // Each descriptor carries the same four values the column row holds,
                            // and it is added to the list shared by both pages.
                            JSONObject jsonObjectCol = new JSONObject();
                            jsonObjectCol.put("colType",mainCol.getType());
                            jsonObjectCol.put("property",mainCol.getProperty());
                            jsonObjectCol.put("val",mainCol.getVal());
                            jsonObjectCol.put("columnName",mainCol.getColumnName());
                            mainCols.add(jsonObjectCol);
                        }
                    }
                }
                // Closes the properties object and then the root object opened before the base
                // fields; the builder must be complete before it is handed to the request.
                mapping.endObject().endObject();
                CreateIndexRequest createIndexRequest = new CreateIndexRequest(mainTableName);
                // Every generated index uses one primary shard and one replica.
                createIndexRequest.settings(Settings.builder().put("index.number_of_shards", 1).put("index.number_of_replicas", 1));
                createIndexRequest.mapping(mapping);
                // The alias is the app name followed by "主表", giving the index a readable second
                // name; two apps with the same name would ask for the same alias.
                createIndexRequest.alias(new Alias(app.getAppName()+"主表"));
                try{
                    CreateIndexResponse createIndexResponse = client.indices().create(createIndexRequest,RequestOptions.DEFAULT);
                    boolean acknowledged = createIndexResponse.isAcknowledged();
                    // An unacknowledged creation is retried once; a second refusal aborts with an
                    // error, leaving the table and column rows already saved above in place.
                    if(!acknowledged){//创建索引失败，重新创建
                        createIndexResponse = client.indices().create(createIndexRequest,RequestOptions.DEFAULT);
                        acknowledged = createIndexResponse.isAcknowledged();
                        if(!acknowledged){
                            logger.info("es库创建失败");
                            return CommonResponse.error("es库创建失败，请重试");
                        }
                    }
                }catch (IOException e){
                    CreateIndexResponse createIndexResponse = client.indices().create(createIndexRequest,RequestOptions.DEFAULT);
                    boolean acknowledged = createIndexResponse.isAcknowledged();
                    if(!acknowledged){
                        logger.info("es库创建失败");
                        return CommonResponse.error("es库创建失败，请重试");
                    }
                }
            }
            // Each edit-table widget becomes its own sub table and index; this runs whether or not
            // a main table was created above.
            if(ListUtil.isNotEmpty(editTableWidgetList)){
                //创建子表数据
                for(int i=0;i<editTableWidgetList.size();i++){
                    JSONObject editTableWidget =  editTableWidgetList.get(i);
                    String childUiKey = editTableWidget.getString("uikey");
                    // The sub-table widget takes the designer's uikey unchanged and is appended to
                    // the card center after all form sections.
                    JSONObject mSubTable = getInitItem(editTableWidget.getString("uititle"),"EJCCFSSubTable");
                    mSubTable.put("uikey",childUiKey);
                    mSubTable.put("showIndex",false);
                    cardCenter.add(mSubTable);
                    Long childPkId = IdWorker.getId();
                    // Sub-table names combine app code and widget key before lowercasing: app
                    // "HR01" and key "Items" give "edittablewidget_hr01_items".
                    String subTableName = "editTableWidget_"+pageData.getAppCode()+"_"+childUiKey;
                    subTableName = subTableName.toLowerCase();
                    CustomTableEntity subTable = new CustomTableEntity();
                    subTable.setId(childPkId);
                    // The parent id links the sub table to the main table id generated earlier;
                    // queryColumnList uses a non-null parent id to recognize sub tables.
                    subTable.setParentId(mainFormId);
                    subTable.setAppId(app.getId());
                    subTable.setUiKey(childUiKey);
                    subTable.setTableName(subTableName);
                    subTable.setTenantId(userContext.getTenantid());
                    subTable.setCreateUserCode(userContext.getUserCode());
                    subTable.setCreateTime(new Date());
                    customTableService.saveOrUpdate(subTable);
                    JSONArray childrenArray =  editTableWidgetList.get(i).getJSONArray("children");
                    // Each sub table gets its own builder; its base fields id, pid, rowIndex and
                    // the three creation fields match getPublicCustomColumnEntity(…, 0).
                    XContentBuilder mapping=  XContentFactory.jsonBuilder()
                            .startObject()
                            .startObject("properties");
                    mapping.startObject("id")
                            .field("type","text").endObject();
                    mapping.startObject("pid")
                            .field("type","text").endObject();
                    mapping.startObject("rowIndex")
                            .field("type","integer").endObject();
                    mapping.startObject("createTime")
                            .field("type","date")
                            .field("format","yyyy-MM-dd HH:mm:ss").endObject();
                    mapping.startObject("createUser")
                            .field("type","text").endObject();
                    mapping.startObject("creatorName")
                            .field("type","text").endObject();
                    // Sub-table common columns are saved but, unlike the main ones, not added to
                    // mainCols, and no subCols entry is filled here either.
                    List<CustomColumnEntity> entities = getPublicCustomColumnEntity(childPkId,0);
                    entities.forEach(col->customColumnService.save(col));
                    if(childrenArray!=null){
                        for(int m=0;m<childrenArray.size();m++){
                            JSONObject childField = childrenArray.getJSONObject(m);
                            CustomColumnEntity subCol = new CustomColumnEntity();
                            subCol.setId(IdWorker.getId());
                            subCol.setCustomTableId(childPkId);
                            subCol.setColumnName(childField.getString("uititle"));
                            subCol.setProperty(childField.getString("uikey"));
                            // Sub-table sequences start at 0, so the first designer field shares
                            // sequence 0 with the common columns.
                            subCol.setSequence(m);
                            String uitype = childField.getString("uisubtype");
                            // This switch only sets the column type, val and mapping; no mobile
                            // widgets are built per sub-table field.
                            switch (uitype){
                                case "date":
                                    subCol.setType("date");
                                    mapping.startObject(childField.getString("uikey"))
                                            .field("type","date")
                                            .field("format",StringUtils.isNotEmpty(childField.getString("format"))?childField.getString("format"):"yyyy-MM-dd").endObject();
                                    break;
                                case "number":
                                    subCol.setType("number");
                                    mapping.startObject(childField.getString("uikey"))
                                            .field("type","text").endObject();
                                    break;
                                // Reference and enum fields keep the refinfokey as val; if the
                                // field has none, val stays null and the fallback below stores the
                                // full field JSON instead.
                                case "inputrefer"://参照
                                case "enumselect"://枚举
                                    subCol.setType("refer");
                                    subCol.setVal(childField.getString("refinfokey"));//参照类型
                                    mapping.startObject(childField.getString("uikey"))
                                            .field("type","text")
                                            .startObject("fields")
                                            .startObject("keyword")
                                            .field("type", "keyword")
                                            .field("ignore_above",1200)
                                            .endObject()
                                            .endObject()
                                            .endObject();
                                    break;
                                // Builds the same "checked,unchecked" label string as the
                                // main-table switch case, with the same defaults, but without
                                // picker items.
                                case "switch"://开关
                                    subCol.setType("integer");
                                    String name = "";
                                    if(StringUtils.isNotEmpty(childField.getString("checkedChildren"))){
                                        name+=(childField.getString("checkedChildren")+",");
                                    }else{
                                        name+="是,";
                                    }
                                    if(StringUtils.isNotEmpty(childField.getString("unCheckedChildren"))){
                                        name+=childField.getString("unCheckedChildren");
                                    }else{
                                        name+="否";
                                    }
                                    subCol.setVal(name);
                                    mapping.startObject(childField.getString("uikey"))
                                            .field("type","text").endObject();
                                    break;
                                case "currency":
                                    subCol.setType("bigdecimal");
                                    mapping.startObject(childField.getString("uikey"))
                                            .field("type","text")
                                            .endObject();
                                    break;
                                // Unlike the main table, auto-grid references in sub tables are
                                // stored as column type string.
                                case "refAutoGrid":
                                    subCol.setType("string");
                                    mapping.startObject(childField.getString("uikey"))
                                            .field("type","text")
                                            .startObject("fields")
                                            .startObject("keyword")
                                            .field("type", "keyword")
                                            .field("ignore_above",1200)
                                            .endObject()
                                            .endObject()
                                            .endObject();
                                    subCol.setVal(childField.getString("refinfokey"));
                                    break;
                                case "select":
                                    subCol.setType("select");
                                    mapping.startObject(childField.getString("uikey"))
                                            .field("type","text")
                                            .startObject("fields")
                                            .startObject("keyword")
                                            .field("type", "keyword")
                                            .field("ignore_above",1200)
                                            .endObject()
                                            .endObject()
                                            .endObject();
                                    break;
                                default:
                                    subCol.setType("string");
                                    mapping.startObject(childField.getString("uikey"))
                                            .field("type","text")
                                            .startObject("fields")
                                            .startObject("keyword")
                                            .field("type", "keyword")
                                            .field("ignore_above",1200)
                                            .endObject()
                                            .endObject()
                                            .endObject();
                                    break;
                            }
                            // Any field whose case left val null, including reference fields
                            // without a refinfokey, ends up storing its entire field definition.
                            if(subCol.getVal()==null){
                                subCol.setVal(childField.toJSONString());
                            }
                            customColumnService.save(subCol);
                        }
                    }
                    mapping.endObject().endObject();
                    CreateIndexRequest createIndexRequest = new CreateIndexRequest(subTableName);
                    createIndexRequest.settings(Settings.builder().put("index.number_of_replicas", 1).put("index.number_of_shards", 1));
                    // The alias number follows the widget's position, so the first sub table of
                    // app "Sales" gets alias "Sales子表1".
                    createIndexRequest.alias(new Alias(app.getAppName()+"子表"+(i+1)));
                    createIndexRequest.mapping(mapping);
                    // Uses the same create, check, retry-once pattern as the main index, but logs
                    // the IOException message before the retry.
                    try{
                        CreateIndexResponse createIndexResponse = client.indices().create(createIndexRequest,RequestOptions.DEFAULT);
                        boolean acknowledged = createIndexResponse.isAcknowledged();
                        if(!acknowledged){//创建索引失败，重新创建
                            createIndexResponse = client.indices().create(createIndexRequest,RequestOptions.DEFAULT);
                            acknowledged = createIndexResponse.isAcknowledged();
                            if(!acknowledged){
                                logger.info("es库创建失败");
                                return CommonResponse.error("es库创建失败，请重试");
                            }
                        }
                    }catch (IOException e){
                        logger.error("es库创建失败:"+e.getMessage());
                        CreateIndexResponse createIndexResponse = client.indices().create(createIndexRequest,RequestOptions.DEFAULT);
                        boolean acknowledged = createIndexResponse.isAcknowledged();
                        if(!acknowledged){
                            logger.info("es库创建失败");
                            return CommonResponse.error("es库创建失败，请重试");
                        }
                    }
                }
            }
            // The attachment picker is appended after all form sections and sub tables, so it is
            // always the last item in the card center.
            JSONObject attachMgr = getAttachMgr(app);
            cardCenter.add(attachMgr);
            // saveMobilePage signals a second failed insert with IllegalStateException, which
            // becomes an error response here. If the list page fails, the card page is not
            // attempted.
            try{
                saveMobilePage(app,false,mobileList);//保存列表页数据
                saveMobilePage(app,true,mobileCard);//保存卡片页数据
            }catch (IllegalStateException e){
                return CommonResponse.error(e.getMessage());
            }
            return CommonResponse.success("保存成功");
        }
        // Reached only when no app matches the code; nothing has been written at that point.
        return CommonResponse.error("应用编码查询失败。");
    }

    /**
     * Builds the attachment picker for the card page. billType and source both identify the app by
     * id, code and name, and use the fixed source type "attachMgr".
     */
    private JSONObject getAttachMgr(CustomAppEntity app){
        JSONObject attachMgr = getInitItem("附件管理","EJCAttachFilePick");
        attachMgr.put("uikey","attachMgr");
        attachMgr.put("sourceType","attachMgr");
        attachMgr.put("partName","附件管理");
        JSONObject billType = new JSONObject();
        billType.put("id",app.getId());
        billType.put("billCode",app.getAppCode());
        billType.put("billName",app.getAppName());
        billType.put("metadataName",app.getAppName());
        attachMgr.put("billType",billType);
        JSONObject source = new JSONObject();
        source.put("id",app.getId());
        source.put("code",app.getAppCode());
        source.put("name",app.getAppName());
        source.put("sourceType","attachMgr");
        source.put("billType",app.getAppCode());
        attachMgr.put("source",source);
        return attachMgr;
    }

    /**
     * Builds a date picker bound to the field's uikey. The required and disabled flags become true
     * only when the designer set them to Boolean true, and a missing flag counts as false.
     */
    private JSONObject getDate(JSONObject mainField){
        JSONObject date = getInitItem(mainField.getString("uititle"),"EJCDatePicker");
        date.put("uikey",mainField.getString("uikey"));
        date.put("field",mainField.getString("uikey"));
        date.put("label",mainField.getString("uititle"));
        date.put("mode","date");
        date.put("required",mainField.getBoolean("required")!=null&&mainField.getBoolean("required"));
        date.put("disabled",mainField.getBoolean("disabled")!=null&&mainField.getBoolean("disabled"));
        date.put("extra","请选择"+mainField.getString("uititle"));
        date.put("arrow","horizontal");
        return date;
    }

    /**
     * Builds a numeric input with a fixed two decimals and thousands separators. editable is the
     * inverse of the designer's disabled flag, so a missing flag leaves the input editable.
     */
    private JSONObject getNumber (JSONObject mainField){
        JSONObject number = getInitItem(mainField.getString("uititle"),"EJCInput");
        number.put("uikey",mainField.getString("uikey"));
        number.put("field",mainField.getString("uikey"));
        number.put("type","number");
        number.put("placeholder","请输入"+mainField.getString("uititle"));
        number.put("labelNumber",7);
        number.put("decimal",2);
        number.put("comma",true);
        number.put("required",mainField.getBoolean("required")!=null&&mainField.getBoolean("required"));
        number.put("editable",mainField.getBoolean("disabled")==null||!mainField.getBoolean("disabled"));
        number.put("clear",true);
        number.put("visible",true);
        return number;
    }

    /**
     * Builds a reference widget that displays and searches by "name" and keys by "id". The
     * refinfokey fills both refCode and code of referCode, alongside the reference's name and id.
     */
    private JSONObject getRefer (JSONObject mainField){
        JSONObject refer = getInitItem(mainField.getString("uititle"),"EJCRefer");
        refer.put("uikey",mainField.getString("uikey"));
        refer.put("referName",mainField.getString("uikey"));
        refer.put("treeDisplayField","name");
        refer.put("showField","name");
        refer.put("id","id");
        JSONObject referCode = new JSONObject();
        referCode.put("refCode",mainField.getString("refinfokey"));
        referCode.put("code",mainField.getString("refinfokey"));
        referCode.put("name",mainField.getString("refName"));
        referCode.put("id",mainField.getString("refId"));
        refer.put("referCode",referCode);
        refer.put("labelNumber",7);
        refer.put("required",mainField.getBoolean("required")!=null&&mainField.getBoolean("required"));
        refer.put("disabled",mainField.getBoolean("disabled")!=null&&mainField.getBoolean("disabled"));
        refer.put("visible",true);
        return refer;
    }

    /**
     * Builds a single-column picker of type "2" for enums. The enum's id, code and name are kept
     * in one object.
     */
    private JSONObject getEnumselect (JSONObject mainField){
        JSONObject enumselect = getInitItem(mainField.getString("uititle"),"EJCPicker");
        enumselect.put("uikey",mainField.getString("uikey"));
        enumselect.put("field",mainField.getString("uikey"));
        enumselect.put("label",mainField.getString("uititle"));
        enumselect.put("extra","请选择"+mainField.getString("uititle"));
        enumselect.put("okText","确定");
        enumselect.put("dismissText","取消");
        enumselect.put("cols",1);
        enumselect.put("type","2");//参照
        enumselect.put("subType","enumselect");
        enumselect.put("defDocType","2");
        enumselect.put("arrow","horizontal");
        enumselect.put("required",mainField.getBoolean("required")!=null&&mainField.getBoolean("required"));
        enumselect.put("disabled",mainField.getBoolean("disabled")!=null&&mainField.getBoolean("disabled"));
        enumselect.put("visible",true);
        JSONObject defDocCode = new JSONObject();
        defDocCode.put("id",mainField.getString("refId"));
        defDocCode.put("code",mainField.getString("code"));
        defDocCode.put("name",mainField.getString("refName"));
        enumselect.put("defDocCode",defDocCode);
        // The same object is placed under both defDocCode and source, so any later change through
        // one key is visible through the other.
        enumselect.put("source",defDocCode);
        return enumselect;
    }

    /**
     * Wraps the two prepared items (values 1 and 0) in a single-column picker of type "1", so a
     * switch appears on mobile as a two-option choice.
     */
    private JSONObject getSwitchSelect (JSONObject mainField,JSONObject mItemY,JSONObject mItemN){
        JSONObject switchSelect = getInitItem(mainField.getString("uititle"),"EJCPicker");
        switchSelect.put("uikey",mainField.getString("uikey"));
        switchSelect.put("field",mainField.getString("uikey"));
        switchSelect.put("label",mainField.getString("uititle"));
        switchSelect.put("extra","请选择"+mainField.getString("uititle"));
        switchSelect.put("okText","确定");
        switchSelect.put("dismissText","取消");
        switchSelect.put("cols",1);
        switchSelect.put("type","1");//枚举
        switchSelect.put("subType","switch");//枚举
        switchSelect.put("defDocType","2");
        switchSelect.put("arrow","horizontal");
        switchSelect.put("required",mainField.getBoolean("required")!=null&&mainField.getBoolean("required"));
        switchSelect.put("disabled",mainField.getBoolean("disabled")!=null&&mainField.getBoolean("disabled"));
        switchSelect.put("visible",true);
        JSONArray switchSelectChildren = new JSONArray();
        switchSelectChildren.add(mItemY);
        switchSelectChildren.add(mItemN);
        switchSelect.put("children",switchSelectChildren);
        return switchSelect;
    }

    /**
     * Builds a money input. Decimals come from the designer field and may be absent. The thousands
     * separator is shown unless commaVisible is explicitly false, and the input is editable unless
     * disabled is explicitly true.
     */
    private JSONObject getCurrency (JSONObject mainField){
        JSONObject currency = getInitItem(mainField.getString("uititle"),"EJCInput");
        currency.put("uikey",mainField.getString("uikey"));
        currency.put("field",mainField.getString("uikey"));
        currency.put("type","money");
        currency.put("placeholder","请输入"+mainField.getString("uititle"));
        currency.put("labelNumber",7);
        currency.put("decimal",mainField.getInteger("decimal"));//根据后台来控制
        currency.put("required",mainField.getBoolean("required")!=null&&mainField.getBoolean("required"));
        currency.put("comma",mainField.getBoolean("commaVisible")==null||mainField.getBoolean("commaVisible"));
        currency.put("editable",mainField.getBoolean("disabled")==null||!mainField.getBoolean("disabled"));
        currency.put("clear",true);
        currency.put("visible",true);
        return currency;
    }

    /**
     * Builds a single-column picker whose options copy the designer's options. An absent or empty
     * options array yields a picker with an empty children array.
     */
    private JSONObject getSelect (JSONObject mainField){
        JSONObject select = getInitItem(mainField.getString("uititle"),"EJCPicker");
        select.put("uikey",mainField.getString("uikey"));
        select.put("field",mainField.getString("uikey"));
        select.put("label",mainField.getString("uititle"));
        select.put("extra","请选择"+mainField.getString("uititle"));
        select.put("okText","确定");
        select.put("dismissText","取消");
        select.put("cols",1);
        select.put("type","1");//枚举
        select.put("subType","select");
        select.put("defDocType","2");
        select.put("arrow","horizontal");
        select.put("required",mainField.getBoolean("required")!=null&&mainField.getBoolean("required"));
        select.put("disabled",mainField.getBoolean("disabled")!=null&&mainField.getBoolean("disabled"));
        select.put("visible",true);
        JSONArray selectChildren = new JSONArray();
        JSONArray pcSelectChildren = mainField.getJSONArray("children");
        if(pcSelectChildren!=null&&pcSelectChildren.size()>0){
            for(int j=0;j<pcSelectChildren.size();j++){
                JSONObject pcItem = pcSelectChildren.getJSONObject(j);
                JSONObject mItem = getInitItem(pcItem.getString("uititle"),"EJCPickerItem");
                // Each option's value serves as both its uikey and its picker value, so an option
                // {uititle: "Red", value: "r"} becomes an item titled "Red" with uikey and value
                // "r".
                mItem.put("uikey",pcItem.getString("value"));
                mItem.put("value",pcItem.getString("value"));
                selectChildren.add(mItem);
            }
        }
        select.put("children",selectChildren);
        return select;
    }

    /**
     * Builds a single-line text input. It carries the same decimal and comma settings as the
     * numeric input, with editable following the inverse of disabled.
     */
    private JSONObject getInput (JSONObject mainField){
        JSONObject input = getInitItem(mainField.getString("uititle"),"EJCInput");
        input.put("uikey",mainField.getString("uikey"));
        input.put("field",mainField.getString("uikey"));
        input.put("type","text");
        input.put("placeholder","请输入"+mainField.getString("uititle"));
        input.put("labelNumber",7);
        input.put("decimal",2);
        input.put("comma",true);
        input.put("required",mainField.getBoolean("required")!=null&&mainField.getBoolean("required"));
        input.put("editable",mainField.getBoolean("disabled")==null||!mainField.getBoolean("disabled"));
        input.put("clear",true);
        input.put("visible",true);
        return input;
    }

    /**
     * Builds a five-row text area with a 200-character counter. Its disabled flag is copied
     * directly instead of being inverted into editable as the inputs do.
     */
    private JSONObject getTextarea (JSONObject mainField){
        JSONObject textarea = getInitItem(mainField.getString("uititle"),"EJCTextareaItem");
        textarea.put("uikey",mainField.getString("uikey"));
        textarea.put("field",mainField.getString("uikey"));
        textarea.put("label",mainField.getString("uititle"));
        textarea.put("direction","inside");
        textarea.put("rows",5);
        textarea.put("count",200);
        textarea.put("placeholder","请输入"+mainField.getString("uititle"));
        textarea.put("labelNumber",7);
        textarea.put("required",mainField.getBoolean("required")!=null&&mainField.getBoolean("required"));
        textarea.put("disabled",mainField.getBoolean("disabled")!=null&&mainField.getBoolean("disabled"));
        textarea.put("clear",true);
        textarea.put("visible",true);
        return textarea;
    }

    /**
     * Builds an image picker whose maxSize takes the designer's maxCount. The source's sourceType
     * is the field's uikey, which separates one image field's files from another's within the same
     * app.
     */
    private JSONObject getImageupload (JSONObject mainField,CustomAppEntity app){
        JSONObject imageupload = getInitItem(mainField.getString("uititle"),"EJCImagePicker");
        imageupload.put("uikey",mainField.getString("uikey"));
        imageupload.put("sourceType",mainField.getString("uikey"));
        imageupload.put("label",mainField.getString("uititle"));
        imageupload.put("maxSize",mainField.getInteger("maxCount"));
        imageupload.put("required",mainField.getBoolean("required")!=null&&mainField.getBoolean("required"));
        imageupload.put("disabled",mainField.getBoolean("disabled")!=null&&mainField.getBoolean("disabled"));
        imageupload.put("clear",true);
        imageupload.put("visible",true);
        JSONObject billType = new JSONObject();
        billType.put("id",app.getId());
        billType.put("code",app.getAppCode());
        billType.put("name",app.getAppName());
        imageupload.put("billType",billType);
        JSONObject source = new JSONObject();
        source.put("id",app.getId());
        source.put("code",app.getAppCode());
        source.put("name",app.getAppName());
        source.put("sourceType",mainField.getString("uikey"));
        source.put("billType",app.getAppCode());
        imageupload.put("source",source);
        return imageupload;
    }

    /**
     * Walks a fixed path: page children[0] is the layout, its children[1] is the center panel, and
     * that panel's children array is returned. Reordering the panels in getInitMobilePage would
     * send widgets to the wrong panel.
     */
    private  JSONArray getCardCenter(JSONObject card){
       JSONArray  cardCenter = card.getJSONArray("children").getJSONObject(0)
                .getJSONArray("children")
                .getJSONObject(1)
                .getJSONArray("children");
       return cardCenter;
    }

    /**
     * Builds the page skeleton. The card variant is a layout of hidden head, center and button
     * bar; the list variant has a search bar, a card list and an add button. Field widgets are
     * added later by parse.
     */
    private JSONObject getInitMobilePage(CustomAppEntity app,boolean card){
        JSONObject page = new JSONObject();
        // Starts with the list code and title; the card branch overwrites both, so the card page
        // ends up with uikey appCode+"card", the same code saveMobilePage stores it under.
        page.put("uikey", app.getAppCode()+"list");
        page.put("uititle", app.getAppName());
        page.put("uitype", "EJCPage");
        // The whole app entity is embedded under cfsAppInfo and is serialized with the rest of the
        // page when saved.
        page.put("cfsAppInfo",app);
        page.put("nid", "nid_" + IdWorker.getId());
        JSONArray pageChildren = new JSONArray();
        if(card){
            page.put("uikey", app.getAppCode()+"card");
            page.put("uititle", app.getAppName()+"详情");
            page.put("children", pageChildren);
            // The layout is added to the page before its panels are filled; since the arrays are
            // held by reference, the later additions still end up in the page.
            JSONObject layout = getInitItem("上中下布局","EJCLayout");
            pageChildren.add(layout);
            JSONArray layoutChildren = layout.getJSONArray("children");
            JSONObject head = getInitItem("头部","EJCLayoutPanel");
            // The head panel is hidden with zero height, while the center takes the full height
            // minus the 45px bottom bar.
            head.put("visible",false);
            head.put("position","top");
            head.put("height","0px");
            JSONObject center = getInitItem("中部","EJCLayoutPanel");
            center.put("uikey","EJCLayoutPanel2");
            center.put("position","center");
            center.put("visible",true);
            center.put("height","calc(100% - 45px)");
            JSONObject bottom = getInitItem("底部","EJCLayoutPanel");
            bottom.put("uikey","EJCLayoutPanel3");
            bottom.put("position","bottom");
            bottom.put("visible",true);
            bottom.put("height","45px");
            // Panels must be added in head, center, bottom order, because getCardCenter reads the
            // center panel at index 1.
            layoutChildren.add(head);
            layoutChildren.add(center);
            layoutChildren.add(bottom);
            JSONArray bottomChildren = bottom.getJSONArray("children");
            JSONObject bottomBar = getInitItem("底部按钮组","EJCButtonBar");
            bottomChildren.add(bottomBar);
            JSONArray bottomBarChildren = bottomBar.getJSONArray("children");
            // All eight buttons start hidden; which ones become visible is not decided here.
            JSONObject del = getInitItem("删除","EJCButton");
            del.put("uikey","removeBtn");
            del.put("size","large");
            del.put("radius",false);
            del.put("visible",false);
            del.put("type","warning");
            JSONObject saveBtn = getInitItem("保存","EJCButton");
            saveBtn.put("uikey","saveBtn");
            saveBtn.put("size","large");
            saveBtn.put("radius",false);
            saveBtn.put("visible",false);
            saveBtn.put("type","ghost");
            JSONObject callBackBtn = getInitItem("收回","EJCButton");
            callBackBtn.put("uikey","callBackBtn");
            callBackBtn.put("size","large");
            callBackBtn.put("radius",false);
            callBackBtn.put("visible",false);
            JSONObject EJCApproveSubmitBtn = getInitItem("提交","EJCApproveSubmitBtn");
            EJCApproveSubmitBtn.put("uikey","EJCApproveSubmitBtn");
            EJCApproveSubmitBtn.put("size","large");
            EJCApproveSubmitBtn.put("radius",false);
            EJCApproveSubmitBtn.put("visible",false);
            EJCApproveSubmitBtn.put("orgField","orgId");
            EJCApproveSubmitBtn.put("type","primary");
            // One billTypeId object is shared by the submit and reject buttons and describes the
            // app by both billCode/billName and code/name keys.
            JSONObject billTypeId = new JSONObject();
            billTypeId.put("billCode",app.getAppCode());
            billTypeId.put("billName",app.getAppName());
            billTypeId.put("metadataName",app.getAppName());
            billTypeId.put("code",app.getAppCode());
            billTypeId.put("name",app.getAppName());
            EJCApproveSubmitBtn.put("billTypeId",billTypeId);
            JSONObject EJCApproveRejectBtn = getInitItem("驳回","EJCApproveRejectBtn");
            EJCApproveRejectBtn.put("uikey","EJCApproveRejectBtn");
            EJCApproveRejectBtn.put("size","large");
            EJCApproveRejectBtn.put("radius",false);
            EJCApproveRejectBtn.put("visible",false);
            EJCApproveRejectBtn.put("type","warning");
            EJCApproveRejectBtn.put("billTypeId",billTypeId);
            JSONObject EJCApproveAgreeBtn = getInitItem("同意","EJCApproveAgreeBtn");
            EJCApproveAgreeBtn.put("uikey","EJCApproveAgreeBtn");
            EJCApproveAgreeBtn.put("size","large");
            EJCApproveAgreeBtn.put("radius",false);
            EJCApproveAgreeBtn.put("visible",false);
            EJCApproveAgreeBtn.put("type","primary");
            JSONObject EJCApproveHistoryBtn = getInitItem("审批历史","EJCApproveHistoryBtn");
            EJCApproveHistoryBtn.put("uikey","EJCApproveHistoryBtn");
            EJCApproveHistoryBtn.put("size","large");
            EJCApproveHistoryBtn.put("radius",false);
            EJCApproveHistoryBtn.put("visible",false);
            EJCApproveHistoryBtn.put("type","primary");
            JSONObject saveApproveEditBtn = getInitItem("确认修改","EJCButton");
            saveApproveEditBtn.put("uikey","saveApproveEditBtn");
            saveApproveEditBtn.put("size","large");
            saveApproveEditBtn.put("radius",false);
            saveApproveEditBtn.put("visible",false);
            saveApproveEditBtn.put("type","primary");
            bottomBarChildren.add(del);
            bottomBarChildren.add(saveBtn);
            bottomBarChildren.add(callBackBtn);
            bottomBarChildren.add(EJCApproveSubmitBtn);
            bottomBarChildren.add(EJCApproveRejectBtn);
            bottomBarChildren.add(EJCApproveAgreeBtn);
            bottomBarChildren.add(EJCApproveHistoryBtn);
            bottomBarChildren.add(saveApproveEditBtn);
        }else{
            // List variant: the 45px head holds the search bar, the center holds the card list,
            // and the bottom panel is hidden with zero height.
            page.put("children", pageChildren);
            JSONObject layout = getInitItem("上中下布局","EJCLayout");
            JSONArray layoutChildren = layout.getJSONArray("children");
            JSONObject head = getInitItem("头部","EJCLayoutPanel");
            head.put("position","top");
            head.put("visible",true);
            head.put("height","45px");
            JSONArray headChildren = head.getJSONArray("children");
            JSONObject searchBar = getInitItem("搜索栏","EJCCFSSearchBar");
            searchBar.put("placeholder","请输入关键字搜索");
            headChildren.add(searchBar);
            JSONObject center = getInitItem("中部","EJCLayoutPanel");
            center.put("uikey","EJCLayoutPanel2");
            center.put("position","center");
            center.put("visible",true);
            center.put("height","calc(100% - 45px)");
            JSONArray centerChildren = center.getJSONArray("children");
            // The card list loads 100 rows initially with a page size of 30, and loads more within
            // 100 pixels of the end. Both item buttons start disabled.
            JSONObject cardList = getInitItem("卡片列表","EJCCardList");
            centerChildren.add(cardList);
            cardList.put("titleName","title");
            cardList.put("thumbName","thumb");
            cardList.put("IconSize","md");
            cardList.put("firstButtonText","取消");
            cardList.put("secondButtonText","删除");
            cardList.put("header","列表头部");
            cardList.put("footerBefore","正在加载");
            cardList.put("footerAfter","加载完成");
            cardList.put("cutheight","0px");
            cardList.put("initialListSize",100);
            cardList.put("onEndReachedThreshold",100);
            cardList.put("pageSize",30);
            cardList.put("showBottom",true);
            cardList.put("showFooter",true);
            cardList.put("disabledFirst",true);
            cardList.put("disabledSecond",true);
            JSONArray cardListChildren = cardList.getJSONArray("children");
            // The card list's title, content and bottom sections are appended below in that order;
            // only the bottom gets a fixed item, the creation time.
            JSONObject cardListHead = getInitItem("头部","EJCCardListTitle");

            JSONObject cardListCenter = getInitItem("中部","EJCCardListContent");
            cardListCenter.put("lineNumber",2);

            JSONObject cardListBottom = getInitItem("底部","EJCCardListBottom");
            cardListBottom.put("approveBtn",true);
            // Shows the record's createTime, left-aligned, in year-month-day hour-minute-second
            // form; it relies on the createTime column every main table receives.
            JSONObject createTime =  getInitItem("创建时间","EJCCardListItem");
            createTime.put("uikey","createTime");
            createTime.put("itemkey","createTime");
            createTime.put("itemType","date");
            createTime.put("location","left");
            createTime.put("fontSize","12px");
            createTime.put("dateType","ymdhms");
            cardListBottom.getJSONArray("children").add(createTime);
            cardListChildren.add(cardListHead);
            cardListChildren.add(cardListCenter);
            cardListChildren.add(cardListBottom);

            JSONObject bottom = getInitItem("底部","EJCLayoutPanel");
            bottom.put("uikey","EJCLayoutPanel3");
            bottom.put("position","bottom");
            bottom.put("visible",false);
            bottom.put("height","0");
            layoutChildren.add(head);
            layoutChildren.add(center);
            layoutChildren.add(bottom);

            JSONObject addBtn = getInitItem("新增按钮","EJCAddButton");
            addBtn.put("type","1");
            addBtn.put("leaderPage","0");

            // Unlike the card page, the list layout is attached only after it is fully built, and
            // the add button sits beside the layout at page level.
            pageChildren.add(layout);
            pageChildren.add(addBtn);
        }
        return page;
    }


    /**
     * Creates a widget node with a title, a type, an empty children array and a fresh nid. Every
     * builder in this class starts from this, and the default uikey is the type name followed by
     * "1".
     */
    private JSONObject getInitItem(String title, String uitype){
        JSONObject item = new JSONObject();
        item.put("uititle",title);
        item.put("uitype",uitype);
        // Because the default is type plus "1", several widgets of one type share the same uikey
        // unless the caller overrides it, as parse does with numbered sections and forms.
        item.put("uikey",uitype+"1");
        item.put("children",new JSONArray());
        item.put("nid", "nid_" + IdWorker.getId());
        return item;
    }

    /**
     * Stores one page as a mobile module, named after the app and coded appCode+"card" or
     * appCode+"list". The insert is tried twice, and IllegalStateException is thrown if both fail.
     */
    private  void saveMobilePage(CustomAppEntity entity,boolean card,JSONObject data){
        IdeModuleVO moduleVO = new IdeModuleVO();
        // A new module id is generated on every call, so running parse again asks the front end to
        // insert new modules rather than naming an existing one.
        moduleVO.setId(IdWorker.getId());
        if(card){
            moduleVO.setCode(entity.getAppCode()+"card");
            logger.info("即将生成移动端卡片数据。。。。");
        }else{
            logger.info("即将生成移动端列表数据。。。。");
            moduleVO.setCode(entity.getAppCode()+"list");
        }
        moduleVO.setAppId(entity.getId());
        moduleVO.setAppCode(entity.getAppCode());
        moduleVO.setCreateDate(new Date());
        moduleVO.setName(entity.getAppName());
        moduleVO.setClientType("mobile");
        // The creator comes from the invocation context rather than from the user context that
        // parse decoded.
        moduleVO.setCreateId(InvocationInfoProxy.getUserid());
        // The page is serialized here, so every change made to the tree before this call,
        // including the shared mainCols list, is captured.
        moduleVO.setData(data.toJSONString());
        CommonResponse response = iFrontApi.insertNewCfsPage(moduleVO);
        if(card){
            logger.info("生成移动端卡片数据"+JSONObject.toJSONString(moduleVO)+"  结果："+response.isSuccess());
        }else{
            logger.info("生成移动端列表数据"+JSONObject.toJSONString(moduleVO)+"  结果："+response.isSuccess());
        }
        // The retry reuses the same module object and id; a second failure is reported to parse
        // through the exception.
        if(!response.isSuccess()){
            response = iFrontApi.insertNewCfsPage(moduleVO);
            if(!response.isSuccess()){
                throw new IllegalStateException("生成移动端页面失败");
            }
        }
    }

    /**
     * Returns the common columns every generated table carries: id, createTime, createUser and
     * creatorName. Type 1 (main table) adds billState, orgId and orgName, giving seven; any other
     * type (sub table) adds pid and rowIndex, giving six.
     */
    private  List<CustomColumnEntity> getPublicCustomColumnEntity(Long mainFormId,int type){
        List<CustomColumnEntity> list = new ArrayList<>();
        CustomColumnEntity col = new CustomColumnEntity();
        col.setId(IdWorker.getId());
        col.setCustomTableId(mainFormId);
        col.setColumnName("id");
        col.setProperty("id");
        col.setType("string");
        // id is ordered first with sequence -1; all other common columns use 0, placing them
        // before designer fields numbered from 1 in main tables.
        col.setSequence(-1);
        list.add(col);
        col = new CustomColumnEntity();
        col.setId(IdWorker.getId());
        col.setCustomTableId(mainFormId);
        col.setType("date");
        col.setColumnName("创建时间");
        col.setProperty("createTime");
        col.setSequence(0);
        list.add(col);
        col = new CustomColumnEntity();
        col.setId(IdWorker.getId());
        col.setCustomTableId(mainFormId);
        col.setType("string");
        col.setColumnName("创建人id");
        col.setProperty("createUser");
        col.setSequence(0);
        list.add(col);
        col = new CustomColumnEntity();
        col.setId(IdWorker.getId());
        col.setCustomTableId(mainFormId);
        col.setType("string");
        col.setColumnName("创建人名称");
        col.setProperty("creatorName");
        col.setSequence(0);
        list.add(col);
        // Only the value 1 selects the main-table set; parse passes 0 for sub tables, and any
        // other number would also yield the sub-table set.
        if(type==1){
            col = new CustomColumnEntity();
            col.setId(IdWorker.getId());
            col.setCustomTableId(mainFormId);
            col.setType("integer");
            col.setColumnName("单据状态");
            col.setProperty("billState");
            col.setSequence(0);
            list.add(col);
            col = new CustomColumnEntity();
            col.setId(IdWorker.getId());
            col.setCustomTableId(mainFormId);
            col.setType("string");
            col.setColumnName("组织id");
            col.setProperty("orgId");
            col.setSequence(0);
            list.add(col);
            col = new CustomColumnEntity();
            col.setId(IdWorker.getId());
            col.setCustomTableId(mainFormId);
            col.setType("string");
            col.setColumnName("组织名称");
            col.setProperty("orgName");
            col.setSequence(0);
            list.add(col);
        }else{
            col = new CustomColumnEntity();
            col.setId(IdWorker.getId());
            col.setCustomTableId(mainFormId);
            col.setType("string");
            col.setColumnName("主表id");
            col.setProperty("pid");
            col.setSequence(0);
            list.add(col);
            col = new CustomColumnEntity();
            col.setId(IdWorker.getId());
            col.setCustomTableId(mainFormId);
            col.setType("integer");
            col.setColumnName("rowIndex");
            col.setProperty("rowIndex");
            col.setSequence(0);
            list.add(col);
        }
        return list;
    }

    /**
     * 查询应用下对应列（包含附属表的列）
     * @return
     */
    @RequestMapping(value = "queryColumnList", method = RequestMethod.GET)
    public CommonResponse<List<ColumnVO>> queryColumnList(@RequestParam(value = "appCode", required = true) String appCode,@RequestParam(value = "range", required = true) String range){
        // An unknown app code yields a success response with an empty list rather than an error.
        List<ColumnVO> resultList = new ArrayList<>();
        CustomAppEntity app = customAppService.queryCustomAppByCode(appCode);
        if(app != null){
            // Loads all of the app's table rows whose dr is 0; both main and sub tables come back
            // from this one query.
            QueryWrapper<CustomTableEntity> childWrapper = new QueryWrapper<CustomTableEntity>();
            childWrapper.eq("app_id", app.getId());
            childWrapper.eq("dr", 0);
            List<CustomTableEntity> childCustomTableEntities = customTableService.list(childWrapper);
            Long mainId = null;
            List<CustomTableEntity> childrenCustomTables = new ArrayList<CustomTableEntity>();
            if(childCustomTableEntities != null && childCustomTableEntities.size() > 0){
                //查询主表
                for(CustomTableEntity entity : childCustomTableEntities){
                    // Tables with a parent id are sub tables and the one without is the main
                    // table; if several lack a parent, the last one read becomes mainId.
                    if(entity.getParentId() != null){
                        childrenCustomTables.add(entity);
                    }else {
                        mainId = entity.getId();
                    }
                }
                //根据主表id查出主表下的对应字段
                if(mainId != null){
                    // Main-table columns are listed first, each with a name such as
                    // "Amount(amount)" that combines display name and property.
                    QueryWrapper<CustomColumnEntity> mainWrapper = new QueryWrapper<CustomColumnEntity>();
                    mainWrapper.eq("custom_table_id", mainId);
                    mainWrapper.eq("dr", 0);
                    List<CustomColumnEntity> mainColumnList = customColumnService.list(mainWrapper);
                    for(CustomColumnEntity entity : mainColumnList){
                        ColumnVO vo = new ColumnVO();
                        vo.setId(entity.getId());
                        vo.setName(entity.getColumnName()+"("+entity.getProperty()+")");
                        vo.setCode(entity.getProperty());
                        vo.setDataType(entity.getType());
                        vo.setDisplayName(entity.getColumnName());
                        resultList.add(vo);
                    }
                    //根据子表id查询对应子表下的数据
                        if("children".equals(range) && childrenCustomTables != null && childrenCustomTables.size() > 0){
                            for(CustomTableEntity entity : childrenCustomTables){
                                QueryWrapper<CustomColumnEntity> childrenWrapper = new QueryWrapper<CustomColumnEntity>();
                                childrenWrapper.eq("custom_table_id", entity.getId());
                                childrenWrapper.eq("dr", 0);
                                // Each sub table first contributes a header entry whose code and
                                // main attribute field are its uiKey, followed by its columns.
                                ColumnVO cvo = new ColumnVO();
                                cvo.setId(entity.getId());
                                cvo.setName(entity.getTableName());
                                cvo.setCode(entity.getUiKey());
                                cvo.setMainAttributeField(entity.getUiKey());
                                cvo.setDisplayName(entity.getTableName());
                                resultList.add(cvo);
                                List<CustomColumnEntity> childrenColumnList = customColumnService.list(childrenWrapper);
                                if(childrenColumnList != null && childrenColumnList.size() > 0){
                                    for(CustomColumnEntity columnentity : childrenColumnList){
                                        // Sub-table columns point back to their table through
                                        // parentId and carry the table's uiKey as
                                        // mainAttributeField, so callers can group them under the
                                        // header entry.
                                        ColumnVO vo = new ColumnVO();
                                        vo.setId(columnentity.getId());
                                        vo.setName(columnentity.getColumnName()+"("+columnentity.getProperty()+")");
                                        vo.setCode(columnentity.getProperty());
                                        vo.setDisplayName(columnentity.getColumnName());
                                        vo.setDataType(columnentity.getType());
                                        vo.setParentId(entity.getId());
                                        //将主属性字段放入对应字段实体
                                        vo.setMainAttributeField(entity.getUiKey());
                                        resultList.add(vo);
                                    }
                                }
                            }

                        }
                    }
                }


        }
        return CommonResponse.success(resultList);
    }

    /**
     * Sets billState on one main-table record in two places: the Elasticsearch document and the
     * first matching custom data row. A failed detail lookup or an index update that does not
     * return OK gives an error response.
     */
    @RequestMapping(value = "updateBillState",method = RequestMethod.GET)
    public CommonResponse<Boolean> updateBillState(@RequestParam("appCode")String appCode,
                                                   @RequestParam("id") Long id ,
                                                   @RequestParam("billState") Integer billState) throws IOException {
        // The current document is fetched through the service first; success here is the only
        // check that the record exists before the update.
        CommonResponse<JSONObject> response = customTableService.queryDetail(appCode,id);
        if(response.isSuccess()){
            CustomAppEntity app = customAppService.queryCustomAppByCode(appCode);
            // The index to update is the main table's stored table name, which parse also used as
            // the index name.
            CustomTableEntity mainTableEntity = customTableService.queryMainTableByAppId(app.getId());
            JSONObject entity = response.getData();
            // The entire fetched document, with billState replaced, is sent as a partial update
            // under the record id, so the index receives every field the detail query returned.
            entity.put("billState",billState);
            UpdateRequest updateRequest = new UpdateRequest(mainTableEntity.getTableName(),id.toString());
            updateRequest.doc(entity, XContentType.JSON);
            UpdateResponse update = client.update(updateRequest,RequestOptions.DEFAULT);
            // Any status other than 200 is treated as failure, and the custom data row is then
            // left unchanged.
            if(update.status().getStatus()!= RestStatus.OK.getStatus()) {
                logger.error(response.toString());
                return CommonResponse.error("更新失败");
            }
            //更新custom_data表的状态
            QueryParam dataParam = new QueryParam();
            // Custom data rows are matched by mainId equal to the record id. Only the first match
            // is updated, and no match is not an error.
            dataParam.getParams().put("mainId",new Parameter("eq",id));
            List<CustomDataEntity> dataEntityList = iCustomDataService.queryList(dataParam,false);
            if(ListUtil.isNotEmpty(dataEntityList)){
                CustomDataEntity customDataEntity = dataEntityList.get(0);
                // The stored data string is parsed, given the new billState and written back, so
                // its other keys are kept as they were.
                JSONObject saveData = JSONObject.parseObject(customDataEntity.getData());
                saveData.put("billState",billState);
                customDataEntity.setData(saveData.toJSONString());
                iCustomDataService.saveOrUpdate(customDataEntity,false);
            }
        }else{
            // Reached when the detail lookup fails; neither the index nor the custom data row is
            // touched.
            return CommonResponse.error("更新失败");
        }
        return CommonResponse.success("更新成功！",true);
    }

    /**
     * 根据id查询应用表单详情
     * @param appCode
     * @param id
     * @return
     */
    @RequestMapping(value = "queryDetail",method = RequestMethod.GET)
    public CommonResponse<JSONObject> queryDetail(@RequestParam("appCode")String appCode,
                                                   @RequestParam("id") Long id) throws IOException {
        // Delegates unchanged to the table service, which builds the record detail for the app
        // code and id.
        return customTableService.queryDetail(appCode, id);
    }

    /**
     * 查询打印模板的详情数据
     * @param appCode
     * @param id
     * @return
     * @throws IOException
     */
    @RequestMapping(value = "queryPrintDetail",method = RequestMethod.GET)
    public CommonResponse<JSONObject> queryPrintDetail(@RequestParam("appCode")String appCode,
                                                      @RequestParam("id") Long id) throws IOException {
        // Delegates to the table service's print variant, which assembles the record's detail for
        // print templates.
        return customTableService.queryPrintDetail(appCode, id);
    }

    /**
     * 根据应用编码查询审批流展示的列表字段并返回
     */
    @RequestMapping(value = "queryColumnsForBpm",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<CustomListVO>> queryColumnsForBpm(@RequestParam("appCode")String appCode){
        // Returns the app's list columns flagged to show in the approval flow, restricted to the
        // current tenant and ordered by ascending sequence; an unknown app code gives an error.
        CustomAppEntity app = customAppService.queryCustomAppByCode(appCode);
        if(app == null){
            return CommonResponse.error("应用不存在！");
        }
        QueryParam param = new QueryParam();
        param.getParams().put("appId",new Parameter("eq",app.getId()));
        param.getParams().put("bpmShow",new Parameter("eq",true));
        param.getOrderMap().put("sequence","asc");
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<CustomListEntity> list = customListService.queryList(param,false);
        // Entities are mapped to view objects by BeanMapper before being returned.
        List<CustomListVO> back = BeanMapper.mapList(list,CustomListVO.class);
        return CommonResponse.success("查询列表数据成功！",back);
    }


}
