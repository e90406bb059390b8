/*
 * Serves HTTP endpoints for attachment records and for the MinIO bucket that holds their bytes. It
 * covers querying records by business source, copying records onto other bills, uploading base64
 * payloads or files fetched from the configured file server, downloading objects, and passing
 * watermarking, PDF-to-image conversion and page counting to IAttachmentService. Most read
 * endpoints build a QueryParam or a MyBatis-Plus QueryWrapper, hand it to the service, and then
 * prefix stored object paths with fileUrl in setFileTruePath. Four of the copy endpoints go
 * through copyFilesNew, which clones matching rows under new ids and skips rows the target already
 * references. The uploads done here write the object first and persist a record only when MinIO
 * returns a non-blank etag, using object keys of the form tenantId/yyyyMM/name.
 */
package com.lorlalio.foundation.file.controller.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.file.bean.AttachmentEntity;
import com.lorlalio.foundation.file.config.MinioConfiguration;
import com.lorlalio.foundation.file.define.BASE64DecodedMultipartFile;
import com.lorlalio.foundation.file.service.IAttachmentService;
import com.lorlalio.foundation.file.util.PicRotateUtils;
import com.lorlalio.foundation.file.vo.AttachmentRequestVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.file.vo.UploadFileForNetParam;
import com.lorlalio.foundation.file.vo.WaterMarketConfigVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import io.minio.GetObjectArgs;
import io.minio.GetObjectResponse;
import io.minio.MinioClient;
import io.minio.ObjectWriteResponse;
import io.minio.PutObjectArgs;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.tomcat.util.http.fileupload.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import java.util.Base64;

/**
 * Holds no per-request state, only injected collaborators and the fileUrl setting, so one instance
 * serves concurrent requests. The only work done off the request thread is the per-URL download
 * submitted by uploadFileFormNet.
 */
@RestController
@RequestMapping
public class AttachmentRefApi {

    private static Logger logger = LoggerFactory.getLogger(AttachmentRefApi.class);

    @Autowired
    private IAttachmentService attachmentService;

    /**
     * Used directly for putObject in the three upload paths and for getObject in downloadFileById,
     * and each of these calls targets the bucket named by minioConfiguration.
     */
    @Autowired
    private MinioClient minioClient;

    @Autowired
    private MinioConfiguration minioConfiguration;

    @Autowired
    private IEmployeeApi employeeApi;

    /**
     * Base address of the file server, read from the fileUrl property. It is prepended to stored
     * object paths to build truePath, imgServerPath and onlinePath, and uploadFileFormNet only
     * accepts source URLs that start with it.
     */
    @Value("${fileUrl}")
    private String fileUrl;

    /**
     * Resolves attachments by sourceIds and/or fileIds, each a comma-separated numeric string, so
     * a value like "12,x" fails in Long.valueOf. Optional sourceTypes and billTypes narrow the
     * match further. Image files are returned as themselves; each PDF is returned as its already
     * stored page images or, when none exist, as freshly converted ones.
     */
    @PostMapping("/api/attachref/fileToImg")
    public CommonResponse<List<AttachmentVO>> pdfFileToImg(@RequestBody JSONObject params) {
        //根据附件路径转换附件成图片并返回附件转写结果
        List<AttachmentVO> resp = new ArrayList<>();  //返回结果集
        List<AttachmentEntity> attachmentEntities = new ArrayList<>();

        // At least one id filter must be present; type filters on their own are rejected before
        // any query runs.
        if(null == params.get("sourceIds") && null == params.get("fileIds")){
            return CommonResponse.error("操作失败, 参数：sourceIds、fileIds不能同时为空！");
        }
        QueryParam query = new QueryParam();
        if(null != params.get("sourceIds")){   //sourceIds
            // Each present filter becomes an IN condition on the service's field name; for
            // example, sourceIds "5,6" gives sourceId IN (5, 6).
            query.getParams().put("sourceId", Parameter.getInInstance(Arrays.asList(params.getString("sourceIds").split(","))
                    .stream().map(item-> Long.valueOf(item)).collect(Collectors.toList())));
        }
        if(null != params.get("fileIds")){  //fileIds
            query.getParams().put("id", Parameter.getInInstance(Arrays.asList(params.getString("fileIds").split(","))
                    .stream().map(item-> Long.valueOf(item)).collect(Collectors.toList())));
        }
        if(null != params.get("sourceTypes")){  // 附件sourceTypes
            query.getParams().put("sourceType", Parameter.getInInstance(Arrays.asList(params.getString("sourceTypes").split(","))));
        }
        if(null != params.get("billTypes")){    // 单据billTypes
            query.getParams().put("billType", Parameter.getInInstance(Arrays.asList(params.getString("billTypes").split(","))));
        }
        attachmentEntities = attachmentService.queryList(query);
        // Extensions are matched with List.contains, which is exact string equality against these
        // four lowercase values. Any file that is neither one of them nor pdf is silently left out
        // of the response.
        List<String> fileType  = Arrays.asList("jpg","bmp","png","jpeg");
        //1、查询文件中是否含pdf文件，转换成图片，
        if(CollectionUtils.isNotEmpty(attachmentEntities)){
            List<AttachmentEntity> imgFile = new ArrayList<>();
            List<Long> toTransferFileIds = new ArrayList<>();
            attachmentEntities.stream().forEach(file->{
                if(fileType.contains(FileUtils.getFileExt(file.getFileName(),false))){
                    imgFile.add(file);
                }else if("pdf".equals(FileUtils.getFileExt(file.getFileName(),false))){
                    toTransferFileIds.add(file.getId());
                }
            });
            if(CollectionUtils.isNotEmpty(imgFile)){
                // Image rows are returned as stored, mapped to views without truePath or
                // imgServerPath being filled.
                resp.addAll(BeanMapper.mapList(imgFile,AttachmentVO.class));
            }

            // Rows whose source_id equals a PDF's id are taken as images already generated from
            // that PDF. Each one found is added to the response, and its PDF id is removed from
            // the pending list so that PDF is not converted again.
            if(CollectionUtils.isNotEmpty(toTransferFileIds)){
                QueryWrapper queryWrapper = new QueryWrapper();
                queryWrapper.in("source_id", toTransferFileIds);
                // Rows whose dr column differs from BaseVO.DR_UNDELETE are excluded from the
                // lookup of stored images.
                queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
                List<AttachmentEntity> imgList = attachmentService.list(queryWrapper);
                if(CollectionUtils.isNotEmpty(imgList)){
                    for(AttachmentEntity attach:imgList){
                        resp.add(BeanMapper.map(attach,AttachmentVO.class));
                        toTransferFileIds.remove(attach.getSourceId());
                    }
                }
                // Only PDFs with no stored images reach conversion. They are reloaded by id and
                // passed to fileToImg with the arguments as written, and null entries in its
                // result are filtered out before being added.
                if(CollectionUtils.isNotEmpty(toTransferFileIds)){
                    List<AttachmentEntity> dbList = (List<AttachmentEntity>) attachmentService.listByIds(toTransferFileIds);
                    List<AttachmentVO> ismg = attachmentService.fileToImg(BeanMapper.mapList(dbList,AttachmentVO.class),"JEPG",300,null);
                    resp.addAll(ismg.stream().filter(item->null!=item).collect(Collectors.toList()));
                }
            }
        }

        return CommonResponse.success("文件处理成功！",resp);
    }


    /**
     * @description:
     * 根据附件携带的 sourceId 查询文件列表
     *
     * @param sourceId 业务键
     * @return
     */
    @GetMapping("/api/attachref/queryListBySourceId")
    public CommonResponse<List<AttachmentVO>> queryListBySourceId(@RequestParam(name="sourceId",required=false) Long sourceId,
                                                               @RequestParam(name="billType",required=false) String billType,
                                                               @RequestParam(name="sourceType",required=false) String sourceType,
                                                               @RequestParam(name="orderType",required=false) String orderType){

        // A missing sourceId returns a success response that carries only a message and no list,
        // instead of running an unfiltered query.
        QueryParam queryParam = new QueryParam();

        if (null == sourceId){
            return CommonResponse.success("sourceId为空，查询不到匹配的文件信息！");
        }

        // orderType is passed through as the createTime direction and defaults to desc. Id
        // descending is added as a further order entry.
        if (StringUtils.isBlank(orderType)){
            orderType = "desc";
        }
        queryParam.getOrderMap().put("createTime",orderType);
        queryParam.getOrderMap().put("id","desc");
        Map<String, Parameter> params = queryParam.getParams();
        // sourceId is always an equality match. sourceType and billType are added only when
        // non-blank, so a blank value means no filter rather than a match on an empty column.
        params.put("sourceId", new Parameter("eq", sourceId));
        if(StringUtils.isNotBlank(sourceType)){
            params.put("sourceType", new Parameter("eq", sourceType));
        }
        if(StringUtils.isNotBlank(billType)){
            params.put("billType" ,new Parameter("eq", billType));
        }
        return queryList(queryParam);
    }

