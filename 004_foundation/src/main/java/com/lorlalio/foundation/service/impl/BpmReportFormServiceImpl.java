/*
 * Builds paged workflow report pages from BpmReportFormMapper. Each query method first gets a
 * total row count, then works out an offset from pageIndex and pageSize and writes it into params
 * as startLine. It then fetches that page of rows and reformats the duration and average fields on
 * each row before wrapping everything in an IPage. The caller's params map is therefore both input
 * and output. It must hold pageIndex and pageSize, and it comes back holding startLine.
 */
package com.lorlalio.foundation.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.foundation.bpm.utils.FormatTimeUtil;
import com.lorlalio.foundation.mapper.BpmReportFormMapper;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.service.IBpmReportFormService;
import com.lorlalio.foundation.vo.BpmReportFormVO;
import com.lorlalio.foundation.vo.BpmUserReportFormVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("bpmReportFormService")
public class BpmReportFormServiceImpl implements IBpmReportFormService {
	
	@Autowired
    private BpmReportFormMapper bpmReportFormMapper;

	@Autowired
	private IUserApi userApi;

	@Override
	public IPage<BpmReportFormVO> queryReportForm(Map<String, Object> params) {
		IPage<BpmReportFormVO> page = new Page<>();
        // Records are fetched only when the count is non-negative; otherwise the page still gets
        // its current, size and total fields but no records.
        Long count = this.bpmReportFormMapper.countReportForm(params);
        if(count >= 0) {
            Integer pn = Integer.parseInt(params.get("pageIndex").toString());
            // A pageIndex below 1 is treated as page 1, so the offset never goes negative;
            // pageIndex 0 gives startLine 0.
            pn = pn-1<0?1:pn;
            // Offset = (page − 1) × size: pageIndex 3 with pageSize 10 gives startLine 20.
            long startLine = (pn-1)*Integer.parseInt(params.get("pageSize").toString());
            // The mapper query reads the offset from params, so it must be set before the query
            // call below.
            params.put("startLine", startLine);

            List<BpmReportFormVO> list = bpmReportFormMapper.queryReportForm(params);
            for (BpmReportFormVO vo : list) {
				// A start count of zero yields an average of 0 without dividing.
				if (vo.getStartNum() == 0){
					vo.setAveTaskNum(0L);
				}else{
					// Integer division truncates, so 7 tasks over 2 starts gives 3.
					vo.setAveTaskNum(vo.getAllTaskNum()/vo.getStartNum());
				}

				if (StringUtils.isNotBlank(vo.getAllDuration())){
					// Non-numeric text makes parseLong throw NumberFormatException, which is not
					// caught here and ends the whole call.
					vo.setAveDuration(FormatTimeUtil.formatTime(Long.parseLong(vo.getAllDuration())));
				}
			}
            page.setRecords(list);
        }
        // Current page and size come from the raw params, not the adjusted pn; a missing pageIndex
        // or pageSize key makes toString throw NullPointerException.
        page.setCurrent(Integer.parseInt(params.get("pageIndex").toString()));
        page.setSize(Integer.parseInt(params.get("pageSize").toString()));
        page.setTotal(count);
        return page;
	}

	@Override
	public IPage<BpmReportFormVO> querySignModelReportForm(Map<String, Object> params) {
		IPage<BpmReportFormVO> page = new Page<>();
        Long count = this.bpmReportFormMapper.countSignModelReportForm(params);
        if(count >= 0) {
            Integer pn = Integer.parseInt(params.get("pageIndex").toString());
            pn = pn-1<0?1:pn;
            long startLine = (pn-1)*Integer.parseInt(params.get("pageSize").toString());
            params.put("startLine", startLine);

            List<BpmReportFormVO> list = bpmReportFormMapper.querySignModelReportForm(params);
            for (BpmReportFormVO vo : list) {
				if (StringUtils.isNotBlank(vo.getDuration())){
					// The raw numeric duration is replaced by its formatted text in the same
					// field.
					vo.setDuration(FormatTimeUtil.formatTime(Long.parseLong(vo.getDuration())));
				}
			}
            page.setRecords(list);
        }
        page.setCurrent(Integer.parseInt(params.get("pageIndex").toString()));
        page.setSize(Integer.parseInt(params.get("pageSize").toString()));
        page.setTotal(count);
        return page;
	}

