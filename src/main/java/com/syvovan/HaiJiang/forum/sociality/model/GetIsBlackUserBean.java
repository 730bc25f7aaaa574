package com.syvovan.HaiJiang.forum.sociality.model;

import com.syvovan.HaiJiang.core.base.BaseBean;

/**
 * Reply of UsersAPI/GetIsBlackUser: Data is 1 when the other user is on the blacklist.
 */
public class GetIsBlackUserBean extends BaseBean {

    private int Data;

    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }
}
