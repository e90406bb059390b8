/*
 * Builds, for one bill, the data-model results the current user may see. It finds the data models
 * mounted on the bill type for the current tenant, keeps those linked to the user's roles, and
 * fetches each model's rows from remote endpoints. Each main dataset runs as SQL through a
 * project's report endpoint or is posted to a data URL, and its child datasets then run per main
 * row on worker threads and are merged into that row. Formula columns and conditional styles are
 * applied to every row, results are sorted by sequence, and with request type 2 they are stored
 * per bill id. The worker callables share one per-request metadata project cache and receive the
 * request attributes, tenant and authority header explicitly.
 */
package com.lorlalio.foundation.dataModel.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.dataModel.bean.DataModelBillEntity;
import com.lorlalio.foundation.dataModel.bean.DataModelCusEntity;
import com.lorlalio.foundation.dataModel.bean.DataModelCustomerBillEntity;
import com.lorlalio.foundation.dataModel.bean.DataModelDataEntity;
import com.lorlalio.foundation.dataModel.bean.DataModelDataSetEntity;
import com.lorlalio.foundation.dataModel.bean.DataModelEntity;
import com.lorlalio.foundation.dataModel.bean.DataModelRoleEntity;
import com.lorlalio.foundation.dataModel.mapper.DataModelMapper;
import com.lorlalio.foundation.dataModel.service.IDataModelBillService;
import com.lorlalio.foundation.dataModel.service.IDataModelColumnService;
import com.lorlalio.foundation.dataModel.service.IDataModelCusService;
import com.lorlalio.foundation.dataModel.service.IDataModelCustomerBillService;
import com.lorlalio.foundation.dataModel.service.IDataModelDataService;
import com.lorlalio.foundation.dataModel.service.IDataModelDataSetService;
import com.lorlalio.foundation.dataModel.service.IDataModelRoleService;
import com.lorlalio.foundation.dataModel.service.IDataModelService;
import com.lorlalio.foundation.dataModel.vo.DataModelColConditionVO;
import com.lorlalio.foundation.dataModel.vo.DataModelColumnVO;
import com.lorlalio.foundation.metadata.vo.MdProjectVO;
import com.lorlalio.foundation.permission.api.IRoleApi;
import com.lorlalio.foundation.util.CalculatorUtils;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.util.JdkBase64Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Service bean for data-model queries. The inner callables are non-static, so they use this
 * instance's logger and injected services from worker threads.
 */
@Service("dataModelService")
public class DataModelServiceImpl extends BaseServiceImpl<DataModelMapper, DataModelEntity> implements IDataModelService {

    private static final Logger logger = LoggerFactory.getLogger(DataModelServiceImpl.class);

    /**
     * Mapper for data models, used here by deleteByIds; reads by id go through the inherited
     * selectById.
     */
    @Autowired
    private DataModelMapper dataModelMapper;

    @Autowired
    private IRoleApi iRoleApi;

    @Autowired
    private IDataModelRoleService dataModelRoleService;

    @Autowired
    private IDataModelBillService iDataModelBillService;

    @Autowired
    private IDataModelCustomerBillService customerBillService;

    /**
     * Holds one JSON array of model results per bill id. It is read at the start of
     * saveOrQueryDataModelDataByBill and written at its end for request type 2.
     */
    @Autowired
    private IDataModelDataService dataModelDataService;

    @Autowired
    private IDataModelCusService iDataModelCusService;
    @Autowired
    private IDataModelDataSetService iDataModelDataSetService;

    /**
     * Supplies each model's column definitions, including formulas and style conditions.
     */
    @Autowired
    private IDataModelColumnService iDataModelColumnService;

    /**
     * Resolves the base host for a tenant; the callables append endpoint paths directly to it.
     */
    @Autowired
    private EnvironmentTools environmentTools;

    /**
     * Parses a sample JSON of amounts and evaluates one formula code against it with
     * CalculatorUtils.getResult. The result is discarded and no service state is touched.
     */
    public static void main(String[] args) {
        String x = "{\"totalAEEOnPassageTaxMny\":940000.00000000,\"totalMaCPOnPassageChangeTaxMny\":0.00,\"totalSignedOutConTaxMnyCona\":145664157.63,\"totalLaborsubOnPassageTaxMny\":-24391654.73000000,\"totalProotherTOnPassageChangeTaxMny\":0.00,\"signedPayRate\":81.09,\"totalPrormatOnPassageTaxMny\":0.00,\"totalOutContractOnPassageChangeTaxMny\":0.00,\"canSignPayMny\":34022379.43,\"incomeCostAdjustTaxMny\":-36316777.92000000,\"totalLPOnPassageTaxMny\":3775502.25000000,\"totalMaCPOnPassageTaxMny\":1887075.55000000,\"signedLaborSubContractTaxMny\":49136648.77000000,\"signedPayContractTaxMny\":145664157.63000000,\"targetCostSignedTaxMoney\":151055207.33000000,\"totalProsubOnPassageTaxMny\":51986.55000000,\"totalLPOnPassageChangeTaxMny\":0.00,\"totalSignedOutConTaxMny\":151055207.33,\"totalAEEOnPassageChangeTaxMny\":0.00,\"totalPrormatTOnPassageChangeTaxMny\":0.00,\"totalIncomeContractTaxMny\":186289114.86,\"signedProSubContractTaxMny\":6568013.70,\"totalProotherOnPassageTaxMny\":0.00}";
        JSONObject data = JSON.parseObject(x);
        CalculatorUtils.getResult("LWFBHT", data);
    }

