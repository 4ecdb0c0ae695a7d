/*
 * A plain holder for one friend-feed post: its likes, views and comment count as strings, the
 * content, the creation date, the id, the poster's photo name and name, its comments and its
 * picture names. It has no logic, and each field goes through its accessor. browse and comcount
 * have setters but no getters.
 */
package com.dorvabex.app.data.model;

import java.util.List;

/**
 * One post of the friend feed (forum getFriendTopic). User and content arrive URL-encoded; images
 * holds the stored picture names.
 */
public class Friend {
    /**
     * The like count is a String, so a caller that changes it must parse the text and format it
     * back.
     */
    private String agree;
    private String browse;
    private String comcount;
    private String content;
    private String createDate;
    private String id;
    private String image;
    private String user;
    private List<Comments> comments;
    private List<String> images;

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public void setComcount(String comcount) {
        this.comcount = comcount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public List<Comments> getComments() {
        return comments;
    }

    /**
     * The list is stored as handed in, not copied, so later changes to the caller's list show up
     * in this post too; the same holds for setImages.
     */
    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
