/*
 * Serves the /attachment endpoints that store files in a MinIO bucket, keep one AttachmentEntity
 * row per stored object through IAttachmentService, and return those files as previews, downloads,
 * in-memory byte maps or zip archives. upload, uploadNoAuth, upload2 and uploadForBase64 share one
 * flow: a first pass rejects empty, blacklisted or oversized files before anything is written. A
 * second pass then puts each file under '<tenant>/<yyyyMM>/<generated id>.<ext>' and, except in
 * upload2, saves a metadata row pointing at that object name. uploadAndMerge2Pdf runs its inputs
 * through change2Pdf and merges them into one stored PDF. weixinEEUpload pulls a media file from
 * the weixinee host, using a token that getWeixineeAccessToken caches in Redis. setFileTruePath
 * turns stored paths into URLs from the fileUrl and baseHost settings.
 */
package com.lorlalio.foundation.file.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspose.cells.PdfSaveOptions;
import com.aspose.cells.Style;
import com.aspose.cells.Workbook;
import com.aspose.pdf.Document;
import com.aspose.words.FontSettings;
import com.aspose.words.SaveFormat;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.file.bean.AttachmentEntity;
import com.lorlalio.foundation.file.config.MinioConfiguration;
import com.lorlalio.foundation.file.define.BASE64MultipartFile;
import com.lorlalio.foundation.file.service.IAttachmentService;
import com.lorlalio.foundation.file.service.impl.PoiExcelToHtmlImpl;
import com.lorlalio.foundation.file.util.FileUtils;
import com.lorlalio.foundation.file.util.MqQueueUtils;

import com.lorlalio.foundation.file.util.OfficeToPdf;
import com.lorlalio.foundation.file.util.PdfProcessor;
import com.lorlalio.foundation.file.util.ZipCompress;
import com.lorlalio.foundation.file.vo.AttachmentRequestVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.usercenter.api.IThirdSystemApi;
import com.lorlalio.foundation.usercenter.vo.ThirdSystemVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;
import com.lorlalio.support.idworker.util.IdWorker;

import io.minio.GetObjectArgs;
import io.minio.GetObjectResponse;
import io.minio.MinioClient;
import io.minio.ObjectWriteResponse;
import io.minio.PutObjectArgs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.tomcat.util.http.fileupload.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping("attachment")
public class AttachmentController {

	private static Logger logger = LoggerFactory.getLogger(AttachmentController.class);

	@Autowired
	private MinioClient minioClient;

	@Autowired
	private MinioConfiguration minioConfiguration;

	@Autowired
	private IAttachmentService attachmentService;

	@Autowired
	private IEmployeeApi employeeApi;

	@Autowired
	private FileUtils fileUtils;

	@Autowired
	private IThirdSystemApi thirdSystemApi;

	/**
	 * Holds weixinee access tokens under the key '<corpAppId>_<corpSecret>'; only
	 * getWeixineeAccessToken reads and writes it.
	 */
	@Autowired
	private RedisTemplate<String, Object> redisTemplate;

	/**
	 * Fallback converter that change2Pdf uses for every suffix other than doc, docx, xls and xlsx.
	 */
	@Autowired
	private OfficeToPdf officeToPdf;

	/**
	 * Prefix joined directly to a stored object name, with no separator added, to form onlinePath
	 * and imgServerPath values, e.g. fileUrl + '1001/<yyyyMM>/77.png'.
	 */
	@Value("${fileUrl}")
	private String fileUrl;

	/**
	 * Prefix for the filePreview links built in setFileTruePath; the text appended to it starts
	 * with 'ejc-file-web/' and adds no slash, so this value needs its own trailing slash.
	 */
	@Value("${common.env.base-host}")
	private String baseHost;

	@Autowired
	private PdfProcessor pdfProcessor;

	/**
	 * Sends the image conversion request that upload emits when imgFileType is given.
	 */
	@Autowired
	private MqQueueUtils mqQueueUtils;

	/**
	 * Appended to 'fileToImg_' to form the queue name, so each profile sends to its own queue.
	 */
	@Value("${spring.cloud.config.profile}")
	private String profile;

	/**
	 * Base URL for the '/cgi-bin/gettoken' and '/cgi-bin/media/get' calls; both appended paths
	 * start with a slash, so this value should not end with one.
	 */
	@Value("${weixinee.host}")
	private String weixineeHost;

	/**
	 * Part size passed to every MinIO putObject call: 128 * 1024 * 1024 = 134,217,728 bytes. MinIO
	 * needs it when the object size is unknown (-1), which weixinEEUpload passes when the media
	 * response has no Content-Length.
	 */
	private final Integer DEFAULT_PART_SIZE = 128 * 1024 * 1024;

	/**
	 * Returns, per sourceId, the URLs of matching attachments whose extension is in an allowed
	 * list. At least one of sourceIds, sourceTypes or ids must be present; each one given becomes
	 * an IN filter, and they all go into one QueryParam. fileTypes, a JSON array of extensions,
	 * replaces the default jpg/bmp/png/jpeg list entirely. Example:
	 * {"sourceIds":[7],"fileTypes":["pdf"]} yields {"7":[the URL of each pdf under source 7]},
	 * newest first.
	 */
	@PostMapping(value = "queryBatchPrintImgFiles")
	@ResponseBody
	public CommonResponse<Map<String, List<String>>> queryBatchPrintImgFiles(@RequestBody JSONObject param) {
		QueryParam queryParam = new QueryParam();
		Map<String, List<String>> resp = new HashMap<>();
		// The presence checks only test for non-null keys, so an empty value such as "ids":[]
		// still passes this check.
		if (null != param.get("sourceIds") || null != param.get("sourceTypes") || null != param.get("ids")) {
			if (null != param.get("sourceIds")) {
				// sourceIds and ids must be JSON array text such as [1,2]; plain comma-separated
				// text makes parseArray fail.
				List<Long> sourceIdList = JSONArray.parseArray(param.getString("sourceIds"), Long.class);
				queryParam.getParams().put("source_id", Parameter.getInInstance(sourceIdList));
			}
			if (null != param.get("sourceTypes")) {
				// sourceTypes is comma-separated text, not JSON; StringUtils.split drops empty
				// tokens, so 'a,,b' gives [a, b].
				List<String> sourceTypes = Arrays.asList(StringUtils.split(param.getString("sourceTypes"), ","));
				queryParam.getParams().put("source_type", Parameter.getInInstance(sourceTypes));
			}
			if (null != param.get("ids")) {
				List<Long> ids = JSONArray.parseArray(param.getString("ids"), Long.class);
				queryParam.getParams().put("id", Parameter.getInInstance(ids));
			}
		}else{
			return CommonResponse.error("sourceIds、sourceTypes、ids不能同时为空！");
		}
		// Newest first; groupingBy keeps encounter order inside each list, so each sourceId's URLs
		// stay in createTime descending order.
		queryParam.getOrderMap().put("createTime", "desc");
		List<AttachmentEntity> attachList = attachmentService.queryList(queryParam);
		// Wrapped in a new ArrayList because Arrays.asList is fixed-size and the clear() below
		// would throw UnsupportedOperationException on it.
		List<String> fileType = new ArrayList<>(Arrays.asList("jpg", "bmp", "png", "jpeg"));
		if (null != param.get("fileTypes")) {
			fileType.clear();
			fileType.addAll(JSONArray.parseArray(param.getString("fileTypes"), String.class));
		}
		if(CollectionUtils.isNotEmpty(attachList)){
			// The extension from FileUtils.getFileExt is matched with List.contains, i.e. exact
			// string equality against the allowed list. Keys come from String.valueOf(sourceId),
			// so rows without a sourceId group under "null". Each value prefers the stored
			// onlinePath and otherwise builds fileUrl + filePath.
			resp = attachList.stream().filter(item -> fileType.contains(FileUtils.getFileExt(item.getFileName(), false)))
					.collect(Collectors.groupingBy(item -> String.valueOf(item.getSourceId()), Collectors.mapping(item -> {
								if (StringUtils.isNotBlank(item.getOnlinePath())) {
									return item.getOnlinePath();
								} else {
									return fileUrl + item.getFilePath();
								}
							}
							, Collectors.toList())));
		}


		// A query that matches nothing, or matches only disallowed extensions, returns an empty
		// map rather than an error.
		return CommonResponse.success(resp);
	}
	/**
	 * 根据ID查询所有图片
	 *
	 * @return 返回JSON格式
	 */
	@RequestMapping(value = "queryListBySourceId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<JSONObject> queryListBySourceId(@RequestParam(name = "sourceId", required = false) Long sourceId,
	                                                      @RequestParam(name = "billType", required = false) String billType,
	                                                      @RequestParam(name = "sourceType", required = false) String sourceType,
	                                                      @RequestParam(name = "orderType", required = false) String orderType) {
		// The result is wrapped as {"data": [...]} so the response shape matches
		// getFileListByFileIds.
		JSONObject jsonObject = new JSONObject();
		QueryParam queryParam = new QueryParam();
		// A missing sourceId is answered with success and an empty data list rather than an error.
		if (null == sourceId) {
			jsonObject.put("data", new ArrayList<>());
			return CommonResponse.success("sourceId为空，查询不到匹配的文件信息！", jsonObject);
		} else {
			// orderType goes straight into the ordering map; any non-blank value is passed on as
			// given.
			if (StringUtils.isBlank(orderType)) {
				orderType = "desc";
			}
			queryParam.getOrderMap().put("createTime", orderType);
			// The secondary sort on id keeps rows with equal createTime in the same order from
			// call to call.
			queryParam.getOrderMap().put("id", "desc");
			Map<String, Parameter> params = queryParam.getParams();
			params.put("sourceId", new Parameter("eq", sourceId));
			if (StringUtils.isNotBlank(sourceType)) {
				// sourceType is handed over as raw text with the 'in' operator, unsplit, so any
				// comma handling happens inside queryListByParams.
				params.put("sourceType", new Parameter("in", sourceType));
			}
			if (StringUtils.isNotBlank(billType)) {
				params.put("billType", new Parameter("eq", billType));
			}
		}
		// The rows are decorated in place by setFileTruePath before being returned.
		List<AttachmentVO> list = attachmentService.queryListByParams(queryParam);
		setFileTruePath(list);
		jsonObject.put("data", list);
		return CommonResponse.success(jsonObject);
	}

