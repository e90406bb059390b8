/*
 * Service contract for sub leader unbind records, taking every method from IBaseService with no
 * additions.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.bean.SubLeaderUnbindEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubLeaderUnbindService extends IBaseService<SubLeaderUnbindEntity> {

}
