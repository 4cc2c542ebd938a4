/*
 * Pairs a group name with its list of DiscoverChildEntity items through plain getters and setters;
 * the child list has no initial value, so it stays null until setChildList is called.
 */
package com.quavoro.bean;

import java.util.List;

public class DiscoverGroupEntity {
	/**
	 * 分组名称
	 */
	private String groupName;

	/**
	 * 分组名称对应的子元素列表
	 */
	private List<DiscoverChildEntity> childList;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public List<DiscoverChildEntity> getChildList() {
		return childList;
	}

	public void setChildList(List<DiscoverChildEntity> childList) {
		this.childList = childList;
	}

	@Override
	public String toString() {
		return "DiscoverGroupEntity [groupName=" + groupName + ", childList="
				+ childList + "]";
	}
	
}
