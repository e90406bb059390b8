/*
 * Service contract for business objects: loading a filled object by code, saving, reading and
 * updating its overall arrangement, and building tree data as JSON objects from a primary key id.
 */
package com.lorlalio.foundation.cust.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.cust.bean.BusinessObjectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBusinessObjectService extends IBaseService<BusinessObjectEntity> {

    BusinessObjectEntity getFilledByKey(String boCode);

    void saveBusinessObject(BusinessObjectEntity boEntity);

    void updateOverallArrangementByCode(String boCode, String overallArrangement);

    String getOverallArrangementByCode(String boCode);

    List<JSONObject> boTreeData(String pkId);
}
