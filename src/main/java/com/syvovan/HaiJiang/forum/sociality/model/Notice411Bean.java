package com.syvovan.HaiJiang.forum.sociality.model;

/**
 * Event of a type 411 notice: the page to open.
 */
public class Notice411Bean {

    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
