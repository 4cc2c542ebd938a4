/*
 * Holds one education-background entry used when editing or creating a resume. Every field is a
 * string that starts empty, so getters never return null unless a setter passes null. Because the
 * class is Serializable, an entry can be serialized as one object, and toString lists every field
 * for logging.
 */
package com.quavoro.bean;

import java.io.Serializable;

/**
 * 修改或新建简历封装教育背景数据
 * 
 */
public class REducationEntity implements Serializable {

	/**
	 * Serialization id fixed at 1; reading back older instances depends on it and the field layout
	 * staying compatible.
	 */
	private static final long serialVersionUID = 1L;

	// 用户GPA成绩
	private String GPA = "";
	// 城市
	private String city = "";
	// 专业荣誉
	private String honor = "";
	// 专业
	private String major = "";
	// 专业主修课程
	private String course = "";
	// 学历
	private String degree = "";
	// 学校
	private String school = "";
	// 毕业年份
	private String end_year = "";
	// 入学年份
	private String begin_year = "";

	public String getGPA() {
		return GPA;
	}

	/**
	 * The parameter is named gPA and the line has no "this.", so the assignment goes to the field
	 * GPA; renaming the parameter to GPA without adding "this." would make the setter assign the
	 * parameter to itself.
	 */
	public void setGPA(String gPA) {
		GPA = gPA;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getHonor() {
		return honor;
	}

	public void setHonor(String honor) {
		this.honor = honor;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getCourse() {
		return course;
	}

	public void setCourse(String course) {
		this.course = course;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getEnd_year() {
		return end_year;
	}

	public void setEnd_year(String end_year) {
		this.end_year = end_year;
	}

	public String getBegin_year() {
		return begin_year;
	}

	public void setBegin_year(String begin_year) {
		this.begin_year = begin_year;
	}

	/**
	 * Prints all nine fields, with begin_year after end_year, so the output order differs from the
	 * order in which the years happen.
	 */
	@Override
	public String toString() {
		return "REducationEntity [GPA=" + GPA + ", city=" + city + ", honor="
				+ honor + ", major=" + major + ", course=" + course
				+ ", degree=" + degree + ", school=" + school + ", end_year="
				+ end_year + ", begin_year=" + begin_year + "]";
	}
	
}
