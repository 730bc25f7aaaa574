package com.syvovan.HaiJiang.forum.home.model;

/**
 * 发现页某一分类第一页的本地缓存行 (table FIND_DAO_BEAN): info holds the raw JSON of a Work reply.
 * The all-args constructor follows the column order that FindDaoBeanDao.readEntity passes in.
 */
public class FindDaoBean {

    private Long id;
    private String info;
    private String classId;
    private String userId;

    public FindDaoBean(Long id, String info, String classId, String userId) {
        this.id = id;
        this.info = info;
        this.classId = classId;
        this.userId = userId;
    }

    public FindDaoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
