/*
 * Sends SMS verification codes and checks them, with Redis (through the injected JedisTemplate) as
 * the only shared state between the two endpoints. sendMessage keys everything on template code
 * plus phone: that key holds the generated code, the same key plus "time" holds the send time in
 * epoch milliseconds, and both expire after 600 seconds. checkMessage reads the code key, deletes
 * it on a match, and otherwise counts misses under a key that also includes the code itself. A
 * code can therefore only be checked after a successful send and within ten minutes of it.
 */
package com.lorlalio.foundation.message.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.message.controller.param.CheckMsgParam;
import com.lorlalio.foundation.message.controller.param.SmsMessageParam;
import com.lorlalio.foundation.message.util.ProduceNumber;
import com.lorlalio.foundation.message.util.SmsUtils;
import com.lorlalio.foundation.message.util.Validate;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springside.modules.nosql.redis.JedisTemplate;

/**
 * <p>
 * 前端控制器
 * </p>
 */
@RestController
public class SdbjSmsController implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(SdbjSmsController.class);

    @Autowired
    private JedisTemplate jedis;

    @RequestMapping(value = "sendMessage", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> sendMessage(@RequestBody SmsMessageParam param, HttpServletRequest request) {
        logger.debug("发送短信参数：{}", param.toString());
        try {

            //首先检验手机合法性
            if (!Validate.isMobile(param.getPhone())) {
                throw new BusinessException("手机号不合法！");
            }
            Date date = new Date();
            // The key holds the millisecond timestamp written on the last successful send; a value
            // that is not a number throws here and ends in the generic failure response.
            String timeStr = jedis.get(param.getTemplateCode() + param.getPhone() + "time");
            if (StringUtils.isNotBlank(timeStr)) {
                long ltime = Long.parseLong(timeStr);
                // 距上次发送不足60秒则拒绝重复发送
                if ((date.getTime() - ltime) / 1000 < 60) {
                    // A refused retry rewrites the timestamp with the current time, so repeated
                    // attempts inside the window keep pushing the 60-second wait forward.
                    jedis.setex(param.getTemplateCode() + param.getPhone() + "time", date.getTime() + "", 600);
                    return CommonResponse.error("一分钟内不能重复发送");
                }
            }

            try {
                // 获取验证码
                String rand = ProduceNumber.produce();
                String signText = "示例集团";
                String content = null;

                // Only this template code gets the account-and-password text taken from params;
                // every other template gets the verification-code text.
                if (param != null && "gfrz100001".equals(param.getTemplateCode())) {
                    content = "欢迎入驻示例集团客户协同平台，手机请关注示例集团客户协同平台微信公众号， 电脑端的登录地址：https://portal.example，登录账号：" + param.getParams().get("account") + "，初始密码：" + param.getParams().get("password") + "";
                } else {
                    content = "验证码：" + rand + "（示例集团客服绝对不会索要验证码，切勿告诉他人）,感谢您的支持";
                }
                List<String> phones = new ArrayList<>();
                phones.add(param.getPhone());
                String responseStr = SmsUtils.sendMsg(signText, phones, content);
                logger.info("======" + responseStr);
                JSONObject responseJson = JSON.parseObject(responseStr);
                // If the response JSON has no status, unboxing it for the comparison throws, and
                // the inner catch turns that into the failure response.
                Integer status = responseJson.getInteger("status");
                if (200 == status) {
                    // The code is stored even for the account template, whose message does not
                    // contain it.
                    jedis.setex(param.getTemplateCode() + param.getPhone(), rand, 600);
                    jedis.setex(param.getTemplateCode() + param.getPhone() + "time", date.getTime() + "", 600);
                    return CommonResponse.success("短信发送成功");
                }
            } catch (Exception e) {
                logger.error(e.getMessage());
                e.printStackTrace();
            }

        } catch (BusinessException e) {
            return CommonResponse.error(e.getMessage());
        } catch (Exception e) {
            logger.error(e.getMessage());
            e.printStackTrace();
        }
        return CommonResponse.error("短信发送失败");

    }

    @RequestMapping(value = "checkMessage", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> checkMessage(@RequestBody CheckMsgParam param) {
        logger.debug("传输param：{}", param);
        try {
            String phone = param.getPhone();
            String templateCode = param.getTemplateCode();
            String validate = param.getValidate();
            if (StringUtils.isBlank(templateCode)) {
                throw new BusinessException("消息模板不能为空");
            }
            if (StringUtils.isBlank(phone)) {
                throw new BusinessException("手机号不能为空");
            }
            if (StringUtils.isBlank(validate)) {
                throw new BusinessException("验证码不能为空");
            }
            // A missing key means the code has expired after its 600-second TTL, was already used,
            // or was dropped after too many misses.
            String ran = jedis.get(templateCode + phone);
            if (StringUtils.isBlank(ran)) {
                return CommonResponse.error("手机验证码已经过期，请重新获取短信验证码！");
            } else if (validate.equals(ran)) {
                // Deleting on success makes each code usable once.
                jedis.del(templateCode + phone);
                return CommonResponse.success("短信验证成功");
            } else {
                // 同一验证码输错5次即失效
                String errKey = templateCode + phone + "err" + ran;
                // NumberUtils.toInt returns 0 for a missing key, so the first miss stores 1 and
                // the fifth miss reaches 5, which deletes both the code and its counter.
                int errCount = NumberUtils.toInt(jedis.get(errKey)) + 1;
                if (errCount >= 5) {
                    jedis.del(templateCode + phone, errKey);
                } else {
                    jedis.setex(errKey, String.valueOf(errCount), 600);
                }
                return CommonResponse.error("手机验证码输入错误，请确认之后重新输入！");
            }
        } catch (Exception e) {
            e.printStackTrace();

            String msg = e.getMessage();
            // Every exception, including the BusinessException thrown by the blank checks above,
            // is rethrown as a new BusinessException whose message has this prefix.
            throw new BusinessException("系统异常，请检查传参是否合法，msg：" + msg);
        }
    }

}
