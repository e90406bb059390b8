/*
 * Saves and loads major-risk bills, and parses Excel rows into detail view objects. insertOrUpdate
 * rejects the save if another bill of the same project is in state 0, 2 or 5, or if another bill
 * already uses the same code. It then fills in a blank code from the code-rule service, persists
 * the mapped entity and reloads it through queryDetail. excelImport checks the extensions of the
 * uploaded files, reads rows into detail VOs and returns counts and lists as JSON without saving
 * anything. DoubleToDate converts spreadsheet date numbers during the import.
 */
package com.lorlalio.foundation.incontract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.foundation.incontract.bean.MajorRiskAccountEntity;
import com.lorlalio.foundation.incontract.mapper.MajorRiskAccountMapper;
import com.lorlalio.foundation.incontract.service.IMajorRiskAccountDetailService;
import com.lorlalio.foundation.incontract.service.IMajorRiskAccountService;
import com.lorlalio.foundation.incontract.vo.MajorRiskAccountDetailVO;
import com.lorlalio.foundation.incontract.vo.MajorRiskAccountVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 重大风险分解的基础服务类
 **/
@Service("incontractMajorRiskAccountService")
public class MajorRiskAccountServiceImpl extends BaseServiceImpl<MajorRiskAccountMapper, MajorRiskAccountEntity> implements IMajorRiskAccountService {

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IMajorRiskAccountDetailService majorRiskAccountDetailService;

