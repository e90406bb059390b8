/*
 * A Spring service bean for the EjcSdbjBpmTemplateEntity table that declares no members of its
 * own, so all of its behaviour comes from BaseServiceImpl through EjcSdbjBpmTemplateMapper.
 */
package com.lorlalio.foundation.service.impl;

import com.lorlalio.foundation.bean.EjcSdbjBpmTemplateEntity;
import com.lorlalio.foundation.mapper.EjcSdbjBpmTemplateMapper;
import com.lorlalio.foundation.service.IEjcSdbjBpmTemplateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class EjcSdbjBpmTemplateServiceImpl extends BaseServiceImpl<EjcSdbjBpmTemplateMapper, EjcSdbjBpmTemplateEntity> implements IEjcSdbjBpmTemplateService {

}
