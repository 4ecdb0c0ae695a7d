package com.base.framwork.widget.scroll.pinyinsort;

import java.io.Serializable;

/**
 * A place in a pinyin sorted list: a city with its province as group, or a province alone.
 */
public class Address implements Serializable {
	private String name;
	private String groupName;
	private String pinyin;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
}
