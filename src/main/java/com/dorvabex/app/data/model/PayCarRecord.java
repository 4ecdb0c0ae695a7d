/*
 * Holds one car purchase record as ten strings: model, price, image path, buy time, state, buy
 * city, period, recommend, buy GUID and add time. Setters store values unchanged and getters
 * return them. Every field is a String, so the Serializable marker is enough for the whole object
 * to serialize.
 */
package com.dorvabex.app.data.model;

import java.io.Serializable;

public class PayCarRecord implements Serializable {
	private String model;
	/**
	 * The price is kept as text; any arithmetic or ordering on it must parse it first.
	 */
	private String price;
	private String imagePath;
	private String buyTime;
	/**
	 * state and period are free strings; no set of allowed values is enforced here.
	 */
	private String state;
	private String buyCity;
	private String period;
	private String recommend;
	/**
	 * buyGUID is the only identifier field; records can be told apart by it.
	 */
	private String buyGUID;
	private String addTime;
	
	public void setModel(String model){
		this.model = model;
	}
	
	public String getModel(){
		return model;
	}
	
	public void setPrice(String price){
		this.price = price;
	}
	
	public String getPrice(){
		return price;
	}
	
	public void setImagePath(String imagePath){
		this.imagePath = imagePath;
	}
	
	public String getImagePath(){
		return imagePath;
	}
	
	public void setBuyTime(String buyTime){
		this.buyTime = buyTime;
	}
	
	public String getBuyTime(){
		return buyTime;
	}
	
	public void setState(String state){
		this.state = state;
	}
	
	public String getState(){
		return state;
	}
	
	public void setBuyCity(String buyCity){
		this.buyCity = buyCity;
	}
	
	public String getBuyCity(){
		return buyCity;
	}
	
	public void setPeriod(String period){
		this.period = period;
	}
	
	public String getPeriod(){
		return period;
	}
	
	public void setRecommend(String recommend){
		this.recommend = recommend;
	}
	
	public String getRecommend(){
		return recommend;
	}
	
	public void setBuyGUID(String buyGUID){
		this.buyGUID = buyGUID;
	}
	
	public String getBuyGUID(){
		return buyGUID;
	}
	
	public void setAddTime(String addTime){
		this.addTime = addTime;
	}
	
	public String getAddTime(){
		return addTime;
	}

    /**
     * Lists all ten fields in declaration order, each quoted, with null shown as 'null'.
     */
    @Override
    public String toString() {
        return "PayCarRecord{" +
                "model='" + model + '\'' +
                ", price='" + price + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", buyTime='" + buyTime + '\'' +
                ", state='" + state + '\'' +
                ", buyCity='" + buyCity + '\'' +
                ", period='" + period + '\'' +
                ", recommend='" + recommend + '\'' +
                ", buyGUID='" + buyGUID + '\'' +
                ", addTime='" + addTime + '\'' +
                '}';
    }
}
