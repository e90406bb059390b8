/*
 * Pushes organization master data to a remote department API and keeps a local mapping of what was
 * pushed. Four single-call methods post JSON bodies to the department add, update, list and delete
 * endpoints through the request service and return the parsed reply. Two batch methods read
 * organizations through the mapper, call those methods, and write a send record plus a mapping row
 * for each outcome. The mapping from master-data id to remote department id, read by
 * getMaterialIdByMdmId, is the shared state: a child is created only after its parent has a stored
 * mapping, unless its parent id is null or one of six fixed ids.
 */
package com.lorlalio.foundation.bulidMaterialMdm.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.bulidMaterialMdm.bean.MadOrgEntity;
import com.lorlalio.foundation.bulidMaterialMdm.bean.MadRecordEntity;
import com.lorlalio.foundation.bulidMaterialMdm.bean.MaterialOrgEntity;
import com.lorlalio.foundation.bulidMaterialMdm.mapper.OrgMapper;
import com.lorlalio.foundation.bulidMaterialMdm.service.IOrgService;
import com.lorlalio.foundation.bulidMaterialMdm.service.ISystemRequestService;
import com.lorlalio.foundation.bulidMaterialMdm.vo.OrgVO;
import com.lorlalio.framework.core.exception.BusinessException;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("orgService")
public class OrgService implements IOrgService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Posts each JSON body to a relative endpoint path and returns the raw response text that the
     * four endpoint methods parse.
     */
    @Autowired
    private ISystemRequestService requestService;

    /**
     * Supplies the organizations to sync and stores both the send records and the master-data to
     * remote-id mapping rows.
     */
    @Autowired
    private OrgMapper mapper;

    @Override
    public JSONObject insertOrgInfo(String departmentName, Integer parentId) {
        // Only null is rejected; an empty name is still posted.
        if(departmentName==null){
            throw new BusinessException("部门名称不允许为空！");
        }
        JSONObject param = new JSONObject();
        param.put("departmentName",departmentName);
        // A null parent leaves the key out, so for name "A" the body is {"departmentName":"A"};
        // with parent 12 it becomes {"departmentName":"A","parentId":12}.
        if(parentId != null) {
            param.put("parentId",parentId);
        }
        String responseBody = requestService.sendPostRequest("department/add", param);
        String message = "";
        JSONObject jsonObject = JSONObject.parseObject(responseBody);
        // Code 0 marks success, and callers then read the new department id as an integer from
        // object; any other code carries the error text under message.
        Integer code = jsonObject.getInteger("code");
        if (code == 0) {
            message = jsonObject.getInteger("object") + "";
        } else {
            message = jsonObject.getString("message");
        }
        // Callers get the whole parsed reply and read code, object and message from it themselves.
        return jsonObject;
    }

    @Override
    public JSONObject updateOrgInfo(Integer departmentId, String departmentName, Integer parentId) {
        // Both the remote id and the name are required here, while the parent stays optional as in
        // the add call.
        if(departmentName==null||departmentId==null){
            throw new BusinessException("部门名称和部门id不允许为空！");
        }
        JSONObject param = new JSONObject();
        param.put("departmentId",departmentId);
        param.put("departmentName",departmentName);
        if(parentId != null) {
            param.put("parentId",parentId);
        }
        // Reply handling matches the add call; on success the batch sync stores the object text in
        // its send record.
        String responseBody = requestService.sendPostRequest("department/update", param);
        String message = "";
        JSONObject jsonObject = JSONObject.parseObject(responseBody);
        Integer code = jsonObject.getInteger("code");
        if (code == 0) {
            message = jsonObject.getString("object") + "";
        } else {
            message = jsonObject.getString("message");
        }
        return jsonObject;
    }

    @Override
    public OrgVO selectOrgInfo(Integer departmentId) {
        String url = "department/getList";
        JSONObject param = new JSONObject();
        if(departmentId != null) {
            // The given id is sent under the parentId key, not departmentId; a null id sends an
            // empty body.
            param.put("parentId", departmentId);
        }
        String responseBody = requestService.sendPostRequest(url, param);
        String message = "";
        JSONObject jsonObject = JSONObject.parseObject(responseBody);
        Integer code = jsonObject.getInteger("code");
        OrgVO orgVO = null;
        // On code 0 the object payload is parsed into an OrgVO; any other code raises a
        // BusinessException with the remote message appended, so callers see failure only as an
        // exception.
        if (code == 0) {
            orgVO = JSONObject.parseObject(jsonObject.getString("object"), OrgVO.class);
        } else {
            message = jsonObject.getString("message");
            throw new BusinessException("返回数据异常！"+message);
        }
        return orgVO;
    }

    @Override
    public JSONObject deleteOrgInfo(Integer departmentId) {
        // Deleting needs the remote department id, which the batch sync takes from the stored
        // mapping.
        if(departmentId==null){
            throw new BusinessException("部门id不允许为空！");
        }
        JSONObject param = new JSONObject();
        if(departmentId != null) {
            param.put("departmentId", departmentId);
        }
        String responseBody = requestService.sendPostRequest("department/delete/", param);
        String message = "";
        JSONObject jsonObject = JSONObject.parseObject(responseBody);
        Integer code = jsonObject.getInteger("code");
        if (code == 0) {
            message = jsonObject.getString("object") + "";
        } else {
            message = jsonObject.getString("message");
        }
        // As with add and update, the raw reply is returned and the sync reads code and object
        // from it.
        return jsonObject;
    }

    @Override
    public String orgInfoSyncFirst(){
        logger.info("筑材网初始化同步组织信息开始---------------->");
        // Walks the whole organization list page by page; the offset passed to the mapper is
        // page*100, so page 0 reads from 0 and page 3 from 300.
        int page = 0;
        boolean flag = true;
        while (flag){
            int i = page*100;
            List<MadOrgEntity> todayUpdateData = mapper.selectWithPage(i);
            // A null or empty page is the only thing that ends the loop.
            if(todayUpdateData!=null&&todayUpdateData.size()>0){
                for(MadOrgEntity todayUpdateDatum:todayUpdateData){
                    // 不同步虚拟组织
                    if(!"虚拟组织".equals(todayUpdateDatum.getOrgtype())){
                        // The parent's remote id is fetched first, then replaced by null below
                        // when the parent id is null or one of six fixed ids, so such departments
                        // are added with no parentId.
                        Integer materialIdByMdmId = mapper.getMaterialIdByMdmId(todayUpdateDatum.getParentid());
                        if(todayUpdateDatum.getParentid()==null||todayUpdateDatum.getParentid().equals(1502571152642412546l)||todayUpdateDatum.getParentid().equals(1502571152701132801l)||todayUpdateDatum.getParentid().equals(1502571152793407490l)||todayUpdateDatum.getParentid().equals(1502571152847933442l)||todayUpdateDatum.getParentid().equals(1502571155922358273l)||todayUpdateDatum.getParentid().equals(1502571152583692289l)) {
                            materialIdByMdmId = null;
                        }else if(materialIdByMdmId==null){
                            logger.info("组织:{} 的上级组织未同步！",todayUpdateDatum.getName());
                            // A parent without a stored mapping has not been created remotely yet,
                            // so this entity is skipped with only a log line: no send record, no
                            // remote call and no pause.
                            continue;
                        }
                        logger.info("筑材网组织信息新增，id：{}",todayUpdateDatum.getMasterDataId());
                        // Uses the add method of this class, so a failed reply comes back as a
                        // non-zero code here rather than as an exception.
                        JSONObject jsonObject = insertOrgInfo(todayUpdateDatum.getName(), materialIdByMdmId);
                        Integer code = jsonObject.getInteger("code");
                        // On success the new remote id is stored with the master-data id, type 1
                        // and the parent's remote id; that row is what lets this entity's children
                        // pass the parent check later in the same run.
                        if(code==0){
                            Integer materialId = jsonObject.getInteger("object");
                            // Send record status is 1 on success and 2 in the failure branch,
                            // which keeps the remote message instead of an empty text.
                            MadRecordEntity entity = new MadRecordEntity(todayUpdateDatum.getMasterDataId(), new Date(), "新增组织", 1, "");
                            mapper.insertSendRecord(entity);
                            MaterialOrgEntity materialOrgEntity = new MaterialOrgEntity(todayUpdateDatum.getMasterDataId(), new Date(), materialId, 1, todayUpdateDatum.getName(), materialIdByMdmId);
                            mapper.insertOrgInfo(materialOrgEntity);
                        }else{
                            String message = jsonObject.getString("message");
                            MadRecordEntity entity = new MadRecordEntity(todayUpdateDatum.getMasterDataId(), new Date(), "新增组织", 2, message);
                            mapper.insertSendRecord(entity);
                        }
                    }
                    // The half-second pause also follows virtual organizations, but not entities
                    // skipped by continue above.
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }else{
                flag = false;
            }
            page++;
        }
        return "同步完成！";
    }

    @Override
    public String orgInfoSync(){
        logger.info("筑材网同步组织信息开始---------------->");
        // Only the rows returned here are processed, each tagged with a data type: 1 adds, 2
        // updates, 3 deletes, and any other value does nothing but pause.
        List<MadOrgEntity> todayUpdateData = mapper.getTodayUpdateData();
        // A null list goes straight to the return; an empty one loops zero times.
        if(todayUpdateData!=null){
            for(MadOrgEntity todayUpdateDatum:todayUpdateData) {
                // 不同步虚拟组织
                if (!"虚拟组织".equals(todayUpdateDatum.getOrgtype())) {
                    // Type 1 uses the same parent rule, skip and add path as the full first sync.
                    if(todayUpdateDatum.getDataType()==1){
                        Integer materialIdByMdmId = mapper.getMaterialIdByMdmId(todayUpdateDatum.getParentid());
                        if(todayUpdateDatum.getParentid()==null||todayUpdateDatum.getParentid().equals(1502571152642412546l)||todayUpdateDatum.getParentid().equals(1502571152701132801l)||todayUpdateDatum.getParentid().equals(1502571152793407490l)||todayUpdateDatum.getParentid().equals(1502571152847933442l)||todayUpdateDatum.getParentid().equals(1502571155922358273l)||todayUpdateDatum.getParentid().equals(1502571152583692289l)) {
                            materialIdByMdmId = null;
                        }else if(materialIdByMdmId==null){
                            logger.info("组织:{} 的上级组织未同步！",todayUpdateDatum.getName());
                            continue;
                        }
                        logger.info("筑材网组织信息新增，id：{}",todayUpdateDatum.getMasterDataId());
                        JSONObject jsonObject = insertOrgInfo(todayUpdateDatum.getName(), materialIdByMdmId);
                        Integer code = jsonObject.getInteger("code");
                        if(code==0){
                            Integer materialId = jsonObject.getInteger("object");
                            MadRecordEntity entity = new MadRecordEntity(todayUpdateDatum.getMasterDataId(), new Date(), "新增组织", 1, "");
                            mapper.insertSendRecord(entity);
                            MaterialOrgEntity materialOrgEntity = new MaterialOrgEntity(todayUpdateDatum.getMasterDataId(), new Date(), materialId, 1, todayUpdateDatum.getName(), materialIdByMdmId);
                            mapper.insertOrgInfo(materialOrgEntity);
                        }else{
                            String message = jsonObject.getString("message");
                            MadRecordEntity entity = new MadRecordEntity(todayUpdateDatum.getMasterDataId(), new Date(), "新增组织", 2, message);
                            mapper.insertSendRecord(entity);
                        }
                    }else if(todayUpdateDatum.getDataType()==2){
                        // Type 2 first looks up the organization's own remote id; without one the
                        // update is turned into an add further down.
                        Integer materialId = mapper.getMaterialIdByMdmId(todayUpdateDatum.getMasterDataId());
                        Integer materialparentId = null;
                        // Unlike the add path, a parent that has no mapping does not skip the
                        // entity: materialparentId stays null and the update is sent without
                        // parentId.
                        if(todayUpdateDatum.getParentid()!=null&&!todayUpdateDatum.getParentid().equals(1502571152642412546l)&&!todayUpdateDatum.getParentid().equals(1502571152701132801l)&&!todayUpdateDatum.getParentid().equals(1502571152793407490l)&&!todayUpdateDatum.getParentid().equals(1502571152847933442l)&&!todayUpdateDatum.getParentid().equals(1502571155922358273l)&&!todayUpdateDatum.getParentid().equals(1502571152583692289l)) {
                            materialparentId = mapper.getMaterialIdByMdmId(todayUpdateDatum.getParentid());
                        }
                        if(materialId!=null) {
                            logger.info("筑材网组织信息更新，id：{}", todayUpdateDatum.getMasterDataId());
                            JSONObject jsonObject = updateOrgInfo(materialId, todayUpdateDatum.getName(), materialparentId);
                            Integer code = jsonObject.getInteger("code");
                            if (code == 0) {
                                String object = jsonObject.getString("object");
                                // The success record keeps the object text from the reply, where
                                // the add path writes an empty text.
                                MadRecordEntity entity = new MadRecordEntity(todayUpdateDatum.getMasterDataId(), new Date(), "修改组织", 1, object);
                                mapper.insertSendRecord(entity);
                                // The mapping row is updated with type 2, the current name and the
                                // parent's remote id found above.
                                MaterialOrgEntity materialOrgEntity = new MaterialOrgEntity(todayUpdateDatum.getMasterDataId(), new Date(), materialId, 2, todayUpdateDatum.getName(), materialparentId);
                                mapper.updateOrgInfo(materialOrgEntity);
                            } else {
                                String message = jsonObject.getString("message");
                                MadRecordEntity entity = new MadRecordEntity(todayUpdateDatum.getMasterDataId(), new Date(), "修改组织", 2, message);
                                mapper.insertSendRecord(entity);
                            }
                        }else{

                            // Reached when no mapping exists for this organization: same parent
                            // check and skip as type 1, but the records use the label for an
                            // update turned into an add.
                            Integer materialIdByMdmId = mapper.getMaterialIdByMdmId(todayUpdateDatum.getParentid());
                            if(todayUpdateDatum.getParentid()==null||todayUpdateDatum.getParentid().equals(1502571152642412546l)||todayUpdateDatum.getParentid().equals(1502571152701132801l)||todayUpdateDatum.getParentid().equals(1502571152793407490l)||todayUpdateDatum.getParentid().equals(1502571152847933442l)||todayUpdateDatum.getParentid().equals(1502571155922358273l)||todayUpdateDatum.getParentid().equals(1502571152583692289l)) {
                                materialIdByMdmId = null;
                            }else if(materialIdByMdmId==null){
                                logger.info("组织:{} 的上级组织未同步！",todayUpdateDatum.getName());
                                continue;
                            }
                            logger.info("筑材网组织信息修改新增，id：{}",todayUpdateDatum.getMasterDataId());
                            JSONObject jsonObject = insertOrgInfo(todayUpdateDatum.getName(), materialIdByMdmId);
                            Integer code = jsonObject.getInteger("code");
                            if(code==0){
                                Integer materialId1 = jsonObject.getInteger("object");
                                MadRecordEntity entity = new MadRecordEntity(todayUpdateDatum.getMasterDataId(), new Date(), "修改新增组织", 1, "");
                                mapper.insertSendRecord(entity);
                                // The new remote id from this add is stored with type 1, so a
                                // later type 2 row for the same organization takes the update
                                // branch.
                                MaterialOrgEntity materialOrgEntity = new MaterialOrgEntity(todayUpdateDatum.getMasterDataId(), new Date(), materialId1, 1, todayUpdateDatum.getName(), materialIdByMdmId);
                                mapper.insertOrgInfo(materialOrgEntity);
                            }else{
                                String message = jsonObject.getString("message");
                                MadRecordEntity entity = new MadRecordEntity(todayUpdateDatum.getMasterDataId(), new Date(), "修改新增组织", 2, message);
                                mapper.insertSendRecord(entity);
                            }
                        }
                    }else if(todayUpdateDatum.getDataType()==3){
                        // Type 3 needs the stored remote id; when none exists, a failed send
                        // record with a lookup-failure text is written and the remote API is not
                        // called.
                        Integer materialId = mapper.getMaterialIdByMdmId(todayUpdateDatum.getMasterDataId());
                        if(materialId!=null){
                            logger.info("筑材网组织信息删除，id：{}", todayUpdateDatum.getMasterDataId());
                            JSONObject jsonObject = deleteOrgInfo(materialId);
                            Integer code = jsonObject.getInteger("code");
                            if (code == 0) {
                                String object = jsonObject.getString("object");
                                MadRecordEntity entity = new MadRecordEntity(todayUpdateDatum.getMasterDataId(), new Date(), "删除组织", 1, object);
                                mapper.insertSendRecord(entity);
                                Integer materialparentId = null;
                                // The parent is looked up for any non-null parent id, including
                                // the six fixed ids that the add and update paths send without a
                                // parent.
                                if(todayUpdateDatum.getParentid()!=null) {
                                    materialparentId = mapper.getMaterialIdByMdmId(todayUpdateDatum.getParentid());
                                }
                                // The mapping row is updated with type 3 through updateOrgInfo
                                // rather than inserted anew.
                                MaterialOrgEntity materialOrgEntity = new MaterialOrgEntity(todayUpdateDatum.getMasterDataId(), new Date(), materialId, 3, todayUpdateDatum.getName(), materialparentId);
                                mapper.updateOrgInfo(materialOrgEntity);
                            } else {
                                String message = jsonObject.getString("message");
                                MadRecordEntity entity = new MadRecordEntity(todayUpdateDatum.getMasterDataId(), new Date(), "删除组织", 2, message);
                                mapper.insertSendRecord(entity);
                            }
                        }else{
                            MadRecordEntity entity = new MadRecordEntity(todayUpdateDatum.getMasterDataId(), new Date(), "删除组织", 2, "中间表查询数据失败！");
                            mapper.insertSendRecord(entity);
                        }
                    }
                }
                // Every entity that reaches here, matched by a branch or not, waits half a second
                // before the next one.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return "同步完成！";
    }

}
