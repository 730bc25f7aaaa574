/*
 * Holds one tag attached to a post ("dynamic"): the tag's id and name, the creator as an int and
 * as a String user id, and the DynId of the owning post. The no-argument constructor leaves id and
 * the strings null and the ints 0.
 */
package com.syvovan.HaiJiang.forum.home.model;

/**
 * 首页圈子动态的标签Bean
 */
public class CommentTagsBean {
    private Long id;
    private int TagId;
    private String TagName;
    private int Creater;
    private String userId;
    private int DynId;// 所属动态的id

    /**
     * Parameter order differs from field order: TagName comes before TagId, and DynId before
     * userId, so any positional caller must follow this signature.
     */
    public CommentTagsBean(Long id, String TagName, int TagId, int Creater, int DynId, String userId) {
        this.id = id;
        this.TagName = TagName;
        this.TagId = TagId;
        this.Creater = Creater;
        this.DynId = DynId;
        this.userId = userId;
    }

    public CommentTagsBean() {
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTagId() {
        return this.TagId;
    }

    public void setTagId(int TagId) {
        this.TagId = TagId;
    }

    public String getTagName() {
        return this.TagName;
    }

    public void setTagName(String TagName) {
        this.TagName = TagName;
    }

    public int getCreater() {
        return this.Creater;
    }

    public void setCreater(int Creater) {
        this.Creater = Creater;
    }

    public int getDynId() {
        return this.DynId;
    }

    public void setDynId(int DynId) {
        this.DynId = DynId;
    }
}
