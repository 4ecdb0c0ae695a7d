/*
 * Holds one user's profile as plain strings: theme image, nick name, head image, mood and
 * signature, plus a result string and an error message. Each field has a setter and getter with no
 * checks, so any field not set reads as null.
 */
package com.dorvabex.app.data.model;

public class BaseInfo {
	/**
	 * result and errorMsg travel in the same object as the profile fields, so one instance carries
	 * both a status and its data.
	 */
	private String result;
	private String themeImage;
	private String nickName;
	private String headImage;
	private String mood;
	private String errorMsg;
	private String signature;
	
	public void setResult(String result){
		this.result = result;
	}
	
	public String getResult(){
		return result;
	}
	
	public void setThemeImage(String themeImage){
		this.themeImage = themeImage;
	}
	
	public String getThemeImage(){
		return themeImage;
	}
	
	public void setNickName(String nickName){
		this.nickName = nickName;
	}
	
	public String getNickName(){
		return nickName;
	}
	
	public void setHeadImage(String headImage){
		this.headImage = headImage;
	}
	
	public String getHeadImage(){
		return headImage;
	}
	
	public void setMood(String mood){
		this.mood = mood;
	}
	
	public String getMood(){
		return mood;
	}
	
	public void setErrorMsg(String errorMsg){
		this.errorMsg = errorMsg;
	}
	
	public String getErrorMsg(){
		return errorMsg;
	}
	
	public void setSignature(String signature) {
		this.signature = signature;
	}
	
	public String getSignature(){
		return signature;
	}

    /**
     * Prints every field in single quotes; a null field prints as 'null', the same as the text
     * "null".
     */
    @Override
    public String toString() {
        return "BaseInfo{" +
                "result='" + result + '\'' +
                ", themeImage='" + themeImage + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headImage='" + headImage + '\'' +
                ", mood='" + mood + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", signature='" + signature + '\'' +
                '}';
    }
}
