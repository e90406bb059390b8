/*
 * Saves and deletes change bills for an incontract, and keeps the parent IncontractEntity's change
 * state and change id in step with them. saveChange first refuses a second open change bill for
 * the same contract. It then gets a bill code for new bills, copies the first item of each detail
 * list onto the header, gathers the department review rows, totals the amount of this change and
 * saves the bill. After that it marks the contract with state "2" and the bill's id. delete first
 * points each affected contract back to state "3" or "1", depending on whether
 * RecordIncontractEntity rows exist for it, and then removes the bills in one call.
 */
package com.lorlalio.foundation.incontract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.incontract.bean.ChangeIncontractEntity;
import com.lorlalio.foundation.incontract.bean.ChangeIncontractReviewContentEntity;
import com.lorlalio.foundation.incontract.bean.ChangeIncontractSupplementaryAgreementEntity;
import com.lorlalio.foundation.incontract.bean.IncontractEntity;
import com.lorlalio.foundation.incontract.bean.RecordIncontractEntity;
import com.lorlalio.foundation.incontract.mapper.ChangeIncontractMapper;
import com.lorlalio.foundation.incontract.service.IChangeIncontractService;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.incontract.service.IRecordIncontractService;
import com.lorlalio.foundation.incontract.vo.ChangeIncontractReviewContentVO;
import com.lorlalio.foundation.incontract.vo.ChangeIncontractVO;
import com.lorlalio.foundation.incontract.vo.IncontractConsortiumInformationVO;
import com.lorlalio.foundation.incontract.vo.IncontractContractPriceInformationVO;
import com.lorlalio.foundation.incontract.vo.IncontractDefaultInformationVO;
import com.lorlalio.foundation.incontract.vo.IncontractPaymentConditionVO;
import com.lorlalio.foundation.incontract.vo.IncontractPromoterVO;
import com.lorlalio.foundation.incontract.vo.IncontractSettlementGuaranteeVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean named "changeIncontractService"; table access for change bills comes from
 * BaseServiceImpl (list, saveOrUpdate, getById, removeByIds), while the contract and record tables
 * are reached only through the injected services.
 */
@Service("changeIncontractService")
public class ChangeIncontractServiceImpl extends BaseServiceImpl<ChangeIncontractMapper, ChangeIncontractEntity> implements IChangeIncontractService {

    //施工类合同编码规则
    private static final String CONSTRUCTIONCONTRACT_CHANGE_BILL_CODE = "constructionContractChange";

    //投资类合同编码规则
    private static final String INVESTMENTCONTRACT_CHANGE_BILL_CODE = "investmentContractChange";

    //课题研发
    private static final String RESEARCHDEVELOPMENT_CHANGE_BILL_CODE = "researchDevelopmentChange";

    //设计咨询
    private static final String DESIGNCONSULTATION_CHANGE_BILL_CODE = "designConsultationChange";

    //战略协议
    private static final String STRATEGICAGREEMENT_CHANGE_BILL_CODE = "strategicAgreementChange";

    //销售合同
    private static final String SALESCONTRACT_CHANGE_BILL_CODE = "salesContractChange";

    //其他
    private static final String OTHER_CHANGE_BILL_CODE = "otherChange";

    /**
     * Loads and updates the parent contract so its change state and change id follow this bill.
     */
    @Autowired
    private IIncontractService incontractService;

    /**
     * Read only in delete, to decide which change state the contract falls back to.
     */
    @Autowired
    private IRecordIncontractService recordIncontractService;

    /**
     * Remote code generator; its response is checked with isSuccess before the code is used.
     */
    @Autowired
    private IBillCodeApi billCodeApi;


