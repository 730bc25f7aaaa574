package com.syvovan.HaiJiang.forum.sociality.model;

/**
 * Reply of the followed-users list and of the blacklist: the same user list as MyfansBean
 * (MyfollowBean.DataBean is MyfansBean.DataBean).
 */
public class MyfollowBean extends MyfansBean {

}
