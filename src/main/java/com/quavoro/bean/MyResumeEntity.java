/*
 * Describes one resume of the user: its name, type, completion score, identifiers, update time,
 * language, and contact email and link. These are all strings that start empty, plus a newd flag
 * that starts false. The fields match the nested ResumeListEntity in ResumeList one for one,
 * except that lan is a string here and an int there, so copying between the two needs a
 * conversion.
 */
package com.quavoro.bean;

import java.io.Serializable;

/**
 * 我的简历数据封装
 */
public class MyResumeEntity implements Serializable  {

	/**
	 * Fixed serialization id; changing it breaks reading back instances that were serialized
	 * before.
	 */
	private static final long serialVersionUID = -8124737829200269649L;
	private  boolean newd=false;
	private  String stype="";	//简历类型
	private  String _default=""; 
	/**
	 * Completion score is kept as text and starts at "0", so a fresh instance parses as zero.
	 */
	private  String chscore="0"; //完成度
	private  String chuuid="";
	private  String uptime="";
	private  String chname="";	//简历名称
	private  String lan="";
	private  String resumeName="";
	private  String guuid="";
	private String email="";
	private String url="";
	
	public MyResumeEntity() {
		super();
	}
	/**
	 * Sets only resumeName; every other field keeps its default value.
	 */
	public MyResumeEntity(String resumeName) {
		super();
		this.resumeName = resumeName;
	}
	public boolean isNewd() {
		return newd;
	}
	public void setNewd(boolean newd) {
		this.newd = newd;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getResumeName() {
		return resumeName;
	}
	public void setResumeName(String resumeName) {
		this.resumeName = resumeName;
	}
	/**
	 * Static accessor for the serialization id constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getStype() {
		return stype;
	}

	public void setStype(String stype) {
		this.stype = stype;
	}

	public String get_default() {
		return _default;
	}

	public void set_default(String _default) {
		this._default = _default;
	}

	public String getChscore() {
		return chscore;
	}

	public void setChscore(String chscore) {
		this.chscore = chscore;
	}

	public String getChuuid() {
		return chuuid;
	}

	public void setChuuid(String chuuid) {
		this.chuuid = chuuid;
	}

	public String getUptime() {
		return uptime;
	}

	public void setUptime(String uptime) {
		this.uptime = uptime;
	}

	public String getChname() {
		return chname;
	}

	public void setChname(String chname) {
		this.chname = chname;
	}

	public String getLan() {
		return lan;
	}

	public void setLan(String lan) {
		this.lan = lan;
	}

	public String getGuuid() {
		return guuid;
	}

	public void setGuuid(String guuid) {
		this.guuid = guuid;
	}

	/**
	 * Leaves out newd, lan, email and url, so two instances that differ only in those fields print
	 * the same.
	 */
	@Override
	public String toString() {
		return "MyResumeEntity [stype=" + stype + ", _default=" + _default
				+ ", chscore=" + chscore + ", chuuid=" + chuuid + ", uptime="
				+ uptime + ", chname=" + chname + ", resumeName=" + resumeName
				+ ", guuid=" + guuid + "]";
	}
	

}
