/*
 * Manages metadata classes (entities) of a project and their attributes. Saving checks name and
 * reference-code uniqueness, writes the class, then applies attribute rows by their row state and
 * clears related Redis keys. Reading combines a class with its parent's name, its attributes and
 * its outgoing relations. Deleting is refused while relations point at a class.
 * getEntityDetailTree builds a nested JSON tree: parseEntity and loadSubAttr call each other for
 * "list" attributes, loadAttrEntityMetaData adds one flat level for type 1 relations, and a shared
 * path set stops cycles.
 */
package com.lorlalio.foundation.metadata.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.metadata.bean.CustomFieldEntity;
import com.lorlalio.foundation.metadata.bean.CustomObjEntity;
import com.lorlalio.foundation.metadata.bean.MdAttributeEntity;
import com.lorlalio.foundation.metadata.bean.MdClassEntity;
import com.lorlalio.foundation.metadata.bean.MdRelationEntity;
import com.lorlalio.foundation.metadata.mapper.MdClassMapper;
import com.lorlalio.foundation.metadata.service.ICustomObjService;
import com.lorlalio.foundation.metadata.service.IMdAttributeService;
import com.lorlalio.foundation.metadata.service.IMdClassService;
import com.lorlalio.foundation.metadata.service.IMdRelationService;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.foundation.metadata.vo.MdRelationVO;
import com.lorlalio.foundation.metadata.vo.MdTreeListVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.CamelAndUnderLineConverter;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MdClassServiceImpl extends BaseServiceImpl<MdClassMapper, MdClassEntity> implements IMdClassService {

    /**
     * Provides the custom field definitions that parseEntity appends after an entity's base
     * attributes and sub-classes.
     */
    @Autowired
    private ICustomObjService customObjService;

    @Autowired
    private IMdAttributeService mdAttributeService;

    @Autowired
    private IMdRelationService mdRelationService;

    /**
     * Used only by queryRelationListByEntityId; the other queries go through the inherited
     * baseMapper or the base-class helpers.
     */
    @Autowired
    private MdClassMapper mdClassMapper;

    /**
     * Prefix of a Redis key cleared on save; the full key is this prefix followed by the class's
     * refCode.
     */
    private final static String REFER_PROJECT_CACHE_KEY = "refer_project_cache_key:";

    /**
     * Camel-case property name. queryDetail passes it as-is in an order map, and queryReferList
     * converts it to a column name first.
     */
    private static final String CREATE_TIME = "createTime";

    /**
     * Name uniqueness is checked among non-deleted classes of the same project, but refCode
     * uniqueness among all non-deleted classes with no project filter. On update the row itself is
     * excluded by id. A failed check returns an error response before anything is written.
     */
    @Override
    @Transactional
    public CommonResponse<String> saveOrUpdate(MdClassVO mdClassVo, boolean syncEs) {
        MdClassEntity entity = new MdClassEntity();
        entity.setDr(0);
        // The same name query serves both branches; the update branch adds the id exclusion before
        // running it.
        QueryWrapper<MdClassEntity> queryWapper = new QueryWrapper<>();
        queryWapper.eq("dr", 0);
        queryWapper.eq("entity_name", mdClassVo.getEntityName());
        queryWapper.eq("project_id", mdClassVo.getProjectId());
        if (mdClassVo.getId() != null) {
            queryWapper.ne("id", mdClassVo.getId());
            List<MdClassEntity> namelist = baseMapper.selectList(queryWapper);
            if (namelist != null && namelist.size() > 0) {
                return CommonResponse.error("该实体在本工程下已存在，请重新填写");
            }
            // 编码去重
            if (StringUtils.isNotBlank(mdClassVo.getRefCode())) {
                QueryWrapper<MdClassEntity> refWapper = new QueryWrapper<>();
                refWapper.eq("dr", 0);
                refWapper.eq("ref_code", mdClassVo.getRefCode());
                refWapper.ne("id", mdClassVo.getId());
                List<MdClassEntity> list = baseMapper.selectList(refWapper);
                if (list != null && list.size() > 0) {
                    return CommonResponse.error("参照编码已存在，请重新填写");
                }
            }
            // On update only the fields set below are taken from the VO, so other stored columns
            // keep their saved values.
            MdClassEntity oldEntity = super.getById(mdClassVo.getId());
            oldEntity.setDisplayName(mdClassVo.getDisplayName());
            oldEntity.setEntityFullName(mdClassVo.getEntityFullName());
            oldEntity.setEntityName(mdClassVo.getEntityName());
            oldEntity.setMainFlag(mdClassVo.getMainFlag());
            oldEntity.setParentId(mdClassVo.getParentId());
            oldEntity.setProjectId(mdClassVo.getProjectId());
            oldEntity.setMainAttributeField(mdClassVo.getMainAttributeField());
            oldEntity.setRefCode(mdClassVo.getRefCode());
            oldEntity.setTableName(mdClassVo.getTableName());
            oldEntity.setCorrelationCode(mdClassVo.getCorrelationCode());
            oldEntity.setCorrelationName(mdClassVo.getCorrelationName());
            oldEntity.setCorrelationUrl(mdClassVo.getCorrelationUrl());
            entity = BeanMapper.map(oldEntity, MdClassEntity.class);
        } else {
            List<MdClassEntity> namelist = baseMapper.selectList(queryWapper);
            if (namelist != null && namelist.size() > 0) {
                return CommonResponse.error("该实体在本工程下已存在，请重新填写");
            }
            if (StringUtils.isNotBlank(mdClassVo.getRefCode())) {
                QueryWrapper<MdClassEntity> refWapper = new QueryWrapper<>();
                refWapper.eq("dr", 0);
                refWapper.eq("ref_code", mdClassVo.getRefCode());
                List<MdClassEntity> list = baseMapper.selectList(refWapper);
                if (list != null && list.size() > 0) {
                    return CommonResponse.error("参照编码已存在，请重新填写");
                }
            }
            // New rows are marked not deleted before mapping, so the saved entity carries dr 0.
            mdClassVo.setDr(0);
            entity = BeanMapper.map(mdClassVo, MdClassEntity.class);
        }
        // The class is saved before the attribute loop because new attributes read entity.getId()
        // after this call.
        this.saveOrUpdate(entity, syncEs);
        // Each row's rowState picks its action: "add" rows get this class's id and dr 0, "edit"
        // rows are mapped as sent and keep their own entityId, "del" rows contribute only their
        // id. Rows with a blank or any other state are ignored.
        List<MdAttributeVO> attributos = mdClassVo.getAttributos();
        List<MdAttributeEntity> attributoEntitys = new ArrayList<MdAttributeEntity>();
        List<Long> delattributosIds = new ArrayList<Long>();
        for (MdAttributeVO vo : attributos) {
            if (StringUtils.isNotBlank(vo.getRowState()) && vo.getRowState().equals("add")) {
                MdAttributeEntity en = BeanMapper.map(vo, MdAttributeEntity.class);
                en.setEntityId(entity.getId());
                en.setDr(0);
                attributoEntitys.add(en);
            }
            if (StringUtils.isNotBlank(vo.getRowState()) && vo.getRowState().equals("edit")) {
                MdAttributeEntity en = BeanMapper.map(vo, MdAttributeEntity.class);
                attributoEntitys.add(en);
            }
            if (StringUtils.isNotBlank(vo.getRowState()) && vo.getRowState().equals("del")) {
                delattributosIds.add(vo.getId());
            }
        }
        if (attributoEntitys.size() > 0) {
            // Passing the list size as the batch size writes all rows in a single batch.
            mdAttributeService.saveOrUpdateBatch(attributoEntitys, attributoEntitys.size(), syncEs);
        }
        if (delattributosIds.size() > 0) {
            mdAttributeService.removeByIds(delattributosIds, syncEs);
        }
        // Redis keys are cleared only when a refCode is given: the reference key built from the
        // refCode, and "common-md:" plus the VO's id.
        if (StringUtils.isNotBlank(mdClassVo.getRefCode())) {
            RedisTemplate redisTemplate = ContextUtil.getBean("redisTemplate", RedisTemplate.class);
            String cacheKey = REFER_PROJECT_CACHE_KEY + mdClassVo.getRefCode();
            redisTemplate.delete(cacheKey);
            String key = "common-md:" + mdClassVo.getId();
            redisTemplate.delete(key);
        }
        return CommonResponse.success("保存成功");
    }

    /**
     * Loads the class, sets parentName from the parent's entityName, then attaches non-deleted
     * attributes ordered by sequence and non-deleted relations whose source is this class, newest
     * first. An unknown id throws BusinessException rather than returning null.
     */
    @Override
    public MdClassVO queryDetail(Long id) {
        MdClassEntity entity = super.getById(id);
        if (entity != null) {
            MdClassVO vo = BeanMapper.map(entity, MdClassVO.class);
            if (vo != null && vo.getParentId() != null) {
                MdClassEntity en = super.getById(vo.getParentId());
                if (en != null) {
                    vo.setParentName(en.getEntityName());
                }
            }
            QueryWrapper<MdAttributeEntity> queryWrapper = new QueryWrapper<MdAttributeEntity>();
            queryWrapper.eq("entity_id", id);
            queryWrapper.eq("dr", 0);
            queryWrapper.orderByAsc("sequence");
            List<MdAttributeEntity> attribute = mdAttributeService.querylist(queryWrapper);
            List<MdAttributeVO> vos = BeanMapper.mapList(attribute, MdAttributeVO.class);
            vo.setAttributos(vos);
            QueryParam queryParam = new QueryParam();
            Map<String, Parameter> param = new HashMap<>();
            param.put("dr", new Parameter("eq", 0));
            param.put("sourceEntityId", new Parameter("eq", id));
            queryParam.setParams(param);
            LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
            orderMap.put(CREATE_TIME, "desc");
            queryParam.setOrderMap(orderMap);
            List<MdRelationEntity> mdRelationList = mdRelationService.queryList(queryParam, false);
            List<MdRelationVO> relationsVos = BeanMapper.mapList(mdRelationList, MdRelationVO.class);
            vo.setRelations(relationsVos);
            return vo;
        }
        throw new BusinessException("未查询到该主键对应的详情");
    }

    /**
     * Builds a flat list with one node per class of the project, oldest first. Each node is
     * labelled "displayName(entityName)", so display name "Order" and entity name "order" give
     * "Order(order)". Every node has type "1" and icon "file".
     */
    @Override
    public List<MdTreeListVO> queryTreeList(Long projectId, boolean syncEs) {
        List<MdTreeListVO> treeVo = new ArrayList<MdTreeListVO>();
        QueryParam queryParam = new QueryParam();
        Map<String, Parameter> param = new HashMap<>();
        param.put("projectId", new Parameter("eq", projectId));
        queryParam.setParams(param);
        queryParam.getOrderMap().put("createTime", "asc");
        List<MdClassEntity> mdClassList = queryList(queryParam, syncEs);
        for (MdClassEntity entity : mdClassList) {
            MdTreeListVO vo = new MdTreeListVO();
            vo.setId(entity.getId());
            vo.setTreeName(entity.getDisplayName() + "(" + entity.getEntityName() + ")");
            vo.setType("1");
            vo.setIcon("file");
            treeVo.add(vo);
        }
        return treeVo;
    }

    /**
     * For each id in turn, any relation with that class as source or target stops the call with an
     * error response; otherwise the class's attributes are deleted through the attribute service.
     * The class rows themselves are removed together after the loop.
     */
    @Override
    @Transactional
    public CommonResponse<String> delete(List<Long> ids) {
        for (Long id : ids) {
            QueryParam relationParam = new QueryParam();
            Map<String, Parameter> relationParamMap = new HashMap<>();
            relationParamMap.put("sourceEntityId", new Parameter("eq", id));
            relationParam.setParams(relationParamMap);
            List<MdRelationEntity> s = mdRelationService.queryList(relationParam, false);
            if (s != null && s.size() > 0) {
                return CommonResponse.error("请先删除与实体有关的关系！");
            }
            // The parameter map is reused, so the source filter is removed first; the second query
            // then matches on targetEntityId alone.
            relationParamMap.remove("sourceEntityId");
            relationParamMap.put("targetEntityId", new Parameter("eq", id));
            relationParam.setParams(relationParamMap);
            List<MdRelationEntity> t = mdRelationService.queryList(relationParam, false);
            if (t != null && t.size() > 0) {
                return CommonResponse.error("请先删除与实体有关的关系！");
            }
            QueryParam queryParam = new QueryParam();
            Map<String, Parameter> paramMap = new HashMap<>();
            paramMap.put("entityId", new Parameter("eq", id));
            queryParam.setParams(paramMap);
            List<MdAttributeEntity> attribute = mdAttributeService.queryList(queryParam, false);
            if (attribute != null && attribute.size() > 0) {
                List<Long> aIds = new ArrayList<Long>();
                for (MdAttributeEntity entity : attribute) {
                    aIds.add(entity.getId());
                }
                mdAttributeService.delete(aIds);
            }
        }
        super.removeByIds(ids);
        return CommonResponse.success("删除成功");
    }

    /**
     * Lists the project's classes, oldest first. When searchText is given, a class matches if
     * entity_name equals the text (an IN with one value) or display_name contains it. Wrapping
     * both in and() keeps the OR inside parentheses so it cannot bypass the project filter.
     */
    @Override
    public List<MdClassEntity> queryReferList(Long projectId, String searchText) {
        List<MdClassEntity> list = new ArrayList<MdClassEntity>();
        QueryWrapper<MdClassEntity> queryWrapper = new QueryWrapper<MdClassEntity>();
        queryWrapper.eq("project_id", projectId);
        if (StringUtils.isNotBlank(searchText)) {
            queryWrapper.and(new Consumer<QueryWrapper<MdClassEntity>>() {
                @Override
                public void accept(QueryWrapper<MdClassEntity> t) {
                    t.in("entity_name", searchText).or().like("display_name", searchText);
                }
            });
        }
        // humpToLine turns "createTime" into its column form, e.g. "create_time", since
        // QueryWrapper orders by column names.
        queryWrapper.orderByAsc(CamelAndUnderLineConverter.humpToLine(CREATE_TIME));
        list = super.list(queryWrapper);
        return list;
    }

    @Override
    public List<MdClassEntity> queryWrapper(QueryWrapper<MdClassEntity> queryWrapper) {
        // The caller's wrapper is used unchanged, so the caller supplies every filter, including
        // dr.
        return super.list(queryWrapper);
    }

    /**
     * 查询关联实体层级类
     */
    @Override
    public JSONObject getEntityDetailTree(Long projectId, Long entityId){
        // The root node has no parent, attribute id or attribute name, so its key is the bare
        // entity id. A new path set is created on every call, so separate calls do not share cycle
        // state.
        return parseEntity(entityId, null, null, null, new HashSet<>());
    }

    /**
     * Builds one entity node recursively. Its "attrs" holds base attributes, then nodes for
     * classes whose parentId is this entity, then custom fields. An entity already on the path
     * (a list of its own class or of an ancestor) gets only its own attributes, as flat nodes.
     */
    private JSONObject parseEntity(Long entityId, Long parentId, String belongAttrId, String parentAttrName, Set<Long> path){
        JSONObject resp = new JSONObject();
        // queryDetail throws when the id is missing, so one dangling relation target aborts the
        // whole tree.
        MdClassVO mdClassVO = queryDetail(entityId);
        translateEntityInfo(mdClassVO, resp, belongAttrId, parentAttrName);
        resp.put("parentEntityId", parentId);
        // add returns false when this entity is already on the current recursion path. Such a node
        // gets only flat attributes, with no sub-classes or custom fields, and this ends the
        // recursion.
        if (!path.add(entityId)) {
            resp.put("attrs", loadAttrEntityMetaData(entityId, new HashMap<>(), belongAttrId, parentAttrName));
            return resp;
        }
        //基础属性
        List<JSONObject> attrs = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(mdClassVO.getAttributos())){
            attrs.addAll(loadSubAttr(mdClassVO.getAttributos(),mdClassVO.getRelations(), belongAttrId, parentAttrName, path));
        }
        //具体实体
        QueryParam subVosQueryParam = new QueryParam();
        // Sub-classes are matched by parentId. Each is parsed with no attribute id and with its
        // mainAttributeField as the name, so its key is "id-mainAttributeField".
        subVosQueryParam.getParams().put("parentId", new Parameter("eq", entityId));
        List<MdClassEntity> subClsList = super.queryList(subVosQueryParam, false);
        if(CollectionUtils.isNotEmpty(subClsList)){
            for(MdClassEntity cls : subClsList){
                attrs.add(parseEntity(cls.getId(), entityId, null, cls.getMainAttributeField(), path));
            }
        }
        // 处理装配字段
        CustomObjEntity objEntity = customObjService.queryByEntityId(entityId);
        if (objEntity != null && ListUtil.isNotEmpty(objEntity.getCustomFieldList())) {
            for (CustomFieldEntity fieldEntity : objEntity.getCustomFieldList()) {
                JSONObject f = new JSONObject();
                f.put("entityName", fieldEntity.getAttributeName());
                f.put("entityId", fieldEntity.getId());
                f.put("displayName", fieldEntity.getDisplayName());
                f.put("entityFullName", "string");
                f.put("isKey",false);
                f.put("key",fieldEntity.getId());
                f.put("parentEntityId", entityId);
                f.put("dataFormat", null);
                f.put("sourceType", null);
                f.put("type","attr");
                attrs.add(f);
            }
        }
        resp.put("attrs",attrs);
        // Removing the id after its children are done leaves only ancestors on the path. The same
        // class can therefore appear under sibling branches, and only true cycles are cut. For
        // example, if A lists B and B lists A, A is expanded, B is expanded, and B's list back to
        // A gets A's flat attributes.
        path.remove(entityId);
        return resp;
    }
    private List<JSONObject> loadSubAttr(List<MdAttributeVO> attrs, List<MdRelationVO> relations, String belongAttrId, String belongAttrName, Set<Long> path){
        List<JSONObject> subBos = new ArrayList<>();
        // Type 1 relations are indexed by source attribute id; when an attribute has several, the
        // merge function keeps the first.
        Map<Long, MdRelationVO> printRelationMap = relations.stream().filter(r -> r.getType() == 1).collect(Collectors.toMap(MdRelationVO::getSourceAttributeId, Function.identity(), (k1, k2) -> k1));
        // Shared across this call's attributes, so a target class referenced by several attributes
        // is loaded once.
        Map<Long, MdClassVO> cache = new HashMap<>();
        for(MdAttributeVO attr : attrs){
            JSONObject resp = new JSONObject();
            if(StringUtils.isNotBlank(attr.getDataType())){
                switch (attr.getDataType()){
                    case "list":
                        QueryParam param = new QueryParam();
                        param.getParams().put("sourceAttributeId", new Parameter("eq", attr.getId()));
                        // A "list" attribute finds its relations by sourceAttributeId with no type
                        // filter, and only the first result is expanded.
                        List<MdRelationEntity> relationList = mdRelationService.queryList(param, false);
                        if(CollectionUtils.isNotEmpty(relationList)){
                            // The nested entity is keyed with this attribute's id as prefix and
                            // its name as suffix: attribute 12 named "items" pointing at entity 30
                            // gives "12-30-items". When no relation exists, the empty object
                            // created above is added instead.
                            resp = parseEntity(relationList.get(0).getTargetEntityId(), relationList.get(0).getSourceEntityId(), attr.getId().toString(), attr.getAttributeName(), path);
                        }
                        subBos.add(resp);
                        break;
                    default:
                        translateAttrInfo(attr, resp, belongAttrId, belongAttrName);
                        if(printRelationMap.containsKey(attr.getId())){
                            resp.put("attrs", loadAttrEntityMetaData(printRelationMap.get(attr.getId()).getTargetEntityId(), cache, attr.getId().toString(), attr.getAttributeName()));
                        }
                        subBos.add(resp);
                        break;
                }
            }else{
                translateAttrInfo(attr, resp, belongAttrId, belongAttrName);
                if(printRelationMap.containsKey(attr.getId())){
                    resp.put("attrs", loadAttrEntityMetaData(printRelationMap.get(attr.getId()).getTargetEntityId(), cache, attr.getId().toString(), attr.getAttributeName()));
                }
                subBos.add(resp);
            }
        }
        return subBos;
    }

    /**
     * Returns one flat level: every attribute of the class becomes an attribute node, with no
     * recursion into that class's own relations or sub-classes. The cache map lets repeated
     * lookups within one loadSubAttr call skip queryDetail.
     */
    private List<JSONObject> loadAttrEntityMetaData(Long mdClasId, Map<Long, MdClassVO> cache, String parentAttrId, String parentAttrName){
        List<JSONObject> resp = new ArrayList<>();
        MdClassVO vo = cache.get(mdClasId);
        if(null == vo){
            vo = queryDetail(mdClasId);
            cache.put(mdClasId, vo);
        }
        JSONObject attrInfo = null;
        for(MdAttributeVO attr : vo.getAttributos()){
            attrInfo = new JSONObject();
            translateAttrInfo(attr, attrInfo, parentAttrId, parentAttrName);
            resp.add(attrInfo);
        }
        return resp;
    }

    private void translateEntityInfo(MdClassVO mdClassVO, JSONObject resp, String parentAttrId, String parentAttrName){
        // entityName is filled from the full name, not from the short entity name.
        resp.put("entityName", mdClassVO.getEntityFullName());
        resp.put("entityId", mdClassVO.getId());
        resp.put("displayName", mdClassVO.getDisplayName());
        resp.put("entityFullName", mdClassVO.getEntityFullName());
        resp.put("isKey",false);
        // Blank parts are dropped together with their dash: id 30 with no attribute id or name
        // gives "30", and with "12" and "items" it gives "12-30-items".
        resp.put("key", (StringUtils.isNotBlank(parentAttrId) ? parentAttrId + "-" : "") + mdClassVO.getId() + (StringUtils.isNotBlank(parentAttrName) ? "-" + parentAttrName : ""));
        resp.put("type","entity");
    }

    private void translateAttrInfo(MdAttributeVO attr, JSONObject resp, String parentAttrId, String parentAttrName){
        resp.put("entityName", attr.getAttributeName());
        resp.put("entityId",attr.getId());
        resp.put("displayName", attr.getDisplayName());
        // For attribute nodes this field carries the data type, such as "list", rather than a
        // class name.
        resp.put("entityFullName", attr.getDataType());
        resp.put("isKey",attr.getKeyFlag());
        resp.put("key",(StringUtils.isNotBlank(parentAttrId) ? parentAttrId + "-" : "") + attr.getId() + (StringUtils.isNotBlank(parentAttrName) ? "-" + parentAttrName : ""));
        // The parent entity is the attribute's own class id, even when the node is placed under a
        // relation from another class.
        resp.put("parentEntityId", attr.getEntityId());
        resp.put("dataFormat", attr.getDataFormat());
        resp.put("sourceType", attr.getSourceType());
        resp.put("type","attr");
    }

    @Override
    public List<MdClassVO> queryRelationListByEntityId(Long metadataId, Integer type) {

        // The mapper result is returned without further mapping or filtering.
        List<MdClassVO> mdClassVos = mdClassMapper.queryRelationListByEntityId(metadataId , type );

        return mdClassVos;
    }
}
