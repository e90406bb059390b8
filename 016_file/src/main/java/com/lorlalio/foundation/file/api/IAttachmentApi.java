/*
 * Declares a Spring Cloud OpenFeign client that other services use to call the remote attachment
 * endpoints over HTTP. Spring generates the implementation, and each method maps to one path under
 * the ejc-file-web prefix. Arguments become query parameters or a JSON body according to their
 * annotations. Every call except downloadFileById returns the server's reply wrapped in
 * CommonResponse; downloadFileById hands back the raw Feign Response. When a call fails, Feign can
 * route it to AttachmentHystrix, so callers must handle both real replies and its canned errors.
 */
package com.lorlalio.foundation.file.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.file.hystrix.AttachmentHystrix;
import com.lorlalio.foundation.file.vo.AttachmentRequestVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.file.vo.UploadFileForNetParam;
import com.lorlalio.foundation.file.vo.WaterMarketConfigVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import feign.Response;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The base URL comes from the common.env.feign-client-url property, so requests go straight to
 * that address and the name only identifies the client. path is put in front of every mapping
 * below: queryDetail, for example, calls the base URL followed by
 * /ejc-file-web/api/attachref/queryDetail. The fallback class must implement this interface and
 * exist as a Spring bean, so any method added here also needs an override in AttachmentHystrix or
 * the build breaks.
 */
@FeignClient(name = "ejc-file-web", url = "${common.env.feign-client-url}", path = "ejc-file-web",
        fallback = AttachmentHystrix.class)
public interface IAttachmentApi {
    /**
     * The JSONObject is posted as the request body exactly as built, and the client checks none of
     * its keys, so the caller must supply whatever keys the server reads.
     */
    @PostMapping("/api/attachref/fileToImg")
    CommonResponse<List<AttachmentVO>> pdfFileToImg(@RequestBody JSONObject params);

    /**
     * Despite its name, paramStr is a JSON object, not a string, and it is posted unchanged like
     * the one in pdfFileToImg.
     */
    @PostMapping("/api/attachref/queryListBySourceIds")
    CommonResponse<List<AttachmentVO>> queryAllBySourceIdList(@RequestBody JSONObject paramStr);

    /**
     * All four query parameters are optional, so any of them may be null; how a missing filter or
     * ordering affects the result is decided by the server.
     */
    @GetMapping("/api/attachref/queryListBySourceId")
    CommonResponse<List<AttachmentVO>> queryListBySourceId(@RequestParam(name = "sourceId", required = false) Long sourceId,
                                                           @RequestParam(name = "billType", required = false) String billType,
                                                           @RequestParam(name = "sourceType", required = false) String sourceType,
                                                           @RequestParam(name = "orderType", required = false) String orderType);

    /**
     * The String is sent as the raw body text, so the caller must already have serialized it to
     * JSON; it is not encoded a second time.
     */
    @PostMapping("/api/attachref/updateAttachArchiveStatus")
    CommonResponse<String>  updateAttachArchiveStatus(@RequestBody String jsonParam);

    @GetMapping("/api/attachref/detailById")
    CommonResponse<AttachmentVO> queryAttachmentDetail(@RequestParam(value = "fileId") Long fileId);

    /**
     * This method sits under the /no_auth prefix instead of /api, like queryNoAuthListBySourceId.
     * The parameter object is posted as JSON.
     */
    @PostMapping("/no_auth/api/attachref/uploadFileFormNet")
    CommonResponse<String> uploadFileFormNet(@RequestBody UploadFileForNetParam param);

    /**
     * The id list is posted as a JSON array, and an empty list is still sent as a request.
     */
    @PostMapping("/api/attachref/queryAllByIds")
    CommonResponse<List<AttachmentVO>> queryAllByIds(@RequestBody List<Long> ids);

    /**
     * attachIds is a collection query parameter, which Feign expands by default into one repeated
     * parameter per element. For example, [3, 7] becomes attachIds=3&attachIds=7 on the GET
     * request.
     */
    @RequestMapping(value = "/api/attachref/update", method = RequestMethod.GET)
    public CommonResponse<String> updateAttachRef(@RequestParam(name = "sourceId") Long sourceId, @RequestParam(name = "attachIds") List<Long> attachIds);

    /**
     * ids is a single string query parameter, so joining several ids into one value is the
     * caller's job before the call.
     */
    @RequestMapping(value = "/api/attachref/delete", method = RequestMethod.GET)
    public CommonResponse<String> delete(@RequestParam(name = "ids") String ids);

