/*
 * Turns project and entity metadata into generated source code and sends it back as a zip download
 * under the "develop" path. Each endpoint loads metadata through the injected services and builds
 * a model map whose "master" entry holds names derived from the project or entity. It then hands
 * that map to a FreeMarker helper in a fixed order: init, then writer to render templates into a
 * path-to-bytes map, then downloadSource to stream the result. The four project endpoints act only
 * when the project name contains a hyphen; otherwise they return without writing a body. The
 * per-entity endpoint also uses the two static maps to filter and type attributes.
 */
package com.lorlalio.foundation.generate.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.generate.freemarker.FreeMarkerHelper;
import com.lorlalio.foundation.generate.freemarker.MobileFreeMarkerHelper;
import com.lorlalio.foundation.generate.freemarker.PCFreeMarkerHelper;
import com.lorlalio.foundation.generate.freemarker.ProjectFreeMarkerHelper;
import com.lorlalio.foundation.metadata.bean.MdAttributeEntity;
import com.lorlalio.foundation.metadata.bean.MdClassEntity;
import com.lorlalio.foundation.metadata.service.IMdAttributeService;
import com.lorlalio.foundation.metadata.service.IMdClassService;
import com.lorlalio.foundation.metadata.service.IMdProjectService;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.foundation.metadata.vo.MdProjectVO;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 控制层
 *
 */
@Controller
@RequestMapping("develop")
@SuppressWarnings("ALL")
public class DeveloperController implements Serializable {

    private static final long serialVersionUID = 1855583613574758837L;

    @Autowired
    private IMdClassService mdClassService;

    @Autowired
    private IMdAttributeService mdAttributeService;

    /**
     * Read by all four project endpoints, which fetch the project by id and work from its name and
     * display name.
     */
    @Autowired
    private IMdProjectService projectService;

    // 字段类型转换
    private static final Map<String, String> fieldTypeMap = new HashMap<String, String>() {
        private static final long serialVersionUID = 1L;

        {
            // Keys are the data types stored on attributes, and values are the Java simple type
            // names put into propertyClassName. createCode skips any attribute whose data type is
            // not a key here, so adding an entry makes such attributes appear in the generated
            // code.
            put("string", "String");
            put("integer", "Integer");
            put("long", "Long");
            put("datetime", "Date");
            put("date", "Date");
            put("boolean", "Boolean");
            put("decimal", "BigDecimal");
            put("float","Float");
            put("double","Double");
        }
    };

    /**
     * 公共字段
     */
    private static final Map<String, String> baseFields = new HashMap<String, String>() {

        private static final long serialVersionUID = 1L;

        {
            // Attribute names of common columns that createCode leaves out of the generated detail
            // list. Only the keys are consulted; the values just repeat them.
            put("id", "id");
            put("createUserCode", "createUserCode");
            put("createTime", "createTime");
            put("updateUserCode", "updateUserCode");
            put("updateTime", "updateTime");
            put("dr", "dr");
            put("tenantId", "tenantId");
            put("syncEsFlag", "syncEsFlag");
            put("rowState", "rowState");
            put("attachIds", "attachIds");
            put("version", "version");
        }
    };

    /**
     * Streams a generated back-end project for a project id. The name is split on hyphens and only
     * the first two segments are kept, so "abc-order-api" becomes "abc-order", with projectPrefix
     * "Order".
     */
    @RequestMapping(value = "/project/download", method = RequestMethod.GET)
    @ResponseBody
    public void downloadBackProject(@RequestParam Long projectId, HttpServletResponse response){
        MdProjectVO mdProjectVo = projectService.queryDetail(projectId);
        String projectName = mdProjectVo.getProjectName();

        String[] projectNameArr = projectName.split("-");
        if(projectNameArr.length > 1){
            projectName = projectNameArr[0] + "-" +projectNameArr[1];
            Map<String, Object> master = new HashMap<>();
            master.put("projectName", projectName);
            // projectPrefix is the second segment with its first letter upper-cased, e.g. "order"
            // gives "Order".
            master.put("projectPrefix", projectNameArr[1].substring(0, 1).toUpperCase() + projectNameArr[1].substring(1, projectNameArr[1].length()));
            Map<String, Object> resultData = new HashMap<>();
            resultData.put("master", master);

            // The project's classes are mapped to VOs. An empty result still puts an empty list
            // under "vos", so the templates always find that key.
            List<MdClassEntity> entities = mdClassService.queryReferList(projectId, null);
            List<MdClassVO> vos = new ArrayList<>();
            if(ListUtil.isNotEmpty(entities)){
                vos = BeanMapper.mapList(entities, MdClassVO.class);
            }
            resultData.put("vos", vos);

            ProjectFreeMarkerHelper freemarker = new ProjectFreeMarkerHelper();
            freemarker.init();
            // The services are passed in so the helper can look up attributes and classes for each
            // VO while rendering.
            Map<String, byte[]> fileBytes = freemarker.writer(resultData, mdAttributeService, mdClassService);
            freemarker.downloadSource(fileBytes, response);
        }

    }

