/*
 * Handles workflow callbacks for the supplier change bill. Most hooks just return success, while
 * withdrawing a submitted bill and abandoning an approval are refused with error responses. When
 * approval finishes, afterApprovalProcessor writes the bill onto the supplier master record. It
 * copies the scalar fields, then for each child list flags the supplier's existing rows and
 * appends the bill's rows under new ids, with attachments copied for each. The supplier is saved
 * once at the end.
 */
package com.lorlalio.foundation.supplierChange.service.impl;

import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.share.bean.SupplierEntity;
import com.lorlalio.foundation.share.service.ISupplierFileService;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.foundation.supplierChange.bean.SupplierChangeBillEntity;
import com.lorlalio.foundation.supplierChange.service.ISupplierChangeBillService;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean named supplierChangeBill. Among several ICommonBusinessService
 * beans, this name tells this one apart.
 */
@Service("supplierChangeBill")
public class SupplierChangeBillBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ISupplierService supplierService;

    @Autowired
    private ISupplierFileService supplierFileService;

    /**
     * Used only to load the approved bill in afterApprovalProcessor.
     */
    @Autowired
    private ISupplierChangeBillService service;

    /**
     * Called once per bill child row copied during approval.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Refuses withdrawal with the message "withdraw not supported". The error response is how this
     * bill type declines that action, which leaves the matching after-hook as a plain success.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("不支持撤回");
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId,  Integer state, String billTypeCode,
            String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Pushes the approved bill onto its supplier. Both records are reread by id, so the values
     * written are those saved on the bill, not anything carried by the workflow call. Nothing
     * reaches storage until the single saveOrUpdate at the end, so an exception part way through
     * leaves the supplier record unsaved by this method.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierChangeBillEntity entity = service.selectById(billId);
        SupplierEntity supplierEntity = supplierService.selectById(entity.getSupplierId());
        // The bill's scalar fields are copied one by one. Any supplier field not listed here keeps
        // its current value.
        supplierEntity.setName(entity.getName());
        supplierEntity.setCode(entity.getCode());
        supplierEntity.setSocialCreditCode(entity.getSocialCreditCode());
        supplierEntity.setBusinessScope(entity.getBusinessScope());
        supplierEntity.setArea(entity.getArea());
        supplierEntity.setAddress(entity.getAddress());
        supplierEntity.setTelephone(entity.getTelephone());
        supplierEntity.setRegisterTime(entity.getRegisterTime());
        supplierEntity.setRegisteredCapital(entity.getRegisteredCapital());
        supplierEntity.setGroupInOrOut(entity.getGroupInOrOut());
        supplierEntity.setMaterialContentId(entity.getMaterialContentId());
        supplierEntity.setEnterpriseNatureName(entity.getEnterpriseNatureName());
        supplierEntity.setRegisterCountryId(entity.getRegisterCountryId());
        supplierEntity.setRegisterCountryName(entity.getRegisterCountryName());
        supplierEntity.setAreaName(entity.getAreaName());
        supplierEntity.setTaxpayerType(entity.getTaxpayerType());
        supplierEntity.setActualRegisterMny(entity.getActualRegisterMny());
        supplierEntity.setRegisterStatus(entity.getRegisterStatus());
        supplierEntity.setLegalPerson(entity.getLegalPerson());
        supplierEntity.setEnterpriseBase(entity.getEnterpriseBase());
        supplierEntity.setIdType(entity.getIdType());
        supplierEntity.setIdNum(entity.getIdNum());
        supplierEntity.setProjectSupplier(entity.getProjectSupplier());
        supplierEntity.setMaterialSupplier(entity.getMaterialSupplier());
        supplierEntity.setServiceSupplier(entity.getServiceSupplier());
        supplierEntity.setProjectContentId(entity.getProjectContentId());
        supplierEntity.setMaterialContentId(entity.getMaterialContentId());
        supplierEntity.setServiceContentId(entity.getServiceContentId());
        supplierEntity.setServiceCategory(entity.getServiceCategory());
        supplierEntity.setMemo(entity.getMemo());

        //处理法定代表人授权委托书
        supplierEntity.getCanInAuthList().forEach(item ->{
            item.setRowState("del");
        });
        if(ListUtil.isNotEmpty(entity.getCanInAuthList())){
            entity.getCanInAuthList().forEach(item -> {
                // The bill row's own id is read for copyFiles before setId overwrites it; swapping
                // these steps would pass the new id as the source. The fresh id keeps the
                // supplier's row distinct from the bill row it came from.
                Long newId = IdWorker.getId();
                attachmentApi.copyFiles(item.getId().toString(),null,null,newId + "", null, null, true);
                item.setId(newId);
                // Sets pid to the supplier's id so the row hangs off the supplier.
                item.setPid(supplierEntity.getId());
            });
            // These are the bill's own objects, now carrying new ids. They go after the flagged
            // rows, and the bill itself is not saved here.
            supplierEntity.getCanInAuthList().addAll(entity.getCanInAuthList());
        }

        //处理银行账户信息
        supplierEntity.getCanInBankList().forEach(item ->{
            item.setRowState("del");
        });
        if(ListUtil.isNotEmpty(entity.getCanInBankList())){
            entity.getCanInBankList().forEach(item -> {
                Long newId = IdWorker.getId();
                attachmentApi.copyFiles(item.getId().toString(),null,null,newId + "", null, null, true);
                item.setId(newId);
                item.setPid(supplierEntity.getId());
            });
            supplierEntity.getCanInBankList().addAll(entity.getCanInBankList());
        }

        //资质证书
        supplierEntity.getCanInCertList().forEach(item ->{
            item.setRowState("del");
        });
        if(ListUtil.isNotEmpty(entity.getCanInCertList())){
            entity.getCanInCertList().forEach(item -> {
                Long newId = IdWorker.getId();
                attachmentApi.copyFiles(item.getId().toString(),null,null,newId + "", null, null, true);
                item.setId(newId);
                item.setPid(supplierEntity.getId());
            });
            supplierEntity.getCanInCertList().addAll(entity.getCanInCertList());
        }

        //准入证资料
        supplierEntity.getCanInAccessCertificateEntityList().forEach(item ->{
            item.setRowState("del");
        });
        if(ListUtil.isNotEmpty(entity.getCanInAccessCertificateEntityList())){
            entity.getCanInAccessCertificateEntityList().forEach(item -> {
                Long newId = IdWorker.getId();
                attachmentApi.copyFiles(item.getId().toString(),null,null,newId + "", null, null, true);
                item.setId(newId);
                item.setAccessId(supplierEntity.getId());
            });
            supplierEntity.getCanInAccessCertificateEntityList().addAll(entity.getCanInAccessCertificateEntityList());
        }

        //主要人员信息
        supplierEntity.getCanInCoreTeamList().forEach(item ->{
            item.setRowState("del");
        });
        if(ListUtil.isNotEmpty(entity.getCanInCoreTeamList())){
            entity.getCanInCoreTeamList().forEach(item -> {
                Long newId = IdWorker.getId();
                attachmentApi.copyFiles(item.getId().toString(),null,null,newId + "", null, null, true);
                item.setId(newId);
                item.setPid(supplierEntity.getId());
            });
            supplierEntity.getCanInCoreTeamList().addAll(entity.getCanInCoreTeamList());
        }

        //供应商附件信息
        supplierEntity.getCanInFileList().forEach(item ->{
            item.setRowState("del");
        });
        if(ListUtil.isNotEmpty(entity.getCanInFileList())){
            entity.getCanInFileList().forEach(item -> {
                Long newId = IdWorker.getId();
                attachmentApi.copyFiles(item.getId().toString(),null,null,newId + "", null, null, true);
                item.setId(newId);
                item.setPid(supplierEntity.getId());
            });
            supplierEntity.getCanInFileList().addAll(entity.getCanInFileList());
        }

        // One save writes the copied fields and all six child lists together.
        supplierService.saveOrUpdate(supplierEntity, false);
        return CommonResponse.success();
    }

    /**
     * Abandoning approval is refused at both hooks with the message "abandoning approval not
     * supported". Once afterApprovalProcessor has written the supplier, this class offers no path
     * that reverses those changes.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("不支持弃审");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("不支持弃审");
    }

}
