/*
 * Bundles the filter and sort choices for the home-page position query as string fields plus a
 * checked flag. Because the class is Serializable, the whole set of choices can travel as one
 * object. Most fields start empty, but the flag starts true and the address and daily-salary
 * fields start with fixed non-empty values, so a fresh instance is not blank.
 */
package com.quavoro.bean;

import java.io.Serializable;

/**
 * 首页职位查询排序
 * 
 */
public class PositionOrder implements Serializable {
	/**
	 * Serialization id fixed at 1; stored instances read back only while it and the field layout
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Starts true, so a new instance already counts as checked until setIsChecked(false) is
	 * called.
	 */
	private boolean isChecked = true;
	private String orderName = "";
	private String orderAddress = "全国";
	private String orderPosition = "";
	private String orderDayOfWeek = "";
	/**
	 * The default "-0" is kept as text; code that compares or parses it sees exactly these
	 * characters, not an empty value.
	 */
	private String orderSalaryOfDay = "-0";
	private String orderMons = "";
	private String orderDegree = "";
	private String orderRegular = "";

	/**
	 * The accessor is named getIsChecked, not isChecked, so callers must use this exact name.
	 */
	public boolean getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getOrderAddress() {
		return orderAddress;
	}

	public void setOrderAddress(String orderAddress) {
		this.orderAddress = orderAddress;
	}

	public String getOrderPosition() {
		return orderPosition;
	}

	public void setOrderPosition(String orderPosition) {
		this.orderPosition = orderPosition;
	}

	public String getOrderDayOfWeek() {
		return orderDayOfWeek;
	}

	public void setOrderDayOfWeek(String orderDayOfWeek) {
		this.orderDayOfWeek = orderDayOfWeek;
	}

	public String getOrderSalaryOfDay() {
		return orderSalaryOfDay;
	}

	public void setOrderSalaryOfDay(String orderSalaryOfDay) {
		this.orderSalaryOfDay = orderSalaryOfDay;
	}

	public String getOrderMons() {
		return orderMons;
	}

	public void setOrderMons(String orderMons) {
		this.orderMons = orderMons;
	}

	public String getOrderDegree() {
		return orderDegree;
	}

	public void setOrderDegree(String orderDegree) {
		this.orderDegree = orderDegree;
	}

	public String getOrderRegular() {
		return orderRegular;
	}

	public void setOrderRegular(String orderRegular) {
		this.orderRegular = orderRegular;
	}

}