    /**
     * Builds the same model as downloadBackProject; it differs only in rendering through
     * writerSwagger2.
     */
    @RequestMapping(value = "/project/downloadSwagger2", method = RequestMethod.GET)
    @ResponseBody
    public void downloadSwagger2(@RequestParam Long projectId, HttpServletResponse response){
        MdProjectVO mdProjectVo = projectService.queryDetail(projectId);
        String projectName = mdProjectVo.getProjectName();

        String[] projectNameArr = projectName.split("-");
        if(projectNameArr.length > 1){
            projectName = projectNameArr[0] + "-" +projectNameArr[1];
            Map<String, Object> master = new HashMap<>();
            master.put("projectName", projectName);
            master.put("projectPrefix", projectNameArr[1].substring(0, 1).toUpperCase() + projectNameArr[1].substring(1, projectNameArr[1].length()));
            Map<String, Object> resultData = new HashMap<>();
            resultData.put("master", master);

            List<MdClassEntity> entities = mdClassService.queryReferList(projectId, null);
            List<MdClassVO> vos = new ArrayList<>();
            if(ListUtil.isNotEmpty(entities)){
                vos = BeanMapper.mapList(entities, MdClassVO.class);
            }
            resultData.put("vos", vos);

            ProjectFreeMarkerHelper freemarker = new ProjectFreeMarkerHelper();
            freemarker.init();
            Map<String, byte[]> fileBytes = freemarker.writerSwagger2(resultData, mdAttributeService, mdClassService);
            freemarker.downloadSource(fileBytes, response);
        }
    }

    /**
     * Generates the Java layer files for one entity class, from its attributes and its child
     * classes.
     */
    @RequestMapping(value = "/createCode", method = RequestMethod.GET)
    @ResponseBody
    public void createCode(@RequestParam Long entityId, HttpServletResponse response) throws IOException {

        MdClassVO classVO = mdClassService.queryDetail(entityId);

        Map<String, Object> master = new HashMap<>();
        String packageName = classVO.getEntityFullName();
        // split takes a regex, so its dots match any character. The full name must contain a
        // ".bean." segment, e.g. "com.x.order.bean.OrderEntity" gives package "com.x.order" and,
        // once every "Entity" is removed, class name "Order".
        String[] packageArr = packageName.split(".bean.");
        master.put("packageName", packageArr[0]);
        master.put("classComment", classVO.getDisplayName());
        String className = packageArr[1].replace("Entity", "");
        master.put("className", className);
        // displayName is the class name with its first letter lower-cased, e.g. "OrderItem" gives
        // "orderItem".
        master.put("displayName", className.substring(0, 1).toLowerCase() + className.substring(1, className.length()));
        master.put("tableName", classVO.getTableName());

        QueryWrapper<MdAttributeEntity> queryWrapper = new QueryWrapper<>();
        // Selects the attributes whose entity_id is this class's id.
        queryWrapper.eq("entity_id", classVO.getId());

        List<MdAttributeEntity> mdAttributeList = mdAttributeService.querylist(queryWrapper);
        List<Map<String, Object>> details = new ArrayList<>();
        if (mdAttributeList != null && mdAttributeList.size() > 0) {
            Map<String, Object> detail = null;
            for (MdAttributeEntity entity : mdAttributeList) {
                // Skips common fields and any attribute whose data type has no mapping; a missing
                // key yields null, which counts as blank. For example, a "text" attribute is
                // dropped.
                if(baseFields.containsKey(entity.getAttributeName()) || StringUtils.isNotBlank(fieldTypeMap.get(entity.getDataType())) == false)
                    continue;
                detail = new HashMap<>();
                detail.put("columnName", entity.getColumnName());
                String attributeName = entity.getAttributeName();
                detail.put("propertyName", attributeName);
                // The column comment falls back to the attribute name when the display name is
                // empty.
                detail.put("columnComment", StringUtils.isEmpty(entity.getDisplayName()) ? attributeName : entity.getDisplayName());
                detail.put("propertyClassName", fieldTypeMap.get(entity.getDataType()));
                // Accessor names upper-case the first letter of the attribute name, e.g.
                // "userName" gives "getUserName" and "setUserName".
                detail.put("propertyGetter", "get" + attributeName.substring(0, 1).toUpperCase() + attributeName.substring(1, attributeName.length()));
                detail.put("propertySetter", "set" + attributeName.substring(0, 1).toUpperCase() + attributeName.substring(1, attributeName.length()));
                details.add(detail);
            }
        }

        QueryWrapper<MdClassEntity> wrapper = new QueryWrapper<>();
        // Child classes are those whose parent_id is this class's id and whose dr is 0. Their
        // package and name are derived the same way as for the master class.
        wrapper.eq("parent_id", classVO.getId());
        wrapper.eq("dr", 0);
        List<MdClassEntity> mdClassList = mdClassService.queryWrapper(wrapper);
        List<Map<String, Object>> relations = new ArrayList<>();
        if (mdClassList != null && mdClassList.size() > 0) {
            Map<String, Object> relation = null;
            for (MdClassEntity mdClassVo : mdClassList) {
                relation = new HashMap<>();
                String relationPackageName = mdClassVo.getEntityFullName();
                String[] relationPackageArr = relationPackageName.split(".bean.");
                relation.put("packageName", relationPackageArr[0]);
                String relationClassName = relationPackageArr[1].replace("Entity", "");
                relation.put("displayName", relationClassName.substring(0, 1).toLowerCase() + relationClassName.substring(1, relationClassName.length()));
                relation.put("className", relationClassName);
                relation.put("childComment", mdClassVo.getDisplayName());
                relations.add(relation);
            }
        }
        // The templates read the keys "master", "detail" and "relation".
        Map<String, Object> resultData = new HashMap<>();
        resultData.put("master", master);
        resultData.put("detail", details);
        resultData.put("relation", relations);

        FreeMarkerHelper freemarker = new FreeMarkerHelper();
        freemarker.init();
        Map<String, byte[]> fileBytes = freemarker.writer(resultData);
        freemarker.downloadSource(fileBytes, response);
    }

