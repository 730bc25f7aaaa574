package com.syvovan.HaiJiang.forum.sociality.model;

/**
 * Event of a type 406 notice: State 1 or 2.
 */
public class Notice406Bean {

    private int State;

    public int getState() {
        return State;
    }
}
