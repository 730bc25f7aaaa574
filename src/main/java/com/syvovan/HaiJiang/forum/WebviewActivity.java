/*
 * Shows a web page given by the "url" extra or the intent data, keeps http and https links inside
 * the WebView and hands other schemes to external apps. A progress bar and the title bar follow
 * each page load, and both the back key and the back button step back through page history before
 * closing. The share button asks UserPresenter for share content under request id 47; showSuccess
 * parses it, fetches or decodes a thumbnail and posts it to mHandler, which fills and opens
 * ShareDialog on the main thread.
 */
package com.syvovan.HaiJiang.forum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.net.HttpRequestPresenter;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.core.base.model.ShareBean;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.view.dialog.ShareDialog;

import java.util.HashMap;
import java.util.List;

public class WebviewActivity extends BaseActivity{

    private WebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Last URL handed to loadUrl; shouldOverrideUrlLoading compares against it to tell a new
     * navigation from a request for the same address.
     */
    private String mPrevUrl;
    /**
     * Filled by onReceivedTitle only while still empty, so the first title received stays.
     */
    protected TextView mWebViewTitle;

    @BindView(R.id.rightRl)
    RelativeLayout rightRl;
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * Sends the share-content request whose reply comes back through showSuccess or showError.
     */
    @Prestener
    private UserPresenter presenter;

    /**
     * Read from the "ID" extra, 0 when absent; sent as RelationId in the share request and passed
     * twice to the share dialog.
     */
    private int bannerId = 0;
    /**
     * Written in showSuccess and read later in mHandler, so the handler uses the most recent
     * reply.
     */
    private ShareBean shareBean;
    private ShareDialog shareDialog;

