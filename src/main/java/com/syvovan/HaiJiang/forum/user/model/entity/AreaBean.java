/*
 * Wraps the list of places with a plain getter and setter; data stays null until set.
 */
package com.syvovan.HaiJiang.forum.user.model.entity;

import java.util.List;

/**
 * Content of assets/province.json: {"data":[{"area_code","parent_id","level","name"}]}.
 */
public class AreaBean {

    private List<AreaDao> data;

    public List<AreaDao> getData() {
        return data;
    }

    public void setData(List<AreaDao> data) {
        this.data = data;
    }
}
