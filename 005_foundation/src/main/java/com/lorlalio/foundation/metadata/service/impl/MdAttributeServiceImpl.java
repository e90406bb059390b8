/*
 * Keeps metadata attribute rows in step with a project's database table and builds a combined
 * attribute list for an entity. synDatabaseToMetadata fetches a table's column list over HTTP from
 * the project's service. If anything in that first attempt throws, it retries against a second
 * URL. It then merges the columns into existing attribute rows by column name and batch-saves
 * them, using getDataType to turn database type names into metadata types. getAttrList joins the
 * entity's own attributes, attributes reached through relations, child-class attributes and custom
 * extension fields, tagging each with a column position code and a dotted full name.
 */
package com.lorlalio.foundation.metadata.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.foundation.metadata.bean.CustomFieldEntity;
import com.lorlalio.foundation.metadata.bean.CustomObjEntity;
import com.lorlalio.foundation.metadata.bean.MdAttributeEntity;
import com.lorlalio.foundation.metadata.bean.MdClassEntity;
import com.lorlalio.foundation.metadata.bean.MdRelationEntity;
import com.lorlalio.foundation.metadata.mapper.MdAttributeMapper;
import com.lorlalio.foundation.metadata.service.ICustomObjService;
import com.lorlalio.foundation.metadata.service.IMdAttributeService;
import com.lorlalio.foundation.metadata.service.IMdClassService;
import com.lorlalio.foundation.metadata.service.IMdProjectService;
import com.lorlalio.foundation.metadata.service.IMdRelationService;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.foundation.metadata.vo.MdProjectVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.CamelAndUnderLineConverter;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class MdAttributeServiceImpl extends BaseServiceImpl<MdAttributeMapper, MdAttributeEntity> implements IMdAttributeService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * One Gson instance is shared by both fetch attempts to parse the remote CommonResponse JSON.
     */
    private Gson gson = new Gson();

    @Value("${refer.base-host:null}")
    private String baseHost;

    @Autowired
    private IMdProjectService projectService;
    @Autowired
    private EnvironmentTools environmentTools;
    @Autowired
    private IMdClassService mdClassService;

	@Autowired
	private IMdRelationService relationService;
	@Autowired
	private ICustomObjService customObjService;

    /**
     * Loads one attribute by primary key and maps it to a VO; a missing row raises a
     * BusinessException instead of returning null.
     */
    @Override
    public MdAttributeVO queryDetail(Long id) {
        MdAttributeEntity entity = super.getById(id);
        if (entity != null) {
            return BeanMapper.map(entity, MdAttributeVO.class);
        } else {
            throw new BusinessException("未查询到该主键对应的详情");
        }
    }

    @Override
    public void delete(List<Long> ids) {
        super.removeByIds(ids);
    }

    /**
     * Thin wrapper over the inherited list(); synDatabaseToMetadata and getAttrList run all their
     * attribute queries through it.
     */
    @Override
    public List<MdAttributeEntity> querylist(QueryWrapper<MdAttributeEntity> queryWrapper) {
        return list(queryWrapper);
    }

    /**
     * Pulls the column definitions of tableName from a remote service and writes them as
     * attributes of metadataId. projectService.queryDetail runs outside the try, so a failure
     * there reaches the caller directly. Any exception inside the first attempt, including the
     * BusinessExceptions it throws itself, is caught and starts a second attempt against another
     * URL. If both attempts fail, or the first one returns an empty field list, the method returns
     * an error response rather than throwing.
     */
    @Override
    public CommonResponse<String> synDatabaseToMetadata(Long metadataId, String tableName, Long projectId, String baseUrl) {
        MdProjectVO projectVO = projectService.queryDetail(projectId);
        // The first URL is the environment base host, then the project name, then a fixed path, so
        // each project is queried under its own name.
        String url = environmentTools.getBaseHost() + projectVO.getProjectName() + "/commonFields/queryFieldsByTableName";
        // The same two query parameters are reused unchanged by the fallback request.
        Map<String, String> paramterStr = new HashMap<>();
        paramterStr.put("tableName", tableName);
        paramterStr.put("databaseName", projectVO.getDatabaseName());
        try {
            logger.info("根据数据表查询该表中对应的字段请求的url：---------------" + url);
            logger.info("根据数据表查询该表中对应的字段请求的参数：---------------" + paramterStr);
            String result = ReferHttpClientUtils.getAndHeader(url, paramterStr);
            logger.info("根据数据表查询该表中对应的字段返回的结果：---------------" + result);
            // The anonymous TypeToken subclass keeps the generic List<MdAttributeVO> type, so Gson
            // fills data with VOs rather than raw maps.
            CommonResponse<List<MdAttributeVO>> json = gson.fromJson(result, new TypeToken<CommonResponse<List<MdAttributeVO>>>() {
            }.getType());
            // A body that parses to null fails on this call as well, and is handled like any other
            // first-attempt failure.
            if (!json.isSuccess()) {
                logger.info("根据数据表查询该表中对应的字段请求异常：---------------");
                throw new BusinessException("网络错误，请求异常");
            }
            // This is checked on the raw JSON text after the success check; a throw here lands in
            // the catch below and starts the fallback request.
            if (result.contains("\"status\":404")) {
                logger.info("工程接口未发布：---------------");
                throw new BusinessException("工程接口未发布");
            }
            List<MdAttributeVO> list = json.getData();
            // A null or empty list skips the sync entirely, and the method then ends with the
            // error response without trying the fallback.
            if (list != null && list.size() > 0) {
                // Existing attributes of the entity, limited to dr = 0, are indexed by column name
                // so that incoming columns can be matched. If two rows share a column name, the
                // later one in sequence order takes the map slot.
                QueryWrapper<MdAttributeEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("entity_id", metadataId);
                queryWrapper.eq("dr", 0);
                queryWrapper.orderByAsc("sequence");
                List<MdAttributeEntity> attribute = this.querylist(queryWrapper);
                Map<String, MdAttributeEntity> map = new HashMap<>();
                for (MdAttributeEntity vo : attribute) {
                    map.put(vo.getColumnName(), vo);
                }
                logger.info("处理字段开始：---------------");
                List<MdAttributeEntity> addEntitys = new ArrayList<>();
                for (MdAttributeVO vo : list) {
                    // For a matched column, the existing entity is updated in place and keeps its
                    // id, entity id and attribute name, so saveOrUpdateBatch treats it as an
                    // update.
                    if (map.get(vo.getColumnName()) != null) {
                        MdAttributeEntity aVO = map.get(vo.getColumnName());
                        aVO.setDisplayName(vo.getDisplayName());
                        aVO.setDescription(vo.getDescription());
                        aVO.setNullFlag(vo.getNullFlag());
                        aVO.setDecimalPlace(vo.getDecimalPlace());
                        aVO.setKeyFlag(vo.getKeyFlag());
                        String columnType = vo.getDataType();
                        // Types with parentheses are split. For varchar(64), the base varchar
                        // becomes string and the length becomes 64. For decimal(18,2), the base
                        // gives decimal and only 18, the part before the comma, becomes the
                        // length; the decimal place keeps the value copied above.
                        if (columnType.indexOf("(") != -1) {
                            String dataType = columnType.substring(0, columnType.indexOf("("));
                            aVO.setDataType(getDataType(dataType));
                            String dataLength = columnType.substring(columnType.indexOf("(") + 1, columnType.indexOf(")"));
                            if (dataLength.indexOf(",") != -1) {
                                aVO.setDataLength(Integer.valueOf(dataLength.substring(0, dataLength.indexOf(","))));
                            } else {
                                aVO.setDataLength(Integer.valueOf(dataLength));
                            }
                        } else {
                            // A bare type string carries no length. Plain decimal gets a fixed
                            // length of 28 and 8 decimal places; any other type clears the decimal
                            // place and takes the length reported by the remote service.
                            aVO.setDataType(getDataType(columnType));
							if("decimal".equalsIgnoreCase(columnType)){
								aVO.setDataLength(28);
								aVO.setDecimalPlace(8);
							}else{
								aVO.setDecimalPlace(null);
								aVO.setDataLength(vo.getDataLength());
							}
                        }
                        addEntitys.add(aVO);
                    } else {
                        // For a new column, the VO is mapped into a fresh entity whose dataType
                        // still holds the raw database type and is parsed the same way. The entity
                        // is then tied to metadataId and given an attribute name derived from the
                        // column name by lineToHump.
                        MdAttributeEntity entity = BeanMapper.map(vo, MdAttributeEntity.class);
                        String columnType = entity.getDataType();
                        if (columnType.indexOf("(") != -1) {
                            String dataType = columnType.substring(0, columnType.indexOf("("));
                            entity.setDataType(getDataType(dataType));
                            String dataLength = columnType.substring(columnType.indexOf("(") + 1, columnType.indexOf(")"));
                            if (dataLength.indexOf(",") != -1) {
                                entity.setDataLength(Integer.valueOf(dataLength.substring(0, dataLength.indexOf(","))));
                            } else {
                                entity.setDataLength(Integer.valueOf(dataLength));
                            }
                        } else {
                            entity.setDataType(getDataType(columnType));
							if("decimal".equalsIgnoreCase(columnType)){
								entity.setDataLength(28);
								entity.setDecimalPlace(8);
							}else{
								entity.setDecimalPlace(null);
								entity.setDataLength(vo.getDataLength());
							}
                        }
                        entity.setEntityId(metadataId);
                        entity.setAttributeName(CamelAndUnderLineConverter.lineToHump(entity.getColumnName()));
                        addEntitys.add(entity);
                    }
                }

                logger.info("处理字段结束：---------------");
                // The batch size equals the list size, so every merged row, update or insert
                // alike, goes into one saveOrUpdateBatch call.
                if (addEntitys.size() > 0) {
                    logger.info("更新的数据：---------------" + addEntitys);
                    saveOrUpdateBatch(addEntitys, addEntitys.size(), false);
                }
                return CommonResponse.success("同步成功");
            }
        } catch (Exception e) {
            logger.info("第一次异常：{}", e);
            // The fallback URL drops the project name and uses a fixed service path on baseUrl, or
            // on the environment base host when baseUrl is blank.
            url = (StringUtils.isNotBlank(baseUrl) ? baseUrl : environmentTools.getBaseHost()) + "ejc-metadata-web/commonFields/queryFieldsByTableName";
            try {
                // Parsing and merging here match the first attempt, except that there is no status
                // 404 check on the body; an empty list again leads to the error response.
                String result = ReferHttpClientUtils.getAndHeader(url, paramterStr);
                CommonResponse<List<MdAttributeVO>> json = gson.fromJson(result, new TypeToken<CommonResponse<List<MdAttributeVO>>>() {
                }.getType());
                if (!json.isSuccess()) {
                    logger.info("根据数据表查询该表中对应的字段请求异常：---------------");
                    throw new BusinessException("网络错误，请求异常");
                }
                List<MdAttributeVO> list = json.getData();
                if (list != null && list.size() > 0) {
                    QueryWrapper<MdAttributeEntity> queryWrapper = new QueryWrapper<>();
                    queryWrapper.eq("entity_id", metadataId);
                    queryWrapper.eq("dr", 0);
                    queryWrapper.orderByAsc("sequence");
                    List<MdAttributeEntity> attribute = this.querylist(queryWrapper);
                    Map<String, MdAttributeEntity> map = new HashMap<>();
                    for (MdAttributeEntity vo : attribute) {
                        map.put(vo.getColumnName(), vo);
                    }
                    logger.info("处理字段开始：---------------");
                    List<MdAttributeEntity> addEntitys = new ArrayList<>();
                    for (MdAttributeVO vo : list) {
                        if (map.get(vo.getColumnName()) != null) {
                            MdAttributeEntity aVO = map.get(vo.getColumnName());
                            aVO.setDisplayName(vo.getDisplayName());
                            aVO.setDescription(vo.getDescription());
                            aVO.setNullFlag(vo.getNullFlag());
                            aVO.setDecimalPlace(vo.getDecimalPlace());
                            aVO.setKeyFlag(vo.getKeyFlag());
                            String columnType = vo.getDataType();
                            if (columnType.indexOf("(") != -1) {
                                String dataType = columnType.substring(0, columnType.indexOf("("));
                                aVO.setDataType(getDataType(dataType));
                                String dataLength = columnType.substring(columnType.indexOf("(") + 1, columnType.indexOf(")"));
                                if (dataLength.indexOf(",") != -1) {
                                    aVO.setDataLength(Integer.valueOf(dataLength.substring(0, dataLength.indexOf(","))));
                                } else {
                                    aVO.setDataLength(Integer.valueOf(dataLength));
                                }
                            } else {
                                aVO.setDataType(getDataType(columnType));
								if("decimal".equalsIgnoreCase(columnType)){
									aVO.setDataLength(28);
									aVO.setDecimalPlace(8);
								}else{
									aVO.setDataLength(vo.getDataLength());
                                    aVO.setDecimalPlace(null);
								}
                            }
                            addEntitys.add(aVO);
                        } else {
                            MdAttributeEntity entity = BeanMapper.map(vo, MdAttributeEntity.class);
                            String columnType = entity.getDataType();
                            if (columnType.indexOf("(") != -1) {
                                String dataType = columnType.substring(0, columnType.indexOf("("));
                                entity.setDataType(getDataType(dataType));
                                String dataLength = columnType.substring(columnType.indexOf("(") + 1, columnType.indexOf(")"));
                                if (dataLength.indexOf(",") != -1) {
                                    entity.setDataLength(Integer.valueOf(dataLength.substring(0, dataLength.indexOf(","))));
                                } else {
                                    entity.setDataLength(Integer.valueOf(dataLength));
                                }
                            } else {
								if("decimal".equalsIgnoreCase(columnType)){
									entity.setDataLength(28);
									entity.setDecimalPlace(8);
								}else{
									entity.setDecimalPlace(null);
									entity.setDataLength(vo.getDataLength());
								}
                                entity.setDataType(getDataType(columnType));
                            }
                            entity.setEntityId(metadataId);
                            entity.setAttributeName(CamelAndUnderLineConverter.lineToHump(entity.getColumnName()));
                            addEntitys.add(entity);
                        }
                    }

                    logger.info("处理字段结束：---------------");
                    if (addEntitys.size() > 0) {
                        logger.info("更新的数据：---------------" + addEntitys);
                        this.saveOrUpdateBatch(addEntitys, addEntitys.size(), false);
                    }
                    return CommonResponse.success("同步成功");
                }

            } catch (Exception e1) {
                // A second failure is only logged; control then falls through to the error
                // response below.
                e1.printStackTrace();
                logger.info("第二次异常：{}", e1);
            }
        }
        return CommonResponse.error("网络错误，请求异常");
    }

    /**
     * Builds a flat list in a fixed order. It starts with the entity's own attributes (H) and the
     * attributes of entities linked through relations (HR). Each child class then adds a header
     * row (HB) followed by its attributes (B), and a custom-field header plus its fields (HC) come
     * last. A non-blank searchText filters own and child-class attributes by attribute or display
     * name; relation attributes and custom fields are not filtered.
     */
    @Override
    public List<MdAttributeVO> getAttrList(Long metadataId, String searchText) {
        List<MdAttributeVO> resultVoList = new ArrayList<>();
        QueryWrapper<MdAttributeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("entity_id", metadataId);
        // The search condition is wrapped in and(...), so the OR between the two LIKEs stays
        // inside parentheses and cannot widen the entity_id filter.
        queryWrapper.and(StringUtils.isNotBlank(searchText), wrapper -> wrapper.like("attribute_name", searchText).or().like("display_name", searchText));
        List<MdAttributeEntity> mdAttributeList = this.querylist(queryWrapper);
        List<MdAttributeVO> mdAttributeVOS = BeanMapper.mapList(mdAttributeList, MdAttributeVO.class);
        Map<Long, MdAttributeVO> mainAttrMap = new HashMap<>();
        // 主表
        for (MdAttributeVO mdAttributeVO : mdAttributeVOS) {
            mdAttributeVO.setColumnPos("H");
            mdAttributeVO.setAttributeFullName(mdAttributeVO.getAttributeName());
            // Own attributes are indexed by id so that relations below can find their source
            // attribute; their full name is simply their attribute name.
            mainAttrMap.put(mdAttributeVO.getId(), mdAttributeVO);
        }
        resultVoList.addAll(mdAttributeVOS);
		LambdaQueryWrapper<MdRelationEntity> mdRelationEntityLambdaQueryWrapper = new LambdaQueryWrapper<>();
		// 关联关系
		mdRelationEntityLambdaQueryWrapper.eq(MdRelationEntity::getSourceEntityId, metadataId);
		// Only relations of type 6 that start from this entity are expanded.
		mdRelationEntityLambdaQueryWrapper.eq(MdRelationEntity::getType, 6);
		List<MdRelationEntity> list = relationService.list(mdRelationEntityLambdaQueryWrapper);
		if (CollectionUtils.isNotEmpty(list)) {
			for (MdRelationEntity relationEntity : list) {
				Long sourceAttributeId = relationEntity.getSourceAttributeId();
				MdAttributeVO mainAttrVo = mainAttrMap.get(sourceAttributeId);
				// A relation is skipped when its source attribute is not among the loaded own
				// attributes, which includes attributes that searchText filtered out.
				if (mainAttrVo != null) {
					String sourceAttributeName = mainAttrVo.getAttributeName();
					String sourceAttrDisplayName = mainAttrVo.getDisplayName();
					Long targetEntityId = relationEntity.getTargetEntityId();
					QueryWrapper<MdAttributeEntity> relationWrapper = new QueryWrapper<>();
					relationWrapper.eq("entity_id", targetEntityId);
					List<MdAttributeEntity> relationAttributeList = this.querylist(relationWrapper);
					if (CollectionUtils.isNotEmpty(relationAttributeList)) {
						for (MdAttributeEntity attributeEntity : relationAttributeList) {
							MdAttributeVO mdAttributeVo = BeanMapper.map(attributeEntity, MdAttributeVO.class);
							mdAttributeVo.setParentId(sourceAttributeId);
							// Relation rows get an underscore-prefixed field: a source attribute
							// supplierId gives mainAttributeField _supplierId and full names such
							// as _supplierId.name.
							mdAttributeVo.setMainAttributeField("_" + sourceAttributeName);
							mdAttributeVo.setMainAttributeName(sourceAttrDisplayName);
							mdAttributeVo.setAttributeFullName(mdAttributeVo.getMainAttributeField() + "." + mdAttributeVo.getAttributeName());
							mdAttributeVo.setColumnPos("HR");
							resultVoList.add(mdAttributeVo);
						}
					}
				}
			}
		}
        // 从表
        QueryWrapper<MdClassEntity> wrapper1 = new QueryWrapper<>();
        // Child classes are those whose parent_id is this entity; each one needs a non-blank
        // mainAttributeField to appear at all.
        wrapper1.eq("parent_id", metadataId);
        List<MdClassEntity> mdClassList = mdClassService.queryWrapper(wrapper1);
        if (mdClassList != null && mdClassList.size() > 0) {
            for (MdClassEntity classVo : mdClassList) {
                String mainAttributeField = classVo.getMainAttributeField();
                if (StringUtils.isNotBlank(mainAttributeField)) {
                    // The header row reuses the class id as its own id, and each child attribute
                    // points back to it through parentId.
                    MdAttributeVO subMdVo = new MdAttributeVO();
                    subMdVo.setId(classVo.getId());
                    subMdVo.setAttributeName(mainAttributeField);
                    subMdVo.setDisplayName(classVo.getDisplayName());
                    subMdVo.setMainAttributeField(classVo.getMainAttributeField());
                    subMdVo.setAttributeFullName(mainAttributeField);
                    subMdVo.setColumnPos("HB");

                    QueryWrapper<MdAttributeEntity> colWrapper = new QueryWrapper<>();
                    colWrapper.eq("entity_id", classVo.getId());
                    colWrapper.and(StringUtils.isNotBlank(searchText), wrapper -> wrapper.like("attribute_name", searchText).or().like("display_name", searchText));
                    List<MdAttributeEntity> subAttributeList = this.querylist(colWrapper);
                    // The header is added only when the child class still has at least one
                    // attribute after the search filter, so an empty or fully filtered child adds
                    // no rows.
                    if (subAttributeList != null && subAttributeList.size() > 0) {
                        resultVoList.add(subMdVo);
                        for (MdAttributeEntity attributeEntity : subAttributeList) {
                            MdAttributeVO mdAttributeVo = BeanMapper.map(attributeEntity, MdAttributeVO.class);
                            mdAttributeVo.setParentId(subMdVo.getId());
                            mdAttributeVo.setMainAttributeField(classVo.getMainAttributeField());
                            mdAttributeVo.setMainAttributeName(classVo.getDisplayName());
                            mdAttributeVo.setColumnPos("B");
                            // A child class with mainAttributeField items and an attribute price
                            // gives the full name items.price.
                            mdAttributeVo.setAttributeFullName(mainAttributeField + "." + mdAttributeVo.getAttributeName());
                            resultVoList.add(mdAttributeVo);
                        }
                    }
                }
            }
        }
        // 自定义扩展字段
        CustomObjEntity objEntity = customObjService.queryByEntityId(metadataId);
        if (objEntity != null && ListUtil.isNotEmpty(objEntity.getCustomFieldList())) {
        	MdAttributeVO cusMdAttrVo = new MdAttributeVO();
        	cusMdAttrVo.setId(objEntity.getId());
			cusMdAttrVo.setAttributeName("customField");
			cusMdAttrVo.setDisplayName("自定义扩展字段");
			cusMdAttrVo.setAttributeFullName("customField");
			cusMdAttrVo.setColumnPos("HC");
			resultVoList.add(cusMdAttrVo);

			for (CustomFieldEntity fieldEntity : objEntity.getCustomFieldList()) {
				// Each custom field gets its description set to customField, and setDataType
				// remaps its data type.
				MdAttributeVO cusAttrVo = BeanMapper.map(fieldEntity, MdAttributeVO.class);
				cusAttrVo.setDescription("customField");
            	setDataType(cusAttrVo, fieldEntity.getDataType());
				cusAttrVo.setParentId(cusMdAttrVo.getId());
				cusAttrVo.setMainAttributeField("customField");
				cusAttrVo.setMainAttributeName("自定义扩展字段");
				cusAttrVo.setColumnPos("HC");
				cusAttrVo.setAttributeFullName("customField" + "." + cusAttrVo.getAttributeName());
				resultVoList.add(cusAttrVo);
			}
		}
        return resultVoList;
    }

    /**
     * Maps a custom-field type to a metadata type: number becomes integer, currency becomes
     * decimal, and any other value becomes string. The raw type is saved in customDataType first.
     */
    private void setDataType(MdAttributeVO mdAttributeVO, String type) {
        mdAttributeVO.setCustomDataType(type);
        switch (type) {
            case "number":
                mdAttributeVO.setDataType("integer");
                break;
            case "currency":
                mdAttributeVO.setDataType("decimal");
                break;
            default:
                mdAttributeVO.setDataType("string");
        }
    }


    /**
     * 数据库字段类型转换为元数据类型
     */
    private String getDataType(String dataBaseDataType) {
        String dataType = null;
        // Matching ignores case, but unknown types come back in their original case: VARCHAR gives
        // string, while BLOB is returned as BLOB. A type such as timestamp(6) with time zone is
        // cut to timestamp by synDatabaseToMetadata, so it still ends up as datetime.
        switch (dataBaseDataType.toLowerCase()) {
            case "char":
            case "varchar":
            case "clob":
            case "text":
            case "longtext":
                dataType = "string";
                break;
            case "bigint":
                dataType = "long";
                break;
            case "int":
            case "tinyint":
                dataType = "integer";
                break;
            case "date":
                dataType = "date";
                break;
            case "datetime":
            case "time":
            case "timestamp":
                dataType = "datetime";
                break;
            case "timestamp with time zone":
                dataType = "datetime";
                break;
            case "decimal":
                dataType = "decimal";
                break;
            case "double":
                dataType = "double";
                break;
            case "float":
                dataType = "float";
                break;
            default:
                dataType = dataBaseDataType;
        }
        return dataType;
    }

}
