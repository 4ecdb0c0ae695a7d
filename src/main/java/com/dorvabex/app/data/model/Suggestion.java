/*
 * A plain holder for one complaint: the like count, user and comment, the creation date, the id,
 * the poster's photo name, the raw imageArray text and the list imgList. The class does not derive
 * imgList from imageArray; both are set separately, and imageArray has no getter.
 */
package com.dorvabex.app.data.model;

import java.util.List;

/**
 * One complaint of the forum (getComplaintList). User and comment arrive URL-encoded; imgList
 * holds the stored picture names taken from imageArray.
 */
public class Suggestion {
    private String agree;
    private String comment;
    private String createDate;
    private String id;
    private String image;
    private String imageArray;
    /**
     * SuggestionAdapter calls size() on this list for every row, so it must be set before the
     * complaint is shown. An empty list is enough when there are no pictures.
     */
    private List<String> imgList;
    private String user;

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getId() {
        return id;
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

    public void setImageArray(String imageArray) {
        this.imageArray = imageArray;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
