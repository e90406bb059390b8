package com.lorlalio.foundation.metadata.service;

import com.lorlalio.foundation.metadata.bean.ScriptEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 脚本管理
 */
public interface IScriptService extends IBaseService<ScriptEntity> {
}
