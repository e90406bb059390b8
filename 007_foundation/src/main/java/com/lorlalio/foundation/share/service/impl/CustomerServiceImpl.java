/*
 * Manages customers and their contact rows locally and mirrors both into Kingdee through
 * KingdeeClient, as a customer form and a common-contact form. Saving writes the customer, applies
 * each contact row (deleting the ones marked del), then pushes the reloaded customer and all of
 * its contacts, writing each returned Kingdee id back onto the local row. Deleting runs the other
 * way: Kingdee records are unaudited and deleted first, then the local rows, inside one
 * transaction that rolls back local changes when an exception is thrown. PSRM pushing is delegated
 * to PsrmPusher.
 */
package com.lorlalio.foundation.share.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.share.bean.CustomerCategoryEntity;
import com.lorlalio.foundation.share.bean.CustomerEntity;
import com.lorlalio.foundation.share.bean.CustomerLinkerEntity;
import com.lorlalio.foundation.share.mapper.CustomerMapper;
import com.lorlalio.foundation.share.service.ICustomerCategoryService;
import com.lorlalio.foundation.share.service.ICustomerLinkerService;
import com.lorlalio.foundation.share.service.ICustomerService;
import com.lorlalio.foundation.share.util.KingdeeClient;
import com.lorlalio.foundation.share.util.PSRMMethodConsts;
import com.lorlalio.foundation.share.util.PSRMResponse;
import com.lorlalio.foundation.share.util.PsrmPusher;
import com.lorlalio.foundation.share.vo.CustomerLinkerVO;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.foundation.share.vo.PushKingdeeCommonContactVO;
import com.lorlalio.foundation.share.vo.PushKingdeeCustomerVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 客商：客户档案与其联系人（gridheaders），保存时推送到金蝶（客户 BD_Customer，联系人 BD_CommonContact）。
 */
@Service
public class CustomerServiceImpl extends BaseServiceImpl<CustomerMapper, CustomerEntity> implements ICustomerService {

    /**
     * These are the form ids passed to unAudit and delete. Customers and contacts live in separate
     * forms, so each Kingdee id must be sent with the form it was saved under.
     */
    private static final String KINGDEE_CUSTOMER_FORM_ID = "BD_Customer";
    private static final String KINGDEE_CONTACT_FORM_ID = "BD_CommonContact";

    @Autowired
    private ICustomerLinkerService customerLinkerService;

    @Autowired
    private ICustomerCategoryService customerCategoryService;

    @Autowired
    private KingdeeClient kingdeeClient;

    @Autowired
    private PsrmPusher psrmPusher;

    @Override
    public List<CustomerVO> queryListByCategoryId(Long categoryId) {
        LambdaQueryWrapper<CustomerEntity> wrapper = new LambdaQueryWrapper<>();
        // Filters by the caller's tenant as well as by category, so a category id from another
        // tenant yields an empty list.
        wrapper.eq(CustomerEntity::getTenantId, InvocationInfoProxy.getTenantid()).eq(CustomerEntity::getCategoryId, categoryId);
        return BeanMapper.mapList(list(wrapper), CustomerVO.class);
    }

