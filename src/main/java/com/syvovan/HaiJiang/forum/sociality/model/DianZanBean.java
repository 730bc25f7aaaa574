package com.syvovan.HaiJiang.forum.sociality.model;

/**
 * Reply of the praise message list: the same message list as ReplyBean
 * (DianZanBean.DataBean is ReplyBean.DataBean; Sender is the user who praised, Creater/DynID the post).
 */
public class DianZanBean extends ReplyBean {

}