    /**
     * Batch form of queryListBySourceId that takes a JSON body whose sourceIds and optional
     * sourceTypeList fields are JSON arrays, for example
     * {"sourceIds":[1,2],"sourceTypeList":["a"]}. It orders only by createTime and omits the id
     * entry that the single-id query adds.
     */
    @PostMapping("/api/attachref/queryListBySourceIds")
    public CommonResponse<List<AttachmentVO>> queryAllBySourceIdList(@RequestBody JSONObject paramStr) {

        QueryParam queryParam = new QueryParam();
        // A missing or empty sourceIds array is caught by the isEmpty check below and answered
        // with a message-only success.
        List<Long> sourceIdList = JSONArray.parseArray(paramStr.getString("sourceIds"), Long.class);
        List<String> sourceTypeList = new ArrayList<>();
        if (null != paramStr.getString("sourceTypeList")) {
            sourceTypeList.addAll(JSONArray.parseArray(paramStr.getString("sourceTypeList"), String.class));
        }
        String orderType = paramStr.getString("orderType");

        if (CollectionUtils.isEmpty(sourceIdList)) {
            return CommonResponse.success("sourceId列表为空，查询不到匹配的文件信息！");
        }

        if (StringUtils.isBlank(orderType)){
            orderType = "desc";
        }
        queryParam.getOrderMap().put("createTime",orderType);
        Map<String, Parameter> params = queryParam.getParams();
        params.put("sourceId", new Parameter("in", sourceIdList));

        // The sourceType IN condition is added only when the list has entries, so an absent
        // sourceTypeList matches every source type.
        if(!sourceTypeList.isEmpty()){
            params.put("sourceType", new Parameter("in", sourceTypeList));
        }

        return queryList(queryParam);
    }

    /**
     *将内容为文件的url 保存为文件流并上传文件服务器
     * @param param
     * @return
     */
    @PostMapping("/no_auth/api/attachref/uploadFileFormNet")
    public CommonResponse<String> uploadFileFormNet(@RequestBody UploadFileForNetParam param) {
        // Downloads each URL in filePathList from the file server, stores it in MinIO and records
        // it against sourceId. tenantId and sourceId are mandatory because the first forms the
        // object key and the second links the record.
        logger.info("异步文件下载：{}",JSONObject.toJSONString(param));
        if(param.getTenantId()==null) {
            return CommonResponse.error( "租户Id不能为空！");
        }
        if(param.getSourceId()==null) {
            return CommonResponse.error( "sourceId不能为空！");
        }
        List<String> filePathList = param.getFilePathList();
        int idx = 0;
        boolean failed = false;
        Long newFileId = null;
        // newFileIds and newFileNames pair with filePathList by position. Missing entries fall
        // back to a generated id and the generated object file name; for example, three paths with
        // newFileIds [10] give 10 for the first file and IdWorker ids for the other two.
        List<Long> newFileIds = CollectionUtils.isEmpty(param.getNewFileIds())?new ArrayList<>():param.getNewFileIds();
        List<String> newFileNames = CollectionUtils.isEmpty(param.getNewFileNames())?new ArrayList<>():param.getNewFileNames();
        if(filePathList!=null&&filePathList.size()>0) {
            // 多线程下载，最多5个线程
            int threadCount = filePathList.size()>5?5:filePathList.size();
            // Pool size is the smaller of the path count and 5, so 8 paths run on 5 threads with
            // the other 3 queued. The size is never 0 because this branch requires a non-empty
            // list.
            ExecutorService threadPool = Executors.newFixedThreadPool(threadCount);
            List<Future<String>> futureList = new ArrayList<Future<String>>();
            for(String filePath:filePathList) {
                newFileId = newFileIds.size()>idx?newFileIds.get(idx):Long.valueOf(IdWorker.getId());
                String newFileName = newFileNames.size()>idx?newFileNames.get(idx):null;
                idx++;
                // Each task gets its own FileFromNetCallable, so its id and name are fixed at
                // submission time even though newFileId is reassigned on every iteration.
                futureList.add(threadPool.submit(new FileFromNetCallable(param,filePath,newFileId,newFileName)));
            }
            // Futures are awaited in submission order, and every one is awaited even after an
            // earlier one failed. Any exception from a task, which get rethrows wrapped in an
            // ExecutionException, sets failed for the whole call.
            for (Future<String> future : futureList) {
                try {
                    logger.info("----result =====" + future.get());
                } catch (Exception e) {
                    logger.error("异步文件下载上传失败", e);
                    failed = true;
                }
            }
            // 关闭线程池
            threadPool.shutdown();
        }
        // A single failed file turns the whole response into an error, while files that did
        // succeed remain stored and recorded.
        if (failed) {
            return CommonResponse.error("上传失败");
        }
        return CommonResponse.success("上传成功");
    }

    /**
     * Task that runs on the upload pool for one URL. It is a non-static inner class, so it reads
     * the enclosing controller's fileUrl, MinIO client, configuration and service. It returns
     * "success" or throws, and the caller only logs the string.
     */
    class FileFromNetCallable implements Callable<String> {

        private UploadFileForNetParam param;
        private String filePath;
        private Long fileId;
        private String newFileName;

        /**
         * Leaves fileId and newFileName null, so the record gets no preset id and its file name is
         * the generated object file name.
         */
        public FileFromNetCallable(UploadFileForNetParam param,String filePath) {
            this.param = param;
            this.filePath = filePath;
        }
        
        /**
         * Leaves newFileName null, so the generated object file name becomes the record's file
         * name.
         */
        public FileFromNetCallable(UploadFileForNetParam param,String filePath,Long newFileId) {
            this.param = param;
            this.filePath = filePath;
            this.fileId = newFileId;
        }
        /**
         * Used by uploadFileFormNet. Either fileId or newFileName may be null and is then treated
         * as in the shorter constructors.
         */
        public FileFromNetCallable(UploadFileForNetParam param,String filePath,Long fileId,String newFileName) {
            this.param = param;
            this.filePath = filePath;
            this.fileId = fileId;
            this.newFileName = newFileName;
        }
        
        @Override
        public String call() throws Exception {
            byte[] fileBytes = null;
            // Everything from the first '?' on is dropped before the extension is taken. A URL
            // ending in report.pdf?token=x therefore yields pdf rather than an extension that
            // contains the query string.
            String fileName = filePath.split("\\?")[0];
            String fileExt = FileUtils.getFileExt(fileName, false);
            // The blacklist check runs before the origin check and before any network call, so a
            // blocked extension fails without a download.
            if (fileExtInBlackList(fileExt)) {
                logger.error("不允许上传" + fileExt + "格式文件");
                throw new BusinessException("不允许上传" + fileExt + "格式文件");
            }
            // 只从文件服务器（fileUrl）下载
            if (!filePath.startsWith(fileUrl)) {
                // The origin rule is a plain String.startsWith against fileUrl, and it runs before
                // HttpTookit.downloadFromNet is called.
                throw new BusinessException("不允许从该地址下载文件：" + filePath);
            }
            ByteArrayInputStream bis = null;
            try {
                fileBytes = HttpTookit.downloadFromNet(filePath);
                // A null download result is turned into a BusinessException so the caller's future
                // reports this file as failed.
                if (null == fileBytes) {
                    throw new BusinessException("文件下载失败，下载地址：" + filePath);
                }

                // 文件名: yyyyMM-id.后缀
                bis = new ByteArrayInputStream(fileBytes);
                SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
                String yearMonth = format.format(new Date());
                // For tenant 7 and extension pdf, the key becomes 7/<yyyyMM>/<yyyyMM>-<id>.pdf.
                // When the URL has no extension, the suffix defaults to .png. The id here is
                // freshly generated and is separate from fileId.
                String objectFileName = yearMonth + "-" + IdWorker.getId() + (StringUtils.isNotBlank(fileExt) ? ("." + fileExt) : ".png");
                String objectName = param.getTenantId() + "/" + yearMonth + "/" + objectFileName;  // tenantId/年月/文件名

                PutObjectArgs.Builder builder = PutObjectArgs.builder()
                        .bucket(minioConfiguration.getBucketName())
                        .object(objectName);

                // The length comes from available(), which for a ByteArrayInputStream is the full
                // remaining byte count. A part size of -1 lets the client choose the part size for
                // this known object size.
                ObjectWriteResponse objectResponse = minioClient.putObject(
                        builder.stream(bis, bis.available(), -1).build());

                // The record is written only when MinIO returns a non-blank etag. Otherwise the
                // method still returns "success" but no record is written.
                if (StringUtils.isNotBlank(objectResponse.etag())) {
                    AttachmentVO attachment = new AttachmentVO();
                    attachment.setBillType(param.getBillType());
                    attachment.setSourceId(param.getSourceId());
                    attachment.setSourceType(param.getSourceType());
                    attachment.setFileName(StringUtils.isNotBlank(newFileName)?newFileName:objectFileName);
                    attachment.setFilePath(objectName);
                    attachment.setFileSize((long) fileBytes.length);
                    // A preset id from the request is kept on the record; without one, the id is
                    // left to saveOrUpdate.
                    if(null!=fileId) {
                        attachment.setId(fileId);
                    }
                    attachment.setTenantId(param.getTenantId());

                    AttachmentEntity entity = BeanMapper.map(attachment, AttachmentEntity.class);
                    attachmentService.saveOrUpdate(entity, false);
                }
            }catch (Exception e){
                // The exception is logged with the whole request and then rethrown, so the future
                // in uploadFileFormNet sees the failure.
                logger.error("异步文件【{}】下载异常：",JSONObject.toJSONString(param),e);
                throw e;
            }finally {
                // The byte stream is closed on both the success and failure paths.
                if (bis != null) {
                    bis.close();
                }
            }
            return "success";
        }
    
    
    }

