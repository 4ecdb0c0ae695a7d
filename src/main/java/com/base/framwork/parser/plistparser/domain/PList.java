package com.base.framwork.parser.plistparser.domain;

/**
 * A parsed plist document; its root is the outermost value inside &lt;plist&gt;.
 */
public class PList {
	private PListObject rootElement;

	public PListObject getRootElement() {
		return rootElement;
	}

	public void setRootElement(PListObject rootElement) {
		this.rootElement = rootElement;
	}
}