    /**
     * 保存客户及联系人（rowState 为 del 的联系人删除），再推送到金蝶
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> saveOrUpdate(CustomerVO customerVO) {
        // The VO id only chooses the reply message. Whether a row is inserted or updated is
        // decided by saveOrUpdate on the mapped entity.
        boolean isEdit = customerVO.getId() != null;
        CustomerEntity entity = BeanMapper.map(customerVO, CustomerEntity.class);
        // This must run before the contact loop, which reads entity.getId(). For a new customer
        // that id exists only after this insert.
        saveOrUpdate(entity);
        for (CustomerLinkerVO linkerVO : customerVO.getGridheaders()) {
            // A del row that has an id is removed both from Kingdee and locally through
            // deleteCustomerLinkerWithKingdee. A del row without an id was never stored, so it is
            // just skipped.
            if ("del".equals(linkerVO.getRowState())) {
                if (linkerVO.getId() != null) {
                    deleteCustomerLinkerWithKingdee(List.of(linkerVO.getId()));
                }
                continue;
            }
            CustomerLinkerEntity linker = BeanMapper.map(linkerVO, CustomerLinkerEntity.class);
            // The parent id always comes from the saved entity and overrides any customerId the
            // client sent.
            linker.setCustomerId(entity.getId());
            customerLinkerService.saveOrUpdate(linker);
        }
        // The customer is re-read from the database before pushing, so the push sees the stored
        // row, including a kingdeeId written by an earlier push that the incoming VO may lack.
        pushKingdeeCustomerDetail(getById(entity.getId()));
        return CommonResponse.success(isEdit ? "修改成功" : "保存成功");
    }

    @Override
    public CustomerVO queryDetail(Long id) {
        CustomerVO vo = BeanMapper.map(selectById(id), CustomerVO.class);
        if (vo != null) {
            vo.setGridheaders(BeanMapper.mapList(linkersOf(id), CustomerLinkerVO.class));
        }
        return vo;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteCustomer(List<Long> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        removeByIds(ids);
        ids.forEach(customerLinkerService::deleteByCustomerId);
    }

    @Override
    public IPage<CustomerVO> queryPageList(QueryParam queryParam) {
        return queryPage(queryParam, true).convert(e -> BeanMapper.map(e, CustomerVO.class));
    }

    @Override
    public List<CustomerVO> queryExportList(QueryParam queryParam) {
        return BeanMapper.mapList(queryList(queryParam, true), CustomerVO.class);
    }

    @Override
    public CustomerVO queryDetailBySocialCode(String socialCreditCode) {
        LambdaQueryWrapper<CustomerEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(CustomerEntity::getTenantId, InvocationInfoProxy.getTenantid()).eq(CustomerEntity::getSocialCreditCode, socialCreditCode);
        return list(wrapper).stream().findFirst().map(e -> BeanMapper.map(e, CustomerVO.class)).orElse(null);
    }

    /**
     * 客户以编码、名称、分类（金蝶客户分组）保存，联系人挂在客户下；已推送过的（有金蝶内码）先反审核再按内码修改。
     * 保存后写回金蝶内码
     */
    @Override
    public void pushKingdeeCustomerDetail(CustomerEntity entity) {
        // One Kingdee session is fetched up front and reused for the customer and for every
        // contact call below.
        String sessionId = kingdeeClient.sessionId();
        PushKingdeeCustomerVO req = new PushKingdeeCustomerVO();
        PushKingdeeCustomerVO.Model model = new PushKingdeeCustomerVO.Model();
        // A non-blank kingdeeId means the customer was pushed before. It is unaudited first, and
        // its internal id is set so the save updates that record. Long.valueOf throws if the
        // stored id is not numeric.
        if (StringUtils.isNotBlank(entity.getKingdeeId())) {
            kingdeeClient.unAudit(KINGDEE_CUSTOMER_FORM_ID, entity.getKingdeeId(), sessionId);
            model.setFCUSTID(Long.valueOf(entity.getKingdeeId()));
        }
        model.setFNumber(entity.getCode());
        model.setFName(entity.getName());
        // Optional fields go out as empty strings instead of null.
        model.setFShortName(StringUtils.defaultString(entity.getShortName()));
        model.setFADDRESS(StringUtils.defaultString(entity.getAddress()));
        model.setFSOCIALCRECODE(StringUtils.defaultString(entity.getSocialCreditCode()));
        model.setFINVOICETEL(StringUtils.defaultString(entity.getTelephone()));
        // The Kingdee group is set only when the category row exists, and it is referenced by the
        // category code rather than the local id.
        CustomerCategoryEntity category = entity.getCategoryId() == null ? null : customerCategoryService.selectById(entity.getCategoryId());
        if (category != null) {
            model.setFGroup(PushKingdeeCustomerVO.refFNumber(category.getCode()));
        }
        req.getData().setModel(model);
        JSONObject saved = kingdeeClient.save(req, sessionId);
        entity.setKingdeeId(saved.getString("Id"));
        // A fresh entity carrying only the id and kingdeeId is used, so updateById writes just
        // that column and leaves the other columns as they are.
        CustomerEntity customer = new CustomerEntity();
        customer.setId(entity.getId());
        customer.setKingdeeId(entity.getKingdeeId());
        updateById(customer);

        // Contacts are re-read from the database, so every contact of the customer is pushed, not
        // only those changed in this save, and each one makes its own save call.
        for (CustomerLinkerEntity linker : linkersOf(entity.getId())) {
            PushKingdeeCommonContactVO contactReq = new PushKingdeeCommonContactVO();
            PushKingdeeCommonContactVO.Model contact = new PushKingdeeCommonContactVO.Model();
            if (StringUtils.isNotBlank(linker.getKingdeeId())) {
                kingdeeClient.unAudit(KINGDEE_CONTACT_FORM_ID, linker.getKingdeeId(), sessionId);
                contact.setFCONTACTID(Long.valueOf(linker.getKingdeeId()));
            }
            // The contact number is the local linker id as text, so it is unique per contact and
            // stays the same across pushes.
            contact.setFNumber(String.valueOf(linker.getId()));
            contact.setFName(linker.getLinkman());
            contact.setFMobile(StringUtils.defaultString(linker.getCellphone()));
            // Both the company and the customer references use the customer code, which is the
            // FNumber saved just above, so the customer save has to come first.
            contact.setFCompany(PushKingdeeCommonContactVO.refFNumber(entity.getCode()));
            contact.setFCustId(PushKingdeeCommonContactVO.refFNumber(entity.getCode()));
            contactReq.getData().setModel(contact);
            JSONObject savedContact = kingdeeClient.save(contactReq, sessionId);
            CustomerLinkerEntity update = new CustomerLinkerEntity();
            update.setId(linker.getId());
            update.setKingdeeId(savedContact.getString("Id"));
            customerLinkerService.updateById(update);
        }
    }

