/*
 * Turns an approved investigation bill into a new supplier record. afterApprovalProcessor loads
 * the investigation, then the invite it refers to, and builds a SupplierVO from both and from the
 * supplier category. It marks the invite with state 1, saves the invite, then saves the supplier.
 * A missing investigation, invite or category ends the method with an error response before any
 * write. Abstaining is refused at both of its hooks, and every other hook returns success without
 * touching data.
 */
package com.lorlalio.foundation.supplier.service.impl;

import com.lorlalio.foundation.share.bean.SupplierCategoryEntity;
import com.lorlalio.foundation.share.service.ISupplierCategoryService;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.supplier.bean.InvestigateEntity;
import com.lorlalio.foundation.supplier.bean.InviteEntity;
import com.lorlalio.foundation.supplier.service.IInvestigateService;
import com.lorlalio.foundation.supplier.service.IInviteService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("investigate")
public class InvestigateBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IInvestigateService service;

    @Autowired
    private ISupplierService supplierService;

    @Autowired
    private ISupplierCategoryService supplierCategoryService;

    @Autowired
    private IInviteService inviteService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String code) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String billCode, String backType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String code) {
        // 获取当前单据信息
        InvestigateEntity entity = service.selectById(billId);
        // Both lookups are checked before any write, so an error response here leaves the invite
        // and supplier tables unchanged.
        if (entity == null) {
            return CommonResponse.error("审核单据不存在！");
        }
        //获取邀标单据信息
        InviteEntity inviteEntity = inviteService.selectById(entity.getInviteId());
        if (inviteEntity == null) {
            return CommonResponse.error("邀标单据不存在！");
        }

        // 供方供应信息生成
        SupplierVO supplierVo = new SupplierVO();
        supplierVo.setName(entity.getInviteName());
        supplierVo.setSocialCreditCode(entity.getTaxIdCode());
        supplierVo.setGradeId(entity.getGradeId());
        supplierVo.setGradeName(entity.getGradeName());
        supplierVo.setCategoryId(entity.getCategoryId());
        // The category name is not on the investigation, so it is read from the category record. A
        // null category returns an error while nothing has been saved yet.
        SupplierCategoryEntity categoryEntity = supplierCategoryService.selectById(supplierVo.getCategoryId());
        if (categoryEntity == null) {
            return CommonResponse.error("供方分类不存在！");
        }
        supplierVo.setCategoryName(categoryEntity.getName());
        supplierVo.setTelephone(entity.getComPhone());
        // The supplier type of the invite picks the business scope source: for "material" it is
        // the invite's mainBusiness, and for any other value, null included, it is the
        // investigation's contractedWorkTypeName.
        if("material".equals(inviteEntity.getSupplierType())){
            //如果是物料，需要把主营业务赋值到企业业务范围
            supplierVo.setBusinessScope(inviteEntity.getMainBusiness());
        }else{
            supplierVo.setBusinessScope(entity.getContractedWorkTypeName());
        }
        supplierVo.setAddress(entity.getAddress());
        // Only a grade name exactly equal to "C" creates the supplier disabled (enabled 0). A
        // grade name of "A", "B", "c" or null gives enabled 1.
        if ("C".equals(entity.getGradeName())) {
            supplierVo.setEnabled(0);
        } else {
            supplierVo.setEnabled(1);
        }
        supplierVo.setSupplierType(entity.getSupplierType());
        supplierVo.setPersonal(entity.getPersonal());
        // The investigation id is stored as a string, so id 1024 becomes sourceId "1024".
        supplierVo.setSourceId(entity.getId().toString());
        // The invite is updated to state 1 and saved before the supplier is written. The second
        // saveOrUpdate argument, false, is passed as it stands.
        inviteEntity.setState(1);
        inviteService.saveOrUpdate(inviteEntity, false);
        supplierService.saveOrUpdate(supplierVo);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String code) {
        // Abstaining is refused with an error here and again at afterAbstainingProcessor. Nothing
        // in this class reverses the invite state or the supplier created on approval.
        return CommonResponse.error("本单据不支持弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String code) {
        return CommonResponse.error("本单据不支持弃审！");
    }

}
