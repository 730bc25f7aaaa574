/*
 * Holds one image record for a post ("dynamic"): its file type, file and image URLs, pixel size,
 * the creator as an int and as a String user id, and the DynId of the owning post.
 * CommentImageBeanDao stores it in COMMENT_IMAGE_BEAN, building it through the full constructor
 * and filling it through the setters.
 */
package com.syvovan.HaiJiang.forum.home.model;

/**
 * 首页圈子动态的图片Bean
 */
public class CommentImageBean {
    /**
     * Stays null until the row is inserted, which lets SQLite choose the rowid;
     * CommentImageBeanDao then writes that rowid here.
     */
    private Long id;
    private int FileType;
    private String FileUrl;
    private String ImgUrl;
    private int ImgWidth; // 图片宽度
    private int ImgHeight; // 图片高度
    private int Creater; // 谁发的
    private String userId;
    private int DynId;  // 所属动态的ID

    /**
     * Parameters follow the table's column order, ordinals 0 through 8, which is the order
     * CommentImageBeanDao.readEntity passes cursor values in. Reordering them would silently swap
     * values of the same type, such as ImgWidth and ImgHeight.
     */
    public CommentImageBean(Long id, int FileType, String FileUrl, String ImgUrl, int ImgWidth, int ImgHeight, int Creater, String userId,
                     int DynId) {
        this.id = id;
        this.FileType = FileType;
        this.FileUrl = FileUrl;
        this.ImgUrl = ImgUrl;
        this.ImgWidth = ImgWidth;
        this.ImgHeight = ImgHeight;
        this.Creater = Creater;
        this.userId = userId;
        this.DynId = DynId;
    }

    public CommentImageBean() {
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

    public int getFileType() {
        return this.FileType;
    }

    public void setFileType(int FileType) {
        this.FileType = FileType;
    }

    public String getFileUrl() {
        return this.FileUrl;
    }

    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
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
