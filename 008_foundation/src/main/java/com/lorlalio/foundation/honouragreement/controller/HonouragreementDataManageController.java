/*
 * Serves HTTP endpoints for agreement records kept as a two-level tree in one table. Header rows
 * have parentId 0, and child rows hold the id of their header in parentId. Saving takes headers
 * with nested children, gives new rows ids and the tenant, and copies header fields down to new
 * children via children(). It then writes headers and children as one flat batch. Listing and
 * export first read the headers of a project, then run one child query per header to rebuild the
 * tree.
 */
package com.lorlalio.foundation.honouragreement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.honouragreement.bean.HonouragreementDataManageEntity;
import com.lorlalio.foundation.honouragreement.service.IHonouragreementDataManageService;
import com.lorlalio.foundation.honouragreement.vo.HonouragreementDataManageVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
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
@RequestMapping("honouragreementDataManage")
public class HonouragreementDataManageController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";


    @Autowired
    private IHonouragreementDataManageService service;

    @Autowired
    private SessionManager sessionManager;




    /**
     * Accepts headers, each optionally carrying children, and returns every saved row in one flat
     * list, headers first and then children. The first header's id alone decides the mode: a
     * non-null id sends the whole batch down the update path, and a null id treats every header as
     * new. An empty body fails at get(0).
     */
    @RequestMapping(value="/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<HonouragreementDataManageVO>> saveOrUpdate(@RequestBody List<HonouragreementDataManageVO> saveOrUpdateVO){
        //a. 将VO列表转换为实体列表
        List<HonouragreementDataManageEntity> entityList = BeanMapper.mapList(saveOrUpdateVO,HonouragreementDataManageEntity.class);
        if( entityList.get(0).getId() != null){
            // children() is evaluated before addAll, so entityList still holds only the headers,
            // and index i in the request list lines up with header i. Children that already have
            // an id keep all their fields; only new ones are filled from their header.
            entityList.addAll(BeanMapper.mapList(children(saveOrUpdateVO, entityList, true),HonouragreementDataManageEntity.class));
            // Headers and children are written together, with a batch size equal to the total row
            // count.
            service.saveOrUpdateBatch(entityList, entityList.size(), false);
            List<HonouragreementDataManageVO> vo = BeanMapper.mapList(entityList,HonouragreementDataManageVO.class);
            return CommonResponse.success("保存或修改单据成功！",vo);
        }
        //b. 设置主键ID与租户ID
        for(HonouragreementDataManageEntity entity:entityList){
            // Ids are assigned here, before children() runs, because each new child copies its
            // parentId from the header entity at the same index.
            entity.setId(IdWorker.getId());
            entity.setTenantId(InvocationInfoProxy.getTenantid());
        }
        // With keepIds false, every child gets a fresh id even if the request carried one, so a
        // resubmitted child is written as a new row.
        List<HonouragreementDataManageVO> list = children(saveOrUpdateVO, entityList, false);
        List<HonouragreementDataManageEntity> entityLists = BeanMapper.mapList(list,HonouragreementDataManageEntity.class);
        entityList.addAll(entityLists);
        service.saveOrUpdateBatch(entityList, entityList.size(), false);
        List<HonouragreementDataManageVO> vo = BeanMapper.mapList(entityList,HonouragreementDataManageVO.class);
        return CommonResponse.success("保存或修改单据成功！",vo);
    }

    /**
     * 各分组的表体，挂到同序的表头下；keepIds 为 true 时已有主键的表体原样保留
     */
    private List<HonouragreementDataManageVO> children(List<HonouragreementDataManageVO> groups, List<HonouragreementDataManageEntity> parents, boolean keepIds){
        List<HonouragreementDataManageVO> children = new ArrayList<>();
        // Groups are matched to headers by position, so parents must be in the same order as
        // groups and at least as long. A group with null children adds nothing but still uses up
        // its index. Example with keepIds true and group 0 holding A(id 5) and B(no id): A passes
        // through untouched, while B gets a new id, the tenant, parentId = parents[0].id, and the
        // header's project, org and department fields.
        for(int i = 0; i < groups.size(); i++){
            HonouragreementDataManageEntity parent = parents.get(i);
            if(groups.get(i).getChildren() == null){
                continue;
            }
            for(HonouragreementDataManageVO e : groups.get(i).getChildren()){
                if(!keepIds || e.getId() == null){
                    e.setId(IdWorker.getId());
                    e.setTenantId(InvocationInfoProxy.getTenantid());
                    e.setParentId(parent.getId());
                    e.setProjectId(parent.getProjectId());
                    e.setProjectName(parent.getProjectName());
                    e.setOrgId(parent.getOrgId());
                    e.setOrgName(parent.getOrgName());
                    e.setProjectDepartmentId(parent.getProjectDepartmentId());
                }
                // The incoming VO instances themselves are changed and returned, so the request
                // objects also end up carrying the new ids.
                children.add(e);
            }
        }
        return children;
    }

    @RequestMapping(value="/queryDetail",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<HonouragreementDataManageVO> queryDetail(Long id){
        // Loads one row by id, whether header or child, and does not attach any children to it.
        HonouragreementDataManageEntity entity = service.selectById(id);
        HonouragreementDataManageVO vo = BeanMapper.map(entity, HonouragreementDataManageVO.class);
        return CommonResponse.success("查询详情数据成功！",vo);
    }


    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<HonouragreementDataManageVO> vos){

        if(ListUtil.isNotEmpty(vos)){
            for (HonouragreementDataManageVO vo : vos) {
            }
        }

        // Only the id of each VO is used; every other field in the request body is ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value="/queryList",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param){
        JSONObject jsonObject = new JSONObject();
        Parameter projectParam = param.getParams().get("projectId");
        // Without a projectId value, the response is an empty object with no records key rather
        // than an error.
        if(projectParam == null || projectParam.getValue()==null){
            return CommonResponse.success(jsonObject);
        }
        // parentId 0 limits the main query to header rows. The tenant filter is added on top of
        // whatever the caller sent.
        param.getParams().put("parentId",new Parameter("eq",0));
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<HonouragreementDataManageEntity> entityList = service.queryList(param,false);
        //实体列表转换为VO列表
        List<HonouragreementDataManageVO> voList = BeanMapper.mapList(entityList, HonouragreementDataManageVO.class);
        // Runs one extra query per header, so N headers cost N+1 queries. The child query is built
        // fresh and carries only the parentId filter.
        for(HonouragreementDataManageVO vo : voList){
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("parentId",new Parameter("eq",vo.getId()));
            List<HonouragreementDataManageEntity> entityLists = service.queryList(queryParam);
            //实体列表转换为VO列表
            List<HonouragreementDataManageVO> vos = BeanMapper.mapList(entityLists, HonouragreementDataManageVO.class);
            vo.setChildren(vos);
        }
        jsonObject.put("records",voList);
        return CommonResponse.success("查询列表数据成功！",jsonObject);
    }



    /**
     * Unwraps a remote call result. When isMustSuc is true, a failed response throws
     * BusinessException with errMsg, or with a default message if errMsg is blank. Otherwise the
     * data is returned even when the call failed.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出单据到excel
     * @param vo 查询参数
     * @param response
     */
    @RequestMapping(value = "excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void withinLimitExcelExportContent(@RequestBody HonouragreementDataManageVO vo, HttpServletResponse response) {
        // The export's header query uses parentId 0, the requested project and the tenant, plus Dr
        // equal to 0. It builds these conditions with a lambda wrapper instead of a QueryParam.
        LambdaQueryWrapper<HonouragreementDataManageEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(HonouragreementDataManageEntity::getParentId,0);
        wrapper.eq(HonouragreementDataManageEntity::getProjectId,vo.getProjectId());
        wrapper.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        wrapper.eq(BaseEntity::getDr,0);
        List<HonouragreementDataManageEntity> list = service.list(wrapper);
        List<HonouragreementDataManageEntity> entityList = new ArrayList<>();
        // Each header is appended directly before its own children, so the exported rows appear
        // grouped under their header.
        for(HonouragreementDataManageEntity entity :list){
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("parentId",new Parameter("eq",entity.getId()));
            List<HonouragreementDataManageEntity> entities = service.queryList(queryParam);
            entityList.add(entity);
            entityList.addAll(entities);
        }
        // Translates the flag for display: "1" becomes 是, any other non-null value becomes 否, and
        // null stays empty. The change applies only to these in-memory entities and is never
        // saved.
        for(HonouragreementDataManageEntity e:entityList){
            if(e.getValidFileFlag()==null){
                continue;
            }else if("1".equals(e.getValidFileFlag())){
                e.setValidFileFlag("是");
            }else{
                e.setValidFileFlag("否");
            }
        }
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", entityList);
        // The rows are handed to the export under the key records, together with the template
        // name. The workbook goes straight into the servlet response, so the method itself returns
        // nothing.
        ExcelExport.getInstance().export("honouragreementDataManage-export.xlsx", beans, response);
    }


    /**
     * 参照查询
     * @param pageNumber 页码
     * @param pageSize 页大小
     * @param condition 查询条件
     * @param searchObject 查询关键字
     * @return
     */
    @RequestMapping(value = "/refHonouragreementDataManageData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<HonouragreementDataManageVO>> refHonouragreementDataManageData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // Paging values come from the query string. searchText and searchObject are passed on to
        // the service, and the tenant is the only filter added to params.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        IPage<HonouragreementDataManageEntity> page = service.queryPage(param,false);
        @SuppressWarnings("unchecked")
        IPage<HonouragreementDataManageVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),HonouragreementDataManageVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }


    /**
     * 按项目查询
     * @param projectId 项目ID
     * @return
     */
    @RequestMapping(value = "/getProjectId",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<HonouragreementDataManageVO>> getProjectId(@RequestParam("projectId") Long projectId){
        //执行查询生成查询包装器
        LambdaQueryWrapper<HonouragreementDataManageEntity> queryWrapper = new LambdaQueryWrapper<>();
        // There is no parentId filter here, so a project's headers and children come back together
        // in one flat list, limited to rows whose Dr value is 0.
        queryWrapper.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        queryWrapper.eq(BaseEntity::getDr, 0);
        queryWrapper.eq(HonouragreementDataManageEntity::getProjectId, projectId);
        List<HonouragreementDataManageEntity> list = service.list(queryWrapper);
        List<HonouragreementDataManageVO> vos = BeanMapper.mapList(list, HonouragreementDataManageVO.class);
        return CommonResponse.success("查询成功！", vos);
    }


}
