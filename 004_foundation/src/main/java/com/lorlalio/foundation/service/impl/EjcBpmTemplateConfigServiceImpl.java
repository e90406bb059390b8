/*
 * Maintains template field configuration rows per bill type. Rows owned by OMS_TENANT are shared,
 * and other tenants adjust them through tenant relation rows that point back to them by
 * templateId. updateDetail and delete choose among three branches by comparing the current tenant
 * from InvocationInfoProxy with the row's tenant. A non-OMS tenant touching a shared row writes a
 * relation row; a tenant acting on its own row edits it, or its relation row when no own row
 * exists; everything else edits the template row itself. saveList and deleteList handle batches
 * from the UI.
 */
package com.lorlalio.foundation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.bean.EjcBpmTemplateConfigEntity;
import com.lorlalio.foundation.bean.EjcBpmTemplateConfigTenantRelationEntity;
import com.lorlalio.foundation.mapper.EjcBpmTemplateConfigMapper;
import com.lorlalio.foundation.service.IEjcBpmTemplateConfigService;
import com.lorlalio.foundation.service.IEjcBpmTemplateConfigTenantRelationService;
import com.lorlalio.foundation.vo.BpmTemplateConfigVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EjcBpmTemplateConfigServiceImpl extends BaseServiceImpl<EjcBpmTemplateConfigMapper, EjcBpmTemplateConfigEntity> implements IEjcBpmTemplateConfigService {

    @Autowired
    private EjcBpmTemplateConfigMapper templateConfigMapper;

    @Autowired
    private IEjcBpmTemplateConfigTenantRelationService templateConfigTenantRelationService;

    /**
     * Compared with both the current tenant id and a row's tenant id to choose the branch in
     * updateDetail and delete.
     */
    private Long OMS_TENANT = 999999L;

    @Override
    public CommonResponse<List<BpmTemplateConfigVO>> saveList(List<BpmTemplateConfigVO> saveList) {
        // A null or empty list writes nothing and returns an error response.
        if (saveList != null && saveList.size() > 0){
            List<Long> delIds = new ArrayList<>();
            List<EjcBpmTemplateConfigEntity> entitys = new ArrayList<>();
            saveList.forEach(item ->{
                // Only rowState "del" deletes the row by id; any other state, including null, is
                // saved. Saves run before deletes, and the response lists only the saved rows
                // mapped back to VOs.
                if ("del".equals(item.getRowState())){
                    delIds.add(item.getId());
                }else {
                    entitys.add(BeanMapper.map(item,EjcBpmTemplateConfigEntity.class));
                }
            });
            if (entitys != null && entitys.size() > 0){
                saveOrUpdateBatch(entitys,entitys.size(),false);
            }
            if (delIds != null && delIds.size() >0){
                removeByIds(delIds,false);
            }

            return CommonResponse.success(BeanMapper.mapList(entitys,BpmTemplateConfigVO.class));

        }
        return CommonResponse.error("未获取到保存的数据");
    }

    @Override
    public List<BpmTemplateConfigVO> queryList(Long billTypeId,Long tenantId) {
        // A null list from the mapper is returned as null, while an empty list maps to an empty
        // list.
        List<EjcBpmTemplateConfigEntity> list = templateConfigMapper.getDefDocByBilltypeId(billTypeId,tenantId);
        if (list != null){
            return BeanMapper.mapList(list,BpmTemplateConfigVO.class);
        }
        return null;
    }

    @Override
    public void updateDetail(EjcBpmTemplateConfigEntity entity) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        //如果租户不是 OMS 租户
        if (!tenantId.equals(OMS_TENANT) && entity.getTenantId().equals(OMS_TENANT)){
            EjcBpmTemplateConfigTenantRelationEntity relationEntity = BeanMapper.map(entity,EjcBpmTemplateConfigTenantRelationEntity.class);
            relationEntity.setTemplateId(relationEntity.getId());
            relationEntity.setId(null);
            relationEntity.setTenantId(null);
            relationEntity.setCreateTime(null);
            relationEntity.setCreateUserCode(null);
            relationEntity.setUpdateTime(null);
            // del 0 marks this relation row as an active override; delete writes del 1 on the same
            // kind of row to hide the shared row.
            relationEntity.setDel(0);
            relationEntity.setUpdateUserCode(null);
            templateConfigTenantRelationService.saveOrUpdate(relationEntity,false);
        }else if (!tenantId.equals(OMS_TENANT) && tenantId.equals(entity.getTenantId())){
            //查询当前租户有没有这个数据
            QueryWrapper<EjcBpmTemplateConfigEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("tenant_id",InvocationInfoProxy.getTenantid());
            wrapper.eq("id",entity.getId());
            wrapper.eq("dr",0);
            List<EjcBpmTemplateConfigEntity> list = list(wrapper);
            if (list != null && list.size() >0){
                saveOrUpdate(entity,false);
            }else {
                // No own template row was found, so the tenant's relation row with detail_id equal
                // to the entity id is updated with the entity's display fields.
                QueryWrapper<EjcBpmTemplateConfigTenantRelationEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("dr",0);
                queryWrapper.eq("tenant_id",tenantId);
                queryWrapper.eq("detail_id",entity.getId());
                EjcBpmTemplateConfigTenantRelationEntity relationEntity = templateConfigTenantRelationService.getOne(queryWrapper);
                relationEntity.setFieldCode(entity.getFieldCode());
                relationEntity.setFieldName(entity.getFieldName());
                relationEntity.setDisplayName(entity.getDisplayName());
                relationEntity.setTemplateId(entity.getId());
                relationEntity.setFontChinese(entity.getFontChinese());
                relationEntity.setFontColor(entity.getFontColor());
                relationEntity.setFontWeight(entity.getFontWeight());
                relationEntity.setSuffix(entity.getSuffix());
                relationEntity.setSequence(entity.getSequence());
                relationEntity.setFieldFormat(entity.getFieldFormat());
                relationEntity.setFieldType(entity.getFieldType());
                templateConfigTenantRelationService.saveOrUpdate(relationEntity,false);
            }
        }else {
            saveOrUpdate(entity,false);
        }
    }

    @Override
    public void deleteList(List<BpmTemplateConfigVO> list) {
        for (BpmTemplateConfigVO vo : list){
            delete(vo);
        }
    }

    @Override
    public void delete(BpmTemplateConfigVO vo) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        //如果租户不是 OMS 租户
        if (!tenantId.equals(OMS_TENANT) && vo.getTenantId().equals(OMS_TENANT)){
            EjcBpmTemplateConfigTenantRelationEntity relationEntity = BeanMapper.map(vo,EjcBpmTemplateConfigTenantRelationEntity.class);
            relationEntity.setTemplateId(relationEntity.getId());
            relationEntity.setId(null);
            relationEntity.setTenantId(null);
            relationEntity.setCreateTime(null);
            relationEntity.setCreateUserCode(null);
            relationEntity.setUpdateTime(null);
            relationEntity.setUpdateUserCode(null);
            relationEntity.setDr(0);
            relationEntity.setDel(1);
            templateConfigTenantRelationService.saveOrUpdate(relationEntity,false);
        }else if (!tenantId.equals(OMS_TENANT) && tenantId.equals(vo.getTenantId())){
            //查询当前租户有没有这个数据
            QueryWrapper<EjcBpmTemplateConfigEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("tenant_id",InvocationInfoProxy.getTenantid());
            wrapper.eq("id",vo.getId());
            wrapper.eq("dr",0);
            List<EjcBpmTemplateConfigEntity> list = list(wrapper);
            if (list != null && list.size() >0){
                removeById(vo.getId(),false);
            }else {
                // The relation row is keyed by the VO id as templateId plus the current tenant,
                // with the update time and user code stamped before the mapper call.
                EjcBpmTemplateConfigTenantRelationEntity relationEntity = BeanMapper.map(vo,EjcBpmTemplateConfigTenantRelationEntity.class);
                relationEntity.setTemplateId(relationEntity.getId());
                relationEntity.setTenantId(tenantId);
                relationEntity.setUpdateTime(new Date());
                relationEntity.setUpdateUserCode(InvocationInfoProxy.getUsercode());
                templateConfigMapper.delteDetail(relationEntity);
            }
        }else {
            // Reached when the current tenant is OMS_TENANT or the row belongs to another tenant;
            // the template row itself is removed.
            removeById(vo.getId(),false);
        }
    }
}
