package com.syvovan.HaiJiang.forum.sociality.model;

import java.io.Serializable;

/**
 * A user picked to be @-mentioned: user id and nickname.
 */
public class AitFriendBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
