/*
 * Holds one row of an alphabetical index list of users, where type decides whether the row is a
 * letter header or a user entry. For a header row, only type and name carry meaning. For a user
 * row, every field describes one user.
 */
package com.syvovan.HaiJiang.forum.sociality.model;

/**
 * A row of an index list of users: type 0 is a letter header (name is the letter), type 1 a user.
 */
public class Contact {

    /**
     * Chooses how the row is read: 0 means name is a section letter, 1 means a user row.
     */
    private int type;
    private int id;
    private String name;
    private String head;
    /**
     * sex and age are ints, so an unset value reads as 0 rather than null.
     */
    private int sex;
    private int age;
    private String cityName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
