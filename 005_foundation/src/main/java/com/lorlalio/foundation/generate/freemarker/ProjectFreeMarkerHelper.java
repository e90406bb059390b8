/*
 * Renders a generated project from FreeMarker templates into memory and can send the result as a
 * zip download. init() loads the static Configuration from the classpath folder /templates/project
 * and fills four lists of template names. writer or writerSwagger2 then renders the project-level
 * files from the caller's objectMap. For each class metadata entry under "vos", it also renders
 * Java sources from a model built from attribute and child-class queries. Both return a map from
 * relative path to UTF-8 bytes, or null on any failure, and downloadSource streams such a map as
 * source.zip. init() must run before either writer, because the lists start empty and the
 * Configuration starts null.
 */
package com.lorlalio.foundation.generate.freemarker;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.generate.util.ZipCompress;
import com.lorlalio.foundation.metadata.bean.MdAttributeEntity;
import com.lorlalio.foundation.metadata.bean.MdClassEntity;
import com.lorlalio.foundation.metadata.service.IMdAttributeService;
import com.lorlalio.foundation.metadata.service.IMdClassService;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * The Configuration is static but the template lists belong to each instance. Calling init() on
 * any instance replaces the Configuration used by every instance, while a generating instance
 * still needs its own init() call to fill its lists.
 */
public class ProjectFreeMarkerHelper {

    /**
     * freemarker配置
     */
    private static Configuration configuration;

    /**
     * Project-level template names used by writer. Each one is rendered with the whole objectMap
     * and mapped to an output path by a case in writer's first switch.
     */
    private List<String> fileTemplateList = new ArrayList<>();

    /**
     * Per-class template names used by writer. Each one is rendered once per class entry, against
     * a model holding only "master", "detail" and "relation".
     */
    private List<String> javaTemplateList = new ArrayList<>();

    /**
     * Counterpart of fileTemplateList for writerSwagger2. It uses Swagger2 variants of the four
     * pom templates and adds swagger2.flt.
     */
    private List<String> swagger2FileTemplateList = new ArrayList<>();

    /**
     * Counterpart of javaTemplateList for writerSwagger2. It uses Swagger2 variants of the
     * controller and VO templates.
     */
    private List<String> swagger2JavaTemplateList = new ArrayList<>();

    /**
     * Maps a metadata dataType to the Java type name written into each detail as
     * propertyClassName. The lookup is case-sensitive, and an attribute whose dataType is not a
     * key is left out of the detail list. For example, "decimal" gives "BigDecimal", and both
     * "datetime" and "date" give "Date".
     */
    private final static Map<String, String> fieldTypeMap = new HashMap() {

        private static final long serialVersionUID = 1L;

        {
            put("string", "String");
            put("integer", "Integer");
            put("long", "Long");
            put("datetime", "Date");
            put("date", "Date");
            put("boolean", "Boolean");
            put("decimal", "BigDecimal");
            put("float", "Float");
            put("double", "Double");
        }
    };

