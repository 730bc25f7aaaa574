package com.syvovan.HaiJiang.forum.issue.model.entiey;

import com.syvovan.HaiJiang.forum.home.model.entity.Tag;

/**
 * A tag picked for a new post: the server's tag ID and its name (getTag()). The list of picks is
 * passed as the Serializable extra "tagBean".
 */
public class AddTagBean extends Tag {

    private int ID;

    public int getID() {
        return ID;
    }

    public AddTagBean(int ID, String tag) {
        super(tag);
        this.ID = ID;
    }
}
