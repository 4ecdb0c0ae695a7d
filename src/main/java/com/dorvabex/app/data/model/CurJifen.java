/*
 * Holds a current score, a total score and a result string as text with plain accessors; nothing
 * here keeps the current score at or below the total.
 */
package com.dorvabex.app.data.model;

public class CurJifen {
	private String currentScore;
	private String result;
	private String totalScore;
	
	public String getResult() {
		return result;
	}
	
	public void setResult(String result) {
		this.result = result;
	}
	
	public String getCurrentScore() {
		return currentScore;
	}
	public void setCurrentScore(String currentScore) {
		this.currentScore = currentScore;
	}
	public String getTotalScore() {
		return totalScore;
	}
	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}
	
}