    /**
     * Only the keys matter, because the code calls only containsKey. An attribute with one of
     * these names is left out of the detail list even when its type maps. For example, a
     * "createTime" attribute of type "datetime" is skipped.
     */
    private final static Map<String, String> baseFields = new HashMap() {

        private static final long serialVersionUID = 1L;

        {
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
     * 构造函数
     */
    public ProjectFreeMarkerHelper() {
    }


    /**
     * Builds a new Configuration, stores it in the static field, and appends the template names to
     * the four lists. It returns this, so a call can be chained as new
     * ProjectFreeMarkerHelper().init().writer(...). A second call appends every name again, which
     * makes each template render twice, but the second render puts to the same path and replaces
     * the first.
     */
    public ProjectFreeMarkerHelper init() {
        //设置配置的版本
        Configuration newConfiguration = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
        //设置默认编码
        newConfiguration.setDefaultEncoding(StandardCharsets.UTF_8.name());
        //设置需要加载模板的类路径
        newConfiguration.setClassForTemplateLoading(ProjectFreeMarkerHelper.class, "/templates/project");
        configuration = newConfiguration;
        // The list order sets only the render order. The returned map is a TreeMap, so it orders
        // its keys by path no matter which template rendered first.
        fileTemplateList.add("apiPom.flt");
        fileTemplateList.add("implPom.flt");
        fileTemplateList.add("webPom.flt");
        fileTemplateList.add("parentPom.flt");
        fileTemplateList.add("banner.flt");
        fileTemplateList.add("bootstrap.flt");
        fileTemplateList.add("logback.flt");
        fileTemplateList.add("serverApp.flt");
        javaTemplateList.add("bpmServiceImpl.flt");
        javaTemplateList.add("controller.flt");
        javaTemplateList.add("entity.flt");
        javaTemplateList.add("mapper.flt");
        javaTemplateList.add("service.flt");
        javaTemplateList.add("serviceImpl.flt");
        javaTemplateList.add("vo.flt");

        // bootstrap, banner, logback and serverApp are shared with the plain set. Only the poms
        // differ, and swagger2.flt is added.
        swagger2FileTemplateList.add("apiPomSwagger2.flt");
        swagger2FileTemplateList.add("implPomSwagger2.flt");
        swagger2FileTemplateList.add("webPomSwagger2.flt");
        swagger2FileTemplateList.add("parentPomSwagger2.flt");
        swagger2FileTemplateList.add("bootstrap.flt");
        swagger2FileTemplateList.add("banner.flt");
        swagger2FileTemplateList.add("logback.flt");
        swagger2FileTemplateList.add("serverApp.flt");
        swagger2FileTemplateList.add("swagger2.flt");
        // Apart from controllerSwagger2.flt and voSwagger2.flt, these are the same per-class
        // templates as in javaTemplateList.
        swagger2JavaTemplateList.add("bpmServiceImpl.flt");
        swagger2JavaTemplateList.add("controllerSwagger2.flt");
        swagger2JavaTemplateList.add("entity.flt");
        swagger2JavaTemplateList.add("mapper.flt");
        swagger2JavaTemplateList.add("service.flt");
        swagger2JavaTemplateList.add("serviceImpl.flt");
        swagger2JavaTemplateList.add("voSwagger2.flt");
        return this;
    }


    /**
     * 生成项目源码文件
     *
     * @param objectMap
     * @return 文件路径与内容，失败时为null
     */
    public Map<String, byte[]> writer(Map<String, Object> objectMap, IMdAttributeService mdAttributeService, IMdClassService mdClassService) {
        // The outer catch turns every exception into a printed stack trace and a null return. That
        // includes the BusinessException thrown inside the loops and the lambda, so callers must
        // check for null.
        try {
            // The keys iterate in sorted path order. A second put to the same path, for instance
            // from two classes with the same package and class name, replaces the earlier bytes.
            Map<String, byte[]> fileBytes = new TreeMap<>();
            // objectMap must hold a "master" map carrying projectName and projectPrefix. If
            // "master" is absent, the next line throws and the method returns null. A null
            // projectName is concatenated as the text "null", giving paths such as
            // "null/null-api/pom.xml".
            Map<String, Object> masterProject = (Map) objectMap.get("master");
            String projectName = (String) masterProject.get("projectName");
            String projectPrefix = (String) masterProject.get("projectPrefix");
            //下载配置
            for (int i = 0; i < fileTemplateList.size(); i++) {
                //输出流
                ByteArrayOutputStream biteArrayOutoutStream = null;
                // Each project template gets its own buffer, and its rendered bytes are copied
                // into fileBytes before the buffer is closed.
                try {
                    //获取模板文件
                    Template template = configuration.getTemplate(fileTemplateList.get(i));
                    //输出流，用于存储输出的数据流
                    biteArrayOutoutStream = new ByteArrayOutputStream();
                    // Output is written as UTF-8, the same encoding the Configuration uses to read
                    // templates. The stored bytes are therefore UTF-8 text.
                    OutputStreamWriter out = new OutputStreamWriter(biteArrayOutoutStream, StandardCharsets.UTF_8.name());
                    //执行写入操作
                    template.process(objectMap, out);
                    // Each template name picks a fixed path under the project folder. With
                    // projectName "demo", apiPom.flt goes to "demo/demo-api/pom.xml" and
                    // parentPom.flt goes to "demo/pom.xml".
                    switch (fileTemplateList.get(i)) {
                        case "bootstrap.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-web/src/main/resources/bootstrap.yml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "apiPom.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-api/pom.xml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "implPom.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-impl/pom.xml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "webPom.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-web/pom.xml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "parentPom.flt": {
                            fileBytes.put(projectName + "/" + "pom.xml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "application.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-web/src/main/resources/application.yml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "applicationLocal.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-web/src/main/resources/application-local.yml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "applicationDev.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-web/src/main/resources/application-dev.yml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "banner.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-web/src/main/resources/banner.txt", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "logback.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-web/src/main/resources/logback.xml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "serverApp.flt": {
                            // The class file name is the prefix plus "ServerApp". A prefix of
                            // "Demo" gives com/lorlalio/DemoServerApp.java.
                            fileBytes.put(projectName + "/" + projectName + "-web/src/main/java/com/lorlalio/" + projectPrefix + "ServerApp.java", biteArrayOutoutStream.toByteArray());
                            break;
                        }

                    }
                } catch (Exception e) {
                    // A failure on any project template stops the loop and throws away the
                    // original exception. The outer catch then makes the method return null.
                    throw new BusinessException("代码生成失败");
                } finally {
                    // Closing a ByteArrayOutputStream has no effect, and toByteArray has already
                    // copied the bytes into fileBytes, so this cleanup never changes the output.
                    if (biteArrayOutoutStream != null) {
                        try {
                            biteArrayOutoutStream.flush();
                            biteArrayOutoutStream.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

            }

            // This is an unchecked cast, so "vos" must really hold MdClassVO items, or the lambda
            // fails and the method returns null. When the list is empty, only project-level files
            // are produced.
            List<MdClassVO> vos = (List<MdClassVO>) objectMap.get("vos");
            if (ListUtil.isNotEmpty(vos)) {
                // Each class entry gets a fresh model. An exception here leaves forEach, skips the
                // remaining classes, and reaches the outer catch.
                vos.forEach(classVO -> {
                    // master carries packageName, classComment, className, displayName and
                    // tableName for the per-class templates.
                    Map<String, Object> master = new HashMap<>();
                    String packageN = classVO.getEntityFullName();
                    // The entity full name must contain a ".bean." segment. Otherwise
                    // packageArr[1] does not exist and the whole generation returns null. For
                    // example, "com.lorlalio.business.contract.bean.ContractEntity" gives package
                    // "com.lorlalio.business.contract" and class "ContractEntity".
                    String[] packageArr = packageN.split(".bean.");
                    master.put("packageName", packageArr[0]);
                    master.put("classComment", classVO.getDisplayName());
                    // replace removes every "Entity" in the name, not just a trailing one. For
                    // example, "EntityLogEntity" becomes "Log". A class named just "Entity" yields
                    // an empty name, and the next substring call throws.
                    String className = packageArr[1].replace("Entity", "");
                    master.put("className", className);
                    // Lowers the first letter to make a variable-style name, so "Contract" becomes
                    // "contract".
                    master.put("displayName", className.substring(0, 1).toLowerCase() + className.substring(1, className.length()));
                    master.put("tableName", classVO.getTableName());
                    // Fetches the attributes whose entity_id column equals this class's id. These
                    // become the detail list.
                    QueryWrapper<MdAttributeEntity> queryWrapper = new QueryWrapper<>();
                    queryWrapper.eq("entity_id", classVO.getId());
                    List<MdAttributeEntity> mdAttributeList = mdAttributeService.querylist(queryWrapper);
                    List<Map<String, Object>> details = new ArrayList<>();
                    if (mdAttributeList != null && mdAttributeList.size() > 0) {
                        Map<String, Object> detail = null;
                        for (MdAttributeEntity entity : mdAttributeList) {
                            // An attribute is kept only if its name is not a base field and its
                            // dataType has a mapping. isNotBlank also rejects the null that an
                            // unmapped type returns.
                            if (!baseFields.containsKey(entity.getAttributeName()) && StringUtils.isNotBlank(fieldTypeMap.get(entity.getDataType()))) {
                                detail = new HashMap<>();
                                detail.put("columnName", entity.getColumnName());
                                String attributeName = entity.getAttributeName();
                                detail.put("propertyName", attributeName);
                                // The comment falls back to the attribute name when the display
                                // name is null or empty.
                                detail.put("columnComment", StringUtils.isEmpty(entity.getDisplayName()) ? attributeName : entity.getDisplayName());
                                detail.put("propertyClassName", fieldTypeMap.get(entity.getDataType()));
                                // Upper-cases the first letter of the attribute name, so "amount"
                                // gives "getAmount" and "setAmount". A one-letter name such as "x"
                                // gives "getX".
                                detail.put("propertyGetter", "get" + attributeName.substring(0, 1).toUpperCase() + attributeName.substring(1, attributeName.length()));
                                detail.put("propertySetter", "set" + attributeName.substring(0, 1).toUpperCase() + attributeName.substring(1, attributeName.length()));
                                details.add(detail);
                            }
                        }
                    }

                    // Child classes are those whose parent_id equals this class's id and whose dr
                    // is 0. Each child becomes one relation entry.
                    QueryWrapper<MdClassEntity> wrapper = new QueryWrapper<>();
                    wrapper.eq("parent_id", classVO.getId());
                    wrapper.eq("dr", 0);
                    List<MdClassEntity> mdClassList = mdClassService.queryWrapper(wrapper);
                    List<Map<String, Object>> relations = new ArrayList<>();
                    if (mdClassList != null && mdClassList.size() > 0) {
                        Map<String, Object> relation = null;
                        for (MdClassEntity mdClassVo : mdClassList) {
                            relation = new HashMap<>();
                            String relationPackageName = mdClassVo.getEntityFullName();
                            // The same ".bean." split as the parent applies. A child entity name
                            // without that segment makes the method return null.
                            String[] relationPackageArr = relationPackageName.split(".bean.");
                            relation.put("packageName", relationPackageArr[0]);
                            String relationClassName = relationPackageArr[1].replace("Entity", "");
                            relation.put("displayName", relationClassName.substring(0, 1).toLowerCase() + relationClassName.substring(1, relationClassName.length()));
                            relation.put("className", relationClassName);
                            relation.put("childComment", mdClassVo.getDisplayName());
                            relations.add(relation);
                        }
                    }
                    // The per-class model holds only these three keys. Project values such as
                    // projectName are therefore not visible to the Java templates.
                    Map<String, Object> resultData = new HashMap<>();
                    resultData.put("master", master);
                    resultData.put("detail", details);
                    resultData.put("relation", relations);
                    // Every Java template is rendered against the same resultData, and each output
                    // path is built from the package and className in master.
                    for (int j = 0; j < javaTemplateList.size(); j++) {
                        ByteArrayOutputStream javaOutputStream = null;
                        try {
                            Template javaTemplate = configuration.getTemplate(javaTemplateList.get(j));
                            //输出流，用于存储输出的数据流
                            javaOutputStream = new ByteArrayOutputStream();
                            OutputStreamWriter javaWriter = new OutputStreamWriter(javaOutputStream, StandardCharsets.UTF_8.name());
                            //执行写入操作
                            javaTemplate.process(resultData, javaWriter);
                            // Dots become folders. For example, "com.lorlalio.business.contract"
                            // becomes "com/lorlalio/business/contract".
                            String packageName = (String) master.get("packageName");
                            switch (javaTemplateList.get(j)) {
                                case "entity.flt": {
                                    // Using the example package, this gives
                                    // "demo/demo-impl/src/main/java/com/lorlalio/business/contract/bean/ContractEntity.java"
                                    // when projectName is "demo".
                                    fileBytes.put(projectName + "/" + projectName + "-impl/src/main/java/" + packageName.replace(".", "/") + "/bean/" + master.get("className") + "Entity.java",
                                            javaOutputStream.toByteArray());
                                    break;
                                }
                                case "mapper.flt": {
                                    fileBytes.put(projectName + "/" + projectName + "-impl/src/main/java/" + packageName.replace(".", "/") + "/mapper/" + master.get("className") + "Mapper.java",
                                            javaOutputStream.toByteArray());
                                    break;
                                }
                                case "service.flt": {
                                    // The service interface name takes an "I" prefix, so
                                    // "Contract" gives "IContractService.java".
                                    fileBytes.put(projectName + "/" + projectName + "-impl/src/main/java/" + packageName.replace(".", "/") + "/service/I" + master.get("className") + "Service.java",
                                            javaOutputStream.toByteArray());
                                    break;

                                }
                                case "serviceImpl.flt": {
                                    // The serviceImpl and bpmServiceImpl outputs both land in
                                    // service/impl and differ only by file name suffix.
                                    fileBytes.put(projectName + "/" + projectName + "-impl/src/main/java/" + packageName.replace(".", "/") + "/service/impl/" + master.get("className") + "ServiceImpl.java",
                                            javaOutputStream.toByteArray());
                                    break;

                                }
                                case "controller.flt": {
                                    fileBytes.put(projectName + "/" + projectName + "-impl/src/main/java/" + packageName.replace(".", "/") + "/controller/" + master.get("className") + "Controller.java",
                                            javaOutputStream.toByteArray());
                                    break;
                                }
                                case "vo.flt": {
                                    // In this variant the VO source goes into the -impl module.
                                    // writerSwagger2 puts it into -api instead.
                                    fileBytes.put(projectName + "/" + projectName + "-impl/src/main/java/" + packageName.replace(".", "/") + "/vo/" + master.get("className") + "VO.java",
                                            javaOutputStream.toByteArray());
                                    break;
                                }
                                case "bpmServiceImpl.flt": {
                                    fileBytes.put(projectName + "/" + projectName + "-impl/src/main/java/" + packageName.replace(".", "/") + "/service/impl/" + master.get("className") + "BpmServiceImpl.java",
                                            javaOutputStream.toByteArray());
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // This BusinessException leaves the lambda and forEach and is caught
                            // by the method's outer catch. The caller therefore receives null
                            // rather than this message.
                            throw new BusinessException("代码生成失败" + ":" + e.getMessage());
                        } finally {
                            if (javaOutputStream != null) {
                                try {
                                    javaOutputStream.flush();
                                    javaOutputStream.close();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }
            // The map holds the project-level files plus seven files per class, unless two outputs
            // shared a path.
            return fileBytes;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 下载文件
     *
     * @param fileBytes 文件内容
     */
    public void downloadSource(Map<String, byte[]> fileBytes, HttpServletResponse response) {
        // Headers are set before getOutputStream. The attachment disposition makes a browser save
        // the reply as source.zip rather than display it.
        response.setContentType("application/octet-stream");
        ServletOutputStream outputStream = null;
        try {
            String zipFileName = "source.zip";
            // URLEncoder leaves "source.zip" unchanged, because letters and "." are not encoded.
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(zipFileName, "UTF-8"));
            outputStream = response.getOutputStream();
            ZipCompress zipCompress = new ZipCompress(outputStream);
            // The whole map is handed to ZipCompress, which writes into the response stream. The
            // map should therefore come from a writer call that did not return null.
            zipCompress.compress(fileBytes);
        } catch (Exception e) {
            // Errors are printed. If nothing has been sent yet, the client receives an error
            // status; the failure is also passed on to the caller.
            e.printStackTrace();
            if (!response.isCommitted()) {
                // reset clears the buffer and every header set above, including the content type
                // and Content-Disposition. The client then gets a plain 500 status instead of a
                // broken download.
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
            throw new BusinessException("代码生成失败");
        } finally {
            // The response stream is closed whether or not compression succeeded. A failure while
            // closing is only printed.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Follows the same flow as writer, but uses the Swagger2 template lists. It also adds a fixed
     * Swagger2.java in the web module and places each VO in the -api module. Any failure again
     * ends in a printed stack trace and a null return.
     */
    public Map<String, byte[]> writerSwagger2(Map<String, Object> objectMap, IMdAttributeService mdAttributeService, IMdClassService mdClassService) {
        try {
            Map<String, byte[]> fileBytes = new TreeMap<>();
            Map<String, Object> masterProject = (Map) objectMap.get("master");
            String projectName = (String) masterProject.get("projectName");
            String projectPrefix = (String) masterProject.get("projectPrefix");
            //下载配置
            for (int i = 0; i < swagger2FileTemplateList.size(); i++) {
                //输出流
                ByteArrayOutputStream biteArrayOutoutStream = null;
                // As in writer, each template renders into its own UTF-8 buffer, and its bytes are
                // copied before the buffer is closed.
                try {
                    //获取模板文件
                    Template template = configuration.getTemplate(swagger2FileTemplateList.get(i));
                    //输出流，用于存储输出的数据流
                    biteArrayOutoutStream = new ByteArrayOutputStream();
                    OutputStreamWriter out = new OutputStreamWriter(biteArrayOutoutStream, StandardCharsets.UTF_8.name());
                    //执行写入操作
                    template.process(objectMap, out);
                    // Paths match writer's file paths, except that the four Swagger2 pom templates
                    // fill the pom slots and swagger2.flt gets its own entry.
                    switch (swagger2FileTemplateList.get(i)) {
                        case "apiPomSwagger2.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-api/pom.xml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "implPomSwagger2.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-impl/pom.xml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "webPomSwagger2.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-web/pom.xml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "parentPomSwagger2.flt": {
                            fileBytes.put(projectName + "/" + "pom.xml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "bootstrap.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-web/src/main/resources/bootstrap.yml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "banner.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-web/src/main/resources/banner.txt", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "logback.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-web/src/main/resources/logback.xml", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "swagger2.flt": {
                            // A fixed path under com/lorlalio that does not depend on projectPrefix.
                            fileBytes.put(projectName + "/" + projectName + "-web/src/main/java/com/lorlalio/Swagger2.java", biteArrayOutoutStream.toByteArray());
                            break;
                        }
                        case "serverApp.flt": {
                            fileBytes.put(projectName + "/" + projectName + "-web/src/main/java/com/lorlalio/" + projectPrefix + "ServerApp.java", biteArrayOutoutStream.toByteArray());
                            break;
                        }

                    }
                } catch (Exception e) {
                    // As in writer, the original exception is dropped, and the outer catch turns
                    // this into a null return.
                    throw new BusinessException("代码生成失败");
                } finally {
                    if (biteArrayOutoutStream != null) {
                        try {
                            biteArrayOutoutStream.flush();
                            biteArrayOutoutStream.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

            }

            List<MdClassVO> vos = (List<MdClassVO>) objectMap.get("vos");
            if (ListUtil.isNotEmpty(vos)) {
                vos.forEach(classVO -> {
                    Map<String, Object> master = new HashMap<>();
                    String packageN = classVO.getEntityFullName();
                    // The entity full name must contain a ".bean." segment. Otherwise
                    // packageArr[1] does not exist and the method returns null.
                    String[] packageArr = packageN.split(".bean.");
                    master.put("packageName", packageArr[0]);
                    master.put("classComment", classVO.getDisplayName());
                    // Every "Entity" in the name is removed, and the first letter is lowered for
                    // displayName. The rules and examples are the same as in writer.
                    String className = packageArr[1].replace("Entity", "");
                    master.put("className", className);
                    master.put("displayName", className.substring(0, 1).toLowerCase() + className.substring(1, className.length()));
                    master.put("tableName", classVO.getTableName());
                    QueryWrapper<MdAttributeEntity> queryWrapper = new QueryWrapper<>();
                    queryWrapper.eq("entity_id", classVO.getId());
                    List<MdAttributeEntity> mdAttributeList = mdAttributeService.querylist(queryWrapper);
                    List<Map<String, Object>> details = new ArrayList<>();
                    if (mdAttributeList != null && mdAttributeList.size() > 0) {
                        Map<String, Object> detail = null;
                        for (MdAttributeEntity entity : mdAttributeList) {
                            // The filter matches writer's: base fields and attributes with
                            // unmapped data types are left out.
                            if (!baseFields.containsKey(entity.getAttributeName()) && StringUtils.isNotBlank(fieldTypeMap.get(entity.getDataType()))) {
                                detail = new HashMap<>();
                                detail.put("columnName", entity.getColumnName());
                                String attributeName = entity.getAttributeName();
                                detail.put("propertyName", attributeName);
                                detail.put("columnComment", StringUtils.isEmpty(entity.getDisplayName()) ? attributeName : entity.getDisplayName());
                                detail.put("propertyClassName", fieldTypeMap.get(entity.getDataType()));
                                detail.put("propertyGetter", "get" + attributeName.substring(0, 1).toUpperCase() + attributeName.substring(1, attributeName.length()));
                                detail.put("propertySetter", "set" + attributeName.substring(0, 1).toUpperCase() + attributeName.substring(1, attributeName.length()));
                                details.add(detail);
                            }
                        }
                    }

                    // Children are selected the same way as in writer: parent_id equal to this
                    // class's id and dr equal to 0.
                    QueryWrapper<MdClassEntity> wrapper = new QueryWrapper<>();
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
                    Map<String, Object> resultData = new HashMap<>();
                    resultData.put("master", master);
                    resultData.put("detail", details);
                    resultData.put("relation", relations);
                    // Each Swagger2 per-class template is rendered with the same three-key model
                    // as in writer.
                    for (int j = 0; j < swagger2JavaTemplateList.size(); j++) {
                        ByteArrayOutputStream javaOutputStream = null;
                        try {
                            Template javaTemplate = configuration.getTemplate(swagger2JavaTemplateList.get(j));
                            //输出流，用于存储输出的数据流
                            javaOutputStream = new ByteArrayOutputStream();
                            OutputStreamWriter javaWriter = new OutputStreamWriter(javaOutputStream, StandardCharsets.UTF_8.name());
                            //执行写入操作
                            javaTemplate.process(resultData, javaWriter);
                            String packageName = (String) master.get("packageName");
                            switch (swagger2JavaTemplateList.get(j)) {
                                case "entity.flt": {
                                    fileBytes.put(projectName + "/" + projectName + "-impl/src/main/java/" + packageName.replace(".", "/") + "/bean/" + master.get("className") + "Entity.java",
                                            javaOutputStream.toByteArray());
                                    break;
                                }
                                case "mapper.flt": {
                                    fileBytes.put(projectName + "/" + projectName + "-impl/src/main/java/" + packageName.replace(".", "/") + "/mapper/" + master.get("className") + "Mapper.java",
                                            javaOutputStream.toByteArray());
                                    break;
                                }
                                case "service.flt": {
                                    fileBytes.put(projectName + "/" + projectName + "-impl/src/main/java/" + packageName.replace(".", "/") + "/service/I" + master.get("className") + "Service.java",
                                            javaOutputStream.toByteArray());
                                    break;

                                }
                                case "serviceImpl.flt": {
                                    fileBytes.put(projectName + "/" + projectName + "-impl/src/main/java/" + packageName.replace(".", "/") + "/service/impl/" + master.get("className") + "ServiceImpl.java",
                                            javaOutputStream.toByteArray());
                                    break;

                                }
                                case "controllerSwagger2.flt": {
                                    fileBytes.put(projectName + "/" + projectName + "-impl/src/main/java/" + packageName.replace(".", "/") + "/controller/" + master.get("className") + "Controller.java",
                                            javaOutputStream.toByteArray());
                                    break;
                                }
                                case "voSwagger2.flt": {
                                    // Unlike writer, the VO is written under the -api module, e.g.
                                    // "demo/demo-api/src/main/java/com/lorlalio/business/contract/vo/ContractVO.java".
                                    fileBytes.put(projectName + "/" + projectName + "-api/src/main/java/" + packageName.replace(".", "/") + "/vo/" + master.get("className") + "VO.java",
                                            javaOutputStream.toByteArray());
                                    break;
                                }
                                case "bpmServiceImpl.flt": {
                                    fileBytes.put(projectName + "/" + projectName + "-impl/src/main/java/" + packageName.replace(".", "/") + "/service/impl/" + master.get("className") + "BpmServiceImpl.java",
                                            javaOutputStream.toByteArray());
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // No stack trace is printed here, and the exception's message is
                            // dropped. The outer catch then returns null.
                            throw new BusinessException("代码生成失败");
                        } finally {
                            if (javaOutputStream != null) {
                                try {
                                    javaOutputStream.flush();
                                    javaOutputStream.close();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }
            // On success the map holds the nine project-level files plus seven files per class,
            // unless two outputs shared a path.
            return fileBytes;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
