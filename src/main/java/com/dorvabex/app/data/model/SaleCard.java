/*
 * Holds one coupon's details as strings: title, price, limit price, effective time, limit pay,
 * deadline and limit platform. It has plain getters and setters. It does not override toString, so
 * printing an instance shows the default class-and-hash form.
 */
package com.dorvabex.app.data.model;

public class SaleCard {
	private String couponTitle;
	private String price;
	/**
	 * limPrice and price are both text; checking one against the other needs a parse.
	 */
	private String limPrice;
	private String effectiveTime;
	private String limPay;
	/**
	 * Nothing here compares deadline with effectiveTime.
	 */
	private String deadline;
	private String limPlatform;
	
	public String getCouponTitle() {
		return couponTitle;
	}
	public void setCouponTitle(String couponTitle) {
		this.couponTitle = couponTitle;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getLimPrice() {
		return limPrice;
	}
	public void setLimPrice(String limPrice) {
		this.limPrice = limPrice;
	}
	public String getEffectiveTime() {
		return effectiveTime;
	}
	public void setEffectiveTime(String effectiveTime) {
		this.effectiveTime = effectiveTime;
	}
	public String getLimPay() {
		return limPay;
	}
	public void setLimPay(String limPay) {
		this.limPay = limPay;
	}
	public String getDeadline() {
		return deadline;
	}
	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}
	public String getLimPlatform() {
		return limPlatform;
	}
	public void setLimPlatform(String limPlatform) {
		this.limPlatform = limPlatform;
	}
}
