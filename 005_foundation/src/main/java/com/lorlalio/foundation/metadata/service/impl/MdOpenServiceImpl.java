/*
 * Resolves metadata entities into reference descriptors and runs data queries for bill types.
 * queryByRefCode and queryMetadataById both read an entity through IMdClassService, then need the
 * entity's project, fetched through IMdProjectService, to fill the database and project fields of
 * an MdReferVO; without a project id they throw. executorDataQuery gets such a descriptor from
 * IBillTypeApi and uses it to build the address of the owning project's data-list endpoint. It
 * posts an SQL string there and returns the rows keyed by bill type, on a separate executor. The
 * class keeps no state of its own beyond its injected services.
 */
package com.lorlalio.foundation.metadata.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.metadata.bean.MdAttributeEntity;
import com.lorlalio.foundation.metadata.bean.MdClassEntity;
import com.lorlalio.foundation.metadata.service.IMdAttributeService;
import com.lorlalio.foundation.metadata.service.IMdClassService;
import com.lorlalio.foundation.metadata.service.IMdOpenService;
import com.lorlalio.foundation.metadata.service.IMdProjectService;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.foundation.metadata.vo.MdProjectVO;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;

@Service
public class MdOpenServiceImpl implements IMdOpenService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IMdClassService mdClassService;

    @Autowired
    private IMdAttributeService mdAttributeService;

    @Autowired
    private IMdProjectService projectService;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private EnvironmentTools environmentTools;

    /**
     * Looks up the entity whose ref_code matches, among rows with dr equal to 0; if several match,
     * the first row returned wins. projectService.queryDetail throws when the project row is gone,
     * so a returned descriptor always carries the database and project names.
     */
    @Override
    public MdReferVO queryByRefCode(String refCode) {
        MdReferVO backVO = new MdReferVO();
        QueryWrapper<MdClassEntity> queryWapper = new QueryWrapper<>();
        queryWapper.eq("dr",0);
        queryWapper.eq("ref_code", refCode);
        List<MdClassEntity> mdClassList = mdClassService.queryWrapper(queryWapper);
       if(mdClassList != null && mdClassList.size() > 0){
           MdClassEntity mdClassEntity =  mdClassList.get(0);
           backVO.setMetadataId(mdClassEntity.getId());
           backVO.setEntityFullName(mdClassEntity.getEntityFullName());
           backVO.setEntityName(mdClassEntity.getEntityName());
           backVO.setTableName(mdClassEntity.getTableName());
           if(mdClassEntity.getProjectId() != null){
                MdProjectVO projectVO = projectService.queryDetail(mdClassEntity.getProjectId());
                backVO.setDatabaseName(projectVO.getDatabaseName());
               backVO.setProjectId(projectVO.getId());
               backVO.setProjectName(projectVO.getProjectName());
               /**查询参照字段信息**/
               QueryWrapper<MdAttributeEntity> attWrapper = new QueryWrapper<>();
               attWrapper.eq("dr",0);
               attWrapper.eq("entity_id", mdClassEntity.getId());
               attWrapper.eq("ref_flag", 1);
               List<MdAttributeEntity> attributeList = mdAttributeService.querylist(attWrapper);
               // Keys are the names a reference exposes and values are the table columns behind
               // them. An attribute with a refMapField is exposed under that name instead of its
               // own attribute name: attribute deptName with refMapField name and column dept_name
               // gives name -> dept_name. When two attributes produce the same key, the later
               // one's column is kept.
               Map<String,String> refMapList = new HashMap<>();
               if(attributeList!=null && attributeList.size()>0){
                   attributeList.forEach(e->{
                        if(StringUtils.isEmpty(e.getRefMapField())) {
                            refMapList.put(e.getAttributeName(), e.getColumnName());
                        }else{
                            refMapList.put(e.getRefMapField(), e.getColumnName());
                        }
                   });
               }else{
                   // With no attribute flagged ref_flag = 1, the entity falls back to mapping id,
                   // code and name onto columns of the same names.
                   refMapList.put("id","id");
                   refMapList.put("code","code");
                   refMapList.put("name","name");
               }
               backVO.setRefMapList(refMapList);
               return backVO;
           }else{
               // Reached when the entity has no project id; the caller gets a business error
               // instead of a descriptor with no database.
               throw new BusinessException("未查询到该参照编码对应的工程详情");
           }
       }else{
           throw new BusinessException("未查询到该参照编码对应的实体详情");
       }
    }

    /**
     * Runs on the dataQueryTaskExecutor pool when invoked through the Spring proxy, so callers get
     * a Future at once and can start queries for several bill types side by side; a call from
     * inside this class runs synchronously. The result map holds at most one entry, keyed by
     * billType.
     */
    @Override
    @Async("dataQueryTaskExecutor")
    public Future<Map<String,List<JSONObject>>> executorDataQuery(String billType, String selectSql) {
        logger.info("开始执行查询单据类型-{},对应sql-{}匹配数据的任务----",billType,selectSql);
        //根据单据类型查询单据明细
        CommonResponse<MdReferVO> billTypeResponse = billTypeApi.queryMetadataByBillType(billType);
        Map<String,List<JSONObject>> resp = new HashMap<>();
        List<JSONObject> dataList = null;
        Gson gson = new Gson();
        // When the bill type cannot be resolved, no entry is added and the future yields an empty
        // map, which differs from the empty list stored on an error below.
        if(billTypeResponse.isSuccess()){
            //查询到元实体
            MdReferVO referVo = billTypeResponse.getData();
            // The address is base host + project name + /commonFields/queryDataList, with no
            // separator added between host and project name, so the base host must supply any
            // trailing slash.
            String url = environmentTools.getBaseHost()+referVo.getProjectName()+"/commonFields/queryDataList";
            try {
                //调用明细查询接口
                String result = ReferHttpClientUtils.postByJson(url, selectSql);
                logger.info("查询匹配数据列表url-{},sql-{}，结果：{}",url,selectSql,result);
                // The raw cast only changes the declared type. Gson builds the list elements from
                // the JSONObject type given in the TypeToken.
                CommonResponse<List<JSONObject>> commonResponse = (CommonResponse) gson.fromJson(result, (Type) new TypeToken<CommonResponse<List<JSONObject>>>() {
                }.getType());
                // A remote failure is only logged; the response's data, whatever it holds, is
                // still stored below under the bill type.
                if(!commonResponse.isSuccess()){
                    //远程调用失败
                    logger.error("根据单据类型-{},对应sql-{}匹配数据失败，{}",billType,selectSql,commonResponse.getMsg());
                }
                //key值为单据类型，value为查询的数据值
                resp.put(billType,commonResponse.getData());
            }catch (Exception e){
                // Any transport or parsing error is logged and reported as an empty list for the
                // bill type, so the future completes normally rather than with an exception.
                logger.error("根据单据类型-{},对应sql-{}匹配数据异常，",billType,selectSql,e);
                resp.put(billType,new ArrayList<>());
            }
        }
        logger.info("查询单据类型-{},对应sql-{}匹配数据的任务 结束----",billType,selectSql);
        // AsyncResult wraps the finished map; the proxy hands the caller a Future completed with
        // this value.
        return new AsyncResult(resp);
    }

    /**
     * Fills the same project-level fields as queryByRefCode, plus the entity and project display
     * names, but leaves refMapList unset. The id is copied into the result as given rather than
     * read back from the detail.
     */
    @Override
    public MdReferVO queryMetadataById(Long id) {
        MdReferVO backVO = new MdReferVO();
        MdClassVO mdClassVO = mdClassService.queryDetail(id);
        backVO.setMetadataId(id);
        backVO.setEntityFullName(mdClassVO.getEntityFullName());
        backVO.setEntityName(mdClassVO.getEntityName());
        backVO.setTableName(mdClassVO.getTableName());
        backVO.setEntityDisplayName(mdClassVO.getDisplayName());
        if (mdClassVO.getProjectId() != null) {
            MdProjectVO projectVO = projectService.queryDetail(mdClassVO.getProjectId());
            backVO.setDatabaseName(projectVO.getDatabaseName());
            backVO.setProjectId(projectVO.getId());
            backVO.setProjectName(projectVO.getProjectName());
            backVO.setProjectDisplayName(projectVO.getDisplayName());
        } else {
            throw new BusinessException("未查询到该参照编码对应的工程详情");
        }
        return backVO;
    }
}
