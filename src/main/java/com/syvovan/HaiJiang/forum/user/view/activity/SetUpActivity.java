/*
 * Shows the settings screen and handles its actions: going back, logging out, opening the
 * feedback, notice and blacklist screens, clearing the cache, and checking for a new app version.
 * Clicks all go through onViewClicked. The version check is a presenter request sent under tag 50,
 * and its reply returns through showSuccess or showError. When a package file arrives through the
 * update method, accepted under tag 10, installApk hands it to the system installer. Logging out
 * may need the IM service to sign out first, and only after that succeeds does exit clear the
 * stored preferences and restart at the login screen.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.bus.Accept;
import com.syvovan.HaiJiang.core.utils.CacheActivity;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.im.CallBack;
import com.syvovan.HaiJiang.im.ImPresenter;
import com.syvovan.HaiJiang.upversion.UpVersion;
import com.syvovan.HaiJiang.upversion.UpdataBean;
import com.syvovan.HaiJiang.upversion.UpdateManager;
import com.syvovan.HaiJiang.util.DataCleanManager;
import com.syvovan.HaiJiang.view.dialog.ShowInfoDialog;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;
import java.util.HashMap;

/**
 * 功能：设置页面
 */

public class SetUpActivity extends BaseActivity {

    /**
     * Sends the version-check request; its result comes back through showSuccess or showError,
     * told apart by the tag passed with the request.
     */
    @Prestener
    UserPresenter presenter;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.backRl)
    RelativeLayout backRl;
    /**
     * Holds the last package file received through update, which is then passed straight to
     * installApk.
     */
    private File apkfile;
    @BindView(R.id.loginOut)
    RelativeLayout loginOut;
    @BindView(R.id.clearCacheTv)
    TextView clearCacheTv;
    @BindView(R.id.noticeRela)
    RelativeLayout noticeRela;
    @BindView(R.id.editionTv)
    TextView editionTv;

    @BindView(R.id.clearCache_rl)
    RelativeLayout clearCache_rl;

    /**
     * If reading the cache size throws, the exception is only printed and clearCacheTv keeps
     * whatever text the layout gave it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        titleTv.setText("设置");
        editionTv.setText(getVersionName());
        try {
            String aCache = DataCleanManager.getTotalCacheSize(this);
            clearCacheTv.setText(aCache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getVersionName() {
        String versionname = "1.0.0";
        if ("".equals(versionname)) {
            return "1.0.0";
        }
        return "1.0.0";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Nullable
    @OnClick({R.id.backRl, R.id.backIv, R.id.clearCache_rl, R.id.noticeRela, R.id.blacklistRela, R.id.loginOut, R.id.feedbackRela, R.id.editionRela})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
            case R.id.backRl:
                finish();
                break;
            case R.id.loginOut:
                ShowInfoDialog dialog = new ShowInfoDialog(SetUpActivity.this, "退出提示", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the dialog's OK button logs out. The stored isIM flag, false when
                        // it was never saved, decides whether the IM service must sign out before
                        // local logout.
                        if (v.getId() == R.id.OkTv) {
                            boolean im = SPUtils.get(SetUpActivity.this, "isIM", false);
                            loginOut(im);
                            TUIKit.unInit();
                        }
                    }
                });
                dialog.setDes("确定要退出当前账号吗？");
                dialog.show();
                break;
            case R.id.feedbackRela:
                startActivity(new Intent(SetUpActivity.this, FeedbackActivity.class));
                break;
            case R.id.noticeRela:
                startActivity(new Intent(SetUpActivity.this, NoticeActivity.class));
                break;
            case R.id.blacklistRela:
                startActivity(new Intent(SetUpActivity.this, BlacklistActivity.class));
                break;

            case R.id.clearCache_rl:
                ToastUtils.showShortToast(this, "正在清理中...");
                // The toast appears at once, while the clearing itself runs 500 ms later on this
                // thread's looper, because the Handler is created inside the click callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean clearAllCache = DataCleanManager.clearAllCache(SetUpActivity.this);
                        // On success the size is read again so the label shows what remains; on
                        // failure the label is left untouched and only a toast is shown.
                        if (clearAllCache) {
                            try {
                                String aCache = DataCleanManager.getTotalCacheSize(SetUpActivity.this);
                                clearCacheTv.setText(aCache);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastUtils.showShortToast(SetUpActivity.this, "缓存已清除");
                        } else ToastUtils.showShortToast(SetUpActivity.this, "缓存清除失败");
                    }
                }, 500);
                break;
            case R.id.editionRela:
                // The loading dialog stays up until hintDialog runs, either in showSuccess for tag
                // 50 or in showError for any tag.
                UtilsDialog.showDialog(this);
                getAppVersion();
                break;
        }
    }

    /**
     * With IM active, exit runs only from the onSuccess callback; if the IM sign-out fails, a
     * toast is shown and the user stays logged in locally.
     */
    private void loginOut(boolean isIm) {
        if(isIm){
            ImPresenter.getInstance().exit(new CallBack() {
                @Override
                public void onSuccess() {
                    exit();
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showShortToast(SetUpActivity.this, "退出失败");
                }
            });
        }else{
            exit();
        }
    }


    /**
     * The stored preferences are cleared, MainActivity is finished from the activity cache, and
     * LoginActivity is started with NEW_TASK and CLEAR_TASK so the old back stack, including this
     * screen, is dropped.
     */
    private void exit(){
        SPUtils.put(SetUpActivity.this, "isLogin", false);
        SPUtils.clear(SetUpActivity.this);
        Intent intent1 = new Intent();
        intent1.setClass(SetUpActivity.this, LoginActivity.class);
        CacheActivity.finishSingleActivityByClass(MainActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
        ToastUtils.showShortToast(SetUpActivity.this, "退出成功");
    }


    @Override
    public int getRegisterTag() {
        return 10;
    }

    /**
     * Keeps the received package file in apkfile, then starts installing it at once.
     */
    @Accept(10)
    public void update(UpdataBean updataBean) {
        apkfile = updataBean.getApkfile();
        installApk(apkfile);
    }

    /**
     * On Android 7.0 and above the file is shared as a content Uri with a read grant, and below
     * that as a plain file Uri. On 8.0 and above, without install permission, the settings screen
     * is opened instead and the method returns without starting the installer.
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // 判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the FileProvider the manifest declares (as MainActivity uses).
            uri = FileProvider.getUriForFile(this,
                    "com.syvovan.HaiJiang.FileProvider", file);
            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!getPackageManager().canRequestPackageInstalls()) {
                    startInstallPermissionSettingActivity();
                    return;
                }
            }
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 1);
    }


    /**
     * The request map is sent empty; tag 50 is what showSuccess checks for to recognise the reply.
     */
    private void getAppVersion() {
        HashMap<String, Object> map = new HashMap<>();
        presenter.GetAppVersion(map, 50);
    }

    @Override
    public void showSuccess(final Object data, int tag) {
        // The response text is parsed into UpVersion, and the update dialog appears only when
        // parsing succeeds, data is present and isNewApp equals 1; any other reply just closes the
        // loading dialog.
        if (tag == 50) {
            UtilsDialog.hintDialog();
            final UpVersion upVersion = GsonUtil.GsonToBean(data.toString(), UpVersion.class);
            if (upVersion != null && upVersion.getData() != null && upVersion.getData().getIsNewApp() == 1) {
                ShowInfoDialog dialog = new ShowInfoDialog(this, "版本更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.OkTv) {

                            // OK starts the download only when updateApp exists and its link is
                            // non-empty; otherwise the click has no further effect.
                            if (upVersion.getData().getUpdateApp() != null &&
                                    !TextUtils.isEmpty(upVersion.getData().getUpdateApp().getLinkUrl())) {
                                UpdateManager updateManager = new UpdateManager(SetUpActivity.this);
                                updateManager.setCancel(false);
                                //更新弹出框

                                updateManager.showDownloadDialog(upVersion.getData().getUpdateApp().getLinkUrl());
                            }
                        }
                    }
                });
                if (upVersion.getData().getUpdateApp() != null) {
                    dialog.setDes(upVersion.getData().getUpdateApp().getTips());
                }
                dialog.setSubmitInfo("立即更新");

                // An isForce of 1 hides the cancel button, leaving only "立即更新". A missing
                // updateApp counts as not forced, so the cancel button stays.
                if (upVersion.getData().getUpdateApp()!=null&&upVersion.getData().getUpdateApp().getIsForce() == 1) {
                    dialog.setCancelVis(false);
                } else {
                    dialog.setCancelInfo("暂不更新");
                }
                dialog.show();
            }

        }
    }

    /**
     * Closes the loading dialog for every failed request before the base class handles the error.
     */
    @Override
    public void showError(int loadState, String msg, int tag) {
        UtilsDialog.hintDialog();
        super.showError(loadState, msg, tag);
    }
}
