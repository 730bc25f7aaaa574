/*
 * Receives either the raw response text or an error code with a message.
 */
package com.syvovan.HaiJiang.core.net;

public interface IRequestCallback {

//    请求成功回调
    void success(String result);
//    请求失败回调
    void error(int code, String error);
}
