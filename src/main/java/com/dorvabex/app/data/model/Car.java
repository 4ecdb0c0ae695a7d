/*
 * Holds one car as eleven strings: id, current price, business name, title, image path, state,
 * license time, drive range, date, car type and city. Setters store values as given and getters
 * return them unchanged, with no parsing or checks. Prices and dates therefore keep whatever text
 * form they were set in, and an unset field reads as null.
 */
package com.dorvabex.app.data.model;

public class Car {
	private String guid;
	/**
	 * The price is text, so sorting or comparing cars by price needs a parse first; "9" would sort
	 * after "10" as a string.
	 */
	private String nowprice;
	private String businessname;
	private String title;
	private String imagepath;
	private String state;
	/**
	 * Neither licensetime nor date has a format enforced here.
	 */
	private String licensetime;
	private String driverange;
	private String date;
	private String cartype;
	private String city;

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getGuid() {
		return guid;
	}

	public void setNowprice(String nowprice) {
		this.nowprice = nowprice;
	}

	public String getNowprice() {
		return nowprice;
	}

	public void setBusinessname(String businessname) {
		this.businessname = businessname;
	}

	public String getBusinessname() {
		return businessname;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}

	public String getImagepath() {
		return imagepath;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return state;
	}

	public void setLicensetime(String licensetime) {
		this.licensetime = licensetime;
	}

	public String getLicensetime() {
		return licensetime;
	}

	public void setDriverange(String driverange) {
		this.driverange = driverange;
	}

	public String getDriverange() {
		return driverange;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setCartype(String cartype) {
		this.cartype = cartype;
	}

	public String getCartype() {
		return cartype;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}

    /**
     * Lists all eleven fields in declaration order for logging; the output is not meant to be
     * parsed back.
     */
    @Override
    public String toString() {
        return "Car{" +
                "guid='" + guid + '\'' +
                ", nowprice='" + nowprice + '\'' +
                ", businessname='" + businessname + '\'' +
                ", title='" + title + '\'' +
                ", imagepath='" + imagepath + '\'' +
                ", state='" + state + '\'' +
                ", licensetime='" + licensetime + '\'' +
                ", driverange='" + driverange + '\'' +
                ", date='" + date + '\'' +
                ", cartype='" + cartype + '\'' +
                ", city='" + city + '\'' +
                '}';
    }
}
