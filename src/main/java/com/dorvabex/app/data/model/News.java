/*
 * A plain holder for one buying guide: the title, summary and content, the creation date, the
 * picture name, an id and a url. It has no logic. id and url have setters but no getters, so no
 * method of the class gives them back.
 */
package com.dorvabex.app.data.model;

/**
 * One buying guide of the forum (getNewsList). Title, summary (the guide type) and content arrive
 * URL-encoded; image is the stored picture name.
 */
public class News {
    private String content;
    private String createDate;
    private String id;
    /**
     * image holds only the stored picture name, not a whole address.
     */
    private String image;
    private String summary;
    private String title;
    private String url;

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

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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
