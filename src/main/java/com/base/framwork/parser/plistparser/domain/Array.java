/*
 * Keeps values in the order the plist handler appends them; get follows List rules, so an index
 * outside 0 to size() - 1 throws.
 */
package com.base.framwork.parser.plistparser.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * A plist &lt;array&gt;: its values in file order.
 */
public class Array extends PListObject {
	private final List<PListObject> values = new ArrayList<PListObject>();

	public void add(PListObject value) {
		values.add(value);
	}

	public PListObject get(int index) {
		return values.get(index);
	}

	public int size() {
		return values.size();
	}
}
