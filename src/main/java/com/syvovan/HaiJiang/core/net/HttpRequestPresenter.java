/*
 * Eager singleton that fronts whichever INet backend init installs. get, post and upload first
 * check connectivity. When offline they report error code 100 to the callback and do not call the
 * backend; otherwise they pass the same arguments through unchanged. init must run before any
 * request or cancel, because httpRequest starts null. getBitmap bypasses the backend and downloads
 * an image directly.
 */
package com.syvovan.HaiJiang.core.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.utils.NetUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class HttpRequestPresenter implements INet {

    public static final int GET = 0x0001;
    public static final int POST = 0x0002;

    private static HttpRequestPresenter instance = new HttpRequestPresenter();

    private INet httpRequest;

    //设置网络请求工具，可以适配多种不同的框架访问数据
    public void init(INet httpRequest) {
        this.httpRequest = httpRequest;
    }

    //获取一个单例
    public static HttpRequestPresenter getSingleton() {
        return instance;
    }

    //进行网络get请求
    @Override
    public void get(String url, Map<String, Object> params, IRequestCallback callback) {
        //    判断当前是否连接网络
        if (!NetUtils.getInstance().isOnline(MyApplication.getApplication())) {
            callback.error(100, "当前无网络，连接网络才能继续使用呦");
        } else {
            httpRequest.get(url, params, callback);
        }
    }

    //进行网络普通post请求
    @Override
    public void post(String url, Map<String, Object> params, IRequestCallback callback) {
        if (!NetUtils.getInstance().isOnline(MyApplication.getApplication())) {
            callback.error(100, "当前无网络，连接网络才能继续使用呦");
        } else {
            httpRequest.post(url, params, callback);
        }
    }

    //进行文件上传请求
    @Override
    public void upload(String url, String filePath, Map<String, Object> params, IRequestCallback callback) {
        if (!NetUtils.getInstance().isOnline(MyApplication.getApplication())) {
            callback.error(100, "当前无网络，连接网络才能继续使用呦");
        } else {
            httpRequest.upload(url, filePath, params, callback);
        }
    }

    //取消一个正在进行的请求
    @Override
    public void cancel(Object tag) {
        // There is no connectivity check here, so cancelling also works while offline.
        httpRequest.cancel(tag);
    }


    /**
     * Blocks the calling thread on network I/O, so on Android it must run off the main thread.
     * Returns null for a malformed address, a failed connection or read, or data that
     * BitmapFactory cannot decode.
     */
    public Bitmap getBitmap(final String srcPath) {

        URL url = null;
        try {
            url = new URL(srcPath);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            return null;
        }

        Bitmap mbitmap = null;
        try {
            // 获取连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // 使用IO流获取数据
            conn.setDoInput(true);
            // connect is explicit here, though getInputStream would also open the connection on
            // its own.
            conn.connect();

            InputStream in = conn.getInputStream();
            // 转成bitmap
            mbitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return mbitmap;
    }
}