    /**
     * 先删金蝶中的联系人和客户（均先反审核），再删本地的客户和联系人
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteCustomerWithKingdee(List<Long> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        // The session is opened lazily, only once a customer with something in Kingdee is found,
        // and is then shared by the later customers.
        List<CustomerEntity> customers = listByIds(ids);
        String sessionId = null;
        for (CustomerEntity customer : customers) {
            List<String> contactIds = linkersOf(customer.getId()).stream().map(CustomerLinkerEntity::getKingdeeId)
                    .filter(StringUtils::isNotBlank).collect(Collectors.toList());
            if (!contactIds.isEmpty() || StringUtils.isNotBlank(customer.getKingdeeId())) {
                sessionId = sessionId == null ? kingdeeClient.sessionId() : sessionId;
            }
            // When there are no contact ids, deleteInKingdee returns before using sessionId, so a
            // still-null session is never sent. Contacts are deleted before their customer.
            deleteInKingdee(KINGDEE_CONTACT_FORM_ID, contactIds, sessionId);
            if (StringUtils.isNotBlank(customer.getKingdeeId())) {
                deleteInKingdee(KINGDEE_CUSTOMER_FORM_ID, List.of(customer.getKingdeeId()), sessionId);
            }
        }
        // Local rows are deleted only after all the Kingdee deletes have finished. If a Kingdee
        // call throws, this line is never reached.
        deleteCustomer(ids);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteCustomerLinkerWithKingdee(List<Long> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        // Only contacts that were already pushed, meaning those with a non-blank kingdeeId, are
        // sent to Kingdee, all in one batch. A session is opened only when there is at least one
        // such contact.
        List<String> contactIds = customerLinkerService.listByIds(ids).stream().map(CustomerLinkerEntity::getKingdeeId)
                .filter(StringUtils::isNotBlank).collect(Collectors.toList());
        if (!contactIds.isEmpty()) {
            deleteInKingdee(KINGDEE_CONTACT_FORM_ID, contactIds, kingdeeClient.sessionId());
        }
        // Local rows are removed for every id given, whether or not they were pushed.
        customerLinkerService.removeByIds(ids);
    }

    @Override
    public PSRMResponse saveOrUpdatePsrmObj(CustomerVO customerVO) {
        // Hands this service itself to PsrmPusher together with the customer code and the VO.
        return psrmPusher.push(this, customerVO.getCode(), customerVO);
    }

    @Override
    public String getSaveMethodName() {
        return PSRMMethodConsts.CUSTOMER_ADD;
    }

    @Override
    public String getUpdateMethodName() {
        return PSRMMethodConsts.CUSTOMER_UPDATE;
    }

    /**
     * All ids of one form are sent as a single comma-joined string; for example ["101","102"]
     * becomes "101,102". That string is unaudited and then deleted, in that order. An empty list
     * makes no call.
     */
    private void deleteInKingdee(String formId, List<String> kingdeeIds, String sessionId) {
        if (kingdeeIds.isEmpty()) {
            return;
        }
        String ids = String.join(",", kingdeeIds);
        kingdeeClient.unAudit(formId, ids, sessionId);
        kingdeeClient.delete(formId, ids, sessionId);
    }

    /**
     * Contacts are matched by customer id only, with no tenant filter.
     */
    private List<CustomerLinkerEntity> linkersOf(Long customerId) {
        return customerLinkerService.list(new LambdaQueryWrapper<CustomerLinkerEntity>().eq(CustomerLinkerEntity::getCustomerId, customerId));
    }
}
