/*
 * Clickable text span that shows a fixed toast when tapped. It skips ClickableSpan's default
 * styling, so linked text keeps its normal color and has no underline.
 */
package com.syvovan.HaiJiang.view.commentbottomview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.syvovan.HaiJiang.core.utils.ToastUtils;

public class PublishContentTextClickSpan extends ClickableSpan {

    private Context mContext;

    public PublishContentTextClickSpan(Context context) {
        mContext = context;
    }

    @Override
    public void onClick(View widget) {
        ToastUtils.showShortToast(mContext, "点了可点击链接");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        //不调用父类实现，去掉下划线
        ds.setUnderlineText(false);
    }
}
