/*
 * Small stand-in for OkGo's com.lzy.okgo.request.PostRequest (OkGo 3.x), written for this project:
 * a POST sent through OkHttp, as a form, or as multipart when files are added. The result is
 * handed to the callback on the main thread.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds a form body, or a multipart body once any file is added, and sends it asynchronously
 * through the shared OkHttp client, then hands the result to the callback on the main looper.
 * Unlike OkGo, it never calls the callback's onStart or onFinish, so only convertResponse,
 * onSuccess and onError run.
 */
public class PostRequest<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private Object tag;
    private final HttpParams params = new HttpParams();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> params(HttpParams params) {
        this.params.put(params);
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return this;
    }

    private RequestBody body() {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multipart.build();
    }

    /** Sends the request; 404 and 5xx replies and network failures go to onError, as in OkGo. */
    public void execute(final Callback<T> callback) {
        Request.Builder builder = new Request.Builder().url(url).post(body());
        if (tag != null) {
            builder.tag(tag);
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callback, Response.<T>error(null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    post(callback, Response.<T>error(response, new IOException("HTTP " + code)), false);
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    post(callback, Response.success(body, response), true);
                } catch (Throwable t) {
                    post(callback, Response.<T>error(response, t), false);
                }
            }
        });
    }

    private void post(final Callback<T> callback, final Response<T> response, final boolean success) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
