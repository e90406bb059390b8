/*
 * Holds one education record of a person as it passes between the back end and the front end,
 * linked to its owner through pid. Each property is a plain field whose getter and setter store
 * and return the value unchanged.
 */
package com.lorlalio.foundation.orgcenter.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * VO类  : 后台与前台参数传递对象
 *
 */
public class EmpEduVO extends BaseVO {

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	//学校
	private String schoolName;
	//专业
	private String majorIn;
	//教育程度
	private String edu;
	//毕业日期
	@JsonFormat(pattern="yyyy-MM-dd", timezone="GMT+8")
	private Date graduationDate;
	//学位
	private String degreeName;
	//学历系统
	private String eduSys;
	//代码
	private String eduCode;
	//教育限制
	private String eduSysLimit;
	//首学历
	private Boolean firstEdu;
	//最高学历
	private Boolean highestEdu;
	//备注
	private String memo;
	//所属人员
	private Long pid;


	//schoolName 学校
	public String getSchoolName() {
		return this.schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	//majorIn 专业
	public String getMajorIn() {
		return this.majorIn;
	}

	public void setMajorIn(String majorIn) {
		this.majorIn = majorIn;
	}

	//edu 教育程度
	public String getEdu() {
		return this.edu;
	}

	public void setEdu(String edu) {
		this.edu = edu;
	}

	//graduationDate 毕业日期
	public Date getGraduationDate() {
		// Jackson writes this value as yyyy-MM-dd in GMT+8 because of the field annotation, so an
		// instant at 20:00 UTC is written with the next calendar day.
		return this.graduationDate;
	}

	/**
	 * An incoming yyyy-MM-dd string is parsed as midnight at GMT+8, which is 16:00 UTC of the
	 * previous day.
	 */
	public void setGraduationDate(Date graduationDate) {
		this.graduationDate = graduationDate;
	}

	//degreeName 学位
	public String getDegreeName() {
		return this.degreeName;
	}

	public void setDegreeName(String degreeName) {
		this.degreeName = degreeName;
	}

	//eduSys 学历系统
	public String getEduSys() {
		return this.eduSys;
	}

	public void setEduSys(String eduSys) {
		this.eduSys = eduSys;
	}

	//eduCode 代码
	public String getEduCode() {
		return this.eduCode;
	}

	public void setEduCode(String eduCode) {
		this.eduCode = eduCode;
	}

	//eduSysLimit 教育限制
	public String getEduSysLimit() {
		return this.eduSysLimit;
	}

	public void setEduSysLimit(String eduSysLimit) {
		this.eduSysLimit = eduSysLimit;
	}

	//firstEdu 首学历
	public Boolean getFirstEdu() {
		// Boolean rather than boolean, so null means the flag was not supplied, as opposed to
		// false.
		return this.firstEdu;
	}

	public void setFirstEdu(Boolean firstEdu) {
		this.firstEdu = firstEdu;
	}

	//highestEdu 最高学历
	public Boolean getHighestEdu() {
		return this.highestEdu;
	}

	public void setHighestEdu(Boolean highestEdu) {
		this.highestEdu = highestEdu;
	}

	//memo 备注
	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	//pid 所属人员
	public Long getPid() {
		// Returns null until setPid is called.
		return this.pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
}
