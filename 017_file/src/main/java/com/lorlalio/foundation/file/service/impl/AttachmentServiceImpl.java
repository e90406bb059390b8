/*
 * Keeps attachment rows and their stored objects in one MinIO bucket, and derives new files from
 * existing ones. Lookups and deletes go through the mapper and the base service. Word files are
 * loaded with Aspose Words, optionally given a single centered or a tiled text watermark that is
 * cloned into every section header, and saved as PDF. PDFs can be rendered to page images, large
 * images get a cached thumbnail, and URL or string uploads are stored under tenant/yyyyMM/id.ext
 * before the row is saved and the thumbnail primed. Page counts come from POI or PDFBox, or from a
 * word-count estimate for spreadsheets.
 */
package com.lorlalio.foundation.file.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspose.words.Document;
import com.aspose.words.FontSettings;
import com.aspose.words.HeaderFooter;
import com.aspose.words.HeaderFooterType;
import com.aspose.words.HorizontalAlignment;
import com.aspose.words.NodeCollection;
import com.aspose.words.Paragraph;
import com.aspose.words.RelativeHorizontalPosition;
import com.aspose.words.RelativeVerticalPosition;
import com.aspose.words.SaveFormat;
import com.aspose.words.Section;
import com.aspose.words.Shape;
import com.aspose.words.ShapeType;
import com.aspose.words.VerticalAlignment;
import com.aspose.words.WrapType;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.file.bean.AttachmentEntity;
import com.lorlalio.foundation.file.config.MinioConfiguration;
import com.lorlalio.foundation.file.enums.WaterWayEnum;
import com.lorlalio.foundation.file.mapper.AttachmentMapper;
import com.lorlalio.foundation.file.service.IAttachmentService;
import com.lorlalio.foundation.file.util.FileUtils;
import com.lorlalio.foundation.file.util.HandleDocumentWarnings;
import com.lorlalio.foundation.file.util.PdfProcessor;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.file.vo.WaterMarketConfigVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.core.util.ImgUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import io.minio.GetObjectArgs;
import io.minio.GetObjectResponse;
import io.minio.MinioClient;
import io.minio.ObjectWriteResponse;
import io.minio.PutObjectArgs;

import java.awt.Color;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.tomcat.util.http.fileupload.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service bean whose base class supplies getById, list, saveOrUpdate, saveOrUpdateBatch and
 * baseMapper, used beside the injected attachmentMapper for the custom SQL operations.
 */
