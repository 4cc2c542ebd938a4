/*
 * Holds one entry of the user's messages as nine independent string fields, all null until set.
 * The class has plain accessors and a toString that lists every field for logging.
 */
package com.quavoro.bean;

/**
 * “我的消息”数据封装
 */
public class MessageEntity {
	/**
	 * cName and cname are separate fields that differ only by case; getcName/setcName reach the
	 * first and getCname/setCname reach the second, so pick the accessor with care.
	 */
	private String cName;
	private String eName;
	private String cname;
	private String duuid;
	private String position;
	private String lasttime;
	private String laststatus;
	private String iuuid;
	private String usercheck;
	
	public String getcName() {
		return cName;
	}
	public void setcName(String cName) {
		this.cName = cName;
	}
	

	public String geteName() {
		return eName;
	}
	public void seteName(String eName) {
		this.eName = eName;
	}
	
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public String getDuuid() {
		return duuid;
	}
	public void setDuuid(String duuid) {
		this.duuid = duuid;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getLasttime() {
		return lasttime;
	}
	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}
	public String getLaststatus() {
		return laststatus;
	}
	public void setLaststatus(String laststatus) {
		this.laststatus = laststatus;
	}
	public String getIuuid() {
		return iuuid;
	}
	public void setIuuid(String iuuid) {
		this.iuuid = iuuid;
	}
	
	public String getUsercheck() {
		return usercheck;
	}
	public void setUsercheck(String usercheck) {
		this.usercheck = usercheck;
	}
	
	/**
	 * Prints every field in declaration order, including both cName and cname; a field that was
	 * never set appears as the text null.
	 */
	@Override
	public String toString() {
		return "MessageEntity [cName=" + cName + ", eName=" + eName
				+ ", cname=" + cname + ", duuid=" + duuid
				+ ", position=" + position + ", lasttime=" + lasttime
				+ ", laststatus=" + laststatus + ", iuuid=" + iuuid
				+ ", usercheck=" + usercheck + "]";
	}

}
