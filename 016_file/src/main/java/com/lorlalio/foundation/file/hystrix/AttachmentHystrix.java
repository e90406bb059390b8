/*
 * Supplies the fallback answers that Feign uses for IAttachmentApi when a remote call fails. Each
 * method ignores its arguments and at once returns a CommonResponse error with the same fixed
 * message, except downloadFileById, which throws. Nothing here makes a remote call, retries, logs
 * or keeps state. Because the class implements the client interface, it needs a new override
 * whenever a method is added there.
 */
package com.lorlalio.foundation.file.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentRequestVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.file.vo.UploadFileForNetParam;
import com.lorlalio.foundation.file.vo.WaterMarketConfigVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import feign.Response;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class AttachmentHystrix implements IAttachmentApi {

    /**
     * A failure is reported as an error response rather than an exception, so callers must check
     * the response status before using its data.
     */
    @Override
    public CommonResponse<List<AttachmentVO>> pdfFileToImg(JSONObject params) {
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<List<AttachmentVO>> queryAllBySourceIdList(JSONObject paramStr) {
        return CommonResponse.error("文件服务器开小差了");
    }

    /**
     * The filter arguments are ignored, so every combination of inputs gets the same error.
     */
    @Override
    public CommonResponse<List<AttachmentVO>> queryListBySourceId(Long sourceId, String billType, String sourceType, String orderType) {
        return CommonResponse.error("文件服务器开小差了");
    }
    @Override
    public CommonResponse<String> updateAttachArchiveStatus(String jsonParam) {
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<AttachmentVO> queryAttachmentDetail(Long fileId) {
        return CommonResponse.error("文件服务器开小差了");
    }

    /**
     * A failed update is reported the same way as a failed query, so this response cannot tell the
     * caller whether the server changed anything before the call failed.
     */
    @Override
    public CommonResponse<String> updateAttachRef(Long sourceId, List<Long> attachIds) {
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<String> delete(String ids) {
        return CommonResponse.error("文件服务器开小差了");
    }


    @Override
    public CommonResponse<String> copyFilesFromSourceBillToTargetBill(String sourceBillId, String sourceBillType, String sourceBillSourceType, String targetBillId, String targetBillType, String targetBillSourceType) {
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<List<AttachmentVO>> copyFiles(String sourceBillId, String sourceBillType, String sourceBillSourceType, String targetBillId, String targetBillType, String targetBillSourceType, boolean clearTargetFile) {
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<AttachmentVO> copyFile(String sourceFileId, String targetBillId, String targetBillType, String targetBillSourceType, boolean clearTargetFile) {
        return CommonResponse.error("文件服务器开小差了");
    }

    /**
     * Even an empty id list gets the error, because the method takes no local shortcut.
     */
    @Override
    public CommonResponse<List<AttachmentVO>> copyFileBeach(List<String> sourceFileId, String targetBillId, String targetBillType, String targetBillSourceType) {
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<List<AttachmentVO>> uploadForBase64(AttachmentRequestVO jsonParam){
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<List<AttachmentVO>> uploadSignatureForBase64(AttachmentRequestVO jsonParam){
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<List<AttachmentVO>> queryNoAuthListBySourceId(Long sourceId,
                                                                    String billType,
                                                                    String sourceType,
                                                                    String orderType){
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<AttachmentVO> queryDetail(String id) {
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<String> insertBatch(List<AttachmentVO> AttachmentVOs) {
        return CommonResponse.error("文件服务器开小差了");
    }

    /**
     * A raw Feign Response cannot carry a CommonResponse error, so this method throws
     * BusinessException instead. The exception is unchecked, since no throws clause is declared,
     * and callers must catch it here, unlike for every other method in this class.
     */
    @Override
    public Response downloadFileById(Long fileId) {
        throw new BusinessException("文件服务器开小差了");
    }

    @Override
    public CommonResponse<String> deleteFileByParams(Long sourceId, String billType, String sourceType, List<String> fileNames) {
        return  CommonResponse.error("文件服务器开小差了");
    }
    @Override
    public CommonResponse<String> deleteFileByParam(Long sourceId, String billType, String sourceType) {
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<List<AttachmentVO>> copyFromSourceBillToTargetBill(String sourceBillId, String sourceBillType, String sourceBillSourceType, String targetBillId, String targetBillType, String targetBillSourceType) {
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<String> makeWatermarkToFile(Long fileId, String watermarkText,String waterWay) {
        return CommonResponse.error("文件服务器开小差了");
    }

    /**
     * No empty map is substituted, so callers get an error even when the id list is empty.
     */
    @Override
    public CommonResponse<Map<Long, Integer>> queryNumberBySourceId(List<Long> sourceId, String billType, String sourceType) {
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<String> updateFileInfo(AttachmentVO vo) {
        return CommonResponse.error("文件服务器开小差了");
    }

    /**
     * An error is returned instead of an empty Page, so paging code must check the status before
     * reading totals or records.
     */
    @Override
    public CommonResponse<Page<AttachmentVO>> queryListPage(QueryParam param) {
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<List<AttachmentVO>> uploadByUrl(List<AttachmentVO> vos) {
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<String> getBase64ById(Long fileId) {
        return CommonResponse.error("文件服务器开小差了");
    }

    @Override
    public CommonResponse<AttachmentVO> addMakeWatermark(WaterMarketConfigVO waterMarketConfigartionVO) {
        return CommonResponse.error("文件服务器开小差了");
    }
    @Override
    public CommonResponse<String> uploadFileFormNet(UploadFileForNetParam param) {
        return CommonResponse.error("文件服务器开小差了");
    }
    @Override
    public CommonResponse<List<AttachmentVO>> queryAllByIds(List<Long> ids) {
        return CommonResponse.error("文件服务器开小差了");
    }

    /**
     * No default value such as zero is returned; a caller that needs a number must handle the
     * error itself.
     */
    @Override
    public CommonResponse<Integer> queryPageNumber(Long fileId) {
        return CommonResponse.error("文件服务器开小差了");
    }
}
