package com.lorlalio.foundation.sync.vo;

/**
 * 请求综资云岗位相应VO
 */
public class ZzyjPostResponseVO extends ZzyjResponseVO<ZzyjOrgVO> {

}
