/*
 * Holds one text value fixed at construction; java.lang.String is spelled out because this class
 * shadows it.
 */
package com.base.framwork.parser.plistparser.domain;

/**
 * A plist &lt;string&gt;.
 */
public class String extends PListObject {
	private java.lang.String value;

	public String(java.lang.String value) {
		this.value = value;
	}

	public java.lang.String getValue() {
		return value;
	}
}
