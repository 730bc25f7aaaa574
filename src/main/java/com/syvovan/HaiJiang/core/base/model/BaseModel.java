/*
 * Adds common fields (version, platform, device model, OS release, timestamp, atoken) to a
 * caller's parameter map. It then hands the request to the shared HttpRequestPresenter, with each
 * URL built as baseUrl plus path.
 */
package com.syvovan.HaiJiang.core.base.model;

import android.os.Build;

import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.net.HttpRequestPresenter;
import com.syvovan.HaiJiang.core.net.IRequestCallback;
import com.syvovan.HaiJiang.core.utils.SPUtils;

import java.util.Map;

public class BaseModel {

    /** The backend's base URL; a run or test points it elsewhere with -Dhaijiang.baseUrl or here. */
    public static String baseUrl = System.getProperty("haijiang.baseUrl", "https://api.example/api/");

    /**
     * @param path
     * @param params
     * @param type   判断是post 还是get方式
     */
    public void getDataForNet(String path, Map<String, Object> params, int type,
                              final IRequestCallback callback) {
        // The caller's map is changed in place, so it must accept put and still holds these keys
        // after the call; sign is stored as null.
        params.put("version", "1.0.0");
        params.put("platform", "android");
        params.put("sign", null);
        params.put("timestamp", System.currentTimeMillis());
        params.put("appChannel", "1");
        //获取手机型号
        params.put("mobileType", android.os.Build.MODEL);
        //获取系统版本
        params.put("mobileVersion", android.os.Build.VERSION.RELEASE);
        // atoken is read through SPUtils under the key atoken, with the given default when it is
        // absent.
        params.put("atoken", SPUtils.get(MyApplication.getApplication(), "atoken", ""));
        // Type 1 sends a GET and type 2 a POST; any other type sends nothing, though params have
        // already been filled.
        if (type == 1) {
            HttpRequestPresenter.getSingleton().get(baseUrl + path, params, callback);
        } else if (type == 2) {
            HttpRequestPresenter.getSingleton().post(baseUrl + path, params, callback);
        }
    }

    /**
     * Adds the same common fields as getDataForNet except sign; fileType goes to the presenter
     * unchanged.
     */
    public void upload(String path, String fileType, Map<String, Object> params,
                       IRequestCallback callback) {
        params.put("version", "1.0.0");
        params.put("platform", "android");
        params.put("appChannel", "1");
        //获取手机型号
        params.put("mobileType", android.os.Build.MODEL);
        //获取系统版本
        params.put("mobileVersion", android.os.Build.VERSION.RELEASE);
        params.put("timestamp", System.currentTimeMillis());
        params.put("atoken", SPUtils.get(MyApplication.getApplication(), "atoken", ""));
        HttpRequestPresenter.getSingleton().upload(baseUrl + path, fileType, params, callback);
    }

    /**
     * Rebuilds the URL the same way the requests do, so path must match the one used to start the
     * call.
     */
    public void cancel(String path) {
        HttpRequestPresenter.getSingleton().cancel(baseUrl + path);
    }

}
