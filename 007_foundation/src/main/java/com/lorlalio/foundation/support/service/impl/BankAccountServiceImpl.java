/*
 * Maintains bank account records that belong to a supplier, a customer, or an internal
 * organization, keeping account numbers unique and one default account per owner. Saving,
 * deleting, enabling and default switching all query existing accounts for the same owner through
 * the inherited queryList before they change anything. Deletion first asks billTypeApi whether
 * each account is referenced and aborts on the first one that is. Excel import takes two calls:
 * excelImport parses and validates rows and returns success and error lists without saving, and
 * saveImportExcel then persists the rows the caller sends back, taking the owner from request
 * parameters.
 */
package com.lorlalio.foundation.support.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.foundation.share.bean.CustomerEntity;
import com.lorlalio.foundation.share.bean.SupplierEntity;
import com.lorlalio.foundation.share.service.ICustomerService;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.bean.BankAccountEntity;
import com.lorlalio.foundation.support.bean.BankCategoryEntity;
import com.lorlalio.foundation.support.bean.BankEntity;
import com.lorlalio.foundation.support.mapper.BankAccountMapper;
import com.lorlalio.foundation.support.service.IBankAccountService;
import com.lorlalio.foundation.support.service.IBankCategoryService;
import com.lorlalio.foundation.support.service.IBankService;
import com.lorlalio.foundation.support.vo.BankAccountVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Persistence goes through the BaseServiceImpl methods queryList, selectById, saveOrUpdate,
 * saveOrUpdateBatch and removeByIds, with filters built as QueryParam maps of field name to an
 * operator and value.
 */
