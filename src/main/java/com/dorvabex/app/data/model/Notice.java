/*
 * A plain holder for one activity notice: business, couponCode, createDate, date, the description,
 * an id, the picture name, the title and a url. It has no logic. business, id and url have setters
 * but no getters, so no method of the class returns them once set.
 */
package com.dorvabex.app.data.model;

/**
 * One activity notice of the forum (getNoticeList). Title, date and description arrive
 * URL-encoded; image is the stored picture name.
 */
public class Notice {
    private String business;
    private String couponCode;
    private String createDate;
    /**
     * date and createDate are separate strings. Nothing in the class links them, so each must be
     * set on its own.
     */
    private String date;
    private String description;
    private String id;
    private String image;
    private String title;
    private String url;

    public void setBusiness(String business) {
        this.business = business;
    }

    /**
     * couponCode can be both read and written, unlike business.
     */
    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
