/*
 * Displays a page in a WebView for the login screens. init loads the url passed as the url extra
 * and, once the page finishes loading, puts the page's title into titleTv. Both back controls
 * close the screen.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;

/**
 *
 * DESC： 登录注册html展示
 *
 */

public class LoginWebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @Override
    protected void init(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // A null or empty page title leaves whatever titleTv already shows.
                if (!TextUtils.isEmpty(title)) {
                    titleTv.setText(title);
                }
            }
        });
    }

    /**
     * backIv and backRl both finish the activity; the default branch ignores any other id.
     */
    @OnClick({R.id.backIv, R.id.backRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
            case R.id.backRl:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_web_view;
    }
}
