/*
 * Holds one cached row of the follow / favourites post list as a plain mutable entity: each column
 * is a private field with its own getter and setter, and nothing here checks or derives any value.
 * The all-args constructor copies its twenty arguments straight into the fields in declaration
 * order. The no-arg constructor leaves every int at 0 and every reference at null until the
 * setters run.
 */
package com.syvovan.HaiJiang.forum.like.model;

/**
 * 关注 / 我的收藏列表的本地缓存行 (table FOLLOW_DAO_BEAN); the images of a row are FilesUrlDaoBean rows.
 * The all-args constructor follows the column order that FollowDaoBeanDao.readEntity passes in.
 */
public class FollowDaoBean {

    /**
     * Local row key, boxed so it can be null, unlike the int columns; it is a separate field from
     * ID below.
     */
    private Long id;
    private int rnum;
    /**
     * Server-side id of the post, distinct from the local key id; getId and getID differ only in
     * letter case, so renaming or removing one does not touch the other.
     */
    private int ID;
    private int Creater;
    private String DynTitle;
    private String DynContent;
    private String AtNickName;
    /**
     * Post time kept as text here, while the message beans hold their CTime as a long.
     */
    private String CTime;
    private int CommentCount;
    private int PraiseCount;
    private int HotValue;
    private int ImgsCount;
    private int Status;
    private String NickName;
    private String HeadImg;
    private int Empirical;
    private int follow;
    private int praise;
    private String userId;
    private String flag;

    /**
     * Arguments are assigned one to one by position with no checks, so callers must keep this
     * exact order: many neighbours share a type (ID and Creater, or DynTitle and DynContent), and
     * swapping them would compile and silently store the wrong values.
     */
    public FollowDaoBean(Long id, int rnum, int ID, int Creater, String DynTitle, String DynContent, String AtNickName, String CTime, int CommentCount, int PraiseCount, int HotValue, int ImgsCount, int Status, String NickName, String HeadImg, int Empirical, int follow, int praise, String userId, String flag) {
        this.id = id;
        this.rnum = rnum;
        this.ID = ID;
        this.Creater = Creater;
        this.DynTitle = DynTitle;
        this.DynContent = DynContent;
        this.AtNickName = AtNickName;
        this.CTime = CTime;
        this.CommentCount = CommentCount;
        this.PraiseCount = PraiseCount;
        this.HotValue = HotValue;
        this.ImgsCount = ImgsCount;
        this.Status = Status;
        this.NickName = NickName;
        this.HeadImg = HeadImg;
        this.Empirical = Empirical;
        this.follow = follow;
        this.praise = praise;
        this.userId = userId;
        this.flag = flag;
    }

    /**
     * Leaves id and every String null and every int 0; a row built this way is filled only through
     * the setters below.
     */
    public FollowDaoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRnum() {
        return this.rnum;
    }

    public void setRnum(int rnum) {
        this.rnum = rnum;
    }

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

    public String getAtNickName() {
        return this.AtNickName;
    }

    public void setAtNickName(String AtNickName) {
        this.AtNickName = AtNickName;
    }

    public String getCTime() {
        return this.CTime;
    }

    public void setCTime(String CTime) {
        this.CTime = CTime;
    }

    public int getCommentCount() {
        return this.CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public int getPraiseCount() {
        return this.PraiseCount;
    }

    public void setPraiseCount(int PraiseCount) {
        this.PraiseCount = PraiseCount;
    }

    public int getHotValue() {
        return this.HotValue;
    }

    public void setHotValue(int HotValue) {
        this.HotValue = HotValue;
    }

    public int getImgsCount() {
        return this.ImgsCount;
    }

    public void setImgsCount(int ImgsCount) {
        this.ImgsCount = ImgsCount;
    }

    public int getStatus() {
        return this.Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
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

    public int getEmpirical() {
        return this.Empirical;
    }

    public void setEmpirical(int Empirical) {
        this.Empirical = Empirical;
    }

    /**
     * follow and praise are plain per-row ints with no code here tying them to PraiseCount or any
     * other column; any meaning of their values is set by whoever writes them.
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

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
