package com.lorlalio.foundation.support.vo;

/**
 * One data source of a parameter check.
 */
public class ParamsCheckDsVO {
}
