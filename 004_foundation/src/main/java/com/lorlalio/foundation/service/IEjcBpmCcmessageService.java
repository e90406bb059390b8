package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.EjcBpmCcmessageEntity;
import com.lorlalio.foundation.vo.EjcBpmCcmessageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * queryCount and queryList take the same params map; delMessage takes VOs, while
 * updateMessageStatus takes Long ids.
 */
public interface IEjcBpmCcmessageService extends IBaseService<EjcBpmCcmessageEntity> {

    /**
     * 创建消息
     *
     * @param message 消息体
     * @param idList  用户id集合
     */
    void creatMsg(EjcBpmCcmessageEntity message, List<String> idList);

    /**
     * 消息总数
     *
     * @param params 查询参数
     * @return 消息条数
     */
    long queryCount(Map<String, Object> params);

    /**
     * 消息列表
     *
     * @param params 查询参数
     * @return 消息列表
     */
    List<EjcBpmCcmessageVO> queryList(Map<String, Object> params);

    /**
     * 批量删除消息
     *
     * @param list 消息列表
     */
    void delMessage(List<EjcBpmCcmessageVO> list);

    /**
     * 修改为已读
     *
     * @param ids id集合
     */
    void updateMessageStatus(List<Long> ids);

    /**
     * 全部已读
     */
    void updateAllMessageStatus();
}
