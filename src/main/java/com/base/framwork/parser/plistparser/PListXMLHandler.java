package com.base.framwork.parser.plistparser;

import com.base.framwork.parser.plistparser.domain.Array;
import com.base.framwork.parser.plistparser.domain.Dict;
import com.base.framwork.parser.plistparser.domain.PList;
import com.base.framwork.parser.plistparser.domain.PListObject;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * SAX handler that builds a PList from &lt;array&gt;, &lt;dict&gt;, &lt;key&gt; and &lt;string&gt;
 * elements. Other elements are skipped.
 */
public class PListXMLHandler extends DefaultHandler {
	private PList plist;
	// the arrays and dicts that are open, innermost first
	private final Deque<PListObject> open = new ArrayDeque<PListObject>();
	// the key whose value comes next in the innermost dict
	private String key;
	private StringBuilder text = new StringBuilder();

	public PList getPlist() {
		return plist;
	}

	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// the plist DTD is never fetched
		return new InputSource(new StringReader(""));
	}

	@Override
	public void startDocument() {
		plist = new PList();
		open.clear();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text.setLength(0);
		if ("array".equals(qName) || "dict".equals(qName)) {
			PListObject container = "array".equals(qName) ? new Array() : new Dict();
			add(container);
			open.push(container);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if ("key".equals(qName)) {
			key = text.toString();
		} else if ("string".equals(qName)) {
			add(new com.base.framwork.parser.plistparser.domain.String(text.toString()));
		} else if ("array".equals(qName) || "dict".equals(qName)) {
			open.pop();
		}
	}

	private void add(PListObject value) {
		PListObject parent = open.peek();
		if (parent == null) {
			plist.setRootElement(value);
		} else if (parent instanceof Array) {
			((Array) parent).add(value);
		} else {
			((Dict) parent).put(key, value);
		}
	}
}