    /**
     * fileNames is expanded into repeated query parameters like attachIds above. All four
     * parameters are required here, whereas deleteFileByParam takes no name list.
     */
    @RequestMapping(value = "/api/attachref/deleteFileByParams", method = RequestMethod.GET)
    public CommonResponse<String> deleteFileByParams(@RequestParam(name = "sourceId") Long sourceId,
                                                     @RequestParam(name = "billType") String billType,
                                                     @RequestParam(name = "sourceType") String sourceType,
                                                     @RequestParam(name = "fileNames") List<String> fileNames
                                                    );

    @RequestMapping(value = "/api/attachref/deleteFileByParam", method = RequestMethod.GET)
    public CommonResponse<String> deleteFileByParam(@RequestParam(name = "sourceId") Long sourceId,
                                                    @RequestParam(name = "billType") String billType,
                                                    @RequestParam(name = "sourceType") String sourceType);

    /**
     * The bill ids are Strings here, not Longs as in queryListBySourceId, and only the two
     * source-type parameters are optional. This variant returns the resulting attachment list,
     * while copyFilesFromSourceBillToTargetBill returns only a String.
     */
    @RequestMapping(value = "/api/attachref/copyFromSourceBillToTargetBill", method = RequestMethod.GET)
    @ResponseBody
    CommonResponse<List<AttachmentVO>> copyFromSourceBillToTargetBill(@RequestParam(name = "sourceBillId") String sourceBillId,
                                                                      @RequestParam(name = "sourceBillType") String sourceBillType,
                                                                      @RequestParam(name = "sourceBillSourceType", required = false) String sourceBillSourceType,
                                                                      @RequestParam(name = "targetBillId") String targetBillId,
                                                                      @RequestParam(name = "targetBillType") String targetBillType,
                                                                      @RequestParam(name = "targetBillSourceType", required = false) String targetBillSourceType
    );

    @RequestMapping(value = "/api/attachref/copyFilesFromSourceBillToTargetBill", method = RequestMethod.GET)
    CommonResponse<String> copyFilesFromSourceBillToTargetBill(@RequestParam(name = "sourceBillId") String sourceBillId, @RequestParam(name = "sourceBillType") String sourceBillType,
                                                         @RequestParam(name = "sourceBillSourceType", required = false) String sourceBillSourceType, @RequestParam(name = "targetBillId") String targetBillId, @RequestParam(name = "targetBillType") String targetBillType,
                                                         @RequestParam(name = "targetBillSourceType", required = false) String targetBillSourceType);

    /**
     * clearTargetFile is a primitive boolean, so it is always sent as true or false and cannot be
     * left out. The bill types are optional here as well, unlike in the two copy methods above.
     */
    @RequestMapping(value = "/api/attachref/copyFiles", method = RequestMethod.GET)
    public CommonResponse<List<AttachmentVO>> copyFiles(@RequestParam(name = "sourceBillId") String sourceBillId,
                                             @RequestParam(name = "sourceBillType", required = false) String sourceBillType,
                                             @RequestParam(name = "sourceBillSourceType", required = false) String sourceBillSourceType,
                                             @RequestParam(name = "targetBillId") String targetBillId,
                                             @RequestParam(name = "targetBillType", required = false) String targetBillType,
                                             @RequestParam(name = "targetBillSourceType", required = false) String targetBillSourceType,
                                             @RequestParam(name = "clearTargetFile") boolean clearTargetFile);

    /**
     * Copies one file by its id. Every parameter, targetBillSourceType included, is required here.
     */
    @RequestMapping(value = "/api/attachref/copyFile", method = RequestMethod.GET)
    @ResponseBody
    CommonResponse<AttachmentVO> copyFile(@RequestParam(name = "sourceFileId") String sourceFileId,
                                          @RequestParam(name = "targetBillId") String targetBillId,
                                          @RequestParam(name = "targetBillType") String targetBillType,
                                          @RequestParam(name = "targetBillSourceType") String targetBillSourceType,
                                          @RequestParam(name = "clearTargetFile") boolean clearTargetFile
    );

    /**
     * The request mixes a JSON array body, holding the source file ids, with the target bill
     * details passed as query parameters on the same POST.
     */
    @RequestMapping(value = "/api/attachref/copyFileBeach", method = RequestMethod.POST)
    @ResponseBody
    CommonResponse<List<AttachmentVO>> copyFileBeach(@RequestBody List<String> sourceFileId,
                                                @RequestParam(name = "targetBillId") String targetBillId,
                                                @RequestParam(name = "targetBillType") String targetBillType,
                                                @RequestParam(name = "targetBillSourceType") String targetBillSourceType
    );

