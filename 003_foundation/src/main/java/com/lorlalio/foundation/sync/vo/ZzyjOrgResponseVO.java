package com.lorlalio.foundation.sync.vo;

/**
 * 请求综资云组织职务相应VO
 */
public class ZzyjOrgResponseVO extends ZzyjResponseVO<ZzyjOrgVO> {

}
