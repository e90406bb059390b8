/*
 * Looks up a module's descendants by handing its innercode to the mapper's property query.
 */
package com.lorlalio.foundation.support.service.impl;

import com.lorlalio.foundation.support.bean.ModuleEntity;
import com.lorlalio.foundation.support.mapper.ModuleMapper;
import com.lorlalio.foundation.support.service.IModuleService;
import com.lorlalio.foundation.support.vo.ModuleVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 模块：子孙模块的内码以上级模块的内码开头
 */
@Service
public class ModuleServiceImpl extends BaseServiceImpl<ModuleMapper, ModuleEntity> implements IModuleService {

    @Override
    public List<ModuleVO> queryAllChildrenByPid(Long pid) {
        ModuleEntity module = selectById(pid);
        // An unknown pid still yields a one-element list whose module carries only that id, so
        // callers get a list instead of null; it is wrapped in ArrayList so callers can modify it.
        if (module == null) {
            ModuleVO self = new ModuleVO();
            self.setId(pid);
            return new ArrayList<>(Collections.singletonList(self));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("innercode", module.getInnercode());
        return baseMapper.getListByProperties(params);
    }
}
