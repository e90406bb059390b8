/*
 * Exercises the message service end to end: verification codes are sent over HTTP, read back from
 * the text the gateway controller recorded, and checked through ISmsMessageApi. A push message
 * goes through IPushMessageApi and is then looked up among what the push controller received. Each
 * SMS test draws its own phone number from newPhone, so codes and the per-minute limit left in
 * Redis by earlier runs cannot interfere. lastText scans the gateway's record from newest to
 * oldest, so it returns the latest text even when a phone was sent several.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.api.ISmsMessageApi;
import com.lorlalio.foundation.message.vo.SmsCheckParam;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.stubs.message.MessagePushController;
import com.lorlalio.stubs.sms.SmsGatewayController;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Message service (ejc-message-web): SMS verification codes sent through the gateway and kept in
 * Redis, and messages pushed through the push client.
 */
class SmsMessageTest extends ProgramTest {

    @Autowired
    private SmsGatewayController gateway;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private MessagePushController pushServer;

    @Autowired
    private ISmsMessageApi smsMessageApi;

    /** A phone number of its own for each run, as codes stay in Redis for ten minutes. */
    private static String newPhone() {
        // Pads a random value in 0..99999999 to eight digits, so the number always has eleven
        // digits starting with 138; for example, 4217 becomes 13800004217.
        return "138" + String.format("%08d", ThreadLocalRandom.current().nextInt(100000000));
    }

    private JSONObject send(String phone, String templateCode, Map<String, Object> params) {
        // Map.of rejects null values, so phone, templateCode and params must all be non-null;
        // callers pass Map.of() when a template needs no values.
        return post("/ejc-message-web/sendMessage", Map.of("phone", phone, "templateCode", templateCode, "params", params), PLATFORM);
    }

    /** Checked through the message service's client, as other services call it. */
    private String check(String phone, String code) {
        SmsCheckParam param = new SmsCheckParam();
        param.setPhone(phone);
        // The template is fixed to login, so only codes sent with the login template can be
        // checked through this helper.
        param.setTemplateCode("login");
        param.setValidate(code);
        // Only the message text is returned, so callers tell success from each kind of failure by
        // comparing that text.
        return smsMessageApi.checkMessage(param).getMsg();
    }

    /** The last text the gateway was given for this phone. */
    private String lastText(String phone) {
        List<JSONObject> texts = gateway.received();
        // Walks the list backwards so the newest text for the phone wins; if none matches, the
        // loop ends and the test fails with an AssertionError instead of getting null.
        for (int i = texts.size() - 1; i >= 0; i--) {
            if (texts.get(i).getJSONArray("phones").contains(phone)) {
                return texts.get(i).getString("content");
            }
        }
        throw new AssertionError("no text for " + phone);
    }

    @Test
    void aCodeIsSentOnceAMinuteAndChecked() {
        String phone = newPhone();
        assertEquals("短信发送成功", send(phone, "login", Map.of()).getString("msg"));
        // A second send to the same phone straight after the first must be refused with code 1 by
        // the once-a-minute limit.
        JSONObject again = send(phone, "login", Map.of());
        assertEquals(1, again.getIntValue("code"));
        assertEquals("一分钟内不能重复发送", again.getString("msg"));

        // Captures the digits that follow the code label in the gateway text; if find() fails, the
        // assertion message shows the whole text.
        Matcher code = Pattern.compile("验证码：(\\d+)").matcher(lastText(phone));
        assertTrue(code.find(), lastText(phone));
        // Chooses a guess that cannot equal the real code: 000000 normally, or 111111 if the code
        // happens to be 000000.
        String wrong = code.group(1).equals("000000") ? "111111" : "000000";
        assertEquals("手机验证码输入错误，请确认之后重新输入！", check(phone, wrong));
        assertEquals("短信验证成功", check(phone, code.group(1)));
        // Checking the same correct code a second time gets the expired message, so a successful
        // check uses the code up.
        assertEquals("手机验证码已经过期，请重新获取短信验证码！", check(phone, code.group(1)));
    }

    @Test
    void aBadPhoneOrAMissingCodeIsRefused() {
        // A five-digit number fails phone validation and is refused with code 1 before any text is
        // sent.
        JSONObject bad = send("12345", "login", Map.of());
        assertEquals(1, bad.getIntValue("code"));
        assertEquals("手机号不合法！", bad.getString("msg"));
        // A phone that was never sent a code gets the same expired answer as a code that was
        // already used.
        assertEquals("手机验证码已经过期，请重新获取短信验证码！", check(newPhone(), "123456"));
        // An empty code is rejected by validation, and the message service reports it wrapped in
        // its system-error message.
        assertEquals("系统异常，请检查传参是否合法，msg：验证码不能为空", check(newPhone(), ""));
    }

    @Test
    void theOnboardingTemplateSendsAccountAndPassword() {
        String phone = newPhone();
        // The gfrz100001 template fills its account and password placeholders from params, and the
        // gateway text must contain both values.
        assertEquals("短信发送成功", send(phone, "gfrz100001", Map.of("account", "gys01", "password", "Init@123")).getString("msg"));
        String text = lastText(phone);
        assertTrue(text.contains("登录账号：gys01，初始密码：Init@123"), text);
    }

    @Test
    void aPushedMessageReachesThePushServer() {
        PushMsgParameter message = new PushMsgParameter();
        // nanoTime makes the subject unique, so this message can be found among those pushed by
        // other tests.
        String subject = "交底抄送" + System.nanoTime();
        message.setTenantId("999999");
        message.setReceivers(new String[]{"1001"});
        message.setChannel(new String[]{"sys"});
        message.setMsgType("notice");
        message.setSubject(subject);
        message.setContent("请查看交底单");
        CommonResponse<String> answer = pushMessageApi.pushMessage(message);
        assertTrue(answer.isSuccess(), answer.getMsg());
        // orElseThrow fails the test with NoSuchElementException when no received message carries
        // the subject.
        JSONObject received = pushServer.received().stream().filter(m -> subject.equals(m.getString("subject"))).findFirst().orElseThrow();
        assertEquals("1001", received.getJSONArray("receivers").getString(0));
        assertEquals("请查看交底单", received.getString("content"));
    }
}