    /**
     * Input lists are not checked up front; the detail lists are read for their first item only,
     * and the review lists are read only for construction contracts.
     */
    @Override
    public CommonResponse<ChangeIncontractVO> saveChange(ChangeIncontractVO saveorUpdateVO) {
        // The whole VO is copied first; the blocks below then overwrite the flattened detail
        // fields and the amounts, so later writes win over anything BeanMapper copied.
        ChangeIncontractEntity entity = BeanMapper.map(saveorUpdateVO, ChangeIncontractEntity.class);
        //判断当前合同下是否存在未完成的变更协议 1、当前合同下存在变更中不能进行新增保存

        QueryWrapper<ChangeIncontractEntity> queryWrapper = new QueryWrapper<ChangeIncontractEntity>();
        // Finds other change bills of the same contract that are not deleted (dr = 0) and whose
        // bill_state is 0 or 4; any hit blocks the save.
        queryWrapper.eq("incontract_id",saveorUpdateVO.getIncontractId());
        queryWrapper.eq("dr",0);
        queryWrapper.in("bill_state",new Object[] {0, 4});
        // On update, the bill's own row is left out of the check, so saving an existing open bill
        // again does not collide with itself.
        if(saveorUpdateVO.getId() != null){
            queryWrapper.ne("id",saveorUpdateVO.getId());
        }
        List<ChangeIncontractEntity> exit = this.list(queryWrapper);
        // The check runs before any code is fetched or row written, so a rejected save changes
        // nothing.
        if(exit != null && exit.size() > 0){
            throw new BusinessException("已存在未完成的变更单据，不能新增新的变更单据");
        }


        // Both a null id and an id of 0 count as a new bill; only new bills get a code here, and
        // on update the billCode copied from the VO is kept as it is.
        if (entity.getId() == null || entity.getId() == 0) {
            String code = "";
            //根据合同分类赋不同的编码规则
            if ("施工类合同".equals(saveorUpdateVO.getType())) {
                code = CONSTRUCTIONCONTRACT_CHANGE_BILL_CODE;
            } else if ("投资类合同".equals(saveorUpdateVO.getType())) {
                code = INVESTMENTCONTRACT_CHANGE_BILL_CODE;
            } else if ("课题研发".equals(saveorUpdateVO.getType())) {
                code = RESEARCHDEVELOPMENT_CHANGE_BILL_CODE;
            } else if ("设计咨询".equals(saveorUpdateVO.getType())) {
                code = DESIGNCONSULTATION_CHANGE_BILL_CODE;
            } else if ("战略协议".equals(saveorUpdateVO.getType())) {
                code = STRATEGICAGREEMENT_CHANGE_BILL_CODE;
            } else if ("销售类合同".equals(saveorUpdateVO.getType())) {
                code = SALESCONTRACT_CHANGE_BILL_CODE;
            } else if ("其它".equals(saveorUpdateVO.getType())) {
                code = OTHER_CHANGE_BILL_CODE;
            }
            // The tenant comes from the current invocation context, so this must run inside a
            // request where InvocationInfoProxy has a tenant id set.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(code, InvocationInfoProxy.getTenantid());
            // A failed code request throws before anything is saved, which leaves the contract's
            // change state untouched.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        //判断地产分公司有几条，保留一条。
        if(saveorUpdateVO.getIncontractPromoterList() != null && saveorUpdateVO.getIncontractPromoterList().size() > 0){
            // Only index 0 of the promoter list is copied onto the header; any further entries are
            // not stored on the entity and come back only through the VO list set further down.
            IncontractPromoterVO incontractPromoterVO = saveorUpdateVO.getIncontractPromoterList().get(0);
            entity.setPromoterName(incontractPromoterVO.getPromoterName());
            entity.setPromoterNature(incontractPromoterVO.getPromoterNature());
            entity.setPromoterNatureName(incontractPromoterVO.getPromoterNatureName());
            entity.setPromoterSocialCreditCode(incontractPromoterVO.getPromoterSocialCreditCode());
            entity.setPromoterAdress(incontractPromoterVO.getPromoterAdress());
            entity.setPromoterLegal(incontractPromoterVO.getPromoterLegal());
            entity.setPromoterTelephone(incontractPromoterVO.getPromoterTelephone());
        }else{
            // With no promoter list, every promoter field is set to null, so an update without the
            // list does not keep values sent earlier.
            entity.setPromoterName(null);
            entity.setPromoterNature(null);
            entity.setPromoterNatureName(null);
            entity.setPromoterSocialCreditCode(null);
            entity.setPromoterAdress(null);
            entity.setPromoterLegal(null);
            entity.setPromoterTelephone(null);
        }
        // Same first-item rule for consortium information: element 0 fills the header, and a
        // missing or empty list nulls all three fields.
        if(saveorUpdateVO.getIncontractConsortiumInformationList() != null && saveorUpdateVO.getIncontractConsortiumInformationList().size() > 0){
            IncontractConsortiumInformationVO incontractConsortiumInformationVO = saveorUpdateVO.getIncontractConsortiumInformationList().get(0);
            entity.setConsortiumName(incontractConsortiumInformationVO.getConsortiumName());
            entity.setConsortiumContractAmount(incontractConsortiumInformationVO.getConsortiumContractAmount());
            entity.setConsortiumCooperationContent(incontractConsortiumInformationVO.getConsortiumCooperationContent());
        }else{
            entity.setConsortiumName(null);
            entity.setConsortiumContractAmount(null);
            entity.setConsortiumCooperationContent(null);
        }

        // Payment conditions follow the same pattern: the first element's thirteen fields are
        // copied, or all of them are nulled when the list is null or empty.
        if(saveorUpdateVO.getIncontractPaymentConditionList() != null && saveorUpdateVO.getIncontractPaymentConditionList().size() > 0){
            IncontractPaymentConditionVO incontractPaymentConditionVO = saveorUpdateVO.getIncontractPaymentConditionList().get(0);
            entity.setAdvancePaymentExit(incontractPaymentConditionVO.getAdvancePaymentExit());
            entity.setAdvancePaymentProportion(incontractPaymentConditionVO.getAdvancePaymentProportion());
            entity.setAdvancePaymentDeductionMethod(incontractPaymentConditionVO.getAdvancePaymentDeductionMethod());
            entity.setMonthlyPaymentProportion(incontractPaymentConditionVO.getMonthlyPaymentProportion());
            entity.setNodePaymentProportion(incontractPaymentConditionVO.getNodePaymentProportion());
            entity.setNodePaymentDetail(incontractPaymentConditionVO.getNodePaymentDetail());
            entity.setCompletionAcceptancePaymentProportion(incontractPaymentConditionVO.getCompletionAcceptancePaymentProportion());
            entity.setDeliveryPaymentRatio(incontractPaymentConditionVO.getDeliveryPaymentRatio());
            entity.setAfterSettlementPaymentProportion(incontractPaymentConditionVO.getAfterSettlementPaymentProportion());
            entity.setPaymentPeriod(incontractPaymentConditionVO.getPaymentPeriod());
            entity.setPaymentMethod(incontractPaymentConditionVO.getPaymentMethod());
            entity.setDescriptionPaymentMethod(incontractPaymentConditionVO.getDescriptionPaymentMethod());
            entity.setOtherPaymentCondition(incontractPaymentConditionVO.getOtherPaymentCondition());
        }else{
            entity.setAdvancePaymentExit(null);
            entity.setAdvancePaymentProportion(null);
            entity.setAdvancePaymentDeductionMethod(null);
            entity.setMonthlyPaymentProportion(null);
            entity.setNodePaymentProportion(null);
            entity.setNodePaymentDetail(null);
            entity.setCompletionAcceptancePaymentProportion(null);
            entity.setDeliveryPaymentRatio(null);
            entity.setAfterSettlementPaymentProportion(null);
            entity.setPaymentPeriod(null);
            entity.setPaymentMethod(null);
            entity.setDescriptionPaymentMethod(null);
            entity.setOtherPaymentCondition(null);
        }

        // Contract price adjustment terms, first element only, with the same null-clearing on an
        // empty list.
        if(saveorUpdateVO.getIncontractContractPriceInformationList() != null && saveorUpdateVO.getIncontractContractPriceInformationList().size() > 0){
            IncontractContractPriceInformationVO incontractgetContractPriceInformationVO = saveorUpdateVO.getIncontractContractPriceInformationList().get(0);
            entity.setRcjAdjustable(incontractgetContractPriceInformationVO.getRcjAdjustable());
            entity.setRcjMaterialAdjustableRange(incontractgetContractPriceInformationVO.getRcjMaterialAdjustableRange());
            entity.setRcjMaterialStartAdjustableProportion(incontractgetContractPriceInformationVO.getRcjMaterialStartAdjustableProportion());
            entity.setRcjLabourStartAdjustableProportion(incontractgetContractPriceInformationVO.getRcjLabourStartAdjustableProportion());
            entity.setOtherMeasureAdjustable(incontractgetContractPriceInformationVO.getOtherMeasureAdjustable());
            entity.setOtherNegotiationChangeAdjustable(incontractgetContractPriceInformationVO.getOtherNegotiationChangeAdjustable());
            entity.setProcessMeasurement(incontractgetContractPriceInformationVO.getProcessMeasurement());
            entity.setProcessReportTimeLimit(incontractgetContractPriceInformationVO.getProcessReportTimeLimit());
            entity.setProcessAfterApprovalPaymentTimeLimit(incontractgetContractPriceInformationVO.getProcessAfterApprovalPaymentTimeLimit());
        }else{
            entity.setRcjAdjustable(null);
            entity.setRcjMaterialAdjustableRange(null);
            entity.setRcjMaterialStartAdjustableProportion(null);
            entity.setRcjLabourStartAdjustableProportion(null);
            entity.setOtherMeasureAdjustable(null);
            entity.setOtherNegotiationChangeAdjustable(null);
            entity.setProcessMeasurement(null);
            entity.setProcessReportTimeLimit(null);
            entity.setProcessAfterApprovalPaymentTimeLimit(null);
        }

        // Liquidated damages terms for duration and quality, first element only; an empty list
        // clears all seven fields.
        if(saveorUpdateVO.getIncontractDefaultInformationList() != null && saveorUpdateVO.getIncontractDefaultInformationList().size() > 0){
            IncontractDefaultInformationVO incontractDefaultInformationVO = saveorUpdateVO.getIncontractDefaultInformationList().get(0);
            entity.setDurationDailyLiquidatedDamagesProportion(incontractDefaultInformationVO.getDurationDailyLiquidatedDamagesProportion());
            entity.setDurationDailyLiquidatedDamagesAmount(incontractDefaultInformationVO.getDurationDailyLiquidatedDamagesAmount());
            entity.setDurationLiquidatedDamagesUpperLimit(incontractDefaultInformationVO.getDurationLiquidatedDamagesUpperLimit());
            entity.setDurationLiquidatedDamagesUpperLimitExit(incontractDefaultInformationVO.getDurationLiquidatedDamagesUpperLimitExit());
            entity.setQualityLiquidatedDamagesAmount(incontractDefaultInformationVO.getQualityLiquidatedDamagesAmount());
            entity.setQualityLiquidatedDamagesUpperLimitExit(incontractDefaultInformationVO.getQualityLiquidatedDamagesUpperLimitExit());
            entity.setQualityLiquidatedDamagesUpperLimit(incontractDefaultInformationVO.getQualityLiquidatedDamagesUpperLimit());
        }else{
            entity.setDurationDailyLiquidatedDamagesProportion(null);
            entity.setDurationDailyLiquidatedDamagesAmount(null);
            entity.setDurationLiquidatedDamagesUpperLimit(null);
            entity.setDurationLiquidatedDamagesUpperLimitExit(null);
            entity.setQualityLiquidatedDamagesAmount(null);
            entity.setQualityLiquidatedDamagesUpperLimitExit(null);
            entity.setQualityLiquidatedDamagesUpperLimit(null);
        }

        // Settlement and guarantee terms, first element only; an empty list clears all eleven
        // fields.
        if(saveorUpdateVO.getIncontractSettlementGuaranteeList() != null && saveorUpdateVO.getIncontractSettlementGuaranteeList().size() > 0){
            IncontractSettlementGuaranteeVO incontractSettlementGuaranteeVO = saveorUpdateVO.getIncontractSettlementGuaranteeList().get(0);
            entity.setFinancialAudit(incontractSettlementGuaranteeVO.getFinancialAudit());
            entity.setSettlementTimeLimitSure(incontractSettlementGuaranteeVO.getSettlementTimeLimitSure());
            entity.setSettlementTimeLimit(incontractSettlementGuaranteeVO.getSettlementTimeLimit());
            entity.setPaymentGuaranteeForm(incontractSettlementGuaranteeVO.getPaymentGuaranteeForm());
            entity.setPaymentGuaranteeAmount(incontractSettlementGuaranteeVO.getPaymentGuaranteeAmount());
            entity.setAdvancePaymentGuaranteeForm(incontractSettlementGuaranteeVO.getAdvancePaymentGuaranteeForm());
            entity.setAdvancePaymentGuaranteeProportion(incontractSettlementGuaranteeVO.getAdvancePaymentGuaranteeProportion());
            entity.setPerformanceGuaranteeForm(incontractSettlementGuaranteeVO.getPerformanceGuaranteeForm());
            entity.setPerformanceGuaranteeProportion(incontractSettlementGuaranteeVO.getPerformanceGuaranteeProportion());
            entity.setWarrantyDepositForm(incontractSettlementGuaranteeVO.getWarrantyDepositForm());
            entity.setWarrantyDepositProportion(incontractSettlementGuaranteeVO.getWarrantyDepositProportion());
        }else{
            entity.setFinancialAudit(null);
            entity.setSettlementTimeLimitSure(null);
            entity.setSettlementTimeLimit(null);
            entity.setPaymentGuaranteeForm(null);
            entity.setPaymentGuaranteeAmount(null);
            entity.setAdvancePaymentGuaranteeForm(null);
            entity.setAdvancePaymentGuaranteeProportion(null);
            entity.setPerformanceGuaranteeForm(null);
            entity.setPerformanceGuaranteeProportion(null);
            entity.setWarrantyDepositForm(null);
            entity.setWarrantyDepositProportion(null);
        }

        // The review list is rebuilt only for construction contracts, and here the type is read
        // from the entity; for other types the list left by the initial mapping is not touched.
        if("施工类合同".equals(entity.getType())){
            //将评审台账赋值
            List<ChangeIncontractReviewContentEntity> incontractReviewContentList = new ArrayList<>();
            //市场与客户管理部
            if(saveorUpdateVO.getMarketList() != null && saveorUpdateVO.getMarketList().size() > 0){
                // The department lists are concatenated in a fixed order (market, project,
                // finance, law, business, business-law, technology, other). Each row's own dept
                // value, not the list it arrived in, decides where it is sorted when the response
                // is built.
                incontractReviewContentList.addAll(BeanMapper.mapList(saveorUpdateVO.getMarketList(), ChangeIncontractReviewContentEntity.class));
            }
            //建造管理部
            if(saveorUpdateVO.getProjectList() != null && saveorUpdateVO.getProjectList().size() > 0){
                incontractReviewContentList.addAll(BeanMapper.mapList(saveorUpdateVO.getProjectList(), ChangeIncontractReviewContentEntity.class));
            }
            //财务资金部
            if(saveorUpdateVO.getFinanceList() != null && saveorUpdateVO.getFinanceList().size() > 0){
                incontractReviewContentList.addAll(BeanMapper.mapList(saveorUpdateVO.getFinanceList(), ChangeIncontractReviewContentEntity.class));
            }
            //合约法务部
            if(saveorUpdateVO.getLawList() != null && saveorUpdateVO.getLawList().size() > 0){
                incontractReviewContentList.addAll(BeanMapper.mapList(saveorUpdateVO.getLawList(), ChangeIncontractReviewContentEntity.class));
            }
            //商务管理部
            if(saveorUpdateVO.getBusinessList() != null && saveorUpdateVO.getBusinessList().size() > 0){
                incontractReviewContentList.addAll(BeanMapper.mapList(saveorUpdateVO.getBusinessList(), ChangeIncontractReviewContentEntity.class));
            }
            //商务管理部（法律事务部）
            if(saveorUpdateVO.getBusinesslawList() != null && saveorUpdateVO.getBusinesslawList().size() > 0){
                incontractReviewContentList.addAll(BeanMapper.mapList(saveorUpdateVO.getBusinesslawList(), ChangeIncontractReviewContentEntity.class));
            }
            //工程技术部
            if(saveorUpdateVO.getTechnologyList() != null && saveorUpdateVO.getTechnologyList().size() > 0){
                incontractReviewContentList.addAll(BeanMapper.mapList(saveorUpdateVO.getTechnologyList(), ChangeIncontractReviewContentEntity.class));
            }
            //其他
            if(saveorUpdateVO.getOtherList() != null && saveorUpdateVO.getOtherList().size() > 0){
                incontractReviewContentList.addAll(BeanMapper.mapList(saveorUpdateVO.getOtherList(), ChangeIncontractReviewContentEntity.class));
            }
            entity.setChangeIncontractReviewContentList(incontractReviewContentList);
        }

        /**新增变更金额和签订日期赋值**/
        //变更金额，新增变更时取new中的变更金额之和
        BigDecimal changeAmount = new BigDecimal(0);
        //补充协议签订日期
        Date supplementarySignTime = null;
        // The total uses the entity's agreement rows as copied from the VO, including rows marked
        // for deletion, so the filter below must skip those.
        List<ChangeIncontractSupplementaryAgreementEntity> changeIncontractSupplementaryAgreementList = entity.getChangeIncontractSupplementaryAgreementList();
        if(changeIncontractSupplementaryAgreementList != null && changeIncontractSupplementaryAgreementList.size() > 0){
            for(ChangeIncontractSupplementaryAgreementEntity agreementEntity : changeIncontractSupplementaryAgreementList){
                // A row counts only if thisChange is exactly "1", changeAmount is non-null, and
                // rowState is blank or anything other than "del". Example: rows (100, "1", blank),
                // (50, "0", blank) and (30, "1", "del") give changeAmount 100.
                if(StringUtils.isNotBlank(agreementEntity.getThisChange()) && "1".equals(agreementEntity.getThisChange()) && agreementEntity.getChangeAmount() != null
                    && (!StringUtils.isNotBlank(agreementEntity.getRowState()) || !"del".equals(agreementEntity.getRowState()))){
                    changeAmount = changeAmount.add(agreementEntity.getChangeAmount());

                    //签订日期默认取第一个
                    if(supplementarySignTime == null){
                        supplementarySignTime = entity.getSupplementarySignTime();
                    }
                }
            }
        }

        //变更后累计金额，当前为变更第一次时，合同金额+变更金额即变更后累计金额
        BigDecimal afterChangeAmount = new BigDecimal(0);
        // The base is the previous cumulative amount when one is present, otherwise the contract
        // amount. Example: contract 1000 with change 100 gives 1100, and a later bill with old
        // cumulative 1100 and change -50 gives 1050. When oldAfterChangeAmount is null,
        // contractAmount must be non-null, since BigDecimal.add(null) throws NullPointerException.
        if(entity.getOldAfterChangeAmount() != null){
            afterChangeAmount =  afterChangeAmount.add(entity.getOldAfterChangeAmount()).add(changeAmount);
        }else{
            afterChangeAmount = afterChangeAmount.add(entity.getContractAmount()).add(changeAmount);
        }

        // All three derived values overwrite whatever the client sent, so amounts are always
        // recomputed from the agreement rows on each save.
        entity.setChangeAmount(changeAmount);
        entity.setAfterChangeAmount(afterChangeAmount);
        entity.setSupplementarySignTime(supplementarySignTime);

        this.saveOrUpdate(entity, false);

        // Mapping happens after the save, so vo carries the entity as it stands once saved, and
        // its id is what the contract is linked to below.
        ChangeIncontractVO vo = BeanMapper.map(entity, ChangeIncontractVO.class);

        // The entity keeps only flattened first items of these lists, so the full lists from the
        // request are copied back for the caller to see.
        vo.setIncontractPromoterList(saveorUpdateVO.getIncontractPromoterList());
        vo.setIncontractConsortiumInformationList(saveorUpdateVO.getIncontractConsortiumInformationList());
        vo.setIncontractPaymentConditionList(saveorUpdateVO.getIncontractPaymentConditionList());
        vo.setIncontractContractPriceInformationList(saveorUpdateVO.getIncontractContractPriceInformationList());
        vo.setIncontractDefaultInformationList(saveorUpdateVO.getIncontractDefaultInformationList());
        vo.setIncontractSettlementGuaranteeList(saveorUpdateVO.getIncontractSettlementGuaranteeList());
        vo.setRecordList(saveorUpdateVO.getRecordList());

        //更新合同表变更状态 2-变更中
        IncontractEntity contractEntity = incontractService.selectById(vo.getIncontractId());
        // The existing comment gives "2" as the in-progress state; changeId links the contract to
        // this bill, and delete later clears both.
        contractEntity.setChangeState("2");
        contractEntity.setChangeId(vo.getId());
        incontractService.saveOrUpdate(contractEntity,false);

        // The response regroups the saved review rows by department, so the caller gets back the
        // same eight lists the request used.
        List<ChangeIncontractReviewContentVO> marketList = new ArrayList<>();
        List<ChangeIncontractReviewContentVO> projectList = new ArrayList<>();
        List<ChangeIncontractReviewContentVO> financeList = new ArrayList<>();
        List<ChangeIncontractReviewContentVO> businesslawList = new ArrayList<>();
        List<ChangeIncontractReviewContentVO> lawList = new ArrayList<>();
        List<ChangeIncontractReviewContentVO> businessList = new ArrayList<>();
        List<ChangeIncontractReviewContentVO> technologyList = new ArrayList<>();
        List<ChangeIncontractReviewContentVO> otherList = new ArrayList<>();

        // For non-construction types this list is whatever the first mapping produced, and it may
        // be null, in which case all eight lists come back empty.
        if(entity.getChangeIncontractReviewContentList() != null && entity.getChangeIncontractReviewContentList().size() > 0){
            for(ChangeIncontractReviewContentEntity review : entity.getChangeIncontractReviewContentList()){
                // Switching on a null dept throws NullPointerException, so every review row needs
                // a dept value. Any label not listed, including one with other spacing or
                // punctuation, falls into otherList.
                switch (review.getDept()){
                    case "市场与客户管理部" :
                        marketList.add(BeanMapper.map(review, ChangeIncontractReviewContentVO.class));
                        break;
                    case "建造管理部" :
                        projectList.add(BeanMapper.map(review,ChangeIncontractReviewContentVO.class));
                        break;
                    case "财务资金部" :
                        financeList.add(BeanMapper.map(review,ChangeIncontractReviewContentVO.class));
                        break;
                    case "合约法务部" :
                        lawList.add(BeanMapper.map(review,ChangeIncontractReviewContentVO.class));
                        break;
                    case "商务管理部" :
                        businessList.add(BeanMapper.map(review,ChangeIncontractReviewContentVO.class));
                        break;
                    case "商务管理部（法律事务部）" :
                        businesslawList.add(BeanMapper.map(review,ChangeIncontractReviewContentVO.class));
                        break;
                    case "工程技术部" :
                        technologyList.add(BeanMapper.map(review,ChangeIncontractReviewContentVO.class));
                        break;
                    default:
                        otherList.add(BeanMapper.map(review,ChangeIncontractReviewContentVO.class));
                        break;
                }
            }
        }
        // Each list is set even when empty, so callers get empty lists instead of nulls.
        vo.setMarketList(marketList);
        vo.setProjectList(projectList);
        vo.setFinanceList(financeList);
        vo.setLawList(lawList);
        vo.setBusinessList(businessList);
        vo.setBusinesslawList(businesslawList);
        vo.setTechnologyList(technologyList);
        vo.setOtherList(otherList);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    /**
     * Each contract is updated before any bill is removed, and the removal happens once for all
     * ids at the end.
     */
    @Override
    public CommonResponse<String> delete(List<ChangeIncontractVO> vos) {

        for (ChangeIncontractVO vo : vos) {
            // The bill must still exist; a null result here throws on the next line and stops the
            // loop, leaving earlier contracts already updated and no bills removed.
            ChangeIncontractEntity entity = this.getById(vo.getId());
            //更新合同表变更状态
            IncontractEntity contractEntity = incontractService.selectById(entity.getIncontractId());
            //查询变更中有无审核通过的数据
            QueryWrapper<RecordIncontractEntity> queryWrapper = new QueryWrapper<RecordIncontractEntity>();
            // Records are looked up by the contract's id, not by this bill's id, so any undeleted
            // record for the contract decides the state.
            queryWrapper.eq("dr",0);
            queryWrapper.eq("incontract_id",contractEntity.getId());
            List<RecordIncontractEntity> records = recordIncontractService.list(queryWrapper);
            // Any matching record sets state "3", and none sets "1"; either way the contract no
            // longer points to a change bill.
            if(records != null && records.size() > 0){
                contractEntity.setChangeState("3");
            }else{
                contractEntity.setChangeState("1");
            }
            // Clearing changeId undoes the link that saveChange set, so the contract no longer
            // refers to a bill that is about to be removed.
            contractEntity.setChangeId(null);
            incontractService.saveOrUpdate(contractEntity,false);
        }

        // Ids are taken from the VOs passed in, not from the loaded entities; BaseVO::getId gives
        // the same values the loop used for getById.
        this.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

}
