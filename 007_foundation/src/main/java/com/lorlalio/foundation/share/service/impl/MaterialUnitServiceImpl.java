/*
 * Keeps tenant-scoped material units in the local database and mirrors each one into Kingdee
 * through its Web API. On create, saveOrUpdate checks the name and number, saves a dimensionless
 * unit group in Kingdee, inserts the row, then saves the unit in Kingdee and writes the returned
 * Kingdee id and number back. On update, only the local row changes. delete refuses units
 * referenced by template items, unaudits and deletes the Kingdee copy when a Kingdee id is stored,
 * then deletes locally. Each Kingdee request first gets a session id from IKingdeeAuthApi and
 * fails unless Result.ResponseStatus.IsSuccess is true.
 */
package com.lorlalio.foundation.share.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.kingdee.api.IKingdeeAuthApi;
import com.lorlalio.foundation.billcode.BillCodeException;
import com.lorlalio.foundation.share.bean.MaterialUnitEntity;
import com.lorlalio.foundation.share.mapper.MaterialMapper;
import com.lorlalio.foundation.share.mapper.MaterialUnitMapper;
import com.lorlalio.foundation.share.service.IMaterialService;
import com.lorlalio.foundation.share.service.IMaterialUnitService;
import com.lorlalio.foundation.share.vo.KingdeeDeleteVO;
import com.lorlalio.foundation.share.vo.KingdeeUnitGroupSaveDataVO;
import com.lorlalio.foundation.share.vo.MaterialUnitVO;
import com.lorlalio.foundation.share.vo.PushKingdeeUnitVO;
import com.lorlalio.foundation.support.service.IBillCodeGenerator;
import com.lorlalio.foundation.util.HttpTookit;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class MaterialUnitServiceImpl implements IMaterialUnitService {

	/**
	 * Rule key passed to the bill code generator when a new unit arrives without a number.
	 */
	private static final String MATERIAL_UNIT_BILL_CODE = "SUPPORT_MATERIAL_UNIT";
	/**
	 * Built from the kingdee.url property and used by both the unit-group save and the unit save
	 * requests.
	 */
	@Value("${kingdee.url}/Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.Save.common.kdsvc")
	private String kingdeeSaveUrl;
	/**
	 * Form id for unit-group saves only; unit save, unaudit and delete use the literal BD_UNIT
	 * instead.
	 */
	private static final String KINGDEE_UNIT_GROUP_FORM_ID = "BD_UNITGROUP";
	/**
	 * Delete endpoint, used only by delete.
	 */
	@Value("${kingdee.url}/Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.Delete.common.kdsvc")
	private String kingdeeDeleteUrl;

	@Autowired
	private MaterialUnitMapper materialUnitMapper;

	@Autowired
	private MaterialMapper materialMapper;

	@Autowired
	private IKingdeeAuthApi iKingdeeAuthApi;

	@Autowired
	private IMaterialService materialService;

	@Autowired
	private IBillCodeGenerator generator;

	@Override
	public MaterialUnitVO saveOrUpdate(MaterialUnitVO vo) {
		// The tenant id from the invocation context scopes every mapper query and write below.
		Long tenantId = InvocationInfoProxy.getTenantid();
		if(tenantId == null){
			throw new BusinessException("tenantId 不能为空");
		}
		if(vo == null || StringUtils.isBlank(vo.getfName())){
			throw new BusinessException("单位名称不能为空");
		}
		if(vo.getfRoundType() == null){
			throw new BusinessException("舍入类型不能为空");
		}
		// Any row returned for this tenant, name and id is treated as a name clash, on both create
		// and update, before anything is written.
		List<MaterialUnitEntity> repeated = materialUnitMapper.queryByName(tenantId, vo.getfName(), vo.getId());
		if(CollectionUtils.isNotEmpty(repeated)){
			throw new BusinessException("单位名称已存在，请重新填写！");
		}
		MaterialUnitEntity entity;
		// A null, zero or negative id means create; a positive id means update of an existing row.
		if(vo.getId() == null || vo.getId() <= 0){
			// Passed to pushKingdeeMaterialUnit so the Kingdee unit is sent with FUNITID 0.
			boolean isCreate = true;
			entity = BeanMapper.map(vo, MaterialUnitEntity.class);
			// 若未传入单位编码，则通过 BillCodeGenerator 自动生成
			if(StringUtils.isBlank(entity.getfNumber())){
				// Keeps drawing codes until queryByNumber finds no row with that code. If the
				// generator throws, the fallback is "UNIT" followed by the current epoch
				// milliseconds, and that code is checked the same way.
				boolean go = true;
				while(go){
					String billCode;
					try {
						billCode = generator.generateBillCodeById(MATERIAL_UNIT_BILL_CODE, tenantId);
					}
					// 单据编码业务类抛错时，也走“写入系统时间戳”的容错
					catch (BillCodeException | RuntimeException billEx) {
						billCode = "UNIT" + System.currentTimeMillis();
					}

					// 再次校验是否重复
					List<MaterialUnitEntity> codeEntity = materialUnitMapper.queryByNumber(tenantId, billCode, null);
					if (CollectionUtils.isEmpty(codeEntity)) {
						go = false;
						entity.setfNumber(billCode);
					}
				}
			}
			else {
				// A number supplied by the caller must be unused in the tenant, or the request
				// fails before any Kingdee call.
				List<MaterialUnitEntity> codeEntity = materialUnitMapper.queryByNumber(tenantId, entity.getfNumber(), null);
				if (CollectionUtils.isNotEmpty(codeEntity)) {
					throw new BusinessException("单位编码已存在，请重新填写！");
				}
			}
			// The id is assigned before the Kingdee calls because pushKingdeeMaterialUnit writes
			// the returned Kingdee id back by this id.
			entity.setId(IdWorker.getId());
			entity.setTenantId(tenantId);
			entity.setCreateUserCode(InvocationInfoProxy.getUsercode());
			entity.setCreateTime(new Date());
			entity.setUpdateUserCode(InvocationInfoProxy.getUsercode());
			entity.setUpdateTime(new Date());
			entity.setDr(0);
			// Version defaults to 1 only when the mapped VO carried none.
			if(entity.getVersion() == null){
				entity.setVersion(1);
			}
			// Stores the derived group number, e.g. number KG gives KGgroup. The group push must
			// come first because it sets groupKingdeeId and groupKingdeeCode on the entity, which
			// insert then persists. Insert must come before the unit push, because
			// updateKingdeeInfo writes to the inserted row.
			entity.setfUnitGroupId(buildUnitGroupNumber(entity.getfNumber()));
			// Step1: 先创建无量纲单位组
			pushCreateDimensionlessUnitGroup(entity);
			// Step2: 再保存单位
			materialUnitMapper.insert(entity);
			// Step3: 推送金蝶单位并回写金蝶 Id/编码
			pushKingdeeMaterialUnit(entity, isCreate);
		}
		else {
			// Update loads the stored row and overwrites only the editable fields. The stored
			// number is kept when the VO's number is blank.
			entity = materialUnitMapper.queryDetail(tenantId, vo.getId());
			if(entity == null){
				throw new BusinessException("未找到待更新的物料单位");
			}
			if(StringUtils.isNotBlank(vo.getfNumber())){
				List<MaterialUnitEntity> codeEntity = materialUnitMapper.queryByNumber(tenantId, vo.getfNumber(), vo.getId());
				if(CollectionUtils.isNotEmpty(codeEntity)){
					throw new BusinessException("单位编码已存在，请重新填写！");
				}
			}
			boolean isCreate = false;
			entity.setfName(vo.getfName());
			if(StringUtils.isNotBlank(vo.getfNumber())){
				entity.setfNumber(vo.getfNumber());
			}
			entity.setfDescription(vo.getfDescription());
			entity.setfPrecision(vo.getfPrecision());
			entity.setfRoundType(vo.getfRoundType());
			// The group number is re-derived from the number that is now current. This branch
			// sends nothing to Kingdee; only the local row is updated.
			entity.setfUnitGroupId(buildUnitGroupNumber(entity.getfNumber()));
			entity.setUpdateUserCode(InvocationInfoProxy.getUsercode());
			entity.setUpdateTime(new Date());
			materialUnitMapper.update(entity);
		}
		// Re-reads the row so the returned VO includes the Kingdee id and code written back during
		// create.
		MaterialUnitEntity latest = materialUnitMapper.queryDetail(tenantId, entity.getId());
		return BeanMapper.map(latest, MaterialUnitVO.class);
	}

	@Override
	public List<MaterialUnitVO> queryList(QueryParam queryParam) {
		// tenantId is put first, so a query parameter with the same key replaces it; each
		// Parameter is unwrapped to its raw value.
		Map<String,Object> condition = new java.util.HashMap<>();
		condition.put("tenantId", InvocationInfoProxy.getTenantid());
		if(queryParam != null && queryParam.getParams() != null){
			for(java.util.Map.Entry<String,Parameter> e : queryParam.getParams().entrySet()){
				condition.put(e.getKey(), e.getValue().getValue());
			}
		}
		return BeanMapper.mapList(materialUnitMapper.queryList(condition), MaterialUnitVO.class);
	}

	@Override
	public MaterialUnitVO queryDetail(Long id) {
		// A null id, or an id not found in the current tenant, yields null rather than an
		// exception.
		if(id == null){
			return null;
		}
		MaterialUnitEntity entity = materialUnitMapper.queryDetail(InvocationInfoProxy.getTenantid(), id);
		return entity == null ? null : BeanMapper.map(entity, MaterialUnitVO.class);
	}

	@Override
	public void delete(Long id) {
		if(id == null){
			throw new BusinessException("id 不能为空");
		}
		Long tenantId = InvocationInfoProxy.getTenantid();
		MaterialUnitEntity entity = materialUnitMapper.queryDetail(tenantId, id);
		if(entity == null){
			throw new BusinessException("未找到待删除的物料单位");
		}

		// 引用校验：若该单位编码已被平台物料模板 ITEMS 引用，则不允许删除
		if (StringUtils.isNotBlank(entity.getfNumber())) {
			// The number is trimmed before counting references, and the count is taken without a
			// tenant id.
			Long refCount = materialMapper.countTemplateItemsByUnitNumber(entity.getfNumber().trim());
			if (refCount != null && refCount > 0) {
				throw new BusinessException("该单位编码已被平台物料模板（ejc_support_999999_items）引用，无法删除");
			}
		}

		// 先删除金蝶中的单位
		if (StringUtils.isNotBlank(entity.getKingdeeId())) {
			// Kingdee is contacted only when a Kingdee id is stored; otherwise the unit is deleted
			// locally only.
			CommonResponse<String> tokenResp = iKingdeeAuthApi.getToken();
			String sessionId = tokenResp == null ? null : tokenResp.getData();
			if (StringUtils.isBlank(sessionId)) {
				throw new BusinessException("获取金蝶 SessionId 失败");
			}
			// 尝试反审核
			materialService.pushAntiAudit("BD_UNIT", entity.getKingdeeId(), sessionId);

			// 2) 调用金蝶删除单位接口
			KingdeeDeleteVO deleteReq = new KingdeeDeleteVO("BD_UNIT");
			deleteReq.getData().setIds(entity.getKingdeeId());
			Map<String, String> headers = new HashMap<>();
			headers.put("kdservice-sessionid", sessionId);
			String deleteJson = JSON.toJSONString(deleteReq);
			String deleteResp;
			try {
				deleteResp = HttpTookit.postByJson(kingdeeDeleteUrl, deleteJson, headers);
			} catch (Exception e) {
				throw new BusinessException("调用金蝶单位删除接口失败：" + e.getMessage());
			}
			// Success is read from Result.ResponseStatus.IsSuccess. A missing level counts as
			// failure, and the raw response goes into the error message.
			JSONObject respJson = JSONObject.parseObject(deleteResp);
			JSONObject result = respJson == null ? null : respJson.getJSONObject("Result");
			JSONObject responseStatus = result == null ? null : result.getJSONObject("ResponseStatus");
			Boolean isSuccess = responseStatus == null ? null : responseStatus.getBoolean("IsSuccess");
			if (isSuccess == null || !isSuccess) {
				throw new BusinessException("金蝶物料单位删除失败，返回：" + deleteResp);
			}
		}
		// Reached only after Kingdee confirmed deletion or when no Kingdee id exists. The current
		// user code is passed along.
		materialUnitMapper.delete(tenantId, id, InvocationInfoProxy.getUsercode());
	}

	/**
	 * 推送金蝶单位保存
	 */
	private void pushKingdeeMaterialUnit(MaterialUnitEntity entity, boolean isCreate) {
		// FUNITID 0 asks Kingdee for a new unit, while a non-zero FUNITID saves over the unit with
		// that id. Every branch requests auto submit and audit.
		CommonResponse<String> tokenResp = iKingdeeAuthApi.getToken();
		String sessionId = tokenResp == null ? null : tokenResp.getData();
		if(StringUtils.isBlank(sessionId)){
			throw new BusinessException("获取金蝶 SessionId 失败");
		}
		PushKingdeeUnitVO req = new PushKingdeeUnitVO();
		PushKingdeeUnitVO.Model model = new PushKingdeeUnitVO.Model();
		if(isCreate){
			model.setFUNITID(0L); // 新建
			req.getData().setIsAutoSubmitAndAudit("true");
		}
		else{
			if(StringUtils.isBlank(entity.getKingdeeId())){
				model.setFUNITID(0L);
				req.getData().setIsAutoSubmitAndAudit("true");
			} else {
				// 更新前先反审核，保证可修改
				materialService.pushAntiAudit("BD_UNIT", entity.getKingdeeId(), sessionId);
				// Long.valueOf throws NumberFormatException if the stored Kingdee id is not
				// numeric. Unaudit is sent before the save so the existing unit can be changed.
				model.setFUNITID(Long.valueOf(entity.getKingdeeId()));
				req.getData().setIsAutoSubmitAndAudit("true");
			}
		}
		model.setFName(entity.getfName());
		// A null number is sent as an empty string; the create path always fills it first.
		model.setFNumber(entity.getfNumber() == null ? "" : entity.getfNumber());
		model.setFDescription(StringUtils.defaultString(entity.getfDescription()));
		// 绑定无量纲单位组（基础单位组）
		model.setFUnitGroupId(PushKingdeeUnitVO.refFNumber(buildUnitGroupNumber(entity.getfNumber())));
		// 精度、舍入
		model.setFPrecision(entity.getfPrecision() == null ? 0 : entity.getfPrecision().intValue());
		model.setFRoundType(String.valueOf(entity.getfRoundType()));
		req.getData().setModel(model);
		req.getData().setIsAutoSubmitAndAudit("true");
		Map<String,String> headers = new HashMap<>();
		headers.put("kdservice-sessionid", sessionId);
		String payloadJson = JSON.toJSONString(req);
		String resp;
		try{
			resp = HttpTookit.postByJson(kingdeeSaveUrl, payloadJson, headers);
		}catch (Exception e){
			throw new BusinessException("调用金蝶单位保存接口失败：" + e.getMessage());
		}
		// Uses the same success check as delete; a failed or unparsable response aborts with the
		// raw response text.
		JSONObject respJson = JSONObject.parseObject(resp);
		JSONObject result = respJson == null ? null : respJson.getJSONObject("Result");
		JSONObject responseStatus = result == null ? null : result.getJSONObject("ResponseStatus");
		Boolean success = responseStatus == null ? null : responseStatus.getBoolean("IsSuccess");
		if(success == null || !success){
			throw new BusinessException("推送金蝶物料单位失败，返回：" + resp);
		}

		// 3) 保存成功后，将金蝶返回的 Id/Number 写回平台数据库（用于后续反审核/删除等操作）
		String returnedKingdeeId = null;
		String returnedKingdeeCode = null;
		if (responseStatus != null) {
			JSONArray successEntitys = responseStatus.getJSONArray("SuccessEntitys");
			if (successEntitys != null && !successEntitys.isEmpty()) {
				// Only the first SuccessEntitys element is read. Its Id and Number are converted
				// to strings, and a missing Id throws even though Kingdee reported success.
				JSONObject successEntity = successEntitys.getJSONObject(0);
				if (successEntity != null) {
					returnedKingdeeId = successEntity.get("Id") == null ? null : String.valueOf(successEntity.get("Id"));
					returnedKingdeeCode = successEntity.get("Number") == null ? null : String.valueOf(successEntity.get("Number"));
				}
			}
		}
		if (StringUtils.isBlank(returnedKingdeeId)) {
			throw new BusinessException("推送金蝶物料单位成功但未返回 Id，返回：" + resp);
		}
		// Writes the Kingdee id and number onto the row with this tenant and entity id, which is
		// why the row must already be inserted.
		materialUnitMapper.updateKingdeeInfo(InvocationInfoProxy.getTenantid(), entity.getId(),
			StringUtils.defaultString(returnedKingdeeId), StringUtils.defaultString(returnedKingdeeCode));
	}

	/**
	 * 在金蝶“物料单位组”下创建无量纲单位组：编码=单位编码+group，名称=单位名称；每创建一个单位自动生成一个单位组。
	 */
	private void pushCreateDimensionlessUnitGroup(MaterialUnitEntity entity) {
		// Both the number and the name are required, because the group number is derived from the
		// unit number and the group is named after the unit.
		if(entity == null || StringUtils.isBlank(entity.getfNumber()) || StringUtils.isBlank(entity.getfName())){
			throw new BusinessException("创建金蝶无量纲单位组失败：单位编码或单位名称为空");
		}
		String groupNumber = buildUnitGroupNumber(entity.getfNumber());
		CommonResponse<String> tokenResp = iKingdeeAuthApi.getToken();
		String sessionId = tokenResp == null ? null : tokenResp.getData();
		if(StringUtils.isBlank(sessionId)){
			throw new BusinessException("获取金蝶 SessionId 失败");
		}
		Map<String,Object> payload = new HashMap<>();
		payload.put("FormId", KINGDEE_UNIT_GROUP_FORM_ID);
		KingdeeUnitGroupSaveDataVO data = new KingdeeUnitGroupSaveDataVO();
		data.setNeedUpDateFields(new ArrayList<>());
		data.setNeedReturnFields(new ArrayList<>());
		// Turns off Kingdee's repeat validation for this save, and leaves the update and return
		// field lists empty.
		data.setValidateRepeatJson("false");
		Map<String,Object> model = new HashMap<>();
		// FUNITGROUPID 0 requests a new group. FBaseUnitNumber and FBaseUnitName tie the group's
		// base unit to this unit, and FGroup references an empty number.
		model.put("FUNITGROUPID", 0);
		model.put("FNumber", groupNumber);
		model.put("FName", StringUtils.defaultString(entity.getfName()));
		model.put("FDescription", StringUtils.defaultString(entity.getfDescription()));
		model.put("FBaseUnitNumber", StringUtils.defaultString(entity.getfNumber()));
		model.put("FBaseUnitName", StringUtils.defaultString(entity.getfName()));
		model.put("FIsSystemSet", "false");
		model.put("FGroup", PushKingdeeUnitVO.refFNumber(""));
		model.put("FPrecision", entity.getfPrecision() == null ? 0 : entity.getfPrecision().intValue());
		model.put("FRoundType", String.valueOf(entity.getfRoundType()));
		data.setModel(model);
		payload.put("Data", data);
		Map<String,String> headers = new HashMap<>();
		headers.put("kdservice-sessionid", sessionId);
		String resp;
		try {
			resp = HttpTookit.postByJson(kingdeeSaveUrl, JSON.toJSONString(payload), headers);
		} catch (Exception e) {
			throw new BusinessException("调用金蝶无量纲单位组保存接口失败：" + e.getMessage());
		}
		JSONObject respJson = JSONObject.parseObject(resp);
		JSONObject result = respJson == null ? null : respJson.getJSONObject("Result");
		JSONObject responseStatus = result == null ? null : result.getJSONObject("ResponseStatus");
		Boolean success = responseStatus == null ? null : responseStatus.getBoolean("IsSuccess");
		if(success == null || !success){
			throw new BusinessException("推送金蝶无量纲单位组失败，返回：" + resp);
		}
		// The returned id and code are set only on the in-memory entity, so this must run before
		// materialUnitMapper.insert in saveOrUpdate for them to be stored.
		String groupKingdeeId = null;
		String groupKingdeeCode = null;
		JSONArray successEntitys = responseStatus == null ? null : responseStatus.getJSONArray("SuccessEntitys");
		if(successEntitys != null && !successEntitys.isEmpty()){
			JSONObject successEntity = successEntitys.getJSONObject(0);
			if(successEntity != null){
				groupKingdeeId = successEntity.get("Id") == null ? null : String.valueOf(successEntity.get("Id"));
				groupKingdeeCode = successEntity.get("Number") == null ? null : String.valueOf(successEntity.get("Number"));
			}
		}
		if(StringUtils.isBlank(groupKingdeeId)){
			throw new BusinessException("推送金蝶无量纲单位组成功但未返回 Id，返回：" + resp);
		}
		// 写入实体，随单位一并入库
		entity.setGroupKingdeeId(StringUtils.defaultString(groupKingdeeId));
		entity.setGroupKingdeeCode(StringUtils.defaultString(groupKingdeeCode));
	}

	/**
	 * Trims, then appends "group", e.g. " KG " becomes "KGgroup". A blank number throws, which
	 * also stops saveOrUpdate before anything is written.
	 */
	private String buildUnitGroupNumber(String baseUnitNumber) {
		if(StringUtils.isBlank(baseUnitNumber)){
			throw new BusinessException("生成单位组编码失败：单位编码不能为空");
		}
		return baseUnitNumber.trim() + "group";
	}
}
