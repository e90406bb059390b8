/*
 * Builds, for one source entity, the list of its quote relations enriched with the target entity's
 * metadata, the target and source attributes, and the relation's quote rows. The single handler
 * loads type-4 relations through a QueryParam, then resolves each relation in turn. It looks up
 * the target entity through the open service and both attributes through the attribute service,
 * then lists the relation's non-deleted quote rows. A failed lookup drops only that relation, so
 * the response holds whatever relations resolved completely.
 */
package com.lorlalio.foundation.metadata.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.metadata.bean.MdRelationEntity;
import com.lorlalio.foundation.metadata.bean.MdRelationQuoteEntity;
import com.lorlalio.foundation.metadata.service.IMdAttributeService;
import com.lorlalio.foundation.metadata.service.IMdOpenService;
import com.lorlalio.foundation.metadata.service.IMdRelationQuoteService;
import com.lorlalio.foundation.metadata.service.IMdRelationService;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.foundation.metadata.vo.MdQuoteVO;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.metadata.vo.MdRelationQuoteVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/mdRelationApi/")
public class MdRelationApi
{
	@Autowired
	private IMdOpenService mdOpenService;

	@Autowired
	private IMdAttributeService mdAttributeService;

	@Autowired
	private IMdRelationService mdRelationService;

	@Autowired
	private IMdRelationQuoteService mdRelationQuoteService;

	/**
	 * @param id 源实体id
	 */
	@GetMapping("queryQuoteById")
	public CommonResponse<List<MdQuoteVO>> queryQuoteById(@RequestParam(value = "id",required = true) Long id) {
		List<MdQuoteVO> backData = new ArrayList<>();
		QueryParam queryParam = new QueryParam();
		Map<String ,Parameter> param = new HashMap<>();
		// Keys are property names paired with an "eq" operator: non-deleted rows (dr 0) whose
		// source entity is id and whose type is 4.
		param.put("dr",new Parameter("eq",0));
		param.put("sourceEntityId", new Parameter("eq",id));
		param.put("type", new Parameter("eq", 4));//查询此源实体上的引用元数据
		queryParam.setParams(param);
		LinkedHashMap<String,String> orderMap = new LinkedHashMap<>();
		// Newest relations come first, and LinkedHashMap keeps the sort keys in insertion order if
		// more are added.
		orderMap.put("createTime","desc");
		queryParam.setOrderMap(orderMap);
		List<MdRelationEntity> mdRelationList = mdRelationService.queryList(queryParam,false) ;
		for(MdRelationEntity entity : mdRelationList){
			MdQuoteVO vo = new MdQuoteVO();
			// A relation is dropped if it has no target entity id, if its target metadata is null,
			// or if it lacks a target attribute id. The vo is added only at the end, so a skipped
			// relation never shows up half-filled.
			if(entity.getTargetEntityId() != null){
				MdReferVO refVO = null;
				try {
					refVO= mdOpenService.queryMetadataById(entity.getTargetEntityId());
				} catch (Exception e) {
					// An exception from any lookup skips just this relation, so one broken
					// reference does not fail the whole response.
					continue;
				}
				if(refVO != null && entity.getTargetAttributeId() != null){
					MdAttributeVO attribute = null;
					try{
						attribute = mdAttributeService.queryDetail(entity.getTargetAttributeId());
					}catch (Exception e){
						continue;
					}
					if(attribute == null){
						continue;
					}
					QueryWrapper<MdRelationQuoteEntity> wrapper = new QueryWrapper<MdRelationQuoteEntity>();
					wrapper.eq("relation_id",entity.getId());
					wrapper.eq("dr",0);
					List<MdRelationQuoteEntity> list = mdRelationQuoteService.list(wrapper);
					// The quote list is left unset when the relation has no non-deleted quote
					// rows.
					if(list!=null && list.size() > 0){
						vo.setRelationQuoteList(BeanMapper.mapList(list,MdRelationQuoteVO.class));
					}
					vo.setDatabaseName(refVO.getDatabaseName());
					vo.setProjectDisplayName(refVO.getProjectDisplayName());
					vo.setEntityFullName(refVO.getEntityFullName());
					vo.setEntityName(refVO.getEntityName());
					vo.setEntityDisplayName(refVO.getEntityDisplayName());
					vo.setProjectId(refVO.getProjectId());
					vo.setProjectName(refVO.getProjectName());
					vo.setTableName(refVO.getTableName());
					vo.setAttributeId(attribute.getId());
					// attributeCode carries the target attribute's column name, while
					// attributeName carries its display name.
					vo.setAttributeCode(attribute.getColumnName());
					vo.setAttributeName(attribute.getAttributeName());
					// A null source attribute leaves the source fields empty but still returns the
					// relation; only an exception drops it. sourceColumn takes the column name,
					// while sourceAttributeCode takes the attribute name.
					try{
						MdAttributeVO  sourceAttribute = mdAttributeService.queryDetail(entity.getSourceAttributeId());
						if(sourceAttribute != null){
							vo.setSourceColumn(sourceAttribute.getColumnName());
							vo.setSourceAttributeCode(sourceAttribute.getAttributeName());
						}
					}catch (Exception e){
						continue;
					}
					backData.add(vo);
				}
			}
		}
		// backData may be empty when nothing resolves, and the call still reports success.
		return CommonResponse.success("查询成功！", backData);
	}

}
