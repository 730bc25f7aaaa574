package com.syvovan.HaiJiang.forum.user.model.entity;

/**
 * One place of province.json: level "1" province, "2" city, "3" district; parent_id is the area_code of
 * the place it lies in.
 */
public class AreaDao {

    private String area_code;
    private String parent_id;
    private String level;
    private String name;

    public String getArea_code() {
        return area_code;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The text shown for this place in the pickers. */
    public String getPickerViewText() {
        return name;
    }
}
