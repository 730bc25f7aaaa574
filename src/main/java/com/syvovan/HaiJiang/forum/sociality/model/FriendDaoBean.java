package com.syvovan.HaiJiang.forum.sociality.model;

/**
 * 好友列表的本地缓存行 (table FRIEND_DAO_BEAN): info holds the raw JSON of the friends reply, keyed like the
 * other caches by userId, flag and classId.
 * The all-args constructor follows the column order that FriendDaoBeanDao.readEntity passes in.
 */
public class FriendDaoBean {

    private Long id;
    private String info;
    private String userId;
    private String flag;
    private String classId;

    public FriendDaoBean(Long id, String info, String userId, String flag, String classId) {
        this.id = id;
        this.info = info;
        this.userId = userId;
        this.flag = flag;
        this.classId = classId;
    }

    public FriendDaoBean() {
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

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
