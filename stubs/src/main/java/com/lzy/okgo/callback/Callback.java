/*
 * Small stand-in for OkGo's com.lzy.okgo.callback.Callback (OkGo 3.x), written for this project.
 * convertResponse runs on the network thread; onSuccess and onError run on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
