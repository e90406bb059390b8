/*
 * Service contract for MaterialDelLogEntity that adds deleteByIds on top of the generic
 * IBaseService operations.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.MaterialDelLogEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMaterialDelService extends IBaseService<MaterialDelLogEntity> {
    void deleteByIds(List<Long> ids);
}