    /**
     * Both base64 upload methods post the same AttachmentRequestVO shape and differ only in their
     * endpoint path.
     */
    @PostMapping("/api/attachref/uploadForBase64")
    CommonResponse<List<AttachmentVO>> uploadForBase64(@RequestBody AttachmentRequestVO jsonParam);

    @PostMapping("/api/attachref/uploadSignatureForBase64")
    CommonResponse<List<AttachmentVO>> uploadSignatureForBase64(@RequestBody AttachmentRequestVO jsonParam);

    /**
     * Takes the same four optional query parameters as queryListBySourceId but sends them to the
     * /no_auth path.
     */
    @GetMapping("/no_auth/api/attachref/queryListBySourceId")
    CommonResponse<List<AttachmentVO>> queryNoAuthListBySourceId(@RequestParam(name = "sourceId", required = false) Long sourceId,
                                                                   @RequestParam(name = "billType", required = false) String billType,
                                                                   @RequestParam(name = "sourceType", required = false) String sourceType,
                                                                   @RequestParam(name = "orderType", required = false) String orderType);

    /**
     * Takes the id as a String on /queryDetail, while queryAttachmentDetail takes a Long fileId on
     * /detailById.
     */
    @RequestMapping(value = "/api/attachref/queryDetail", method = RequestMethod.GET)
    CommonResponse<AttachmentVO> queryDetail(@RequestParam(name = "id") String id);

    @RequestMapping(value = "/api/attachref/insertBatch", method = RequestMethod.POST)
    CommonResponse<String> insertBatch(@RequestBody List<AttachmentVO> AttachmentVOs);

    /**
     * Returns the raw Feign Response so the caller can read the file bytes and headers directly,
     * and the caller must close its body. consumes adds a JSON Content-Type header even though the
     * GET carries no body. The fallback throws for this method instead of returning an error
     * object.
     */
    @GetMapping(value = "/api/attachref/downloadFileById", consumes = "application/json;charset=UTF-8")
    public Response downloadFileById(@RequestParam("fileId") Long fileId);

    /**
     * All three values are required query parameters, and Feign URL-encodes them, so spaces or
     * non-ASCII characters in the watermark text are sent encoded.
     */
    @RequestMapping(value = "/api/attachref/makeWatermarkToFile", method = RequestMethod.GET)
    public CommonResponse<String> makeWatermarkToFile(@RequestParam(value = "fileId") Long fileId, @RequestParam(value = "watermarkText")String watermarkText, @RequestParam(value = "waterWay")String waterWay);

    @RequestMapping(value = "/api/attachref/updateFileInfo", method = RequestMethod.POST)
    CommonResponse<String> updateFileInfo(@RequestBody AttachmentVO vo);

    @PostMapping("/api/attachref/addMakeWatermark")
    CommonResponse<AttachmentVO> addMakeWatermark(@RequestBody WaterMarketConfigVO waterMarketConfigartionVO);

    /**
     * sourceIds is expanded into repeated query parameters. The reply maps each Long key to an
     * Integer inside CommonResponse.
     */
    @GetMapping("/api/attachref/queryNumberBySourceId")
    CommonResponse<Map<Long, Integer>> queryNumberBySourceId(@RequestParam(name = "sourceIds", required = false) List<Long> sourceIds,
                                                                    @RequestParam(name = "billType", required = false) String billType,
                                                                    @RequestParam(name = "sourceType", required = false) String sourceType);

    @GetMapping("/api/attachref/queryPageNumber")
    CommonResponse<Integer> queryPageNumber(@RequestParam(name = "fileId", required = false) Long fileId);

    /**
     * Posts a QueryParam and expects a MyBatis-Plus Page back, so records and paging totals arrive
     * inside the CommonResponse data.
     */
    @PostMapping("/api/attachref/queryList")
    @ResponseBody
    CommonResponse<Page<AttachmentVO>> queryListPage(@RequestBody QueryParam queryParam);

    @PostMapping("/api/attachref/uploadByUrl")
    @ResponseBody
    public CommonResponse<List<AttachmentVO>> uploadByUrl(@RequestBody List<AttachmentVO> list);

    /**
     * Returns the file as a String inside CommonResponse, whereas downloadFileById returns the raw
     * Response stream.
     */
    @GetMapping("/api/attachref/getBase64ById")
    public CommonResponse<String> getBase64ById(@RequestParam(name = "fileId") Long fileId);
}
