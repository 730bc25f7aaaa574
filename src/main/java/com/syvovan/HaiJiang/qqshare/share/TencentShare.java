/*
 * Each share method first checks that the QQ client is installed and stops with a toast if it is
 * not. Otherwise it packs the title, summary, target link and picture into a Bundle and passes
 * that to the QQ SDK client, created for the app id held in TencentLogin. Chat and Qzone shares
 * report back through the same listener, so both show the same three toasts.
 */
package com.syvovan.HaiJiang.qqshare.share;

import android.app.Activity;
import android.os.Bundle;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.qqshare.login.TencentLogin;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * Shares a link card (title, summary, link, picture) to a QQ chat or to Qzone.
 */
public class TencentShare {

    /**
     * Passed to every SDK call and install check and used for the toasts, so this object holds the
     * Activity for as long as it lives.
     */
    private final Activity activity;
    private final Tencent mTencent;

    /** Told the result of a share; the callers also hand it Qzone's onActivityResult data. */
    public IUiListener qZoneShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            ToastUtils.showShortToast(activity, "分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShortToast(activity, "分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showShortToast(activity, "取消分享");
        }
    };

    public TencentShare(Activity activity) {
        this.activity = activity;
        // The client is built from the application context, while the Activity itself goes to each
        // share call.
        mTencent = Tencent.createInstance(TencentLogin.APP_ID, activity.getApplicationContext());
    }

    /** To a QQ chat. */
    public void qqShareNormal(String title, String des, String url, String imgUrl) {
        if (!mTencent.isQQInstalled(activity)) {
            ToastUtils.showShortToast(activity, "您还未安装QQ客户端");
            return;
        }
        Bundle params = new Bundle();
        // The default QQ chat type sends a card made of title, summary and picture that opens the
        // target URL.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, des);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);
        // The app's name from resources travels with the share.
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getString(R.string.app_name));
        mTencent.shareToQQ(activity, params, qZoneShareListener);
    }

    /** To Qzone. */
    public void qqZoneShareNormal(String title, String des, String url, String imgUrl) {
        if (!mTencent.isQQInstalled(activity)) {
            ToastUtils.showShortToast(activity, "您还未安装QQ客户端");
            return;
        }
        Bundle params = new Bundle();
        // Qzone's image-and-text type takes its pictures as a list, which is why imgUrl is wrapped
        // in a one-element ArrayList below instead of being put as a single string.
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        // The Qzone keys keep the SHARE_TO_QQ_ names but are read from QzoneShare, not QQShare.
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, des);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
        ArrayList<String> images = new ArrayList<>();
        images.add(imgUrl);
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        // The outcome goes to the same listener as chat shares, so the user sees the same toasts
        // for both.
        mTencent.shareToQzone(activity, params, qZoneShareListener);
    }
}
