/*
 * Holds one cached banner row: a nullable Long key plus image, link, title, sort order and a user
 * id string, read and written by BannerBeanDao through the getters and setters.
 */
package com.syvovan.HaiJiang.forum.home.model;

/**
 * 首页轮播图的本地缓存行 (table BANNER_BEAN); the network bean is entity.BannerBean.
 * The all-args constructor follows the column order that BannerBeanDao.readEntity passes in.
 */
public class BannerBean {

    /**
     * Null until the row is inserted; BannerBeanDao then sets the generated row id.
     */
    private Long id;
    private String BackgroundImage;
    private String Url;
    private String Title;
    /**
     * Primitive, so it never holds null, matching the NOT NULL SORT column; a bean built with the
     * no-arg constructor holds 0.
     */
    private int Sort;
    private String userId;

    public BannerBean(Long id, String BackgroundImage, String Url, String Title, int Sort, String userId) {
        this.id = id;
        this.BackgroundImage = BackgroundImage;
        this.Url = Url;
        this.Title = Title;
        this.Sort = Sort;
        this.userId = userId;
    }

    /**
     * Leaves id null, so an insert of this bean gets a new key.
     */
    public BannerBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBackgroundImage() {
        return this.BackgroundImage;
    }

    public void setBackgroundImage(String BackgroundImage) {
        this.BackgroundImage = BackgroundImage;
    }

    public String getUrl() {
        return this.Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getSort() {
        return this.Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
