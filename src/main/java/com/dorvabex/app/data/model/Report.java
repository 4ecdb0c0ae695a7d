/*
 * Holds a full report as strings. It shares report GUID, report time, license time, car id, car
 * name, kilometer and license city with PingGuRecord. It adds a result string, factory and
 * purchase prices, tax, and three condition values. Every field has a plain setter and getter, so
 * unset fields read as null and no value is parsed or checked.
 */
package com.dorvabex.app.data.model;

public class Report {
	private String reportGUID;
	/**
	 * The result string sits beside the report data, so one object carries both a status and the
	 * figures.
	 */
	private String result;
	/**
	 * factoryPrice, purchasePrice and tax are all text; any sum or comparison among them needs
	 * each parsed first, and a null or empty value would fail that parse.
	 */
	private String factoryPrice;
	/**
	 * normalCondition, goodCondition and badCondition are three separate strings; nothing here
	 * links them or keeps them in any order.
	 */
	private String normalCondition;
	private String licTime;
	private String reportTime;
	private String carID;
	private String tax;
	private String goodCondition;
	private String carName;
	private String kilometer;
	private String licCity;
	private String purchasePrice;
	private String badCondition;
	public void setReportGUID(String reportGUID){
		this.reportGUID = reportGUID;
	}
	
	public String getReportGUID(){
		return reportGUID;
	}
	
	public void setResult(String result){
		this.result = result;
	}
	
	public String getResult(){
		return result;
	}
	
	public void setFactoryPrice(String factoryPrice){
		this.factoryPrice = factoryPrice;
	}
	
	public String getFactoryPrice(){
		return factoryPrice;
	}
	
	public void setNormalCondition(String normalCondition){
		this.normalCondition = normalCondition;
	}
	
	public String getNormalCondition(){
		return normalCondition;
	}
	
	public void setLicTime(String licTime){
		this.licTime = licTime;
	}
	
	public String getLicTime(){
		return licTime;
	}
	
	public void setReportTime(String reportTime){
		this.reportTime = reportTime;
	}
	
	public String getReportTime(){
		return reportTime;
	}
	
	public void setCarID(String carID){
		this.carID = carID;
	}
	
	public String getCarID(){
		return carID;
	}
	
	public void setTax(String tax){
		this.tax = tax;
	}
	
	public String getTax(){
		return tax;
	}
	
	public void setGoodCondition(String goodCondition){
		this.goodCondition = goodCondition;
	}
	
	public String getGoodCondition(){
		return goodCondition;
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
	
	public void setPurchasePrice(String purchasePrice){
		this.purchasePrice = purchasePrice;
	}
		
	public String getPurchasePrice(){
		return purchasePrice;
	}
	
	public void setBadCondition(String badCondition){
		this.badCondition = badCondition;
	}
	
	public String getBadCondition(){
		return badCondition;
	}

    /**
     * Lists all fourteen fields in declaration order, each quoted, with null shown as 'null'.
     */
    @Override
    public String toString() {
        return "Report{" +
                "reportGUID='" + reportGUID + '\'' +
                ", result='" + result + '\'' +
                ", factoryPrice='" + factoryPrice + '\'' +
                ", normalCondition='" + normalCondition + '\'' +
                ", licTime='" + licTime + '\'' +
                ", reportTime='" + reportTime + '\'' +
                ", carID='" + carID + '\'' +
                ", tax='" + tax + '\'' +
                ", goodCondition='" + goodCondition + '\'' +
                ", carName='" + carName + '\'' +
                ", kilometer='" + kilometer + '\'' +
                ", licCity='" + licCity + '\'' +
                ", purchasePrice='" + purchasePrice + '\'' +
                ", badCondition='" + badCondition + '\'' +
                '}';
    }
}
