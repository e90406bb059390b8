/*
 * Spring MVC endpoints for contract reviews keyed by an incoming contract's id, plus the review
 * content rows under each review. Saving stores a review whose id is the contract id and echoes
 * contract fields from the request; detail loads the first matching review and its content tree,
 * then overlays fields read from the contract entity. List, export and reference queries add a
 * tenant filter, and list and export also limit orgId to the caller's org subtree. Excel import
 * only parses and validates content rows, and content export writes one review's rows.
 */
package com.lorlalio.foundation.incontract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.incontract.bean.IncontractEntity;
import com.lorlalio.foundation.incontract.bean.IncontractReviewContentEntity;
import com.lorlalio.foundation.incontract.bean.IncontractReviewEntity;
import com.lorlalio.foundation.incontract.service.IIncontractReviewContentService;
import com.lorlalio.foundation.incontract.service.IIncontractReviewService;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.incontract.vo.IncontractReviewContentVO;
import com.lorlalio.foundation.incontract.vo.IncontractReviewVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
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
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 合同评审 前端控制器</p>
 *
 */
@Controller
@RequestMapping("incontractReview")
public class IncontractReviewController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Supplies the org ids used for the orgId "in" filter in queryList and excelExport.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Review service; queryPage and queryList receive the QueryParam filters assembled in this
     * controller.
     */
    @Autowired
    private IIncontractReviewService service;

    /**
     * Read in queryDetail to fill contract fields onto the review VO.
     */
    @Autowired
    private IIncontractService incontractService;

    /**
     * Loads content rows by review_id for queryDetail and excelExportContent.
     */
    @Autowired
    private IIncontractReviewContentService incontractReviewContentService;

    /**
    * 保存或更新数据
    * @return
    */
    @RequestMapping(value="/saveOrUpdate",method= RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IncontractReviewVO> saveOrUpdate(@RequestBody IncontractReviewVO saveorUpdateVO){
        IncontractReviewEntity entity = BeanMapper.map(saveorUpdateVO, IncontractReviewEntity.class);
        // The review's primary key is taken from incontractId, tying the review row to the
        // contract it reviews.
        entity.setId(saveorUpdateVO.getIncontractId());
        service.saveOrUpdate(entity,false);
        // The response is mapped from the entity after the service call, not from the request.
        IncontractReviewVO vo = BeanMapper.map(entity,IncontractReviewVO.class);
        // These contract fields are copied from the request so the response carries the same
        // contract fields that queryDetail fills from the contract entity.
        vo.setQualityAgreement(saveorUpdateVO.getQualityAgreement());
        vo.setStructureType(saveorUpdateVO.getStructureType());
        vo.setContractualModel(saveorUpdateVO.getContractualModel());
        vo.setContractualModelName(saveorUpdateVO.getContractualModelName());
        vo.setDuration(saveorUpdateVO.getDuration());
        vo.setProjectLocation(saveorUpdateVO.getProjectLocation());
        vo.setPriceMethod(saveorUpdateVO.getPriceMethod());
        vo.setContractAmount(saveorUpdateVO.getContractAmount());
        vo.setProjectBidProfitMargin(saveorUpdateVO.getProjectBidProfitMargin());
        vo.setBuildUnit(saveorUpdateVO.getBuildUnit());
        vo.setBuildUnitName(saveorUpdateVO.getBuildUnitName());
        vo.setSignUnit(saveorUpdateVO.getSignUnit());
        vo.setSignUnitName(saveorUpdateVO.getSignUnitName());
        vo.setProjectId(saveorUpdateVO.getProjectId());
        vo.setProjectName(saveorUpdateVO.getProjectName());
        vo.setContractName(saveorUpdateVO.getContractName());

        // Nests content rows under their parents by parentId, the same shape queryDetail returns;
        // a null or empty list is left as it is.
        if(vo.getIncontractReviewContentList() != null && vo.getIncontractReviewContentList().size()>0){
            //转换树形结构
            vo.setIncontractReviewContentList(createTreeData(vo.getIncontractReviewContentList()));
        }

        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
    * 查询详情数据
    * @return
    */
    @RequestMapping(value="/queryDetail",method= RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IncontractReviewVO> queryDetail(Long id){
        // Matches the review by contract id, keeping only rows whose dr column is 0.
        QueryWrapper<IncontractReviewEntity> queryWrapper = new QueryWrapper<IncontractReviewEntity>();
        queryWrapper.eq("incontract_id", id);
        queryWrapper.eq("dr", 0);

        List<IncontractReviewEntity> entitys = service.list(queryWrapper);
        // With no review found the client gets an otherwise empty VO marked rowState "add"; it
        // becomes "edit" once a review is mapped in.
        IncontractReviewVO vo = new IncontractReviewVO();
        vo.setRowState("add");
        if(entitys != null && entitys.size()>0){
            // If several reviews match the contract id, only the first one returned is used.
            vo = BeanMapper.map(entitys.get(0), IncontractReviewVO.class);
            QueryWrapper<IncontractReviewContentEntity> wrapper = new QueryWrapper<IncontractReviewContentEntity>();
            // Content rows belong to the review through its own id, not the contract id.
            wrapper.eq("review_id", entitys.get(0).getId());
            List<IncontractReviewContentEntity> contents = incontractReviewContentService.list(wrapper);
            if(contents != null && contents.size()>0){
                List<IncontractReviewContentVO> vos = BeanMapper.mapList(contents, IncontractReviewContentVO.class);
                vo.setIncontractReviewContentList(createTreeData(vos));
            }
            vo.setRowState("edit");
        }
        //填充合同信息
        vo.setIncontractId(id);
        // Contract fields are filled in both branches, so a new review still shows contract data;
        // id must name an existing contract because the result is read directly.
        IncontractEntity incontractEntity = incontractService.selectById(id);
        vo.setQualityAgreement(incontractEntity.getQualityAgreement());
        vo.setStructureType(incontractEntity.getStructureType());
        vo.setContractualModel(incontractEntity.getContractualModel());
        vo.setContractualModelName(incontractEntity.getContractualModelName());
        vo.setDuration(incontractEntity.getDuration());
        vo.setProjectLocation(incontractEntity.getProjectLocation());
        vo.setPriceMethod(incontractEntity.getPriceMethod());
        vo.setContractAmount(incontractEntity.getContractAmount());
        vo.setProjectBidProfitMargin(incontractEntity.getProjectBidProfitMargin());
        vo.setBuildUnit(incontractEntity.getBuildUnit());
        vo.setBuildUnitName(incontractEntity.getBuildUnitName());
        vo.setSignUnit(incontractEntity.getSignUnit());
        vo.setSignUnitName(incontractEntity.getSignUnitName());
        vo.setProjectId(incontractEntity.getProjectId());
        vo.setProjectName(incontractEntity.getProjectName());
        vo.setContractName(incontractEntity.getContractName());
        // The contract's billState is exposed as contractBillState on the review VO.
        vo.setContractBillState(incontractEntity.getBillState());
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
    * 删除数据
    * @return
    */
    @RequestMapping(value="/delete",method= RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<IncontractReviewVO> vos){
        // Only getId is read from each posted VO; the collected ids are passed to removeByIds in
        // one call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
    * 查询列表数据
    * @return
    */
    @RequestMapping(value="/queryList",method= RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<IncontractReviewVO>> queryList(@RequestBody QueryParam param){
        CommonResponse<IPage<IncontractReviewVO>> response;
        //模糊查询字段
        param.getFuzzyFields();
        //租户
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Builds an "in" filter over the ids returned by findChildrenByParentId for the caller's
        // org; getData() must be non-null for the stream to run.
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // The entity page is rebuilt as a VO page keeping current, size and total, with records
        // converted by BeanMapper.
        IPage<IncontractReviewEntity> pageData = service.queryPage(param, false);
        //虚拟分页
        IPage<IncontractReviewVO> page = new Page<>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
        //实体类转换
        page.setRecords(BeanMapper.mapList(pageData.getRecords(), IncontractReviewVO.class));
        response = CommonResponse.success("查询列表数据成功！", page);
        return response;
    }

    /**
     * 导出查询列表数据
     *
     * @return
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 is set before queryList; in MyBatis-Plus paging a negative size
        // means no row limit.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<IncontractReviewEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The entity list is exposed to the export template under the key "records".
        beans.put("records", list);
        ExcelExport.getInstance().export("IncontractReview-export.xlsx", beans, response);
    }

    /**
     * Reference lookup: pages reviews by pageNumber and pageSize, passing searchText and
     * searchObject to queryPage; it applies the tenant filter but no org filter.
     */
    @RequestMapping(value="/refIncontractReviewData",method= RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<IncontractReviewVO>> refIncontractReviewData(@RequestParam  Integer pageNumber , @RequestParam  Integer pageSize, String condition,
                                                                     String searchObject, String searchText){
        CommonResponse<IPage<IncontractReviewVO>> response;
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        //租户
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }

        IPage<IncontractReviewEntity> pageData = service.queryPage(param, false);
        //虚拟分页
        IPage<IncontractReviewVO> page = new Page<>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
        //实体类转换
        page.setRecords(BeanMapper.mapList(pageData.getRecords(), IncontractReviewVO.class));
        response = CommonResponse.success("查询参照数据成功！", page);
        return response;
    }

    /**
     * initialize prepares the response before templetdownload sends review-import.xlsx under its
     * display name.
     */
    @RequestMapping(value = "/download")
    @ResponseBody
    public void download(HttpServletRequest request, HttpServletResponse response){
        ImportTemplate.initialize(response);//初始化导出模版
        ImportTemplate.templetdownload(request, "review-import.xlsx","合同评审模板");
    }

    /**
     * 导入合同评审内容
     *
     * @return
     */
    @RequestMapping(value = "/excelImport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Object> excelImport(HttpServletRequest request, HttpServletResponse response) {
        InvocationInfoProxy.getTenantid();
        // The cast requires a multipart request; any other request fails here with
        // ClassCastException.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        List<IncontractReviewContentVO> successList = new ArrayList<>();
        List<IncontractReviewContentVO> errorList = new ArrayList<>();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Every uploaded file's cleaned name must have an xls or xlsx extension; the first one
        // that does not stops the loop and the whole request is rejected.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename(); // 文件原名称
            String extName = null;
            // Slashes, pipes, colons, question marks, asterisks, double quotes, angle brackets and
            // control characters become underscores before the extension is read.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if(!"xls".equals(extName) && !"xlsx".equals(extName)){
                isFailed = true;
                break;
            }
        }
        if(isFailed){
            return CommonResponse.error("文件格式不合法");
        }
        //合同评审内容
        List<List<String>> result = ExcelReader.readExcel(mf);
        if(result != null && result.size()>0){
            // Starts at 1 to skip the header row; each data row needs at least eight cells, since
            // indexes 0 to 7 are read.
            for (int i=1; i<result.size(); i++ ) {
                List<String> datas = result.get(i);
                IncontractReviewContentVO reviewVO = new IncontractReviewContentVO();
                reviewVO.setNum(datas.get(0));
                reviewVO.setDept(datas.get(1));
                reviewVO.setReviewContent(datas.get(2));
                reviewVO.setJudge(datas.get(3));
                reviewVO.setContractualStipulation(datas.get(4));
                reviewVO.setControllableRisk(datas.get(5));
                reviewVO.setRiskLevel(datas.get(6));
                reviewVO.setRiskMeasure(datas.get(7));
                // Every parsed row gets a fresh id from IdWorker whether or not it passes
                // validation.
                reviewVO.setId(IdWorker.getId());
                // Checks run in order num, dept, reviewContent, so a row records only its first
                // missing field; a row with both num and dept empty reports only the num message.
                if(StringUtils.isEmpty(datas.get(0))){
                    reviewVO.setErrorMsg("序号不能为空！");
                    errorList.add(reviewVO);
                }else if(StringUtils.isEmpty(datas.get(1))){
                    reviewVO.setErrorMsg("部门不能为空！");
                    errorList.add(reviewVO);
                }else if(StringUtils.isEmpty(datas.get(2))){
                    reviewVO.setErrorMsg("评审内容不能为空！");
                    errorList.add(reviewVO);
                }else{
                    successList.add(reviewVO);
                }
            }
        }
        // Rows are not persisted here; the response carries both lists with their sizes.
        JSONObject json = new JSONObject();
        json.put("successNum",successList.size());
        json.put("successList",successList);
        json.put("errorList",errorList);
        json.put("errorNum",errorList.size());
        return CommonResponse.success(json);
    }

    /**
     * Resolves a parent id from a dotted code by trying the code, then each shorter prefix: for
     * "1.2.3" it looks up "1.2.3", "1.2", then "1", returning the first match's id, or null if
     * none is found.
     */
    private Long setPid(String pcode, Map<String,IncontractReviewContentVO> map){
        if(map.get(pcode) != null){
            return map.get(pcode).getId();
        }else{
            int last = pcode.lastIndexOf(".");
            if(last != -1){
                String ppcode = pcode.substring(0,last);
                return setPid(ppcode,map);
            }else{
                return null;
            }
        }
    }

    /**
     * 数组转换树形
     * @param list
     * @return
     */
    public static List<IncontractReviewContentVO> createTreeData(List<IncontractReviewContentVO> list) {
        // Indexes every item by id string, then appends each item to the children of the item its
        // parentId names; items whose parent is not in the list become roots, kept in input order.
        List<IncontractReviewContentVO> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<>();

        Map<String, IncontractReviewContentVO> listMap = new HashMap<>();
        for (IncontractReviewContentVO item : list){
            // Every item needs a non-null id; if two items share an id, the later one stays in the
            // map.
            listMap.put(item.getId().toString(), item);
        }
        for (int i = 0, n=list.size(); i < n; i++) {
            IncontractReviewContentVO item = list.get(i);
            // A null parentId uses an empty key, which no Long id's string form equals, so such an
            // item becomes a root.
            String parentId = (item.getParentId() != null)?item.getParentId().toString():"";
            IncontractReviewContentVO parent = listMap.get(parentId);
            if(parent != null){
                // Children are appended to any list the parent already holds, so running this
                // twice over the same objects adds each child twice.
                List<IncontractReviewContentVO> child = parent.getChildren();
                if(child != null){
                    child.add(item);
                }else{
                    List<IncontractReviewContentVO> children = new ArrayList<>();
                    children.add(item);
                    parent.setChildren(children);
                }
            }else{ //根节点
                rootItems.add(item.getId().toString());
            }
        }

        // Roots are kept as ids and resolved at the end; the returned items are the same objects,
        // now carrying their subtrees.
        for (String rootId : rootItems){
            resp.add(listMap.get(rootId));
        }
        return resp;
    }

    /**
     * 导出数据
     *
     * @return
     */
    @RequestMapping(value = "/excelExportContent", method = RequestMethod.POST)
    @ResponseBody
    public void excelExportContent(@RequestBody IncontractReviewContentVO incontractReviewContentVO, HttpServletResponse response) {
        QueryWrapper<IncontractReviewContentEntity> queryWrapper = new QueryWrapper<>();
        // Selects one review's content rows with dr equal to 0, sorted ascending by num, and
        // exposes them to the template as "records".
        queryWrapper.eq("review_id", incontractReviewContentVO.getReviewId());
        queryWrapper.eq("dr", 0);
        queryWrapper.orderByAsc("num");
        List<IncontractReviewContentEntity> list = incontractReviewContentService.list(queryWrapper);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        ExcelExport.getInstance().export("review-export.xlsx", beans, response);
    }
}