	/**
	 * Fills display URLs on each attachment in place. truePath is the stored filePath when that
	 * path contains 'http' anywhere, otherwise the filePreview link for the id. onlinePath is
	 * always overwritten with that filePreview link, and imgServerPath with fileUrl. Example: id
	 * 55 with filePath '1001/<yyyyMM>/55.png' gets truePath and onlinePath both equal to baseHost
	 * + 'ejc-file-web/attachment/filePreview?fileId=55'. A null or empty list is left untouched.
	 */
	public void setFileTruePath(List<AttachmentVO> list){
		if (!ListUtil.isEmpty(list)) {
			list.forEach(f -> {
				String filePath=f.getFilePath();
				if(StringUtils.isNotBlank(filePath)&&filePath.indexOf("http")!=-1){
					f.setTruePath(filePath);
				}else{
					f.setTruePath(baseHost+"ejc-file-web/attachment/filePreview?fileId="+f.getId());
				}
				if(StringUtils.isNotBlank(f.getFileFormatPathStr())){
					// fileFormatPathStr must hold JSON array text, because the parse result is
					// cast to List for the fileFormatPath field.
					f.setFileFormatPath((List) JSONArray.parse(f.getFileFormatPathStr()));
				}
				f.setImgServerPath(fileUrl);
				f.setOnlinePath(baseHost + "ejc-file-web/attachment/filePreview?fileId=" + f.getId());
			});

		}
	}

