/*
 * Plain holder for one share card: seven fields, each with a getter and setter that do no checks,
 * so any value a caller or the JSON mapping sets is kept as given, including null strings and zero
 * ids.
 */
package com.syvovan.HaiJiang.forum.sociality.model;

/**
 * Content of a share card sent as an IM custom message (JSON): type 0 user, 1 post, 2 banner.
 */
public class ShareMessageDrawBean {

    /**
     * An int defaults to 0, which is also the user type code, so a card whose type was never set
     * reads as a user card.
     */
    private int type;
    private String title;
    private String message;
    private String iconImgURL;
    private int createID;
    private int relationId;
    private String linkUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIconImgURL() {
        return iconImgURL;
    }

    public void setIconImgURL(String iconImgURL) {
        this.iconImgURL = iconImgURL;
    }

    public int getCreateID() {
        return createID;
    }

    public void setCreateID(int createID) {
        this.createID = createID;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