    /**
     * Shared tail of the list queries. It runs the QueryParam through the service and fills
     * truePath, fileFormatPath and imgServerPath on every row before wrapping the list.
     */
    private CommonResponse<List<AttachmentVO>> queryList(QueryParam queryParam) {

        List<AttachmentVO> list = attachmentService.queryListByParams(queryParam);
        this.setFileTruePath(list);
        return CommonResponse.success(list);
    }



    /**
     * 更新文件的归档状态
     */
    @PostMapping("/api/attachref/updateAttachArchiveStatus")
    public CommonResponse<String> updateAttachArchiveStatus(@RequestBody String param) {

        // The body is read as raw text and parsed here, and attachIds must be a JSON array inside
        // it, for example {"status":"1","attachIds":[3,4]}.
        JSONObject jsonParam = JSONObject.parseObject(param);
        String status = jsonParam.getString("status");
        List<Long> attachIds = JSONArray.parseArray(jsonParam.getString("attachIds"), Long.class);
        attachmentService.updateAttachArchiveStatus(attachIds, status);
        return CommonResponse.success("操作成功！");
    }

    /**
     * 根据id查找附件信息
     */
    @GetMapping("/api/attachref/detailById")
    public CommonResponse<AttachmentVO> queryAttachmentDetail(Long fileId) {
        // Unlike queryDetail, this endpoint returns the mapped row without filling truePath or
        // imgServerPath.
        AttachmentEntity attach = (AttachmentEntity) attachmentService.selectById(fileId);
        return CommonResponse.success(BeanMapper.map(attach, AttachmentVO.class));
    }

    /**
     * 通过ids查询多个附件
     * @param fileIds
     * @return
     */
    @PostMapping("/api/attachref/queryAllByIds")
    public CommonResponse<List<AttachmentVO>> queryAllByIds(@RequestBody List<Long> fileIds) {
        List<AttachmentVO> attachs = attachmentService.queryAllByIds(fileIds);
        return CommonResponse.success(attachs);
    }
    /**
     * 更新附件关联的单据
     *
     * @param sourceId 单据id
     * @param attachIds 附件ids
     * @return
     */
    @RequestMapping(value = "/api/attachref/update", method = RequestMethod.GET)
    public CommonResponse<String> updateAttachRef(@RequestParam(name="sourceId") Long sourceId,
                                                  @RequestParam(name="attachIds") List<Long> attachIds){

        // Spring binds attachIds from either a comma-separated value such as attachIds=1,2 or
        // repeated parameters, and both parameters are required.
        attachmentService.updateAttachRef(sourceId, attachIds);
        return CommonResponse.success();
    }


    /**
     * 附件删除
     * @param ids
     * @return
     */

