/*
 * Holds one labelled group of CityChildEntity items; the label comes from the one-argument
 * constructor or the setter, and the list starts as an empty ArrayList so callers can add to it
 * without setting it first.
 */
package com.quavoro.bean;

import java.util.ArrayList;
import java.util.List;

public class CityGroupEntity {
	private String cityLabel;
	private List<CityChildEntity> cityList = new ArrayList<CityChildEntity>();
	public CityGroupEntity(String name) {
		this.cityLabel = name;
	}
	public CityGroupEntity() {
	}
	public String getCityLabel() {
		return cityLabel;
	}
	public void setCityLabel(String cityLabel) {
		this.cityLabel = cityLabel;
	}
	public List<CityChildEntity> getCityList() {
		return cityList;
	}
	public void setCityList(List<CityChildEntity> cityList) {
		this.cityList = cityList;
	}
}
