/*
 * Holds one cached row as twenty plain fields with a getter and setter each, filled either through
 * the all-args constructor or field by field after the no-arg one. id is the nullable Long row key
 * and is separate from the int field ID. The counters and the follow, praise and collect values
 * are ints, while CTime and userId are strings.
 */
package com.syvovan.HaiJiang.forum.home.model;

/**
 * 动态详情的本地缓存行 (table COMMENT_DETAIL_BEAN).
 * The all-args constructor follows the column order that CommentDetailBeanDao.readEntity passes in.
 */
public class CommentDetailBean {

    /**
     * Nullable, so a bean can exist before it has a row key.
     */
    private Long id;
    private String ClassName;
    /**
     * Not the row key: a primitive int that defaults to 0 and differs from id only in case, so
     * getId and getID return different values.
     */
    private int ID;
    private int Creater;
    private String DynTitle;
    private String DynContent;
    private int DynClassID;
    /**
     * Kept as the text it was given; nothing here parses or checks its format.
     */
    private String CTime;
    private int Status;
    /**
     * The four counters are plain ints with no bounds check, and the setters accept negatives.
     */
    private int CommentCount;
    private int ShareCount;
    private int PraiseCount;
    private int CollectionCount;
    /**
     * follow, praise and collect are ints, not booleans, and this class gives their values no
     * meaning.
     */
    private int follow;
    private int praise;
    private int collect;
    private String NickName;
    private String HeadImg;
    private int Level;
    /**
     * A string, unlike the int read from the userID setting, so comparing the two needs a
     * conversion.
     */
    private String userId;

    /**
     * Takes twenty arguments in column order. Many neighbours are ints, such as CommentCount and
     * ShareCount, so a swapped pair still compiles and stores values in the wrong fields.
     */
    public CommentDetailBean(Long id, String ClassName, int ID, int Creater, String DynTitle, String DynContent, int DynClassID, String CTime, int Status, int CommentCount, int ShareCount, int PraiseCount, int CollectionCount, int follow, int praise, int collect, String NickName, String HeadImg, int Level, String userId) {
        this.id = id;
        this.ClassName = ClassName;
        this.ID = ID;
        this.Creater = Creater;
        this.DynTitle = DynTitle;
        this.DynContent = DynContent;
        this.DynClassID = DynClassID;
        this.CTime = CTime;
        this.Status = Status;
        this.CommentCount = CommentCount;
        this.ShareCount = ShareCount;
        this.PraiseCount = PraiseCount;
        this.CollectionCount = CollectionCount;
        this.follow = follow;
        this.praise = praise;
        this.collect = collect;
        this.NickName = NickName;
        this.HeadImg = HeadImg;
        this.Level = Level;
        this.userId = userId;
    }

    /**
     * Every int starts at 0, and id and every String start at null.
     */
    public CommentDetailBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassName() {
        return this.ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    /**
     * Returns the int ID, not the row key that getId gives.
     */
    public int getID() {
        return this.ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getCreater() {
        return this.Creater;
    }

    public void setCreater(int Creater) {
        this.Creater = Creater;
    }

    public String getDynTitle() {
        return this.DynTitle;
    }

    public void setDynTitle(String DynTitle) {
        this.DynTitle = DynTitle;
    }

    public String getDynContent() {
        return this.DynContent;
    }

    public void setDynContent(String DynContent) {
        this.DynContent = DynContent;
    }

    public int getDynClassID() {
        return this.DynClassID;
    }

    public void setDynClassID(int DynClassID) {
        this.DynClassID = DynClassID;
    }

    public String getCTime() {
        return this.CTime;
    }

    public void setCTime(String CTime) {
        this.CTime = CTime;
    }

    public int getStatus() {
        return this.Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getCommentCount() {
        return this.CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public int getShareCount() {
        return this.ShareCount;
    }

    public void setShareCount(int ShareCount) {
        this.ShareCount = ShareCount;
    }

    public int getPraiseCount() {
        return this.PraiseCount;
    }

    public void setPraiseCount(int PraiseCount) {
        this.PraiseCount = PraiseCount;
    }

    public int getCollectionCount() {
        return this.CollectionCount;
    }

    public void setCollectionCount(int CollectionCount) {
        this.CollectionCount = CollectionCount;
    }

    /**
     * Returns the stored int as is; it is 0 when never set.
     */
    public int getFollow() {
        return this.follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getPraise() {
        return this.praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getCollect() {
        return this.collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public String getNickName() {
        return this.NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getHeadImg() {
        return this.HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public int getLevel() {
        return this.Level;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
