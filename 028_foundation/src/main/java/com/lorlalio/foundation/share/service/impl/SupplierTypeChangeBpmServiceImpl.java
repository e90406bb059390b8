/*
 * Workflow hooks for supplier type change bills; all hooks but two succeed without acting. On
 * approval, afterApprovalProcessor loads the bill and its supplier and decides, from the old and
 * new supply types, whether sub leaders are added or unbound. It then overwrites the supplier's
 * type, content and memo fields from the bill, copies in new certificates and sub leaders with
 * their attachments through IAttachmentApi, and saves the supplier last. The sub leader decision
 * must come before the supplier's type is overwritten, because it reads the old value.
 * beforeAbstainingProcessor refuses every withdrawal with an error.
 */
package com.lorlalio.foundation.share.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.share.bean.CertsEntity;
import com.lorlalio.foundation.share.bean.SubleadersEntity;
import com.lorlalio.foundation.share.bean.SupplierEntity;
import com.lorlalio.foundation.share.bean.SupplierTypeChangeCertsEntity;
import com.lorlalio.foundation.share.bean.SupplierTypeChangeEntity;
import com.lorlalio.foundation.share.bean.SupplierTypeChangeSubLeaderEntity;
import com.lorlalio.foundation.share.service.ICertsService;
import com.lorlalio.foundation.share.service.ISubleadersService;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.foundation.share.service.ISupplierTypeChangeService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierTypeChange")
public class SupplierTypeChangeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ISupplierTypeChangeService typeChangeService;

    @Autowired
    private ISupplierService supplierService;

    @Autowired
    private ICertsService certsService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISubleadersService subleadersService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * The hooks before approval accept without acting, so submission and returns do not touch
     * supplier data.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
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
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Both the bill and its supplier must exist, and both supply types must be non-null. The
        // supplier's type is read first in the condition below and the bill's type is always
        // evaluated there, so a null in either throws a NullPointerException.
        SupplierTypeChangeEntity changeEntity = typeChangeService.selectById(billId);
        SupplierEntity supplierEntity = supplierService.selectById(changeEntity.getSupplyId());

        String subLeaderType = "";
        // The second clause alone already covers the first. The result is "add" when the new type
        // contains "labor", otherwise "unbind" when the old type contains it, and otherwise it
        // stays empty. Example: old "material" and new "labor,material" give "add"; old "labor"
        // and new "major" give "unbind"; old "major" and new "material" leave sub leaders
        // unchanged. contains matches substrings.
        if (supplierEntity.getSupplyType().contains("labor") && changeEntity.getSupplyType().contains("labor")
                || changeEntity.getSupplyType().contains("labor")) {
            subLeaderType = "add"; // 分包负责人新增
        } else if (supplierEntity.getSupplyType().contains("labor")) {
            subLeaderType = "unbind"; // 分包负责人解除
        }
        // These overwrites happen only after the old type was read above; if the setters ran
        // earlier, the old and new types would match and "unbind" could never be chosen.
        supplierEntity.setMainBusinessCategory(changeEntity.getMainBusinessCategory());
        supplierEntity.setSupplyType(changeEntity.getSupplyType());
        supplierEntity.setSupplyTypeName(changeEntity.getSupplyTypeName());

        // contains is case sensitive, so "revolvMaterial" needs its own test because it does not
        // contain "material". A null query type on the bill is concatenated as the text
        // "null,materialEquipment".
        if (null != supplierEntity.getSupplyType()) {
            // For example, query type "labor" with a supply type containing material becomes
            // "labor,materialEquipment". Without material, equipment or revolvMaterial, the
            // bill's query type is copied as it is.
            if (supplierEntity.getSupplyType().contains("material")
                    || supplierEntity.getSupplyType().contains("equipment")
                    || supplierEntity.getSupplyType().contains("revolvMaterial")) {
                supplierEntity.setSupplyQueryType(changeEntity.getSupplyQueryType() + ",materialEquipment");
            } else {
                supplierEntity.setSupplyQueryType(changeEntity.getSupplyQueryType());
            }
        }
        logger.info("supplyQueryType-{}", supplierEntity.getSupplyQueryType());
        // The content ids, contents and memos of all seven categories are copied unconditionally,
        // so a null on the bill clears the supplier's value.
        supplierEntity.setRevolvMaterialContentId(changeEntity.getRevolvMaterialContentId());
        supplierEntity.setEquipmentContentId(changeEntity.getEquipmentContentId());
        supplierEntity.setMaterialContentId(changeEntity.getMaterialContentId());
        supplierEntity.setLaborContentId(changeEntity.getLaborContentId());
        supplierEntity.setMajorContentId(changeEntity.getMajorContentId());
        supplierEntity.setOtherContentId(changeEntity.getOtherContentId());
        supplierEntity.setConsultContentId(changeEntity.getConsultContentId());

        supplierEntity.setRevolvMaterialContent(changeEntity.getRevolvMaterialContent());
        supplierEntity.setEquipmentContent(changeEntity.getEquipmentContent());
        supplierEntity.setMaterialContent(changeEntity.getMaterialContent());
        supplierEntity.setLaborContent(changeEntity.getLaborContent());
        supplierEntity.setMajorContent(changeEntity.getMajorContent());
        supplierEntity.setOtherContent(changeEntity.getOtherContent());
        supplierEntity.setConsultContent(changeEntity.getConsultContent());

        supplierEntity.setRevolvMaterialMemo(changeEntity.getRevolvMaterialMemo());
        supplierEntity.setEquipmentMemo(changeEntity.getEquipmentMemo());
        supplierEntity.setMaterialMemo(changeEntity.getMaterialMemo());
        supplierEntity.setLaborMemo(changeEntity.getLaborMemo());
        supplierEntity.setMajorMemo(changeEntity.getMajorMemo());
        supplierEntity.setOtherMemo(changeEntity.getOtherMemo());
        supplierEntity.setConsultMemo(changeEntity.getConsultMemo());

        // 劳务/专业分包资质证件
        if ((supplierEntity.getSupplyType().contains("labor") || supplierEntity.getSupplyType().contains("major"))
                && CollectionUtils.isNotEmpty(changeEntity.getCerts())) { // 劳务/专业实体清包
            // Runs only when the new type contains "labor" or "major" and the bill carries
            // certificates; the supplier's cert list must then be non-null. Bill certs whose
            // certId the supplier already has are skipped, not updated, and the supplier's other
            // certs stay. Example: with supplier certIds 1 and 2 and bill certIds 2 and 3, only 3
            // is added.
            List<CertsEntity> certsEntities = new ArrayList<>();
            List<Long> certIdList = supplierEntity.getCerts().stream().map(CertsEntity::getCertId).collect(Collectors.toList());
            for (SupplierTypeChangeCertsEntity cert : changeEntity.getCerts()) {
                if (!certIdList.contains(cert.getCertId())) { // 当证件id不相同时
                    CertsEntity certsEntity = BeanMapper.map(cert, CertsEntity.class);
                    // Each copied cert gets a new id and is tied to the supplier through pid. Its
                    // files are copied from the bill's cert row id to that new id; the copy result
                    // is only logged, so a failed copy does not stop the save.
                    certsEntity.setId(IdWorker.getId());
                    certsEntity.setPid(supplierEntity.getId());
                    CommonResponse<String> copyRs = attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(cert.getId()), billTypeCode, "certFile", String.valueOf(certsEntity.getId()), "BT211210000000001", "K1639386256873");
                    logger.info("证件信息-{}, 证件信息同步供应商库结果：{}", certsEntity.getCertName(), JSONObject.toJSONString(copyRs));
                    certsEntities.add(certsEntity);
                }
            }
            logger.info("更新证件信息-" + JSONObject.toJSONString(certsEntities));
            if (CollectionUtils.isNotEmpty(certsEntities)) {
                if (certsEntities.size() > 0) {
                    // The batch size equals the list size, so all new certs go in one batch.
                    certsService.saveOrUpdateBatch(certsEntities, certsEntities.size(), false);
                }
            }
        }
        // subLeaderType stays empty when neither type contains "labor", and the supplier's sub
        // leaders are then left as they are.
        if (StringUtils.isNotBlank(subLeaderType)) { // 该变更涉及分包负责人
            switch (subLeaderType) {
                case "add": // 增加分包负责人
                    // The add branch does nothing when the bill lists no sub leaders, even though
                    // the new type includes labor.
                    if (CollectionUtils.isNotEmpty(changeEntity.getSubLeaderList())) {
                        List<SubleadersEntity> addSubLeaders = new ArrayList<>();

                        for (SupplierTypeChangeSubLeaderEntity subLeaderEntity : changeEntity.getSubLeaderList()) {
                            SubleadersEntity addSubLeader = new SubleadersEntity();
                            // Each bill sub leader becomes a new bound row with a fresh id and a
                            // sourceId equal to that same id. It gets bind_state 1, today's bind
                            // date and no unbind date, and is linked to the supplier by pid with
                            // its name and code.
                            addSubLeader.setId(IdWorker.getId());
                            addSubLeader.setSourceId(addSubLeader.getId());
                            addSubLeader.setSourceType("supplierTypeChange");
                            addSubLeader.setName(subLeaderEntity.getName());
                            addSubLeader.setIdNum(subLeaderEntity.getIdNum());
                            addSubLeader.setPhone(subLeaderEntity.getPhone());
                            addSubLeader.setGrade(subLeaderEntity.getGrade());
                            addSubLeader.setGradeName(subLeaderEntity.getGradeName());
                            addSubLeader.setContentId(subLeaderEntity.getContentId());
                            addSubLeader.setPid(supplierEntity.getId());
                            addSubLeader.setBindDate(new Date());
                            addSubLeader.setUnbindDate(null);
                            addSubLeader.setBindState(1);
                            addSubLeader.setSupplierName(supplierEntity.getName());
                            addSubLeader.setSupplierCode(supplierEntity.getCode());
                            addSubLeaders.add(addSubLeader);
                            CommonResponse<String> copyRs = null;
                            // Two attachment sets, the social security and labour contract files,
                            // are copied from the bill's sub leader row to the new row id; as with
                            // certs, the results are only logged.
                            copyRs = attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(subLeaderEntity.getId()), billTypeCode, "socialSecurityFile", String.valueOf(addSubLeader.getId()), "BT211210000000001", "K1639443798330"); // 社保证明同步供应商库
                            logger.info("分包负责人-{}, 社保证明同步供应商库结果：{}", subLeaderEntity.getId(), JSONObject.toJSONString(copyRs));
                            copyRs = attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(subLeaderEntity.getId()), billTypeCode, "labsubContractFile", String.valueOf(addSubLeader.getId()), "BT211210000000001", "labsubContractFile"); // 分包人员合同信息同步供应商库
                            logger.info("分包负责人-{}, 劳动合同同步供应商库结果：{}", subLeaderEntity.getId(), JSONObject.toJSONString(copyRs));
                        }
                        logger.info("更新分包负责人信息-" + JSONObject.toJSONString(addSubLeaders));
                        Map<String, SubleadersEntity> subleadersEntityMap = new HashMap<>(); //判断已经协同的分包信息
                        // Finds earlier unbound rows (bind_state 0) that are marked coordination 1
                        // and share the new id numbers, newest first by create_time. The map keeps
                        // the first row per id number, so the newest one wins. Example: with two
                        // such rows for one id number created on different days, the later one
                        // supplies the tenant and user ids.
                        List<SubleadersEntity> subLeadersUnBindList = subleadersService.list(new QueryWrapper<SubleadersEntity>().in("id_num", addSubLeaders.stream().map(SubleadersEntity::getIdNum).collect(Collectors.toList())).eq("bind_state", 0).eq("coordination", 1).orderByDesc("create_time"));
                        if (CollectionUtils.isNotEmpty(subLeadersUnBindList)) {
                            if (subLeadersUnBindList.size() > 0) {
                                for (SubleadersEntity subleadersEntity : subLeadersUnBindList) {
                                    if (!subleadersEntityMap.containsKey(subleadersEntity.getIdNum())) { // 去掉重复存在的身份证号码
                                        subleadersEntityMap.put(subleadersEntity.getIdNum(), subleadersEntity);
                                    }
                                }
                                logger.info("已协同分包负责人信息-" + JSONObject.toJSONString(subLeadersUnBindList.stream().map(SubleadersEntity::getIdNum).distinct().collect(Collectors.toList())));
                            }
                        }
                        // Id numbers without such a row go to generateSubSupplierTenant together
                        // with the supplier; the others reuse the newest row's ejcTenantId,
                        // systemId and ejcUserId. Every new row is then marked coordinated, so
                        // after a later unbind the query above finds it on a re-add.
                        for (SubleadersEntity addSubLeader : addSubLeaders) { // 未协同的生成租户，已协同的复用用户信息
                            if (!subleadersEntityMap.containsKey(addSubLeader.getIdNum())) {
                                supplierService.generateSubSupplierTenant(addSubLeader, supplierEntity);
                            } else {    // 当前分包负责人已存在了用户信息
                                addSubLeader.setEjcTenantId(subleadersEntityMap.get(addSubLeader.getIdNum()).getEjcTenantId());
                                addSubLeader.setSystemId(subleadersEntityMap.get(addSubLeader.getIdNum()).getSystemId());
                                addSubLeader.setEjcUserId(subleadersEntityMap.get(addSubLeader.getIdNum()).getEjcUserId());
                            }
                            addSubLeader.setCoordination(true);
                        }
                        // The rows are saved only after the loop, so the reused tenant and user
                        // ids and the coordination flag are written with each row.
                        subleadersService.saveOrUpdateBatch(addSubLeaders, addSubLeaders.size(), false);
                    }
                    break;
                case "unbind": // 解绑分包负责人
                    // Unbinds every sub leader the loaded supplier holds, whatever its current
                    // bind state, stamping the current time; an empty or null list skips the
                    // update.
                    List<SubleadersEntity> unbindSubLeaders = supplierEntity.getSubLeaders();
                    if (CollectionUtils.isNotEmpty(unbindSubLeaders)) {
                        subleadersService.update(new UpdateWrapper<SubleadersEntity>().in("id", unbindSubLeaders.stream().map(SubleadersEntity::getId).collect(Collectors.toList())).set("unbind_date", new Date()).set("bind_state", 0));
                    }
                    break;
                default:
                    break;
            }
        }

        // The supplier row is written last, after the certificates and sub leaders, with every
        // field set above.
        logger.info("更新供应商-{}", JSONObject.toJSONString(supplierEntity)); // 更新供应商信息
        supplierService.saveOrUpdate(supplierEntity);

        return CommonResponse.success();
    }

    /**
     * Always returns an error, with a message that the bill cannot be withdrawn, whatever the bill
     * or state.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("该单据不可撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
