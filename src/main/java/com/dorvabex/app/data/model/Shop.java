/*
 * Holds one business as strings: id, name, detail, number and GPS position. It has plain setters
 * and getters with no checks. The class is Serializable, and every field is a String, so the
 * object can be passed or stored whole.
 */
package com.dorvabex.app.data.model;

import java.io.Serializable;

public class Shop implements Serializable{
	private String guid;
	private String businessName;
	private String businessDetail;
	private String businessNum;
	/**
	 * The GPS position is kept as one string; nothing here splits it into coordinates or checks
	 * its form.
	 */
	private String businessGPS;
	public void setGuid(String guid){
		this.guid = guid;
	}
	
	public String getGuid(){
		return guid;
	}
	
	public void setBusinessName(String businessName){
		this.businessName = businessName;
	}
	
	public String getBusinessName(){
		return businessName;
	}
	
	public void setBusinessDetail(String businessDetail){
		this.businessDetail = businessDetail;
	}
	
	public String getBusinessDetail(){
		return businessDetail;
	}
	
	public void setBusinessNum(String businessNum){
		this.businessNum = businessNum;
	}
	
	public String getBusinessNum(){
		return businessNum;
	}
	
	public void setBusinessGPS(String businessGPS){
		this.businessGPS = businessGPS;	
	}
	
	public String getBusinessGPS(){
		return businessGPS;
	}

    /**
     * Prints the five fields quoted in declaration order.
     */
    @Override
    public String toString() {
        return "Shop{" +
                "guid='" + guid + '\'' +
                ", businessName='" + businessName + '\'' +
                ", businessDetail='" + businessDetail + '\'' +
                ", businessNum='" + businessNum + '\'' +
                ", businessGPS='" + businessGPS + '\'' +
                '}';
    }
}
