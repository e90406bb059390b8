/*
 * Serves HTTP endpoints for the review attached to a changed income contract: saving the review,
 * loading it together with the contract's headline fields and its review-content tree, downloading
 * an import template, parsing an uploaded Excel sheet into review-content rows, and exporting the
 * stored rows to Excel. A review row is keyed by the change contract's id: saveOrUpdate writes
 * that id as the entity id, and queryDetail finds the row through the change_incontract_id column.
 * Imported rows are only validated and sent back, not persisted, so the client is expected to send
 * them back later. createTreeData nests flat content rows by parentId for display.
 */
package com.lorlalio.foundation.incontract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.incontract.bean.ChangeIncontractEntity;
import com.lorlalio.foundation.incontract.bean.ChangeIncontractReviewContentEntity;
import com.lorlalio.foundation.incontract.bean.ChangeIncontractReviewEntity;
import com.lorlalio.foundation.incontract.service.IChangeIncontractReviewContentService;
import com.lorlalio.foundation.incontract.service.IChangeIncontractReviewService;
import com.lorlalio.foundation.incontract.service.IChangeIncontractService;
import com.lorlalio.foundation.incontract.vo.ChangeIncontractReviewContentVO;
import com.lorlalio.foundation.incontract.vo.ChangeIncontractReviewVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping("incontractReviewChange")
public class ChangeIncontractReviewController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IChangeIncontractReviewService changeIncontractReviewS;
    @Autowired
    private IChangeIncontractService changeIncontractService;
    @Autowired
    private IChangeIncontractReviewContentService changeIncontractReviewContentService;

    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ChangeIncontractReviewVO> saveOrUpdate(@RequestBody ChangeIncontractReviewVO saveorUpdateVO){
        // The review entity takes its primary key from changeIncontractId, so saving twice for the
        // same change contract targets the same row rather than adding a second one.
        ChangeIncontractReviewEntity entity = BeanMapper.map(saveorUpdateVO, ChangeIncontractReviewEntity.class);
        entity.setId(saveorUpdateVO.getChangeIncontractId());
        changeIncontractReviewS.saveOrUpdate(entity, false);
        // Rebuilt from the saved entity so the response carries values set during the save. The
        // contract fields below are then copied from the request, so the response echoes what the
        // client sent for them.
        ChangeIncontractReviewVO vo = BeanMapper.map(entity, ChangeIncontractReviewVO.class);
        // 补充主合同字段数据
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
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ChangeIncontractReviewVO> queryDetail(Long id){
        QueryWrapper<ChangeIncontractReviewEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("change_incontract_id", id);
        queryWrapper.eq("dr", 0);
        List<ChangeIncontractReviewEntity> entitys = changeIncontractReviewS.list(queryWrapper);
        ChangeIncontractReviewVO vo = new ChangeIncontractReviewVO();
        vo.setRowState("add");
        if (entitys != null && entitys.size() > 0){
            vo = BeanMapper.map(entitys.get(0), ChangeIncontractReviewVO.class);
            // 查询评审清单
            QueryWrapper<ChangeIncontractReviewContentEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("review_id", entitys.get(0).getId());
            // Filters only by review_id, so every content row of this review is loaded and passed
            // through createTreeData to nest children under parents.
            List<ChangeIncontractReviewContentEntity> contents = changeIncontractReviewContentService.list(wrapper);
            if (contents != null && contents.size() > 0){
                List<ChangeIncontractReviewContentVO> vos = BeanMapper.mapList(contents, ChangeIncontractReviewContentVO.class);
                vo.setChangeIncontractReviewContentList(createTreeData(vos));
            }
            vo.setRowState("edit");
        }
        vo.setChangeIncontractId(id);
        // 查询主合同数据
        ChangeIncontractEntity incontractEntity = changeIncontractService.selectById(id);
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
        vo.setContractBillState(incontractEntity.getBillState());
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping("/download")
    @ResponseBody
    public void download(HttpServletRequest request, HttpServletResponse response) {
        // The response is initialized before the template is written to it, and the file is served
        // under the given display name.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "review-import.xlsx", "合同评审模板");
    }

    @RequestMapping(value="/excelImport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Object> excelImport(HttpServletRequest request, HttpServletResponse response){
        // The cast requires a multipart request; a plain request throws ClassCastException before
        // any file is looked at.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        List<ChangeIncontractReviewContentVO> successList = new ArrayList<>();
        List<ChangeIncontractReviewContentVO> errorList = new ArrayList<>();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Each uploaded file name is cleaned of path and reserved characters, and any file that is
        // not xls or xlsx aborts the whole import. When several files are sent, mf ends as the
        // last one in the map, and only that file is read.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.","");
            extName = FileUtils.getFileExt(originalFileName, false);
            if(!"xls".equals(extName) && !"xlsx".equals(extName)){  //不是Excel文件则跳出
                isFailed = true;
                break;
            }
        }
        if(isFailed){
            return CommonResponse.error("文件格式不合法");
        }

        // 读取Excel
        List<List<String>> result = ExcelReader.readExcel(mf);
        if (result != null && result.size() > 0){
            // Row 0 is skipped as the header. Each data row must have at least eight cells, since
            // indexes 0 to 7 are read without a size check.
            for (int j = 1; j < result.size(); j++){
                List<String> datas = result.get(j);
                ChangeIncontractReviewContentVO reviewVO = new ChangeIncontractReviewContentVO();
                reviewVO.setNum(datas.get(0));
                reviewVO.setDept(datas.get(1));
                reviewVO.setReviewContent(datas.get(2));
                reviewVO.setJudge(datas.get(3));
                reviewVO.setContractualStipulation(datas.get(4));
                reviewVO.setControllableRisk(datas.get(5));
                reviewVO.setRiskLevel(datas.get(6));
                reviewVO.setRiskMeasure(datas.get(7));
                // A fresh id is assigned to every row, including rejected ones, so the client can
                // tell rows apart in both lists.
                reviewVO.setId(IdWorker.getId());
                // 校验必录项（序号、部门和评审内容）
                if (StringUtils.isEmpty(datas.get(0))){
                    reviewVO.setErrorMsg("序号不能为空！");
                    errorList.add(reviewVO);
                }else if (StringUtils.isEmpty(datas.get(1))){
                    reviewVO.setErrorMsg("部门不能为空！");
                    errorList.add(reviewVO);
                }else if (StringUtils.isEmpty(datas.get(2))){
                    reviewVO.setErrorMsg("评审内容不能为空！");
                    errorList.add(reviewVO);
                }else {
                    successList.add(reviewVO);
                }
            }

        }

        // Nothing is saved here; the reply carries both lists and their counts, so the client can
        // show errors and submit the good rows.
        JSONObject json = new JSONObject();
        json.put("successNum", successList.size());
        json.put("successList", successList);
        json.put("errorList", errorList);
        json.put("errorNum", errorList.size());
        return CommonResponse.success(json);
    }

    /**
     * Finds the id of the nearest ancestor code present in the map by dropping the last dot
     * segment and retrying. For example, 1.2.3 checks 1.2.3, then 1.2, then 1, and returns null if
     * none match.
     */
    private Long setPid(String pcode, Map<String, ChangeIncontractReviewContentVO> map){
        if(map.get(pcode) != null) {	//查询数据在map中存在直接返回上一级id
            return map.get(pcode).getId();
        }else{	//查询数据map中不存在
            int last = pcode.lastIndexOf(".");
            if(last != -1) {	//存在上一级编码则继续向上查找
                String ppcode = pcode.substring(0, last);
                return setPid(ppcode, map);
            }
            return null;
        }
    }

    /**
     * Nests rows under their parents and returns only the top-level rows, in input order. Rows
     * with a null parentId, or whose parent is not in the list, become roots. For example, 10 with
     * no parent, 11 under 10 and 12 under 11 give [10], with 11 in 10's children and 12 in 11's.
     * The input objects' children lists are changed in place, so a second call on the same objects
     * would add the children again.
     */
    public static List<ChangeIncontractReviewContentVO> createTreeData(List<ChangeIncontractReviewContentVO> list) {
        List<ChangeIncontractReviewContentVO> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<>();
        Map<String, ChangeIncontractReviewContentVO> listMap = new HashMap<>();

        // 将list转成map
        for (ChangeIncontractReviewContentVO item : list) {
            // Keys are id strings, so every item must have a non-null id; with duplicate ids, the
            // later item replaces the earlier one in the map.
            listMap.put(item.getId().toString(), item);
        }

        // 寻找children加入item下
        for (int i = 0; i < list.size(); i++) {
            ChangeIncontractReviewContentVO item = list.get(i);
            // A null parent becomes the empty string, which never matches a key built from a Long
            // id, so the item falls through to the root branch.
            String parentId = item.getParentId() != null ? item.getParentId().toString() : "";
            ChangeIncontractReviewContentVO parent = listMap.get(parentId);
            if (parent != null) {

                List<ChangeIncontractReviewContentVO> child = parent.getChildren();
                // The children list is created on first use and appended to afterwards, so
                // existing children already on the parent are kept.
                if (child != null) {
                    child.add(item);
                } else {
                    List<ChangeIncontractReviewContentVO> children = new ArrayList<>();
                    children.add(item);
                    parent.setChildren(children);
                }

            } else {
                rootItems.add(item.getId().toString());
            }

        }

        // 封装成规定的格式
        for (String rootId : rootItems) {
            resp.add(listMap.get(rootId));
        }

        return resp;
    }

    @RequestMapping(value="/excelExportContent", method = RequestMethod.POST)
    @ResponseBody
    public void excelExportContent(@RequestBody ChangeIncontractReviewContentVO incontractReviewContentVO, HttpServletResponse response){
        QueryWrapper<ChangeIncontractReviewContentEntity> queryWrapper = new QueryWrapper<>();
        // Only live rows of the given review are exported, sorted ascending by the num column.
        queryWrapper.eq("review_id",incontractReviewContentVO.getReviewId());
        queryWrapper.eq("dr", 0);
        queryWrapper.orderByAsc("num");
        List<ChangeIncontractReviewContentEntity> list = changeIncontractReviewContentService.list(queryWrapper);

        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        // ExcelExport fills review-export.xlsx from this map under the key records and writes it
        // to the response; renaming the key changes what the template receives.
        ExcelExport.getInstance().export("review-export.xlsx", beans, response);
    }
}
