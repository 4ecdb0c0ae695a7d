/*
 * Holds one vehicle's registration details as strings: model, buy time, VIN, vehicle GUID, license
 * plate and engine code. It also carries a result string. All fields use plain setters and getters
 * with no validation, so unset values read as null.
 */
package com.dorvabex.app.data.model;

public class CarInfo {
	private String result;
	private String carModule;
	private String buyTime;
	/**
	 * The field is spelled VIN in capitals, and the accessors setVIN and getVIN keep that
	 * spelling; anything mapping by field name will expect the key "VIN".
	 */
	private String VIN;
	private String vehicleGUID;
	private String licensePlate;
	private String engCode;
	public void setResult(String result){
		this.result = result;
	}
	
	public String getResult(){
		return result;
	}
	
	public void setCarModule(String carModule){
		this.carModule = carModule;
	}
	
	public String getCarModule(){
		return carModule;
	}
	
	public void setBuyTime(String buyTime){
		this.buyTime = buyTime;
	}
	
	public String getBuyTime(){
		return buyTime;
	}
	
	public void setVIN(String VIN){
		this.VIN = VIN;
	}
	
	public String getVIN(){
		return VIN;
	}
	
	public void setVehicleGUID(String vehicleGUID){
		this.vehicleGUID = vehicleGUID;
	}
	
	public String getVehicleGUID(){
		return vehicleGUID;
	}
	
	public void setLicensePlate(String licensePlate){
		this.licensePlate = licensePlate;
	}
	
	public String getLicensePlate(){
		return licensePlate;
	}
	
	public void setEngCode(String engCode){
		this.engCode = engCode;
	}
	
	public String getEngCode(){
		return engCode;
	}

    /**
     * Lists the seven fields in declaration order, each in single quotes, with null shown as
     * 'null'.
     */
    @Override
    public String toString() {
        return "CarInfo{" +
                "result='" + result + '\'' +
                ", carModule='" + carModule + '\'' +
                ", buyTime='" + buyTime + '\'' +
                ", VIN='" + VIN + '\'' +
                ", vehicleGUID='" + vehicleGUID + '\'' +
                ", licensePlate='" + licensePlate + '\'' +
                ", engCode='" + engCode + '\'' +
                '}';
    }
}
