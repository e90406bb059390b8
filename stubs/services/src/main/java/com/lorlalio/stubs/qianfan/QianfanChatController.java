/*
 * Stand-in for Baidu Qianfan's chat completions with an image (the vision model that QianfanUtils asks to
 * read a receipt photo). Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.qianfan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.springframework.context.annotation.Profile;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

/**
 * Reads the image at the message's image_url. The text written on a receipt photo is taken from the PNG's
 * text chunk "Description" (UTF-8): text that is a JSON object comes back as a json block followed by its
 * markdown table, as the question asks; any other text (or none) comes back as it is, without a json block.
 */
@RestController
@Profile("stubs")
@RequestMapping("/qianfan/v2/chat")
public class QianfanChatController {

    private final RestTemplate rest = new RestTemplate();

    @PostMapping("/completions")
    public JSONObject completions(@RequestBody String request) throws IOException {
        JSONObject body = JSON.parseObject(request);
        String imageUrl = null;
        for (Object c : body.getJSONArray("messages").getJSONObject(0).getJSONArray("content")) {
            JSONObject content = (JSONObject) c;
            if ("image_url".equals(content.getString("type"))) {
                imageUrl = content.getJSONObject("image_url").getString("url");
            }
        }
        byte[] image = rest.getForObject(URI.create(imageUrl), byte[].class);
        String text = image == null ? null : description(image);
        String answer;
        if (text != null && text.trim().startsWith("{") && JSON.isValidObject(text)) {
            JSONObject data = JSON.parseObject(text);
            StringBuilder markdown = new StringBuilder("| 物资名称 | 规格型号 | 计量单位 | 数量 |\n| --- | --- | --- | --- |\n");
            JSONArray materials = data.getJSONArray("materialList");
            for (int i = 0; materials != null && i < materials.size(); i++) {
                JSONObject m = materials.getJSONObject(i);
                markdown.append("| ").append(m.getString("materialName")).append(" | ").append(m.getString("spec"))
                        .append(" | ").append(m.getString("unit")).append(" | ").append(m.getString("num")).append(" |\n");
            }
            answer = "```json\n" + text + "\n```\n" + markdown;
        } else {
            answer = text == null ? "图片中没有可识别的小票内容。" : text;
        }
        JSONObject message = new JSONObject();
        message.put("role", "assistant");
        message.put("content", answer);
        JSONObject choice = new JSONObject();
        choice.put("index", 0);
        choice.put("message", message);
        choice.put("finish_reason", "stop");
        JSONObject result = new JSONObject();
        result.put("id", "as-" + UUID.randomUUID());
        result.put("object", "chat.completion");
        result.put("choices", new JSONArray().fluentAdd(choice));
        return result;
    }

    /** The text of the PNG's tEXt chunk "Description", or null. */
    private static String description(byte[] png) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(png));
        if (png.length < 8 || in.skipBytes(8) < 8 || png[1] != 'P') {
            return null;
        }
        while (in.available() > 12) {
            int length = in.readInt();
            byte[] type = new byte[4];
            in.readFully(type);
            byte[] data = new byte[length];
            in.readFully(data);
            in.readInt();
            String chunk = new String(type, StandardCharsets.US_ASCII);
            if ("tEXt".equals(chunk)) {
                String all = new String(data, StandardCharsets.UTF_8);
                if (all.startsWith("Description\0")) {
                    return all.substring("Description\0".length());
                }
            }
        }
        return null;
    }
}
