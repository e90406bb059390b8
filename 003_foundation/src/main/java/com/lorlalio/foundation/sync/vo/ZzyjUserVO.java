/*
 * Holds one user record from the external response data, with fields named by that source's column
 * codes, and converts it three ways: into an EmployeeVO, into a UserVO, and into a ZzyjUpdateVO
 * that reports whether handling the record succeeded. The two entity conversions copy the same
 * phone, name and source-id fields and stamp the same system id, so the employee and the user
 * built from one record share keys. The caller supplies the tenant id for both. Only sdate has a
 * custom JSON format, so every other field binds as a plain string.
 */
package com.lorlalio.foundation.sync.vo;

import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

/**
 * 综资云用户VO
 */
public class ZzyjUserVO implements Serializable {

    /**
     * 岗位ID
     */
    private String e0122;

    /**
     * 岗位编码
     */
    private String e0122_code;

    private String nbase_0;

    /**
     * 岗位起始时间
     */
    private String c010g;

    /**
     * 岗位结束时间
     */
    private String c010f;

    /**
     * 岗位序号
     */
    private String e01a1;

    /**
     * This key flows into the sourceId of both converted records and into the id of the update
     * reply.
     */
    private String unique_id;

    /**
     * Both conversions use this as the display name, while no method here reads a0101.
     */
    private String username;

    private String userpassword;

    /**
     * 部门id
     */
    private String b0110;

    /**
     * 岗位id
     */
    private String e01a1_0;

    /**
     * 根据组织机构表中的岗位类别等来判断是人员类别还是发散类别或者是其他合作方
     * usr：内部人员
     * sci：科委专家
     * exp：外聘专家
     * fb采购单位人员
     * zb招标单位人员
     * Ps评审人员
     * fb_other乙供人员
     */
    private String nbase;

    /**
     * A0100 序列号
     */
    private String a01aa;

    /**
     * A0181 性别
     */
    private String a0181;

    private String e0122_0;

    private String e01a1_code;

    /**
     * 		b0110 的编号
     */
    private String b0110_code;

    /**
     * 		手机号
     */
    private String c0104;

    /**
     * 		名字
     */
    private String a0101;

    /**
     * 		0 为综资云人员,1为金蝶人员,2为非云平台人员
     */
    private String sys_flag;

    /**
     * 		身份证号
     */
    private String a0100;

    /**
     * 		备份的hr_flag
     */
    private String flag;

    /**
     * 		同步日志表记主键，通知其他接口，此数据已被修改
     */
    private String morrowsoft;

    /**
     * 		岗位所属的组织机构表的id
     */
    private String b0110_0;

    /**
     * 		标识同步更新到基云标识(0:同步到ygk中，1表示同步到基礎平台中)
     */
    private String a0107;

    /**
     * 		时间戳(标识同步时间变长变短，变长则更新，变短则抛弃)
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date sdate;

    /**
     * 		数据更新表对应的id
     */
    private String a0000;

    private String c0102;

    private String a0177;
    /**
     * 核算主体类型
     * 002 ShopEnterprise 高新
     * 0004 ShopRD 研发
     */
    private String ejc;
    /**
     * Besides its own accessors, ejccs is the value toUpdateVO passes as the hr_flag of the reply,
     * in place of the flag field.
     */
    private String ejccs;
    public String getEjc() {
        return ejc;
    }

    public void setEjc(String ejc) {
        this.ejc = ejc;
    }

    public String getEjccs() {
        return ejccs;
    }

    public void setEjccs(String ejccs) {
        this.ejccs = ejccs;
    }

    public String getA0181() {
        return a0181;
    }

    public void setA0181(String a0181) {
        this.a0181 = a0181;
    }

    /**
     * Jackson, whose annotation is used on sdate, needs a no-argument constructor to create the
     * object before it calls the setters.
     */
    public ZzyjUserVO(){

    }

    public void setE0122(String e0122){
        this.e0122 = e0122;
    }

    public String getE0122(){
        return e0122;
    }

    public void setE0122_code(String e0122_code){
        this.e0122_code = e0122_code;
    }

    public String getE0122_code(){
        return e0122_code;
    }

    public void setNbase_0(String nbase_0){
        this.nbase_0 = nbase_0;
    }

    public String getNbase_0(){
        return nbase_0;
    }

    public void setC010g(String c010g){
        this.c010g = c010g;
    }

    public String getC010g(){
        return c010g;
    }

    public void setC010f(String c010f){
        this.c010f = c010f;
    }

    public String getC010f(){
        return c010f;
    }

    public void setE01a1(String e01a1){
        this.e01a1 = e01a1;
    }

    public String getE01a1(){
        return e01a1;
    }

    public void setUnique_id(String unique_id){
        this.unique_id = unique_id;
    }

    public String getUnique_id(){
        return unique_id;
    }