    /**
     * Rule code passed, together with the tenant id, to getCodeBatchByRuleCode; the data it
     * returns becomes the bill code.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Override
    public MajorRiskAccountVO insertOrUpdate(MajorRiskAccountVO majorRiskAccountVO) {

        // Any other bill of the same project in state 0, 2 or 5 blocks the save, reported as an
        // unapproved bill already existing.
        LambdaQueryWrapper<MajorRiskAccountEntity> query = new LambdaQueryWrapper<MajorRiskAccountEntity>();
        query.eq(MajorRiskAccountEntity::getProjectId,majorRiskAccountVO.getProjectId());
        // The id exclusion applies only on update: when bill 7 of project 3 is saved, bill 7
        // itself is ignored, while a new bill (null id) is blocked by any matching bill of project
        // 3.
        query.ne(majorRiskAccountVO.getId() != null, MajorRiskAccountEntity::getId, majorRiskAccountVO.getId());
        List<Long> billStateList = new ArrayList<>();
        billStateList.add(0L);
        billStateList.add(2L);
        billStateList.add(5L);
        query.in(MajorRiskAccountEntity::getBillState,billStateList);
        List<MajorRiskAccountEntity> stateList = super.list(query);
        if(stateList.size()!=0){
            throw new BusinessException("存在未审批单据");
        }
        // The code must be unique among bills, again excluding the bill's own id, so resaving bill
        // 7 with its unchanged code passes.
        LambdaQueryWrapper<MajorRiskAccountEntity> lambda = new LambdaQueryWrapper<MajorRiskAccountEntity>();
        lambda.eq(MajorRiskAccountEntity::getBillCode,majorRiskAccountVO.getBillCode());
        lambda.ne(majorRiskAccountVO.getId() != null, MajorRiskAccountEntity::getId, majorRiskAccountVO.getId());
        List<MajorRiskAccountEntity> list = super.list(lambda);
        if(list.size()!=0){
            throw new BusinessException("编码重复，请重新输入");
        }else {
            // A null or empty code is filled from the code service; a failed response throws
            // before anything is written.
            if(StringUtils.isEmpty(majorRiskAccountVO.getBillCode())){
                CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
                if(billCode.isSuccess()){
                    majorRiskAccountVO.setBillCode(billCode.getData());
                }else{
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
            }
        }
        // queryDetail reads the id from the entity after saving, so on insert it depends on the
        // save writing the generated id back onto the entity. The returned VO reflects the stored
        // row, not the input.
        MajorRiskAccountEntity majorRiskAccountEntity = BeanMapper.map(majorRiskAccountVO,MajorRiskAccountEntity.class);
        super.saveOrUpdate(majorRiskAccountEntity,false);
        return queryDetail(majorRiskAccountEntity.getId());
    }

    @Override
    public MajorRiskAccountVO queryDetail(Long id) {
        // Copies the stored entity's fields onto a new VO; no detail rows are attached.
        MajorRiskAccountEntity majorRiskAccountEntity = super.selectById(id);
        MajorRiskAccountVO majorRiskAccountVO = BeanMapper.map(majorRiskAccountEntity,MajorRiskAccountVO.class);
        return majorRiskAccountVO;
    }

    /**
     * 导入excel文件
     */
    @Override
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response) {
        InvocationInfoProxy.getTenantid();
        CommonResponse<JSONObject> result = null;
        // Only a multipart request can be cast here; any other request type throws
        // ClassCastException.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest)request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        List<MajorRiskAccountDetailVO> successList = new ArrayList<>();
        List<MajorRiskAccountDetailVO> errorList = new ArrayList<>();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Each file's extension is checked, and the first one that is not xls or xlsx stops the
        // loop and rejects the import. mf keeps the last file visited, and only that file is
        // parsed below.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();// 获取源名称
            String extName = null;// 存放后缀名
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");// 替换一些不能出现在文件名中的字符
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);// 返回原名称的后缀名
            // The comparison is exact: "data.xlsx" passes, and "data.csv" sets isFailed.
            if ("xls".equals(extName) || "xlsx".equals(extName)) {
                // 检查通过，不需要处理
            } else {
                // 格式不一致，直接报错
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            result = CommonResponse.error("文件格式不合法");
        } else {
            List<List<String>> result2 = ExcelReader.readExcel(mf);
            if( result2 != null && result2.size() > 0) {
                // A row needs cells 0 through 10. Cells 8 and 9 hold numeric date values that are
                // passed through DoubleToDate, and a blank cell leaves its date unset.
                for(int i=0;i<result2.size();i++) {
                    List<String> datas = result2.get(i);
                    MajorRiskAccountDetailVO vo = new MajorRiskAccountDetailVO();
                    try {
                    vo.setRiskMemo(datas.get(0));//第一列
                    vo.setRiskGrade(datas.get(1));//第二列
                    vo.setRiskClassify(datas.get(2));//第三列
                    vo.setPrecontrolStep(datas.get(3));//第四列
                    vo.setRiskControlDefuseTarget(datas.get(4));
                    vo.setWorkProgress(datas.get(5));
                    vo.setCompletionStatus(datas.get(6));
                    vo.setFunctionary(datas.get(7));
                    if(StringUtils.isNotBlank(datas.get(8))){
                        Double par=Double.parseDouble(datas.get(8));
                        Date tDate = DoubleToDate(par);
                        vo.setScheduleCompletionTime(tDate);
                    }
                    if(StringUtils.isNotBlank(datas.get(9))){
                        Double par=Double.parseDouble(datas.get(9));
                        Date tDate = DoubleToDate(par);
                        vo.setActualCompletionTime(tDate);
                    }
                    vo.setMemo(datas.get(10));
                    successList.add(vo);
                    } catch (IndexOutOfBoundsException | NumberFormatException e) {
                        errorList.add(vo);
                    }
                }
            }
            // Nothing is saved here; rows that cannot be read are collected in errorList.
            JSONObject json = new JSONObject();
            json.put("successNum",successList.size());
            json.put("successList",successList);
            json.put("errorList",errorList);
            json.put("errorNum",errorList.size());
            result = CommonResponse.success(json);
        }
        return result;
    }

    // 将列表用树结构保存
    public static List<MajorRiskAccountDetailVO> createTreeData(List<MajorRiskAccountDetailVO> list) {
        // Builds a forest in one pass: each item is indexed by id and then attached to the item
        // whose id equals its majorRiskAccountId, appended to any children list that item already
        // has. Items without such a parent become roots, in input order. Every id must be
        // non-null, or toString throws. For ids 1, 2 and 3 with parent ids null, 1 and 1, the
        // result is item 1 with children 2 and 3.
        List<MajorRiskAccountDetailVO> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<>();
        Map<String, MajorRiskAccountDetailVO> listMap = new HashMap<String, MajorRiskAccountDetailVO>();
        for (MajorRiskAccountDetailVO item : list) {
            listMap.put(item.getId().toString(), item);
        }
        for(int i = 0; i < list.size(); i++) {
            MajorRiskAccountDetailVO item = list.get(i);
            String parentId = item.getMajorRiskAccountId() != null ? item.getMajorRiskAccountId().toString() : "";
            MajorRiskAccountDetailVO parent = listMap.get(parentId);
            if (parent != null) {
                List<MajorRiskAccountDetailVO> child = parent.getChildren();
                if (child != null) {
                    child.add(item);
                } else {
                    List<MajorRiskAccountDetailVO> children = new ArrayList<>();
                    children.add(item);
                    parent.setChildren(children);
                }
            } else {
                rootItems.add(item.getId().toString());
            }
        }
        for (String rootId : rootItems) {
            resp.add(listMap.get(rootId));
        }
        return resp;
    }

    /** 将double类型（Excel日期序列值）转换为Date类型*/
    public static Date DoubleToDate(Double  dVal ){
        // Subtracts 25569 days, scales to milliseconds and adds the JVM zone offset
        // (getTimezoneOffset gives minutes, hence 60000). In a zone eight hours ahead, 25569.5
        // gives 43,200,000 − 28,800,000 = 14,400,000 ms, which reads as 12:00 local time. The cast
        // drops fractions of a millisecond.
        Date tDate = new Date();
        long localOffset = tDate.getTimezoneOffset()*60000;
        tDate.setTime((long)((dVal.doubleValue()-25569)*24*3600*1000 + localOffset));
        return tDate;
    }
}
