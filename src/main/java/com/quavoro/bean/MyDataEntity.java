/*
 * Holds the user's profile data as string fields. Each field starts with a value, so its getter
 * returns an empty string rather than null until a setter replaces it; age alone starts at "0".
 * Because the class is Serializable, a whole profile can be passed or stored as one object. All
 * values, including age and graduation year, stay text, so any numeric use needs parsing by the
 * caller.
 */
package com.quavoro.bean;

import java.io.Serializable;

/**
 * 我的资料数据封装
 * 
 */
public class MyDataEntity implements Serializable {
	/**
	 * Serialization id fixed at 1; instances serialized earlier only read back while this id and
	 * the field layout stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	// 用户头像url
	private String headurl = "";
	// 用户头像uuid
	private String huuid = "";
	// 用户姓名
	private String myName = "";
	// 用户学校
	private String mySchool = "";
	// 用户专业
	private String myMajor = "";
	// 用户电话
	private String myPhone = "";
	// 用户邮箱
	private String myMail = "";
	// 用户性别
	private String mySex = "";
	// 用户家乡地址
	private String myAddress = "";
	// 用户毕业年份
	private String myBy = "";
	// 用户学位
	private String myBm = "";
	// 年龄
	private String myAge = "0";
	// 学历
	private String myEduction = "";
	// 届
	private String myGraduate = "";

	public String getMyName() {
		return myName;
	}

	public void setMyName(String myName) {
		this.myName = myName;
	}

	public String getMySchool() {
		return mySchool;
	}

	public void setMySchool(String mySchool) {
		this.mySchool = mySchool;
	}

	public String getMyMajor() {
		return myMajor;
	}

	public void setMyMajor(String myMajor) {
		this.myMajor = myMajor;
	}

	public String getMyPhone() {
		return myPhone;
	}

	public void setMyPhone(String myPhone) {
		this.myPhone = myPhone;
	}

	public String getMyMail() {
		return myMail;
	}

	public void setMyMail(String myMail) {
		this.myMail = myMail;
	}

	public String getMySex() {
		return mySex;
	}

	public void setMySex(String mySex) {
		this.mySex = mySex;
	}

	public String getMyAddress() {
		return myAddress;
	}

	public void setMyAddress(String myAddress) {
		this.myAddress = myAddress;
	}

	public String getMyBy() {
		return myBy;
	}

	public void setMyBy(String myBy) {
		this.myBy = myBy;
	}

	public String getMyBm() {
		return myBm;
	}

	public void setMyBm(String myBm) {
		this.myBm = myBm;
	}

	public String getMyEduction() {
		return myEduction;
	}

	public void setMyEduction(String myEduction) {
		this.myEduction = myEduction;
	}

	public String getMyGraduate() {
		return myGraduate;
	}

	public void setMyGraduate(String myGraduate) {
		this.myGraduate = myGraduate;
	}

	public String getHeadurl() {
		return headurl;
	}

	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}

	public String getHuuid() {
		return huuid;
	}

	public void setHuuid(String huuid) {
		this.huuid = huuid;
	}

	/**
	 * Returns "0" on a fresh instance, so a caller that parses it as a number gets zero rather
	 * than an error; after a setter passes null or non-digit text, that no longer holds.
	 */
	public String getMyAge() {
		return myAge;
	}

	public void setMyAge(String myAge) {
		this.myAge = myAge;
	}

}
