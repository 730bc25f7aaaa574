package com.syvovan.HaiJiang.forum.issue.model.entiey;

/**
 * Reply of the tag search: the same tag list as HotTagBean (SearchTagBean.DataBean is HotTagBean.DataBean).
 */
public class SearchTagBean extends HotTagBean {

}
