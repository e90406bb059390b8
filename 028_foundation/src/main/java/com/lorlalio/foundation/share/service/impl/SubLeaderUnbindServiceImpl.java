/*
 * Spring bean "subLeaderUnbindService" that implements ISubLeaderUnbindService entirely through
 * BaseServiceImpl wired to SubLeaderUnbindMapper, with no code of its own.
 */
package com.lorlalio.foundation.share.service.impl;

import com.lorlalio.foundation.share.bean.SubLeaderUnbindEntity;
import com.lorlalio.foundation.share.mapper.SubLeaderUnbindMapper;
import com.lorlalio.foundation.share.service.ISubLeaderUnbindService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subLeaderUnbindService")
public class SubLeaderUnbindServiceImpl extends BaseServiceImpl<SubLeaderUnbindMapper, SubLeaderUnbindEntity> implements ISubLeaderUnbindService {

}
