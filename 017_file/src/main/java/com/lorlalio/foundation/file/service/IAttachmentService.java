/*
 * Service contract for attachment records in the database and the files behind them in object
 * storage. It inherits generic CRUD and adds lookups by id list, source bill or user, reference
 * and archive updates, and file processing such as thumbnails, watermarks, page counts and
 * PDF-to-image conversion.
 */
package com.lorlalio.foundation.file.service;

import com.lorlalio.foundation.file.bean.AttachmentEntity;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.file.vo.WaterMarketConfigVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.io.InputStream;
import java.util.List;

/**
 * 附件服务：附件记录的查询、复制、删除，以及存放在对象存储中的文件的缩略图、水印、页数和转图片。
 */
public interface IAttachmentService extends IBaseService<AttachmentEntity> {

    /** 把附件挂到另一张单据下 */
    void updateAttachRef(Long sourceId, List<Long> attachIds);

    /**
     * fileId is a string here, while queryAllByIds takes Long ids.
     */
    AttachmentVO selectById(String fileId);

    /**
     * 大于500K的图片的缩略图（对象名为去掉扩展名的路径加 /thumbnail.jpg），没有时生成并存入对象存储；
     * 其他文件为 null
     */
    InputStream getThumbnailPath(AttachmentEntity entity);

    /** ids 为逗号分隔的附件id */
    List<AttachmentVO> queryListByIds(String fileIds);

    /** 删除附件和以它们为来源的附件，ids 为逗号分隔的附件id */
    CommonResponse<String> delete(String ids);

    List<AttachmentVO> queryListByParams(QueryParam queryParam);

    /**
     * Sets the same archive status on every listed attachment, matching the mapper method of the
     * same name.
     */
    void updateAttachArchiveStatus(List<Long> attachIds, String status);

    /**
     * Lists a bill's attachments within a tenant; sourceId arrives as a string here but as a Long
     * in the delete methods.
     */
    List<AttachmentVO> findFileList(Long tenantId, String sourceId, String sourceType, String billType);

    /**
     * Takes several names, where the mapper's deleteFileByParams takes one.
     */
    void deleteFileByParams(Long sourceId, String billType, String sourceType, List<String> fileNames);

    void deleteFileByParam(Long sourceId, String billType, String sourceType);

    /** 保存附件列表，clearBeforeSave 为真时先删除单据下原有的附件 */
    void saveOrUpdateFileList(List<AttachmentEntity> resultEntity, Boolean clearBeforeSave);

    /**
     * waterWay takes a WaterWayEnum code, such as "single" or "more".
     */
    String makeWatermarkToFile(Long fileId, String watermarkText, String waterWay);

    /**
     * Takes all watermark settings in one object and returns the resulting attachment.
     */
    AttachmentVO addWaterMarket(WaterMarketConfigVO waterMarketConfigVO);

    List<AttachmentVO> queryAllByIds(List<Long> fileIds);

    List<AttachmentVO> queryMyFavoriteList(String userCode, String search);

    List<AttachmentVO> queryRecentList(String userCode, String search);

    List<AttachmentVO> queryListByBillType(String billCode, Long tenantId, String search);

    /**
     * Pairs with queryFileCss, which reads back the extcss stored for the same fileId.
     */
    void updateFileCss(String fileId, String extcss);

    String queryFileCss(String fileId);

    /** 附件的页数 */
    Integer queryPageNumber(Long fileId);

    /** 把PDF附件每页转为一张图片，存为以该附件为来源的附件 */
    List<AttachmentVO> fileToImg(List<AttachmentVO> attaches, String imeType, Integer imgDpi, String imgSourceType);

    /** 下载各附件的 filePath 地址上的文件，存入对象存储并保存附件 */
    List<AttachmentVO> uploadByUrl(List<AttachmentVO> vos);

    /** 把各附件的 streamStr 内容存入对象存储并保存附件 */
    List<AttachmentVO> uploadByStream(List<AttachmentVO> vos);
}
