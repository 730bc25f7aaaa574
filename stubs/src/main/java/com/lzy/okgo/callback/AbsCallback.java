/*
 * Small stand-in for OkGo's com.lzy.okgo.callback.AbsCallback (OkGo 3.x), written for this
 * project: onError prints the failure unless a subclass does more.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) {
            exception.printStackTrace();
        }
    }
}
