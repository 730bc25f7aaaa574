/*
 * Holds one FIND_CLASS_BEAN row in memory as plain fields with getters and setters;
 * FindClassBeanDao fills it from a cursor and reads it through the getters when binding a
 * statement.
 */
package com.syvovan.HaiJiang.forum.home.model;

/**
 * 发现页分类的本地缓存行 (table FIND_CLASS_BEAN).
 * The all-args constructor follows the column order that FindClassBeanDao.readEntity passes in.
 */
public class FindClassBean {

    /**
     * Null until the row is inserted; FindClassBeanDao.updateKeyAfterInsert then sets it from the
     * new row id.
     */
    private Long id;
    /**
     * A primitive, so it defaults to 0 and is stored in a NOT NULL column; Sort behaves the same
     * way.
     */
    private int ClassID;
    private String BackgroundImage;
    private String ClassName;
    private int Sort;
    private String userId;

    public FindClassBean(Long id, int ClassID, String BackgroundImage, String ClassName, int Sort, String userId) {
        this.id = id;
        this.ClassID = ClassID;
        this.BackgroundImage = BackgroundImage;
        this.ClassName = ClassName;
        this.Sort = Sort;
        this.userId = userId;
    }

    /**
     * Leaves id and every String null and both ints 0; inserting such an entity gives a row with
     * NULL text columns and 0 in CLASS_ID and SORT.
     */
    public FindClassBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClassID() {
        return this.ClassID;
    }

    public void setClassID(int ClassID) {
        this.ClassID = ClassID;
    }

    public String getBackgroundImage() {
        return this.BackgroundImage;
    }

    public void setBackgroundImage(String BackgroundImage) {
        this.BackgroundImage = BackgroundImage;
    }

    public String getClassName() {
        return this.ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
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
