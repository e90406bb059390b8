/*
 * Declares equipment operations without IBaseService. Reads return EquipmentVO for detail and code
 * lookups, but EquipmentEntity for paged and list queries. Writes accept EquipmentVO singly, in
 * batches, or delete by a list of ids.
 */
package com.lorlalio.foundation.share.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.foundation.share.bean.EquipmentEntity;
import com.lorlalio.foundation.share.vo.EquipmentVO;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.Map;

/**
 * 设备 服务类接口
 */
public interface IEquipmentService {

    List<EquipmentVO> queryListByCategoryId(Long id);

    EquipmentVO queryDetail(Long id);

    void update(EquipmentVO equipment);

    void save(EquipmentVO equipment);

    void insertBatch(List<EquipmentVO> equipmentList);

    void delete(List<Long> ids);

    IPage<EquipmentEntity> queryPage(QueryParam queryParam);

    /**
     * Takes code, name, spec and an organisation id together and returns one EquipmentVO.
     */
    EquipmentVO queryExitFlag(String code, String name, String spec, Long orgId);

    EquipmentVO queryByCode(String code);

    List<EquipmentEntity> queryList(QueryParam queryParam);

    /**
     * Takes no arguments and returns nothing.
     */
    void insertEquipmentListFromPlatform();

    IPage<EquipmentEntity> queryRefEquipmentPage(Map<String, Object> params);
}
