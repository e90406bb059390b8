/*
 * Builds supplier change data from an outside company lookup and prepares change bills for
 * copying. TYCDetail gets company info through the processor that CompanyCheckFactory resolves for
 * "TYCProcessor" and fills a SupplierChangeBillEntity. On the way, parseCapitalToString turns
 * capital strings into plain numbers and transferCertList matches certificates against a defdoc
 * list, and the entity is then mapped to a SupplierChangeBillVO. processSubs gives each row in
 * eight sub-lists of a VO a fresh id and passes the old and new ids to the attachment service. The
 * two injected APIs are the only shared state.
 */
package com.lorlalio.foundation.supplierChange.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.share.bean.SupplierAccessCertificateEntity;
import com.lorlalio.foundation.supplierChange.bean.SupplierChangeBillEntity;
import com.lorlalio.foundation.supplierChange.mapper.SupplierChangeBillMapper;
import com.lorlalio.foundation.supplierChange.service.ISupplierChangeBillService;
import com.lorlalio.foundation.supplierChange.util.CompanyCheckFactory;
import com.lorlalio.foundation.supplierChange.util.CompanyInfoTypeEnum;
import com.lorlalio.foundation.supplierChange.util.vo.BaseCertificateVO;
import com.lorlalio.foundation.supplierChange.util.vo.BaseCompanyInfoVO;
import com.lorlalio.foundation.supplierChange.vo.SupplierChangeBillVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商变更服务实现类
 */
@Service
public class SupplierChangeBillServiceImpl extends BaseServiceImpl<SupplierChangeBillMapper, SupplierChangeBillEntity> implements ISupplierChangeBillService {

    private static final Logger logger = LoggerFactory.getLogger(SupplierChangeBillServiceImpl.class);

    /**
     * Supplies the certificate-type dictionary that transferCertList matches certificate names
     * against.
     */
    @Autowired
    private IDefdocApi defdocApi;
    /**
     * Receives each row's old and new ids in processSubs.
     */
    @Autowired
    private IAttachmentApi attachmentApi;
    // 匹配"数字+单位"的正则（支持整数/小数）
    private static final Pattern CAPITAL_PATTERN = Pattern.compile("^([0-9]+\\.?[0-9]*)(.*)$");

    /**
     * Requires a non-empty name and a lookup result with both a name and a social credit code,
     * otherwise throws BusinessException; the stored name is the caller's supplierName, not the
     * one the lookup returned.
     */
    @Override
    public SupplierChangeBillVO TYCDetail(String supplierName) {
        if (StringUtils.isEmpty(supplierName)) {
            throw new BusinessException("企业名称不能为空！");
        }
        JSONObject extParam = new JSONObject();
        extParam.put("infoTypeList", Arrays.asList(CompanyInfoTypeEnum.BASE_INFO.getTypeCode(), CompanyInfoTypeEnum.TAXPAYER_TYPE.getTypeCode(), CompanyInfoTypeEnum.CERTIFICATION.getTypeCode()));
        // getInstance throws BusinessException when no processor is registered under this name, so
        // a missing processor reaches the caller as an error rather than as null.
        BaseCompanyInfoVO company = CompanyCheckFactory.getInstance("TYCProcessor").getCompanyInfo(supplierName, extParam);
        if (null == company || StringUtils.isEmpty(company.getName()) || StringUtils.isEmpty(company.getSocialCreditCode())) {
            throw new BusinessException("未查询到企业信息！");
        }
        SupplierChangeBillEntity entity = new SupplierChangeBillEntity();
        entity.setName(supplierName);
        entity.setSocialCreditCode(company.getSocialCreditCode());
        entity.setBusinessScope(company.getBusinessScope());
        // Paid capital is kept as the converted string, e.g. "120.4509万元" becomes "1204509.0000";
        // it is null when the input is empty.
        entity.setActualRegisterMny(parseCapitalToString(company.getPaidCapitalStr()));
        // An empty registered capital leaves it unset. A raw
        // string returned by the fallback makes the BigDecimal constructor throw. A "0.0" result
        // gives zero.
        String registeredCapital = parseCapitalToString(company.getRegisteredCapitalStr());
        entity.setRegisteredCapital(registeredCapital == null ? null : new BigDecimal(registeredCapital));
        entity.setRegisterStatus(company.getBusinessStatus());
        entity.setLegalPerson(company.getLegalPerson());
        logger.info("company.getTaxpayerType()：{}", company.getTaxpayerType());
        entity.setTaxpayerType(company.getTaxpayerType());
        // A date not in yyyy-MM-dd form is logged and leaves registerTime unset, and the rest of
        // the entity is still filled and returned.
        try {
            entity.setRegisterTime(StringUtils.isEmpty(company.getRegisterTime()) ? null : DateFormatUtil.parseDate("yyyy-MM-dd", company.getRegisterTime()));
        } catch (ParseException e) {
            logger.error("日期格式转换错误：{}", company.getRegisterTime(), e);
        }
        entity.setEnterpriseNatureName(company.getCompanyType());
        entity.setAreaName(company.getRegisteredAddress());


        List<BaseCertificateVO> certList = company.getCertiList();
        List<SupplierAccessCertificateEntity> addList = transferCertList(certList);
        // Certificates are attached only when at least one name matched the dictionary; otherwise
        // the list field is left untouched.
        if (CollectionUtils.isNotEmpty(addList)) {
            entity.setCanInAccessCertificateEntityList(addList);
        }
        // Nothing is saved here; the entity only stages the values and callers receive the mapped
        // VO.
        return BeanMapper.map(entity, SupplierChangeBillVO.class);
    }


