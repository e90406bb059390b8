/*
 * Serves customer categories: lookups by id, by parent and by code, deletion by id, and pushing
 * one category to the remote customer-group form through kingdeeClient. The list queries are
 * scoped by InvocationInfoProxy.getTenantid(), while queryDetail and delete work by id alone. The
 * push builds a model from the category and its parent, saves it remotely, then stores the
 * returned id on the passed entity and, when that entity has an id, in the table.
 */
package com.lorlalio.foundation.share.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.foundation.share.bean.CustomerCategoryEntity;
import com.lorlalio.foundation.share.mapper.CustomerCategoryMapper;
import com.lorlalio.foundation.share.service.ICustomerCategoryService;
import com.lorlalio.foundation.share.util.KingdeeClient;
import com.lorlalio.foundation.share.vo.CustomerCategoryVO;
import com.lorlalio.foundation.share.vo.KingdeeUnitGroupSaveDataVO;
import com.lorlalio.foundation.share.vo.PushKingdeeCustomerVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 客商分类：租户内的分类树（pid 为上级），可推送为金蝶的客户分组（BD_CustomerGroup）
 */
@Service
public class CustomerCategoryServiceImpl extends BaseServiceImpl<CustomerCategoryMapper, CustomerCategoryEntity> implements ICustomerCategoryService {

    private static final String KINGDEE_CUSTOMER_GROUP_FORM_ID = "BD_CustomerGroup";

    @Autowired
    private KingdeeClient kingdeeClient;

    @Override
    public CustomerCategoryEntity queryDetail(Long categoryId) {
        return selectById(categoryId);
    }

    @Override
    public List<CustomerCategoryVO> queryListByPid(Long categoryId) {
        LambdaQueryWrapper<CustomerCategoryEntity> wrapper = new LambdaQueryWrapper<>();
        // Only direct children of categoryId within the tenant are returned, sorted by sequence
        // ascending; deeper levels need another call per child.
        wrapper.eq(CustomerCategoryEntity::getTenantId, InvocationInfoProxy.getTenantid())
                .eq(CustomerCategoryEntity::getPid, categoryId).orderByAsc(CustomerCategoryEntity::getSequence);
        return BeanMapper.mapList(list(wrapper), CustomerCategoryVO.class);
    }

    @Override
    public void delete(Long id) {
        removeById(id);
    }

    @Override
    public CustomerCategoryVO queryByCode(String code) {
        LambdaQueryWrapper<CustomerCategoryEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(CustomerCategoryEntity::getTenantId, InvocationInfoProxy.getTenantid()).eq(CustomerCategoryEntity::getCode, code);
        // If several rows share the code in one tenant, the first one the query returns is used;
        // no match yields null rather than an exception.
        return list(wrapper).stream().findFirst().map(e -> BeanMapper.map(e, CustomerCategoryVO.class)).orElse(null);
    }

    /**
     * 以分类编码、名称保存为金蝶客户分组，上级分类为其父分组；已推送过的（有金蝶内码）按内码修改。保存后写回金蝶内码
     */
    @Override
    public void pushKingdeeCustomerCategory(CustomerCategoryEntity entity) {
        String sessionId = kingdeeClient.sessionId();
        CustomerCategoryEntity parent = entity.getPid() == null ? null : selectById(entity.getPid());
        Map<String, Object> model = new HashMap<>();
        // A blank kingdeeId sends FID 0, the case for a category not yet pushed; any other value
        // must parse as a long or Long.valueOf throws NumberFormatException.
        model.put("FID", StringUtils.isBlank(entity.getKingdeeId()) ? 0L : Long.valueOf(entity.getKingdeeId()));
        model.put("FNumber", entity.getCode());
        model.put("FName", entity.getName());
        // A top-level category, or a pid naming no row, passes an empty code as the parent number.
        model.put("FParentId", PushKingdeeCustomerVO.refFNumber(parent == null ? "" : parent.getCode()));
        KingdeeUnitGroupSaveDataVO data = new KingdeeUnitGroupSaveDataVO();
        data.setNeedUpDateFields(new ArrayList<>());
        data.setNeedReturnFields(new ArrayList<>());
        data.setModel(model);
        Map<String, Object> payload = new HashMap<>();
        payload.put("FormId", KINGDEE_CUSTOMER_GROUP_FORM_ID);
        payload.put("Data", data);
        JSONObject saved = kingdeeClient.save(payload, sessionId);
        // The returned id is set on the passed entity even when it has no id, so the caller's
        // object is updated in both cases.
        entity.setKingdeeId(saved.getString("Id"));
        if (entity.getId() != null) {
            // A fresh entity holding only id and kingdeeId, so updateById writes that column alone
            // under MyBatis-Plus's default of skipping null fields.
            CustomerCategoryEntity update = new CustomerCategoryEntity();
            update.setId(entity.getId());
            update.setKingdeeId(entity.getKingdeeId());
            updateById(update);
        }
    }
}
