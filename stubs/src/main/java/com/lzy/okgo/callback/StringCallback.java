/*
 * Small stand-in for OkGo's com.lzy.okgo.callback.StringCallback (OkGo 3.x), written for this
 * project: the response body read as a string.
 */
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } finally {
            response.close();
        }
    }
}
