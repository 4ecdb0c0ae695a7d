/*
 * Holds a short report record as strings: report GUID, report time, license time, price, car id
 * and name, kilometer and license city. Each field has a plain setter and getter with no checks.
 * The class is Serializable, and every field is a String, so nothing extra is needed to serialize
 * it.
 */
package com.dorvabex.app.data.model;

import java.io.Serializable;

public class PingGuRecord implements Serializable{
	private String reportGUID;
	private String reportTime;
	private String licTime;
	private String price;
	private String carID;
	private String carName;
	/**
	 * Mileage is stored as text; numeric comparison needs parsing first.
	 */
	private String kilometer;
	private String licCity;
	public void setReportGUID(String reportGUID){
		this.reportGUID = reportGUID;
	}
	
	public String getReportGUID(){
		return reportGUID;
	}
	
	public void setReportTime(String reportTime){
		this.reportTime = reportTime;
	}
	
	public String getReportTime(){
		return reportTime;
	}
	
	/**
	 * licTime and reportTime are strings with no date format enforced.
	 */
	public void setLicTime(String licTime){
		this.licTime = licTime;
	}
	
	public String getLicTime(){
		return licTime;
	}
	
	public void setPrice(String price){
		this.price = price;
	}
	
	public String getPrice(){
		return price;
	}
	
	public void setCarID(String carID){
		this.carID = carID;
	}
	
	public String getCarID(){
		return carID;
	}
	
	public void setCarName(String carName){
		this.carName = carName;
	}
	
	public String getCarName(){
		return carName;
	}
	
	public void setKilometer(String kilometer){
		this.kilometer = kilometer;
	}
	
	public String getKilometer(){
		return kilometer;
	}
	
	public void setLicCity(String licCity){
		this.licCity = licCity;
	}
	
	public String getLicCity(){
		return licCity;
	}

    /**
     * Prints the eight fields quoted in declaration order for logging.
     */
    @Override
    public String toString() {
        return "PingGuRecord{" +
                "reportGUID='" + reportGUID + '\'' +
                ", reportTime='" + reportTime + '\'' +
                ", licTime='" + licTime + '\'' +
                ", price='" + price + '\'' +
                ", carID='" + carID + '\'' +
                ", carName='" + carName + '\'' +
                ", kilometer='" + kilometer + '\'' +
                ", licCity='" + licCity + '\'' +
                '}';
    }
}
