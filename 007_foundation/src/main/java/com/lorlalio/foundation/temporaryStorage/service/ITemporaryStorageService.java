/*
 * Service contract for temporary storage: base service operations plus a batch delete taking view
 * objects rather than raw ids.
 */
package com.lorlalio.foundation.temporaryStorage.service;

import com.lorlalio.foundation.temporaryStorage.bean.TemporaryStorageEntity;
import com.lorlalio.foundation.temporaryStorage.vo.TemporaryStorageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ITemporaryStorageService extends IBaseService<TemporaryStorageEntity> {
    void deleteByIds(List<TemporaryStorageVO> vos);
}
