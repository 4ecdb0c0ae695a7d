/*
 * Holds a current cash amount and a result string as text. It is Serializable so the whole object
 * can be passed or stored.
 */
package com.dorvabex.app.data.model;

import java.io.Serializable;

public class Money implements Serializable{
	private String currentCash;
	private String result;
	public String getCurrentCash() {
		return currentCash;
	}
	public void setCurrentCash(String currentCash) {
		this.currentCash = currentCash;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
}
