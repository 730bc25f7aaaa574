package com.syvovan.HaiJiang.forum.home.model.entity;

import java.io.Serializable;

/**
 * A tag shown as a chip in the list of picked tags. Serializable because the picks travel as an
 * Intent extra (see AddTagBean).
 */
public class Tag implements Serializable {

    private String tag;

    public Tag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