    @RequestMapping(value = "/api/attachref/delete", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> delete(@RequestParam(name="ids") String ids) {
        // The ids string is passed through unparsed, and the service's own response is returned
        // unchanged.
        return this.attachmentService.delete(ids);
    }

    /**
     * 根据参数删除文件
     * @param sourceId
     * @param billType
     * @param sourceType
     * @param fileNames
     * @return
     */
    @RequestMapping(value = "/api/attachref/deleteFileByParams", method = RequestMethod.GET)
    public CommonResponse<String> deleteFileByParams(@RequestParam(name="sourceId") Long sourceId,
                                                     @RequestParam(name="billType") String billType,
                                                     @RequestParam(name="sourceType") String sourceType,
                                                     @RequestParam(name="fileNames") List<String> fileNames){

        // All four parameters are required, and fileNames binds from comma-separated or repeated
        // values.
        attachmentService.deleteFileByParams(sourceId, billType, sourceType, fileNames);
        return CommonResponse.success();
    }


    @RequestMapping(value = "/api/attachref/deleteFileByParam", method = RequestMethod.GET)
    public CommonResponse<String> deleteFileByParam(@RequestParam(name="sourceId") Long sourceId,
                                                     @RequestParam(name="billType") String billType,
                                                     @RequestParam(name="sourceType") String sourceType){

        // Same as deleteFileByParams but without the file-name filter. copyFilesNew calls the same
        // service method to clear a target bill before saving copies.
        attachmentService.deleteFileByParam(sourceId, billType, sourceType);
        return CommonResponse.success();
    }

    /**
     * @description:
     * 将文件数据表 (sourceBillId/sourceType) 对应的文件记录复制为 (target/target_id)
     *
     * @param sourceBillId 原始文件 sourceId
     * @param sourceBillSourceType 原始文件 sourceType
     * @param sourceBillType 原始文件 billType
     * @param targetBillId 要更新为 符合条件文件 sourceId
     * @param targetBillSourceType
     * @param targetBillType
     * @return
     */
    @RequestMapping(value = "/api/attachref/copyFromSourceBillToTargetBill", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<AttachmentVO>> copyFromSourceBillToTargetBill(@RequestParam(name = "sourceBillId") String sourceBillId,
                                                                             @RequestParam(name = "sourceBillType") String sourceBillType,
                                                                             @RequestParam(name = "sourceBillSourceType",required = false) String sourceBillSourceType,
                                                                             @RequestParam(name = "targetBillId") String targetBillId,
                                                                             @RequestParam(name = "targetBillType") String targetBillType,
                                                                             @RequestParam(name = "targetBillSourceType",required = false) String targetBillSourceType) {

        // Runs copyFilesNew with clearTargetFile false and no sourceFileId. Files are matched by
        // sourceBillId and the optional types, and files the target already holds with the same
        // file_path are skipped. Any exception, including a non-numeric targetBillId, becomes the
        // failure response.
        try {
            logger.info("根据参数复制文件，参数：sourceBillId-{}, sourceBillType-{}, sourceBillSourceType-{}, targetBillId-{}, targetBillType-{}, targetBillSourceType-{}",sourceBillId, sourceBillType,
                    sourceBillSourceType, targetBillId, targetBillType,targetBillSourceType);

            List<AttachmentVO> resp = copyFilesNew(sourceBillId, sourceBillType, sourceBillSourceType, targetBillId, targetBillType, targetBillSourceType, false, null);//不清除目标已有文件

            return CommonResponse.success("文件复制成功！",resp);
        }catch (Exception e) {
            logger.error("根据参数sourceBillId-{}, sourceBillType-{}, sourceBillSourceType-{}, targetBillId-{}, targetBillType-{}, targetBillSourceType-{}复制文件异常",
                    sourceBillId, sourceBillType,sourceBillSourceType, targetBillId, targetBillType, targetBillSourceType,e);

            return CommonResponse.error("文件复制失败！");
        }
    }

    /**
     * @description:
     * 仅复制附件
     * @param sourceBillId  源单据id
     * @param sourceBillType 源单据类型
     * @param sourceBillSourceType 源单据sourceType
     * @param targetBillId 目标单据id
     * @param targetBillType
     * @param targetBillSourceType
     * @return
     */
    @RequestMapping(value = "/api/attachref/copyFilesFromSourceBillToTargetBill", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> copyFilesFromSourceBillToTargetBill(@RequestParam(name = "sourceBillId") String sourceBillId,
                                                                     @RequestParam(name = "sourceBillType") String sourceBillType,
                                                                     @RequestParam(name = "sourceBillSourceType",required = false) String sourceBillSourceType,
                                                                     @RequestParam(name = "targetBillId") String targetBillId,
                                                                     @RequestParam(name = "targetBillType") String targetBillType,
                                                                     @RequestParam(name = "targetBillSourceType",required = false) String targetBillSourceType) {

        try {
            // Performs the same copy as copyFromSourceBillToTargetBill but returns only a message,
            // not the copied records.
            copyFilesNew(sourceBillId, sourceBillType, sourceBillSourceType, targetBillId, targetBillType, targetBillSourceType, false, null);
            return CommonResponse.success("文件复制成功！");
        }catch (Exception e) {
            logger.error("根据参数sourceBillId-{}, sourceBillType-{}, sourceBillSourceType-{}, targetBillId-{}, targetBillType-{}, targetBillSourceType-{}复制文件异常",
                    sourceBillId, sourceBillType,sourceBillSourceType, targetBillId, targetBillType, targetBillSourceType,e);
            return CommonResponse.error("文件复制失败！");
        }
    }

    /**
     * @description:
     * 将文件数据表 (sourceBillId/sourceType) 对应的文件记录复制为 (target/target_id)
     *
     * @param sourceBillId 原始文件 sourceId
     * @param sourceBillSourceType 原始文件 sourceType
     * @param sourceBillType 原始文件 billType
     * @param targetBillId 要更新为 符合条件文件 sourceId
     * @param targetBillSourceType
     * @param targetBillType
     * @param clearTargetFile 是否清理目标数据已有文件
     * @return
     */
    @RequestMapping(value = "/api/attachref/copyFiles", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<AttachmentVO>> copyFiles(@RequestParam(name = "sourceBillId") String sourceBillId,
                                           @RequestParam(name = "sourceBillType",required = false) String sourceBillType,
                                           @RequestParam(name = "sourceBillSourceType",required = false) String sourceBillSourceType,
                                           @RequestParam(name = "targetBillId") String targetBillId,
                                           @RequestParam(name = "targetBillType",required = false) String targetBillType,
                                           @RequestParam(name = "targetBillSourceType",required = false) String targetBillSourceType,
                                           @RequestParam(name = "clearTargetFile") boolean clearTargetFile) {

        try {
            // When clearTargetFile is true, the duplicate check is bypassed and the target's
            // existing files are deleted before saving. The catch does not return, so failures
            // fall through to the error response after the try.
            List<AttachmentVO> resp = copyFilesNew(sourceBillId, sourceBillType, sourceBillSourceType, targetBillId, targetBillType, targetBillSourceType, clearTargetFile, null);
            return CommonResponse.success(resp);
        }catch (Exception e) {
            logger.error("根据参数sourceBillId-{}, sourceBillType-{}, sourceBillSourceType-{}, targetBillId-{}, targetBillType-{}, targetBillSourceType-{}复制文件异常",
                    sourceBillId, sourceBillType,sourceBillSourceType, targetBillId, targetBillType, targetBillSourceType,e);
        }
        return CommonResponse.error("文件复制失败！");
    }

    /**
     * 根据原文件id 增加关联新增数据
     * @param sourceFileId
     * @param targetBillId
     * @param targetBillType
     * @param targetBillSourceType
     * @param clearTargetFile
     * @return
     */
    @RequestMapping(value = "/api/attachref/copyFile", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<AttachmentVO> copyFile(@RequestParam(name = "sourceFileId") String sourceFileId,
                                                                          @RequestParam(name = "targetBillId") String targetBillId,
                                                                          @RequestParam(name = "targetBillType") String targetBillType,
                                                                          @RequestParam(name = "targetBillSourceType") String targetBillSourceType,
                                                                          @RequestParam(name = "clearTargetFile") boolean clearTargetFile) {
        try {
            // Copies one file by id. The source bill fields are null, so the query filters only on
            // id, and the version carry-over in copyFilesNew applies. If nothing is copied, the
            // list is empty and get(0) throws, which the catch turns into the failure response.
            List<AttachmentVO> resp = copyFilesNew(null, null, null, targetBillId, targetBillType, targetBillSourceType, clearTargetFile, sourceFileId);
            return CommonResponse.success(resp.get(0));
        }catch (Exception e) {
            logger.error("根据参数sourceFileId-{}, targetBillId-{}, targetBillType-{}, targetBillSourceType-{}复制文件异常",
                    sourceFileId, targetBillId, targetBillType, targetBillSourceType,e);
        }
        return CommonResponse.error("文件复制失败！");
    }

    /**
     * @description:
     * 文件信息复制
     *
     * @param sourceFileInfo
     * @param targetBillId
     * @param targetBillType
     * @param targetBillSourceType
     * @return
     */
    @RequestMapping(value = "/api/attachref/copyFileInfo",method = RequestMethod.POST)
    @ResponseBody
    CommonResponse<AttachmentVO> copyFileInfo(@RequestBody AttachmentVO sourceFileInfo, @RequestParam(name = "sourceId") String targetBillId, @RequestParam(name = "source") String targetBillType,  @RequestParam(name = "targetBillSourceType") String targetBillSourceType){
        // Persists a new record from a supplied file description without touching storage. The
        // request parameters sourceId, source and targetBillSourceType become the target sourceId,
        // billType and sourceType, and all four inputs are checked here before mapping.
        if(null==sourceFileInfo){
            return CommonResponse.error("源文件信息不能为空！");
        }
        if(StringUtils.isEmpty(targetBillId)){
            return CommonResponse.error("参数sourceId不能为空！");
        }
        if(StringUtils.isEmpty(targetBillType)){
            return CommonResponse.error("参数source不能为空！");
        }
        if(StringUtils.isEmpty(targetBillSourceType)){
            return CommonResponse.error("参数targetBillSourceType不能为空！");
        }

        // The copy gets a fresh id and version 0, a creation stamp with the current user code and
        // time, cleared update fields, mark and uploadUserName, and archiveStatus reset to "0".
        // filePath and the remaining fields come from the mapped input, so both records refer to
        // the same stored object.
        AttachmentEntity file = BeanMapper.map(sourceFileInfo, AttachmentEntity.class);
        file.setId(IdWorker.getId());
        file.setBillType(targetBillType);
        file.setSourceType(targetBillSourceType);
        // A non-numeric sourceId makes Long.parseLong throw NumberFormatException, which is not
        // caught in this method.
        file.setSourceId(Long.parseLong(targetBillId));
        file.setVersion(0);
        file.setCreateTime(new Date());
        file.setCreateUserCode(InvocationInfoProxy.getUsercode());
        file.setUpdateTime(null);
        file.setUpdateUserCode(null);
        file.setArchiveStatus("0");
        file.setMark(null);
        file.setUploadUserName(null);
        attachmentService.saveOrUpdate(file, false);

        return CommonResponse.success(BeanMapper.map(file, AttachmentVO.class));
    }

    @RequestMapping(value = "/api/attachref/copyFileInfoBatch",method = RequestMethod.POST)
    @ResponseBody
    CommonResponse<List<AttachmentVO>> copyByPath(@RequestBody List<AttachmentVO> sourceFileInfo, @RequestParam(name = "sourceId",required = false) String targetBillId, @RequestParam(name = "source",required = false) String targetBillType,  @RequestParam(name = "targetBillSourceType",required = false) String targetBillSourceType){
        // Batch variant of copyFileInfo in which every target parameter is optional. A target
        // value is applied only when non-empty, and any field not overridden keeps the value from
        // the input.
        if (CollectionUtils.isEmpty(sourceFileInfo)) {
            return CommonResponse.error("源文件信息不能为空！");
        }
        List<AttachmentEntity> entityList = new ArrayList<>();
        AttachmentEntity file = null;
        for (AttachmentVO sourceFile : sourceFileInfo) {
            file = BeanMapper.map(sourceFile, AttachmentEntity.class);
            // An incoming id is kept rather than replaced, so saveOrUpdateBatch receives that id
            // as given; only rows without an id get a fresh one.
            if (null == file.getId()) {
                file.setId(IdWorker.getId());
            }
            if (StringUtils.isNotEmpty(targetBillType)) {
                file.setBillType(targetBillType);
            }
            if (StringUtils.isNotEmpty(targetBillSourceType)) {
                file.setSourceType(targetBillSourceType);
            }
            if (StringUtils.isNotEmpty(targetBillId)) {
                file.setSourceId(Long.parseLong(targetBillId));
            }
            file.setVersion(0);
            file.setCreateTime(new Date());
            file.setCreateUserCode(InvocationInfoProxy.getUsercode());
            file.setUpdateTime(null);
            file.setUpdateUserCode(null);
            file.setArchiveStatus("0");
            file.setMark(null);
            file.setUploadUserName(null);
            entityList.add(file);
        }
        logger.info("保存结果：" + JSONObject.toJSONString(entityList));
        // All rows go to the service in one batch call after every input has been mapped.
        attachmentService.saveOrUpdateBatch(entityList);
        return CommonResponse.success(BeanMapper.mapList(entityList, AttachmentVO.class));
    }

    /**
     * 根据传入的文件ids，复制多份文件关联新单据
     * @param sourceFileIds
     * @param targetBillId
     * @param targetBillType
     * @param targetBillSourceType
     * @return
     */
    @RequestMapping(value = "/api/attachref/copyFileBeach", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<AttachmentVO>> copyFileBeach(@RequestBody List<String> sourceFileIds,
                                                               @RequestParam(name = "targetBillId") String targetBillId,
                                                               @RequestParam(name = "targetBillType") String targetBillType,
                                                               @RequestParam(name = "targetBillSourceType") String targetBillSourceType){
        // Copies several files by id onto one target bill, like copyFilesNew but without clearing,
        // without version carry-over and with the version forced to 0. Both sourceFileIds and
        // targetBillId are required.
        if(ListUtil.isEmpty(sourceFileIds)){
            return CommonResponse.error("参数sourceFileIds不能为空！");
        }
        if(StringUtils.isEmpty(targetBillId)){
            return CommonResponse.error("参数targetBillId不能为空！");
        }
        List<AttachmentVO> resp = new ArrayList<>();
        try {
            QueryParam queryParam = new QueryParam();
            Map<String, Parameter> params = queryParam.getParams();
            // The ids are passed as strings in a single IN condition; ids that match no row are
            // simply absent from the result.
            params.put("id", new Parameter("in", sourceFileIds));
            List<AttachmentVO> list = attachmentService.queryListByParams(queryParam);
            if(ListUtil.isEmpty(list)){
                return CommonResponse.error("原始文件不存在！");
            }
            List<AttachmentEntity> entityList = new ArrayList<>();
            for(AttachmentVO file : list){
                // The views returned by the query are mutated in place into the new records and
                // then mapped to entities.
                file.setId(IdWorker.getId());
                file.setBillType(StringUtils.isNotBlank(targetBillType)?targetBillType:file.getBillType());
                file.setSourceType(StringUtils.isNotBlank(targetBillSourceType)?targetBillSourceType:file.getSourceType());
                file.setSourceId(Long.parseLong(targetBillId));
                file.setVersion(0);
                // If a non-deleted target row has the same source_id, source_type, bill_type and
                // file_path, the file is already attached and is skipped. Only stored rows are
                // checked, so two source ids sharing a file_path in one request are both added.
                QueryWrapper<AttachmentEntity> queryRepeat = new QueryWrapper<AttachmentEntity>();
                queryRepeat.eq("source_id", targetBillId);
                queryRepeat.eq("source_type", file.getSourceType());
                queryRepeat.eq("bill_type", file.getBillType());
                queryRepeat.eq("file_path", file.getFilePath());
                queryRepeat.eq("dr", BaseVO.DR_UNDELETE);
                List<AttachmentEntity> exist = attachmentService.list(queryRepeat);
                if(ListUtil.isEmpty(exist)){
                    AttachmentEntity entity = BeanMapper.map(file, AttachmentEntity.class);
                    entityList.add(entity);
                }else{//目标单据已存在该文件
                    logger.info("目标单据已存在该文件：id-{},targetBillType-{}，targetBillSourceType-{}，targetBillId-{},filePath-{}", exist.get(0).getId(), targetBillType, targetBillSourceType, targetBillId, file.getFilePath());
                }
            }
            // If every file was a duplicate, nothing is saved and the response is a success with
            // an empty list.
            if(ListUtil.isNotEmpty(entityList)) {
                attachmentService.saveOrUpdateBatch(entityList);
                resp = BeanMapper.mapList(entityList, AttachmentVO.class);
            }
        } catch (Exception e) {
            logger.error("根据参数 批量复制 targetBillId-{}, targetBillType-{}, targetBillSourceType-{}复制文件异常", targetBillId, targetBillType,targetBillSourceType,e);
            return CommonResponse.error("文件复制失败！");
        }
        return CommonResponse.success(resp);
    }

    /**
     * 文件复制新接口
     * @param sourceBillId 原始文件 sourceId
     * @param sourceBillSourceType 原始文件 sourceType
     * @param sourceBillType 原始文件 billType
     * @param targetBillId 要更新为 符合条件文件 sourceId
     * @param targetBillSourceType
     * @param targetBillType
     * @param clearTargetFile 是否清理目标数据已有文件
     * @param sourceFileId 源文件Id
     * @return
     */
    private List<AttachmentVO> copyFilesNew(String sourceBillId, String sourceBillType, String sourceBillSourceType, String targetBillId, String targetBillType, String targetBillSourceType, boolean clearTargetFile, String sourceFileId) {
        // Core of four copy endpoints. It selects source rows by bill fields or by a single file
        // id and clones each under a fresh id onto targetBillId, with target types overriding the
        // source ones only when non-blank. It skips files the target already holds unless
        // clearTargetFile is set, then saves the clones in one batch and returns them as views.
        List<AttachmentVO> resp = new ArrayList<>();
        //参数校验
        if(StringUtils.isBlank(sourceBillId) && StringUtils.isBlank(sourceFileId)){
            // Rejects the call when neither a source bill id nor a file id is given; the endpoint
            // methods catch this and return their failure response.
            throw new BusinessException("参数sourceBillId和sourceFileId不能同时为空！");
        }
        // newVersion stays -1 unless a single file is copied onto a target that already has files.
        // As a result, the comparison further down can only raise a version in that case.
        Integer newVersion = -1;

        QueryParam queryParam = new QueryParam();
        Map<String, Parameter> params = queryParam.getParams();
        if(StringUtils.isNotBlank(sourceBillId)){
            params.put("sourceId", new Parameter("eq", sourceBillId));
        }
        if(StringUtils.isNotBlank(sourceBillSourceType)){
            params.put("sourceType", new Parameter("eq", sourceBillSourceType));
        }
        if(StringUtils.isNotBlank(sourceBillType)){
            params.put("billType", new Parameter("eq", sourceBillType));
        }
        if(StringUtils.isNotBlank(sourceFileId)){
            // The target's existing files are looked up using the tenant from the invocation
            // context together with the target id and types.
            params.put("id", new Parameter("eq", sourceFileId));

            //查询旧数据版本
            List<AttachmentVO> oldFiles = attachmentService.findFileList(InvocationInfoProxy.getTenantid(),targetBillId,targetBillSourceType,targetBillType);
            if(CollectionUtils.isNotEmpty(oldFiles)){
                // Sorting by version in descending order and taking the first element yields the
                // maximum; for example, versions 0, 2 and 1 give 2.
                newVersion = oldFiles.stream().sorted(Comparator.comparing(AttachmentVO::getVersion).reversed()).collect(Collectors.toList()).get(0).getVersion();
            }
        }
        List<AttachmentVO> list = attachmentService.queryListByParams(queryParam);
        List<AttachmentEntity> entityList = null;
        if(ListUtil.isNotEmpty(list)){
            entityList = new ArrayList<>();
            // entityList is reassigned above, so the lambda works through this effectively final
            // alias; both names refer to the same list.
            List<AttachmentEntity> finalEntityList = entityList;
            list.forEach(file -> {
                // Each queried view is turned into its clone in place. A non-numeric targetBillId
                // throws NumberFormatException here and aborts the whole copy before anything is
                // saved.
                file.setId(IdWorker.getId());
                file.setBillType(StringUtils.isNotBlank(targetBillType)?targetBillType:file.getBillType());
                file.setSourceType(StringUtils.isNotBlank(targetBillSourceType)?targetBillSourceType:file.getSourceType());
                file.setSourceId(Long.parseLong(targetBillId));
                // The duplicate check uses the target values just set and the source row's
                // file_path. A non-deleted match means the target already references the same
                // stored object.
                QueryWrapper<AttachmentEntity> queryRepeat = new QueryWrapper<AttachmentEntity>();
                queryRepeat.eq("source_id", targetBillId);
                queryRepeat.eq("source_type", StringUtils.isNotBlank(targetBillSourceType)? targetBillSourceType:file.getSourceType());
                queryRepeat.eq("bill_type", StringUtils.isNotBlank(targetBillType)? targetBillType: file.getBillType());
                queryRepeat.eq("file_path", file.getFilePath());
                queryRepeat.eq("dr", BaseVO.DR_UNDELETE);
                List<AttachmentEntity> exist = attachmentService.list(queryRepeat);

                // When clearTargetFile is true, duplicates are kept as well, because the target's
                // existing rows are deleted before the batch is saved.
                if (ListUtil.isEmpty(exist) || clearTargetFile == true) {
                    AttachmentEntity entity = BeanMapper.map(file, AttachmentEntity.class);
                    finalEntityList.add(entity);
                }else{//目标单据已存在该文件
                    logger.info("目标单据已存在该文件：id-{},targetBillType-{}，targetBillSourceType-{}，targetBillId-{},filePath-{}",
                            exist.get(0).getId(), targetBillType, targetBillSourceType, targetBillId, file.getFilePath());
                }
            });

            if(ListUtil.isNotEmpty(finalEntityList)) {
                // Version carry-over applies only to single-file copies and changes only the first
                // clone. For example, with a target max version of 2 and a source version of 1, 2
                // > 1, so the clone becomes version 3; a source at version 2 or higher keeps its
                // own version.
                if(StringUtils.isNotBlank(sourceFileId)){//按源文件复制时更新版本号
                    AttachmentEntity tmp = finalEntityList.get(0);
                    if(newVersion.compareTo(tmp.getVersion())>0){
                        tmp.setVersion(newVersion+1);
                    }
                }
                // Clearing happens only here, after at least one clone exists. A source with no
                // matching files therefore leaves the target untouched even when clearTargetFile
                // is true, and the delete runs before the save so the new clones are not removed
                // along with the old rows.
                if (clearTargetFile == true) {
                    //先 真删
                    logger.info("物理删除文件参数：sourceId-{},billType-{},sourceType-{}",Long.valueOf(targetBillId),targetBillType,targetBillSourceType);
                    attachmentService.deleteFileByParam(Long.valueOf(targetBillId),targetBillType,targetBillSourceType);
                }
                attachmentService.saveOrUpdateBatch(finalEntityList);
                resp = BeanMapper.mapList(finalEntityList, AttachmentVO.class);
            }
        }

        // Returns an empty list when no source rows matched or when every clone was skipped as a
        // duplicate.
        return resp;
    }


    /**
     * Stores base64-encoded files, plain or in data URI form, as MinIO objects and attachment
     * records for billType and the optional sourceId and sourceType. Every file is decoded and
     * validated before any upload, so a single empty, blacklisted or oversize file rejects the
     * whole request with nothing stored.
     */
    @RequestMapping(value = "/api/attachref/uploadForBase64", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<AttachmentVO>> uploadForBase64(@RequestBody AttachmentRequestVO request) {
        String billType = request.getBillType();//单据类型编号
        String sourceId = request.getSourceId();
        String sourceType = request.getSourceType();

        // billType is the only field checked up front; sourceId and sourceType may be blank.
        if (StringUtils.isBlank(billType)) {
            return CommonResponse.error("业务类型不能为空，可以传单据类型编号！");
        }

        List<MultipartFile> fileList = new ArrayList<>();
        for(String fileStr :request.getFileList()){
            // A payload that is not valid base64 throws a BusinessException from
            // base64ToMultipart, which ends the request before any upload.
            MultipartFile mf = base64ToMultipart(fileStr);
            String originalFilename = mf.getOriginalFilename();
            if (mf.getSize() == 0) {
                logger.error(mf.getOriginalFilename() + "大小不能为0");
                throw new BusinessException("上传了空文件");
            }

            //去除文件名中非法字符
            /** 非法字符
             * / 正斜杠
             * ：冒号
             * ？问号
             * “双引号
             * < > 尖括号
             * * 星号
             * | 竖线
             * */
            originalFilename = originalFilename.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFilename.replaceAll("00.","");
            // The extension checked here comes from the sanitized name. In that name, slash,
            // vertical bar, colon, question mark, asterisk, double quote, angle brackets and
            // control characters have each become an underscore, so a:b?.png turns into a_b_.png
            // with extension png.
            String extName=FileUtils.getFileExt(originalFilename,false);
            if (fileExtInBlackList(extName)) {
                logger.error("不允许上传" + extName + "格式文件");
                throw new BusinessException("不允许上传" + extName + "格式文件");
            }

            Integer sizeLimit = minioConfiguration.getSizeLimit();
            // A file whose getSize equals sizeLimit passes; only strictly larger files are
            // rejected.
            if(mf.getSize() > sizeLimit){
                logger.error("限定大小为："+sizeLimit+"，文件大小为："+mf.getSize());
                throw new BusinessException("上传了大于限定大小的文件");
            }
            fileList.add(mf);
        }

        InputStream mfInputStream = null;
        try {
            List<AttachmentEntity> resultEntity = new ArrayList<>();
            for(MultipartFile mf : fileList) {
                minioConfiguration.getBucketName();
                SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
                String fileName = mf.getOriginalFilename();
                String originalFilename = fileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
                originalFilename.replaceAll("00.","");
                String extName=FileUtils.getFileExt(originalFilename,false);
                // The key uses the tenant from the invocation context, the current yyyyMM, a fresh
                // IdWorker id and the extension, so the object name never contains the client's
                // file name. That name is kept only in the record's fileName, without sanitizing.
                String objectName = InvocationInfoProxy.getTenantid() + "/" + format.format(new Date()) + "/" + IdWorker.getId() + "." + extName;
                // The previous file's stream is closed before the next one is opened, and the
                // finally block closes the last one, so at most one stream is open at a time.
                if (mfInputStream != null) {
                    mfInputStream.close();
                }
                mfInputStream = mf.getInputStream();
                PutObjectArgs.Builder builder = PutObjectArgs.builder()
                        .bucket(minioConfiguration.getBucketName())
                        .object(objectName);
                ObjectWriteResponse objectResponse = minioClient.putObject(
                        builder.stream(mfInputStream, mfInputStream.available(), -1).build());
                // A file whose upload returns a blank etag is left out of the saved records and of
                // the response.
                if(StringUtils.isNotBlank(objectResponse.etag())) {
                    AttachmentVO attachment = new AttachmentVO();
                    attachment.setBillType(billType);
                    if(StringUtils.isNotBlank(sourceId)) {
                        attachment.setSourceId(Long.parseLong(sourceId));
                    }
                    attachment.setSourceType(sourceType);
                    attachment.setFileName(fileName);
                    attachment.setFilePath(objectName);
                    attachment.setFileSize(mf.getSize());
                    Long userId = InvocationInfoProxy.getUserid();
                    // The uploader name is looked up per file through the employee API and set
                    // only when the call reports success. A failed lookup leaves uploadUserName
                    // unset but does not stop the upload.
                    CommonResponse<EmployeeVO> employeeResponse = employeeApi.queryEmployeByUserId(userId);
                    if(employeeResponse.isSuccess()){
                        attachment.setUploadUserName(employeeResponse.getData().getName());
                    }

                    AttachmentEntity entity = BeanMapper.map(attachment, AttachmentEntity.class);
                    // onlinePath is set on the entity after mapping, so it is part of what
                    // saveOrUpdateFileList receives.
                    entity.setOnlinePath(fileUrl + objectName);
                    resultEntity.add(entity);
                }
            }

            if (CollectionUtils.isNotEmpty(resultEntity)){
                // Records are saved together only after every upload in the loop has finished,
                // with the request's clearBeforeSave flag passed through.
                attachmentService.saveOrUpdateFileList(resultEntity,request.getClearBeforeSave());
            }

            List<AttachmentVO> resultList = BeanMapper.mapList(resultEntity, AttachmentVO.class);
            setFileTruePath(resultList);
            return CommonResponse.success(resultList);
        } catch (Exception ex) {
            logger.error("文件上传失败", ex);
            // Any failure inside the try, including one from the service or the employee lookup,
            // is logged and rethrown as a BusinessException carrying the original message.
            throw new BusinessException("文件上传失败，Msg：" + ex.getMessage());
        }finally {
            if(mfInputStream!=null){
                try {
                    mfInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Uses the same validation and key scheme as uploadForBase64, with two differences. A positive
     * rotate value re-renders each image rotated before upload, and each record is saved right
     * after its own upload instead of in one batch at the end, without the clearBeforeSave option.
     */
    @RequestMapping(value = "/api/attachref/uploadSignatureForBase64", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<AttachmentVO>> uploadSignatureForBase64(@RequestBody AttachmentRequestVO request) {
        String billType = request.getBillType();//单据类型编号
        String sourceId = request.getSourceId();
        String sourceType = request.getSourceType();
        Integer rotate = request.getRotate();


        if (StringUtils.isBlank(billType)) {
            return CommonResponse.error("业务类型不能为空，可以传单据类型编号！");
        }

        List<MultipartFile> fileList = new ArrayList<>();
        for(String fileStr :request.getFileList()){
            MultipartFile mf = base64ToMultipart(fileStr);
            String originalFilename = mf.getOriginalFilename();
            if (mf.getSize() == 0) {
                logger.error(mf.getOriginalFilename() + "大小不能为0");
                throw new BusinessException("上传了空文件");
            }

            //去除文件名中非法字符
            /** 非法字符
             * / 正斜杠
             * ：冒号
             * ？问号
             * “双引号
             * < > 尖括号
             * * 星号
             * | 竖线
             * */
            originalFilename = originalFilename.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFilename.replaceAll("00.","");
            String extName=FileUtils.getFileExt(originalFilename,false);
            if (fileExtInBlackList(extName)) {
                logger.error("不允许上传" + extName + "格式文件");
                throw new BusinessException("不允许上传" + extName + "格式文件");
            }

            Integer sizeLimit = minioConfiguration.getSizeLimit();
            if(mf.getSize() > sizeLimit){
                logger.error("限定大小为："+sizeLimit+"，文件大小为："+mf.getSize());
                throw new BusinessException("上传了大于限定大小的文件");
            }
            fileList.add(mf);
        }
        InputStream inputStream = null;
        try {
            List<AttachmentEntity> resultEntity = new ArrayList<>();
            for(MultipartFile mf : fileList) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
                String fileName = mf.getOriginalFilename();
                String originalFilename = fileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
                originalFilename.replaceAll("00.","");
                String extName=FileUtils.getFileExt(originalFilename,false);
                String objectName = InvocationInfoProxy.getTenantid() + "/" + format.format(new Date()) + "/" + IdWorker.getId() + "."+extName;

                //旋转处理
                if (rotate != null && rotate  > 0){
                    // Rotation decodes the image with ImageIO, rotates it by the requested value
                    // through PicRotateUtils and re-encodes it as PNG in memory. The object key
                    // still ends with the original extension, and fileSize still records the size
                    // of the unrotated upload.
                    BufferedImage src = ImageIO.read(mf.getInputStream());
                    BufferedImage des = PicRotateUtils.Rotate(src, rotate);
                    ByteArrayOutputStream bs = new ByteArrayOutputStream();
                    ImageOutputStream imOut = ImageIO.createImageOutputStream(bs);
                    ImageIO.write(des, "png", imOut);
                    inputStream =  new ByteArrayInputStream(bs.toByteArray());
                }else{
                    // With rotate null, zero or negative, the decoded bytes are uploaded
                    // unchanged.
                    inputStream = mf.getInputStream();
                }

                PutObjectArgs.Builder builder = PutObjectArgs.builder()
                        .bucket(minioConfiguration.getBucketName())
                        .object(objectName);
                ObjectWriteResponse objectResponse = minioClient.putObject(
                        builder.stream(inputStream, inputStream.available(), -1).build());

                if(StringUtils.isNotBlank(objectResponse.etag())) {
                    AttachmentVO attachment = new AttachmentVO();
                    attachment.setBillType(billType);
                    if (StringUtils.isNotBlank(sourceId)){
                        attachment.setSourceId(Long.parseLong(sourceId));
                    }
                    attachment.setSourceType(sourceType);
                    attachment.setFileName(fileName);
                    attachment.setFilePath(objectName);
                    attachment.setFileSize(mf.getSize());
                    Long userId = InvocationInfoProxy.getUserid();
                    CommonResponse<EmployeeVO> employeeResponse = employeeApi.queryEmployeByUserId(userId);
                    if(employeeResponse.isSuccess()){
                        attachment.setUploadUserName(employeeResponse.getData().getName());
                    }
                    AttachmentEntity entity = BeanMapper.map(attachment, AttachmentEntity.class);
                    attachmentService.saveOrUpdate(entity, false);
                    // onlinePath is set after saveOrUpdate, so it appears in the response but was
                    // not on the entity when it was saved.
                    entity.setOnlinePath(fileUrl + objectName);
                    resultEntity.add(entity);
                }
            }

            List<AttachmentVO> resultList = BeanMapper.mapList(resultEntity, AttachmentVO.class);
            setFileTruePath(resultList);
            return CommonResponse.success(resultList);
        } catch (Exception ex) {
            logger.error("文件上传失败", ex);
            throw new BusinessException("文件上传失败，Msg：" + ex.getMessage());
        }finally {
            if(inputStream!=null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Decodes one payload into an in-memory MultipartFile. Text before the first comma is treated
     * as the data URI header and passed to BASE64DecodedMultipartFile; for example,
     * data:image/jpeg;base64,<payload> gives the header data:image/jpeg;base64. Without a comma,
     * the whole string is decoded and the header defaults to data:image/png;base64.
     */
    private  MultipartFile base64ToMultipart(String base64) {
        try {
            // Only the first two comma-separated parts are used, so any text after a second comma
            // is discarded.
            String[] baseStrs = base64.split(",");
            // The MIME decoder skips line breaks and other characters outside the base64 alphabet,
            // so wrapped payloads decode. Input it still cannot decode raises
            // IllegalArgumentException, which is turned below into a BusinessException.
            Base64.Decoder decoder = Base64.getMimeDecoder();
            byte[] b = new byte[0];
            if(baseStrs.length >1){
                b = decoder.decode(baseStrs[1]);
            }else{
                b = decoder.decode(baseStrs[0]);
            }

            for (int i = 0; i < b.length; ++i) {
                if (b[i] < 0) {
                    b[i] += 256;
                }
            }
            if(baseStrs.length >1){
                return new BASE64DecodedMultipartFile(b, baseStrs[0]);
            }else{
                return new BASE64DecodedMultipartFile(b, "data:image/png;base64");
            }

        } catch (IllegalArgumentException e) {
            logger.error(e.getMessage());
            throw new BusinessException("文件数据不是合法的base64格式");
        }
    }



    //黑名单 不允许上传的格式
    private boolean fileExtInBlackList(String fileExt) {
        // Returns true only for an exact, case-sensitive match against one entry of the
        // comma-separated blackFileExt setting. With exe,sh, exe is blocked but EXE is not, and an
        // entry written as " sh" with a leading space would not match sh. A blank setting or a
        // null extension blocks nothing.
        String blackFileExt = minioConfiguration.getBlackFileExt();
        if(StringUtils.isNotEmpty(blackFileExt) && fileExt!=null) {
            String[] blackFileExtArr = blackFileExt.split(",");
            for(String blackExt :blackFileExtArr) {
                if(fileExt.equals(blackExt)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills display fields in place on each view. truePath is fileUrl followed directly by
     * filePath with no separator added, imgServerPath is fileUrl itself, and a non-blank
     * fileFormatPathStr is parsed as a JSON array into fileFormatPath. A null or empty list is
     * left as is.
     */
    public void setFileTruePath(List<AttachmentVO> list) {
        if (!ListUtil.isEmpty(list)) {
            list.forEach(f -> {
                f.setTruePath(fileUrl+f.getFilePath());
                if (StringUtils.isNotBlank(f.getFileFormatPathStr())) {
                    f.setFileFormatPath((List) JSONArray.parse(f.getFileFormatPathStr()));
                }
                f.setImgServerPath(fileUrl);
            });
        }
    }

    /**
     * 根据sourceId查询附件信息
     *
     * @param sourceId
     * @return
     */
    @GetMapping("/no_auth/api/attachref/queryListBySourceId")
    public CommonResponse<List<AttachmentVO>> queryNoAuthListBySourceId(@RequestParam(name="sourceId",required=false) Long sourceId,
                                                                     @RequestParam(name="billType",required=false) String billType,
                                                                     @RequestParam(name="sourceType",required=false) String sourceType,
                                                                     @RequestParam(name="orderType",required=false) String orderType){

        // Runs the same query with the same ordering and sourceId rule as queryListBySourceId,
        // mapped under the /no_auth path prefix.
        QueryParam queryParam = new QueryParam();

        if(null == sourceId){
            return CommonResponse.success("sourceId为空，查询不到匹配的文件信息！");
        }

        if(StringUtils.isBlank(orderType)){
            orderType = "desc";
        }
        queryParam.getOrderMap().put("createTime", orderType);
        queryParam.getOrderMap().put("id", "desc");

        Map<String, Parameter> params = queryParam.getParams();
        params.put("sourceId", new Parameter("eq", sourceId));

        if(StringUtils.isNotBlank(sourceType)){
            params.put("sourceType", new Parameter("eq", sourceType));
        }

        if(StringUtils.isNotBlank(billType)){
            params.put("billType", new Parameter("eq", billType));
        }

        return queryList(queryParam);

    }

    /**
     * 根据id查询附件详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/api/attachref/queryDetail", method = RequestMethod.GET)
    public CommonResponse<AttachmentVO> queryDetail(
            @RequestParam(name = "id") String id) {
        // A missing record returns success with null data rather than an error. Otherwise, the
        // same display fields that setFileTruePath fills are set on this single view.
        AttachmentVO attachmentVO = attachmentService.selectById(id);
        if (attachmentVO==null){
            return CommonResponse.success(null);
        }
        attachmentVO.setTruePath(fileUrl+attachmentVO.getFilePath());
        if (StringUtils.isNotBlank(attachmentVO.getFileFormatPathStr())) {
            attachmentVO.setFileFormatPath((List) JSONArray.parse(attachmentVO.getFileFormatPathStr()));
        }
        attachmentVO.setImgServerPath(fileUrl);
        return CommonResponse.success(attachmentVO);
    }

    /**
     * 批量新增附件信息
     *
     * @param AttachmentVOs
     * @return
     */
    @RequestMapping(value = "/api/attachref/insertBatch", method = RequestMethod.POST)
    public CommonResponse<String> insertBatch(
            @RequestBody List<AttachmentVO> AttachmentVOs) {
        // A null or empty list is an error; otherwise the whole list is saved as one batch whose
        // size equals the list length.
        if (AttachmentVOs!=null&&AttachmentVOs.size()>0){
            attachmentService.saveOrUpdateBatch(BeanMapper.mapList(AttachmentVOs, AttachmentEntity.class), AttachmentVOs.size(), false);
        }else {
            return CommonResponse.error("缺少附件信息");
        }
        return CommonResponse.success("新增成功");
    }

    @GetMapping("/api/attachref/downloadFileById")
    public void downloadFileById(@RequestParam("fileId")Long fileId, HttpServletResponse response){
        // Streams the object named by the record's filePath from the configured bucket to the
        // response as an octet-stream attachment. Headers are set before the body is written, and
        // the file name is URL-encoded in UTF-8, so spaces become '+'.
        AttachmentEntity attachment = (AttachmentEntity)attachmentService.selectById(fileId);
        if(attachment!=null){
            String bucketName = minioConfiguration.getBucketName();

            BufferedOutputStream out = null;
            GetObjectResponse getObjectResponse = null;
            try {
                response.setContentType("application/octet-stream");
                response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(attachment.getFileName(), "UTF-8"));
                getObjectResponse = minioClient.getObject(GetObjectArgs.builder().bucket(bucketName).object(attachment.getFilePath()).build());
                out = new BufferedOutputStream(response.getOutputStream());
                IOUtils.copy(getObjectResponse, out);
            } catch (Exception e) {
                logger.error("文件下载失败", e);
                throw new BusinessException("文件下载失败，Msg：" + e.getMessage());
            }finally {
                // The output is flushed and closed first, then the MinIO response is closed. Close
                // errors are only printed, so they do not replace an exception thrown earlier in
                // the try.
                if(out!=null){
                    try {
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if(getObjectResponse!=null){
                    try {
                        getObjectResponse.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }else{
            // An id with no record fails with a BusinessException before any header is set or any
            // byte is written.
            throw new BusinessException("参数fileId不合法，未查询到对应的附件信息");
        }
    }

    @RequestMapping(value = "/api/attachref/makeWatermarkToFile", method = RequestMethod.GET)
    public CommonResponse<String> makeWatermarkToFile(@RequestParam("fileId") Long fileId,
                                                      @RequestParam("watermarkText") String watermarkText,
                                                      @RequestParam("waterWay") String waterWay){
        // The service performs the watermarking, and its returned path string is passed back
        // unchanged as the response data.
        String onlineFilePath = attachmentService.makeWatermarkToFile(fileId, watermarkText, waterWay);

        return CommonResponse.success(onlineFilePath);
    }

    @RequestMapping(value = "/api/attachref/updateFileInfo", method = RequestMethod.POST)
    public CommonResponse<String> updateFileInfo(@RequestBody AttachmentVO vo){
        // The loaded entity serves only as an existence check; what is passed to saveOrUpdate is
        // mapped entirely from the request body.
        AttachmentEntity entity = (AttachmentEntity)attachmentService.selectById(vo.getId());
        if(entity == null){
            return CommonResponse.error("指定文件不存在！");
        }

        entity = BeanMapper.map(vo, AttachmentEntity.class);
        attachmentService.saveOrUpdate(entity,false);

        return CommonResponse.success("修改成功！");
    }

    /**
     * 添加水印功能
     * @param waterMarketConfig
     * @return
     */
    @PostMapping("/api/attachref/addMakeWatermark")
    public CommonResponse<AttachmentVO> addMakeWatermark(@RequestBody WaterMarketConfigVO waterMarketConfig){
        logger.info("添加水印参数：{}",JSONObject.toJSONString(waterMarketConfig));
        // A null result from the service is reported as failure to generate the watermark file.
        AttachmentVO resp = attachmentService.addWaterMarket(waterMarketConfig);
        if(resp!=null) {
            return CommonResponse.success(resp);
        }
        return CommonResponse.error("生成水印文件失败！");
    }

    @GetMapping("/api/attachref/queryNumberBySourceId")
    public CommonResponse<Map<Long,Integer>> queryNumberBySourceId(@RequestParam(name="sourceIds",required=false) List<Long> sourceIds, @RequestParam(name="billType",required=false) String billType,
                                                                    @RequestParam(name="sourceType",required=false) String sourceType) {
        // Counts attachments per source id with one count query each, applying sourceType and
        // billType only when non-blank. A missing sourceIds parameter yields an empty map, and a
        // repeated id overwrites its own key with the same count.
        Integer num = 0;
        Map<Long, Integer> countNum = new HashMap<>();
        for (Long sourceId : sourceIds == null ? new ArrayList<Long>() : sourceIds) {
            QueryWrapper<AttachmentEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("source_id", sourceId);
            if(StringUtils.isNotBlank(sourceType)) {
                queryWrapper.eq("source_type", sourceType);
            }
            if(StringUtils.isNotBlank(billType)) {
                queryWrapper.eq("bill_type", billType);
            }
            queryWrapper.eq("source_id", sourceId);
            num = attachmentService.count(queryWrapper);
            countNum.put(sourceId,num);
        }
        return CommonResponse.success(countNum);
    }

    @GetMapping("/api/attachref/queryPageNumber")
    public CommonResponse<Integer> queryPageNumber(@RequestParam(name = "fileId",required = false) Long fileId) {
        // Passes fileId straight to the service, including a null when the optional parameter is
        // absent.
        Integer pages = attachmentService.queryPageNumber(fileId);
        return CommonResponse.success(pages);
    }

    @PostMapping("/api/attachref/uploadByUrl")
    public CommonResponse<List<AttachmentVO>> uploadByUrl(@RequestBody List<AttachmentVO> vos){
        // The service's returned list replaces the input and is sent back as the response data.
        vos = attachmentService.uploadByUrl(vos);
        return CommonResponse.success("上传成功",vos);
    }

    @PostMapping("/api/attachref/uploadByStream")
    public CommonResponse<List<AttachmentVO>> uploadByStream(@RequestBody List<AttachmentVO> vos){
        // Works the same way as uploadByUrl but calls the service's stream-based upload.
        vos = attachmentService.uploadByStream(vos);
        return CommonResponse.success("上传成功",vos);
    }

}
