/*
 * Service layer for BPM process models. It writes and reads model rows through the mapper and
 * keeps four kinds of child rows tied to a model by model_id: org relations, approval copy
 * targets, role-start entries and approve-function entries. update saves the model first and then
 * applies each child list according to the row state of each entry. The query methods load a model
 * and attach its child rows that have dr equal to 0, resolving display names through
 * ReferObjectUtil. The two org-and-bill-type lookups pick the models that apply to an org by their
 * self or down range, drop role-restricted models the current user cannot start using role ids
 * cached in Redis, and order the result by org innerCode length.
 */
package com.lorlalio.foundation.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.bean.BpmApproveFunctionEntity;
import com.lorlalio.foundation.bean.BpmApprovedccEntity;
import com.lorlalio.foundation.bean.BpmOrgRelationEntity;
import com.lorlalio.foundation.bean.BpmRoleStartEntity;
import com.lorlalio.foundation.mapper.BpmModelMapper;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.service.IActHiProcinstService;
import com.lorlalio.foundation.service.IBpmApproveFunctionService;
import com.lorlalio.foundation.service.IBpmApprovedccService;
import com.lorlalio.foundation.service.IBpmModelService;
import com.lorlalio.foundation.service.IBpmOrgRelationService;
import com.lorlalio.foundation.service.IBpmRoleStartService;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.vo.ActHiProcinst;
import com.lorlalio.foundation.vo.ActReProcdefVO;
import com.lorlalio.foundation.vo.BpmApproveFunctionVO;
import com.lorlalio.foundation.vo.BpmApprovedccVO;
import com.lorlalio.foundation.vo.BpmOrgRelationVO;
import com.lorlalio.foundation.vo.BpmRoleStartVO;
import com.lorlalio.foundation.vo.ModelVO;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.lorlalio.foundation.bean.ModelEntity;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;

/**
 * Registered under the bean name "moduleService". Apart from the logger, every field is an
 * injected collaborator or a constant, so no per-call data is kept between requests.
 */
