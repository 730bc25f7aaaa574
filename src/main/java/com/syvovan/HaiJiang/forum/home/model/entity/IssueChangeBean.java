package com.syvovan.HaiJiang.forum.home.model.entity;

/**
 * EventBus message that tells every list showing a post what changed on it: follow state of its
 * creator, praise state and the counts. Receivers leave a count alone while it is negative (not
 * sent), and a DynId of 0 means the event is about following CreaterId only.
 */
public class IssueChangeBean {

    private boolean follow;
    private boolean praise;
    private String CreaterId;
    private int PraiseCount = -1;
    private int CommentCount = -1;
    private int DynId;
    private int HotValue = -1;

    public IssueChangeBean() {
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public String getCreaterId() {
        return CreaterId;
    }

    public void setCreaterId(String CreaterId) {
        this.CreaterId = CreaterId;
    }

    public int getPraiseCount() {
        return PraiseCount;
    }

    public void setPraiseCount(int PraiseCount) {
        this.PraiseCount = PraiseCount;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public int getDynId() {
        return DynId;
    }

    public void setDynId(int DynId) {
        this.DynId = DynId;
    }

    public int getHotValue() {
        return HotValue;
    }

    public void setHotValue(int HotValue) {
        this.HotValue = HotValue;
    }
}
