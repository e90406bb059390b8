/*
 * Keeps one major-risk ledger bill per project: it saves a bill with its detail rows and reads
 * bills back, one by one or as a page. insertOrUpdate checks the project and the bill code, fills
 * a missing code from billCodeApi, and stores the bill with a resolution rate worked out from its
 * detail rows. dealData works the same rate out again for every stored bill from detail counts
 * that majorRiskAccountDetailService returns. excelImport turns one uploaded sheet into detail
 * rows without saving them, and createTreeData nests detail rows under their parents.
 */
package com.lorlalio.foundation.honouragreement.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.honouragreement.bean.MajorRiskAccountEntity;
import com.lorlalio.foundation.honouragreement.mapper.MajorRiskAccountMapper;
import com.lorlalio.foundation.honouragreement.service.IMajorRiskAccountDetailService;
import com.lorlalio.foundation.honouragreement.service.IMajorRiskAccountService;
import com.lorlalio.foundation.honouragreement.vo.MajorRiskAccountDetailVO;
import com.lorlalio.foundation.honouragreement.vo.MajorRiskAccountVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service("majorRiskAccountService")
public class MajorRiskAccountServiceImpl extends BaseServiceImpl<MajorRiskAccountMapper, MajorRiskAccountEntity> implements IMajorRiskAccountService {

    /**
     * Mapper used directly for the hand-written count and list queries behind queryPageByParam.
     */
    @Autowired
    private MajorRiskAccountMapper majorRiskAccountMapper;

    /**
     * Remote service that makes a new bill code when the caller leaves the code blank.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the per-bill detail counts and finished-detail counts that dealData turns into
     * rates.
     */
    @Autowired
    private IMajorRiskAccountDetailService majorRiskAccountDetailService;

    /**
     * Rule code given to billCodeApi, together with the current tenant id, when a code must be
     * made.
     */
    private static final String BILL_CODE = "ZJKJ_MAJORRISKACCOUNT";

    @Override
    public MajorRiskAccountVO insertOrUpdate(MajorRiskAccountVO majorRiskAccountVO) {

        // Looks for other live bills (dr 0) of the same project, leaving out bills whose state is
        // 1 or 3; if any is found the save is refused.
        LambdaQueryWrapper<MajorRiskAccountEntity> query = new LambdaQueryWrapper<>();
        // On an update the bill's own row is left out, so saving an existing bill again doesn't
        // clash with itself.
        if(majorRiskAccountVO.getId() != null) {
            query.ne(MajorRiskAccountEntity :: getId, majorRiskAccountVO.getId());
        }
        query.eq(MajorRiskAccountEntity :: getProjectId, majorRiskAccountVO.getProjectId());
        query.notIn(MajorRiskAccountEntity :: getBillState, new Object[]{1, 3});
        query.eq(MajorRiskAccountEntity::getDr,0);
        List<MajorRiskAccountEntity> entities = super.list(query);

        if(CollectionUtils.isNotEmpty(entities)) {
            throw new BusinessException("一个项目只能存在一个自由态或审批中的单据！");
        }

        // A blank code gets a new one from the code service, and a failed response stops the save;
        // a code the caller typed is checked for uniqueness instead.
        if(StringUtils.isBlank(majorRiskAccountVO.getBillCode())) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if(!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
           majorRiskAccountVO.setBillCode(billCode.getData());
        } else {
            // This uniqueness query has no dr filter, so a row with any dr value that holds the
            // same code blocks the save.
            LambdaQueryWrapper<MajorRiskAccountEntity> queryBC = new LambdaQueryWrapper<>();
            if(majorRiskAccountVO.getId() != null) {
                queryBC.ne(MajorRiskAccountEntity :: getId, majorRiskAccountVO.getId());
            }
            queryBC.eq(MajorRiskAccountEntity :: getBillCode, majorRiskAccountVO.getBillCode());
            List<MajorRiskAccountEntity> entity = super.list(queryBC);

            if(CollectionUtils.isNotEmpty(entity)) {
                throw new BusinessException("编码重复，请重新输入");
            }
        }
        //统计完成数目
        BigDecimal detailCount = new BigDecimal(0);
        BigDecimal finishCount = new BigDecimal(0);
        BigDecimal resolutionRate = new BigDecimal(0);
        // Each detail row takes its project, employee and org fields from the header, and rows
        // whose rowState is "del" are left out of both counts.
        for (MajorRiskAccountDetailVO vo : majorRiskAccountVO.getRiskList()) {
            vo.setProjectId(majorRiskAccountVO.getProjectId());
            vo.setProjectName(majorRiskAccountVO.getProjectName());
            vo.setEmployeeId(majorRiskAccountVO.getEmployeeId());
            vo.setEmployeeName(majorRiskAccountVO.getEmployeeName());
            vo.setOrgId(majorRiskAccountVO.getOrgId());
            vo.setOrgName(majorRiskAccountVO.getOrgName());
            if (!"del".equals(vo.getRowState())) {
                detailCount  = detailCount.add(new BigDecimal(1));
                // A row counts as finished only when its status equals the exact string "已完成".
                if ("已完成".equals(vo.getCompletionStatus())) {
                    finishCount = finishCount.add(new BigDecimal(1));
                }
            }
        }
        // The rate stays 0 unless both counts are non-zero. For example, 1 finished of 3 gives
        // 0.33333 rounded up to 0.3334, then times 100 and scale 2 gives 33.34; 2 of 3 gives
        // 0.6667, which becomes 66.67.
        if (BigDecimal.ZERO.compareTo(finishCount) != 0 && BigDecimal.ZERO.compareTo(detailCount) !=0 ) {
            resolutionRate =  finishCount.divide(detailCount, 4, BigDecimal.ROUND_UP).multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP);
        }

