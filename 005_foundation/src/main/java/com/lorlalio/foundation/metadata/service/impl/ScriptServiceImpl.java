/*
 * A Spring service bean registered as scriptService that takes all behavior from BaseServiceImpl
 * over ScriptMapper and ScriptEntity and declares no members.
 */
package com.lorlalio.foundation.metadata.service.impl;

import com.lorlalio.foundation.metadata.bean.ScriptEntity;
import com.lorlalio.foundation.metadata.mapper.ScriptMapper;
import com.lorlalio.foundation.metadata.service.IScriptService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("scriptService")
public class ScriptServiceImpl extends BaseServiceImpl<ScriptMapper, ScriptEntity> implements IScriptService {

}
