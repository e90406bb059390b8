/*
 * MyBatis mapper for attachment records that adds single-statement queries and updates to the
 * inherited CRUD. Each @Param name is the name its SQL statement binds, so renaming one means
 * changing the mapping with it.
 */
package com.lorlalio.foundation.file.mapper;

import com.lorlalio.foundation.file.bean.AttachmentEntity;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AttachmentMapper extends BaseCrudMapper<AttachmentEntity> {

    /** 把附件挂到另一张单据下 */
    void updateAttachRef(@Param("sourceId") Long sourceId, @Param("attachId") Long attachId);

    /** 删除附件（逻辑删除），ids 为逗号分隔的附件id */
    void deleteIds(@Param("ids") String ids);

    /**
     * Sets one status on every attachment whose id is in the list.
     */
    void updateAttachArchiveStatus(@Param("attachIds") List<Long> attachIds, @Param("status") String status);

    /** 物理删除单据下指定名称的附件 */
    void deleteFileByParams(@Param("sourceId") Long sourceId, @Param("billType") String billType,
                            @Param("sourceType") String sourceType, @Param("fileName") String fileName);

    /** 物理删除单据下的附件；billType、sourceType 为空时不按其过滤 */
    void deleteFileByParam(@Param("sourceId") Long sourceId, @Param("billType") String billType,
                           @Param("sourceType") String sourceType);

    List<AttachmentVO> queryMyFavoriteList(@Param("userCode") String userCode, @Param("search") String search);

    List<AttachmentVO> queryRecentList(@Param("userCode") String userCode, @Param("search") String search);

    /**
     * Takes the tenant as a Long, while the file ids in this mapper are Strings.
     */
    List<AttachmentVO> queryListByBillType(@Param("billCode") String billCode, @Param("tenantId") Long tenantId,
                                           @Param("search") String search);

    /**
     * Pairs with queryFileCss, which reads back by the same fileId the extcss string stored here.
     */
    void updateFileCss(@Param("fileId") String fileId, @Param("extcss") String extcss);

    String queryFileCss(@Param("fileId") String fileId);
}
