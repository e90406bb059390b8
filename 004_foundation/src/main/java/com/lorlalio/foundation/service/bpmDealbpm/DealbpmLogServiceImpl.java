/*
 * Reads the approval log entries of one process, newest first by last_time, and maps them to
 * DealBpmLogVO.
 */
package com.lorlalio.foundation.service.bpmDealbpm;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.bean.EjcDealBpmLogEntity;
import com.lorlalio.foundation.mapper.bpmDealbpm.DealbpmLogMapper;
import com.lorlalio.foundation.vo.DealBpmLogVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @ClassName: DealbpmLogServiceImpl
 * @Description: <审批信息表服务实现类>
 */
@Service("dealbpmLogService")
public class DealbpmLogServiceImpl extends BaseServiceImpl<DealbpmLogMapper, EjcDealBpmLogEntity> implements IDealbpmLogService {

	@Override
	public List<DealBpmLogVO> queryByBpmId(String bpmId) {
		QueryWrapper<EjcDealBpmLogEntity> queryWrapper = new QueryWrapper<>();
		// Only rows whose dr column is 0 are returned.
		queryWrapper.eq("dr",0);
		queryWrapper.eq("bpm_id",bpmId);
		queryWrapper.orderByDesc("last_time");
		List<EjcDealBpmLogEntity> list = list(queryWrapper);
		List<DealBpmLogVO> vos = new ArrayList<>();
		// When nothing matches, the result is an empty list rather than null, so callers can
		// iterate over it directly.
		if(list != null && list.size() >0 ){
			vos = BeanMapper.mapList(list,DealBpmLogVO.class);
		}
		return vos;
	}
}
