package com.syvovan.HaiJiang.forum.sociality.model;

import com.syvovan.HaiJiang.forum.home.model.entity.PraiseBean;

/**
 * Reply of UsersAPI/GetIsBlackUser: the same bare-int reply as PraiseBean;
 * Data is 1 when the other user is on the blacklist.
 */
public class GetIsBlackUserBean extends PraiseBean {

}
