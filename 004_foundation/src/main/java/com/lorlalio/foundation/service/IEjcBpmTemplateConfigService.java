/*
 * Service over IBaseService that exchanges BpmTemplateConfigVO for batch save, listing by activity
 * and template id, and single or batch delete; updateDetail takes the entity instead.
 */
package com.lorlalio.foundation.service;

import com.lorlalio.foundation.bean.EjcBpmTemplateConfigEntity;
import com.lorlalio.foundation.vo.BpmTemplateConfigVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 区分租户的流程模板配置
 *
 */
public interface IEjcBpmTemplateConfigService extends IBaseService<EjcBpmTemplateConfigEntity> {
    /**
     * Wraps its List of BpmTemplateConfigVO result in a CommonResponse.
     */
    CommonResponse<List<BpmTemplateConfigVO>> saveList(List<BpmTemplateConfigVO> configVOS);

    List<BpmTemplateConfigVO> queryList(Long activityId,Long templateId);

    void updateDetail(EjcBpmTemplateConfigEntity configEntity);

    void deleteList(List<BpmTemplateConfigVO> configVOS);

    void delete(BpmTemplateConfigVO configVO);
}
