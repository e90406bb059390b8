/*
 * HTTP endpoints under invite for supplier invitation records: tenant-scoped paged and reference
 * lookups, Excel export, detail, two save paths, a state change to 2, batch delete, and conversion
 * of an invitation into a draft supplier. Persistence goes through IInvitePermitService, and
 * BeanMapper copies between VO and entity in both directions. Paged results are rebuilt as VO
 * pages that keep the current page, size and total. The authenticated save takes its code from the
 * bill code service, while the noAuth save builds a timestamp code and refuses any social credit
 * code already stored.
 */
package com.lorlalio.foundation.supplier.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.share.vo.SupplierLinkerVO;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.supplier.bean.InvitePermitEntity;
import com.lorlalio.foundation.supplier.bean.InvitePermitLinkerEntity;
import com.lorlalio.foundation.supplier.service.IInvitePermitService;
import com.lorlalio.foundation.supplier.vo.InvitePermitVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("invite")
public class InvitePermitController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Rule code passed to the bill code service when saveOrUpdate numbers a new record; the noAuth
     * path does not use it.
     */
    private static final String BILL_CODE = "SUPPORT_SUPPLIER_INVITE_CODE";

    @Autowired
    private IInvitePermitService service;

    /**
     * Supplies the logged-in user whose code becomes the draft supplier's creator in
     * addSupplierByInviteId.
     */
    @Autowired
    private SessionManager sessionManager;


    /**
     * Turns a stored invitation into a SupplierVO draft that is returned to the client: fields are
     * copied by name, the id is fresh, the code and update fields are cleared, version is 1, the
     * creator comes from the session and the invitation id is kept as sourceId. IdWorker issues a
     * new id on every call, so two calls for the same invitation give two supplier ids, and the
     * attachments are copied under each.
     */
    @GetMapping("/addSupplierByInviteId")
    @ResponseBody
    public CommonResponse<SupplierVO> queryDetailAndPrice(@RequestParam("id") Long id) {
        SupplierVO vo = null;
        InvitePermitEntity dbEntity = service.selectById(id);
        if(null != dbEntity){
            vo = BeanMapper.map(dbEntity, SupplierVO.class);
        }
        // A missing invitation returns an error here, before vo, which is still null in that case,
        // is used.
        if(null == dbEntity){
            return CommonResponse.error("邀请信息不存在！");
        }
        // The new id is fixed first because the contacts and attachment copies below all point at
        // it.
        Long supplierId = IdWorker.getId();
        vo.setId(supplierId);
        vo.setCode(null);
        // Expects a session to be present, since getUserCode is called on the result without a
        // null check.
        UserContext userContext = sessionManager.getUserContext();

        vo.setCreateUserCode(userContext.getUserCode());
        vo.setCreateTime(new Date());
        vo.setUpdateTime(null);
        vo.setUpdateUserCode(null);
        vo.setVersion(1);
        vo.setSourceId(id.toString());
        vo.setSystemId("gcy-invite");
        // Each invitation contact becomes a supplier contact tied to the new id, marked with
        // rowState add and appended to gridheaders; a null or empty list adds none.
        if(CollectionUtils.isNotEmpty(dbEntity.getInvitePermitLinkerList())){
            for(InvitePermitLinkerEntity invitePermitLinkerEntity : dbEntity.getInvitePermitLinkerList()){
                SupplierLinkerVO linkerVO = new SupplierLinkerVO();
                linkerVO.setSupplierId(supplierId);
                linkerVO.setLinkman(invitePermitLinkerEntity.getLinkman());
                linkerVO.setCellphone(invitePermitLinkerEntity.getCellphone());
                linkerVO.setDescription(invitePermitLinkerEntity.getDescription());
                linkerVO.setRowState("add");
                vo.getGridheaders().add(linkerVO);
            }
        }
        /**
         * 将各类附件从原单据复制到新单据
         */
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(id),"BT202508000001","supplierInvitePermit",String.valueOf(vo.getId()),"BT200422000000028","supplierInvitePermit");
        // The six calls differ only in the category name, which is used for both source and
        // target. Each call copies files from the invitation id under one bill type code to the
        // new supplier id under another.
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(id),"BT202508000001","photo",String.valueOf(vo.getId()),"BT200422000000028","photo");
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(id),"BT202508000001","finish",String.valueOf(vo.getId()),"BT200422000000028","finish");
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(id),"BT202508000001","license",String.valueOf(vo.getId()),"BT200422000000028","license");
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(id),"BT202508000001","permit",String.valueOf(vo.getId()),"BT200422000000028","permit");
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(id),"BT202508000001","score",String.valueOf(vo.getId()),"BT200422000000028","score");

        return CommonResponse.success("查询物资合同详情成功！", vo);
    }

    /**
     * Authenticated save: a new record, meaning id null or 0, first gets a code from the bill code
     * service. After that, any stored row with the same social credit code and a different id
     * blocks the save.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<InvitePermitVO> saveOrUpdate(@RequestBody InvitePermitVO saveOrUpdateVO) {
        InvitePermitEntity entity = BeanMapper.map(saveOrUpdateVO, InvitePermitEntity.class);
        //流水号生成
        if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request aborts with a BusinessException instead of an error response,
            // so nothing is saved.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }
        // 是否存在相同数据校验
        QueryParam param = new QueryParam();
        // Matches rows with the same credit code but excludes the record's own id, so editing a
        // record does not collide with itself.
        param.getParams().put("socialCreditCode", new Parameter("eq",saveOrUpdateVO.getSocialCreditCode()));
        param.getParams().put("id", new Parameter("ne",entity.getId()));
        List<InvitePermitEntity> list = service.queryList(param,false);
        if(ListUtil.isNotEmpty(list)) {
            return CommonResponse.error("统一社会信用代码已存在！");
        }
            service.saveOrUpdate(entity, false);
            InvitePermitVO vo = BeanMapper.map(entity, InvitePermitVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<InvitePermitVO> queryDetail(Long id){
        InvitePermitEntity entity = service.selectById(id);
        InvitePermitVO vo = BeanMapper.map(entity, InvitePermitVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Sets an invitation's state to 2 using the one-argument saveOrUpdate; refInviteData still
     * lists rows in state 2.
     */
    @RequestMapping(value = "/ignoreData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<InvitePermitVO> ignoreData(Long id){
        InvitePermitEntity entity = service.selectById(id);
        if(null == entity){
            return CommonResponse.error("邀请信息不存在！");
        }
        entity.setState(2);
        service.saveOrUpdate(entity);
        return CommonResponse.success("忽略成功！", BeanMapper.map(entity, InvitePermitVO.class));
    }

    // 根据ids批量删除
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<InvitePermitVO> vos){
        if(ListUtil.isNotEmpty(vos)){
            for (InvitePermitVO vo : vos){
            }
        }
        // Every VO's id is collected and removed in a single removeByIds call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 根据查询条件分页获取邀请信息
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<InvitePermitVO>> queryList(@RequestBody QueryParam param) {

        // Adds the searchable columns to the client's fuzzy field list, so getFuzzyFields must
        // return a modifiable list.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("code");
        fuzzyFields.add("name");
        fuzzyFields.add("socialCreditCode");
        fuzzyFields.add("legal");
        fuzzyFields.add("businessScope");
        // put replaces any tenantId condition the client sent, keeping results within the caller's
        // tenant.
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        IPage<InvitePermitEntity> page = service.queryPage(param, false);
        // The entity page is rebuilt as a VO page with the same current page, size and total, then
        // its records are mapped.
        IPage<InvitePermitVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), InvitePermitVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unauthenticated intake: it requires a social credit code and rejects the request if any
     * stored invitation already has that code. Otherwise it saves a copy of the payload with its
     * id cleared.
     */
    @RequestMapping(value = "/noAuth/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<InvitePermitVO> saveOrUpdateNoAuth(@RequestBody InvitePermitVO saveOrUpdateVO) {
        logger.info("无鉴权新增或者修改:{}", JSONObject.toJSONString(saveOrUpdateVO));
        if (StringUtils.isEmpty(saveOrUpdateVO.getSocialCreditCode())) {
            return CommonResponse.error("统一社会信用代码不能为空");
        }
        QueryParam param = new QueryParam();
        param.getParams().put("socialCreditCode", new Parameter("eq", saveOrUpdateVO.getSocialCreditCode()));
        // Unlike the authenticated path, no id is excluded and no tenant filter is added, so any
        // existing row with this code blocks the request.
        List<InvitePermitEntity> list = service.queryList(param, false);

        if(ListUtil.isNotEmpty(list)){
            return CommonResponse.error("该供应商邀请信息已存在，无需重复提交!");
        }

        InvitePermitEntity entity = BeanMapper.map(saveOrUpdateVO, InvitePermitEntity.class);
        // Clearing the id means the check below always passes, so every accepted request gets a
        // fresh code and cannot address an existing row by id.
        entity.setId(null);


        if(entity.getId() == null){
            LocalDateTime now = LocalDateTime.now();
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
            String formattedDate = now.format(formatter);
            // The code is GYSIV followed by a 14-digit timestamp running from year down to second,
            // built locally rather than by the bill code service.
            entity.setCode("GYSIV" + formattedDate);
        }

        service.saveOrUpdate(entity, false);
        InvitePermitVO vo = BeanMapper.map(entity, InvitePermitVO.class);
        return CommonResponse.success("提交成功！", vo);
    }

    /**
     * Exports the tenant's matching invitations to Invite-export.xlsx. exportWithTrans writes the
     * workbook straight into the servlet response, which is why the method returns nothing.
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("code");
        fuzzyFields.add("name");
        fuzzyFields.add("socialCreditCode");
        fuzzyFields.add("legal");
        fuzzyFields.add("businessScope");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<InvitePermitEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().exportWithTrans("Invite-export.xlsx", beans, response);
    }

    /**
     * Reference lookup: paging comes from the required pageNumber and pageSize, and free text from
     * searchText and searchObject. Results are limited to the current tenant and to states 0 and
     * 2, which includes rows that ignoreData has marked.
     */
    @RequestMapping(value = "/refInviteData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<InvitePermitVO>> refInviteData(@RequestParam Integer pageNumber,
                                                    @RequestParam Integer pageSize,
                                                    String condition,
                                                    String searchObject,
                                                    String searchText){
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        param.getParams().put("state", new Parameter("in", "0,2"));
        IPage<InvitePermitEntity> page = service.queryPage(param, false);
        IPage<InvitePermitVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), InvitePermitVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }

}