    /**
     * Finds mWebView and mProgressBar, which every callback below uses, so it must run before the
     * page loads; init calls it.
     */
    public void initEvent() {
        shareDialog = new ShareDialog(this);
        Intent intent = getIntent();
        mWebView = (WebView) findViewById(R.id.rc_webview);
        mProgressBar = (ProgressBar) findViewById(R.id.rc_web_progressbar);
        mWebViewTitle = (TextView) findViewById(R.id.rc_action_bar_title);

        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        // Skipped on API 11 and below; on newer versions the on-screen zoom buttons are hidden
        // while pinch zoom stays on.
        if (Build.VERSION.SDK_INT > 11) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setSupportZoom(true);

        mWebView.setWebViewClient(new RongWebviewClient());
        mWebView.setWebChromeClient(new RongWebChromeClient());
        mWebView.setDownloadListener(new RongWebViewDownLoadListener());

        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // The url extra takes priority over intent data; when both are null nothing is loaded and
        // mPrevUrl stays null.
        String url = intent.getStringExtra("url");
        bannerId = intent.getIntExtra("ID",0);
        Uri uri = intent.getData();

        if (url != null) {
            mPrevUrl = url;
            mWebView.loadUrl(url);
        } else if (uri != null) {
            mPrevUrl = uri.toString();
            mWebView.loadUrl(uri.toString());
        }
        // Replaces the client set above. Being a RongWebviewClient subclass it keeps the URL
        // routing, and it also copies each finished page's non-empty title into titleTv.
        mWebView.setWebViewClient(new RongWebviewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
                String title = view.getTitle();//获取当前页面的title
                if (!TextUtils.isEmpty(title)){
                    titleTv.setText(title);//用来设置webView的标题
                }
            }});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//网页可回退时先回退
        // Back is consumed only while the page has history; otherwise default handling closes the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&&mWebView.canGoBack()){
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True when at least one installed activity can handle the intent; the download listener
     * checks this before calling startActivity.
     */
    public boolean checkIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> info = packageManager.queryIntentActivities(intent, 0);
        if (info.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @OnClick({R.id.backRl, R.id.rightRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backRl:
                // Mirrors the hardware back key: step back in history if possible, otherwise
                // finish.
                if (mWebView.canGoBack()){
                    mWebView.goBack();
                    return;
                }
                finish();
                break;
            case R.id.rightRl:
                GetShareContent();
                break;
        }
    }

    /**
     * Shows a progress dialog, then requests share content of Type 2 for this banner id under
     * request id 47, which showSuccess matches on.
     */
    private void GetShareContent() {
        UtilsDialog.showDialog(this);
        HashMap<String,Object> query = new HashMap<>();
        query.put("RelationId",bannerId);
        query.put("Type",2);
        presenter.GetShareContent(query,47);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initEvent();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void showSuccess(Object res, int requestId) {
        super.showSuccess(res, requestId);
        // Only request 47 is handled here. An image URL containing "http" is fetched on a worker
        // thread, keeping the network call off the main thread; otherwise a bundled placeholder is
        // decoded at once. Both paths post what 0 with the bitmap to mHandler. When the parsed
        // bean or its data is null, no message is sent and the dialog is simply hidden.
        if(requestId == 47){
            UtilsDialog.hintDialog();
            shareBean = GsonUtil.GsonToBean(res.toString(),ShareBean.class);
            if(shareBean != null && shareBean.getData() != null){
                if(shareBean != null && shareBean.getData() != null && !StringUtil.isEmptyNull(shareBean.getData().getImg()) && shareBean.getData().getImg().contains("http")){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = HttpRequestPresenter.getSingleton().getBitmap(shareBean.getData().getImg());
                            Message m = new Message();
                            m.obj = bitmap;
                            m.what = 0;
                            mHandler.sendMessage(m);
                        }
                    }).start();
                }else{
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nodata_img);
                    Message m = new Message();
                    m.obj = bitmap;
                    m.what = 0;
                    mHandler.sendMessage(m);
                }
            }
        }
    }

    @Override
    public void showError(int errcode, String msg, int requestId) {
        // Any failed request hides the progress dialog and shows the returned message as a toast.
        super.showError(errcode, msg, requestId);
        UtilsDialog.hintDialog();
        ToastUtils.showShortToast(WebviewActivity.this,msg);
    }

    private class RongWebviewClient extends WebViewClient {

        @Override
        @SuppressLint("WrongConstant")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // With no previous URL, this URL is loaded and recorded. A URL equal to mPrevUrl
            // returns false so the WebView loads it itself. A different http or https URL,
            // compared case-insensitively, is loaded and recorded; any other scheme becomes an
            // ACTION_VIEW intent for an outside app, and a missing handler is only logged.
            // Example: "tel:123" leaves mPrevUrl unchanged and opens whichever installed app
            // handles it.
            if (mPrevUrl != null) {
                if (!mPrevUrl.equals(url)) {
                    if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                        mPrevUrl = url;
                        mWebView.loadUrl(url);
                    } else {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            Log.e("RongWebviewActivity", "not apps install for this intent =" + e.toString());
                            e.printStackTrace();
                        }
                    }
                    return true;
                } else {

                    return false;
                }
            } else {
                mPrevUrl = url;
                mWebView.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * dialogs. For what 0, a non-null bitmap fills ShareDialog with title, content, link, large
     * image, the thumbnail, type 2 and bannerId; a null bitmap shows a failure toast. The progress
     * dialog is hidden either way.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if(msg.obj != null){
                    if (shareDialog != null && shareBean != null && shareBean.getData() != null) {
                        shareDialog.setData(shareBean.getData().getTitle(), shareBean.getData().getContent(), shareBean.getData().getLinkUrl(), shareBean.getData().getBigImg(),
                                (Bitmap) msg.obj,2,bannerId,bannerId,shareBean.getData().getLinkUrl());
                        shareDialog.showDialog();
                    }
                }else{
                    ToastUtils.showShortToast(WebviewActivity.this,"分享信息获取失败");
                }
                UtilsDialog.hintDialog();
            }
        }
    };

    /**
     * Hands download URLs to an outside viewer when one is installed; a file-scheme URL ending in
     * ".txt" also closes this activity after launching.
     */
    private class RongWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (checkIntent(WebviewActivity.this, intent)) {
                startActivity(intent);
                if (uri.getScheme().equals("file")) {
                    if (uri.toString().endsWith(".txt")) {
                        WebviewActivity.this.finish();
                    }
                }
            }
        }

    }

    private class RongWebChromeClient extends WebChromeClient {
        @Override
        @SuppressLint("WrongConstant")
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it again if hidden and sets its
            // progress, so a later load after a finished one makes the bar reappear.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() == View.GONE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mWebViewTitle != null && TextUtils.isEmpty(mWebViewTitle.getText())) {
                mWebViewTitle.setText(title);
            }
        }
    }
}
