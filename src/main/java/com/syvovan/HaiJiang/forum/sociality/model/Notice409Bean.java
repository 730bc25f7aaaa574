package com.syvovan.HaiJiang.forum.sociality.model;

/**
 * Event of a type 401 notice: the user it is about.
 */
public class Notice409Bean {

    private int UserId;
    private String HeadImg;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }
}
