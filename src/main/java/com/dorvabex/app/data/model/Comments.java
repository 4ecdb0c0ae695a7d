/*
 * Holds one comment entry as strings: topic id, image, creation date, comment text and user. It
 * has plain setters and getters and a toString for logging.
 */
package com.dorvabex.app.data.model;

public class Comments {
	/**
	 * topicid links the comment to a topic; nothing here checks that it is set before use.
	 */
	private String topicid;
	private String image;
	private String createDate;
	private String comment;
	private String user;
	public void setTopicid(String topicid){
		this.topicid = topicid;
	}
	
	public String getTopicid(){
		return topicid;
	}
	
	public void setImage(String image){
		this.image = image;
	}
	
	public String getImage(){
		return image;
	}
	
	public void setCreateDate(String createDate){
		this.createDate = createDate;
	}
	
	public String getCreateDate(){
		return createDate;
	}
	
	public void setComment(String comment){
		this.comment = comment;
	}
	
	public String getComment(){
		return comment;
	}
	
	public void setUser(String user){
		this.user = user;
	}
	
	public String getUser(){
		return user;
	}

    /**
     * Prints all five fields quoted; null values appear as 'null'.
     */
    @Override
    public String toString() {
        return "Comments{" +
                "topicid='" + topicid + '\'' +
                ", image='" + image + '\'' +
                ", createDate='" + createDate + '\'' +
                ", comment='" + comment + '\'' +
                ", user='" + user + '\'' +
                '}';
    }
}
