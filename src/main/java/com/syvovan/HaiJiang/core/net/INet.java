/*
 * Backend contract for sending requests; HttpRequestPresenter both implements it and delegates to
 * an instance of it, such as OkGoRequest.
 */
package com.syvovan.HaiJiang.core.net;

import java.util.Map;

public interface INet {

    void get(String url, Map<String, Object> params, IRequestCallback callback);

    void post(String url, Map<String, Object> params, IRequestCallback callback);

    void upload(String url, String filePath, Map<String, Object> params, IRequestCallback callback);

    void cancel(Object tag);
}
