/*
 * Builds the per-record result sent back in an update request: the record id, a copied hr_flag
 * value and a status flag where "0" means success and "1" means failure.
 */
package com.lorlalio.foundation.sync.vo;

import java.io.Serializable;

/**
 * 综资云接口更新请求VO
 */
public class ZzyjUpdateVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String id;

    /**
     * 备份的hr_flag
     */
    private String hr_flag;

    /**
     * 0:修改数据成功；1：修改失败
     */
    private String flag = "0";

    public ZzyjUpdateVO(){

    }

    public ZzyjUpdateVO(String id, String hr_flag) {
        this.id = id;
        this.hr_flag = hr_flag;
    }

    /**
     * Maps the outcome to the flag: isSucc true gives "0" and false gives "1". The no-argument and
     * two-argument constructors leave the default "0".
     */
    public ZzyjUpdateVO(String unique_id, String hr_flag, boolean isSucc) {
        this.id = unique_id;
        this.hr_flag = hr_flag;
        this.flag = isSucc ? "0" : "1";
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return id;
    }

    public void setHr_flag(String hr_flag){
        this.hr_flag = hr_flag;
    }

    public String getHr_flag(){
        return hr_flag;
    }

    public void setFlag(String flag){
        this.flag = flag;
    }

    public String getFlag(){
        return flag;
    }
}
