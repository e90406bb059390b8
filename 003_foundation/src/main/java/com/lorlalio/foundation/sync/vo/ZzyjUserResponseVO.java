package com.lorlalio.foundation.sync.vo;

/**
 * 请求综资云用户相应VO
 */
public class ZzyjUserResponseVO extends ZzyjResponseVO<ZzyjUserVO> {

}
