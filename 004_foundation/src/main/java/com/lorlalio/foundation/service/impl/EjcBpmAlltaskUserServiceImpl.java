/*
 * Resolves which users are assigned to a named task of a bill, and removes those assignments.
 * getTaskUser reads the newest row for the bill whose dr is 0. It treats that row's task_user text
 * as a JSON object keyed by task key, takes the entry for the requested key, splits its userId
 * field on commas and asks the user API for those users. The returned JSONObject carries a code
 * for the caller: 1 when there is no row or no entry for the key, 2 plus userList when users come
 * back, and 3 when the API fails or returns none.
 */
package com.lorlalio.foundation.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.bean.EjcBpmAlltaskUserEntity;
import com.lorlalio.foundation.mapper.EjcBpmAlltaskUserMapper;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.service.IEjcBpmAlltaskUserService;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("bpmAlltaskUserService")
public class EjcBpmAlltaskUserServiceImpl extends BaseServiceImpl<EjcBpmAlltaskUserMapper, EjcBpmAlltaskUserEntity> implements IEjcBpmAlltaskUserService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IUserApi userApi;

    /**
     * Used only by removeByBillId; getTaskUser reads through the inherited list method instead.
     */
    @Autowired
    private EjcBpmAlltaskUserMapper bpmAlltaskUserMapper;
    @Override
    public JSONObject getTaskUser(Long billId, String taskKey) {
        JSONObject result = new JSONObject();
        QueryWrapper<EjcBpmAlltaskUserEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("bill_id",billId);
        wrapper.eq("dr",0);
        // Newest first, so get(0) below picks the latest of several rows stored for one bill.
        wrapper.orderByDesc("create_time");
        List<EjcBpmAlltaskUserEntity> list = this.list(wrapper);
        if (list != null && list.size() >0){
            String alltaskUserInfo = list.get(0).getTaskUser();
            JSONObject alltaskUser = JSONObject.parseObject(alltaskUserInfo);
            // The entry for the key is stored as JSON text of its own, so it is read as a string
            // and parsed a second time; a key that is absent gives null here, which the check
            // below reports as code 1.
            String userInfo = alltaskUser.getString(taskKey);
            JSONObject userInfoData = JSONObject.parseObject(userInfo);
            logger.info("taskKey----------------{}",taskKey);
            logger.info("userInfoData----------------{}",userInfoData);
            if (userInfoData == null) {
                result.put("code","1");
                return result;
            }
            // userId holds comma-separated ids, so "11,12" becomes the array ["11", "12"] sent to
            // the user API.
            String userIds = userInfoData.getString("userId");
            CommonResponse<List<UserVO>> userResponse = userApi.queryListByIds(userIds.split(","));
            if (userResponse.isSuccess()){
                if (userResponse.getData() != null && userResponse.getData().size()>0){
                    List<UserVO> userList = userResponse.getData();
                    result.put("code","2");
                    result.put("userList",userList);
                }else {
                    result.put("code","3");
                }
            }else {
                result.put("code","3");
            }
        }else {
            result.put("code","1");
        }
        return result;
    }

    @Override
    public void removeByBillId(Long billId) {
        QueryWrapper<EjcBpmAlltaskUserEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("bill_id",billId);
        bpmAlltaskUserMapper.delete(wrapper);
    }
}
