/*
 * Answers the workflow hooks of ICommonBusinessService for disclosure bills. Before submit, and
 * before approval when state is 0, it loads the disclosure and throws a BusinessException unless
 * the attachment query succeeds and returns at least one file for that disclosure level. After
 * approval, if receiver ids are set, it writes a cc note onto the extend1 row and pushes a notice
 * to each receiver over two channels, only logging any push failure. getUserName turns the
 * creator's code into a display name through a Redis cache backed by an HTTP lookup, falling back
 * to the code itself. The other hooks do nothing and return success.
 */
package com.lorlalio.foundation.disclosure.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.disclosure.bean.DisclosureEntity;
import com.lorlalio.foundation.disclosure.bean.DisclosureExtend1Entity;
import com.lorlalio.foundation.disclosure.service.IDisclosureExtend1Service;
import com.lorlalio.foundation.disclosure.service.IDisclosureService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.refer.constants.MetaDataUrlconstants;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;
import com.lorlalio.framework.skeleton.refer.util.ReferHttpClientUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service("disclosure")
public class DisclosureBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Attachments are looked up by bill type code plus source type: the first-level level uses the
     * oneLevel pair, every other level the twoLevel pair, so files stored under any other keys are
     * not counted.
     */
    private static final String oneLevelDisclosure_sourceType = "zjkj-oneLevelDisclosure";
    private static final String twoLevelDisclosure_sourceType = "zjkj-twoLevelDisclosure";
    private static final String oneLevelDisclosure_billtype_code = "BT220104000000001";
    private static final String twoLevelDisclosure_billtype_code = "BT220104000000002";

    @Autowired
    private EnvironmentTools environmentTools;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IDisclosureService disclosureService;

    @Autowired
    private IDisclosureExtend1Service disclosureExtend1Service;

    /**
     * Rejects submission of a disclosure without attachments; if no disclosure has this id, the
     * check is skipped and success is returned. state and billTypeCode are not read.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        DisclosureEntity entity = disclosureService.selectById(billId);
       if(entity != null){
           // Only the exact level string 一级交底 picks the first-level keys; any other value, null
           // included, uses the second-level keys.
           if("一级交底".equals(entity.getDisclosureLevel())){
               CommonResponse<List<AttachmentVO>> list = attachmentApi.queryListBySourceId(billId, oneLevelDisclosure_billtype_code, oneLevelDisclosure_sourceType, "desc");
               if(!list.isSuccess()){
                   throw new BusinessException("校验附件信息失败");
               }
               // Null data is treated the same as an empty list, so both reject; a failed query is
               // reported first, before the size is looked at.
               if(list.getData() == null || list.getData().size() <= 0){
                   throw new BusinessException("无附件，不能提交");
               }
           }else{
               CommonResponse<List<AttachmentVO>> list = attachmentApi.queryListBySourceId(billId, twoLevelDisclosure_billtype_code, twoLevelDisclosure_sourceType, "desc");
               if(!list.isSuccess()){
                   throw new BusinessException("校验附件信息失败");
               }
               if(list.getData() == null || list.getData().size() <= 0){
                   throw new BusinessException("无附件，不能提交");
               }
           }
       }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Repeats the submit-time attachment check, but only when state equals 0; since state is an
     * Integer compared with 0, a null state throws NullPointerException.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
    if(state == 0){
     DisclosureEntity entity = disclosureService.selectById(billId);
        if(entity != null){
            if("一级交底".equals(entity.getDisclosureLevel())){
                CommonResponse<List<AttachmentVO>> list = attachmentApi.queryListBySourceId(billId, oneLevelDisclosure_billtype_code, oneLevelDisclosure_sourceType, "desc");
                if(!list.isSuccess()){
                    throw new BusinessException("校验附件信息失败");
                }
                if(list.getData() == null || list.getData().size() <= 0){
                    throw new BusinessException("无附件，不能提交");
                }
            }else{
                CommonResponse<List<AttachmentVO>> list = attachmentApi.queryListBySourceId(billId, twoLevelDisclosure_billtype_code, twoLevelDisclosure_sourceType, "desc");
                if(!list.isSuccess()){
                    throw new BusinessException("校验附件信息失败");
                }
                if(list.getData() == null || list.getData().size() <= 0){
                    throw new BusinessException("无附件，不能提交");
                }
            }
        }
    }
        return CommonResponse.success();
    }

    /**
     * Requires that the disclosure and an extend1 row whose id equals billId both exist, because
     * neither lookup result is checked for null before use.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        DisclosureEntity entity = disclosureService.getById(billId);
        // A blank or null receiver id skips both the cc note and the message, so nothing is sent.
        if (StringUtils.isNotBlank(entity.getReceiverId())) {
            // The extend1 row is fetched by the disclosure's own id, which relies on both rows
            // sharing a primary key.
            DisclosureExtend1Entity disclosureExtend1Entity = disclosureExtend1Service.getById(billId);
            disclosureExtend1Entity.setCcInfo("已抄送给接受人【" + entity.getReceiver() + "】");
            disclosureExtend1Service.saveOrUpdate(disclosureExtend1Entity, false);
            //消息处理
            //人员名称
            String subject = this.getUserName(entity.getCreateUserCode()) + "创建的"
                    + entity.getDisclosureLevel() + "单据【单据编码：" + entity.getBillCode() + ", 合同名称：" + entity.getContractName() + ", 项目名称：" + entity.getProjectName() + "】" +
                    "已审批结束，抄送给您查看，请查收";
            // Both links start from the configured base host and the level picks the page; for
            // example a first-level bill 42 gets the PC path oneLevelDisclosure/card?id=42. The
            // {userid} text stays literally in the mobile link.
            String pcurl = environmentTools.getBaseHost() + "ejc-incontract-frontend/#/";
            String maurl = environmentTools.getBaseHost() + "ejc-zjkjapproval-mobile/#/disclosure/";
            if ("一级交底".equals(entity.getDisclosureLevel())) {
                pcurl = pcurl + "oneLevelDisclosure/card?id=" + billId;
                maurl = maurl + "oneLevelDisclosure?userid={userid}&id=" + billId;

            } else {
                pcurl = pcurl + "twoLevelDisclosure/card?id=" + billId;

                maurl = maurl + "twoLevelDisclosure?userid={userid}&id=" + billId;
            }
            // The message body is the subject followed by an HTML anchor to the PC page.
            String content = subject + "。" + "<a href=" + '"' + pcurl + '"' + ">前往点击</a>";
            PushMsgParameter parameter = new PushMsgParameter();
            // Two channels are requested, sys and dingding; the dingding parameters carry their
            // own title, timestamped content and both links.
            List<String> channel = new ArrayList<>();
            channel.add("sys");
            channel.add("dingding");
            JSONObject dingdingParams = new JSONObject();
            dingdingParams.put("title", subject);
            // The timestamp uses server local time; the formatter is built per call rather than
            // shared, since SimpleDateFormat is not thread-safe.
            String ddcontent = subject + ",通知时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            dingdingParams.put("content", ddcontent);
            dingdingParams.put("maurl", maurl);
            dingdingParams.put("pcurl", pcurl);
            parameter.setDingdingParams(dingdingParams);
            // receiverId is a comma-separated list: "7,9" gives two receivers. Pieces are not
            // trimmed, and an empty piece between two commas stays in the array.
            String[] receivers = entity.getReceiverId().split(",");
            parameter.setReceivers(receivers);
            parameter.setChannel(channel.toArray(new String[channel.size()]));
            parameter.setMsgType("notice");
            parameter.setSubject(subject);
            parameter.setContent(content);
            parameter.setPcUrl(pcurl);
            parameter.setMobileUrl(maurl);
            // Tenant and sender come from the current invocation context; calling toString on the
            // tenant means a missing tenant throws before anything is pushed.
            parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
            parameter.setSendUserId(InvocationInfoProxy.getUserid());
            // Whether the push returns a failure or throws, it is only logged, so the approval
            // hook still returns success.
            try {
                CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
                if (result.isSuccess()) {
                    logger.error("消息发送成功---------------->" + result.getMsg());
                } else {
                    logger.error("消息发送失败---------------->" + result.getMsg());
                }
            } catch (Exception ex) {
                //消息发送失败，不做异常处理
                logger.error("调用消息中心RPC服务异常--------------" + ex);
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    /**
     * Returns the display name for a user code, or the code itself when it can't be resolved.
     * Results are cached in Redis under refer_cache_key:idm-employee:<code>: a non-blank HTTP
     * reply is kept for one day, a failed lookup stores the bare code for ten minutes.
     */
    public String getUserName(String userCode) {
        try {
            MetaDataUrlconstants urlconstants = (MetaDataUrlconstants) ContextUtil.getBean(MetaDataUrlconstants.class);
            // !isNotBlank means blank, so null, empty or whitespace codes, a blank base host,
            // codes starting with admin and sampleuser all return the code unchanged.
            if (!StringUtils.isNotBlank(userCode)
                    || !StringUtils.isNotBlank(urlconstants.getBaseHost())
                    || userCode.startsWith("admin")
                    || "sampleuser".equals(userCode)) {
                return userCode;
            }
            String cacheKey = "refer_cache_key:idm-employee:" + userCode;
            RedisTemplate<String, Object> redisTemplate = (RedisTemplate<String, Object>) ContextUtil.getBean("redisTemplate", RedisTemplate.class);
            Object cacheValue = redisTemplate.opsForValue().get(cacheKey);
            JSONObject jsonObject = null;
            // A cached value is parsed as JSON; the ten-minute entry holds only the bare code, and
            // if parsing that fails the outer catch returns the code.
            if (cacheValue != null) {
                jsonObject = JSON.parseObject(cacheValue.toString());
            } else {
                String baseHost = urlconstants.getBaseHost();
                if (StringUtils.isNotBlank(baseHost)) {
                    Map<String, Object> reflist = new HashMap<>();
                    reflist.put("userCode", userCode);
                    String url = baseHost + "ejc-idm-web/commonrefer/getAuditInfo";
                    String jsonbackstr = null;
                    try {
                        // HTTP errors are swallowed here, leaving the reply null so the short
                        // negative-cache branch runs.
                        jsonbackstr = ReferHttpClientUtils.getAndHeader(url, reflist);
                    } catch (Exception e) {
                    }
                    if (StringUtils.isNotBlank(jsonbackstr)) {
                        jsonObject = JSON.parseObject(jsonbackstr);
                        //防止频繁进行后台请求
                        redisTemplate.opsForValue().set(cacheKey, jsonbackstr, 1, TimeUnit.DAYS);
                    } else {
                        // Caches the code itself for ten minutes so a failing lookup isn't retried
                        // on every call; the code is still returned this time since jsonObject
                        // stays null.
                        redisTemplate.opsForValue().set(cacheKey, userCode, 10, TimeUnit.MINUTES);
                    }
                }
            }
            if (jsonObject == null) {
                return userCode;
            }
            // A reply without userName yields null, which string concatenation in the message
            // subject renders as the text null.
            return jsonObject.getString("userName");

        } catch (Exception ex) {
            // Any other failure, such as a missing bean or a Redis error, also falls back to the
            // raw code.
            return userCode;
        }
    }
}