    public void setUsername(String username){
        this.username = username;
    }

    public String getUsername(){
        return username;
    }

    public void setUserpassword(String userpassword){
        this.userpassword = userpassword;
    }

    public String getUserpassword(){
        return userpassword;
    }

    public void setB0110(String b0110){
        this.b0110 = b0110;
    }

    public String getB0110(){
        return b0110;
    }

    public void setE01a1_0(String e01a1_0){
        this.e01a1_0 = e01a1_0;
    }

    public String getE01a1_0(){
        return e01a1_0;
    }

    public void setNbase(String nbase){
        this.nbase = nbase;
    }

    public String getNbase(){
        return nbase;
    }

    public void setA01aa(String a01aa){
        this.a01aa = a01aa;
    }

    public String getA01aa(){
        return a01aa;
    }

    public void setE0122_0(String e0122_0){
        this.e0122_0 = e0122_0;
    }

    public String getE0122_0(){
        return e0122_0;
    }

    public void setE01a1_code(String e01a1_code){
        this.e01a1_code = e01a1_code;
    }

    public String getE01a1_code(){
        return e01a1_code;
    }

    public void setB0110_code(String b0110_code){
        this.b0110_code = b0110_code;
    }

    public String getB0110_code(){
        return b0110_code;
    }

    public void setC0104(String c0104){
        this.c0104 = c0104;
    }

    public String getC0104(){
        return c0104;
    }

    public void setA0101(String a0101){
        this.a0101 = a0101;
    }

    public String getA0101(){
        return a0101;
    }

    public void setSys_flag(String sys_flag){
        this.sys_flag = sys_flag;
    }

    public String getSys_flag(){
        return sys_flag;
    }

    public void setA0100(String a0100){
        this.a0100 = a0100;
    }

    public String getA0100(){
        return a0100;
    }

    public void setFlag(String flag){
        this.flag = flag;
    }

    public String getFlag(){
        return flag;
    }

    public void setMorrowsoft(String morrowsoft){
        this.morrowsoft = morrowsoft;
    }

    public String getMorrowsoft(){
        return morrowsoft;
    }

    public void setB0110_0(String b0110_0){
        this.b0110_0 = b0110_0;
    }

    public String getB0110_0(){
        return b0110_0;
    }

    public void setA0107(String a0107){
        this.a0107 = a0107;
    }

    public String getA0107(){
        return a0107;
    }

    /**
     * JSON text for this field must follow the pattern on the field and is read in GMT+8, so text
     * showing 08:00:00 becomes the instant 00:00:00 UTC on that day.
     */
    public void setSdate(Date sdate){
        this.sdate = sdate;
    }

    public Date getSdate(){
        return sdate;
    }

    public void setA0000(String a0000){
        this.a0000 = a0000;
    }

    public String getA0000(){
        return a0000;
    }

    public void setC0102(String c0102){
        this.c0102 = c0102;
    }

    public String getC0102(){
        return c0102;
    }

    public void setA0177(String a0177){
        this.a0177 = a0177;
    }

    public String getA0177(){
        return a0177;
    }

    /**
     * Reports the outcome for this record keyed by unique_id. Ejccs, not flag, is copied into
     * hr_flag, and the three-argument constructor turns isSucc into "0" for true or "1" for false.
     */
    public ZzyjUpdateVO toUpdateVO(boolean isSucc){
        return new ZzyjUpdateVO(unique_id, ejccs, isSucc);
    }


    /**
     * Builds a new EmployeeVO: c0104 fills both userCode and mobilePhone, a0100 becomes code,
     * username becomes name, unique_id becomes sourceId, and systemId is the constant "ZZYJ".
     * Other employee fields are not touched here, and null inputs pass through as null.
     */
    public EmployeeVO toEmployeeVO(Long tenantId) {
        EmployeeVO employee = new EmployeeVO();
        employee.setUserCode(getC0104());
        employee.setMobilePhone(getC0104());
        employee.setCode(getA0100());
        employee.setName(getUsername());
        employee.setSourceId(getUnique_id());
        employee.setSystemId("ZZYJ");
        employee.setTenantId(tenantId);
        return employee;
    }
    /**
     * Builds a new UserVO with the same keys as toEmployeeVO: c0104 as userCode and userMobile,
     * username as userName, and unique_id as sourceId. It also sets b0110_0 as sourceOrgId, which
     * the employee mapping does not carry, and takes tenantId from the caller.
     */
    public UserVO toUserVO(Long tenantId) {
        UserVO user = new UserVO();
        user.setUserCode(getC0104());
        user.setUserMobile(getC0104());
        user.setUserName(getUsername());
        user.setSourceId(getUnique_id());
        user.setSourceOrgId(getB0110_0());
        user.setTenantId(tenantId);
        user.setSystemId("ZZYJ");
        return user;
    }
}
