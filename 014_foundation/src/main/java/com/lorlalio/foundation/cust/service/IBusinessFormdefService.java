/*
 * Service contract for form definitions: lookup by key, saving, removal by id, and generating form
 * HTML for a business object code from a field array and a named template.
 */
package com.lorlalio.foundation.cust.service;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.foundation.cust.bean.BusinessFormdefEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBusinessFormdefService extends IBaseService<BusinessFormdefEntity> {

    void removeBusinessFormdefById(String formdefId);

    String generateFormHtml(String boCode, JSONArray fields, String templateName);

    BusinessFormdefEntity getByKey(String key);

    void saveFormDef(BusinessFormdefEntity formdefEntity);

}
