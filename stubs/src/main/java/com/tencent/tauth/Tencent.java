/*
 * Small stand-in for the QQ open SDK (com.tencent.tauth.Tencent), written for this project. QQ sign-in and sharing are done by
 * the QQ app (or Tencent's web pages), which this project cannot reach; so this stand-in answers
 * as the SDK does on a phone where QQ is not installed and no web sign-in is possible:
 * isQQInstalled asks the package manager, and login and the shares report an error to the
 * listener (on the main thread). onActivityResultData hands a result Intent to the listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_API = 10100;
    private static final int REQUEST_QQ_SHARE = 10103;
    private static final int REQUEST_QZONE_SHARE = 10104;

    /** The SDK's code for "the QQ app is missing or cannot do this". */
    private static final int ERROR_QQ_NOT_INSTALLED = -6;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static Tencent sInstance;

    private final String mAppId;
    private final Context mContext;
    private String mOpenId;
    private String mAccessToken;
    private long mExpiresAt;

    private Tencent(String appId, Context context) {
        mAppId = appId;
        mContext = context.getApplicationContext();
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (sInstance == null || !sInstance.mAppId.equals(appId)) {
            sInstance = new Tencent(appId, context);
        }
        return sInstance;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    /** expiresIn: seconds, as the SDK's login reply gives them. */
    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        fail(listener);
        return -1;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    private void fail(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
            }
        });
    }

    /**
     * Hands the result of a QQ request to the listener: a cancelled result to onCancel, an
     * "key_error_code" extra to onError, a "key_response" JSON extra to onComplete. Returns false
     * for request codes that are not QQ's.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_API && requestCode != 10102
                && requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (listener == null) {
            return true;
        }
        if (resultCode == Activity.RESULT_CANCELED || data == null) {
            listener.onCancel();
            return true;
        }
        int errorCode = data.getIntExtra("key_error_code", 0);
        if (errorCode != 0) {
            listener.onError(new UiError(errorCode, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
            return true;
        }
        String response = data.getStringExtra("key_response");
        try {
            listener.onComplete(response == null ? new JSONObject() : new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad response", response));
        }
        return true;
    }
}