    /**
     * Expects jsonObject to hold billTypeCode, a bill object and an integer type. bill must be
     * non-null because its id is read right away, and type is unboxed at the save step, so it must
     * be present. Stored results for the bill are loaded first. Every mounted model that passes
     * the query-type rule is then recomputed and replaces its stored entry. The set is filtered by
     * the user's roles and sorted by sequence, and with type 2 the results are written back.
     */
    @Override
    public CommonResponse<List<JSONObject>> saveOrQueryDataModelDataByBill(JSONObject jsonObject, HttpServletRequest request) {
        // Resolved once on the request thread and handed to every callable.
        String baseHost = environmentTools.getBaseHost(InvocationInfoProxy.getTenantid());
        // allMap indexes model results by dataModelId as a string. resMap only stops the same
        // model being added to res twice. saveList gathers what is stored for type 2.
        List<JSONObject> allList = new ArrayList<>();
        Map allMap = new HashMap();
        List<JSONObject> res = new ArrayList<>();
        Map resMap = new HashMap();
        List<JSONObject> saveList = new ArrayList<>();
        String billTypeCode = jsonObject.getString("billTypeCode");
        JSONObject bill = jsonObject.getJSONObject("bill");
        Integer queryType = jsonObject.getInteger("type");
        // For a saved bill, the stored array seeds allMap, so a model skipped below still reaches
        // the user with its last stored data.
        if (bill.getString("id") != null){
            QueryWrapper<DataModelDataEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("bill_id",bill.getString("id"));
            // Only one stored row per bill id is read.
            wrapper.last("LIMIT 1");
            DataModelDataEntity dataEntity = dataModelDataService.getOne(wrapper);
            if(dataEntity != null){
                // The stored text is the JSON array written by the type 2 branch, one object per
                // model in the shape built further down.
                JSONArray array = JSONArray.parseArray(dataEntity.getData());
                if(array != null){
                    for(Object item:array){
                        JSONObject object = (JSONObject) item;
                        // If the stored array holds the same dataModelId twice, the first entry is
                        // kept.
                        if(allMap.get(object.getString("dataModelId")) == null){
                            allList.add(object);
                            allMap.put(object.getString("dataModelId"),object);
                        }
                    }
                }
            }
        }
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("billTypeCode",new Parameter("eq",billTypeCode));

        // Mount records are matched by the current tenant and the bill type code. If there are
        // none, the method returns a success response carrying only a message.
        List<DataModelCustomerBillEntity> customerBillEntities = customerBillService.queryList(param);
        if (ListUtil.isEmpty(customerBillEntities)) {
            return CommonResponse.success("该单据类型未挂载任何数据模型！");
        }
        // The user's role ids come from the permission API. A failed call goes to the else branch
        // at the end, which also returns a message-only success.
        CommonResponse<List<Long>> roleIds = iRoleApi.queryRoleIdsByUserId(InvocationInfoProxy.getUserid());
        if (roleIds.isSuccess()) {
            if (!roleIds.isSuccess() || ListUtil.isEmpty(roleIds.getData())) {
                logger.error("查询当前用户挂载的角色:{}", JSONObject.toJSONString(roleIds));
                return CommonResponse.success("未查询到查询当前用户挂载的角色！");
            }
            QueryParam roleParam = new QueryParam();
            // Fetches the role-to-model links for any of the user's roles; their datasetId values
            // are compared with data model ids below.
            roleParam.getParams().put("roleId", new Parameter("in", roleIds.getData()));
            List<DataModelRoleEntity> dataModelRoleEntities = dataModelRoleService.queryList(roleParam);
            if (ListUtil.isEmpty(dataModelRoleEntities)) {
                logger.error("当前用户挂载的角色里面 没有挂载任何数据模型:{}", JSONObject.toJSONString(roleIds));
                return CommonResponse.success("当前用户挂载的角色里面，没有挂载任何数据模型！");
            }
            // Shared by every main and child callable started for this request, so each metadata
            // project is normally fetched once per request. It is a ConcurrentHashMap because
            // worker threads write to it.
            ConcurrentHashMap<Long, MdProjectVO> projectCache = new ConcurrentHashMap<>();
            for (DataModelCustomerBillEntity customerBillEntity:customerBillEntities){
                // Each mount record points to a model bill entry that carries the data model id,
                // the query type and the bill parameter mappings.
                DataModelBillEntity billEntity = iDataModelBillService.getById(customerBillEntity.getModelBillId());
                logger.info("挂载的的单据类型信息：{}",JSONObject.toJSONString(billEntity));
                // A model is recomputed when its model bill has query type 1, when the request
                // type is 2, or when the bill has no id. Example: a saved bill requested with type
                // 1, whose model bill has query type 2, is not recomputed. That model then appears
                // only if the stored array loaded at the start held it.
                if (billEntity != null && (billEntity.getQueryType() == 1 || queryType == 2 || StringUtils.isEmpty(bill.getString("id")))){
                    DataModelEntity modelEntity =  selectById(billEntity.getDataModelId());
                    if (modelEntity != null){
                        logger.info("挂载的的数据模型信息：{}，挂载的的单据类型信息：{}",JSONObject.toJSONString(modelEntity),JSONObject.toJSONString(billEntity));
                        List<JSONObject> dataSetData = new ArrayList<>();
                        // A customer record for the model overrides only its display name.
                        DataModelCusEntity cusEntity = iDataModelCusService.queryCusModelByModelId(modelEntity.getId());
                        if(cusEntity != null){
                            modelEntity.setName(cusEntity.getName());
                        }
                        // Splits the comma-separated dataset ids: "11,12,13" gives three entries
                        // and "11" gives one.
                        String [] setIds = modelEntity.getDataSetIds().split(",");
                        ExecutorService threadPool = null;
                        try{
                            // Types 1, 3, 4 and 5 run one callable on the first dataset, and that
                            // callable treats the remaining ids as its children. Other types run
                            // one callable per dataset in parallel, and each finds its children by
                            // parentId.
                            if(modelEntity.getModelType() == 1 || modelEntity.getModelType() == 3 || modelEntity.getModelType() == 4 || modelEntity.getModelType() == 5 ){
                                threadPool = Executors.newFixedThreadPool(1);
                                //可配置多个sql 仅用第一个
                                DataModelDataSetEntity setEntity = iDataModelDataSetService.selectById(setIds[0]);
                                // The request attributes and authority header are captured here
                                // and passed in, because a worker thread does not see this
                                // thread's RequestContextHolder binding.
                                Callable<List<JSONObject>> mainDataModelCall = new MainDatasetCallable(billTypeCode,setIds,RequestContextHolder.getRequestAttributes(), modelEntity, setEntity,
                                        bill,billEntity.getBillParam(),billEntity.getSubTabParam(), request.getHeader("authority"), InvocationInfoProxy.getTenantid(), projectCache, baseHost);
                                Future<List<JSONObject>> childFuture = threadPool.submit(mainDataModelCall);
                                // Waits at most 30 seconds. A timeout lands in the catch below and
                                // the model gets no fresh result in this call. The shutdown in
                                // finally does not interrupt the task that is still running.
                                List<JSONObject> list = childFuture.get(30L, TimeUnit.SECONDS);
                                if(ListUtil.isNotEmpty(list)) {
                                    dataSetData.addAll(list);
                                }
                            }else{
                                // One thread per dataset, so all of a model's datasets run at
                                // once.
                                threadPool = Executors.newFixedThreadPool(setIds.length);
                                List<Future> futureList = new ArrayList<>();
                                for (int i=0;i<setIds.length;i++){
                                    DataModelDataSetEntity setEntity = iDataModelDataSetService.selectById(setIds[i]);
                                    Callable<List<JSONObject>> mainDataModelCall = new MainDatasetCallable(billTypeCode,setIds,RequestContextHolder.getRequestAttributes(), modelEntity, setEntity, bill, billEntity.getBillParam(),
                                            billEntity.getSubTabParam(), request.getHeader("authority"),  InvocationInfoProxy.getTenantid(), projectCache, baseHost);
                                    Future<List<JSONObject>> childFuture = threadPool.submit(mainDataModelCall);
                                    futureList.add(childFuture);
                                }
                                // Results are merged in dataset order. Each get has its own 30
                                // second limit, so with three datasets the wait can reach about 90
                                // seconds. A failure in any one dataset drops the whole model.
                                for (Future<List<JSONObject>> future : futureList) {
                                    List<JSONObject> list = future.get(30L, TimeUnit.SECONDS);
                                    if(ListUtil.isNotEmpty(list)) {
                                        dataSetData.addAll(list);
                                    }
                                }
                            }
                            JSONObject dataModel = new JSONObject();
                            // Columns are fetched and attached even when no rows came back.
                            List<DataModelColumnVO> columnVOS = iDataModelColumnService.queryListByTenant(modelEntity.getId());
                            dataModel.put("columns",columnVOS);
                            // Formulas run in column order, and each result is written into the
                            // row under the column's property. A later formula therefore reads
                            // values computed by earlier ones in the same row.
                            if(dataSetData.size() > 0 ){
                                for(JSONObject data:dataSetData){
                                    for(DataModelColumnVO columnVO:columnVOS){
                                        if(StringUtils.isNotEmpty(columnVO.getFormula())){
                                            logger.info("计算公式：{},数据：{}",columnVO.getFormula(),data);
                                            data.put(columnVO.getProperty(), CalculatorUtils.getResult(columnVO.getFormula(),data));
                                        }
                                    }
                                    // Each row gets an empty style map, which the condition pass
                                    // fills per column property.
                                    data.put("colStyles",new JSONObject());
                                    //处理计算后条件
                                    for(DataModelColumnVO columnVO:columnVOS){
                                        if(ListUtil.isNotEmpty(columnVO.getConditionEntities())) {
                                            for (DataModelColConditionVO conditionEntity : columnVO.getConditionEntities()) {
                                                if (StringUtils.isNotEmpty(conditionEntity.getCond())) {
                                                    boolean r = CalculatorUtils.getFiled(conditionEntity.getCond(), data, columnVOS, logger);
                                                    if (r) {
                                                        JSONObject colStyles = data.getJSONObject("colStyles");
                                                        JSONObject style = new JSONObject();
                                                        style.put("color", conditionEntity.getColor());
                                                        style.put("background", conditionEntity.getBgColor());
                                                        style.put("bold", conditionEntity.getBold());
                                                        colStyles.put(columnVO.getProperty(), style);
                                                        data.put("colStyles", colStyles);
                                                        // The first matching condition decides a column's
                                                        // style; the rest of that column's conditions are
                                                        // not evaluated.
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Same shape as the entries in the stored array, so stored and fresh
                            // results can sit side by side in allMap.
                            dataModel.put("name",modelEntity.getName());
                            dataModel.put("type",modelEntity.getModelType());
                            dataModel.put("dataModelId",modelEntity.getId());
                            dataModel.put("billId",bill.getLong("id"));
                            dataModel.put("data",dataSetData);
                            dataModel.put("sequence",modelEntity.getSequence());
                            allList.add(dataModel);
                            // Replaces any stored entry with the same model id, so fresh data wins
                            // when both exist.
                            allMap.put(dataModel.getString("dataModelId"), dataModel);
                        }catch (InterruptedException | ExecutionException | TimeoutException e){
                            e.printStackTrace();
                            logger.error("查询数据模型出错:{}",e.getMessage());
                        }finally {
                            //关闭线程池
                            if (threadPool != null) {
                                // shutdown refuses new tasks but lets submitted ones run to their
                                // end.
                                threadPool.shutdown();
                            }
                        }
                    }
                }
            }
            // Keeps only models linked to one of the user's roles. res follows role-link order
            // until the sort below, and resMap stops a model linked to two roles from appearing
            // twice.
            for (DataModelRoleEntity roleEntity : dataModelRoleEntities) {
                if (allMap.get(roleEntity.getDatasetId().toString()) != null  && resMap.get(roleEntity.getDatasetId().toString()) == null) {
                    resMap.put(roleEntity.getDatasetId().toString(),roleEntity.getDatasetId());
                    res.add((JSONObject) allMap.get(roleEntity.getDatasetId().toString()));
                }
            }

            // Type 2 stores results only for model bills of query type 2; the role filter is not
            // applied to what is saved.
            if(queryType == 2){
                for (DataModelCustomerBillEntity customerBillEntity:customerBillEntities){
                    DataModelBillEntity billEntity = iDataModelBillService.getById(customerBillEntity.getModelBillId());
                    if (billEntity != null && billEntity.getQueryType() == 2){
                        // With type 2, every model passing the checks was recomputed. The saved
                        // entry is therefore the fresh one, unless its computation failed and a
                        // stored entry remained.
                        JSONObject savedModel = (JSONObject) allMap.get(billEntity.getDataModelId().toString());
                        if (savedModel != null){
                            saveList.add(savedModel);
                        }
                    }
                }
                QueryWrapper<DataModelDataEntity> wrapper = new QueryWrapper<>();
                wrapper.eq("bill_id",bill.getString("id"));
                wrapper.last("LIMIT 1");
                DataModelDataEntity dataEntity = dataModelDataService.getOne(wrapper);
                // The first save for a bill inserts a new row; later saves overwrite that row's
                // array.
                if(dataEntity == null){
                    dataEntity = new DataModelDataEntity();
                }
                dataEntity.setBillId(bill.getString("id"));
                dataEntity.setData(JSONObject.toJSONString(saveList));
                dataModelDataService.saveOrUpdate(dataEntity, false);
            }
        } else {
            logger.error("查询当前用户挂载的角色:{}", JSONObject.toJSONString(roleIds));
            return CommonResponse.success("未查询到查询当前用户挂载的角色！");
        }
        if (ListUtil.isNotEmpty(res)) {
            // Sorts ascending by each model's sequence. Every result needs a sequence value,
            // because a null would fail unboxing in comparingInt.
            res.sort(Comparator.comparingInt(item -> item.getInteger("sequence")));
        }
        return CommonResponse.success(res);
    }

    /**
     * Returns the ids of data models mounted on the bill type whose model bill and data model both
     * exist and that are linked to the user's roles. Each empty case returns an error response.
     * Example: mounts for models 5 and 9 with role links to 5, 5 and 7 give [5].
     */
    @Override
    public CommonResponse<List<Long>> queryDataModelExist(String billTypeCode) {
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("billTypeCode",new Parameter("eq",billTypeCode));
        List<DataModelCustomerBillEntity> customerBillEntities = customerBillService.queryList(param);
        if (ListUtil.isEmpty(customerBillEntities)) {
            return CommonResponse.error("该单据类型未挂载任何数据模型！");
        }
        List<DataModelCustomerBillEntity> customerBills = new ArrayList<>();
        for(DataModelCustomerBillEntity record:customerBillEntities){
            // Mount records whose model bill entry no longer exists are dropped before the role
            // check.
            DataModelBillEntity entity = iDataModelBillService.selectById(record.getModelBillId());
            if (entity != null){
                customerBills.add(record);
            }
        }
        if (ListUtil.isEmpty(customerBills)) {
            return CommonResponse.error("该单据类型未挂载任何数据模型！");
        }
        CommonResponse<List<Long>> roleIds = iRoleApi.queryRoleIdsByUserId(InvocationInfoProxy.getUserid());
        if (roleIds.isSuccess()) {
            if (!roleIds.isSuccess() || ListUtil.isEmpty(roleIds.getData())) {
                return CommonResponse.error("未查询到查询当前用户挂载的角色！");
            }
            QueryParam roleParam = new QueryParam();
            roleParam.getParams().put("roleId", new Parameter("in", roleIds.getData()));
            List<DataModelRoleEntity> dataModelRoleEntities = dataModelRoleService.queryList(roleParam);
            if (ListUtil.isEmpty(dataModelRoleEntities)) {
                return CommonResponse.error("当前用户挂载的角色里面，没有挂载任何数据模型！");
            }
            Map<String,Long> resMap = new HashMap<>();
            List<Long> res = new ArrayList<>();
            for (DataModelRoleEntity roleEntity : dataModelRoleEntities) {
                for(DataModelCustomerBillEntity customerBillEntity:customerBills){
                    // Long.equals compares values, so ids above the small-value box cache still
                    // match.
                    if(customerBillEntity.getDataModelId().equals(roleEntity.getDatasetId())){
                        // resMap keeps each model id once, even when several roles or mounts lead
                        // to it.
                        if(resMap.get(roleEntity.getDatasetId().toString()) == null){
                            DataModelEntity dataModelEntity = selectById(customerBillEntity.getDataModelId());
                            if(dataModelEntity != null){
                                resMap.put(roleEntity.getDatasetId().toString(),roleEntity.getDatasetId());
                                res.add(roleEntity.getDatasetId());
                            }
                        }
                    }
                }
            }
            if(ListUtil.isEmpty(res)){
                return CommonResponse.error("当前用户没有挂载任何数据模型！");
            }
            return CommonResponse.success(res);
        } else {
            return CommonResponse.error("未查询到查询当前用户挂载的角色！");
        }
    }

    /**
     * Passes the id string to the mapper unchanged; its format is whatever the mapper's statement
     * expects.
     */
    @Override
    public void deleteByIds(String ids) {
        dataModelMapper.deleteByIds(ids);
    }

    /**
     * Doubles backslashes and single quotes so a value can sit inside a single-quoted literal. For
     * example, x'y becomes x''y and a\b becomes a\\b.
     */
    private static String escapeSqlLiteral(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Produces the rows of one main dataset for one model. It resolves the dataset's metadata
     * project, runs the dataset's SQL through that project's report endpoint and/or posts to its
     * data URL, then fills each row from child datasets run in parallel. The result list is null
     * when neither source returns data and the model type is not 1, 3, 4 or 5.
     */
    class MainDatasetCallable implements Callable<List<JSONObject>> {

        private RequestAttributes context;

        /**
         * The model's full dataset id list; only types 1, 3, 4 and 5 use the ids after the first,
         * as children.
         */
        private String [] setIds;
        private DataModelEntity modelEntity;
        private DataModelDataSetEntity setEntity;

        private String baseHost;

        private String billTypeCode;

        private String authority;
        /**
         * Comma-separated bill field names, matched by position with the model's billParam names.
         */
        private String billParam;
        /**
         * Comma-separated "arrayField:key" pairs, matched by position with the model's subTabParam
         * names.
         */
        private String billSubParam;
        private Long tenantId;
        private JSONObject billData;

        /**
         * The same map instance as the request's other callables.
         */
        private ConcurrentHashMap<Long, MdProjectVO> projectCache;

        public MainDatasetCallable(String billTypeCode,String [] setIds, RequestAttributes context, DataModelEntity modelEntity, DataModelDataSetEntity setEntity , JSONObject billData,String billParam,String billSubParam, String authority, Long tenantId, ConcurrentHashMap<Long, MdProjectVO> projectCache, String baseHost) {
            this.billTypeCode = billTypeCode;
            this.setIds = setIds;
            this.billSubParam = billSubParam;
            this.billParam = billParam;
            this.setEntity = setEntity;
            this.billData = billData;
            this.context = context;
            this.modelEntity = modelEntity;
            this.authority = authority;
            this.tenantId = tenantId;
            this.projectCache = projectCache;
            this.baseHost = baseHost;
        }

        @Override
        public List<JSONObject> call() throws Exception {

            // Before any remote call, the worker thread gets the request's tenant and request
            // attributes. The authority header is also stored on the shared attributes object.
            InvocationInfoProxy.setTenantid(tenantId);
            context.setAttribute("authority", authority, RequestAttributes.SCOPE_REQUEST);
            RequestContextHolder.setRequestAttributes(context);
            List<JSONObject> mainDatasetList = null;
            // Two callables can miss the cache at the same time and both fetch; the later put
            // simply replaces the entry for the same id.
            MdProjectVO projectVO = projectCache.get(setEntity.getMdprojectId());
            if (null == projectVO) {
                // The path is appended straight to baseHost, so baseHost is expected to end with a
                // slash.
                String url = baseHost + "ejc-metadata-web/api/mdProjectApi/queryDetail";
                Map<String, String> param = new HashMap<>();
                Map<String, String> header = new HashMap<>();
                param.put("id", setEntity.getMdprojectId().toString());
                header.put("authority", authority);
                String projectInfoResp = HttpTookit.get(url, param, header);
                logger.info("查询【id-{}】元数据项目信息结果：{}", setEntity.getMdprojectId().toString(), projectInfoResp);
                CommonResponse<JSONObject> response = JSONObject.parseObject(projectInfoResp, CommonResponse.class);
                if (response.isSuccess()) {
                    projectVO = JSONObject.parseObject(JSONObject.toJSONString(response.getData()), MdProjectVO.class);
                    // Cached under the id in the response, which is what later lookups by
                    // mdprojectId hit.
                    projectCache.put(projectVO.getId(), projectVO);
                } else {
                    // Without project info the SQL branch below is skipped, but the data URL
                    // branch can still run.
                    logger.error("数据模型【{}】查询数据失败, 其对应元数据查询失败, 原因：{}", JSONObject.toJSONString(modelEntity), response.getMsg());
                }
            }
            if (null != projectVO && StringUtils.isNotEmpty(setEntity.getSqlContent())) {
                // 获取主数据
                String mainDatasetUrl = baseHost + projectVO.getProjectName() + "/common/report/parse";
                JSONObject mainParamJson = new JSONObject();
                JSONObject mainQueryParam = new JSONObject();
                mainQueryParam.put("tenantId", tenantId);
                // Maps bill fields into SQL parameters by position. Example: model billParam
                // "projectId,orgId" and bill param "project,org"; a bill project of {"id":"8"} and
                // an org of "3" give projectId "8" and orgId "3". A value containing "{" is read
                // as an object and only its id is sent. If the counts differ, nothing is mapped.
                String bp = modelEntity.getBillParam();
                if(StringUtils.isNotEmpty(bp) && StringUtils.isNotEmpty(billParam)){
                    String [] billP = billParam.split(",");
                    String [] bpp = bp.split(",");
                    if(bpp.length ==billP.length){
                        for(int i=0;i<bpp.length;i++){
                            String s = bpp[i];
                            String p = billP[i];
                            // A missing field is logged and then sent as null.
                            if(billData.getString(p) == null){
                                logger.error("单据数据{}为空，单据数据{}",p,billData);
                            }
                            if(billData.getString(p) != null && billData.getString(p).indexOf("{") >-1){
                                mainQueryParam.put(s,billData.getJSONObject(p).getString("id"));
                            }else{
                                mainQueryParam.put(s,billData.getString(p));
                            }
                        }
                    }else{
                        logger.error("单据数据字段{}与系统字段{}不匹配",billParam,bp);
                    }
                }else{
                    logger.error("单据数据字段{}与系统字段{}有空值",billParam,bp);
                }
                // Collects sub-table values for IN-style parameters. Example: billSubParam
                // "details:materialId" with row materialId values x and y'z, matched to
                // subTabParam "materialIds", gives materialIds = 'x','y''z'. Rows with an empty
                // key value are skipped.
                if(modelEntity.getSubTabParam() != null && billSubParam != null){
                    String [] sqlParam = modelEntity.getSubTabParam().split(",");
                    String [] subs = billSubParam.split(",");
                    if(sqlParam.length == subs.length){
                        for(int i=0;i<subs.length;i++){
                            String [] sub = subs[i].split(":");
                            // A pair without exactly one colon is logged and skipped; the other
                            // pairs are still mapped.
                            if(sub.length != 2){
                                logger.error("单据子表字段{}与系统子表字段{} 不匹配",billSubParam,modelEntity.getSubTabParam());
                            }else{
                                JSONArray array = billData.getJSONArray(sub[0]);
                                String key = sub[1];
                                StringBuffer valueArr = new StringBuffer();
                                if(array != null){
                                    for(Object item:array){
                                        JSONObject row = new JSONObject((HashMap<String, Object>)item);
                                        if(StringUtils.isNotEmpty(row.getString(key))){
                                            valueArr.append("'").append(escapeSqlLiteral(row.getString(key))).append("',");
                                        }
                                    }
                                }
                                // Cuts off the trailing comma. With no values, the parameter is
                                // left out entirely.
                                if (valueArr.length() > 0) {
                                    mainQueryParam.put(sqlParam[i], valueArr.toString().substring(0, valueArr.length() - 1));
                                }
                            }
                        }
                    }else{
                        logger.error("单据子表字段{}与系统子表字段{}数量不匹配",billSubParam,modelEntity.getSubTabParam());
                    }
                }else{
                    logger.error("单据子表字段{}与系统子表字段{}有空值",billSubParam,modelEntity.getSubTabParam());
                }

                // Wraps the dataset SQL as a subquery aliased dsq and sends it Base64 encoded.
                // datasetType "1" marks a main dataset; the child callable sends "2".
                String sql = "SELECT dsq.* FROM (" + setEntity.getSqlContent() + " ) dsq  ";
                mainParamJson.put("sqlContent", JdkBase64Util.encode(sql));
                mainParamJson.put("datasetType", "1");
                mainParamJson.put("params", mainQueryParam);
                String mainResponseStr = ReferHttpClientUtils.postByJson(mainDatasetUrl, JSON.toJSONString(mainParamJson));
                CommonResponse<List<JSONObject>> mainResponse = JSON.parseObject(mainResponseStr, CommonResponse.class);
                if (mainResponse.isSuccess()) {
                    // The list is created on the first success, so it stays null while both
                    // sources fail.
                    if (mainDatasetList == null) {
                        mainDatasetList = new ArrayList<>();
                    }
                    mainDatasetList.addAll(mainResponse.getData());
                } else {
                    logger.error("******************* 执行SQL查询失败：{}  *******************", mainResponse.getMsg());
                }
            }else{
                logger.error("*******************数据模型没找到对应元数据：{}  *******************", JSONObject.toJSONString(modelEntity));
            }
            // The data URL runs in addition to the SQL, and both results are appended to the same
            // list.
            if (StringUtils.isNotEmpty(setEntity.getDataUrl())) {
                String url = null;
                // A value starting with "http" is used as a full URL; anything else is treated as
                // a path under baseHost.
                if(setEntity.getDataUrl().startsWith("http")){
                    url = setEntity.getDataUrl();
                }else{
                    url = baseHost + setEntity.getDataUrl();
                }
                // The body carries tenantId, billTypeCode and the whole bill, plus the same mapped
                // bill fields as the SQL branch.
                JSONObject mainQueryParam = new JSONObject();
                mainQueryParam.put("tenantId", tenantId);
                mainQueryParam.put("billTypeCode",billTypeCode);
                mainQueryParam.put("bill",billData);
                String bp = modelEntity.getBillParam();
                if(StringUtils.isNotEmpty(bp) && StringUtils.isNotEmpty(billParam)){
                    String [] billP = billParam.split(",");
                    String [] bpp = bp.split(",");
                    if(bpp.length ==billP.length){
                        for(int i=0;i<bpp.length;i++){
                            String s = bpp[i];
                            String p = billP[i];
                            if(billData.getString(p) == null){
                                logger.error("单据数据{}为空，单据数据{}",p,billData);
                            }
                            if(billData.getString(p) != null && billData.getString(p).indexOf("{") >-1){
                                mainQueryParam.put(s,billData.getJSONObject(p).getString("id"));
                            }else{
                                mainQueryParam.put(s,billData.getString(p));
                            }
                        }
                    }else{
                        logger.error("单据数据字段{}与系统字段{}不匹配",billParam,bp);
                    }
                }else{
                    logger.error("单据数据字段{}与系统字段{}有空值",billParam,bp);
                }
                if(modelEntity.getSubTabParam() != null && billSubParam != null){
                    String [] sqlParam = modelEntity.getSubTabParam().split(",");
                    String [] subs = billSubParam.split(",");
                    if(sqlParam.length == subs.length){
                        for(int i=0;i<subs.length;i++){
                            String [] sub = subs[i].split(":");
                            if(sub.length != 2){
                                logger.error("单据子表字段{}与系统子表字段{} 不匹配",billSubParam,modelEntity.getSubTabParam());
                            }else{
                                JSONArray array = billData.getJSONArray(sub[0]);
                                String key = sub[1];
                                List<String> value = new ArrayList<>();
                                if(array != null){
                                    for(Object item:array){
                                        JSONObject row = new JSONObject((HashMap<String, Object>)item);
                                        if(StringUtils.isNotEmpty(row.getString(key))){
                                            value.add(row.getString(key));
                                        }
                                    }
                                }
                                // Unlike the SQL branch, sub-table values go as a JSON list of raw
                                // strings rather than one quoted string.
                                if (value.size() > 0) {
                                    mainQueryParam.put(sqlParam[i], value);
                                }
                            }
                        }
                    }else{
                        logger.error("单据子表字段{}与系统子表字段{}数量不匹配",billSubParam,modelEntity.getSubTabParam());
                    }
                }else{
                    logger.error("单据子表字段{}与系统子表字段{}有空值",billSubParam,modelEntity.getSubTabParam());
                }
                String mainResponseStr = ReferHttpClientUtils.postByJson(url, JSON.toJSONString(mainQueryParam));
                CommonResponse<List<JSONObject>> mainResponse = JSON.parseObject(mainResponseStr, CommonResponse.class);
                logger.info("url-{},mainQueryParam-{},mainResponse-{}", url, JSON.toJSONString(mainQueryParam), JSON.toJSONString(mainResponse));
                if (mainResponse.isSuccess()) {
                    if (mainDatasetList == null) {
                        mainDatasetList = new ArrayList<>();
                    }
                    mainDatasetList.addAll(mainResponse.getData());
                } else {
                    logger.error("******************* 根据数据地址查询数据集 查询失败：{}  *******************", mainResponse.getMsg());
                }
            }

            QueryParam queryParam = new QueryParam();
            // For types 1, 3, 4 and 5, an empty result becomes one empty row, so the child
            // datasets still run and the model yields a single row built from them. With only one
            // dataset id there are no children, and the list is returned as is.
            if(modelEntity.getModelType() == 1 || modelEntity.getModelType() == 3 || modelEntity.getModelType() == 4 || modelEntity.getModelType() == 5 ){
                if(ListUtil.isEmpty(mainDatasetList)){
                    mainDatasetList = new ArrayList<>();
                    mainDatasetList.add(new JSONObject());
                }
                if(setIds.length <= 1){
                    return mainDatasetList;
                }else{
                    List<String> ids = new ArrayList<>();
                    // Starts at index 1 to skip index 0, which is this callable's own dataset.
                    for(int i =1;i<setIds.length;i++){
                        ids.add(setIds[i]);
                    }
                    queryParam.getParams().put("id", new Parameter("in", ids));
                }
            }else {
                // Other types find children by parent id, so the same model's other top-level
                // datasets are not included.
                queryParam.getParams().put("parentId", new Parameter("eq", setEntity.getId()));
            }
            // Both branches either set a filter or returned, so this query is never unfiltered.
            List<DataModelDataSetEntity> childDatasetList = iDataModelDataSetService.queryList(queryParam);
            if (ListUtil.isNotEmpty(childDatasetList) && ListUtil.isNotEmpty(mainDatasetList)) {
                // One thread per child dataset. For each main row, all children run at once and
                // are merged before the next row starts.
                ExecutorService threadPool = Executors.newFixedThreadPool(childDatasetList.size());
                try {
                    for (JSONObject mainDataset : mainDatasetList) {
                        List<Future<List<JSONObject>>> futureList = new ArrayList<>();
                        for (DataModelDataSetEntity childDataset : childDatasetList) {
                            Callable<List<JSONObject>> childCallable = new ChildDatasetCallable(billTypeCode,
                                    modelEntity,
                                    billParam,
                                    billSubParam,
                                    childDataset,
                                    mainDataset, billData,
                                    context,
                                    tenantId,
                                    authority,
                                    projectCache,
                                    baseHost);
                            Future<List<JSONObject>> childFuture = threadPool.submit(childCallable);
                            futureList.add(childFuture);
                        }
                        for (Future<List<JSONObject>> future : futureList) {
                            // No timeout here; the caller's 30 second wait on this callable bounds
                            // it.
                            List<JSONObject> childList = future.get();
                            if (childList != null && childList.size() > 0) {
                                // Only the first child row is merged, and its keys overwrite the
                                // main row's. Children are merged in list order, so a later child
                                // wins on a shared key.
                                JSONObject childObject = childList.get(0);
                                if (null != childObject) {
                                    for (Map.Entry<String, Object> entry : childObject.entrySet()) {
                                        // A zero BigDecimal with scale 8, such as new
                                        // BigDecimal("0.00000000"), prints as "0E-8". It is
                                        // replaced by 0.00 so the row shows a plain two-place
                                        // zero; other values pass through unchanged.
                                        if (entry.getValue() instanceof BigDecimal && entry.getValue().toString().equals("0E-8")) {
                                            mainDataset.put(entry.getKey(), new BigDecimal("0.00"));
                                        } else {
                                            mainDataset.put(entry.getKey(), entry.getValue());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } finally {
                    //关闭线程池
                    threadPool.shutdown();
                }
            }
            // The rows are the same objects, now holding merged child values. The list may be null
            // for types other than 1, 3, 4 and 5.
            return mainDatasetList;
        }
    }

    /**
     * Fetches the rows of one child dataset for one main row, from its SQL through the project's
     * report endpoint or else from its data URL. The caller uses only the first returned row.
     */
    class ChildDatasetCallable implements Callable<List<JSONObject>> {
        private DataModelEntity modelEntity;
        private DataModelDataSetEntity childDataset;
        /**
         * Only read here: parameters are copied from it, and the caller does the merge into it
         * after get.
         */
        private JSONObject mainDataset;

        private RequestAttributes context;
        private Long tenantId;
        private String authority;
        private String baseHost;

        private String billTypeCode;
        private String billParam;
        private String billSubParam;
        private JSONObject billData;

        private ConcurrentHashMap<Long, MdProjectVO> projectCache;

        public ChildDatasetCallable(String billTypeCode,DataModelEntity modelEntity,String billParam,String billSubParam, DataModelDataSetEntity childDataset, JSONObject mainDataset, JSONObject billData,
                                    RequestAttributes context, Long tenantId, String authority, ConcurrentHashMap<Long, MdProjectVO> projectCache, String baseHost) {
            this.billTypeCode = billTypeCode;
            this.modelEntity = modelEntity;
            this.billParam = billParam;
            this.billSubParam = billSubParam;
            this.childDataset = childDataset;
            this.mainDataset = mainDataset;
            this.context = context;
            this.tenantId = tenantId;
            this.authority = authority;
            this.billData = billData;
            this.projectCache = projectCache;
            this.baseHost = baseHost;
        }

        @Override
        public List<JSONObject> call() throws Exception {
            // Binds the shared request attributes and authority to this worker thread; the tenant
            // is sent in each request's parameters.
            context.setAttribute("authority", authority, RequestAttributes.SCOPE_REQUEST);
            RequestContextHolder.setRequestAttributes(context);
            List<JSONObject> dataList = new ArrayList<>();
            // Same cache race as in the main callable: a concurrent miss fetches twice and the
            // later put wins.
            MdProjectVO projectVO = projectCache.get(childDataset.getMdprojectId());
            if (null == projectVO) {
                String url = baseHost + "ejc-metadata-web/api/mdProjectApi/queryDetail";
                Map<String, String> param = new HashMap<>();
                Map<String, String> header = new HashMap<>();
                param.put("id", childDataset.getMdprojectId().toString());
                header.put("authority", authority);
                String projectInfoResp = HttpTookit.get(url, param, header);
                logger.info("查询【id-{}】元数据项目信息结果：{}", childDataset.getMdprojectId(), projectInfoResp);
                CommonResponse<JSONObject> response = JSONObject.parseObject(projectInfoResp, CommonResponse.class);
                if (response.isSuccess()) {
                    projectVO = JSONObject.parseObject(JSONObject.toJSONString(response.getData()), MdProjectVO.class);
                    projectCache.put(projectVO.getId(), projectVO);
                } else {
                    logger.error("数据子集【id-{}】查询数据失败, 其对应元数据查询失败, 原因：{}", childDataset.getId(), response.getMsg());
                }
            }

            if (null != projectVO && StringUtils.isNotEmpty(childDataset.getSqlContent())) {
                String childDatasetUrl = baseHost + projectVO.getProjectName() + "/common/report/parse";
                JSONObject childParamJson = new JSONObject();
                JSONObject childQueryParam = new JSONObject();
                childQueryParam.put("tenantId", tenantId);
                // Copies the comma-separated names from the main row under the same names.
                // Example: childParam "contractId" with a main row contractId of 42 sends
                // contractId "42"; a name missing from the row sends null.
                if (StringUtils.isNotBlank(childDataset.getChildParam())) {
                    String[] childParamArr = childDataset.getChildParam().split(",");
                    for (String childParamStr : childParamArr) {
                        childQueryParam.put(childParamStr, mainDataset.getString(childParamStr));
                    }
                }
                String bp = modelEntity.getBillParam();
                if(StringUtils.isNotEmpty(bp) && StringUtils.isNotEmpty(billParam)){
                    String [] bpp = bp.split(",");
                    String [] billP = billParam.split(",");
                    if(bpp.length ==billP.length){
                        for(int i=0;i<bpp.length;i++){
                            String s = bpp[i];
                            String p = billP[i];
                            if(billData.getString(p) == null){
                                logger.error("单据数据{}为空，单据数据{}",p,billData);
                            }
                            if(billData.getString(p) != null && billData.getString(p).indexOf("{") >-1){
                                childQueryParam.put(s,billData.getJSONObject(p).getString("id"));
                            }else{
                                childQueryParam.put(s,billData.getString(p));
                            }
                        }
                    }else{
                        logger.error("单据数据字段{}与系统字段{}不匹配",billParam,bp);
                    }
                }else{
                    logger.error("单据数据字段{}与系统字段{}有空值",billParam,bp);
                }
                // Child SQL is sent as stored, without the dsq wrapper, with datasetType "2".
                childParamJson.put("sqlContent", JdkBase64Util.encode(childDataset.getSqlContent()));
                childParamJson.put("datasetType", "2");
                childParamJson.put("params", childQueryParam);
                String childResponseStr = ReferHttpClientUtils.postByJson(childDatasetUrl, JSON.toJSONString(childParamJson));
                CommonResponse<List<JSONObject>> childResponse = JSON.parseObject(childResponseStr, CommonResponse.class);
                if (childResponse.isSuccess()) {
                    logger.info("执行sql-{}, 参数-{}, 结果-{}", childDataset.getSqlContent(), childQueryParam, JSONObject.toJSONString(childResponse.getData()));
                    // A non-empty SQL result returns at once. The data URL is tried only when the
                    // SQL branch gave nothing, unlike the main callable, which combines both.
                    if (ListUtil.isNotEmpty(childResponse.getData())) {
                        return childResponse.getData();
                    }
                }
            }
            // Only a null data URL skips this branch.
            if (childDataset.getDataUrl() != null) {
                String url = null;
                if(childDataset.getDataUrl().startsWith("http")){
                    url = childDataset.getDataUrl();
                }else{
                    url = baseHost + childDataset.getDataUrl();
                }
                JSONObject mainQueryParam = new JSONObject();
                mainQueryParam.put("tenantId", tenantId);
                mainQueryParam.put("billTypeCode",billTypeCode);
                mainQueryParam.put("bill",billData);
                String bp = modelEntity.getBillParam();
                if(StringUtils.isNotEmpty(bp) && StringUtils.isNotEmpty(billParam)){
                    String [] billP = billParam.split(",");
                    String [] bpp = bp.split(",");
                    if(bpp.length ==billP.length){
                        for(int i=0;i<bpp.length;i++){
                            String s = bpp[i];
                            String p = billP[i];
                            if(billData.getString(p) == null){
                                logger.error("单据数据{}为空，单据数据{}",p,billData);
                            }
                            if(billData.getString(p) != null && billData.getString(p).indexOf("{") >-1){
                                mainQueryParam.put(s,billData.getJSONObject(p).getString("id"));
                            }else{
                                mainQueryParam.put(s,billData.getString(p));
                            }
                        }
                    }else{
                        logger.error("单据数据字段{}与系统字段{}不匹配",billParam,bp);
                    }
                }else{
                    logger.error("单据数据字段{}与系统字段{}有空值",billParam,bp);
                }
                if(modelEntity.getSubTabParam() != null && billSubParam != null){
                    String [] sqlParam = modelEntity.getSubTabParam().split(",");
                    String [] subs = billSubParam.split(",");
                    if(sqlParam.length == subs.length){
                        for(int i=0;i<subs.length;i++){
                            String [] sub = subs[i].split(":");
                            if(sub.length != 2){
                                logger.error("单据子表字段{}与系统子表字段{} 不匹配",billSubParam,modelEntity.getSubTabParam());
                            }else{
                                JSONArray array = billData.getJSONArray(sub[0]);
                                String key = sub[1];
                                List<String> value = new ArrayList<>();
                                if(array != null){
                                    for(Object item:array){
                                        // Same row handling as the main callable's data URL
                                        // branch: key values go as a JSON list of raw strings.
                                        JSONObject row = new JSONObject((HashMap<String, Object>)item);
                                        if(StringUtils.isNotEmpty(row.getString(key))){
                                            value.add(row.getString(key));
                                        }
                                    }
                                }
                                if (value.size() > 0) {
                                    mainQueryParam.put(sqlParam[i], value);
                                }
                            }
                        }
                    }else{
                        logger.error("单据子表字段{}与系统子表字段{}数量不匹配",billSubParam,modelEntity.getSubTabParam());
                    }
                }else{
                    logger.error("单据子表字段{}与系统子表字段{}有空值",billSubParam,modelEntity.getSubTabParam());
                }
                String mainResponseStr = ReferHttpClientUtils.postByJson(url, JSON.toJSONString(mainQueryParam));
                CommonResponse<List<JSONObject>> mainResponse = JSON.parseObject(mainResponseStr, CommonResponse.class);
                if (mainResponse.isSuccess()) {
                    if (ListUtil.isNotEmpty(mainResponse.getData())) {
                        return mainResponse.getData();
                    }
                } else {
                    logger.error("******************* 根据数据地址查询数据集 查询失败：{}  *******************", mainResponse.getMsg());
                }
            }
            // An empty list tells the caller there is nothing to merge into this main row.
            return dataList;
        }
    }

}