	@Override
	public IPage<BpmUserReportFormVO> queryUserAnaList(Map<String, Object> params) {
		IPage<BpmUserReportFormVO> page = new Page<>();
        Long count = this.bpmReportFormMapper.countUserAnaList(params);
        if(count >= 0) {
            Integer pn = Integer.parseInt(params.get("pageIndex").toString());
            pn = pn-1<0?1:pn;
            long startLine = (pn-1)*Integer.parseInt(params.get("pageSize").toString());
            params.put("startLine", startLine);

            List<BpmUserReportFormVO> vos = bpmReportFormMapper.queryUserAnaList(params);
			if (vos != null && vos.size() > 0){
				vos.forEach(item -> {
					if (item.getAveDurationSecond() != null) {
						try {
							// The raw value is divided by 1000 with truncation, and the whole
							// number replaces aveDurationSecond; 90500 becomes 90.
							Long duration = Long.parseLong(item.getAveDurationSecond()) / 1000;
							item.setAveDuration(FormatTimeUtil.formatTime(duration));
							item.setAveDurationSecond(duration.toString());
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				});
			}

            page.setRecords(vos);
        }
        page.setCurrent(Integer.parseInt(params.get("pageIndex").toString()));
        page.setSize(Integer.parseInt(params.get("pageSize").toString()));
        page.setTotal(count);
        return page;
	}

	@Override
	public IPage<BpmUserReportFormVO> queryUserTaskList(Map<String, Object> params) {
		IPage<BpmUserReportFormVO> page = new Page<>();
		Long count = this.bpmReportFormMapper.countUserTaskList(params);
		if(count >= 0) {
			Integer pn = Integer.parseInt(params.get("pageIndex").toString());
			pn = pn-1<0?1:pn;
			long startLine = (pn-1)*Integer.parseInt(params.get("pageSize").toString());
			params.put("startLine", startLine);

			List<BpmUserReportFormVO> vos = bpmReportFormMapper.queryUserTaskList(params);
			if (vos != null && vos.size() > 0){
				// Every row gets the same user and department values from params, or null where a
				// key is absent.
				String userOrgName = params.get("userOrgName") != null ? params.get("userOrgName").toString() : null;
				String deptName = params.get("deptName") != null ? params.get("deptName").toString() : null;
				String userCode = params.get("userCode") != null ? params.get("userCode").toString() : null;
				String userName = params.get("userName") != null ? params.get("userName").toString() : null;
				vos.forEach(item -> {
					item.setUserOrgName(userOrgName);
					item.setDeptName(deptName);
					item.setUserCode(userCode);
					item.setUserName(userName);
					// A new formatter is built per row; getStartDate must be non-null, or format
					// throws and aborts the call.
					DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String time = format.format(item.getStartDate());
					item.setStartTime(time);

					if (item.getFinishDate() != null){
						String finishDate = format.format(item.getFinishDate());
						// The check compares formatted text in the JVM default time zone, so it
						// only matches when the stored value renders to exactly that string there.
						// A null finish date leaves finishTime unset.
						if("1970-01-02 00:00:00".equals(finishDate)){//占位日期视为未完成
							item.setFinishTime(null);
						}else{
							item.setFinishTime(finishDate);
						}
					}
					// With no stored duration, the elapsed time runs from start to now; a start
					// 3600500 ms ago gives 3600.
					if (StringUtils.isBlank(item.getAveDurationSecond())){
						try {
							Date nowDate = new Date();
							Long duration = (nowDate.getTime() - item.getStartDate().getTime()) / 1000;
							item.setAveDurationSecond(duration.toString());
							item.setAveDuration(FormatTimeUtil.formatTime(duration));
						}catch (Exception e){
							e.printStackTrace();
						}
					}else{
						// Unlike the branch above, a non-numeric value here is not caught, so it
						// ends the whole call.
						Long duration = Long.parseLong(item.getAveDurationSecond()) / 1000;
						item.setAveDurationSecond(duration.toString());
						item.setAveDuration(FormatTimeUtil.formatTime(duration));
					}
				});
			}
			page.setRecords(vos);
		}
		page.setCurrent(Integer.parseInt(params.get("pageIndex").toString()));
		page.setSize(Integer.parseInt(params.get("pageSize").toString()));
		page.setTotal(count);
		return page;
	}


}