@Service("moduleService")
public class BpmModelServiceImpl implements IBpmModelService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private BpmModelMapper moduleMapper;

    @Autowired
    private IBpmOrgRelationService bpmOrgRelationService;

    @Autowired
    private IBpmRoleStartService bpmRoleStartService;

    @Autowired
    private IBpmApprovedccService bpmApprovedccService;

    @Autowired
    private IBpmApproveFunctionService approveFunctionService;
    
    @Autowired
    private IActHiProcinstService actHiProcinstService;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Prefix of the Redis set that getUserRoleCache reads. The full key is prefix + userId + "-" +
     * tenantId, so user 7 in tenant 3 reads "currentuser_role_key:7-3".
     */
    private static final String CURRENTUSER_ROLE_KEY = "currentuser_role_key:";

    @Autowired
    private CacheManager cacheManager;

    /**
     * Hands the filter map unchanged to the mapper's count query.
     */
    @Override
    public Long count(Map<String, Object> params) {
    	return moduleMapper.count(params);
    }

    /**
     * Loads the models that match the filter map, then fills the useOrg text of each through
     * setUseOrg. That adds one relation query per model and one refer lookup per related org.
     */
    @Override
    public List<ModelVO> queryByParams(Map<String, Object> params) {
        List<ModelVO> modelVO = moduleMapper.queryByParams(params);
        return setUseOrg(modelVO);
    }

    /**
     * For each model, reads its relation rows with dr 0 and joins the org names into one display
     * string, separated by "、". Each name ends in (本级) when the range is "self" and (本下)
     * otherwise. Relations A with range self and B with range down give "A(本级)、B(本下)". The same
     * list is returned, with its elements changed in place.
     */
    public List<ModelVO> setUseOrg(List<ModelVO> list) {
        // A null or empty list comes back unchanged, with no queries run.
        if (ListUtil.isNotEmpty(list)) {
            for (ModelVO vo : list) {
                QueryWrapper<BpmOrgRelationEntity> queryWrapper = new QueryWrapper<BpmOrgRelationEntity>();
                queryWrapper.eq("dr", 0);
                queryWrapper.eq("model_id", vo.getId());
                List<BpmOrgRelationEntity> relation = bpmOrgRelationService.querylist(queryWrapper);
                // A model with no relation rows keeps the useOrg value it already had.
                if (relation != null && relation.size() > 0) {
                    String useOrg = "";
                    for (BpmOrgRelationEntity entity : relation) {
                        // A relation row with no orgId adds nothing to the string.
                        if (entity.getOrgId() != null) {
                            try {
                                // Looks up the org by id under the refer type "idm-org". Only the
                                // first element of the returned array is used.
                                JSONArray jArray = ReferObjectUtil.getReferEntityValue(entity.getOrgId().toString(), "idm-org");

                                if (jArray != null && jArray.size() > 0) {
                                    JSONObject json = (JSONObject) jArray.get(0);
                                    // The separator goes in only once a name has already been
                                    // added, so the text never starts with "、".
                                    if (useOrg.length() > 0) {
                                        // Any range other than "self", including null, gets the
                                        // (本下) suffix.
                                        if ("self".equals(entity.getRange())) {
                                            useOrg = useOrg + "、" + json.get("name").toString() + "(本级)";
                                        } else {
                                            useOrg = useOrg + "、" + json.get("name").toString() + "(本下)";
                                        }

                                    } else {
                                        if ("self".equals(entity.getRange())) {
                                            useOrg = useOrg + json.get("name").toString() + "(本级)";
                                        } else {
                                            useOrg = useOrg + json.get("name").toString() + "(本下)";
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // This is set even when every lookup failed, in which case useOrg becomes the
                    // empty string.
                    vo.setUseOrg(useOrg);
                }
            }
        }
        return list;
    }

    /**
     * Inserts the model when its id is blank and updates it otherwise. The name must be unique
     * within the current tenant or a BusinessException is thrown before anything is written. The
     * child lists are then saved in a fixed order: org relations, copy targets, role starts,
     * approve functions. The result is mapped from the saved entity, not read back from the
     * database.
     */
    @Override
    public ModelVO update(ModelVO vo) {
        ModelEntity entity = new ModelEntity();
        // The seven nullable flags are set to 0 on the VO before mapping, so the entity carries 0
        // rather than null.
        if (vo.getTimingStart() == null) {
            vo.setTimingStart(0);
        }
        if (vo.getApproveSecondSure() == null) {
            vo.setApproveSecondSure(0);
        }
        if (vo.getOtherSureFlag() == null) {
            vo.setOtherSureFlag(0);
        }
        if (vo.getCustomVariable() == null) {
            vo.setCustomVariable(0);
        }
        if (vo.getCustomButton() == null) {
            vo.setCustomButton(0);
        }
        if (vo.getRejectNotstop() == null) {
            vo.setRejectNotstop(0);
        }
        if (vo.getSendThirdTodo() == null) {
            vo.setSendThirdTodo(0);
        }
        // A null, empty or whitespace-only id means a new model.
        if (StringUtils.isBlank(vo.getId())) {
            // With a null id, the name check compares against every model of the tenant.
            ModelVO e = moduleMapper.checkName(vo.getName(), null, InvocationInfoProxy.getTenantid().toString());
            if (e != null) {
                throw new BusinessException(vo.getName() + "已存在，请重新命名！");
            }
            // The new id is also written onto the VO, because each child row added below takes its
            // modelId from vo.getId().
            vo.setId(String.valueOf(IdWorker.getId()));
            entity = BeanMapper.map(vo, ModelEntity.class);
            // The org id is stored on the entity as text.
            entity.setOrgId(vo.getOrgId().toString());
            // Only the insert branch forces state to 1. On update, state is whatever the VO
            // carries through the mapping.
            entity.setState(1);
            // 催办设置（是否开启催办以及设置逾期超时时间）
            if (entity.getUrgeFlag() != null && entity.getUrgeFlag() == 1) {
                entity.setUrgeFlag(1);
                entity.setUrgeTimeLimit(vo.getUrgeTimeLimit());
                entity.setUrgeTimeUnit(vo.getUrgeTimeUnit());
            } else {
                // With urging off or unset, the time limit and unit are cleared so no old deadline
                // stays on the row.
                entity.setUrgeFlag(0);
                entity.setUrgeTimeLimit(null);
                entity.setUrgeTimeUnit(null);
            }
            moduleMapper.insert(entity);
        } else {
            // Passing the model's own id keeps this check from matching the row being edited, so
            // saving under an unchanged name passes.
            ModelVO e = moduleMapper.checkName(vo.getName(), vo.getId(), InvocationInfoProxy.getTenantid().toString());
            if (e != null) {
                throw new BusinessException(vo.getName() + "已存在，请重新命名！");
            }
            entity = BeanMapper.map(vo, ModelEntity.class);
            entity.setOrgId(vo.getOrgId().toString());
            // timingStart was already defaulted to 0 above, so the unboxing here never meets null.
            // Any value other than 1 is reset to 0; for example, 2 becomes 0.
            if (entity.getTimingStart() != 1) {
                entity.setTimingStart(0);
            }
            if (entity.getUrgeFlag() != null && entity.getUrgeFlag() == 1) {
                entity.setUrgeFlag(1);
                entity.setUrgeTimeLimit(vo.getUrgeTimeLimit());
                entity.setUrgeTimeUnit(vo.getUrgeTimeUnit());
            } else {
                entity.setUrgeFlag(0);
                entity.setUrgeTimeLimit(null);
                entity.setUrgeTimeUnit(null);
            }
            // Writes the mapped entity. Every field of the VO is carried over, not just the flags
            // adjusted above.
            moduleMapper.update(entity);
        }

        // 适用于组织新增保存
        List<BpmOrgRelationVO> relations = vo.getRelationList();
        // Each child list is handled the same way. A row marked "add" gets the model id and dr 0.
        // A row marked "edit" is mapped as sent, keeping its own id and modelId. A row marked
        // "del" contributes only its id. A row with a blank or unknown row state is ignored.
        List<BpmOrgRelationEntity> relationEntitys = new ArrayList<>();
        List<Long> delattributosIds = new ArrayList<>();
        // The list is iterated directly, so a caller with nothing to change sends an empty list
        // rather than null.
        for (BpmOrgRelationVO rvo : relations) {
            if (StringUtils.isNotBlank(rvo.getRowState()) && rvo.getRowState().equals("add")) {
                BpmOrgRelationEntity en = BeanMapper.map(rvo, BpmOrgRelationEntity.class);
                en.setModelId(vo.getId());
                en.setDr(0);
                relationEntitys.add(en);
            }
            if (StringUtils.isNotBlank(rvo.getRowState()) && rvo.getRowState().equals("edit")) {
                BpmOrgRelationEntity en = BeanMapper.map(rvo, BpmOrgRelationEntity.class);
                relationEntitys.add(en);
            }
            if (StringUtils.isNotBlank(rvo.getRowState()) && rvo.getRowState().equals("del")) {
                delattributosIds.add(rvo.getId());
            }
        }
        if (relationEntitys.size() > 0) {
            // Adds and edits go to the database in one saveOrUpdateBatch whose batch size equals
            // the list size. Deletions follow separately by id.
            bpmOrgRelationService.saveOrUpdateBatch(relationEntitys, relationEntitys.size(), false);
        }
        if (delattributosIds.size() > 0) {
            bpmOrgRelationService.removeByIds(delattributosIds, false);
        }

        // 适用于审批抄送
        List<BpmApprovedccVO> approvedccs = vo.getApproveccList();
        // Copy-target rows follow the same add, edit and delete routing as the org relations.
        List<BpmApprovedccEntity> approvedccEntitys = new ArrayList<>();
        List<Long> delapprovedccIds = new ArrayList<>();
        for (BpmApprovedccVO rvo : approvedccs) {
            if (StringUtils.isNotBlank(rvo.getRowState()) && rvo.getRowState().equals("add")) {
                BpmApprovedccEntity en = BeanMapper.map(rvo, BpmApprovedccEntity.class);
                en.setModelId(vo.getId());
                en.setDr(0);
                approvedccEntitys.add(en);
            }
            if (StringUtils.isNotBlank(rvo.getRowState()) && rvo.getRowState().equals("edit")) {
                BpmApprovedccEntity en = BeanMapper.map(rvo, BpmApprovedccEntity.class);
                approvedccEntitys.add(en);
            }
            if (StringUtils.isNotBlank(rvo.getRowState()) && rvo.getRowState().equals("del")) {
                delapprovedccIds.add(rvo.getId());
            }
        }
        if (approvedccEntitys.size() > 0) {
            bpmApprovedccService.saveOrUpdateBatch(approvedccEntitys, approvedccEntitys.size(), false);
        }
        if (delapprovedccIds.size() > 0) {
            bpmApprovedccService.removeByIds(delapprovedccIds, false);
        }

        // 适用于角色新增保存
        List<BpmRoleStartVO> roleStartVOs = vo.getRoleStartList();
        // Role-start rows follow the same routing; queryByOrgAndBillType later checks these rows
        // for models whose roleStartFlag is 1.
        List<BpmRoleStartEntity> roleStartEntitys = new ArrayList<>();
        List<Long> delroleStartIds = new ArrayList<>();
        for (BpmRoleStartVO rvo : roleStartVOs) {
            if (StringUtils.isNotBlank(rvo.getRowState()) && rvo.getRowState().equals("add")) {
                BpmRoleStartEntity en = BeanMapper.map(rvo, BpmRoleStartEntity.class);
                en.setModelId(vo.getId());
                en.setDr(0);
                roleStartEntitys.add(en);
            }
            if (StringUtils.isNotBlank(rvo.getRowState()) && rvo.getRowState().equals("edit")) {
                BpmRoleStartEntity en = BeanMapper.map(rvo, BpmRoleStartEntity.class);
                roleStartEntitys.add(en);
            }
            if (StringUtils.isNotBlank(rvo.getRowState()) && rvo.getRowState().equals("del")) {
                delroleStartIds.add(rvo.getId());
            }
        }
        if (roleStartEntitys.size() > 0) {
            bpmRoleStartService.saveOrUpdateBatch(roleStartEntitys, roleStartEntitys.size(), false);
        }
        if (delroleStartIds.size() > 0) {
            bpmRoleStartService.removeByIds(delroleStartIds, false);
        }

        // 审批功能配置保存
        List<BpmApproveFunctionVO> approveFunctionVOs = vo.getApproveFunctionList();
        // Approve-function rows follow the same routing, and each also carries a bill code
        // generated by billCodeApi.
        List<BpmApproveFunctionEntity> approveFunctionEntitys = new ArrayList<>();
        List<Long> delApproveFunctionIds = new ArrayList<>();
        for (BpmApproveFunctionVO rvo : approveFunctionVOs) {
            if (StringUtils.isNotBlank(rvo.getRowState()) && rvo.getRowState().equals("add")) {

                BpmApproveFunctionEntity en = BeanMapper.map(rvo, BpmApproveFunctionEntity.class);
                // Each added row gets a new code from the "BPM-APPROVE-FUNCTION" rule for the
                // current tenant, with the row's VO passed as context.
                BillCodeParam billCodeParam = BillCodeParam.build("BPM-APPROVE-FUNCTION", InvocationInfoProxy.getTenantid(), rvo);
                CommonResponse<String> layoutResponse = billCodeApi.generateBillCode(billCodeParam);
                // A failed response or null code throws before this list is saved. By then the
                // model and the earlier child lists have already been passed to their services.
                if (!layoutResponse.isSuccess() || layoutResponse.getData() == null) {
                    throw new BusinessException("生成审批功能配置单据编码失败！");
                }
                en.setCode(layoutResponse.getData());
                en.setModelId(vo.getId());
                en.setDr(0);
                approveFunctionEntitys.add(en);
            }
            if (StringUtils.isNotBlank(rvo.getRowState()) && rvo.getRowState().equals("edit")) {
                BpmApproveFunctionEntity en = BeanMapper.map(rvo, BpmApproveFunctionEntity.class);
                // 编码中不含绑定功能时（绑定功能已变更），重新生成编码
                if(!en.getCode().contains(en.getBindFunction())){
                    // The check above is a plain substring test on the code. The code is
                    // regenerated only when bindFunction no longer appears anywhere in it.
                    BillCodeParam billCodeParam = BillCodeParam.build("BPM-APPROVE-FUNCTION", InvocationInfoProxy.getTenantid(), rvo);
                    CommonResponse<String> layoutResponse = billCodeApi.generateBillCode(billCodeParam);
                    if (!layoutResponse.isSuccess() || layoutResponse.getData() == null) {
                        throw new BusinessException("生成审批功能配置单据编码失败！");
                    }
                    // The edited row keeps its id but takes the new code.
                    en.setCode(layoutResponse.getData());
                }

                approveFunctionEntitys.add(en);
            }
            if (StringUtils.isNotBlank(rvo.getRowState()) && rvo.getRowState().equals("del")) {
                delApproveFunctionIds.add(rvo.getId());
            }
        }
        // Added and edited approve functions are saved in one batch, as with the other lists.
        if (approveFunctionEntitys.size() > 0) {
            approveFunctionService.saveOrUpdateBatch(approveFunctionEntitys, approveFunctionEntitys.size(), false);
        }
        if (delApproveFunctionIds.size() > 0) {
            // Deleted approve functions are removed by id after the batch save.
            approveFunctionService.removeByIds(delApproveFunctionIds, false);
        }
        // The child lists sent in the VO are not copied onto the returned model, since it is built
        // only from the entity.
        return BeanMapper.map(entity, ModelVO.class);
    }


    /**
     * Loads one model by id and attaches its org relations, role starts, copy targets and approve
     * functions, each limited to rows with dr 0. A list with no rows is left as the mapper
     * returned it rather than set to empty.
     */
    @Override
    public ModelVO queryDetails(String id) {
        ModelVO vo = moduleMapper.queryDetails(id);

        // The org relations and role starts are read with querylist; the copy targets and approve
        // functions below use list.
        QueryWrapper<BpmOrgRelationEntity> queryWrapper = new QueryWrapper<BpmOrgRelationEntity>();
        queryWrapper.eq("dr", 0);
        queryWrapper.eq("model_id", vo.getId());
        List<BpmOrgRelationEntity> relation = bpmOrgRelationService.querylist(queryWrapper);
        if (relation != null && relation.size() > 0) {
            vo.setRelationList(BeanMapper.mapList(relation, BpmOrgRelationVO.class));
        }

        QueryWrapper<BpmRoleStartEntity> queryWrapperRoleStart = new QueryWrapper<BpmRoleStartEntity>();
        queryWrapperRoleStart.eq("dr", 0);
        queryWrapperRoleStart.eq("model_id", vo.getId());
        List<BpmRoleStartEntity> roleStart = bpmRoleStartService.querylist(queryWrapperRoleStart);
        if (roleStart != null && roleStart.size() > 0) {
            vo.setRoleStartList(BeanMapper.mapList(roleStart, BpmRoleStartVO.class));
        }

        QueryWrapper<BpmApprovedccEntity> approvedccqueryWrapper = new QueryWrapper<BpmApprovedccEntity>();
        approvedccqueryWrapper.eq("dr", 0);
        approvedccqueryWrapper.eq("model_id", vo.getId());
        List<BpmApprovedccEntity> approvedcc = bpmApprovedccService.list(approvedccqueryWrapper);
        if (approvedcc != null && approvedcc.size() > 0) {
            List<BpmApprovedccVO> approvedccVos = new ArrayList<BpmApprovedccVO>();
            for (BpmApprovedccEntity entity : approvedcc) {
                BpmApprovedccVO avo = BeanMapper.map(entity, BpmApprovedccVO.class);
                // 抄送对象为用户
                if ("user".equals(avo.getCcType())) {
                    // For a "user" copy target, ccTarget holds the user id, which is looked up
                    // under "idm-user" to get the name shown.
                    Long userId = avo.getCcTarget();
                    try {
                        if (userId != null) {
                            JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(), "idm-user");

                            if (jArray != null && jArray.size() > 0) {
                                JSONObject json = (JSONObject) jArray.get(0);
                                avo.setCcTargetName(json.get("name").toString());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("role".equals(avo.getCcType())) {
                    // Role targets are looked up under "idm-role".
                    Long roleId = avo.getCcTarget();
                    try {
                        if (roleId != null) {
                            JSONArray jArray = ReferObjectUtil.getReferEntityValue(roleId.toString(), "idm-role");

                            if (jArray != null && jArray.size() > 0) {
                                JSONObject json = (JSONObject) jArray.get(0);
                                avo.setCcTargetName(json.get("name").toString());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("post".equals(avo.getCcType())) {
                    // Post targets are looked up under the refer type "idm_post", spelled with an
                    // underscore unlike the other two.
                    Long postId = avo.getCcTarget();
                    try {
                        if (postId != null) {
                            JSONArray jArray = ReferObjectUtil.getReferEntityValue(postId.toString(), "idm_post");

                            if (jArray != null && jArray.size() > 0) {
                                JSONObject json = (JSONObject) jArray.get(0);
                                avo.setCcTargetName(json.get("name").toString());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Rows of any other ccType are kept without a resolved name.
                approvedccVos.add(avo);
            }
            vo.setApproveccList(approvedccVos);
        }

        QueryWrapper<BpmApproveFunctionEntity> approveFunctionWrapper = new QueryWrapper<BpmApproveFunctionEntity>();
        approveFunctionWrapper.eq("dr", 0);
        approveFunctionWrapper.eq("model_id", vo.getId());
        // Approve functions come back in ascending sequence order, the same order
        // queryApproveFunctionByProcId uses.
        approveFunctionWrapper.orderByAsc("sequence");
        List<BpmApproveFunctionEntity> approveFunction = approveFunctionService.list(approveFunctionWrapper);
        if (approveFunction != null && approveFunction.size() > 0) {
            vo.setApproveFunctionList(BeanMapper.mapList(approveFunction, BpmApproveFunctionVO.class));
        }
        return vo;
    }

    /**
     * Treats the id as a category, takes the first model the mapper returns for it, and attaches
     * the same four child lists as queryDetails. Returns null when no model is found.
     */
    @Override
    public ModelVO queryByBillId(String id) {
        List<ModelVO> vos = moduleMapper.queryByCategory(id);
        if (vos != null && vos.size() > 0) {
            // Only the first row is used, so which model wins depends on the order the mapper
            // returns.
            ModelVO vo = vos.get(0);

            QueryWrapper<BpmOrgRelationEntity> queryWrapper = new QueryWrapper<BpmOrgRelationEntity>();
            queryWrapper.eq("dr", 0);
            queryWrapper.eq("model_id", vo.getId());
            List<BpmOrgRelationEntity> relation = bpmOrgRelationService.querylist(queryWrapper);
            if (relation != null && relation.size() > 0) {
                vo.setRelationList(BeanMapper.mapList(relation, BpmOrgRelationVO.class));
            }

            QueryWrapper<BpmRoleStartEntity> queryWrapperRoleStart = new QueryWrapper<BpmRoleStartEntity>();
            queryWrapperRoleStart.eq("dr", 0);
            queryWrapperRoleStart.eq("model_id", vo.getId());
            List<BpmRoleStartEntity> roleStart = bpmRoleStartService.querylist(queryWrapperRoleStart);
            if (roleStart != null && roleStart.size() > 0) {
                vo.setRoleStartList(BeanMapper.mapList(roleStart, BpmRoleStartVO.class));
            }

            QueryWrapper<BpmApprovedccEntity> approvedccqueryWrapper = new QueryWrapper<BpmApprovedccEntity>();
            approvedccqueryWrapper.eq("dr", 0);
            approvedccqueryWrapper.eq("model_id", vo.getId());
            List<BpmApprovedccEntity> approvedcc = bpmApprovedccService.list(approvedccqueryWrapper);
            if (approvedcc != null && approvedcc.size() > 0) {
                List<BpmApprovedccVO> approvedccVos = new ArrayList<BpmApprovedccVO>();
                for (BpmApprovedccEntity entity : approvedcc) {
                    BpmApprovedccVO avo = BeanMapper.map(entity, BpmApprovedccVO.class);
                    // Copy-target names are resolved with the same user, role and post lookups as
                    // in queryDetails, and failures are handled the same way.
                    if ("user".equals(avo.getCcType())) {
                        Long userId = avo.getCcTarget();
                        try {
                            if (userId != null) {
                                JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId.toString(), "idm-user");

                                if (jArray != null && jArray.size() > 0) {
                                    JSONObject json = (JSONObject) jArray.get(0);
                                    avo.setCcTargetName(json.get("name").toString());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("role".equals(avo.getCcType())) {
                        Long roleId = avo.getCcTarget();
                        try {
                            if (roleId != null) {
                                JSONArray jArray = ReferObjectUtil.getReferEntityValue(roleId.toString(), "idm-role");

                                if (jArray != null && jArray.size() > 0) {
                                    JSONObject json = (JSONObject) jArray.get(0);
                                    avo.setCcTargetName(json.get("name").toString());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("post".equals(avo.getCcType())) {
                        Long postId = avo.getCcTarget();
                        try {
                            if (postId != null) {
                                JSONArray jArray = ReferObjectUtil.getReferEntityValue(postId.toString(), "idm_post");

                                if (jArray != null && jArray.size() > 0) {
                                    JSONObject json = (JSONObject) jArray.get(0);
                                    avo.setCcTargetName(json.get("name").toString());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    approvedccVos.add(avo);
                }
                vo.setApproveccList(approvedccVos);
            }

            QueryWrapper<BpmApproveFunctionEntity> approveFunctionWrapper = new QueryWrapper<BpmApproveFunctionEntity>();
            approveFunctionWrapper.eq("dr", 0);
            approveFunctionWrapper.eq("model_id", vo.getId());
            approveFunctionWrapper.orderByAsc("sequence");
            List<BpmApproveFunctionEntity> approveFunction = approveFunctionService.list(approveFunctionWrapper);
            if (approveFunction != null && approveFunction.size() > 0) {
                vo.setApproveFunctionList(BeanMapper.mapList(approveFunction, BpmApproveFunctionVO.class));
            }

            return vo;
        }
        return null;
    }
    
    /**
     * Only the org relations are attached here. A null model from the mapper is returned as null.
     */
    @Override
    public ModelVO queryByAppCode(String appCode) {
        ModelVO vo = moduleMapper.queryByAppCode(appCode);
        
        if(vo != null) {
	        QueryWrapper<BpmOrgRelationEntity> queryWrapper = new QueryWrapper<BpmOrgRelationEntity>();
	        queryWrapper.eq("dr", 0);
	        queryWrapper.eq("model_id", vo.getId());
	        List<BpmOrgRelationEntity> relation = bpmOrgRelationService.querylist(queryWrapper);
	        if (relation != null && relation.size() > 0) {
	            vo.setRelationList(BeanMapper.mapList(relation, BpmOrgRelationVO.class));
	        }
        }
        return vo;
    }

    /**
     * Pages the models for an app code within the current org. Pages are numbered from 1, and the
     * offset is (pageNum - 1) * pageSize, so page 3 of size 20 starts at row 40.
     */
    @Override
    public IPage<ModelVO> queryCFSBpmPageList(QueryParam param) {
        int pageNum = param.getPageIndex();
        int pageSize = param.getPageSize();

        // The params map must hold "appCode" as a Parameter; the cast and toString run without a
        // null check.
        String appCode = ((Parameter) param.getParams().get("appCode")).getValue().toString();
        Long count = moduleMapper.countCFS(appCode, InvocationInfoProxy.getOrgId());

        List<ModelVO> records = moduleMapper.pageCFS(appCode, InvocationInfoProxy.getOrgId(), (pageNum - 1) * pageSize, pageSize);

        IPage<ModelVO> page = new Page<>();
        page.setTotal(count);
        // useOrg is filled only for the records on this page, with one relation query per record.
        page.setRecords(setUseOrg(records));
        page.setCurrent(pageNum);
        page.setSize(pageSize);
        return page;
    }

    /**
     * Returns the models of a bill type that apply to orgId, after dropping role-restricted models
     * the current user cannot start. The result is ordered by the innerCode length of each model's
     * org, longest first. A failed org lookup throws, and so does a missing org.
     */
    @Override
    public List<ModelVO> queryByOrgAndBillType(String orgId, String billTypeId) {
        List<ModelVO> reaultList = new ArrayList<>();
        Map<String, String> checkMap = new HashMap<>();
        // Every model of the bill type in the tenant is loaded. orgId is applied only in the
        // matching loop below.
        List<ModelVO> moduleVOs = moduleMapper.queryByOrgAndBillType(billTypeId, InvocationInfoProxy.getTenantid());
        // orgId must parse as a long; otherwise Long.parseLong throws NumberFormatException before
        // any org is fetched.
        CommonResponse<OrgVO> org = orgApi.getOneById(Long.parseLong(orgId));
        OrgVO orgVO = new OrgVO();
        if (org.isSuccess()) {
            if (org.getData() != null) {
                orgVO = org.getData();
                for (ModelVO vo : moduleVOs) {
                    // A "self" model matches only when its billOrgId equals orgId. A "down" model
                    // matches when the org's innerCode contains the billOrgId text. Models with
                    // any other range never match.
                    if ("self".equals(vo.getRange())) {
                        if (orgId.equals(vo.getBillOrgId().toString())) {
                            // checkMap lets each model id in once, so the list holds each model at
                            // most once, in order of first match.
                            if (checkMap.get(vo.getId()) == null) {
                                reaultList.add(vo);
                                checkMap.put(vo.getId(), vo.getId());
                            }
                        }
                    } else if ("down".equals(vo.getRange())) {
                        if (orgVO.getInnerCode().contains(vo.getBillOrgId().toString())) {
                            if (checkMap.get(vo.getId()) == null) {
                                reaultList.add(vo);
                                checkMap.put(vo.getId(), vo.getId());
                            }
                        }
                    }
                }

                List<ModelVO> dealList = new ArrayList<>();
                List<Long> orgIds = new ArrayList<>();
                if (reaultList != null && reaultList.size() > 0) {
                    // The user's role ids are read from Redis once and reused for every model.
                    List<Long> roleIdList = getUserRoleCache(InvocationInfoProxy.getUserid(), InvocationInfoProxy.getTenantid());
                    for (ModelVO vo : reaultList) {
                        // A model with roleStartFlag 1 is kept only if one of its role-start rows
                        // with dr 0 has a role id in the cached roles. With an empty cache, every
                        // such model is dropped. Other models are always kept.
                        if (vo.getRoleStartFlag() != null && vo.getRoleStartFlag().intValue() == 1) {
                            QueryWrapper<BpmRoleStartEntity> queryWrapperRoleStart = new QueryWrapper<BpmRoleStartEntity>();
                            queryWrapperRoleStart.eq("dr", 0);
                            queryWrapperRoleStart.eq("model_id", vo.getId());
                            List<BpmRoleStartEntity> roleStart = bpmRoleStartService.querylist(queryWrapperRoleStart);
                            boolean addFlag = false;
                            for (BpmRoleStartEntity role : roleStart) {
                                if (roleIdList.contains(role.getRoleId())) {
                                    addFlag = true;
                                    break;
                                }
                            }
                            if (addFlag) {
                                // orgIds gets one entry per kept model in the same order, so the
                                // same org can appear more than once.
                                orgIds.add(vo.getOrgId());
                                dealList.add(vo);
                            }
                        } else {
                            orgIds.add(vo.getOrgId());
                            dealList.add(vo);
                        }
                    }
                }
                // Sorting runs only with more than one org id. With zero or one, the matched order
                // is returned as is.
                if (orgIds != null && orgIds.size() > 1) {
                    CommonResponse<List<OrgVO>> orgResponse = orgApi.findAllByIds(orgIds);
                    if (orgResponse.isSuccess() && orgResponse.getData() != null && orgResponse.getData().size() > 0) {
                        // Orders the orgs by innerCode length, longest first; lengths 3, 9 and 6
                        // come out as 9, 6, 3.
                        orgResponse.getData().sort(new Comparator<OrgVO>() {
                            @Override
                            public int compare(OrgVO p1, OrgVO p2) {
                                return p2.getInnerCode().length() - p1.getInnerCode().length();
                            }
                        });
                        List<Long> sortOrgIds = new ArrayList<>();
                        for (OrgVO vo : orgResponse.getData()) {
                            sortOrgIds.add(vo.getId());
                        }
                        // Models are ordered by where their orgId sits in sortOrgIds. With
                        // sortOrgIds [30, 20, 10], a model of org 10 and one of org 30 come out as
                        // 30 then 10. An orgId that was not returned gets index -1 and sorts
                        // first. List.sort is stable, so ties keep their matched order.
                        dealList.sort(new Comparator<ModelVO>() {
                            @Override
                            public int compare(ModelVO p1, ModelVO p2) {
                                return sortOrgIds.indexOf(p1.getOrgId()) - sortOrgIds.indexOf(p2.getOrgId());
                            }
                        });
                    }
                }

                return dealList;
            } else {
                // The org call succeeded but returned no org for the id.
                throw new BusinessException("未查询到所属组织详情信息");
            }
        } else {
            // The org call itself reported failure.
            throw new BusinessException("网络错误，查询组织信息失败");
        }
    }

    // 从缓存获取当前用户的角色id
    public List<Long> getUserRoleCache(Long userId, Long tenantId) {
        List<Long> resultList = new ArrayList<>();
        final String key = CURRENTUSER_ROLE_KEY + userId + "-" + tenantId;
        // Reads every member of the user's Redis role set with smembers. A missing key gives an
        // empty set and so an empty list. Each member must parse as a long, or Long.parseLong
        // throws.
        Set<String> roleIds = cacheManager.execute(new CacheManager.JedisAction<Set<String>>() {
            @Override
            public Set<String> action(Jedis jedis) {
                return jedis.smembers(key);
            }
        });
        if (roleIds != null && !roleIds.isEmpty()) {
            for (String roleId : roleIds) {
                resultList.add(Long.parseLong(roleId));
            }
        }
        return resultList;
    }

    @Override
    public ActReProcdefVO queryMaxVersionProcdefByKey(String prockey) {
        // Passes the key to the mapper, which picks the process definition with the highest
        // version.
        return moduleMapper.queryMaxVersionProcdefByKey(prockey);
    }

    @Override
    public CommonResponse<JSONObject> queryModelRefer(Map<String, Object> queryParam) {

        // pageIndex and pageSize must be present in the map as Integers. A pageIndex of 0 or less
        // is treated as page 1.
        int startLine = 0;
        Integer pageIndex = (Integer) queryParam.get("pageIndex");
        Integer pageSize = (Integer) queryParam.get("pageSize");
        // startLine = (page - 1) * pageSize, so page 2 of size 10 gives 10. The value is written
        // back into the caller's map for the mapper to use.
        startLine = (pageIndex > 0 ? pageIndex : 1) - 1;
        startLine *= pageSize;
        queryParam.put("startLine", startLine);
        JSONObject obj = new JSONObject();
        Long count = moduleMapper.countModelRefer(queryParam);
        // The rows are queried only when the count is positive. Otherwise the response has no
        // "content" entry.
        if (count > 0) {
            List<ModelVO> modelVO = moduleMapper.queryModelRefer(queryParam);
            obj.put("content", modelVO);
        }
        // totalPages and totalCount both carry the row count, and size and numberOfElements both
        // carry the requested pageSize.
        obj.put("totalPages", count);
        obj.put("size", pageSize);
        obj.put("numberOfElements", pageSize);
        obj.put("totalCount", count);

        return CommonResponse.success(obj);
    }

    @Override
    public ModelVO queryByKey(String key) {
        // Passes the key to the mapper and returns its result, which may be null.
        ModelVO vo = moduleMapper.queryByKey(key);
        return vo;
    }
    
    @Override
	public ModelVO queryByProcessInstanceId(String processInstanceId) {
    	// Looks up the historic process instance and uses the text of its definition id before the
    	// first ":" as the model key; "leave:3:1005" gives "leave". Returns null when no instance
    	// is found.
    	ActHiProcinst actHiProcinst = actHiProcinstService.getHiProcInstByInstId(processInstanceId);
		if(actHiProcinst != null) {
			String key=actHiProcinst.getPROC_DEF_ID_().substring(0, actHiProcinst.getPROC_DEF_ID_().indexOf(":"));
			logger.info("key---------------"+key);
			ModelVO vo = moduleMapper.queryByKey(key);
			return vo;
		}
		return null;
	}
    
    @Override
    public List<ModelVO> queryListByKey(String key) {
        // Passes the key to the mapper and returns its list.
        List<ModelVO> vos = moduleMapper.queryListByKey(key);
        return vos;
    }

    /**
     * Like queryByOrgAndBillType, but for several orgs. It fetches the orgs by id and, when more
     * than one comes back, keeps only the models that match every one of them. The role filter and
     * the innerCode-length sort that follow are the same.
     */
    @Override
    public List<ModelVO> queryByOrgIdsAndBillType(List<Long> orgIds, String billTypeId) {
        List<ModelVO> reaultList = new ArrayList<>();

        List<ModelVO> moduleVOs = moduleMapper.queryByOrgAndBillType(billTypeId, InvocationInfoProxy.getTenantid());
        // All requested ids are fetched in one call. The single or multiple branch below depends
        // on how many orgs are returned, not on how many ids were sent.
        CommonResponse<List<OrgVO>> orgs = orgApi.findAllByIds(orgIds);
        List<OrgVO> orgVOs = new ArrayList<>();
        if (orgs.isSuccess()) {
            if (orgs.getData() != null) {
                orgVOs = orgs.getData();
                // With one returned org, that org is matched against the models.
                if (orgVOs.size() == 1) {
                    Map<String, String> checkMap = new HashMap<>();
                    for (ModelVO vo : moduleVOs) {
                        if ("self".equals(vo.getRange())) {
                            if (orgVOs.get(0).getId().toString().equals(vo.getBillOrgId().toString())) {
                                if (checkMap.get(vo.getId()) == null) {
                                    reaultList.add(vo);
                                    checkMap.put(vo.getId(), vo.getId());
                                }
                            }
                        } else if ("down".equals(vo.getRange())) {
                            if (orgVOs.get(0).getInnerCode().contains(vo.getBillOrgId().toString())) {
                                if (checkMap.get(vo.getId()) == null) {
                                    reaultList.add(vo);
                                    checkMap.put(vo.getId(), vo.getId());
                                }
                            }
                        }
                    }
                } else {
                    // With several requested ids, only the models matched by every returned org
                    // are kept. The self/down rules are the same as above.
                    Boolean flag = true;
                    // If no orgs are returned, this loop does nothing and the result stays empty.
                    for (OrgVO orgVO : orgVOs) {
                        // Each org gets its own match list and duplicate map, so a model counts
                        // once per org.
                        List<ModelVO> list = new ArrayList<>();
                        Map<String, String> cMap = new HashMap<>();
                        for (ModelVO vo : moduleVOs) {
                            if ("self".equals(vo.getRange())) {
                                if (orgVO.getId().toString().equals(vo.getBillOrgId().toString())) {
                                    if (cMap.get(vo.getId()) == null) {
                                        list.add(vo);
                                        cMap.put(vo.getId(), vo.getId());
                                    }
                                }
                            } else if ("down".equals(vo.getRange())) {
                                if (orgVO.getInnerCode().contains(vo.getBillOrgId().toString())) {
                                    if (cMap.get(vo.getId()) == null) {
                                        list.add(vo);
                                        cMap.put(vo.getId(), vo.getId());
                                    }
                                }
                            }
                        }
                        if (flag) {
                            // The first pass sets the result; later passes keep only common matches.
                            reaultList = list;
                            flag = false;
                        } else {
                            // retainAll compares with ModelVO.equals, so the intersection depends
                            // on how that class defines equality.
                            reaultList.retainAll(list);
                        }
                    }
                }

                List<ModelVO> dealList = new ArrayList<>();
                List<Long> oIds = new ArrayList<>();
                if (reaultList != null && reaultList.size() > 0) {
                    // Role ids are read once from Redis, and restricted models are filtered
                    // exactly as in the single-org method.
                    List<Long> roleIdList = getUserRoleCache(InvocationInfoProxy.getUserid(), InvocationInfoProxy.getTenantid());
                    for (ModelVO vo : reaultList) {
                        if (vo.getRoleStartFlag() != null && vo.getRoleStartFlag().intValue() == 1) {
                            QueryWrapper<BpmRoleStartEntity> queryWrapperRoleStart = new QueryWrapper<BpmRoleStartEntity>();
                            queryWrapperRoleStart.eq("dr", 0);
                            queryWrapperRoleStart.eq("model_id", vo.getId());
                            List<BpmRoleStartEntity> roleStart = bpmRoleStartService.querylist(queryWrapperRoleStart);
                            boolean addFlag = false;
                            for (BpmRoleStartEntity role : roleStart) {
                                if (roleIdList.contains(role.getRoleId())) {
                                    addFlag = true;
                                    break;
                                }
                            }
                            if (addFlag) {
                                oIds.add(vo.getOrgId());
                                dealList.add(vo);
                            }
                        } else {
                            oIds.add(vo.getOrgId());
                            dealList.add(vo);
                        }
                    }
                }
                // oIds holds the orgs of the kept models, not the ids passed in. Sorting by
                // innerCode length follows the single-org method.
                if (oIds != null && oIds.size() > 1) {
                    CommonResponse<List<OrgVO>> orgResponse = orgApi.findAllByIds(oIds);
                    if (orgResponse.isSuccess() && orgResponse.getData() != null && orgResponse.getData().size() > 0) {
                        orgResponse.getData().sort(new Comparator<OrgVO>() {
                            @Override
                            public int compare(OrgVO p1, OrgVO p2) {
                                return p2.getInnerCode().length() - p1.getInnerCode().length();
                            }
                        });
                        List<Long> sortOrgIds = new ArrayList<>();
                        for (OrgVO vo : orgResponse.getData()) {
                            sortOrgIds.add(vo.getId());
                        }
                        dealList.sort(new Comparator<ModelVO>() {
                            @Override
                            public int compare(ModelVO p1, ModelVO p2) {
                                return sortOrgIds.indexOf(p1.getOrgId()) - sortOrgIds.indexOf(p2.getOrgId());
                            }
                        });
                    }
                }

                return dealList;
            } else {
                throw new BusinessException("未查询到所属组织详情信息");
            }
        } else {
            throw new BusinessException("网络错误，查询组织信息失败");
        }
    }
    
    @Override
	public List<BpmApproveFunctionEntity> queryApproveFunctionByProcId(String processInstanceId) {
		// Finds the model for a process instance the same way as queryByProcessInstanceId. Returns
		// its approve functions with dr 0 in ascending sequence order only when customButton is 1.
		// Otherwise it returns null, as it also does when no instance is found.
		ActHiProcinst actHiProcinst = actHiProcinstService.getHiProcInstByInstId(processInstanceId);
		if(actHiProcinst != null) {
			String key=actHiProcinst.getPROC_DEF_ID_().substring(0, actHiProcinst.getPROC_DEF_ID_().indexOf(":"));
			logger.info("key---------------"+key);
			ModelVO vo = moduleMapper.queryByKey(key);
			// With customButton 1 but no approve-function rows, the result is an empty list rather
			// than null.
			if(vo.getCustomButton() != null && vo.getCustomButton() == 1) {
			    QueryWrapper<BpmApproveFunctionEntity> approveFunctionWrapper = new QueryWrapper<BpmApproveFunctionEntity>();
		        approveFunctionWrapper.eq("dr", 0);
		        approveFunctionWrapper.eq("model_id", vo.getId());
		        approveFunctionWrapper.orderByAsc("sequence");
		        List<BpmApproveFunctionEntity> approveFunction = approveFunctionService.list(approveFunctionWrapper);
		        return approveFunction;
			}
		}
		return null;
	}
}
