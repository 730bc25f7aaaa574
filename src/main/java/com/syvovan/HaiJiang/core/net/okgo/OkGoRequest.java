/*
 * Sends requests through OkGo. post and upload copy every parameter as text into an HttpParams and
 * build a signature string from them. They pass the response body to the callback on success, or
 * the HTTP code with a fixed failure message on error. upload also attaches one file under the
 * form field files, compressing large images first. Posts are tagged with their url so cancel can
 * drop them by that tag; uploads carry no tag.
 */
package com.syvovan.HaiJiang.core.net.okgo;

import android.text.TextUtils;
import android.util.Log;

import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.net.INet;
import com.syvovan.HaiJiang.core.net.IRequestCallback;
import com.syvovan.HaiJiang.core.utils.MD5Util;
import com.syvovan.HaiJiang.core.utils.MediaFileUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OkGoRequest implements INet {
    @Override
    public void get(String url, Map<String, Object> params, IRequestCallback callback) {
    }

    @Override
    public void post(final String url, Map<String, Object> params, final IRequestCallback callback) {
        // Keys are visited in the map's own iteration order, which fixes their order inside the
        // signed string. Any incoming sign value is replaced by an empty placeholder and left out
        // of the string.
        Iterator<String> iterable_old = params.keySet().iterator();
        StringBuffer stringBuffer = new StringBuffer();
        HttpParams params_new = new HttpParams();
        while (iterable_old.hasNext()) {
            String key = iterable_old.next();
            if (key.equals("sign")) {
                params_new.put(key, "");
            } else {
                // String.valueOf turns a null value into the text null, which is then both sent
                // and signed.
                String value = String.valueOf(params.get(key));
                stringBuffer.append(key);
                stringBuffer.append("=");
                stringBuffer.append(value);
                stringBuffer.append("&");
                params_new.put(key, value);
            }

        }

        //截取掉添加的最后一个&
        stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
        // Example: a=1, timestamp=9 gives a=1&timestamp=9 with 9 appended, hashed by getSaltMD5,
        // so timestamp counts twice. The trim just before this needs at least one key other than
        // sign; otherwise delete gets a negative start.
        params_new.put("sign", MD5Util.getSaltMD5(stringBuffer.toString() + params.get("timestamp")));
        OkGo.<String>post(url)
                .tag(url)
                .params(params_new)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The server's body is dropped here; only the HTTP code reaches the
                        // callback, with a fixed message.
                        callback.error(response.code(), "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.success(response.body());
                    }
                });
    }

    @Override
    public void upload(String url, String filePath, Map<String, Object> params, final IRequestCallback callback) {
        final List<File> files = new ArrayList<>();
        File file = new File(filePath);
        // Files over 512000 bytes are compressed only when they are images. A compression failure
        // falls back to the original file, and every other case sends the original unchanged.
        if (file.length() > 512000) {
            if (!TextUtils.isEmpty(filePath)) {
                if (MediaFileUtil.isImageFileType(filePath)) {
                    try {
                        file = new Compressor(MyApplication.getApplication()).compressToFile(new File(filePath));
                        files.add(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        files.add(new File(filePath));
                    }
                } else {
                    file = new File(filePath);
                    files.add(file);
                }
            }
        } else {
            files.add(new File(filePath));
        }

        // Same signing steps as post, with the same need for at least one key other than sign.
        Iterator<String> iterable_old = params.keySet().iterator();
        StringBuffer stringBuffer = new StringBuffer();
        HttpParams params_new = new HttpParams();
        while (iterable_old.hasNext()) {
            String key = iterable_old.next();
            if (key.equals("sign")) {
                params_new.put(key, "");
            } else {
                String value = String.valueOf(params.get(key));
                stringBuffer.append(key);
                stringBuffer.append("=");
                stringBuffer.append(value);
                stringBuffer.append("&");
                params_new.put(key, value);
            }

        }

        //截取掉添加的最后一个&
        stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
        params_new.put("sign", MD5Util.getSaltMD5(stringBuffer.toString() + params.get("timestamp")));

        // Sent without a tag, so cancel cannot target it by url.
        OkGo.<String>post(url)
                .addFileParams("files", files)
                .params(params_new)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.success(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.d("Response", "onError: "+ response.message());
                        callback.error(response.code(), "网络请求失败，请稍后重试");
                    }
                });
    }

    @Override
    public void cancel(Object tag) {
        // Cancels queued and running calls on OkGo's shared client whose tag equals the given
        // object, such as a url passed to post.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), tag);
    }

}
