/*
 * Stand-in for the WeChat Work API host (qyapi.weixin.qq.com), an outside system the file service
 * calls: an access token for an app, and the media file a mobile client uploaded there. The setting
 * weixinee.host points the file service here. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.weixin;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.springframework.context.annotation.Profile;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Any app gets the token "token-" + its corp id; the media behind any media id is a small JPEG.
 * A wrong token is refused as the host refuses it (errcode 40014).
 */
@RestController
@Profile("stubs")
@RequestMapping("/weixin-qyapi/cgi-bin")
public class WeixinMediaController {

    @GetMapping("/gettoken")
    public JSONObject gettoken(@RequestParam("corpid") String corpid, @RequestParam("corpsecret") String corpsecret) {
        JSONObject answer = new JSONObject();
        answer.put("errcode", 0);
        answer.put("errmsg", "ok");
        answer.put("access_token", "token-" + corpid);
        answer.put("expires_in", 7200);
        return answer;
    }

    @GetMapping("/media/get")
    public ResponseEntity<?> media(@RequestParam("access_token") String accessToken,
                                   @RequestParam("media_id") String mediaId) throws IOException {
        if (!accessToken.startsWith("token-")) {
            JSONObject answer = new JSONObject();
            answer.put("errcode", 40014);
            answer.put("errmsg", "invalid access_token");
            return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON).body(answer);
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Math.abs(mediaId.hashCode()) % 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        return ResponseEntity.ok().contentType(MediaType.IMAGE_JPEG).body(jpeg.toByteArray());
    }
}