    /**
     * Changes the given vo in place and returns the same object; each row's old id moves to
     * sourceDetailId and a new IdWorker id replaces it.
     */
    @Override
    public SupplierChangeBillVO processSubs(SupplierChangeBillVO vo) {

        if (ListUtil.isNotEmpty(vo.getCanInAuthList())) {
            vo.getCanInAuthList().forEach(item -> {
                Long newId = IdWorker.getId();
                // copyFiles and setSourceDetailId must run before setId because both read the
                // row's old id, which setId overwrites.
                attachmentApi.copyFiles(item.getId().toString(), null, null, newId + "", null, null, true);
                item.setSourceDetailId(item.getId());
                item.setId(newId);
                item.setIsDel(0);
            });
        }
        if (ListUtil.isNotEmpty(vo.getCanInAccessCertificateEntityList())) {
            vo.getCanInAccessCertificateEntityList().forEach(item -> {
                Long newId = IdWorker.getId();
                attachmentApi.copyFiles(item.getId().toString(), null, null, newId + "", null, null, true);
                item.setSourceDetailId(item.getId());
                item.setId(newId);
                item.setIsDel(0);
            });
        }
        if (ListUtil.isNotEmpty(vo.getCanInBankList())) {
            vo.getCanInBankList().forEach(item -> {
                Long newId = IdWorker.getId();
                attachmentApi.copyFiles(item.getId().toString(), null, null, newId + "", null, null, true);
                item.setSourceDetailId(item.getId());
                item.setId(newId);
                item.setIsDel(0);
            });
        }
        if (ListUtil.isNotEmpty(vo.getCanInCertList())) {
            vo.getCanInCertList().forEach(item -> {
                Long newId = IdWorker.getId();
                attachmentApi.copyFiles(item.getId().toString(), null, null, newId + "", null, null, true);
                item.setSourceDetailId(item.getId());
                item.setId(newId);
                item.setIsDel(0);
            });
        }
        if (ListUtil.isNotEmpty(vo.getCanInCoreTeamList())) {
            vo.getCanInCoreTeamList().forEach(item -> {
                Long newId = IdWorker.getId();
                attachmentApi.copyFiles(item.getId().toString(), null, null, newId + "", null, null, true);
                item.setSourceDetailId(item.getId());
                item.setId(newId);
                item.setIsDel(0);
            });
        }
        // Unlike the five lists above, this list and the two after it do not reset isDel.
        if (ListUtil.isNotEmpty(vo.getCanInFileList())) {
            vo.getCanInFileList().forEach(item -> {
                Long newId = IdWorker.getId();
                attachmentApi.copyFiles(item.getId().toString(), null, null, newId + "", null, null, true);
                item.setSourceDetailId(item.getId());
                item.setId(newId);
            });
        }
        if (ListUtil.isNotEmpty(vo.getCanInMajorFileList())) {
            vo.getCanInMajorFileList().forEach(item -> {
                Long newId = IdWorker.getId();
                attachmentApi.copyFiles(item.getId().toString(), null, null, newId + "", null, null, true);
                item.setSourceDetailId(item.getId());
                item.setId(newId);
            });
        }
        if (ListUtil.isNotEmpty(vo.getCanInBaseFileList())) {
            vo.getCanInBaseFileList().forEach(item -> {
                Long newId = IdWorker.getId();
                attachmentApi.copyFiles(item.getId().toString(), null, null, newId + "", null, null, true);
                item.setSourceDetailId(item.getId());
                item.setId(newId);
            });
        }
        return vo;
    }

