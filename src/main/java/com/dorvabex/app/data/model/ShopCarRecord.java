/*
 * Holds one car sale record as twenty-two strings. The fields cover ids, image, vehicle, several
 * state fields, times, periods, order number, kilometer, codes and price. Each field has a plain
 * setter and getter with no checks, so an unset field reads as null. The class is Serializable,
 * and every field is a String, so the object can be passed whole. toString covers only some of the
 * fields.
 */
package com.dorvabex.app.data.model;

import java.io.Serializable;

public class ShopCarRecord implements Serializable{
	private String saleGUID;
	private String imagePath;
	private String vehicle;
	/**
	 * state, type and quoteState are three independent status strings; no allowed values or
	 * combinations are enforced here.
	 */
	private String state;
	private String licenseTime;
	private String type;
	private String period;
	private String quoteState;
	private String city;
	private String acceptTime;
	/**
	 * orderNumber is text, so leading zeros or letters survive unchanged.
	 */
	private String orderNumber;
	private String kilometer;
	private String vehicleGUID;
	private String acceptPeriod;
	private String addTime;
    /**
     * The seven fields from here down have their accessors placed first in the class, before those
     * of the fields above.
     */
    private String aPriceTime;
    private String pricePeriod;
    private String bargainingPeriod;
    /**
     * completeCode and validateCode are separate strings; nothing here compares them or checks
     * either one.
     */
    private String completeCode;
    private String validateCode;
    /**
     * The price is text; ordering or arithmetic on it needs a parse first.
     */
    private String price;
    private String bargainingTime;

    public String getBargainingTime() {
        return bargainingTime;
    }

    public void setBargainingTime(String bargainingTime) {
        this.bargainingTime = bargainingTime;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getCompleteCode() {
        return completeCode;
    }

    public void setCompleteCode(String completeCode) {
        this.completeCode = completeCode;
    }

    public String getBargainingPeriod() {
        return bargainingPeriod;
    }

    public void setBargainingPeriod(String bargainingPeriod) {
        this.bargainingPeriod = bargainingPeriod;
    }

    public String getPricePeriod() {
        return pricePeriod;
    }

    public void setPricePeriod(String pricePeriod) {
        this.pricePeriod = pricePeriod;
    }

    /**
     * The accessor names keep the lowercase "a", as in getaPriceTime and setaPriceTime; bean-style
     * tools match that form for a field whose second letter is uppercase.
     */
    public String getaPriceTime() {
        return aPriceTime;
    }

    public void setaPriceTime(String aPriceTime) {
        this.aPriceTime = aPriceTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSaleGUID(String saleGUID){
		this.saleGUID = saleGUID;
	}
	
	public String getSaleGUID(){
		return saleGUID;
	}
	
	public void setImagePath(String imagePath){
		this.imagePath = imagePath;
	}
	
	public String getImagePath(){
		return imagePath;
	}
	
	public void setVehicle(String vehicle){
		this.vehicle = vehicle;
	}
	
	public String getVehicle(){
		return vehicle;
	}
	
	public void setState(String state){
		this.state = state;
	}
	
	public String getState(){
		return state;
	}
	
	public void setLicenseTime(String licenseTime){
		this.licenseTime = licenseTime;
	}
	
	public String getLicenseTime(){
		return licenseTime;
	}
	
	public void setType(String type){
		this.type = type;
	}
	
	public String getType(){
		return type;
	}
	
	public void setPeriod(String period){
		this.period = period;
	}
	
	public String getPeriod(){
		return period;
	}
	
	public void setQuoteState(String quoteState){
		this.quoteState = quoteState;
	}
	
	public String getQuoteState(){
		return quoteState;
	}
	
	public void setCity(String city){
		this.city = city;
	}
	
	public String getCity(){
		return city;
	}
	
	public void setAcceptTime(String acceptTime){
		this.acceptTime = acceptTime;
	}
	
	public String getAcceptTime(){
		return acceptTime;
	}
	
	public void setOrderNumber(String orderNumber){
		this.orderNumber = orderNumber;
	}
	
	public String getOrderNumber(){
		return orderNumber;
	}

	public void setKilometer(String kilometer){
		this.kilometer = kilometer;
	}
	
	public String getKilometer(){
		return kilometer;
	}

	public void setVehicleGUID(String vehicleGUID) {
		this.vehicleGUID = vehicleGUID;
	}
	
	public String getVehicleGUID(){
		return vehicleGUID;
	}

	public void setAcceptPeriod(String acceptPeriod) {
		this.acceptPeriod = acceptPeriod;
	}
	
	public String getAcceptPeriod(){
		return acceptPeriod;
	}
	
	public void setAddTime(String addTime){
		this.addTime = addTime;
	}
	
	public String getAddTime(){
		return addTime;
	}

    /**
     * Prints only the fifteen fields from saleGUID through addTime. The seven declared from
     * aPriceTime on, including price and both codes, do not appear in the output.
     */
    @Override
    public String toString() {
        return "ShopCarRecord{" +
                "saleGUID='" + saleGUID + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", vehicle='" + vehicle + '\'' +
                ", state='" + state + '\'' +
                ", licenseTime='" + licenseTime + '\'' +
                ", type='" + type + '\'' +
                ", period='" + period + '\'' +
                ", quoteState='" + quoteState + '\'' +
                ", city='" + city + '\'' +
                ", acceptTime='" + acceptTime + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", kilometer='" + kilometer + '\'' +
                ", vehicleGUID='" + vehicleGUID + '\'' +
                ", acceptPeriod='" + acceptPeriod + '\'' +
                ", addTime='" + addTime + '\'' +
                '}';
    }
}
