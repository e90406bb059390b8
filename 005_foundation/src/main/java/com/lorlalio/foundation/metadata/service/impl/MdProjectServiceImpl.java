/*
 * Manages project records on top of the generic BaseServiceImpl operations. queryDetail turns a
 * row into an MdProjectVO or throws, and MdOpenServiceImpl relies on that to stop when a project
 * is missing. delete removes each project's entity classes through IMdClassService and its
 * relations through IMdRelationService before the projects themselves, all in one transaction.
 * queryListTree returns the projects, optionally filtered by name, newest first.
 */
package com.lorlalio.foundation.metadata.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.metadata.bean.MdClassEntity;
import com.lorlalio.foundation.metadata.bean.MdProjectEntity;
import com.lorlalio.foundation.metadata.bean.MdRelationEntity;
import com.lorlalio.foundation.metadata.mapper.MdProjectMapper;
import com.lorlalio.foundation.metadata.service.IMdClassService;
import com.lorlalio.foundation.metadata.service.IMdProjectService;
import com.lorlalio.foundation.metadata.service.IMdRelationService;
import com.lorlalio.foundation.metadata.vo.MdProjectVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 工程管理实现类
 */
@Service
public class MdProjectServiceImpl extends BaseServiceImpl<MdProjectMapper, MdProjectEntity> implements IMdProjectService {


    @Autowired
    private IMdClassService mdClassService;

    @Autowired
    private IMdRelationService RelationService;

    @Autowired
    private MdProjectMapper projectMapper;

    @Override
    public MdProjectVO queryDetail(Long id) {
        MdProjectEntity entity = super.getById(id);

        if (entity != null) {
            return BeanMapper.map(entity, MdProjectVO.class);
        }
        throw new BusinessException("未查询到该主键对应的详情");
    }

    @Override
    @Transactional
    public void delete(List<Long> ids) {
        for(Long id : ids){
          QueryParam queryParam = new QueryParam();
          Map<String,Parameter> param = new HashMap<>();
          param.put("projectId",new Parameter("eq",id));
          queryParam.setParams(param);
          List<MdClassEntity> mdClassList =  mdClassService.queryList(queryParam,false);
          if(mdClassList.size() > 0){
              List<Long> classIds = new ArrayList<>();
              for(MdClassEntity en : mdClassList){
                  classIds.add(en.getId());
              }
            //   删除实体列表数据
              mdClassService.delete(classIds);
          }

           List<MdRelationEntity> mdRelationList = RelationService.queryList(queryParam,false);
            if(mdRelationList.size() > 0){
                List<Long> relationIds = new ArrayList<>();
                for(MdRelationEntity en : mdRelationList){
                    relationIds.add(en.getId());
                }
                //   删除关系列表数据
                RelationService.removeByIds(relationIds);
            }

        }

        super.removeByIds(ids);
    }

    /**
     * The name filter is a substring match, since MyBatis-Plus like wraps the text in wildcards,
     * and it is skipped for null or blank text. An empty result returns null rather than an empty
     * list, so callers must check for null.
     */
    @Override
    public List<MdProjectVO> queryListTree(String searchText) {
        QueryWrapper<MdProjectEntity> wrapper = new QueryWrapper<>();
        wrapper.orderByDesc("create_time");
        if(StringUtils.isNotBlank(searchText)){
            wrapper.like("project_name",searchText);
        }
        List<MdProjectEntity>  entities = projectMapper.selectList(wrapper);
        if(entities!=null && entities.size()>0){
            return BeanMapper.mapList(entities, MdProjectVO.class);
        }

        return null;
    }
}
