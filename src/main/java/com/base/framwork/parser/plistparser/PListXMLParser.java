package com.base.framwork.parser.plistparser;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Runs a plist stream through the handler that was set; the result is then read from the handler.
 */
public class PListXMLParser {
	private DefaultHandler handler;

	public void setHandler(DefaultHandler handler) {
		this.handler = handler;
	}

	public DefaultHandler getHandler() {
		return handler;
	}

	/**
	 * Parses the stream and closes it. A malformed document is reported as an IOException.
	 */
	public void parse(InputStream in) throws IOException {
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
		} catch (SAXException e) {
			throw new IOException(e);
		} catch (ParserConfigurationException e) {
			throw new IOException(e);
		} finally {
			in.close();
		}
	}
}