	/**
	 * 根据文件ID串查询所有图片
	 *
	 * @return 返回JSON格式
	 */
	@RequestMapping(value = "getFileListByFileIds", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<JSONObject> getFileListByFileIds(HttpServletRequest request) {
		JSONObject jsonObject = new JSONObject();
		// ids is one string handed unchanged to queryListByIds; an empty or missing value gives an
		// error response instead of an empty list.
		String ids = request.getParameter("ids");
		if (StringUtils.isEmpty(ids)) {
			return CommonResponse.error("查询失败");
		}
		List<AttachmentVO> list = attachmentService.queryListByIds(ids);
		setFileTruePath(list);
		jsonObject.put("data", list);
		return CommonResponse.success(jsonObject);
	}

	/**
	 * 根据ID批量删除文件
	 *
	 * @return
	 */
	@RequestMapping(value = "delete", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> delete(@RequestParam(name = "ids") String ids) {
		// 删除文件以及对应的元数据
		return attachmentService.delete(ids);
	}

	/**
	 * Streams a file's bytes into the response body and sets no headers of its own. An explicit
	 * filePath, URL-decoded, wins over fileId and ignores thumbnail. Otherwise the attachment is
	 * looked up by id; if thumbnail is non-empty, getThumbnailPath's stream is used, and the
	 * stored filePath is downloaded when that stream is null. A blank fileId, an unknown id or a
	 * rejected path ends the call with an empty body.
	 */
	@RequestMapping(value = "filePreview", method = RequestMethod.GET)
	@ResponseBody
	public void filePreview(@RequestParam(name = "fileId", required = false) String fileId,
	                        @RequestParam(name = "thumbnail", required = false) String thumbnail,
	                        @RequestParam(name = "filePath", required = false) String filePath,
	                        HttpServletResponse response) throws UnsupportedEncodingException {
		InputStream inputStream = null;
		if (StringUtils.isNotBlank(filePath)) {
			filePath = URLDecoder.decode(filePath, "utf-8");
			// 只能预览本租户目录（tenantId/年月/文件名）下的文件
			if (!Paths.get(filePath).normalize().startsWith(String.valueOf(InvocationInfoProxy.getTenantid()))) {
				return;
			}
		} else {
			if (StringUtils.isBlank(fileId)) {
				return;
			}
			// 根据文件id查询文件对象
			AttachmentEntity attachmentVo = attachmentService.getById(fileId);
			if (attachmentVo == null) {
				return;
			}
			if(StringUtils.isNotEmpty(thumbnail))
				inputStream = attachmentService.getThumbnailPath(attachmentVo);
			filePath = attachmentVo.getFilePath();
		}
		// The stream is still null here after the filePath branch, or when no thumbnail was asked
		// for or returned.
		if(inputStream == null)
			inputStream = fileUtils.downloadFileByKeyName(filePath);

		OutputStream os = null;
		// 从minio下载文件
		try {
			os = response.getOutputStream();
			// Copy failures are only printed, so the client receives whatever bytes were written
			// before the error.
			IOUtils.copy(inputStream, os);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The input stream is closed and the output stream flushed and closed whatever
			// happened; errors from these calls are swallowed.
			try {
				if (inputStream != null)
					inputStream.close();
				os.flush();
				os.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Checks an extension against the comma-separated blackFileExt setting by exact,
	 * case-sensitive equality, with no trimming. With 'exe,bat', 'exe' is blocked but 'EXE' is
	 * not; with 'exe, bat' the token is ' bat', so 'bat' passes. An empty setting or a null
	 * extension blocks nothing.
	 */
	private boolean fileExtInBlackList(String fileExt){
		String blackFileExt = minioConfiguration.getBlackFileExt();
		if(StringUtils.isNotEmpty(blackFileExt) && fileExt != null){
			String[] blackFileExtArr = blackFileExt.split(",");
			for(String blackExt : blackFileExtArr){
				if(fileExt.equals(blackExt)){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Fetches a media item from the weixinee host and stores it as an attachment. systemCode
	 * selects a third-party system whose configInfo JSON supplies corp_appId and corp_secret.
	 * These yield an access token; the media is downloaded with it and streamed straight into
	 * MinIO as '<tenantId>/<yyyyMM>/<id>.jpg', and an AttachmentEntity is saved. The '.jpg' suffix
	 * is fixed whatever the media is. A failed system lookup, a blank token, a blank ETag and any
	 * exception during the transfer all end in the same '上传失败' response.
	 */
	@SuppressWarnings("finally")
	@RequestMapping(value = "weixinee/upload", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<AttachmentVO> weixinEEUpload(HttpServletRequest request){
		String mediaId = request.getParameter("mediaId");
		String systemCode = request.getParameter("systemCode");
		String billType = request.getParameter("billType");
		String sourceId = request.getParameter("sourceId");
		String sourceType = request.getParameter("sourceType");
		String mark = request.getParameter("mark");
		String orgIdStr = request.getParameter("orgId");
		// The month formatted here becomes the middle folder of the object name.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
		if (StringUtils.isBlank(billType)) {
			return CommonResponse.error("业务类型不能为空，可以传单据类型编号！");
		}
		CommonResponse<ThirdSystemVO> thirdSystemResponse = thirdSystemApi.getOneByCode(systemCode);
		if (thirdSystemResponse.isSuccess()) {
			ThirdSystemVO thirdSystemVo=thirdSystemResponse.getData();
			String configInfo=thirdSystemVo.getConfigInfo();
			JSONObject configJson= JSON.parseObject(configInfo);
			String corpAppId=configJson.getString("corp_appId");
			String corpSecret=configJson.getString("corp_secret");
			String accessToken=getWeixineeAccessToken(corpAppId,corpSecret);
			if (StringUtils.isBlank(accessToken)) {
				return CommonResponse.error("上传失败");
			}
			// mediaId and the token are concatenated into the query string without URL encoding.
			String weixinurl=weixineeHost+"/cgi-bin/media/get?access_token="+accessToken+"&media_id="+mediaId;
			//通过IO流调用
			InputStream inputStream = null;
			HttpURLConnection conn=null;
			try {
				URL url = new URL(weixinurl);
				conn = (HttpURLConnection) url.openConnection();
				conn.setDoOutput(true);
				conn.setDoInput(true);
				conn.setUseCaches(false);
				// 设置请求方式（GET/POST）
				conn.setRequestMethod("GET");
				inputStream = conn.getInputStream();
				// The stored name is a generated id plus '.jpg'; the media's own name is not kept.
				String fileName = IdWorker.getId() + ".jpg";
				String objectName = InvocationInfoProxy.getTenantid() + "/" + format.format(new Date()) + "/" + fileName;
				// getContentLengthLong() is -1 when the response has no Content-Length. MinIO then
				// uploads in DEFAULT_PART_SIZE parts, and the same -1 is recorded as fileSize
				// below.
				ObjectWriteResponse objectResponse = minioClient.putObject(PutObjectArgs.builder()
						.bucket(minioConfiguration.getBucketName()).object(objectName)
						.stream(inputStream, conn.getContentLengthLong(), DEFAULT_PART_SIZE)
						.build());
				// A non-blank ETag is taken as proof the object was stored; a blank one falls
				// through to the error response.
				if (StringUtils.isNotBlank(objectResponse.etag())) {

					AttachmentVO attachment = new AttachmentVO();
					attachment.setBillType(billType);
					if (StringUtils.isNotBlank(sourceId)) {
						attachment.setSourceId(Long.parseLong(sourceId));
					}
					attachment.setSourceType(sourceType);
					attachment.setMark(mark);
					attachment.setFileName(fileName);
					attachment.setFilePath(objectName);
					attachment.setFileSize(conn.getContentLengthLong());
					Long orgId = null;
					// The orgId parameter overrides the context org; non-numeric text throws
					// NumberFormatException, which the catch below turns into the generic failure.
					if (StringUtils.isBlank(orgIdStr)) {
						orgId = InvocationInfoProxy.getOrgId();
					} else {
						orgId = Long.parseLong(orgIdStr);
					}
					attachment.setOrgId(orgId);
					/*
					 * 获取当前登录人的userId，根据userId查询到employeeId，再根据employeeId查询到员工信息，将名称存储到上传人名称中。
					 */
					Long userId = InvocationInfoProxy.getUserid();
					// The uploader name is set only when the employee lookup succeeds; otherwise
					// it stays unset and the save goes ahead.
					CommonResponse<EmployeeVO> employeeResponse = employeeApi.queryEmployeByUserId(userId);
					if (employeeResponse.isSuccess()) {
						attachment.setUploadUserName(employeeResponse.getData().getName());
					}

					AttachmentEntity entity = BeanMapper.map(attachment, AttachmentEntity.class);
					attachmentService.saveOrUpdate(entity, false);
					// The stream returned by getThumbnailPath is not read here and is closed at
					// once.
					InputStream is=attachmentService.getThumbnailPath(entity);
					if(is!=null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// onlinePath is set after the save, so it appears in the returned VO mapped
					// from this entity.
					entity.setOnlinePath(fileUrl + objectName);
					AttachmentVO attachmentVo=BeanMapper.map(entity, AttachmentVO.class);
					return CommonResponse.success(attachmentVo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				// The media stream and the connection are released on every way out of the try,
				// including the success return.
				if (inputStream!=null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (conn!=null) {
					conn.disconnect();
				}
			}
		}
		return CommonResponse.error("上传失败");
	}

	/**
	 * Returns an access token for the app id and secret, reading Redis first under
	 * '<corpAppId>_<corpSecret>'. On a miss it calls gettoken with corpid and corpsecret, and
	 * caches the token for 7000 seconds only when errmsg is 'ok' and a token came back. If the
	 * HTTP call fails, null is returned. If errmsg is not 'ok', the parsed access_token is
	 * returned without caching.
	 */
	private String getWeixineeAccessToken(String corpAppId,String corpSecret){
		String key = corpAppId + "_" + corpSecret;
		String accessToken=(String)redisTemplate.opsForValue().get(key);
		// Only whether a cached token exists is logged, not the token itself.
		logger.info("redis----accessToken cached=" + StringUtils.isNotBlank(accessToken));
		System.out.println("redis----accessToken cached=" + StringUtils.isNotBlank(accessToken));
		if(StringUtils.isBlank(accessToken)) {
			Map<String, String> param = new HashMap<>();
			String accessResult=null;
			param.put("corpid", corpAppId);
			param.put("corpsecret", corpSecret);
			try {
				// Transport errors are printed and leave accessResult null, which skips the
				// parsing below.
				accessResult = ReferHttpClientUtils.get(weixineeHost+"/cgi-bin/gettoken", param, new HashMap<>());
			} catch (GeneralSecurityException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			logger.info("accessResult received=" + StringUtils.isNotBlank(accessResult));
			System.out.println("accessResult received=" + StringUtils.isNotBlank(accessResult));
			if (StringUtils.isNotBlank(accessResult)) {
				JSONObject accessJson=JSON.parseObject(accessResult);
				accessToken=accessJson.getString("access_token");
				String errmsg=accessJson.getString("errmsg");
				if("ok".equals(errmsg) && StringUtils.isNotBlank(accessToken)) {
					redisTemplate.opsForValue().set(key, accessToken, 7000, TimeUnit.SECONDS);
				}
			}
		}
		return accessToken;

	}

	/**
	 * Uploads multipart files for a caller that names its tenant in the tenantId parameter
	 * (default '999999') and records userCode as createUserCode; no employee lookup runs and no
	 * org is set. billType and sourceType are both required. Every file is validated before any is
	 * stored, so one empty, blacklisted or oversized file rejects the whole request. Storage or
	 * save failures are rethrown as BusinessException, unlike upload, which returns them as an
	 * error response.
	 */
	@PostMapping("no_auth/upload")
	@ResponseBody
	public CommonResponse<List<AttachmentVO>> uploadNoAuth(HttpServletRequest request) throws Exception {
		String billType = request.getParameter("billType");
		String sourceId = request.getParameter("sourceId");
		String sourceType = request.getParameter("sourceType");
		String mark = request.getParameter("mark");
		String tenantId = request.getParameter("tenantId");
		String userCode = request.getParameter("userCode");
		request.getParameter("orgId");
		String originalFileNameStr = request.getParameter("originalFileName");
		// Boolean.valueOf is true only for 'true' in any letter case; any other non-blank text
		// gives false.
		boolean fromWxMiniPm = false;
		if (StringUtils.isNotBlank(request.getParameter("fromWxMiniPm"))) {
			fromWxMiniPm = Boolean.valueOf(request.getParameter("fromWxMiniPm"));
		}
		/*
		 * 单据类型，前端必须在调用接口是传入，传入一个单据类型编号，用来表述业务属性，如供应商档案维护为SUPPLIER
		 */
		if (StringUtils.isBlank(billType)) {
			return CommonResponse.error("单据类型编号不能为空！");
		}
		if (StringUtils.isBlank(sourceType)) {
			return CommonResponse.error("业务类型(图片类型)不能为空！");
		}
		if (StringUtils.isBlank(tenantId)) {
			tenantId = "999999";
		}
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		List<MultipartFile> fileList = new ArrayList<>();

		// First pass: validation only; nothing is written until every file has passed.
		for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
			MultipartFile mf = entity.getValue();
			String originalFilename = mf.getOriginalFilename();
			// This fallback name is used only for the checks here; the second pass applies the
			// same fallback when naming the stored file.
			if (originalFilename.indexOf(".") < 0) {// 如果文件路径没有扩展名
				originalFilename = originalFileNameStr;
			}
			if (mf.getSize() == 0L) {
				logger.error(mf.getOriginalFilename() + "大小不能为0");
				throw new BusinessException("上传了空文件");
			}
			// 替换后仍出现0-9与小数点组合形式的需替换名称，如00.xls或00.xlsx
			originalFilename = originalFilename.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
			originalFilename.replaceAll("00.", "");
			// The extension for the blacklist check comes from the sanitized name.
			String extName = com.lorlalio.framework.core.util.FileUtils.getFileExt(originalFilename, false);
			if(fileExtInBlackList(extName)){
				//若是该文件类型在黑名单中就返回错误
				logger.error("不允许上传" + extName + "格式文件");
				throw new BusinessException("不允许上传" + extName + "格式文件");
			}
			// sizeLimit is compared with MultipartFile.getSize(), which is in bytes; a file
			// exactly at the limit is accepted.
			Integer sizeLimit = minioConfiguration.getSizeLimit();
			if(mf.getSize() > sizeLimit){
				logger.error("限定大小为：" + sizeLimit + "，文件大小为：" + mf.getSize());
				throw new BusinessException("上传了大于限定大小的文件");
			}
			fileList.add(mf);
		}
		// One stream variable is reused for every file. Each iteration closes the previous stream
		// before opening the next, and finally closes the last one.
		InputStream mfInputStream = null;
		try{
			List<AttachmentEntity> resultEntity = new ArrayList<>();
			for(MultipartFile mf : fileList){
				SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
				// The stored fileName keeps the original, unsanitized name; the sanitized copy
				// only feeds the extension.
				String fileName = mf.getOriginalFilename();
				if (fileName.indexOf(".") < 0) {// 如果文件路径没有扩展名
					fileName = originalFileNameStr;
				}
				// 替换后仍出现0-9与小数点组合形式的需替换名称，如00.xls或00.xlsx
				String originalFilename = fileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
				originalFilename.replaceAll("00.", "");
				String extName = com.lorlalio.framework.core.util.FileUtils.getFileExt(originalFilename, false);
				// Object name '<tenantId>/<yyyyMM>/<generated id>.<ext>'; e.g. tenant '1001', id
				// 77 and 'a.pdf' give '1001/<yyyyMM>/77.pdf'.
				String objectName = tenantId + "/" + format.format(new Date()) + "/" + IdWorker.getId() + "." + extName;
				if (mfInputStream != null) {
					mfInputStream.close();
				}
				mfInputStream = mf.getInputStream();
				// The stored fileName becomes 'WXMiniPm-' plus the object name, replacing the
				// original name entirely.
				if(fromWxMiniPm){ // 前缀添加标识，标记来源，用于区分上传与下载
					fileName = "WXMiniPm-" + objectName;
				}

				ObjectWriteResponse objectResponse = minioClient.putObject(PutObjectArgs.builder()
						.bucket(minioConfiguration.getBucketName()).object(objectName)
						.stream(mfInputStream, mfInputStream.available(), DEFAULT_PART_SIZE)
						.build());
				if (StringUtils.isNotBlank(objectResponse.etag())) {
					AttachmentVO attachment = new AttachmentVO();
					attachment.setBillType(billType);
					if (StringUtils.isNotBlank(sourceId)) {
						attachment.setSourceId(Long.parseLong(sourceId));
					}
					attachment.setSourceType(sourceType);
					attachment.setMark(mark);
					attachment.setFileName(fileName);
					attachment.setFilePath(objectName);
					attachment.setFileSize(mf.getSize());
					// tenantId must be numeric here. Non-numeric text throws inside the try after
					// the object has already been written, and surfaces as '文件上传失败'.
					attachment.setTenantId(Long.valueOf(tenantId));
					attachment.setCreateUserCode(userCode);
					// Any extension containing 'pdf', ignoring case, overwrites mark with the page
					// count text, or with null if the PDF cannot be parsed; batchDownload relies
					// on that numeric mark to keep such files.
					if (extName.toLowerCase().contains("pdf")) {//判断是否为pdf 获取pdf文件的页数
						attachment.setMark(getPdfPages(mf.getBytes()));
					}
					AttachmentEntity entity = BeanMapper.map(attachment, AttachmentEntity.class);
					attachmentService.saveOrUpdate(entity, false);
					attachmentService.saveOrUpdate(entity, false);
					// 缩略图
					InputStream is=attachmentService.getThumbnailPath(entity);
					if(is!=null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					entity.setOnlinePath(fileUrl + objectName);
					resultEntity.add(entity);
				}
			}
			// Entities are mapped to VOs and given preview URLs by setFileTruePath, which replaces
			// the onlinePath set above.
			List<AttachmentVO> resultList = BeanMapper.mapList(resultEntity, AttachmentVO.class);
			setFileTruePath(resultList);
			return CommonResponse.success(resultList);
		}catch(Exception ex){
			logger.error("文件上传失败", ex);
			throw new BusinessException("文件上传失败，Msg：" + ex.getMessage());
		}finally {
			if (mfInputStream != null) {
				mfInputStream.close();
			}
		}
	}


	/**
	 * 根据业务id和业务类型，复制多个文件，生成新的文件保存记录
	 *
	 * @return
	 */

	@RequestMapping(value = "copyFileToBusiness", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<AttachmentVO>> copyFileToBusiness(@RequestBody JSONObject jsonStr) {
		List<AttachmentVO> attachVos = new ArrayList<>();
		// attachIds is comma-separated; each attachment found is saved again as a new row bound to
		// the given billType, sourceId and sourceType.
		String attachIds = jsonStr.getString("attachIds");
		if (StringUtils.isBlank(attachIds)) {
			return CommonResponse.error("原文件ID不能为空！");
		}
		String billType = jsonStr.getString("billType");
		String sourceId = jsonStr.getString("sourceId");
		String sourceType = jsonStr.getString("sourceType");
		if (StringUtils.isBlank(billType)) {
			return CommonResponse.error("业务类型不能为空，可以传单据类型编号！");
		}
		QueryWrapper<AttachmentEntity> attachWrapper = new QueryWrapper<AttachmentEntity>();
		// Unknown ids are simply absent from the result; if none match, an empty list is returned
		// as success.
		attachWrapper.in("id", (Object[]) StringUtils.split(attachIds, ","));
		List<AttachmentEntity> attachEntities = attachmentService.list(attachWrapper);
		if (attachEntities != null && attachEntities.size() > 0) {

			for (AttachmentEntity attachmentEntity : attachEntities) {
				// With a fresh IdWorker id, saveOrUpdate inserts a new row instead of updating the
				// source row. filePath is kept, so the copy points at the same stored object and
				// no bytes are duplicated.
				attachmentEntity.setId(IdWorker.getId());
				attachmentEntity.setBillType(billType);
				if (StringUtils.isNotBlank(sourceId)) {
					attachmentEntity.setSourceId(Long.parseLong(sourceId));
				}
				// sourceType is always overwritten, with null when absent, while sourceId keeps
				// its old value when absent.
				attachmentEntity.setSourceType(sourceType);
				attachmentService.saveOrUpdate(attachmentEntity);
				attachmentEntity.setOnlinePath(fileUrl + attachmentEntity.getFilePath());
				attachVos.add(BeanMapper.map(attachmentEntity, AttachmentVO.class));
			}
		}
		return CommonResponse.success(attachVos);
	}

	/**
	 * Converts the uploaded files, plus an optional stored main file, to PDF and merges them into
	 * one stored PDF attachment. The base document is the attachment named by mainFileId if it
	 * exists, otherwise the first uploaded file after sorting; every other file's pages are
	 * appended to it in sorted order. With a single input, its converted bytes are stored as they
	 * are. Conversion or merge exceptions end in a '文件合并失败！' response.
	 */
	@PostMapping("uploadAndMerge2Pdf")
	@ResponseBody
	public CommonResponse<AttachmentVO> uploadAndMerge2Pdf(HttpServletRequest request) {

		AttachmentVO resp = null;
		String billType = request.getParameter("billType");
		String sourceId = request.getParameter("sourceId");
		String sourceType = request.getParameter("sourceType");
		String mark = request.getParameter("mark");
		String replace = request.getParameter("replace");
		String mainFileId = request.getParameter("mainFileId");
		String mergeSequenceStr = request.getParameter("mergeSequence");
		// mergeSequence maps multipart field names (MultipartFile.getName, not file names) to
		// integer positions, e.g. {"fileB":1,"fileA":2}.
		Map<String, Integer> mergeSequence = new HashMap<>();
		if (StringUtils.isNotBlank(mergeSequenceStr)) {
			mergeSequence.putAll((Map) JSONObject.parseObject(mergeSequenceStr, Map.class));
		}
		String originalFileNameStr = request.getParameter("originalFileName");
		/*
		 * 单据类型，前端必须在调用接口是传入，传入一个单据类型编号，用来表述业务属性，如供应商档案维护为SUPPLIER
		 */
		if (StringUtils.isBlank(billType)) {
			return CommonResponse.error("业务类型不能为空，可以传单据类型编号！");
		}
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		List<MultipartFile> fileList = new ArrayList<>();

		for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
			MultipartFile mf = entity.getValue();
			String originalFilename = mf.getOriginalFilename();
			if (originalFilename.indexOf(".") < 0) {// 如果文件路径没有扩展名
				originalFilename = originalFileNameStr;
			}
			if (mf.getSize() == 0L) {
				logger.error(mf.getOriginalFilename() + "大小不能为0");
				throw new BusinessException("上传了空文件");
			}
			// 替换后仍出现0-9与小数点组合形式的需替换名称，如00.xls或00.xlsx
			originalFilename = originalFilename.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
			originalFilename.replaceAll("00.", "");
			String extName = com.lorlalio.framework.core.util.FileUtils.getFileExt(originalFilename, false);
			if (fileExtInBlackList(extName)) {
				// 若是该文件类型在黑名单中就返回错误
				logger.error("不允许上传" + extName + "格式文件");
				throw new BusinessException("不允许上传" + extName + "格式文件");
			}
			Integer sizeLimit = minioConfiguration.getSizeLimit();
			if (mf.getSize() > sizeLimit) {
				logger.error("限定大小为：" + sizeLimit + "，文件大小为：" + mf.getSize());
				throw new BusinessException("上传了大于限定大小的文件");
			}
			fileList.add(mf);
		}
		Boolean onlyOneFile = true;
		minioConfiguration.getBucketName();
		Document mainFile = null;
		String mainFileName = null;
		String extName = null;
		File mergeFile = null;
		File tempPdfFile = null;
		File mainTempPdfFile = null;
		ByteArrayInputStream bis = null;
		// One ByteArrayOutputStream is shared by every conversion and reset before each.
		// change2Pdf closes it, but closing a ByteArrayOutputStream has no effect, so the buffer
		// stays usable.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		List<Document> docList = new ArrayList<>();
		List<File> tempFileList = new ArrayList<>();
		Document tmpDoc = null;
		SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
		try {
			if (StringUtils.isNotBlank(mainFileId)) {
				AttachmentVO attachmentVo = attachmentService.selectById(mainFileId);
				if (attachmentVo != null) {
					// The stored main file is converted first and loaded as the base Document from
					// a copy of the buffer's bytes, so later resets of bos do not change it.
					try (InputStream in = fileUtils.downloadFileByKeyName(attachmentVo.getFilePath())) {
						mainFileName = attachmentVo.getFileName();
						// extName comes from the stored fileName and selects the converter in
						// change2Pdf.
						extName = com.lorlalio.framework.core.util.FileUtils.getFileExt(mainFileName, false);
						bos.reset();
						change2Pdf(in, bos, extName);
					}
					bis = new ByteArrayInputStream(bos.toByteArray());
					mainFile = new Document(bis);
					bos.flush();
					bos.close();
					bis.close();
				}
			}
			if (null != mergeSequence) {
				// Sorts ascending by mergeSequence value, with unlisted fields counting as 0. For
				// {"fileB":1,"fileA":2} plus an unlisted fileC, the order is fileC, fileB, fileA.
				fileList.sort(new Comparator<MultipartFile>() {
					@Override
					public int compare(MultipartFile o1, MultipartFile o2) {
						return (null != mergeSequence.get(o1.getName()) ? mergeSequence.get(o1.getName()) : 0) - (null != mergeSequence.get(o2.getName()) ? mergeSequence.get(o2.getName()) : 0);
					}
				});
			}
			for (MultipartFile mf : fileList) {
				// Each upload's own original-name extension picks its converter; a failed
				// conversion throws out of the loop from change2Pdf.
				extName = com.lorlalio.framework.core.util.FileUtils.getFileExt(mf.getOriginalFilename(), false);
				bos.reset();
				try (InputStream mfIn = mf.getInputStream()) {
					change2Pdf(mfIn, bos, extName);
				}
				bis = new ByteArrayInputStream(bos.toByteArray());
				// Without a stored main file, the first sorted upload becomes the base, and its
				// sanitized name later gives the PDF's file name.
				if (null == mainFile) {
					mainFileName = mf.getOriginalFilename();
					mainFileName = mainFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
					mainFile = new Document(bis);
				} else {
					docList.add(new Document(bis));
				}

				// Closing these in-memory streams changes nothing, so bos still holds the last
				// conversion; that is what gets stored when nothing is merged.
				if (fileList.size() > 1) {
					bos.flush();
					bos.close();
					bis.close();
				}
			}
			logger.info("待合并文件列表数量：{}", docList.size());
			// Pages of each extra document are appended to the base in list order, and the merged
			// base then replaces the buffer's content.
			if (CollectionUtils.isNotEmpty(docList)) {
				for (Document doc : docList) {
					mainFile.getPages().add(doc.getPages());
				}
				bos.reset();
				mainFile.save(bos);
				onlyOneFile = false;
			}
			// Empty output, such as a conversion that wrote nothing, is reported as a merge
			// failure instead of being stored.
			if (null == bos || bos.size() == 0) {
				return CommonResponse.error("文件合并失败，合并后文件内容为空");
			}
			// Merged output is always stored as '<tenantId>/<yyyyMM>/<id>.pdf' under the context
			// tenant.
			String objectName = InvocationInfoProxy.getTenantid() + "/" + format.format(new Date()) + "/"
					+ IdWorker.getId() + ".pdf";
			bis = new ByteArrayInputStream(bos.toByteArray());
			ObjectWriteResponse objectResponse = minioClient.putObject(PutObjectArgs.builder()
					.bucket(minioConfiguration.getBucketName()).object(objectName)
					.stream(bis, bis.available(), DEFAULT_PART_SIZE)
					.build());
			if (StringUtils.isNotBlank(objectResponse.etag())) {
				AttachmentVO attachment = null;
				// With replace=true and a sourceId, the first attachment found for the tenant,
				// sourceId, sourceType and billType is reused; it keeps its id, so saving it
				// updates that record's path and size. Otherwise a new record is created.
				if ("true".equals(replace) && StringUtils.isNotBlank(sourceId)) {// 如果是替换旧的附件信息
					List<AttachmentVO> list = attachmentService.findFileList(InvocationInfoProxy.getTenantid(), sourceId,
							sourceType, billType);
					if (CollectionUtils.isEmpty(list)) {
						logger.info("未匹配到要更新的附件sourceId-{},sourceType-{},billType-{}，创建新的附件信息！", sourceId, sourceType, billType);
						attachment = new AttachmentVO();
					} else {
						attachment = list.get(0);
						attachment.setOnlinePath(null);// 将原附件的onlinePath设置为null
					}
				} else {
					attachment = new AttachmentVO();
				}
				attachment.setBillType(billType);
				if (StringUtils.isNotBlank(sourceId)) {
					attachment.setSourceId(Long.parseLong(sourceId));
				}
				attachment.setSourceType(sourceType);
				attachment.setMark(mark);
				// 获取原文件名
				attachment.setFileName(
						mainFileName.substring(0, (mainFileName.lastIndexOf(".") + 1)).concat("pdf"));
				attachment.setFilePath(objectName);
				// fileSize is the length of the bytes actually stored, i.e. the merged or single
				// converted PDF.
				attachment.setFileSize((long) bos.size());
				attachment.setOrgId(InvocationInfoProxy.getOrgId());
				/*
				 * 获取当前登录人的userId，根据userId查询到employeeId，再根据employeeId查询到员工信息，将名称存储到上传人名称中。
				 */
				Long userId = InvocationInfoProxy.getUserid();
				// The uploader name is filled only when the employee lookup succeeds.
				CommonResponse<EmployeeVO> employeeResponse = employeeApi.queryEmployeByUserId(userId);
				if (employeeResponse.isSuccess()) {
					attachment.setUploadUserName(employeeResponse.getData().getName());
				}

				AttachmentEntity entity = BeanMapper.map(attachment, AttachmentEntity.class);
				logger.info("待保存文件信息：{}", JSONObject.toJSONString(entity));
				attachmentService.saveOrUpdate(entity, false);
				entity.setOnlinePath(fileUrl + objectName);
				return CommonResponse.success("文件合并成功！",BeanMapper.map(entity, AttachmentVO.class));
			}
		} catch (Exception e) {
			logger.error("文件合并转PDF异常：", e);
			return CommonResponse.error("文件合并失败！");
		} finally {
			try {
				if (null != mainFile) {
					mainFile.close();
				}
				for (Document doc : docList) {
					doc.close();
				}

				if (bos != null) {
					bos.flush();
					bos.close();
				}
				if (bis != null) {
					bis.close();
				}

			} catch (IOException ex) {
				logger.error("输出流关闭异常：", ex);
			}
		}

		// Reached when the storage call returns a blank ETag; resp is never assigned, so this
		// success response carries no data.
		return CommonResponse.success(resp);
	}

	/**
	 * Writes a PDF rendering of in into bos, choosing the converter by exact lower-case suffix:
	 * Aspose Words for 'doc'/'docx', Aspose Cells for 'xls'/'xlsx', and officeToPdf for anything
	 * else, so 'DOCX' goes to the fallback. Exceptions are logged and leave changFlag false. An
	 * unsuccessful conversion then ends in a BusinessException after the streams are closed. The
	 * caller keeps ownership of in.
	 */
	private void change2Pdf(InputStream in, ByteArrayOutputStream bos, String suffix) {
		// 是否存在单个翻转pdf
		boolean changFlag = false;
		BufferedInputStream bufferedInputStream = null;
		try {

			// The license check result is only logged; conversion goes on without a valid license.
			boolean auth = PoiExcelToHtmlImpl.authrolizeLicense();
			if (!auth) {
				logger.info("aspose 许可无效！");
			}

			if ("doc".equals(suffix) || "docx".equals(suffix)) {
				FontSettings fontSetting =
						FontSettings.getDefaultInstance();
				// Fonts are read from /usr/share/fonts/ without scanning subfolders (the false
				// argument), so rendering depends on the fonts in that folder.
				fontSetting.setFontsFolder("/usr/share/fonts/", false);
				bufferedInputStream = new BufferedInputStream(in);
				com.aspose.words.Document document = new com.aspose.words.Document(bufferedInputStream);
				// acceptAllRevisions applies tracked changes, so the PDF shows the final text
				// rather than revision marks.
				document.acceptAllRevisions();// 去除批注
				document.setFontSettings(fontSetting);
				document.save(bos, SaveFormat.PDF);
				changFlag = true;
			} else if ("xls".equals(suffix) || "xlsx".equals(suffix)) {
				Workbook cellBook = new Workbook(in);
				Style style = cellBook.createStyle();
				style.setTextWrapped(true);
				// One entry is passed, so autoDraw clears page breaks on the first worksheet
				// (index 0).
				int[] autoDrawSheets = new int[]{1};
				autoDraw(cellBook, autoDrawSheets);
				PdfSaveOptions pdfSaveOptions = new PdfSaveOptions();
				//所有的列在一页
				pdfSaveOptions.setAllColumnsInOnePagePerSheet(true);
				cellBook.save(bos, pdfSaveOptions);
				changFlag = true;
			} else {
				// The fallback reports success as a boolean instead of throwing; that boolean
				// becomes changFlag.
				changFlag = officeToPdf.converterFile(in, suffix, bos, "pdf");
			}
			logger.info("单个非doc/docx文件转PDF结果：{}", changFlag);
		} catch (Exception e) {
			logger.error("change2Pdf-文件合并异常：", e);
		} finally {
			if (bufferedInputStream != null) {
				try {
					bufferedInputStream.close();
				} catch (IOException ignored) {
					System.out.println("关闭流异常" + ignored);
				}
			}
			if (bos != null) {
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException ex2) {
						logger.error("关闭流异常", ex2);
					}
				}
			}
		}
		// Raised after the finally block, so the streams are already closed when the caller sees
		// the failure.
		if (!changFlag) {
			throw new BusinessException("文件合并失败");
		}

	}


	/**
	 * 自定义生成pdf文件页（Sheet）
	 *
	 * @param page 设置打印sheet页
	 */
	public static void autoDraw(Workbook wb, int[] page) {
		// Clears horizontal and vertical page breaks on worksheets 0 to page.length - 1, one per
		// array entry. A null or empty array does nothing.
		if (null != page && page.length > 0) {
			for (int i = 0; i < page.length; i++) {
				//清理水平分页
				wb.getWorksheets().get(i).getHorizontalPageBreaks().clear();
				//清理垂直分页
				wb.getWorksheets().get(i).getVerticalPageBreaks().clear();
			}
		}
	}

	/**
	 * Main multipart upload for the logged-in context: tenant, org (unless orgId is given) and
	 * uploader name come from InvocationInfoProxy and the employee service. Validation mirrors
	 * uploadNoAuth and covers every file before any is stored. Validation errors are thrown, while
	 * storage or save errors are caught and returned as an error response. When imgFileType is
	 * given, the stored attachments are also queued for image conversion.
	 */
	@PostMapping(value = "upload")
	@ResponseBody
	public CommonResponse<List<AttachmentVO>> upload(HttpServletRequest request) {
		String billType = request.getParameter("billType");
		String sourceId = request.getParameter("sourceId");
		String sourceType = request.getParameter("sourceType");
		String mark = request.getParameter("mark");
		String replace = request.getParameter("replace");
		String orgIdStr = request.getParameter("orgId");
		String imgFileType = request.getParameter("imgFileType");
		String imgFileSourceType = request.getParameter("imgFileSourceType");
		String imgFileDpi = request.getParameter("imgFileDpi");
		String originalFileNameStr = request.getParameter("originalFileName");
		boolean fromWxMiniPm = false;
		if(StringUtils.isNotBlank(request.getParameter("fromWxMiniPm"))){
			fromWxMiniPm = Boolean.valueOf(request.getParameter("fromWxMiniPm"));
		}
		/*
		 * 单据类型，前端必须在调用接口是传入，传入一个单据类型编号，用来表述业务属性，如供应商档案维护为SUPPLIER
		 */
		if (StringUtils.isBlank(billType)) {
			return CommonResponse.error("业务类型不能为空，可以传单据类型编号！");
		}
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		List<MultipartFile> fileList = new ArrayList<>();

		for(Map.Entry<String,MultipartFile> entity : fileMap.entrySet()) {
			MultipartFile mf = entity.getValue();
			String originalFilename = mf.getOriginalFilename();
			if (originalFilename.indexOf(".") < 0) {// 如果文件路径没有扩展名
				originalFilename = originalFileNameStr;
			}
			if(mf.getSize() == 0L){
				logger.error(mf.getOriginalFilename() + "大小不能为0");
				throw new BusinessException("上传了空文件");
			}
			// 替换后仍出现0-9与小数点组合形式的需替换名称，如00.xls或00.xlsx
			originalFilename = originalFilename.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
			originalFilename.replaceAll("00.", "");
			String extName = com.lorlalio.framework.core.util.FileUtils.getFileExt(originalFilename, false);
			if(fileExtInBlackList(extName)){
				//若是该文件类型在黑名单中就返回错误
				logger.error("不允许上传" + extName + "格式文件");
				throw new BusinessException("不允许上传" + extName + "格式文件");
			}

			Integer sizeLimit = minioConfiguration.getSizeLimit();
			if(mf.getSize() > sizeLimit){
				logger.error("限定大小为：" + sizeLimit + "，文件大小为：" + mf.getSize());
				throw new BusinessException("上传了大于限定大小的文件");
			}
			fileList.add(mf);
		}
		InputStream mfInputStream = null;
		try{
			List<AttachmentEntity> resultEntity = new ArrayList<>();
			for(MultipartFile mf : fileList) {
				SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
				String fileName = mf.getOriginalFilename();
				if (fileName.indexOf(".") < 0) {// 如果文件路径没有扩展名
					fileName = originalFileNameStr;
				}
				// 替换后仍出现0-9与小数点组合形式的需替换名称，如00.xls或00.xlsx
				String originalFilename = fileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
				originalFilename.replaceAll("00.", "");
				String extName = com.lorlalio.framework.core.util.FileUtils.getFileExt(originalFilename, false);
				// Object names use the tenant from the invocation context, e.g.
				// '1001/<yyyyMM>/77.png'.
				String objectName = InvocationInfoProxy.getTenantid() + "/" + format.format(new Date()) + "/" + IdWorker.getId() + "." + extName;
				if (fromWxMiniPm) {// 前缀添加标识，标记来源，用于区分上传与下载
					fileName = "WXMiniPm-" + objectName;
				}
				if (mfInputStream != null) {
					mfInputStream.close();
				}
				mfInputStream = mf.getInputStream();

				ObjectWriteResponse objectResponse = minioClient.putObject(
						PutObjectArgs.builder().bucket(minioConfiguration.getBucketName()).object(objectName).stream(
								mfInputStream, mfInputStream.available(), DEFAULT_PART_SIZE).build());
				if (StringUtils.isNotBlank(objectResponse.etag())) {
					AttachmentVO attachment = null;
					// A replaced record keeps its id, so the save below updates that row instead
					// of inserting one.
					if ("true".equals(replace) && StringUtils.isNotBlank(sourceId)) {// 如果是替换旧的附件信息
						List<AttachmentVO> list = attachmentService.findFileList(InvocationInfoProxy.getTenantid(),
								sourceId, sourceType, billType);
						if (CollectionUtils.isEmpty(list)) {
							logger.info("未匹配到要更新的附件sourceId-{},sourceType-{},billType-{}，创建新的附件信息！",sourceId, sourceType,billType);
							attachment = new AttachmentVO();
						} else {
							attachment = list.get(0);
							attachment.setOnlinePath(null);//将原附件的onlinePath设置为null
						}
					} else {
						attachment = new AttachmentVO();
					}

					attachment.setBillType(billType);
					if (StringUtils.isNotBlank(sourceId)) {
						attachment.setSourceId(Long.parseLong(sourceId));
					}
					attachment.setSourceType(sourceType);
					attachment.setMark(mark);
					attachment.setFileName(fileName);
					attachment.setFilePath(objectName);
					attachment.setFileSize(mf.getSize());
					// The orgId parameter wins over the context org; non-numeric text throws
					// inside the try and becomes an error response.
					Long orgId = null;
					if (StringUtils.isBlank(orgIdStr)) {
						orgId = InvocationInfoProxy.getOrgId();
					} else {
						orgId = Long.parseLong(orgIdStr);
					}
					attachment.setOrgId(orgId);

					/*
					 * 获取当前登录人的userId，根据userId查询到employeeId，再根据employeeId查询到员工信息，将名称存储到上传人名称中。
					 */
					Long userId = InvocationInfoProxy.getUserid();
					CommonResponse<EmployeeVO> employeeResponse = employeeApi.queryEmployeByUserId(userId);
					if (employeeResponse.isSuccess()) {
						attachment.setUploadUserName(employeeResponse.getData().getName());
					}
					// As in uploadNoAuth, a PDF's mark becomes its page count, overriding both the
					// mark parameter and any mark on a replaced record.
					if (extName.toLowerCase().contains("pdf")) {//判断是否为pdf 获取pdf文件的页数
						attachment.setMark(getPdfPages(mf.getBytes()));
					}

					AttachmentEntity entity = BeanMapper.map(attachment, AttachmentEntity.class);
					logger.info("待保存文件信息：{}",JSONObject.toJSONString(entity));
					attachmentService.saveOrUpdate(entity, false);
					InputStream is = attachmentService.getThumbnailPath(entity);
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					entity.setOnlinePath(fileUrl + objectName);
					resultEntity.add(entity);
				}
			}
			List<AttachmentVO> resultList = BeanMapper.mapList(resultEntity, AttachmentVO.class);
			setFileTruePath(resultList);
			// The message carries the attachments as a JSON string inside the JSON payload, plus
			// the three image settings, which may be null. It is sent only after every file is
			// saved, so a send failure is reported as an upload error although the files are
			// already stored.
			if(StringUtils.isNotBlank(imgFileType)){
				JSONObject formatParam = new JSONObject();
				formatParam.put("attaches",JSONObject.toJSONString(resultList));
				formatParam.put("imgFileType",imgFileType);
				formatParam.put("imgFileSourceType",imgFileSourceType);
				formatParam.put("imgFileDpi",imgFileDpi);
				// mq异步
				mqQueueUtils.sendMq("fileToImg_" + profile, JSONObject.toJSONString(formatParam));
			}
			return CommonResponse.success(resultList);
		} catch(Exception ex){
			logger.error("文件上传失败", ex);
			// Processing errors are returned, not thrown; objects stored before the failure stay
			// in the bucket.
			return CommonResponse.error("文件上传失败，Msg：" + ex.getMessage());
		}finally{
			if (mfInputStream != null) {
				try {
					mfInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Parses the stream as a PDF and returns its page count as text, or null if parsing fails.
	 */
	private String getPdfPages(InputStream is) {
		try {
			Document doc = new Document(is);
			return doc.getPages().size() + "";
		} catch (Exception e) {
			logger.error("获取PDF文件页数异常", e);
			return null;
		}
	}

	/**
	 * Parses the bytes as a PDF and returns the page count as text, e.g. '12', closing the
	 * Document either way. A parse error is logged and yields null, which the callers then store
	 * as mark.
	 */
	private String getPdfPages(byte[] bytes) {
		try {
			Document doc = new Document(new ByteArrayInputStream(bytes));
			try {
				return doc.getPages().size() + "";
			} finally {
				doc.close();
			}
		} catch (Exception e) {
			logger.error("获取PDF文件页数异常", e);
			return null;
		}
	}

	/**
	 * 单独文件上传
	 *
	 * @param request
	 * @return
	 */
	@PostMapping(value = "upload2")
	@ResponseBody
	public CommonResponse<List<AttachmentVO>> upload2(HttpServletRequest request) {
		// Stores files only: no billType check, no metadata row, and no originalFileName fallback.
		// Validation matches the other uploads. Each result VO carries the object name, fileUrl +
		// object name, the original name and, for PDFs, the page count in mark; nothing else is
		// filled.
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		List<MultipartFile> fileList = new ArrayList<>();

		for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
			MultipartFile mf = entity.getValue();
			String originalFilename = mf.getOriginalFilename();
			if (mf.getSize() == 0L) {
				logger.error(mf.getOriginalFilename() + "大小不能为0");
				throw new BusinessException("上传了空文件");
			}
			// 替换后仍出现0-9与小数点组合形式的需替换名称，如00.xls或00.xlsx
			originalFilename = originalFilename.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
			originalFilename.replaceAll("00.", "");
			String extName = com.lorlalio.framework.core.util.FileUtils.getFileExt(originalFilename, false);
			if (fileExtInBlackList(extName)) {
				// 若是该文件类型在黑名单中就返回错误
				logger.error("不允许上传" + extName + "格式文件");
				throw new BusinessException("不允许上传" + extName + "格式文件");
			}

			Integer sizeLimit = minioConfiguration.getSizeLimit();
			if (mf.getSize() > sizeLimit) {
				logger.error("限定大小为：" + sizeLimit + "，文件大小为：" + mf.getSize());
				throw new BusinessException("上传了大于限定大小的文件");
			}
			fileList.add(mf);
		}
		InputStream mfInputStream = null;
		try {
			List<AttachmentVO> resultList = new ArrayList<>();
			for (MultipartFile mf : fileList) {
				SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
				String fileName = mf.getOriginalFilename();
				// 替换后仍出现0-9与小数点组合形式的需替换名称，如00.xls或00.xlsx
				String originalFilename = fileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
				originalFilename.replaceAll("00.", "");
				String extName = com.lorlalio.framework.core.util.FileUtils.getFileExt(originalFilename, false);
				// The tenant comes from the invocation context, not from a parameter.
				String objectName = InvocationInfoProxy.getTenantid() + "/" + format.format(new Date()) + "/" + IdWorker.getId() + "." + extName;
				if (mfInputStream != null) {
					mfInputStream.close();
				}
				mfInputStream = mf.getInputStream();

				ObjectWriteResponse objectResponse = minioClient.putObject(
						PutObjectArgs.builder().bucket(minioConfiguration.getBucketName()).object(objectName).stream(
								mfInputStream, mfInputStream.available(), DEFAULT_PART_SIZE).build());
				if (StringUtils.isNotBlank(objectResponse.etag())) {
					AttachmentVO vo = new AttachmentVO();
					vo.setFilePath(objectName);
					vo.setOnlinePath(fileUrl + objectName);
					vo.setFileName(fileName);
					if (extName.toLowerCase().contains("pdf")) {//判断是否为pdf 获取pdf文件的页数
						vo.setMark(getPdfPages(mf.getBytes()));
					}
					resultList.add(vo);
				}
			}
			return CommonResponse.success(resultList);
		} catch (Exception ex) {
			logger.error("文件上传失败", ex);
			throw new BusinessException("文件上传失败，Msg：" + ex.getMessage());
		} finally {
			if (mfInputStream != null) {
				try {
					mfInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 根据业务id和业务类型，下载文件
	 *
	 * @return
	 */
	@RequestMapping(value = "download", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> download(@RequestParam(name = "fileId", required = true) String fileId, HttpServletResponse response) {
		// fileId must match an attachment; otherwise an error response is returned before any
		// header is written.
		AttachmentVO attachmentVo = attachmentService.selectById(fileId);
		if (attachmentVo == null) {
			return CommonResponse.error("参数fileId不合法，未查询到对应的附件信息");
		}
		String bucketName = minioConfiguration.getBucketName();
		BufferedOutputStream out = null;
		GetObjectResponse getObjectResponse = null;
		try {
			// reset clears any status, headers and buffered output set earlier, so the headers
			// below are the only ones sent.
			response.reset();
			response.setContentType("application/octet-stream");
			// The file name is URL-encoded as UTF-8, so spaces become '+': 'a b.pdf' is sent as
			// 'a+b.pdf'.
			response.setHeader("Content-Disposition",
					"attachment; filename=" + URLEncoder.encode(attachmentVo.getFileName(), "UTF-8"));
			// Content-Length comes from the stored fileSize, not from the object, so it must match
			// the bytes in the bucket.
			response.setHeader("Content-Length", String.valueOf(attachmentVo.getFileSize()));
			response.setHeader("Access-Control-Allow-Origin", "*");

			getObjectResponse = minioClient.getObject(GetObjectArgs.builder().bucket(bucketName)
					.object(attachmentVo.getFilePath()).build());

			out = new BufferedOutputStream(response.getOutputStream());

			// The MinIO object stream is copied through a buffered wrapper of the servlet stream;
			// both are flushed or closed in finally.
			IOUtils.copy(getObjectResponse, out);

		} catch (Exception e) {
			// Errors are logged and rethrown as BusinessException carrying the cause's message.
			logger.error("文件上传失败", e);
			throw new BusinessException("文件上传失败，Msg：" + e.getMessage());
		} finally {

			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (getObjectResponse != null) {
				try {
					getObjectResponse.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return CommonResponse.success("下載成功");
	}

	@ResponseBody
	@RequestMapping(value = "no_auth/getattachById", method = RequestMethod.GET)
	public CommonResponse<AttachmentEntity> getattachById(@RequestParam(name = "attachid", required = true) String attachid)
	{
		// Returns the raw entity for attachid, or success with null data when nothing matches.
		AttachmentEntity attachmentEntity=attachmentService.getById(attachid);
		return CommonResponse.success(attachmentEntity);
	}

	@RequestMapping("no_auth/download")
	public void noAuthDownload(@RequestParam(name = "fileId", required = true) String fileId, HttpServletResponse response) {
		// Same behavior as download; its CommonResponse is discarded because this method returns
		// void.
		download(fileId, response);
	}

	@ResponseBody
	@RequestMapping("no_auth/updateFileCss")
	public CommonResponse<String> updateFileCss(@RequestParam(name = "fileId", required = true) String fileId,
												@RequestParam(name = "extcss", required = true) String extcss)
	{
		// Stores extcss for fileId through the service; the response is success unless the service
		// throws.
		attachmentService.updateFileCss(fileId,extcss);
		return CommonResponse.success();
	}

	@ResponseBody
	@RequestMapping("no_auth/queryFileCss")
	public CommonResponse<String> queryFileCss(@RequestParam(name = "fileId", required = true) String fileId)
	{
		// The CSS text is returned as the data, with the message 'success'.
		String extcss=attachmentService.queryFileCss(fileId);
		return CommonResponse.success("success",extcss);
	}

	/**
	 * 批量下载文件
	 * @param fileIds
	 */
	@RequestMapping(value = "batchdownflow", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<Map<String, byte[]>> batchDownFlow(@RequestParam(name = "fileIds", required = true) String fileIds){
		// fileIds is handed unchanged to queryListByIds.
		List<AttachmentVO> attachmentList = attachmentService.queryListByIds(fileIds);
		try {
			// TreeMap orders the result by final file name, not by the order of fileIds.
			Map<String, byte[]> fileBytes = new TreeMap<String, byte[]>();
			ByteArrayOutputStream out = null;
			Map<String, Integer> fileNames = new HashMap<>();// 用来存储重复文件名称
			for (int i = 0; i < attachmentList.size(); i++) {
				AttachmentVO attachmentVo = attachmentList.get(i);
				String filName = "";
				// Duplicate names get a counter inserted at every dot. The first 'a.pdf' stays,
				// the next becomes 'a(1).pdf', then 'a(2).pdf'; String.replace hits each dot, so
				// 'v1.2.pdf' becomes 'v1(1).2(1).pdf'.
				if (fileNames.get(attachmentVo.getFileName()) != null) {
					filName = attachmentVo.getFileName().replace(".", "(" + fileNames.get(attachmentVo.getFileName()) + ").");
					fileNames.put(attachmentVo.getFileName(), fileNames.get(attachmentVo.getFileName()) + 1);
				} else {
					filName = attachmentVo.getFileName();
					fileNames.put(attachmentVo.getFileName(), 1);
				}
				GetObjectResponse getObjectResponse = null;
				try {
					String bucketName = minioConfiguration.getBucketName();
					getObjectResponse = minioClient.getObject(GetObjectArgs.builder().bucket(bucketName)
							.object(attachmentVo.getFilePath()).build());
					// Each object is read fully into memory, and the whole batch is held at once
					// in fileBytes.
					out = new ByteArrayOutputStream();
					IOUtils.copy(getObjectResponse, out);
					fileBytes.put(filName, out.toByteArray());
				}catch (Exception e){
					// One failed file aborts the whole batch, with that file's name in the
					// message.
					throw new BusinessException(attachmentVo.getFileName() + "下载失败");
				}finally {
					if (out != null) {
						try {
							out.flush();
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (getObjectResponse != null) {
						getObjectResponse.close();
					}
				}
			}
			return CommonResponse.success(fileBytes);
		}catch (Exception e){
			logger.error("批量文件下載失败", e);
			throw new BusinessException("批量文件下載失败，Msg：" + e.getMessage());
		}

	}

	/**
	 * 批量下载文件【无登录】
	 * @param fileIds
	 */
	@RequestMapping(value = "no_auth/batchdownflow", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<Map<String, byte[]>> noAuthBatchDownFlow(@RequestParam(name = "fileIds", required = true) String fileIds){
		// Same body as batchDownFlow, exposed under the no_auth path: names are deduplicated with
		// (n) counters, entries are sorted by name, and one failed file aborts the batch.
		List<AttachmentVO> attachmentList = attachmentService.queryListByIds(fileIds);
		try {
			Map<String, byte[]> fileBytes = new TreeMap<String, byte[]>();
			ByteArrayOutputStream out = null;
			Map<String, Integer> fileNames = new HashMap<>();// 用来存储重复文件名称
			for (int i = 0; i < attachmentList.size(); i++) {
				AttachmentVO attachmentVo = attachmentList.get(i);
				String filName = "";
				if (fileNames.get(attachmentVo.getFileName()) != null) {
					filName = attachmentVo.getFileName().replace(".", "(" + fileNames.get(attachmentVo.getFileName()) + ").");
					fileNames.put(attachmentVo.getFileName(), fileNames.get(attachmentVo.getFileName()) + 1);
				} else {
					filName = attachmentVo.getFileName();
					fileNames.put(attachmentVo.getFileName(), 1);
				}
				GetObjectResponse getObjectResponse = null;
				try {
					String bucketName = minioConfiguration.getBucketName();
					getObjectResponse = minioClient.getObject(GetObjectArgs.builder().bucket(bucketName)
							.object(attachmentVo.getFilePath()).build());
					out = new ByteArrayOutputStream();
					IOUtils.copy(getObjectResponse, out);
					fileBytes.put(filName, out.toByteArray());
				}catch (Exception e){
					throw new BusinessException(attachmentVo.getFileName() + "下载失败");
				}finally {
					if (out != null) {
						try {
							out.flush();
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (getObjectResponse != null) {
						getObjectResponse.close();
					}
				}
			}
			return CommonResponse.success(fileBytes);
		}catch (Exception e){
			logger.error("批量文件下載失败", e);
			throw new BusinessException("批量文件下載失败，Msg：" + e.getMessage());
		}

	}


	/**
	 * 批量下载附件
	 * @param fileIds
	 * @param sourceIds
	 * @param billType
	 * @param sourceTypes
	 * @param fileDirName
	 * @param zipName
	 * @param response
	 */
	@RequestMapping(value = "no_auth/batch-download", method = RequestMethod.GET)
	@ResponseBody
	public void noAuthBatchDownload(@RequestParam(name = "fileIds", required = false) String fileIds,
	                                @RequestParam(name = "sourceIds", required = false) String sourceIds,
	                                @RequestParam(name = "billType", required = false) String billType,
	                                @RequestParam(name = "sourceTypes", required = false) String sourceTypes,
	                                @RequestParam(name = "fileDirName", required = false) String fileDirName,
	                                @RequestParam(name = "zipName", required = false) String zipName,
	                                HttpServletResponse response){
		this.batchDownload(fileIds, sourceIds, billType, sourceTypes,fileDirName,zipName,response);
	}

	/**
	 * 批量下载附件
	 * @param fileIds
	 * @param sourceIds
	 * @param billType
	 * @param sourceTypes
	 * @param fileDirName
	 * @param zipName
	 * @param response
	 */
	@RequestMapping(value = "batch-download", method = RequestMethod.GET)
	@ResponseBody
	public void batchDownload(@RequestParam(name = "fileIds", required = false) String fileIds,
	                          @RequestParam(name = "sourceIds", required = false) String sourceIds,
	                          @RequestParam(name = "billType", required = false) String billType,
	                          @RequestParam(name = "sourceTypes", required = false) String sourceTypes,
	                          // fileDirName:附件目录名称映射{"sourceId":"fileDirName"}
	                          @RequestParam(name = "fileDirName", required = false) String fileDirName,
	                          @RequestParam(name = "zipName", required = false) String zipName,
	                          HttpServletResponse response){
		List<AttachmentVO> attachmentList = null;
		JSONObject fileDirNameMapping = null;
		// When fileIds is given it wins, and sourceIds, billType, sourceTypes and fileDirName are
		// ignored; otherwise sourceIds is required and combined with the optional filters.
		if(StringUtils.isNotBlank(fileIds)){
			attachmentList = attachmentService.queryListByIds(fileIds);
		}else{
			QueryParam queryParam = new QueryParam();
			if(StringUtils.isBlank(sourceIds)){
				throw new BusinessException("批量文件下載失败，Msg：sourceIds为空，查询不到匹配的文件信息！");
			}
			queryParam.getOrderMap().put("createTime", "desc");
			Map<String, Parameter> params = queryParam.getParams();
			params.put("sourceId", new Parameter("in", sourceIds));
			if (StringUtils.isNotBlank(billType)) {
				params.put("billType", new Parameter("eq",billType));
			}
			if(StringUtils.isNotBlank(sourceTypes)){
				params.put("sourceType", new Parameter("in",sourceTypes));
			}
			if(StringUtils.isNotBlank(fileDirName)){
				// fileDirName is a JSON object mapping a sourceId to a folder name inside the zip.
				fileDirNameMapping = JSONObject.parseObject(fileDirName);
			}
			attachmentList = attachmentService.queryListByParams(queryParam);
		}
		// When zipName is blank the archive is named '附件包.zip'.
		String fileName = StringUtils.defaultString(StringUtils.isNotBlank(zipName) ? zipName : "附件包") + ".zip";


		try {
			Map<String, byte[]> fileBytes = new TreeMap<String, byte[]>();
			ByteArrayOutputStream out = null;
			//用来存储重复文件名称
			Map<String, Integer> fileNames = new HashMap<String, Integer>();
			logger.info("fileDirNameMapping*******：{}",JSONObject.toJSONString(fileDirNameMapping));
			for (int i = 0; i < attachmentList.size(); i++) {
				AttachmentVO attachmentVo = attachmentList.get(i);
				//当前附件为手机端补充的，不参与下载
				if (!StringUtils.isNotBlank(attachmentVo.getMark())||"printFormatImg".equals(attachmentVo.getMark())||StringUtils.isNumeric(attachmentVo.getMark())) {// PDF的mark为页数
					String filName = null;
					// With a mapping entry for the sourceId, the entry goes under
					// '<folder><File.separator><fileName>'. Duplicate detection below then works
					// on the full path, so equal names in different folders do not clash.
					if(null != fileDirNameMapping && fileDirNameMapping.containsKey(attachmentVo.getSourceId())){
						filName = fileDirNameMapping.get(attachmentVo.getSourceId()) + File.separator + attachmentVo.getFileName();
					}else{
						filName = attachmentVo.getFileName();
					}
					logger.info("filName: {}",filName);
					if (fileNames.get(filName) != null) {
						logger.info("fileNames: {}", JSONObject.toJSONString(fileNames));
						logger.info("fileNamesIndex: {}" , fileNames.get(filName));
						// The counter is read before the name changes: the second 'a.pdf' becomes
						// 'a(1).pdf', the third 'a(2).pdf'; as in batchDownFlow, every dot in the
						// path receives the counter.
						Integer idx = fileNames.get(filName);
						fileNames.put(filName, idx + 1);
						filName = filName.replace(".", "(" + idx + ").");
					} else {
						fileNames.put(filName, 1);
					}

					GetObjectResponse getObjectResponse = null;
					try {
						String bucketName = minioConfiguration.getBucketName();
						getObjectResponse = minioClient.getObject(GetObjectArgs.builder().bucket(bucketName).object(attachmentVo.getFilePath()).build());
						out = new ByteArrayOutputStream();
						IOUtils.copy(getObjectResponse, out);
						fileBytes.put(filName, out.toByteArray());
					} catch (Exception e) {
						// Unlike batchDownFlow, a failed file is only logged and left out, and the
						// zip is still built from the rest.
						logger.info(attachmentVo.getFileName() + "下载失败:" + e.getMessage());
					} finally {
						if (out != null) {
							try {
								out.flush();
								out.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						if (getObjectResponse != null) {
							getObjectResponse.close();
						}
					}
				}
			}

			// Headers are set only after every file has been read into memory.
			response.reset();
			response.setContentType("application/octet-stream");
			response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(fileName, "UTF-8"));
			ServletOutputStream outputStream = response.getOutputStream();
			ZipCompress zipCompress = new ZipCompress(outputStream);
			// fileBytes is handed to ZipCompress, which writes the archive to the servlet stream.
			zipCompress.compress(fileBytes);
		}catch (Exception e){
			logger.error("批量文件下載失败", e);
			throw new BusinessException("批量文件下載失败，Msg：" + e.getMessage());
		}
	}


	/**
	 * base64上传接口
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/uploadForBase64", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<AttachmentVO>> uploadForBase64(@RequestBody AttachmentRequestVO request) {

		// Base64 variant of upload: each string in request.getFileList() is wrapped as a
		// BASE64MultipartFile, then validated like the multipart uploads, stored and saved.
		// tenantId falls back to the invocation context and then to 999999, and orgId to the
		// context. The employee lookup runs only when a user id is present. billType and
		// sourceType are required, and errors are thrown as BusinessException.
		String billType = request.getBillType();
		String sourceId = request.getSourceId();
		String sourceType = request.getSourceType();
		String mark = request.getMark();
		Long tenantId = request.getTenantId();
		Long orgId = request.getOrgId();
		if (StringUtils.isBlank(billType)) {
			return CommonResponse.error("单据类型编号不能为空！");
		}
		if (StringUtils.isBlank(sourceType)) {
			return CommonResponse.error("业务类型(图片类型)不能为空！");
		}
		if (tenantId == null) {
			tenantId = InvocationInfoProxy.getTenantid();
			if (tenantId == null) {
				tenantId = 999999L;
			}
		}
		if (orgId == null) {
			orgId = InvocationInfoProxy.getOrgId();
		}
		List<MultipartFile> fileList = new ArrayList<>();
		for (String fileStr : request.getFileList()) {
			MultipartFile mf = null;
			try {
				// A string the wrapper cannot read aborts the whole request before anything is
				// stored.
				mf = new BASE64MultipartFile(fileStr);
			} catch (IOException e) {
				e.printStackTrace();
				throw new BusinessException("上传失败");
			}
			String originalFilename = mf.getOriginalFilename();
			if (mf.getSize() == 0L) {
				logger.error(mf.getOriginalFilename() + "大小不能为0");
				throw new BusinessException("上传了空文件");
			}
			// 替换后仍出现0-9与小数点组合形式的需替换名称，如00.xls或00.xlsx
			originalFilename = originalFilename.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
			originalFilename.replaceAll("00.", "");
			String extName = com.lorlalio.framework.core.util.FileUtils.getFileExt(originalFilename, false);
			if (fileExtInBlackList(extName)) {
				// 若是该文件类型在黑名单中就返回错误
				logger.error("不允许上传" + extName + "格式文件");
				throw new BusinessException("不允许上传" + extName + "格式文件");
			}
			Integer sizeLimit = minioConfiguration.getSizeLimit();
			if (mf.getSize() > sizeLimit) {
				logger.error("限定大小为：" + sizeLimit + "，文件大小为：" + mf.getSize());
				throw new BusinessException("上传了大于限定大小的文件");
			}
			fileList.add(mf);
		}

		InputStream mfInputStream = null;
		try {
			List<AttachmentEntity> resultEntity = new ArrayList<>();
			for (MultipartFile mf : fileList) {
				SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
				String fileName = mf.getOriginalFilename();
				// 替换后仍出现0-9与小数点组合形式的需替换名称，如00.xls或00.xlsx
				String originalFilename = fileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
				originalFilename.replaceAll("00.", "");
				String extName = com.lorlalio.framework.core.util.FileUtils.getFileExt(originalFilename, false);
				// Object names use the resolved tenantId, e.g. 1001 gives
				// '1001/<yyyyMM>/<id>.<ext>'.
				String objectName = tenantId + "/" + format.format(new Date()) + "/" + IdWorker.getId() + "." + extName;
				if (mfInputStream != null) {
					mfInputStream.close();
				}
				mfInputStream = mf.getInputStream();

				ObjectWriteResponse objectResponse = minioClient.putObject(PutObjectArgs.builder().bucket(minioConfiguration.getBucketName()).object(objectName)
						.stream(mfInputStream, mfInputStream.available(), DEFAULT_PART_SIZE).build());
				if (StringUtils.isNotBlank(objectResponse.etag())) {
					AttachmentVO attachment = new AttachmentVO();
					attachment.setBillType(billType);
					if (StringUtils.isNotBlank(sourceId)) {
						attachment.setSourceId(Long.parseLong(sourceId));
					}
					attachment.setSourceType(sourceType);
					attachment.setMark(mark);
					attachment.setFileName(fileName);
					attachment.setFilePath(objectName);
					attachment.setFileSize(mf.getSize());
					attachment.setOrgId(orgId);
					/*
					 * 获取当前登录人的userId，根据userId查询到employeeId，再根据employeeId查询到员工信息，将名称存储到上传人名称中。
					 */
					Long userId = InvocationInfoProxy.getUserid();
					if(userId != null){
						CommonResponse<EmployeeVO> employeeResponse = employeeApi.queryEmployeByUserId(userId);
						if (employeeResponse.isSuccess()) {
							attachment.setUploadUserName(employeeResponse.getData().getName());
						}
					}
					if (extName.toLowerCase().contains("pdf")) {//判断是否为pdf 获取pdf文件的页数
						attachment.setMark(getPdfPages(mf.getBytes()));
					}
					AttachmentEntity entity = BeanMapper.map(attachment, AttachmentEntity.class);
					// onlinePath is set before saving here, whereas upload sets it after; in the
					// response it is replaced by setFileTruePath.
					entity.setOnlinePath(fileUrl + objectName);
					attachmentService.saveOrUpdate(entity, false);
					InputStream is = attachmentService.getThumbnailPath(entity);
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					resultEntity.add(entity);
				}
			}

			// After each entity has been saved individually, the full list goes once more to
			// saveOrUpdateFileList together with the request's clearBeforeSave flag.
			if(CollectionUtils.isNotEmpty(resultEntity)){
				// 保存文件列表
				attachmentService.saveOrUpdateFileList(resultEntity, request.getClearBeforeSave());
			}

			List<AttachmentVO> resultList = BeanMapper.mapList(resultEntity, AttachmentVO.class);
			setFileTruePath(resultList);
			return CommonResponse.success(resultList);
		} catch (Exception ex) {
			logger.error("文件上传失败", ex);
			throw new BusinessException("文件上传失败，Msg：" + ex.getMessage());
		} finally {
			if (mfInputStream != null) {
				try {
					mfInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 更新文件名称
	 *
	 * @return
	 */
	@RequestMapping(value = "/updateFileName", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> updateFileName(@RequestParam("id") Long id, @RequestParam("name") String name) {
		// Only fileName changes; filePath and the stored object are left as they were.
		AttachmentEntity file = attachmentService.selectById(id);
		if(file == null){
			return CommonResponse.error("文件不存在");
		}else{
			file.setFileName(name);
			attachmentService.saveOrUpdate(file);
			return CommonResponse.success("修改成功！");
		}
	}



}
