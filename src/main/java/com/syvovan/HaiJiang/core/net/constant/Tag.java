/*
 * A lone login code whose value 1 also appears as ConfigConstant.Tag.SEND_CODE.
 */
package com.syvovan.HaiJiang.core.net.constant;

public class Tag {
    //        登录
    public static final int LOGIN_PHONE = 1; //登录
}