@Service("bankAccountService")
public class BankAccountServiceImpl extends BaseServiceImpl<BankAccountMapper, BankAccountEntity> implements IBankAccountService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill type code passed with an account id to every checkQuote call in both delete paths.
     */
    private static final String BILL_TYPE_CODE = "BT211028000000001";

    /**
     * The bank and category services are used only by validate, to resolve imported names to ids.
     */
    @Autowired
    private IBankService bankService;
    @Autowired
    private IBankCategoryService categoryService;
    /**
     * Customer and supplier services find the owner records that share an insideOrgId with an
     * account.
     */
    @Autowired
    private ICustomerService customerService;
    @Autowired
    private ISupplierService supplierService;
    /**
     * Supplies the current user's name for enable and disable audit fields, and the org name for
     * internal-organization imports.
     */
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Checks the account number for uniqueness, derives the default flag and the
     * internal-organization links, fills in enable audit data, then saves and returns the saved
     * state mapped back to a VO.
     */
    @Override
    public BankAccountVO insertOrUpdate(BankAccountVO saveorUpdateVO) {
        BankAccountEntity entity = BeanMapper.map(saveorUpdateVO, BankAccountEntity.class);
        if (StringUtils.isNotEmpty(entity.getBankCode())) {
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("bankCode", new Parameter("eq", entity.getBankCode()));
            // On update the record's own id is excluded with "ne", so re-saving an account with
            // its own unchanged number does not count as a duplicate.
            if (saveorUpdateVO.getId() != null) {
                queryParam.getParams().put("id", new Parameter("ne", entity.getId()));
            }
            List<BankAccountEntity> list = super.queryList(queryParam);
            if (CollectionUtils.isNotEmpty(list)) {
                throw new BusinessException("保存失败！已存在相同账号的银行账户");
            }
        }
        // Collects the existing accounts of the same owner, filtering by whichever of supplierId
        // and customerId is set, to decide the default flag.
        QueryParam queryParam = new QueryParam();
        if (entity.getSupplierId() != null) {
            queryParam.getParams().put("supplierId", new Parameter("eq", entity.getSupplierId()));
        }
        if (entity.getCustomerId() != null) {
            queryParam.getParams().put("customerId", new Parameter("eq", entity.getCustomerId()));
        }
        List<BankAccountEntity> list = super.queryList(queryParam);
        // A new account becomes the default only when this query finds nothing; for example, the
        // first account created for a supplier gets defaultFlag 1. Later accounts keep the
        // caller's flag, or 0 when none is given.
        if (entity.getId() == null && CollectionUtils.isEmpty(list)) {
            entity.setDefaultFlag(1);
        }
        if (entity.getDefaultFlag() == null) {
            entity.setDefaultFlag(0);
        }

        // insideState is 1 exactly when insideOrgId is set. In that case the owning customer and
        // supplier are looked up by that org id and override any ids the caller sent.
        entity.setInsideState(0);
        Long insideOrgId = entity.getInsideOrgId();
        if (insideOrgId != null) {
            entity.setInsideState(1);
            QueryParam param = new QueryParam();
            param.getParams().put("insideOrgId", new Parameter("eq", insideOrgId));
            // The same parameter map is reused for both lookups; if several records share the org
            // id, findAny takes any one of them.
            CustomerEntity customer = customerService.queryList(param).stream().findAny().orElse(null);
            if (customer != null) {
                entity.setCustomerId(customer.getId());
                entity.setCustomerName(customer.getName());
            }
            SupplierEntity supplier = supplierService.queryList(param).stream().findAny().orElse(null);
            if (supplier != null) {
                entity.setSupplierId(supplier.getId());
                entity.setSupplierName(supplier.getName());
            }
            // An internal-organization account that matches no customer and no supplier is never
            // left as a default.
            if (customer == null && supplier == null) {
                entity.setDefaultFlag(0);
            }
        }

        // Enable audit fields are filled only when enableUserId is empty, so an update keeps the
        // user and time from the first enable.
        if (entity.getEnabled() == null) {
            entity.setEnabled(1);
        }
        if (entity.getEnableUserId() == null) {
            entity.setEnableUserId(InvocationInfoProxy.getUserid());
            entity.setEnableUserName(sessionManager.getUserContext().getUserName());
            entity.setEnableTime(new Date());
        }
        super.saveOrUpdate(entity, false);
        BankAccountVO vo = BeanMapper.map(entity, BankAccountVO.class);
        return vo;
    }

    /**
     * Deletes the given ids after every matching account passes a reference check and the
     * default-account rule. Any failure throws before anything is removed, so the call deletes all
     * of the ids or none of them.
     */
    @Override
    public String delete(List<Long> ids) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        List<BankAccountEntity> list = super.queryList(queryParam);
        // Keyed by primary key, so the map holds one entry per stored account. Ids with no stored
        // record are skipped by the loop below.
        Map<Long, BankAccountEntity> map = list.stream().collect(Collectors.toMap(BankAccountEntity::getId, Function.identity()));
        for (Long id : ids) {
            if (!map.containsKey(id)) {
                continue;
            }
            BankAccountEntity data = map.get(id);
            //先判断该 银行账户是否被引用
            CommonResponse<String> res = billTypeApi.checkQuote(BILL_TYPE_CODE, id);
            logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
            if (!res.isSuccess()){
                throw new BusinessException("删除失败！银行账户【"+data.getBankCode()+"】已使用，不允许删除！");
            }

            // A default account may be deleted only when no other account of its owner would
            // survive. For example, if a supplier has A (default) and B, deleting [A] fails, while
            // deleting [A, B] passes because "not_in" excludes both.
            if (NumberUtils.INTEGER_ONE.equals(data.getDefaultFlag())) {
                QueryParam param = new QueryParam();
                // The owner is taken from supplierId first and falls back to customerId; an
                // account with neither skips the check.
                if (data.getSupplierId() != null) {
                    param.getParams().put("supplierId", new Parameter("eq", data.getSupplierId()));
                } else if (data.getCustomerId() != null) {
                    param.getParams().put("customerId", new Parameter("eq", data.getCustomerId()));
                }
                if (MapUtils.isNotEmpty(param.getParams())) {
                    param.getParams().put("id", new Parameter("not_in", ids));
                    List<BankAccountEntity> dataList = super.queryList(param);
                    if (CollectionUtils.isNotEmpty(dataList)) {
                        throw new BusinessException("删除失败！银行账户【" + data.getBankCode() + "】为默认账户，且非档案下唯一账户，不允许删除！");
                    }
                }
            }
        }
        super.removeByIds(ids, true);
        return "删除成功！";
    }

    /**
     * Removes every account owned by the given supplier or customer ids. type is used directly as
     * the query field name, which is why it is restricted to the two literal values.
     */
    @Override
    public String delBySuppAndCustomIds(String type, List<Long> ids) {
        if (!"supplierId".equals(type) && !"customerId".equals(type)) {
            throw new BusinessException("参数不符合条件");
        }
        if (CollectionUtils.isEmpty(ids)){
            throw new BusinessException("未选择单据");
        }
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put(type, new Parameter("in", ids));
        List<BankAccountEntity> list = super.queryList(queryParam);
        List<Long> delIds = new ArrayList<>();
        for (BankAccountEntity entity : list) {
            // Only the reference check applies here; unlike delete, default accounts get no
            // special rule, since the owner's accounts are all removed together.
            CommonResponse<String> res = billTypeApi.checkQuote(BILL_TYPE_CODE, entity.getId());
            logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
            if (!res.isSuccess()){
                throw new BusinessException("删除失败！银行账户【"+entity.getBankCode()+"】已使用，不允许删除！");
            }else {
                delIds.add(entity.getId());
            }
        }
        // Owners without accounts leave delIds empty, and the call still reports success.
        if (CollectionUtils.isNotEmpty(delIds)){
            super.removeByIds(delIds, true);
        }
        return "删除成功！";
    }

    /**
     * Reads an uploaded Excel sheet into VOs, marks each row with warnings for missing fields,
     * duplicate defaults and failed database lookups, and returns rows split into successList and
     * errorList with their counts. Nothing is saved here.
     */
    @Override
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response) {
        InvocationInfoProxy.getTenantid();
        // The request must be a multipart request, otherwise the cast throws.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Each uploaded file must have an xls or xlsx extension. mf ends up holding the last file
        // iterated, and only that file is read below.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Path separators, wildcard, quote, angle-bracket and control characters are replaced
            // with underscores before the extension is taken.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        JSONObject resp = new JSONObject();
        if (isFailed) {
            return CommonResponse.error("文件格式不合法！");
        }
        List<List<String>> result = ExcelReader.readExcel(mf);
        if (result == null || result.size() <= 0) {
            return CommonResponse.error("Excel为空");
        }
        // Uploads of more than 10000 rows are refused as a whole and must be split.
        if (result.size() > 10000) {
            return CommonResponse.error("超过10000条，请分批上传！");
        }
        Map<String, Integer> indexMap = new HashMap<>();
        List<BankAccountVO> voList = new ArrayList<>();
        // Set once a row with default value "是" has been seen, so later rows marked the same way
        // can be flagged.
        Boolean defaultFlag = false;
        for (int i = 0; i < result.size(); i++) {
            List<String> datas = result.get(i);
            BankAccountVO vo = new BankAccountVO();
            //数据校验
            String warnType = "";
            // Each row gets its id now, so the rows returned to the client keep the same ids into
            // saveImportExcel.
            vo.setId(IdWorker.getId());
            // Columns by index: 0 account number, 1 account name, 2 bank name, 3 bank category, 4
            // memo, 5 default marker.
            String bankCode = datas.get(0);
            vo.setBankCode(bankCode);
            // A repeated account number aborts the whole import. Messages show list index i as row
            // i+2; for example, indexes 0 and 3 with the same number give "row 5 repeats row 2".
            if (indexMap.containsKey(bankCode)) {
                return CommonResponse.error("第" + (i + 2) + "行账号和第" + (indexMap.get(bankCode) + 2) + "行重复");
            }
            indexMap.put(bankCode, i);
            // Missing required fields do not stop the import; they append a bracketed warning, and
            // any warning puts the row into errorList.
            if (StringUtils.isEmpty(datas.get(1))) {
                vo.setBankAccount(null);
                warnType += "[户名为空]";
            } else {
                vo.setBankAccount(datas.get(1));
            }
            if (StringUtils.isEmpty(datas.get(2))) {
                vo.setBankName(null);
                warnType += "[开户银行为空]";
            } else {
                vo.setBankName(datas.get(2));
            }
            if (StringUtils.isEmpty(datas.get(3))) {
                vo.setCategoryName(null);
                warnType += "[银行类别为空]";
            } else {
                vo.setCategoryName(datas.get(3));
            }
            vo.setMemo(datas.get(4));
            vo.setDefaultFlagName(datas.get(5));
            if (StringUtils.isEmpty(datas.get(5))) {
                vo.setDefaultFlag(null);
                warnType += "[默认为空]";
            } else if ("是".equals(datas.get(5))) {
                vo.setDefaultFlag(1);
                if (defaultFlag) {
                    vo.setDefaultFlag(null);
                    warnType += "[只能有一个默认为“是”的银行账户]";
                }
                defaultFlag = true;
            } else {
                vo.setDefaultFlag(0);
            }
            vo.setWarnType(warnType);
            vo.setRowState("add");
            voList.add(vo);
        }
        // Adds the database-based warnings and fills categoryId and bankId before the rows are
        // split.
        validate(voList);

        List<BankAccountVO> successList = new ArrayList<>();
        List<BankAccountVO> errorList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(voList)) {
            voList.forEach(vo -> {
                if (StringUtils.isEmpty(vo.getWarnType())) {
                    successList.add(vo);
                } else {
                    errorList.add(vo);
                }
            });
        }
        resp.put("successList", successList);
        resp.put("errorList", errorList);
        resp.put("successNum", successList.size());
        resp.put("errorNum", errorList.size());
        return CommonResponse.success(resp);
    }

    /**
     * Persists rows returned by excelImport for the owner named in the request parameters
     * (supplierId, customerId, or authOrgId for an internal organization), fixes the default
     * flags, copies owner and org details onto every row, and batch-saves them as enabled.
     */
    @Override
    public String saveImportExcel(HttpServletRequest request, List<BankAccountVO> importVOS) {
        if (ListUtil.isEmpty(importVOS)) {
            throw new BusinessException("导入的数据为空！");
        }
        Long supplierId = null;
        Long customerId = null;
        QueryParam param = new QueryParam();
        // Each non-empty parameter must parse as a Long, or Long.valueOf throws
        // NumberFormatException. Each one also adds a filter to param.
        if (StringUtils.isNotEmpty(request.getParameter("supplierId"))) {
            supplierId = Long.valueOf(request.getParameter("supplierId"));
            param.getParams().put("supplierId", new Parameter("eq", supplierId));
        }
        if (StringUtils.isNotEmpty(request.getParameter("customerId"))) {
            customerId = Long.valueOf(request.getParameter("customerId"));
            param.getParams().put("customerId", new Parameter("eq", customerId));
        }

        /** 内部单位银行档案 */
        Long authOrgId = null;
        // authOrgId adds an insideOrgId filter to the same param, which may already carry
        // supplierId or customerId filters. A supplier found with it replaces supplierId.
        if (StringUtils.isNotEmpty(request.getParameter("authOrgId"))) {
            authOrgId = Long.valueOf(request.getParameter("authOrgId"));
            param.getParams().put("insideOrgId", new Parameter("eq", authOrgId));
            SupplierEntity supplier = supplierService.queryList(param).stream().findAny().orElse(null);
            if (supplier != null) {
                supplierId = supplier.getId();
            }
        }

        // The owner's existing accounts, filtered by every condition collected in param, decide
        // how the default flags change.
        List<BankAccountEntity> dataList = super.queryList(param);
        Boolean defaultFlag = false;
        for (BankAccountVO vo : importVOS) {
            if (NumberUtils.INTEGER_ONE.equals(vo.getDefaultFlag())) {
                defaultFlag = true;
            }
        }
        // When no imported row is a default and the owner has no accounts yet, the first imported
        // row becomes the default.
        if (!defaultFlag && CollectionUtils.isEmpty(dataList)) {
            importVOS.get(0).setDefaultFlag(1);
        }
        // When an imported row is a default, every existing default of the owner is cleared and
        // saved first, leaving the imported row as the only default.
        if (defaultFlag && CollectionUtils.isNotEmpty(dataList)) {
            List<BankAccountEntity> list = dataList.stream().filter(x -> NumberUtils.INTEGER_ONE.equals(x.getDefaultFlag())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(list)) {
                list.forEach(x -> {
                    x.setDefaultFlag(0);
                });
                super.saveOrUpdateBatch(list);
            }
        }

        String supplierName = null;
        String customerName = null;
        Long insideOrgId = null;
        Long orgId = null;
        String orgName = null;
        // When both ids are given, the customer's insideOrgId and org values are read last and
        // win.
        if (supplierId != null) {
            SupplierEntity supplier = supplierService.selectById(supplierId);
            supplierName = supplier.getName();
            insideOrgId = supplier.getInsideOrgId();
            orgId = supplier.getOrgId();
            orgName = supplier.getOrgName();
        }
        if (customerId != null) {
            CustomerEntity customer = customerService.selectById(customerId);
            customerName = customer.getName();
            insideOrgId = customer.getInsideOrgId();
            orgId = customer.getOrgId();
            orgName = customer.getOrgName();
        }
        // For an owner tied to an internal organization, the matching record on the other side
        // (customer for a supplier, supplier for a customer) is linked as well, so the accounts
        // carry both ids.
        if (insideOrgId != null) {
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("insideOrgId", new Parameter("eq", insideOrgId));
            if (supplierId != null) {
                CustomerEntity customer = customerService.queryList(queryParam).stream().findAny().orElse(null);
                if (customer != null) {
                    customerId = customer.getId();
                    customerName = customer.getName();
                }
            } else if (customerId != null) {
                SupplierEntity supplier = supplierService.queryList(queryParam).stream().findAny().orElse(null);
                if (supplier != null) {
                    supplierId = supplier.getId();
                    supplierName = supplier.getName();
                }
            }
        }

        List<BankAccountEntity> list = new ArrayList<>();
        for (BankAccountVO importVO : importVOS) {
            if (supplierId != null) {
                importVO.setSupplierId(supplierId);
                importVO.setSupplierName(supplierName);
            }
            if (customerId != null) {
                importVO.setCustomerId(customerId);
                importVO.setCustomerName(customerName);
            }
            if (orgId != null) {
                importVO.setOrgId(orgId);
                importVO.setOrgName(orgName);
            }
            // insideState is reset on every row and set to 1 only when an insideOrgId was
            // resolved.
            importVO.setInsideState(0);
            if (insideOrgId != null) {
                importVO.setInsideOrgId(insideOrgId);
                importVO.setInsideState(1);
            }

            /** 内部单位的银行账户、保存时的设定 */
            if (authOrgId != null && supplierId == null && customerId == null) {
                importVO.setOrgId(authOrgId);
                importVO.setOrgName(sessionManager.getUserContext().getOrgName());
                importVO.setInsideOrgId(authOrgId);
                importVO.setInsideState(1);
                importVO.setDefaultFlag(0);
            }

            // Every imported row is saved enabled, with the current user and time as enabler.
            importVO.setEnabled(1);
            importVO.setEnableUserId(InvocationInfoProxy.getUserid());
            importVO.setEnableUserName(sessionManager.getUserContext().getUserName());
            importVO.setEnableTime(new Date());
            list.add(BeanMapper.map(importVO, BankAccountEntity.class));
        }
        if (CollectionUtils.isNotEmpty(list)) {
            // Rows carry the ids assigned in excelImport, and saveOrUpdateBatch stores them under
            // those ids.
            super.saveOrUpdateBatch(list);
        }
        return "保存成功！";
    }

    /**
     * Sets the enabled state taken from the first VO on every listed account. Only the ids of the
     * other VOs are used.
     */
    @Override
    public String enabled(List<BankAccountVO> vos) {
        if (CollectionUtils.isEmpty(vos)) {
            return "未选择单据！";
        }
        List<Long> ids = vos.stream().map(BankAccountVO::getId).collect(Collectors.toList());
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        List<BankAccountEntity> entityList = super.queryList(queryParam);
        for (BankAccountEntity entity : entityList) {
            // Disabling a default account is refused, and the exception stops the whole batch
            // before anything is saved.
            if (!NumberUtils.INTEGER_ONE.equals(vos.get(0).getEnabled()) && NumberUtils.INTEGER_ONE.equals(entity.getDefaultFlag())) {
                throw new BusinessException("【" + entity.getBankCode() + "】为默认银行账户，不允许停用！");
            }

            Integer enabled = vos.get(0).getEnabled();
            entity.setEnabled(enabled);
            // Enabling records the enabler and disabling records the disabler. Previous audit
            // values on the other side are left as they were.
            if (enabled == 1) {
                entity.setEnableUserId(InvocationInfoProxy.getUserid());
                entity.setEnableUserName(sessionManager.getUserContext().getUserName());
                entity.setEnableTime(new Date());
            }
            if (enabled == 0) {
                entity.setUnenableUserId(InvocationInfoProxy.getUserid());
                entity.setUnenableUserName(sessionManager.getUserContext().getUserName());
                entity.setUnenableTime(new Date());
            }
        }
        if (CollectionUtils.isNotEmpty(entityList)) {
            super.saveOrUpdateBatch(entityList);
        }
        return "操作成功！";
    }

    /**
     * Makes the given account its owner's default. Only a request for flag 1 on an enabled account
     * that is not yet the default gets through the checks, and the owner's other defaults are
     * cleared first.
     */
    @Override
    public String defaultFlag(BankAccountVO vo) {
        BankAccountEntity entity = super.selectById(vo.getId());

        // The three checks cover the flag pairs (requested, current): not 1 with not 1 is already
        // non-default, 1 with 1 is already default, and not 1 with 1 is refused because an owner
        // must keep one default.
        if (!NumberUtils.INTEGER_ONE.equals(vo.getDefaultFlag()) && !NumberUtils.INTEGER_ONE.equals(entity.getDefaultFlag())) {
            throw new BusinessException("已经为非默认银行账户！");
        }
        if (NumberUtils.INTEGER_ONE.equals(vo.getDefaultFlag()) && NumberUtils.INTEGER_ONE.equals(entity.getDefaultFlag())) {
            throw new BusinessException("已经为默认银行账户！");
        }
        if (!NumberUtils.INTEGER_ONE.equals(vo.getDefaultFlag()) && NumberUtils.INTEGER_ONE.equals(entity.getDefaultFlag())) {
            throw new BusinessException("至少有一个为默认银行账户！");
        }
        if (NumberUtils.INTEGER_ONE.equals(vo.getDefaultFlag())) {
            if (!NumberUtils.INTEGER_ONE.equals(entity.getEnabled())) {
                throw new BusinessException("该银行账户已停用！");
            }
        }
        QueryParam param = new QueryParam();
        if (entity.getSupplierId() != null) {
            param.getParams().put("supplierId", new Parameter("eq", entity.getSupplierId()));
        }
        if (entity.getCustomerId() != null) {
            param.getParams().put("customerId", new Parameter("eq", entity.getCustomerId()));
        }
        // Whether an owner filter exists is captured before the defaultFlag filter is added.
        // Without an owner, the query matches every default account, so clearing is skipped.
        boolean hasOwner = MapUtils.isNotEmpty(param.getParams());
        param.getParams().put("defaultFlag", new Parameter("eq", 1));
        List<BankAccountEntity> dataList = super.queryList(param);
        // Existing defaults are saved as 0 before this account is saved as 1, leaving one default
        // per owner.
        if (hasOwner && NumberUtils.INTEGER_ONE.equals(vo.getDefaultFlag()) && CollectionUtils.isNotEmpty(dataList)) {
            dataList.forEach(x -> {
                x.setDefaultFlag(0);
            });
            super.saveOrUpdateBatch(dataList);
        }
        entity.setDefaultFlag(1);
        super.saveOrUpdate(entity, false);
        return "操作成功！";
    }

    /**
     * Appends warnings to imported rows whose account already exists or whose bank category or bank cannot be found,
     * and fills in the matching category and bank ids.
     */
    private void validate(List<BankAccountVO> voList) {
        // Existing accounts are looked up with one query over the distinct imported numbers.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("bankCode", new Parameter("in", voList.stream().map(BankAccountVO::getBankCode).distinct().collect(Collectors.toList())));
        List<BankAccountEntity> dataList = super.queryList(queryParam);
        List<String> bankCodes = dataList.stream().map(BankAccountEntity::getBankCode).distinct().collect(Collectors.toList());

        QueryParam queryParam2 = new QueryParam();
        queryParam2.getParams().put("name", new Parameter("in", voList.stream().map(BankAccountVO::getBankName).distinct().collect(Collectors.toList())));
        List<BankEntity> bankList = bankService.queryList(queryParam2);
        // Banks are keyed by bank name plus "-" plus category name, so a bank matches only under
        // its category; for bank "X" in category "Y" the key is "X-Y". Duplicate keys keep the
        // first entry.
        Map<String, BankEntity> bankMap = bankList.stream().collect(Collectors.toMap(x -> x.getName() + "-" + x.getBankCategoryName(), Function.identity(), (x1, x2) -> x1));
        QueryParam queryParam3 = new QueryParam();
        queryParam3.getParams().put("name", new Parameter("in", voList.stream().map(BankAccountVO::getCategoryName).distinct().collect(Collectors.toList())));
        List<BankCategoryEntity> categoryList = categoryService.queryList(queryParam3);
        // Categories are keyed by name alone, keeping the first of any duplicates.
        Map<String, BankCategoryEntity> categoryMap = categoryList.stream().collect(Collectors.toMap(x -> x.getName(), Function.identity(), (x1, x2) -> x1));

        if (CollectionUtils.isNotEmpty(voList)) {
            voList.forEach(vo -> {
                // Warnings are appended to those set during parsing, so one row can show several
                // bracketed messages.
                if (bankCodes.contains(vo.getBankCode())) {
                    vo.setWarnType(vo.getWarnType() + "[账号已存在]");
                }
                if (categoryMap.containsKey(vo.getCategoryName())) {
                    vo.setCategoryId(categoryMap.get(vo.getCategoryName()).getId());
                } else {
                    vo.setWarnType(vo.getWarnType() + "[银行类别不存在]");
                }
                // The bank lookup needs both the bank name and the category name to match, so a
                // known bank under a different category still gets the missing-bank warning.
                if (bankMap.containsKey(vo.getBankName() + "-" + vo.getCategoryName())) {
                    vo.setBankId(bankMap.get(vo.getBankName() + "-" + vo.getCategoryName()).getId());
                } else {
                    vo.setWarnType(vo.getWarnType() + "[银行档案不存在]");
                }

            });
        }
    }
}
