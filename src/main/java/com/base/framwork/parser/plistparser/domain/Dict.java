package com.base.framwork.parser.plistparser.domain;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plist &lt;dict&gt;: each &lt;key&gt; with the value that follows it.
 */
public class Dict extends PListObject {
	private final Map<java.lang.String, PListObject> configMap = new LinkedHashMap<java.lang.String, PListObject>();

	public void put(java.lang.String key, PListObject value) {
		configMap.put(key, value);
	}

	public Map<java.lang.String, PListObject> getConfigMap() {
		return configMap;
	}
}
