/*
 * Resolves ids into reference records through ReferObjectUtil.getReferEntityValue and keeps only
 * the first entry returned. Any exception in the first attempt, such as a null id or a missing
 * field, triggers one identical retry, and a second failure is logged and returned as null. An
 * empty or null result array gives null with no retry.
 */
package com.lorlalio.foundation.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SupportUtils {
	private final static Logger logger = LoggerFactory.getLogger(SupportUtils.class);

	/**
	 * @Description 同步用户解参照方法并转成中文名称
	 * @param id
	 * @return String
	 **/
	public static String getUserName(String id) {
		// These two ids skip the lookup: the first is returned as its own name, and the tilde maps
		// to an empty string.
		if ("小e机器人".equals(id)) {
			return "小e机器人";
		}
		if ("~".equals(id)) {
			return "";
		}
		try {
			JSONArray jArray = ReferObjectUtil.getReferEntityValue(id.toString(), "idm-user");
			if (jArray != null && jArray.size() > 0) {
				JSONObject json = (JSONObject) jArray.get(0);
				return json.get("name").toString();
			}
			return null;
		} catch (Exception e) {
			try {
				JSONArray jArray = ReferObjectUtil.getReferEntityValue(id.toString(), "idm-user");
				if (jArray != null && jArray.size() > 0) {
					JSONObject json = (JSONObject) jArray.get(0);
					return json.get("name").toString();
				}
				return null;
			}catch (Exception e1){
				// The exception logged here is the one from the first attempt.
				logger.error("解参照方法异常================", e);
				return null;
			}
		}
	}

	public static String getReferById(String referCode, Long id, String filed) {
		try {
			JSONArray jArray = ReferObjectUtil.getReferEntityValue(id.toString(), referCode);
			if (jArray!= null && jArray.size() > 0) {
				JSONObject json = (JSONObject) jArray.get(0);
				// filed is the key read from the first record; a missing key throws inside the try
				// and goes through the retry path.
				return json.get(filed).toString();
			}
			return null;
		} catch (Exception e) {
			try {
				JSONArray jArray = ReferObjectUtil.getReferEntityValue(id.toString(), referCode);
				if (jArray!= null && jArray.size() > 0) {
					JSONObject json = (JSONObject) jArray.get(0);
					return json.get(filed).toString();
				}
				return null;
			}catch (Exception e1){
				logger.error("解参照方法异常================", e);
				return null;
			}
		}
	}

	public static JSONObject getReferAllById(String referCode, Long id) {
		try {
			JSONArray jArray = ReferObjectUtil.getReferEntityValue(id.toString(), referCode);
			if (jArray!= null && jArray.size() > 0) {
				JSONObject json = (JSONObject) jArray.get(0);
				return json;
			}
			return null;
		} catch (Exception e) {
			try {
				JSONArray jArray = ReferObjectUtil.getReferEntityValue(id.toString(), referCode);
				if (jArray!= null && jArray.size() > 0) {
					JSONObject json = (JSONObject) jArray.get(0);
					return json;
				}
				return null;
			}catch (Exception e1){
				logger.error("解参照方法异常================", e1);
				return null;
			}
		}
	}

}
