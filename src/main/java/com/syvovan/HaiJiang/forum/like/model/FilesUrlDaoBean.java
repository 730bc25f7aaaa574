/*
 * Plain entity for one row of the image table written and read by FilesUrlDaoBeanDao. id is the
 * row key: it is null before insert, and the DAO writes the new row id back afterwards. pid,
 * DynID, ImgUrl, ImgWidth and ImgHeight have the same names as FollowBean's FilesUrlBean fields;
 * flag and userId are stored as text.
 */
package com.syvovan.HaiJiang.forum.like.model;

/**
 * 一条缓存动态的图片 (table FILES_URL_DAO_BEAN), tied to its FollowDaoBean by DynID and flag.
 * The all-args constructor follows the column order that FilesUrlDaoBeanDao.readEntity passes in.
 */
public class FilesUrlDaoBean {

    /**
     * Long rather than long so that null can mean no row yet; the DAO's hasKey tests exactly this.
     */
    private Long id;
    private int pid;
    private int DynID;
    private String ImgUrl;
    private int ImgWidth;
    private int ImgHeight;
    private String flag;
    private String userId;

    /**
     * Parameters are passed by position, so swapping two of the same type, such as ImgWidth and
     * ImgHeight, would compile and store the values in each other's place.
     */
    public FilesUrlDaoBean(Long id, int pid, int DynID, String ImgUrl, int ImgWidth, int ImgHeight, String flag, String userId) {
        this.id = id;
        this.pid = pid;
        this.DynID = DynID;
        this.ImgUrl = ImgUrl;
        this.ImgWidth = ImgWidth;
        this.ImgHeight = ImgHeight;
        this.flag = flag;
        this.userId = userId;
    }

    /**
     * Leaves id null, the ints 0 and the strings null.
     */
    public FilesUrlDaoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPid() {
        return this.pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getDynID() {
        return this.DynID;
    }

    public void setDynID(int DynID) {
        this.DynID = DynID;
    }

    public String getImgUrl() {
        return this.ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public int getImgWidth() {
        return this.ImgWidth;
    }

    public void setImgWidth(int ImgWidth) {
        this.ImgWidth = ImgWidth;
    }

    public int getImgHeight() {
        return this.ImgHeight;
    }

    public void setImgHeight(int ImgHeight) {
        this.ImgHeight = ImgHeight;
    }

    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