    /**
     * Streams a PC front-end project. Only the second hyphen segment is used, both as projectName
     * and as the name passed to downloadSource. createDate is today's date formatted as
     * yyyy-MM-dd, and no class list is loaded.
     */
    @RequestMapping(value = "/pc/download", method = RequestMethod.GET)
    @ResponseBody
    public void downloadPCProject(@RequestParam Long projectId, HttpServletResponse response) {

        MdProjectVO mdProjectVo = projectService.queryDetail(projectId);

        String projectName = mdProjectVo.getProjectName();
        String[] projectNameArr = projectName.split("-");
        if(projectNameArr.length > 1){
            Map<String, Object> master = new HashMap<>();
            master.put("projectName", projectNameArr[1]);
            master.put("projectCnName", mdProjectVo.getDisplayName());
            master.put("createDate", DateFormatUtil.formatDate("yyyy-MM-dd", new Date()));

            Map<String, Object> resultData = new HashMap<>();
            resultData.put("master", master);
            PCFreeMarkerHelper freemarker = new PCFreeMarkerHelper();
            freemarker.init();
            Map<String, byte[]> fileBytes = freemarker.writer(resultData);
            freemarker.downloadSource(fileBytes, projectNameArr[1], response);
        }

    }

    /**
     * Builds the same model as downloadPCProject but renders with the mobile helper. The helper is
     * created before the model is built, but init still runs before writer.
     */
    @RequestMapping(value = "/mobile/download", method = RequestMethod.GET)
    @ResponseBody
    public void downloadMobileProject(@RequestParam Long projectId, HttpServletResponse response) {

        MdProjectVO mdProjectVo = projectService.queryDetail(projectId);

        String projectName = mdProjectVo.getProjectName();
        String[] projectNameArr = projectName.split("-");

        if(projectNameArr.length > 1){
            MobileFreeMarkerHelper freemarker = new MobileFreeMarkerHelper();
            Map<String, Object> master = new HashMap<>();
            master.put("projectCnName", mdProjectVo.getDisplayName());
            master.put("projectName", projectNameArr[1]);
            master.put("createDate", DateFormatUtil.formatDate("yyyy-MM-dd", new Date()));
            Map<String, Object> resultData = new HashMap<>();
            resultData.put("master", master);
            freemarker.init();
            Map<String, byte[]> fileBytes = freemarker.writer(resultData);
            freemarker.downloadSource(fileBytes, projectNameArr[1], response);
        }

    }

}
