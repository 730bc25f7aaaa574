package com.syvovan.HaiJiang.forum.home.model.entity;

/**
 * One row of the plain SQLite table HOMETABLE (db/HomeDao): the user, the class and the cached
 * JSON of a home list.
 */
public class HomeDaoBean {

    private int userId;
    private int classId;
    private String info;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