@Service
public class AttachmentServiceImpl extends BaseServiceImpl<AttachmentMapper, AttachmentEntity> implements IAttachmentService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Part size of 1024*1024*128 = 134,217,728 bytes passed to MinIO by uploadByUrl and
     * uploadByStream together with the exact byte length; the other uploads pass -1 as part size
     * and take the length from available() on an in-memory stream.
     */
    private final Integer DEFAULT_PART_SIZE = 1024 * 1024 * 128;
    /**
     * Custom mapper for bulk and parameterised SQL such as deleteIds, which takes ids joined by
     * commas, and the archive, reference and css updates.
     */
    @Autowired
    private AttachmentMapper attachmentMapper;

    /**
     * Reads a stored object by its key; used for originals and cached thumbnails.
     */
    @Autowired
    FileUtils fileUtils;

    /**
     * Used directly for every put and get; all of them name the bucket from minioConfiguration.
     */
    @Autowired
    private MinioClient minioClient;

    @Autowired
    private MinioConfiguration minioConfiguration;

    /**
     * Supplies the host that the archive-deletion call in delete is sent to.
     */
    @Autowired
    private EnvironmentTools environmentTools;

    /**
     * Prefix for preview URLs; it is concatenated straight onto "ejc-file-web/...", so the
     * configured value must end with a slash for a well-formed URL.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Prefix turned into direct file URLs by prepending it to object keys; uploadByUrl also
     * accepts only source URLs that start with it.
     */
    @Value("${fileUrl}")
    private String fileUrl;


    /**
     * Renders PDF bytes into one image byte array per page for fileToImg.
     */
    @Autowired
    private PdfProcessor pdfProcessor;

    /**
     * Issues one mapper update per attachment id, in list order; an empty list does nothing.
     */
    @Override
    public void updateAttachRef(Long sourceId, List<Long> attachIds) {
        for (Long attachId : attachIds) {
            attachmentMapper.updateAttachRef(sourceId, attachId);
        }
    }

    /**
     * Returns null when no row matches; otherwise the entity copied into a VO.
     */
    @Override
    public AttachmentVO selectById(String fileId) {
        AttachmentEntity entity = this.getById(fileId);
        if (null != entity) {
            return BeanMapper.map(entity, AttachmentVO.class);
        }
        return null;
    }

    /**
     * Returns a thumbnail stream only for image files larger than 500*1024 = 512,000 bytes, and
     * null otherwise. The thumbnail is cached in the bucket: for path "7/files/9.png" of 600,000
     * bytes the key is "7/files/9/thumbnail.jpg". On a cache miss the original is compressed, the
     * result is uploaded to that key, and a stream over the compressed bytes is returned. The
     * caller must close the returned stream.
     */
    @Override
    public InputStream getThumbnailPath(AttachmentEntity entity) {
        String thumbnailPath = entity.getFilePath();
        InputStream is = null;
        // Paths that are empty or have no dot skip all work and the method returns null.
        if (StringUtils.isNotEmpty(thumbnailPath) && thumbnailPath.contains(".")) {
            // The extension is the text between the first and second dot, and the size threshold
            // is compared in bytes.
            if (isImage(thumbnailPath.split("\\.")[1]) && entity.getFileSize() > 500 * 1024) {
                // Everything from the first dot on is replaced, so each image gets its own folder
                // key holding one thumbnail.jpg.
                thumbnailPath = thumbnailPath.split("\\.")[0] + "/thumbnail.jpg";
                // A failed download is only logged; is stays null, which sends control to the
                // rebuild branch below.
                try {
                    is = fileUtils.downloadFileByKeyName(thumbnailPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    logger.info(e.getMessage());
                }
                if (is == null) {
                    InputStream in = fileUtils.downloadFileByKeyName(entity.getFilePath());
                    byte[] imgBytes;
                    try {
                        // The original stream is closed in the finally block whether compression
                        // succeeds or throws; a compression exception goes on to the caller.
                        imgBytes = ImgUtils.compressPic(null, in, 250, 250, 1);
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    // A failed thumbnail upload is only logged, so the caller still gets the
                    // bytes. The upload consumes this stream, which is why a second stream over
                    // the same bytes is created for the return value.
                    try {
                        is = new ByteArrayInputStream(imgBytes);
                        minioClient.putObject(PutObjectArgs.builder().bucket(minioConfiguration.getBucketName())
                                .object(thumbnailPath).stream(is, is.available(), -1).build());
                    } catch (Exception e) {
                        e.printStackTrace();
                        logger.error("保存缩略图片失败！", e);
                    }
                    is = new ByteArrayInputStream(imgBytes);
                }

            }
        }
        return is;
    }

    /**
     * Case-insensitive match against a fixed list of extensions; any other value gives false.
     */
    private boolean isImage(String extension) {
        boolean res = false;
        switch (extension.toLowerCase()) {
            case "jpg":
            case "jpeg":
            case "png":
            case "bpm":
            case "gif":
                res = true;
                break;
        }
        return res;
    }

    /**
     * 根据id列表，查询附件列表
     *
     * @param fileIds
     * @return
     */
    @Override
    public List<AttachmentVO> queryListByIds(String fileIds) {
        // Runs one getById per comma-separated id and keeps the input order; ids with no row are
        // skipped, so the result can be shorter than the input.
        List<AttachmentVO> attachmentVos = new ArrayList<>();
        String[] fileIdArr = fileIds.split(",");
        for (String fileId : fileIdArr) {
            AttachmentEntity entity = this.getById(fileId);
            if (null != entity) {
                attachmentVos.add(BeanMapper.map(entity, AttachmentVO.class));
            }
        }
        return attachmentVos;
    }

    /**
     * Deletes attachments and the rows derived from them, and tells the archive service about
     * archived ones; any failure marks the transaction rollback-only and returns an error response
     * instead of throwing.
     */
    @Override
    @Transactional
    public CommonResponse<String> delete(String ids) {
        try {
            //删除以这些附件为来源的关联附件
            QueryWrapper<AttachmentEntity> query = new QueryWrapper<>();
            // First step: rows whose source_id is one of the given ids, such as generated PDFs or
            // page images, are found among undeleted rows and removed with deleteIds.
            query.eq("dr", BaseVO.DR_UNDELETE);
            query.in("source_id", Arrays.asList(ids.split(",")));
            List<AttachmentEntity> list = baseMapper.selectList(query);
            if (CollectionUtils.isNotEmpty(list)) {
                attachmentMapper.deleteIds(list.stream().map(item -> item.getId().toString()).collect(Collectors.joining(",")));
            }
            // Long.valueOf throws NumberFormatException on a non-numeric id; the catch below turns
            // that into the "删除失败" response and a rollback.
            List<Long> idList = Arrays.asList(ids.split(",")).stream().map(id->Long.valueOf(id)).collect(Collectors.toList());
            query = new QueryWrapper<>();
            query.eq("dr", BaseVO.DR_UNDELETE);
            // The archived rows are read before deleteIds runs on the same ids, so the query sees
            // them as they were before deletion.
            query.in("id", idList);
            query.eq("archive_status", AttachmentVO.ARCHIVED);
            list = baseMapper.selectList(query);
            //删除附件
            attachmentMapper.deleteIds(ids);
            // Only when some deleted files were archived does the code post their ids as a JSON
            // array to the archive endpoint. A response that is not a success throws, which the
            // catch turns into a rollback of the row deletions; the remote call itself is not
            // undone.
            if (CollectionUtils.isNotEmpty(list)) {
                //通知档案服务，删除对应的档案信息
                String url = this.environmentTools.getBaseHost() + "ejc-doc-web/api/projectDoc/delByFileIds";
                List<Long> fileIds = list.stream().map(file -> file.getId()).collect(Collectors.toList());
                String resp = HttpTookit.postByJson(url, JSONObject.toJSONString(fileIds));
                logger.info("根据附件Id列表-{},删除其对应归档信息请求结果：{},", JSONObject.toJSONString(fileIds), resp);
                CommonResponse<String> result = JSONObject.parseObject(resp, CommonResponse.class);
                if (!result.isSuccess()) {
                    logger.error("根据附件Id列表-{},删除其对应归档信息失败，原因：{}", JSONObject.toJSONString(fileIds), result.getMsg());
                    throw new BusinessException("删除失败，删除附件归档信息失败!");
                }
            }
            return CommonResponse.success("删除成功");
        } catch (Exception e) {
            logger.error("----------删除文件失败--------", e);
            // Because the exception is caught here, the transactional proxy never sees it; marking
            // the current transaction rollback-only is what undoes the database deletes.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return CommonResponse.error("删除失败");
        }
    }

    @Override
    public List<AttachmentVO> queryListByParams(QueryParam queryParam) {
        List<AttachmentEntity> list = queryList(queryParam, false);
        return BeanMapper.mapList(list, AttachmentVO.class);
    }


    /**
     * 更新状态
     *
     * @param attachIds
     * @param status
     */
    @Override
    public void updateAttachArchiveStatus(List<Long> attachIds, String status) {
        // Sets the same status on every listed attachment in one mapper call.
        attachmentMapper.updateAttachArchiveStatus(attachIds, status);
    }

    /**
     * 根据参数获取文件列表
     *
     * @param tenantId
     * @param sourceId
     * @param sourceType
     * @param billType
     * @return
     */
    @Override
    public List<AttachmentVO> findFileList(Long tenantId, String sourceId, String sourceType, String billType) {
        // Tenant, source id and bill type are always used as filters, and source type only when it
        // is non-blank. No dr condition is added here. With no match, an empty list is returned,
        // not null.
        List<AttachmentVO> resp = new ArrayList<>();
        //查询附件列表
        QueryWrapper<AttachmentEntity> query = new QueryWrapper<>();
        query.eq("tenant_id", tenantId);
        query.eq("source_id", sourceId);
        query.eq("bill_type", billType);
        if (StringUtils.isNotBlank(sourceType)) {
            query.eq("source_type", sourceType);
        }
        List<AttachmentEntity> list = super.list(query);
        if (CollectionUtils.isNotEmpty(list)) {
            resp = BeanMapper.mapList(list, AttachmentVO.class);
        }
        return resp;
    }

    /**
     * 删除文件
     *
     * @param sourceId
     * @param billType
     * @param sourceType
     * @param fileNames
     */
    @Override
    public void deleteFileByParams(Long sourceId, String billType, String sourceType, List<String> fileNames) {
        // One mapper delete per file name under the same source, bill type and source type; a null
        // or empty list is a no-op.
        if (null != fileNames && fileNames.size() > 0) {
            for (String fileName : fileNames) {
                attachmentMapper.deleteFileByParams(sourceId, billType, sourceType, fileName);
            }
        }

    }

    /**
     * 根据关键字删除文件信息
     *
     * @param sourceId
     * @param billType
     * @param sourceType
     */
    @Override
    public void deleteFileByParam(Long sourceId, String billType, String sourceType) {
        // Removes every row matching the three keys in one mapper call.
        attachmentMapper.deleteFileByParam(sourceId, billType, sourceType);
    }

    /**
     * 入库
     *
     * @param resultEntity
     * @param clearBeforeSave
     */
    @Override
    public void saveOrUpdateFileList(List<AttachmentEntity> resultEntity, Boolean clearBeforeSave) {
        // When clearBeforeSave is true, the first entity's sourceId, billType and sourceType
        // select the rows to clear, so all entries are expected to share them; an empty list then
        // throws at get(0). Rows derived from the incoming ids (source_id in those ids) are
        // removed too, and the whole list is then saved in one batch sized to the list.
        if (null != clearBeforeSave && clearBeforeSave) {
            AttachmentEntity tmp = resultEntity.get(0);
            attachmentMapper.deleteFileByParam(tmp.getSourceId(), tmp.getBillType(), tmp.getSourceType());
            List<Long> fileIds = resultEntity.stream().map(AttachmentEntity::getId).collect(Collectors.toList());

            QueryWrapper<AttachmentEntity> query = new QueryWrapper<>();
            query.in("source_id", fileIds);
            query.eq("dr", BaseVO.DR_UNDELETE);
            List<AttachmentEntity> relatedFiles = super.list(query);
            if (CollectionUtils.isNotEmpty(relatedFiles)) {
                attachmentMapper.deleteIds(relatedFiles.stream().map(item -> item.getId().toString()).collect(Collectors.joining(",")));
            }
        }
        super.saveOrUpdateBatch(resultEntity, resultEntity.size(), false);
    }

    /**
     * 对word文档添加水印，并生成PDF
     *
     * @param fileId
     * @param watermarkText
     */
    @Override
    public String makeWatermarkToFile(Long fileId, String watermarkText, String waterWay) {
        // Converts a stored doc/docx to PDF, optionally watermarked, uploads the PDF, and records
        // its key in the source row's onlinePath. It returns fileUrl plus the new key; any failure
        // after the format check is logged and null is returned.
        InputStream in = null;
        ByteArrayOutputStream bos = null;
        ByteArrayInputStream bis = null;
        InputStream fileInputStream = null;
        AttachmentEntity entity = attachmentMapper.selectById(fileId);
        // Text after the last dot, compared case-sensitively: "plan.docx" gives "docx", while
        // "PLAN.DOCX" or a name with no dot fails the check and throws BusinessException.
        String suffix = entity.getFileName().substring(entity.getFileName().lastIndexOf(".") + 1);
        if ("docx".equals(suffix) || "doc".equals(suffix)) {
            try {
                in = fileUtils.downloadFileByKeyName(entity.getFilePath());
                bos = new ByteArrayOutputStream();

                BufferedInputStream bufferedInputStream = null;
                try {
                    // getDefaultInstance is the shared Aspose font settings object, so this folder
                    // applies to every document using the defaults; false means subfolders are not
                    // scanned.
                    FontSettings fontSetting = FontSettings.getDefaultInstance();
                    fontSetting.setFontsFolder("/usr/share/fonts/", false);

                    bufferedInputStream = new BufferedInputStream(in);
                    Document document = new Document(bufferedInputStream);
                    document.setFontSettings(fontSetting);

                    // "single" adds one centered watermark and "more" a tiled grid; any other
                    // waterWay, or blank text, produces a PDF without a watermark.
                    if (StringUtils.isNotBlank(watermarkText)) {
                        if ("single".equals(waterWay)) {
                            insertWatermarkText(document, watermarkText);
                        } else if ("more".equals(waterWay)) {
                            insertWaterMarks(document, watermarkText);
                        }
                    }

                    // The callback must be attached before save, because font substitution
                    // warnings are raised during PDF layout; they are printed afterwards.
                    HandleDocumentWarnings warningsHandler = new HandleDocumentWarnings();
                    document.setWarningCallback(warningsHandler);
                    document.save(bos, SaveFormat.PDF);
                    warningsHandler.printMissingFontDetails();


                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                } finally {
                    if (null != bufferedInputStream) {
                        try {
                            bufferedInputStream.close();
                        } catch (IOException ignored) {
                            System.out.println("关闭流异常" + ignored);
                        }
                    }
                }
                // The PDF bytes are wrapped in a MockMultipartFile only to get a named stream for
                // the upload.
                bis = new ByteArrayInputStream(bos.toByteArray());
                // Keeps everything up to and including the last dot: "plan.v2.docx" becomes
                // "plan.v2.pdf".
                String pdfName = entity.getFileName().substring(0, entity.getFileName().lastIndexOf(".") + 1) + "pdf";
                MultipartFile multipartFile = new MockMultipartFile(pdfName, bis);
                SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
                // Key = first segment of the source key + "/" + current yyyyMM + "/" + generated
                // id + ".pdf", so "12/x/a.docx" yields "12/<yyyyMM>/<id>.pdf" under the same
                // leading folder.
                String objectName = entity.getFilePath().split("/")[0] + "/" + format.format(new Date()) + "/" + IdWorker.getId() + ".pdf";
                fileInputStream = multipartFile.getInputStream();
                minioClient.putObject(PutObjectArgs.builder().bucket(minioConfiguration.getBucketName()).object(objectName)
                        .stream(fileInputStream, fileInputStream.available(), -1).build());
                //onlinePath 记录生成的PDF路径
                entity.setOnlinePath(objectName);
                // The source row's onlinePath now holds the bare object key of the latest PDF;
                // earlier PDFs are not removed by this method.
                attachmentMapper.updateById(entity);
                return fileUrl+objectName;
            } catch (Exception e) {
                e.printStackTrace();
                logger.error("word转pdf保错-------{}",e);
            } finally {
                // All four streams are closed in one try block, so a failure on one is logged and
                // the remaining ones in that block are skipped.
                try {
                    if (in != null) {
                        in.close();
                    }

                    if (bos != null) {
                        bos.flush();
                        bos.close();
                    }

                    if (bis != null) {
                        bis.close();
                    }

                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }

                } catch (Exception e) {
                    logger.error("文件加水印资源释放失败", e);
                }
            }
        } else {
            // Only exact lower-case "doc" and "docx" reach the conversion.
            throw new BusinessException("文件格式错误，必须是word");
        }
        return null;
    }


    /**
     * 对word文档添加水印，并生成PDF
     *
     * @param waterMarketConfigVO
     */
    @Override
    public AttachmentVO addWaterMarket(WaterMarketConfigVO waterMarketConfigVO) {
        // Same download, watermark and PDF pipeline as makeWatermarkToFile, but driven by the
        // config object. It saves the PDF as a new attachment row instead of updating the source
        // row, and returns that row as a VO or null on failure.
        InputStream in = null;
        ByteArrayOutputStream bos = null;
        ByteArrayInputStream bis = null;
        InputStream fileInputStream = null;
        AttachmentEntity entity = attachmentMapper.selectById(waterMarketConfigVO.getSourceFileId());
        String suffix = entity.getFileName().substring(entity.getFileName().lastIndexOf(".") + 1);
        if ("docx".equals(suffix) || "doc".equals(suffix)) {
            try {
                in = fileUtils.downloadFileByKeyName(entity.getFilePath());
                bos = new ByteArrayOutputStream();

                BufferedInputStream bufferedInputStream = null;
                try {
                    FontSettings fontSetting = FontSettings.getDefaultInstance();
                    fontSetting.setFontsFolder("/usr/share/fonts/", false);

                    bufferedInputStream = new BufferedInputStream(in);
                    Document document = new Document(bufferedInputStream);
                    document.setFontSettings(fontSetting);

                    if (StringUtils.isNotBlank(waterMarketConfigVO.getTextContent())) {
                        // The watermark mode is compared with the enum codes, and font, colour and
                        // rotation come from the config.
                        if (WaterWayEnum.单一水印.getWaterWayCode().equals(waterMarketConfigVO.getWaterWay())) {
                            insertWatermarkText(document, waterMarketConfigVO);
                        } else if (WaterWayEnum.重复水印.getWaterWayCode().equals(waterMarketConfigVO.getWaterWay())) {
                            insertWaterMarks(document, waterMarketConfigVO);
                        }
                    }
                    HandleDocumentWarnings warningsHandler = new HandleDocumentWarnings();
                    document.setWarningCallback(warningsHandler);
                    document.save(bos, SaveFormat.PDF);
                    warningsHandler.printMissingFontDetails();
                } catch (Exception e) {
                    logger.error("添加水印失败：", e);
                    throw e;
                } finally {
                    if (null != bufferedInputStream) {
                        try {
                            bufferedInputStream.close();
                        } catch (IOException ignored) {
                            System.out.println("关闭流异常" + ignored);
                        }
                    }
                }
                bis = new ByteArrayInputStream(bos.toByteArray());
                String pdfName = entity.getFileName().substring(0, entity.getFileName().lastIndexOf(".") + 1) + "pdf";
                MultipartFile multipartFile = new MockMultipartFile(pdfName, bis);
                SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
                // Same key rule as makeWatermarkToFile: first segment of the source key, the
                // current yyyyMM, then a generated id.
                String objectName = entity.getFilePath().split("/")[0] + "/" + format.format(new Date()) + "/" + IdWorker.getId() + ".pdf";
                fileInputStream = multipartFile.getInputStream();
                minioClient.putObject(PutObjectArgs.builder().bucket(minioConfiguration.getBucketName()).object(objectName)
                        .stream(fileInputStream, fileInputStream.available(), -1).build());
                // Unlike makeWatermarkToFile, this row stores fileUrl plus the key in onlinePath
                // and the bare key in filePath.
                AttachmentEntity pdfEntity = new AttachmentEntity();
                pdfEntity.setOnlinePath(fileUrl + objectName);
                // A config billId overrides the source row's sourceId, so the PDF can be attached
                // to another bill.
                pdfEntity.setSourceId(null != waterMarketConfigVO.getBillId() ? waterMarketConfigVO.getBillId() : entity.getSourceId());
                // Without a config value the source type gets "Pdf" appended: "contract" becomes
                // "contractPdf".
                pdfEntity.setSourceType(StringUtils.isNotBlank(waterMarketConfigVO.getSourceType()) ? waterMarketConfigVO.getSourceType() : entity.getSourceType() + "Pdf");
                pdfEntity.setBillType(StringUtils.isNotBlank(waterMarketConfigVO.getBillType()) ? waterMarketConfigVO.getBillType() : entity.getBillType());
                pdfEntity.setFilePath(objectName);
                // The long size passes through a string into Integer.valueOf, which throws for
                // sizes above 2,147,483,647 bytes; that lands in the catch and null is returned.
                pdfEntity.setFileSize(Integer.valueOf(multipartFile.getSize() + ""));
                pdfEntity.setFileName(pdfName);
                super.saveOrUpdate(pdfEntity, false);
                return BeanMapper.map(pdfEntity, AttachmentVO.class);
            } catch (Exception e) {
                e.printStackTrace();
                logger.error("word转pdf保错-------{}",e);
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }

                    if (bos != null) {
                        bos.flush();
                        bos.close();
                    }

                    if (bis != null) {
                        bis.close();
                    }

                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }

                } catch (Exception e) {
                    logger.error("文件加水印资源释放失败", e);
                }
            }
        } else {
            throw new BusinessException("文件格式错误，必须是word");
        }
        return null;
    }

    @Override
    public List<AttachmentVO> queryAllByIds(List<Long> fileIds) {
        List<AttachmentVO> resp = new ArrayList<>();
        QueryWrapper<AttachmentEntity> query = new QueryWrapper<>();
        query.in("id", fileIds);
        List<AttachmentEntity> dbList = super.list(query);
        if (CollectionUtils.isNotEmpty(dbList)) {
            resp = BeanMapper.mapList(dbList, AttachmentVO.class);
        }
        return resp;
    }

    /**
     * Wraps bare text in a config whose other fields are null, so the defaults apply: 宋体 font, -40
     * degrees and light gray.
     */
    private void insertWatermarkText(Document doc, String watermarkText) throws Exception {
        WaterMarketConfigVO waterMarketConfig = new WaterMarketConfigVO();
        waterMarketConfig.setTextContent(watermarkText);
        insertWatermarkText(doc, waterMarketConfig);
    }

    /**
     * 生成单个水印
     *
     * @param doc
     * @param waterMarketConfig
     * @throws Exception
     */
    private void insertWatermarkText(Document doc, WaterMarketConfigVO waterMarketConfig) throws Exception {
        // Builds one 500 by 100 point text shape centered on the page and places it in a
        // paragraph. Deep clones of that paragraph go into the primary, first-page and even
        // headers of every section, so the mark shows whichever header a page uses.
        System.out.println("开始添加水印...");
        //创建艺术字内容形状
        Shape watermark = new Shape(doc, ShapeType.TEXT_PLAIN_TEXT);
        //设置水印内容
        watermark.getTextPath().setText(waterMarketConfig.getTextContent());
        //设置文本属性
        watermark.getTextPath().setFontFamily(StringUtils.isNotBlank(waterMarketConfig.getFontFamily()) ? waterMarketConfig.getFontFamily() : "宋体");
        // Fixed size regardless of text length, unlike the tiled shapes, whose width follows the
        // text.
        watermark.setWidth(500);
        watermark.setHeight(100);
        watermark.setRotation(null != waterMarketConfig.getRotation() ? waterMarketConfig.getRotation().doubleValue() : -40.0);
        // Fill and outline use the same colour, so the glyphs are a solid colour.
        watermark.getFill().setColor(null != waterMarketConfig.getFontColor() ? waterMarketConfig.getFontColor() : Color.lightGray);
        watermark.setStrokeColor(null != waterMarketConfig.getFontColor() ? waterMarketConfig.getFontColor() : Color.lightGray);
        //设置形状水印在页面上的相对水平位置
        watermark.setRelativeHorizontalPosition(RelativeHorizontalPosition.PAGE);
        //设置形状水印在页面上的相对垂直位置
        watermark.setRelativeVerticalPosition(RelativeVerticalPosition.PAGE);
        //设置文字环绕在形状的什么位置
        watermark.setWrapType(WrapType.NONE);
        //设置水印在页面的整体位置
        watermark.setVerticalAlignment(VerticalAlignment.CENTER);
        //设置水印在页面的整体位置
        watermark.setHorizontalAlignment(HorizontalAlignment.CENTER);


        // The shape travels inside a paragraph because header content is made of paragraphs.
        Paragraph watermarkPara = new Paragraph(doc);
        watermarkPara.appendChild(watermark);

        // Headers that do not exist yet are created by insertWatermarkIntoHeader, so every section
        // ends up with all three header types.
        for (Section sect : doc.getSections()) {
            insertWatermarkIntoHeader(watermarkPara, sect, HeaderFooterType.HEADER_PRIMARY);
            insertWatermarkIntoHeader(watermarkPara, sect, HeaderFooterType.HEADER_FIRST);
            insertWatermarkIntoHeader(watermarkPara, sect, HeaderFooterType.HEADER_EVEN);
        }
        System.out.println("结束添加水印...");
    }

    /**
     * 将文本形状水印插入到节的指定页眉处。
     * <p>
     * 处理现有的页眉
     */
    private void insertWatermarkIntoHeader(Paragraph watermarkPara, Section sect, int headerType) throws Exception {
        // An existing header keeps its content and gets the watermark appended, so calling this
        // twice adds two watermarks.
        HeaderFooter header = sect.getHeadersFooters().getByHeaderFooterType(headerType);

        if (header == null) {
            header = new HeaderFooter(sect.getDocument(), headerType);
            sect.getHeadersFooters().add(header);
        }
        // A deep clone is appended because a node can have only one parent; the same paragraph is
        // reused for every header of every section.
        header.appendChild(watermarkPara.deepClone(true));
    }

    /**
     * 生成平铺水印
     *
     * @param doc       被平铺文档
     * @param waterMark 水印内容 （左：-100 top 0）
     * @throws Exception
     */
    private void insertWaterMarks(Document doc, String waterMark) throws Exception {
        // The wrapped config leaves font, colour and rotation null, so ShapeMore applies 宋体, light
        // gray and -30 degrees.
        WaterMarketConfigVO waterMarkConfig = new WaterMarketConfigVO();
        waterMarkConfig.setTextContent(waterMark);
        insertWaterMarks(doc, waterMarkConfig);
    }


    /**
     * 生成平铺水印
     *
     * @param doc
     * @param waterMarketConfig 水印内容 （左：-100 top 0）
     * @throws Exception
     */
    private void insertWaterMarks(Document doc, WaterMarketConfigVO waterMarketConfig) throws Exception {
        // Places a grid of 12 shapes in one paragraph: j takes 0, 200 and 400, giving left
        // positions -100, 100 and 300, and i takes 0, 200, 400 and 600 for top. That paragraph is
        // then cloned into the three header types of every section, as for the single watermark.
        Paragraph watermarkPara = new Paragraph(doc);
        for (int j = 0; j < 500; j += 200) {
            for (int i = 0; i < 700; i += 200) {
                Shape waterShape = ShapeMore(doc, waterMarketConfig, j - 100, i);
                watermarkPara.appendChild(waterShape);
            }
        }
        // These lines only print the paragraph text and the first shape's text to standard output;
        // the grid always has 12 children, so index 0 exists.
        String text = watermarkPara.getText();
        System.out.println("++++++++++" + text);
        System.out.println("______________" + watermarkPara);
        NodeCollection<?> childNodes = watermarkPara.getChildNodes();
        String text1 = childNodes.get(0).getText();
        System.out.println("111111" + text1);
        for (Section sect : doc.getSections()) {
            insertWatermarkIntoHeader(watermarkPara, sect, HeaderFooterType.HEADER_PRIMARY);
            insertWatermarkIntoHeader(watermarkPara, sect, HeaderFooterType.HEADER_FIRST);
            insertWatermarkIntoHeader(watermarkPara, sect, HeaderFooterType.HEADER_EVEN);
        }
    }


    /**
     * 水印的形状文本
     *
     * @param doc       水印对应文件
     * @param waterMark 水印内容
     * @param left      位置的left值
     * @param top       位置的top值
     * @return
     * @throws Exception
     */
    private Shape ShapeMore(Document doc, String waterMark, double left, double top) throws Exception {
        // Sets font and colour explicitly but leaves rotation null, so the shared builder uses -30
        // degrees.
        WaterMarketConfigVO waterMarketConfigVO = new WaterMarketConfigVO();
        waterMarketConfigVO.setTextContent(waterMark);
        waterMarketConfigVO.setFontFamily("宋体");
        waterMarketConfigVO.setFontColor(Color.lightGray);
        return ShapeMore(doc, waterMarketConfigVO, left, top);
    }

    /**
     * 水印的形状文本
     *
     * @param doc
     * @param waterMarketConfig 水印配置
     * @param left              位置的left值
     * @param top               位置的top值
     * @return
     * @throws Exception
     */
    public static Shape ShapeMore(Document doc, WaterMarketConfigVO waterMarketConfig, double left, double top) throws Exception {
        // Width is 14 points per character: 6 characters give 84 points, with a fixed height of
        // 10. Left and top are applied as given and, unlike the single watermark, no relative
        // position or alignment is set. The callers only reach here after checking that the text
        // is non-blank, so length() has a value.
        Shape waterShape = new Shape(doc, ShapeType.TEXT_PLAIN_TEXT);
        waterShape.getTextPath().setText(waterMarketConfig.getTextContent());
        waterShape.getTextPath().setFontFamily(StringUtils.isNotBlank(waterMarketConfig.getFontFamily()) ? waterMarketConfig.getFontFamily() : "宋体");
        waterShape.setWidth(waterMarketConfig.getTextContent().length() * 14);
        waterShape.setHeight(10);
        waterShape.setRotation(null != waterMarketConfig.getRotation() ? waterMarketConfig.getRotation().doubleValue() : -30.0);
        waterShape.setDistanceLeft(0);
        waterShape.setFilled(true);
        waterShape.getFill().setColor(null != waterMarketConfig.getFontColor() ? waterMarketConfig.getFontColor() : Color.lightGray);
        waterShape.setStrokeColor(null != waterMarketConfig.getFontColor() ? waterMarketConfig.getFontColor() : Color.lightGray);
        waterShape.setLeft(left);
        waterShape.setTop(top);
        //设置文字环绕在形状的什么位置
        waterShape.setWrapType(WrapType.NONE);

        return waterShape;
    }

    /**
     * 查询我收藏的附件列表
     *
     * @param userCode 用户编码
     * @param search
     * @return
     */
    @Override
    public List<AttachmentVO> queryMyFavoriteList(String userCode, String search) {
        // Direct mapper query filtered by user code and search text.
        List<AttachmentVO> attachmentVoList = attachmentMapper.queryMyFavoriteList(userCode, search);
        return attachmentVoList;
    }

    @Override
    public List<AttachmentVO> queryRecentList(String userCode, String search) {
        List<AttachmentVO> attachmentVoList = attachmentMapper.queryRecentList(userCode, search);
        return attachmentVoList;
    }

    @Override
    public List<AttachmentVO> queryListByBillType(String billCode, Long tenantId, String search) {
        List<AttachmentVO> attachmentVos = attachmentMapper.queryListByBillType(billCode, tenantId, search);
        return attachmentVos;
    }

    /**
     * Direct mapper update of the stored css text for one file.
     */
    @Override
    public void updateFileCss(String fileId, String extcss) {
        attachmentMapper.updateFileCss(fileId, extcss);
    }

    /**
     * Counts each char in the Unicode range below, so "合同A1" gives 2; characters stored as
     * surrogate pairs are never counted.
     */
    public static int countChineseCharacters(String str) {
        int count = 0;
        for (char c : str.toCharArray()) {
            if (isChineseCharacter(c)) {
                count++;
            }
        }
        return count;
    }

    // 判断字符是否为中文汉字
    public static boolean isChineseCharacter(char c) {
        // Accepts U+4E00 through U+9FA5 inclusive, a range inside the CJK Unified Ideographs
        // block; punctuation and other blocks give false.
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    /**
     * Counts the pieces left after splitting on runs of non-word characters: "hello world" gives
     * 2, and an empty string gives 1 because split returns the one empty string.
     */
    public static int countEnglishWords(String str) {
        String[] words = str.split("\\W+");
        return words.length;
    }





    //计算附件页数
    @Override
    public Integer queryPageNumber(Long fileId) {
        // Returns a page count by file type: the stored page count for doc/docx, slide count for
        // ppt/pptx, 1 for the listed image types, PDFBox page count for pdf, an estimate for
        // xls/xlsx, and 0 for any other extension. A missing row or any read error throws
        // BusinessException.
        Integer pages = 0;
        AttachmentEntity attachmentVo = selectById(fileId);
        if (attachmentVo != null) {
            // The lookup and the extension tests are exact strings, so only lower-case extensions
            // match a branch.
            String suffix = com.lorlalio.framework.core.util.FileUtils.getFileExt(attachmentVo.getFileName(), false);
            String bucketName = minioConfiguration.getBucketName();
            GetObjectResponse getObjectResponse;
            BufferedInputStream in = null;
            try {
                getObjectResponse = minioClient.getObject(GetObjectArgs.builder().bucket(bucketName).object(attachmentVo.getFilePath()).build());
                in = new BufferedInputStream(getObjectResponse);
                if ("docx".equals(suffix)) {
                    // POI reads the page count saved in the file's extended properties by the
                    // authoring program, not a count from layout.
                    XWPFDocument  document = new XWPFDocument(in);
                    pages = document.getProperties().getExtendedProperties().getPages();
                } else if ("doc".equals(suffix)) {
                    // For binary doc files the count comes from the summary information stream.
                    HWPFDocument document = new HWPFDocument(in);
                    SummaryInformation summaryInformation = document.getSummaryInformation();
                    pages = summaryInformation.getPageCount();
                } else if ("xls".equals(suffix) || "xlsx".equals(suffix)) {
                    // Only the first sheet is read; the estimate is characters plus words across
                    // its cells, rounded up in units of 2000.
                    Workbook workbook = WorkbookFactory.create(in);
                    Sheet sheet = workbook.getSheetAt(0);
                    for (Row row : sheet) {
                        for (Cell cell : row) {
                            // Converting each cell to string type lets numbers be read as text;
                            // the workbook is never saved, so the change only affects this count.
                            cell.setCellType(org.apache.poi.ss.usermodel.CellType.STRING);
                            String cellValue = cell.getStringCellValue();
                            if (cellValue != null) {
                                int chineseCount = countChineseCharacters(cellValue);
                                int englishWordCount = countEnglishWords(cellValue);
                                pages += chineseCount + englishWordCount;
                            }
                        }
                    }
                    // Ceiling division by 2000: 4500 units give 4500/2000 = 2 plus 1 = 3, exactly
                    // 4000 give 2, and 0 units give 0 pages.
                    if (pages % 2000 == 0) {
                        pages = pages / 2000;
                    } else {
                        pages = pages / 2000 + 1;
                    }
                } else if ("ppt".equals(suffix)) {
                    HSLFSlideShow ppt = new HSLFSlideShow(in);
                    pages = ppt.getSlides().size();
                } else if ("pptx".equals(suffix)) {
                    XMLSlideShow ppt = new XMLSlideShow(in);
                    pages = ppt.getSlides().size();
                } else if ("png".equals(suffix) || "jpg".equals(suffix) || "jpeg".equals(suffix)
                        || "svg".equals(suffix) || "gif".equals(suffix)) {
                    pages = 1;
                }else if("pdf".equals(suffix)){
                    // Try-with-resources closes the PDF document; the buffered stream is closed in
                    // the finally block below.
                    try (PDDocument document = PDDocument.load(in)) {
                        pages = document.getNumberOfPages();
                    }
                }
            } catch (Exception e) {
                logger.error("文件上传失败", e);
                throw new BusinessException("文件上传失败，Msg：" + e.getMessage());
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            throw new BusinessException("未获取到附件信息");
        }
        return pages;
    }

    /**
     * Renders each PDF in the list to page images, uploads each image, and saves each one as an
     * attachment whose sourceId is the PDF's id. It returns VOs for all saved images across every
     * input file. A failure on one file is logged and the loop moves on, keeping pages already
     * saved; non-PDF names are skipped.
     */
    @Override
    public List<AttachmentVO> fileToImg(List<AttachmentVO> attaches, String imeType, Integer imgDpi, String imgSourceType) {
        List<AttachmentVO> resp = new ArrayList<>();
        ByteArrayOutputStream out = null;
        GetObjectResponse getObjectResponse = null;
        try {
            if (CollectionUtils.isNotEmpty(attaches)) {
                List<byte[]> imgBytesArr;
                for (AttachmentVO attach : attaches) {
                    // The check is case-sensitive, so "A.PDF" is skipped.
                    if(!attach.getFileName().endsWith(".pdf")){
                        logger.info("**********文件id-{}转图片跳过，文件非PDF格式，当前不支持进行格式转换**********",attach.getId());
                        continue;
                    }
                    try {
                        logger.info("文件id-{}转图片---STAGE----ONE----文件下载------", attach.getId());
                        String bucketName = minioConfiguration.getBucketName();
                        out = new ByteArrayOutputStream();
                        //直接下载
                        getObjectResponse = minioClient.getObject(GetObjectArgs.builder().bucket(bucketName).object(attach.getFilePath()).build());
                        // The whole PDF is buffered in memory before rendering, at imgDpi or 300
                        // dots per inch when it is null.
                        IOUtils.copy(getObjectResponse, out);
                        logger.info("文件id-{}转图片---STAGE----ONE----文件下载成功------", attach.getId());
                        //将pdf文件转为图片
                        imgBytesArr = pdfProcessor.convertPdfToImages(out.toByteArray(), imeType, null != imgDpi ? imgDpi :  300);

                        // Only "PNG" and "BMP" keep their own extension; every other image type is
                        // named jpg.
                        String extName = getImgFileExtName(imeType);
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
                        InputStream mfInputStream = null;
                        AttachmentEntity attachment = null;
                        for (int i = 0; i < imgBytesArr.size(); i++) {
                            // Key = tenant id + "/" + current yyyyMM + "/" + generated id + "." +
                            // extension; a null tenant id throws and the file is skipped.
                            String objectName =  attach.getTenantId().toString() +  "/" + format.format(new Date()) + "/" + IdWorker.getId() + "." + extName;
                            mfInputStream = new ByteArrayInputStream(imgBytesArr.get(i));
                            ObjectWriteResponse objectResponse = minioClient.putObject(PutObjectArgs.builder().bucket(minioConfiguration.getBucketName()).object(objectName).stream(mfInputStream, mfInputStream.available(), -1).build());
                            // Rows are created only for images whose upload returns a non-blank
                            // etag, so the page numbers in names can have gaps.
                            if (StringUtils.isNotBlank(objectResponse.etag())) {
                                attachment = new AttachmentEntity();
                                attachment.setBillType(attach.getBillType());
                                attachment.setSourceId(attach.getId());
                                // Without imgSourceType the source type gets "-printFormatImg"
                                // appended: "contract" becomes "contract-printFormatImg".
                                attachment.setSourceType(StringUtils.isNotBlank(imgSourceType) ? imgSourceType : attach.getSourceType() + "-printFormatImg");
                                attachment.setMark("printFormatImg");
                                // Base name before the first dot + "(" + page index + ")." +
                                // extension: "report.final.pdf" with PNG gives "report(0).png",
                                // "report(1).png" and so on.
                                attachment.setFileName(attach.getFileName().substring(0, attach.getFileName().indexOf(".")) + "(" + i + ")." + extName);
                                attachment.setFilePath(objectName);
                                attachment.setFileSize(imgBytesArr.get(i).length);
                                attachment.setUploadUserName(attach.getUploadUserName());
                                attachment.setCreateUserCode(attach.getCreateUserCode());
                                attachment.setTenantId(attach.getTenantId());
                                attachment.setOnlinePath(fileUrl + objectName);
                                // The saved row keeps fileUrl plus the key in onlinePath, while
                                // the returned VO is later rewritten by setFileTruePath to the
                                // preview URL.
                                super.saveOrUpdate(attachment, false);
                                resp.add(BeanMapper.map(attachment, AttachmentVO.class));
                            }
                        }

                        // Runs on the whole accumulated list after each file; earlier entries
                        // receive the same values again because they are derived only from their
                        // own fields.
                        if (CollectionUtils.isNotEmpty(resp)) {
                            this.setFileTruePath(resp);
                        }
                    } catch (Exception e) {
                        logger.error("附件id-{}转换为图片异常,", attach.getId());
                        logger.error("附件转换为图片异常,", e);
                    } finally {
                        if (out != null) {
                            try {
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                logger.error("附件转换为图片异常,", e);
                            }
                        }
                        if (null != getObjectResponse) {
                            getObjectResponse.close();
                        }
                    }

                }
            }
        } catch (Exception e) {
            logger.error("附件转换为图片异常", e);
        }

        return resp;
    }

    /**
     * Fills the URL fields the client needs on each VO; a null or empty list is left untouched.
     */
    public void setFileTruePath(List<AttachmentVO> list) {
        if (!ListUtil.isEmpty(list)) {
            list.forEach(f -> {
                String filePath = f.getFilePath();
                // A filePath containing "http" anywhere is used as truePath directly; otherwise
                // the preview URL for the id is used, for example baseHost +
                // "ejc-file-web/attachment/filePreview?fileId=42".
                if (StringUtils.isNotBlank(filePath) && filePath.indexOf("http") != -1) {
                    f.setTruePath(filePath);
                } else {
                    f.setTruePath(baseHost + "ejc-file-web/attachment/filePreview?fileId=" + f.getId());
                }

                // The stored JSON array text is parsed into the list field only when present.
                if (StringUtils.isNotBlank(f.getFileFormatPathStr())) {
                    f.setFileFormatPath((List) JSONArray.parse(f.getFileFormatPathStr()));
                }
                f.setImgServerPath(fileUrl);
                // onlinePath is always overwritten with the id-based preview URL, whatever was
                // stored.
                f.setOnlinePath(baseHost + "ejc-file-web/attachment/filePreview?fileId=" + f.getId());
            });
        }
    }

    /**
     * Exact upper-case match only: "png" or "JPEG" both map to "jpg".
     */
    private String getImgFileExtName(String imeType) {
        switch (imeType) {
            case "PNG":
                return "png";
            case "BMP":
                return "bmp";
            default:
                return "jpg";
        }
    }

    @Override
    public String queryFileCss(String fileId) {
        String extCss = attachmentMapper.queryFileCss(fileId);
        return extCss;
    }

    /**
     * For each VO, downloads the file from its filePath URL into memory, uploads it under a new
     * tenant key, saves the row, and primes the thumbnail. The VO in the list is then replaced by
     * one carrying the preview URL. The first failure throws BusinessException and stops the
     * batch, and entries processed before it stay stored.
     */
    @Override
    public List<AttachmentVO> uploadByUrl(List<AttachmentVO> vos) {
        for (AttachmentVO vo : vos) {
            byte[] fileBytes;
            Long fileSize = 0L;
            // The URL must start with fileUrl, so only files already under the configured file
            // address can be re-uploaded; other URLs are rejected before any connection is made.
            try {
                // 只从文件服务器（fileUrl）下载
                if (!vo.getFilePath().startsWith(fileUrl)) {
                    throw new BusinessException("不允许从该地址下载文件：" + vo.getFilePath());
                }
                // 建立连接
                URL url = new URL(vo.getFilePath());
                logger.info("vo.getFilePath()----------"+vo.getFilePath());
                HttpURLConnection uploadConn = (HttpURLConnection) url.openConnection();
                uploadConn.setRequestMethod("GET");
                //连接超时时间
                uploadConn.setConnectTimeout(50000);
                //读取超时时间
                uploadConn.setReadTimeout(50000);
                // 1. 从URL底层连接获取输入流
                try (InputStream tempUploadIn = uploadConn.getInputStream();
                     BufferedInputStream tempBufferedIn = new BufferedInputStream(tempUploadIn);
                     ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
                    // 2. 读取数据到内存字节数组
                    byte[] buffer = new byte[8192];
                    // The body is read in 8192-byte chunks into memory; an empty body is rejected,
                    // and the connection is disconnected on every path.
                    int len;
                    while ((len = tempBufferedIn.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                    fileBytes = bos.toByteArray();
                    logger.info("字节数组大小：{}，预期大小：{}",fileBytes.length,fileSize);
                    if (fileBytes.length == 0) {
                        throw new BusinessException("文件流为空");
                    }
                }finally {
                    uploadConn.disconnect();
                }
                String fileName = vo.getFileName();
                // Backslash, slash, colon, pipe, question mark, asterisk, quote, angle brackets
                // and control characters become "_", so "q1:report.pdf" becomes "q1_report.pdf".
                // Every "00." is then removed. The cleaned name only decides the extension; the
                // VO's fileName is stored unchanged.
                String originalFilename = fileName.replaceAll("[\\\\/:|?*\"<>\\p{Cntrl}]", "_");
                originalFilename = originalFilename.replaceAll("00\\.", "");
                String extName = com.lorlalio.framework.core.util.FileUtils.getFileExt(originalFilename, false);
                // A name with no extension is stored with "tmp".
                if (StringUtils.isBlank(extName)) {
                    extName = "tmp";
                }
                // The tenant comes from the invocation context, not from the VO.
                String objectName = InvocationInfoProxy.getTenantid() + "/" + new SimpleDateFormat("yyyyMM").format(new Date()) + "/" + IdWorker.getId() + "." + extName;
                // 3. 基于字节数组创建新流上传
                try(InputStream uploadIn = new ByteArrayInputStream(fileBytes)){
                    PutObjectArgs putArgs = PutObjectArgs.builder()
                            .bucket(minioConfiguration.getBucketName())
                            .object(objectName)
                            .stream(uploadIn, fileBytes.length, DEFAULT_PART_SIZE)
                            .build();
                    ObjectWriteResponse objectResponse= minioClient.putObject(putArgs);
                    // The row is saved only after an upload with a non-blank etag; otherwise the
                    // VO is left as it was with no error.
                    if (StringUtils.isNotBlank(objectResponse.etag())) {
                        vo.setFilePath(objectName);
                        vo.setFileSize((long)fileBytes.length);
                        AttachmentEntity entity = BeanMapper.map(vo, AttachmentEntity.class);
                        this.saveOrUpdate(entity, false);
                        // The thumbnail stream is opened and closed at once only to create the
                        // cached thumbnail; any failure is ignored so it cannot fail the upload.
                        try (InputStream is = this.getThumbnailPath(entity)){}catch (Exception ignored){}
                        //onlinePath记录预览路径
                        entity.setOnlinePath(baseHost + "ejc-file-web/attachment/filePreview?filePath=" +objectName);
                        // onlinePath is set after the save, so the preview URL is returned but not
                        // stored by this call. set replaces the element without a structural
                        // change, so the enclosing for-each keeps working.
                        int index = vos.indexOf(vo);
                        vo = BeanMapper.map(entity,AttachmentVO.class);
                        vos.set(index, vo);
                    }
                }
            } catch (Exception e) {
                // The logged path may already be the new object key if the failure came after the
                // VO was updated.
                logger.error("处理文件失败：{}", vo.getFilePath(), e);
                throw new BusinessException("获取/上传文件失败：" + e.getMessage());
            }
        }
        return vos;
    }


    /**
     * Same storage, save and thumbnail steps as uploadByUrl, but the content comes from the VO's
     * string field instead of a download.
     */
    @Override
    public List<AttachmentVO> uploadByStream(List<AttachmentVO> vos) {

        for (AttachmentVO vo : vos) {
            try {
                String streamStr = vo.getStreamStr();
                if (StringUtils.isBlank(streamStr)) {
                    throw new BusinessException("文件流不能为空");
                }
                // getBytes uses the platform default charset, so the stored object is the encoded
                // characters of the string, with no other decoding.
                byte[] fileBytes = streamStr.getBytes();
                if (fileBytes.length == 0) {
                    throw new BusinessException("文件流为空");
                }

                // The entire string content is written to the info log.
                logger.info("streamStr流"+streamStr);

                String fileName = vo.getFileName();
                // Same filename cleanup as uploadByUrl, used only to pick the extension, with
                // "tmp" when none is found.
                String originalFilename = fileName.replaceAll("[\\\\/:|?*\"<>\\p{Cntrl}]", "_");
                originalFilename = originalFilename.replaceAll("00\\.", "");
                String extName = com.lorlalio.framework.core.util.FileUtils.getFileExt(originalFilename, false);
                if (StringUtils.isBlank(extName)) {
                    extName = "tmp";
                }
                String objectName = InvocationInfoProxy.getTenantid() + "/" + new SimpleDateFormat("yyyyMM").format(new Date()) + "/" + IdWorker.getId() + "." + extName;

                logger.info("objectName"+objectName);

                try(InputStream uploadIn = new ByteArrayInputStream(fileBytes)){
                    // Unlike uploadByUrl, the content type is set explicitly to
                    // application/octet-stream.
                    PutObjectArgs putArgs = PutObjectArgs.builder()
                            .bucket(minioConfiguration.getBucketName())
                            .object(objectName)
                            .stream(uploadIn, fileBytes.length, DEFAULT_PART_SIZE)
                            .contentType("application/octet-stream")
                            .build();

                    ObjectWriteResponse objectResponse= minioClient.putObject(putArgs);
                    if (StringUtils.isNotBlank(objectResponse.etag())) {
                        vo.setFilePath(objectName);
                        vo.setFileSize((long)fileBytes.length);
                        AttachmentEntity entity = BeanMapper.map(vo, AttachmentEntity.class);
                        this.saveOrUpdate(entity, false);
                        // Opens and closes the thumbnail stream only to create the cached
                        // thumbnail, ignoring failures; the preview URL and list replacement then
                        // follow as in uploadByUrl.
                        try (InputStream is = this.getThumbnailPath(entity)){}catch (Exception ignored){}
                        //onlinePath记录预览路径
                        entity.setOnlinePath(baseHost + "ejc-file-web/attachment/filePreview?filePath=" +objectName);
                        int index = vos.indexOf(vo);
                        vo = BeanMapper.map(entity,AttachmentVO.class);
                        vos.set(index, vo);
                    }
                }
            } catch (Exception e) {
                logger.error("处理文件失败：{}", vo.getFilePath(), e);
                throw new BusinessException("获取/上传文件失败：" + e.getMessage());
            }
        }
        return vos;
    }

}