    /**
     * 解析带单位的资本字符串，按单位（亿、万、千、百）换算为不带单位的数值字符串
     *
     * @param capitalStr 待解析字符串（如120.4509万元、370亿、2000千元）
     * @return 换算后的数值字符串；空字符串返回null，格式不匹配返回"0.0"，解析异常返回原字符串
     */
    private String parseCapitalToString(String capitalStr) {
        // 空值/空字符串校验
        if (StringUtils.isEmpty(capitalStr)) {
            // Null here leaves the matching capital field in TYCDetail null.
            return null;
        }
        try {
            // 正则匹配数字部分和单位部分
            Matcher matcher = CAPITAL_PATTERN.matcher(capitalStr.trim());
            // Input that doesn't start with a digit, such as a leading minus sign or a word before
            // the number, yields "0.0".
            if (!matcher.matches()) {
                return "0.0";
            }

            String numberPart = matcher.group(1);
            // The unit is whatever follows the number, trimmed, so "370 亿" and "370亿" read the
            // same.
            String unitPart = matcher.group(2).trim();
            BigDecimal amount = new BigDecimal(numberPart);


            // 按单位乘以对应倍数
            if (unitPart.contains("亿")) {
                // Units are tested in the order 亿, 万, 千, 百 and only the first hit applies; with no
                // known unit, e.g. "500元", the number comes back unchanged as "500".
                amount = amount.multiply(new BigDecimal("100000000"));
            } else if (unitPart.contains("万")) {
                amount = amount.multiply(new BigDecimal("10000"));
            } else if (unitPart.contains("千")) {
                amount = amount.multiply(new BigDecimal("1000"));
            } else if (unitPart.contains("百")) {
                amount = amount.multiply(new BigDecimal("100"));
            }
            // BigDecimal keeps the input's scale, so "2000千元" gives "2000000" while "1.50万" gives
            // "15000.00".
            return amount.toString();
        } catch (Exception e) {
            // Any exception returns the input unchanged and untrimmed.
            return capitalStr;
        }
    }

    /**
     * Keeps only certificate names found in the defdoc list; an empty input returns a new empty
     * list without calling defdocApi.
     */
    private List<SupplierAccessCertificateEntity> transferCertList(List<BaseCertificateVO> certList) {
        if (CollectionUtils.isEmpty(certList)) {
            return new ArrayList<>();
        }
        Map<String, DefdocDetailVO> defMap = new HashMap<>();
        CommonResponse<List<DefdocDetailVO>> resp = defdocApi.getDefDocByDefId(1089618776942485508L);
        // If the call fails or returns no rows, defMap stays empty and every certificate is
        // dropped; with duplicate names the last entry wins.
        if (resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())) {
            defMap = resp.getData().stream().collect(Collectors.toMap(x -> x.getName(), x -> x, (oldValue, newValue) -> newValue));
        }
        List<SupplierAccessCertificateEntity> addList = new ArrayList<>();
        for (BaseCertificateVO cert : certList) {
            // A comma-separated name gives one entity per part, each with the certificate's
            // number, end date and issuer; "A,B" with only "A" in the dictionary gives one entity.
            // Parts are not trimmed, so " B" won't match "B".
            List<String> names = Arrays.asList(cert.getName().split(","));
            for (String name : names) {
                SupplierAccessCertificateEntity vo = new SupplierAccessCertificateEntity();
                vo.setCertificateTypeName(name);
                if (defMap.containsKey(name)) {
                    vo.setCertificateTypeId(defMap.get(name).getId());
                    vo.setCertificateTypeCode(defMap.get(name).getCode());
                    vo.setCertificateNumber(cert.getCode());
                    vo.setPeriodOfValidity(cert.getEndDate());
                    vo.setSourceType(2);
                    vo.setIssuingUnitName(cert.getIssuingUnitName());
                    addList.add(vo);
                }
            }
        }
        return addList;
    }
}
