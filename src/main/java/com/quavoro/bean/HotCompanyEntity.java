/*
 * Carries six string fields describing one listed company posting. The fields are filled either
 * all at once by the six-argument constructor or one by one through setters. Because the class is
 * Serializable, a whole instance can be written out and read back as one object.
 */
package com.quavoro.bean;

import java.io.Serializable;

public class HotCompanyEntity implements Serializable {
	/**
	 * Fixed serialization id; changing it makes previously serialized instances fail to read back.
	 */
	private static final long serialVersionUID = -6193477110700544051L;
	/**热门公司名称
	 */
	private String hotcompanyNanme;
	/**热门公司职位
	 */
	private String hotPosition;
	/**热门公司发布日期
	 */
	private String hotDate;
	/**热门公司发布地点
	 */
	private String hotAddress;
	/**热门公司工作时间
	 */
	private String hotDay;
	/**热门公司薪资
	 */
	private String hotSalary;
	public HotCompanyEntity() {
		super();
	}
	/**
	 * Arguments are stored in the order given, so swapping two of the string arguments still
	 * compiles but puts each value in the other field.
	 */
	public HotCompanyEntity(String hotcompanyNanme, String hotPosition,
			String hotDate, String hotAddress, String hotDay, String hotSalary) {
		super();
		this.hotcompanyNanme = hotcompanyNanme;
		this.hotPosition = hotPosition;
		this.hotDate = hotDate;
		this.hotAddress = hotAddress;
		this.hotDay = hotDay;
		this.hotSalary = hotSalary;
	}
	public String getHotcompanyNanme() {
		return hotcompanyNanme;
	}
	public void setHotcompanyNanme(String hotcompanyNanme) {
		this.hotcompanyNanme = hotcompanyNanme;
	}
	public String getHotPosition() {
		return hotPosition;
	}
	public void setHotPosition(String hotPosition) {
		this.hotPosition = hotPosition;
	}
	public String getHotDate() {
		return hotDate;
	}
	public void setHotDate(String hotDate) {
		this.hotDate = hotDate;
	}
	public String getHotAddress() {
		return hotAddress;
	}
	public void setHotAddress(String hotAddress) {
		this.hotAddress = hotAddress;
	}
	public String getHotDay() {
		return hotDay;
	}
	public void setHotDay(String hotDay) {
		this.hotDay = hotDay;
	}
	public String getHotSalary() {
		return hotSalary;
	}
	public void setHotSalary(String hotSalary) {
		this.hotSalary = hotSalary;
	}
	/**
	 * Static accessor for the serialization id constant; it does not depend on any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
