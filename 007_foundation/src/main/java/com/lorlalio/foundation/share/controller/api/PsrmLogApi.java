/*
 * Exposes two HTTP endpoints under /api/psrmLogApi/ over PsrmLogEntity records, both going through
 * IPsrmLogService: addLog stores a posted log and count tallies the records for one bill code.
 * Each wraps its result in CommonResponse.success with a fixed message and catches no exceptions.
 */
package com.lorlalio.foundation.share.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.foundation.share.bean.PsrmLogEntity;
import com.lorlalio.foundation.share.service.IPsrmLogService;
import com.lorlalio.foundation.share.vo.PsrmLogVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/psrmLogApi/")
public class PsrmLogApi {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPsrmLogService service;

    @PostMapping("addLog")
    public CommonResponse<PsrmLogVO> addLog(@RequestBody PsrmLogVO logVO) {
        // BeanMapper copies the VO into a new PsrmLogEntity before the save. The response then
        // echoes the original VO, so values the save sets on the entity do not come back.
        service.saveOrUpdate(BeanMapper.map(logVO, PsrmLogEntity.class));
        return CommonResponse.success("插入成功！", logVO);
    }

    @GetMapping("count")
    public CommonResponse<Integer> count(@RequestParam("code") String code) {
        // The getter reference resolves to the billCode column for an equality filter.
        // @RequestParam makes code required, so Spring rejects a request without it before this
        // runs.
        LambdaQueryWrapper<PsrmLogEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PsrmLogEntity::getBillCode, code);
        int count = service.count(wrapper);
        return CommonResponse.success("查询成功！",  count);
    }
}