        // The rate worked out above replaces any rate that BeanMapper copied over from the VO.
        MajorRiskAccountEntity majorRiskAccountEntity = BeanMapper.map(majorRiskAccountVO, MajorRiskAccountEntity.class);
        majorRiskAccountEntity.setResolutionRate(resolutionRate);
        super.saveOrUpdate(majorRiskAccountEntity, false);

        // Reads the saved row back by the entity's id, so the caller gets the stored state.
        return queryDetail(majorRiskAccountEntity.getId());
    }

    @Override
    public MajorRiskAccountVO queryDetail(Long id) {
        MajorRiskAccountEntity majorRiskAccountEntity = super.selectById(id);
        MajorRiskAccountVO majorRiskAccountVO = BeanMapper.map(majorRiskAccountEntity, MajorRiskAccountVO.class);
        return majorRiskAccountVO;
    }

    /**
     * Reads detail rows from the uploaded sheet and returns them for the caller to use, split into
     * rows that parsed and rows whose date cells did not; nothing is saved here.
     */
    @Override
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response) {
        InvocationInfoProxy.getTenantid();
        // The request must be a multipart request, or this cast throws ClassCastException.
        MultipartHttpServletRequest multipartRequest  =  (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        List<MajorRiskAccountDetailVO> successList = new ArrayList<MajorRiskAccountDetailVO>();
        List<MajorRiskAccountDetailVO> errorList = new ArrayList<MajorRiskAccountDetailVO>();
        // 标识导入的文件格式是否正确
        boolean isFailed = false;

        MultipartFile mf = null;
        // The first file that is not .xls or .xlsx stops the loop and fails the whole import. Once
        // the loop is done, mf holds the last file it looked at, and only that file is read.
        for (Map.Entry<String, MultipartFile>entry:fileMap.entrySet()) {
            //获取上传文件对象
            mf = entry.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            //正则表达式,去除文件名中的特殊字符
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            //非excel文件则格式不合法
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        new HashMap<>();

        if(isFailed){
            return CommonResponse.error("文件格式不合法");
        }

        // Each row is read by fixed position, cells 0 to 10, so a row needs at least eleven cells;
        // the catch below handles only date parsing.
        List<List<String>> result = ExcelReader.readExcel(mf);
        if(result!=null && result.size() > 0){
            for (int i = 0; i < result.size(); i++) {
                List<String> datas = result.get(i);
                MajorRiskAccountDetailVO vo = new MajorRiskAccountDetailVO();
                vo.setRiskMemo(datas.get(0));
                vo.setRiskGrade(datas.get(1));
                vo.setRiskClassify(datas.get(2));
                vo.setPrecontrolStep(datas.get(3));
                vo.setRiskControlDefuseTarget(datas.get(4));
                vo.setWorkProgress(datas.get(5));
                vo.setCompletionStatus(datas.get(6));
                vo.setFunctionary(datas.get(7));
                // A number-parse failure in either date cell sends the row to errorList without
                // its memo, and the loop goes on to the next row.
                try {
                // Date cells must hold Excel serial numbers such as "25570.5"; date text like
                // "2020-01-01" throws NumberFormatException.
                if (StringUtils.isNotBlank(datas.get(8))) {
                    Double par = Double.parseDouble(datas.get(8));
                    Date tDate =DoubleToDate(par);
                    vo.setScheduleCompletionTime(tDate);
                }

                if (StringUtils.isNotBlank(datas.get(9))) {
                    Double par = Double.parseDouble(datas.get(9));
                    Date tDate =DoubleToDate(par);
                    vo.setActualCompletionTime(tDate);
                }
                } catch (NumberFormatException e) {
                    errorList.add(vo);
                    continue;
                }

                vo.setMemo(datas.get(10));
                successList.add(vo);
            }
        }
        // The response holds successNum, successList, errorList and errorNum.
        JSONObject json = new JSONObject();
        json.put("successNum", successList.size());
        json.put("successList", successList);
        json.put("errorList", errorList);
        json.put("errorNum", errorList.size());
        return CommonResponse.success(json);
    }
    /**
     * Builds a tree from a flat list in which each item's majorRiskAccountId may hold the id of
     * another item in the list. Children are added in list order, and an item whose id has no
     * match in the list becomes a root. Every item needs a non-null id, and with duplicate ids the
     * later item wins in the lookup map.
     */
    public static List<MajorRiskAccountDetailVO> createTreeData(List<MajorRiskAccountDetailVO> list) {
        List<MajorRiskAccountDetailVO> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<String>();
        Map<String, MajorRiskAccountDetailVO> listMap = new HashMap<String, MajorRiskAccountDetailVO>();
        for (MajorRiskAccountDetailVO item : list) {
            listMap.put(item.getId().toString(), item);
        }
        for (int i = 0; i < list.size(); i ++) {
            MajorRiskAccountDetailVO item = list.get(i);
            // An item with no parent id, or with one that points outside the list, ends up in
            // rootItems.
            String parentId = item.getMajorRiskAccountId() != null ? item.getMajorRiskAccountId().toString() : "";
            MajorRiskAccountDetailVO parent = listMap.get(parentId);
            if (parent != null) {
                List<MajorRiskAccountDetailVO> child = parent.getChildren();
                if (child != null) {
                    child.add(item);
                } else {
                    List<MajorRiskAccountDetailVO> children = new ArrayList<MajorRiskAccountDetailVO>();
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

    // Excel日期序列号转换为Date
    public static Date DoubleToDate(Double dVal)
    {
        Date tDate = new Date();
        // getTimezoneOffset returns minutes, and times 60000 turns them into milliseconds; for a
        // zone at UTC+8 this is −480 × 60000 = −28,800,000.
        long localOffset = tDate.getTimezoneOffset()*60000; //获取当地时间偏移量（毫秒）

        tDate.setTime((long) ((dVal - 25569) * 24 * 60 * 60 * 1000 + localOffset));


        return tDate;
    }

    /**
     * Works out the resolution rate again for every stored bill from the detail counts held in the
     * database, using the same formula and rounding as insertOrUpdate, then writes all the bills
     * back.
     */
    @Override
    public void dealData() {
        List<MajorRiskAccountEntity> list = list();
        if (list != null && list.size() > 0) {
            List<Long> accountIds = new ArrayList<>();
            list.forEach(item -> accountIds.add(item.getId()));

            // Both maps are keyed by bill id; a bill missing from a map counts as 0, which leaves
            // its rate at 0.
            Map<Long, Long> map = majorRiskAccountDetailService.queryDetailCount(accountIds);
            Map<Long, Long> finishmap = majorRiskAccountDetailService.queryFinishDetailCount(accountIds);
            list.forEach(item -> {
                BigDecimal detailCount = new BigDecimal(0);
                BigDecimal finishCount = new BigDecimal(0);
                if (map.get(item.getId()) != null ) {
                    detailCount = new BigDecimal(map.get(item.getId()));
                }

                if (finishmap.get(item.getId()) != null) {
                    finishCount = new BigDecimal(finishmap.get(item.getId()));
                }

                BigDecimal resolutionRate = new BigDecimal(0);
                if (BigDecimal.ZERO.compareTo(finishCount) != 0 && BigDecimal.ZERO.compareTo(detailCount) !=0 ) {
                    resolutionRate = finishCount.divide(detailCount, 4, BigDecimal.ROUND_UP).multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP);
                }
                item.setResolutionRate(resolutionRate);
            });
            // The batch size equals the list size, so every bill goes in a single batch.
            saveOrUpdateBatch(list, list.size(), false);
        }
    }

    /**
     * Counts first and runs the list query only when the count is above 0, so an empty result
     * skips the second query.
     */
    @Override
    public IPage<MajorRiskAccountVO> queryPageByParam(Map<String, Object> params) {
        Long count = majorRiskAccountMapper.countAll(params);
        // pageIndex and pageSize default to 1 and 10 and are parsed from toString, so a value that
        // is not a number throws NumberFormatException.
        Integer pageIndex = params.get("pageIndex") != null ? Integer.parseInt(params.get("pageIndex").toString()) : 1;
        Integer pageSize = params.get("pageSize") != null ? Integer.parseInt(params.get("pageSize").toString()) : 10;
        IPage<MajorRiskAccountVO> pageData = new Page<>(pageIndex, pageSize, count);
        if (count > 0) {
            List<MajorRiskAccountVO> list = majorRiskAccountMapper.queryAllList(params);
            pageData.setRecords(list);
        }
        return pageData;
    }

}
