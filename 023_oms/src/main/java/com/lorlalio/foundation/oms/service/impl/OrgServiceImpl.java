/*
 * Reads and maintains organisation rows arranged as a tree whose paths are held in inner_code, so
 * a node's subtree is found by a prefix match on its inner code. Orgs of type "4" are first lifted
 * to their nearest ancestor of another type by loopOrgEntityByPid, which overwrites the given
 * entity in place; queryListTree and queryUserContextOrg both do this before querying.
 * queryListTree turns a parameter map into a filter scoped to the current tenant, checking
 * free-form keys against OrgEntity's table metadata. Other methods fetch by id, parent, id list or
 * inner code, some through custom mapper queries.
 */
package com.lorlalio.foundation.oms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.lorlalio.foundation.oms.bean.OrgEntity;
import com.lorlalio.foundation.oms.mapper.OrgMapper;
import com.lorlalio.foundation.oms.service.IOrgService;
import com.lorlalio.foundation.oms.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.util.CamelAndUnderLineConverter;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrgServiceImpl extends BaseServiceImpl<OrgMapper, OrgEntity> implements IOrgService {

    @Autowired
    private OrgMapper orgMapper;

    @Override
    public List<OrgVO> queryListTree(Map<String, Object> params) {

        QueryWrapper<OrgEntity> query = new QueryWrapper<OrgEntity>();
        query.eq("dr", BaseVO.DR_UNDELETE);
        // The tenant comes from the invocation context rather than from params, so every row
        // returned belongs to the current context's tenant.
        query.eq("tenant_id",InvocationInfoProxy.getTenantid());
        for (String key : params.keySet()) {
            switch (key) {
                case "orgId" :
                    // The value must be a Long or null; any other numeric type fails this cast.
                    Long orgId= (Long) params.get(key);
                    OrgEntity currentEntity=null;
                    if (orgId!=null){
                        currentEntity=baseMapper.selectById(orgId);
                    }
                    if(currentEntity!=null){
                        // Example: org 30 of type "4" under org 20 of type "4" under org 10 of
                        // type "2" takes on org 10's fields, so the prefix below is org 10's inner
                        // code and its whole subtree is returned.
                        if("4".equals(currentEntity.getOrgType())){
                            loopOrgEntityByPid(currentEntity.getParentId(),currentEntity);
                        }
                        // likeRight builds inner_code LIKE 'code%', which includes the org itself
                        // along with every descendant.
                        query.likeRight("inner_code",currentEntity.getInnerCode());
                    }
                    break;
                case "orgTypes":
                    // The value must be a List; rows are kept when org_type is any of its entries.
                    query.in("org_type",(List) params.get("orgTypes"));
                    break;
                default:
                    // Any other key is converted by humpToLine and accepted only if the result
                    // names a column of OrgEntity, so an unknown key throws instead of reaching
                    // the SQL; the match is a contains LIKE.
                    String column = CamelAndUnderLineConverter.humpToLine(key);
                    if (!isOrgColumn(column)) {
                        throw new IllegalArgumentException("不支持的查询字段：" + key);
                    }
                    query.like(column, params.get(key));
                    break;
            }

        }
        // Siblings sort by sequence ascending, and equal sequences put the newest create_time
        // first.
        query.orderByAsc("sequence");
        query.orderByDesc("create_time");
        List<OrgEntity> eList = baseMapper.selectList(query);
        return BeanMapper.mapList(eList, OrgVO.class);
    }

    @Override
    public OrgVO queryDetail(Long id) {
        OrgEntity entity = baseMapper.selectById(id);
        if (entity != null) {
            return BeanMapper.map(entity, OrgVO.class);
        } else {
            return null;
        }
    }

    @Override
    public void delete(Long id) {
        baseMapper.deleteById(id);
    }

    @Override
    public List<OrgVO> queryListByPid(Long id) {
        QueryWrapper<OrgEntity> wrapper = new QueryWrapper<>();
        // Only direct children with dr 0 are returned, not the whole subtree.
        wrapper.eq("parent_id", id);
        wrapper.eq("dr", 0);
        List<OrgEntity> entity = baseMapper.selectList(wrapper);
        if (entity != null) {
            return BeanMapper.mapList(entity, OrgVO.class);
        } else {
            return null;
        }
    }

    @Override
    public List<OrgVO> selectByMap(Map<String, Object> map) {
        // The map's keys go to selectByMap as column names and its values as equality matches.
        List<OrgEntity> entity = baseMapper.selectByMap(map);
        return BeanMapper.mapList(entity, OrgVO.class);
    }

    @Override
    public List<OrgEntity> getAllByIds(List<Long> ids) {
        return this.baseMapper.selectBatchIds(ids);
    }

    /**
     * Reads MyBatis-Plus table metadata: true for the primary key column or any mapped field
     * column, false when the entity has no metadata or column is null.
     */
    private static boolean isOrgColumn(String column) {
        TableInfo tableInfo = TableInfoHelper.getTableInfo(OrgEntity.class);
        if (tableInfo == null || column == null) {
            return false;
        }
        if (column.equals(tableInfo.getKeyColumn())) {
            return true;
        }
        for (TableFieldInfo field : tableInfo.getFieldList()) {
            if (column.equals(field.getColumn())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks up parent ids recursively: a null parent id or missing row leaves result unchanged;
     * the first ancestor not of type "4" is copied; a type "4" ancestor with a null or
     * non-positive parent is copied as the top. The copy replaces every property of result,
     * including its id and inner code.
     */
    private void loopOrgEntityByPid(Long parentId,OrgEntity result){
        OrgEntity entity = parentId == null ? null : baseMapper.selectById(parentId);
        if(entity == null){
            return;
        }
        if(!"4".equals(entity.getOrgType())){
            BeanUtils.copyProperties(entity, result);
        }else{
            if(entity.getParentId()==null || entity.getParentId()<=0){
                BeanUtils.copyProperties(entity, result);
            }else{
                loopOrgEntityByPid(entity.getParentId(),result);
            }
        }
    }

    @Override
    public OrgVO queryUserContextOrg(Long orgId) {
        OrgEntity currentEntity=baseMapper.selectById(orgId);
        if(currentEntity!=null && "4".equals(currentEntity.getOrgType())){
            loopOrgEntityByPid(currentEntity.getParentId(),currentEntity);
        }
        if (currentEntity!=null){
            QueryWrapper<OrgEntity> queryWrapper=new QueryWrapper<OrgEntity>();
            queryWrapper.eq("parent_id", currentEntity.getId());
            // Children are counted by the id after lifting, so for a type "4" org isParent
            // reflects the ancestor's children; this count has no dr filter.
            Integer count=baseMapper.selectCount(queryWrapper);
            OrgVO orgVo = BeanMapper.map(currentEntity, OrgVO.class);
            if (count!=null && count>0){
                orgVo.setIsParent(true);
            }
            return orgVo;
        }
        return null;
    }

    @Override
    public List<OrgVO> getSubOrgs(Long orgId) {
        List<OrgVO> orgVoList=this.baseMapper.getSubOrgs(orgId);
        return orgVoList;
    }

    @Override
    public List<OrgVO> searchOrgs(String searchText,String orgIds) {
        List<OrgVO> orgVos=new ArrayList<>();
        if(StringUtils.isNotBlank(orgIds)){
            String[] orgIdArr=orgIds.split(",");
            for (String orgId:orgIdArr)
            {
                OrgEntity entity=baseMapper.selectById(Long.parseLong(orgId));
                if(entity!=null){
                    QueryWrapper<OrgEntity> queryWrapper=new QueryWrapper<OrgEntity>();
                    queryWrapper.like("name",searchText);
                    queryWrapper.likeRight("inner_code",entity.getInnerCode());
                    queryWrapper.orderByAsc("inner_code");
                    queryWrapper.orderByAsc("sequence");
                    List<OrgEntity> orgEntities=baseMapper.selectList(queryWrapper);
                    // Results are appended per root in the order of orgIds, so overlapping
                    // subtrees return the same org more than once.
                    orgVos.addAll(BeanMapper.mapList(orgEntities,OrgVO.class));
                }
            }
        }
        return orgVos;
    }

    @Override
    public List<OrgVO> queryUserContextOrgList(List<Long> resultList) {
        // Example: [5, 9] builds "5,9," and the substring below drops the trailing comma, passing
        // "5,9" to the mapper; a null or empty list returns null.
        StringBuffer orgIds = new StringBuffer("");
        if(resultList!=null && resultList.size()>0){
            for (Long orgId:resultList)
            {
                orgIds.append(orgId).append(",");
            }
        }
        if(StringUtils.isNotBlank(orgIds)){
            String orgIdString = orgIds.substring(0, orgIds.length()-1);
            return orgMapper.queryUserContextOrgList(orgIdString);
        }else {
            return null;
        }
    }

    @Override
    public List<OrgVO> queryJobOrgs(Long userId) {
        List<OrgVO> orgList = this.orgMapper.queryJobOrgsByUserId(userId);
        return orgList;
    }

    @Override
    public List<OrgVO> queryAppSubByPid(Long orgId) {
        // The org's inner code, not its id, is handed to the mapper; an unknown org id returns
        // null.
        OrgEntity entity = this.orgMapper.selectById(orgId);
        if(entity != null) {
            List<OrgVO> result = this.orgMapper.queryAppSubByPid(entity.getInnerCode());
            return result;
        }
        return null;
    }

    @Override
    public List<OrgVO> findParentsByOrgId(Long orgId) {
        // As above, the lookup goes by the org's inner code, and an unknown org id returns null.
        OrgEntity entity = this.orgMapper.selectById(orgId);
        if(entity != null) {
            List<OrgVO> result = this.orgMapper.queryParentsByOrgId(entity.getInnerCode());
            return result;
        }
        return null;
    }
}
