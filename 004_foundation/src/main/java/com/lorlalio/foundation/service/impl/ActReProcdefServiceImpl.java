/*
 * Spring service over process definitions from ActReProcdefMapper. getProcdefByProcKeys also fills
 * in each definition's deploy user name by looking the user id up through ReferObjectUtil. The
 * other two methods return the mapper's result unchanged.
 */
package com.lorlalio.foundation.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.bean.ActReProcdef;
import com.lorlalio.foundation.mapper.ActReProcdefMapper;
import com.lorlalio.foundation.service.IActReProcdefService;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActReProcdefServiceImpl implements IActReProcdefService{
	
	@Autowired
	private ActReProcdefMapper actReProcdefMapper;

	@Override
	public List<ActReProcdef> getProcdefByProcKeys(String prockey) {
		List<ActReProcdef> list = actReProcdefMapper.getProcdefByProcKeys(prockey);
		if(list!=null&&list.size()>0)
		{
			for (ActReProcdef act : list) {
				// Only definitions with a non-blank deploy user are looked up. The name comes from
				// the first entry of the "idm-user" result, or becomes an empty string when that
				// entry has no name.
				if(StringUtils.isNotBlank(act.getDEPLOY_USER_())) {
		        	try {
						JSONArray jArray = ReferObjectUtil.getReferEntityValue(act.getDEPLOY_USER_(), "idm-user");
						if (jArray != null && jArray.size() > 0) {
				            JSONObject json = (JSONObject) jArray.get(0);
				            act.setDEPLOY_USER_NAME(json.get("name")!=null?json.get("name").toString():"");
				        }
					} catch (Exception e) {
						// A failed lookup is printed and skipped, leaving that definition's name
						// unset while the loop goes on to the rest.
						e.printStackTrace();
					}
		        }
			}
		}
		return list;
	}

	@Override
	public String getBpmBytes(String id) {
		String key = actReProcdefMapper.getBpmBytes(id);
		return key;
	}
	@Override
	public ActReProcdef getProcdefByKeyAndDeployId(String key,String deploymentId) {
		return actReProcdefMapper.getProcdefByKeyAndDeployId(key,deploymentId);
	}

}
