/*
 * Builds and shows a bottom-anchored share sheet whose buttons send the content stored by setData
 * to WeChat, QQ, QQ zone, an in-app friend share screen or the clipboard, and pass the collect,
 * report and blacklist buttons back to the caller. setData only stores fields. showDialog then
 * builds a fresh inner Dialog from the layout and shows it, so the visible window is that inner
 * dialog, not this Dialog itself. Click handlers read the fields at click time, so data set after
 * showing still applies, and every handler dismisses the sheet before acting.
 */
package com.syvovan.HaiJiang.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.forum.sociality.view.activity.ShareFriendActivity;
import com.syvovan.HaiJiang.qqshare.share.TencentShare;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.wechatshare.WechatShare;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class DynamicShareDialog extends Dialog {
    /**
     * Window that is actually shown; it is replaced on every showDialog call, and handlers dismiss
     * whichever instance the field holds when they are clicked.
     */
    public Dialog dialog;
    /**
     * Must be an Activity: the WeChat and QQ handlers cast it, and a plain Context would throw
     * ClassCastException on click.
     */
    Context mcontext;
    /**
     * Receives clicks on the collect, report and blacklist buttons; when null those buttons only
     * close the sheet.
     */
    public shareOnClickListener onClickListener;
    private TextView collectionTv;
    private ImageView collectionImg;
    private TextView addblackTv;
    private ImageView addblackImg;
    private String info;
    private String url;
    private String imgUrl;
    private Bitmap bit;
    private String des;
    private int type;
    private int relationId;
    private int createID;
    private String linkUrl;

    /**
     * Callback for the three caller-handled buttons; the clicked view is passed so the caller can
     * tell them apart by id.
     */
    public interface shareOnClickListener {
        void setOnClickListener(View view);
    }

    public void setOnClickListener(shareOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public DynamicShareDialog(Context context) {
        super(context);
        this.mcontext = context;

    }

    /**
     * Stores share content without touching linkUrl, which keeps whatever an earlier call set, or
     * null. bit is passed only to the WeChat calls, and imgUrl only to QQ, QQ zone and the in-app
     * share.
     */
    public void setData(String info, String des, String url, String imgUrl, Bitmap bit, int type, int relationId, int createID) {

        this.info = info;
        this.des = des;
        this.url = url;
        this.imgUrl = imgUrl;
        this.bit = bit;
        this.type = type;
        this.relationId = relationId;
        this.createID = createID;
        Log.e("ShareDialog", info + "      " + des + "      " + url + "      " + imgUrl + "      " +
                type + "      " + relationId + "      " + createID);
    }

    /**
     * Same as the eight-argument form but also sets linkUrl, which only the in-app share button
     * forwards; the log line still omits it and the bitmap.
     */
    public void setData(String info, String des, String url, String imgUrl, Bitmap bit, int type, int relationId, int createID,String linkUrl) {

        this.info = info;
        this.des = des;
        this.url = url;
        this.imgUrl = imgUrl;
        this.bit = bit;
        this.type = type;
        this.relationId = relationId;
        this.createID = createID;
        this.linkUrl=linkUrl;
        Log.e("ShareDialog", info + "      " + des + "      " + url + "      " + imgUrl + "      " +
                type + "      " + relationId + "      " + createID);
    }

    /**
     * Rebuilds the whole sheet before each show, so the collect and blacklist labels reflect the
     * preference values at that moment.
     */
    public void showDialog() {
        initShareDialog();
        dialog.show();
    }

    public void initShareDialog() {

        // Cancelable by back press and by touching outside; bottom gravity plus the MATCH_PARENT
        // width set at the end make it a full-width bottom sheet.
        dialog = new Dialog(mcontext, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popwin_anim_style);
        View view = View.inflate(mcontext, R.layout.dialog_dynamicshare, null);
        collectionImg = view.findViewById(R.id.collectionImg);
        collectionTv = view.findViewById(R.id.collectionTv);


        ScreenAdapterTools.getInstance().loadView(view);


        // The flag defaults to false when absent; true shows the collected icon and label, false
        // the uncollected ones. Preferences are read through this Dialog's own context, while the
        // views use mcontext.
        boolean isCollection = (boolean) SPUtils.get(getContext(), "isCollection", false);
        // Guarded against missing views; the other findViewById calls below assume their ids
        // exist.
        if (collectionImg != null && collectionTv != null) {
            if (isCollection) {
                collectionImg.setImageResource(R.drawable.collection_true);
                collectionTv.setText("已收藏");
            } else {
                collectionImg.setImageResource(R.drawable.collection_flase);
                collectionTv.setText("收藏");
            }
        }
        addblackImg = view.findViewById(R.id.addblackImg);
        addblackTv = view.findViewById(R.id.addblackTv);
        // Same pattern for the blacklist flag: true shows the blacklisted icon and label, false
        // the default ones.
        boolean isBlack = (boolean) SPUtils.get(getContext(), "isBlack", false);
        if (addblackImg != null && addblackTv != null) {
            if (isBlack) {
                addblackImg.setImageResource(R.drawable.addblack_true);
                addblackTv.setText("移出");
            } else {
                addblackImg.setImageResource(R.drawable.addblack_false);
                addblackTv.setText("加黑");
            }
        }


        view.findViewById(R.id.friendLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // The sheet is already gone here, so without a WeChat client the user sees only a
                // toast and nothing is shared.
                if (!new WechatShare((Activity) mcontext).api().isWXAppInstalled()) {
                    ToastUtils.showShortToast(mcontext, "您还未安装微信客户端");
                    return;
                }

                // This button passes 0 as the last argument and the button below passes 1; that is
                // the only difference between the two WeChat shares.
                new WechatShare((Activity) mcontext).sendWeb(info, des, url, bit, 0);
            }
        });
        view.findViewById(R.id.friendQuanLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (!new WechatShare((Activity) mcontext).api().isWXAppInstalled()) {
                    ToastUtils.showShortToast(mcontext, "您还未安装微信客户端");
                    return;
                }
                new WechatShare((Activity) mcontext).sendWeb(info, des, url, bit, 1);
            }
        });
        view.findViewById(R.id.qqLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // Fall back to a default share icon when no image is given
                if (!StringUtil.isEmptyNull(imgUrl)) {
                    new TencentShare((Activity) mcontext).qqShareNormal(info, des, url, imgUrl);
                } else {
                    new TencentShare((Activity) mcontext).qqShareNormal(info, des, url, "https://static.media-host.example/upload/image/2018-12-25/9405d0939ef2414eaa1be80bf925f912.png");
                }


            }
        });

        view.findViewById(R.id.qzoneLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // Uses the same fallback image as the QQ button whenever StringUtil.isEmptyNull
                // reports imgUrl empty.
                if (!StringUtil.isEmptyNull(imgUrl)) {
                    new TencentShare((Activity) mcontext).qqZoneShareNormal(info, des, url, imgUrl);
                } else {
                    new TencentShare((Activity) mcontext).qqZoneShareNormal(info, des, url, "https://static.media-host.example/upload/image/2018-12-25/9405d0939ef2414eaa1be80bf925f912.png");
                }
            }
        });

        view.findViewById(R.id.haijiangLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // Passes everything except url and the bitmap to ShareFriendActivity as extras;
                // linkUrl is null unless the nine-argument setData was used.
                Intent intent = new Intent(mcontext, ShareFriendActivity.class);
                intent.putExtra("title", info);
                intent.putExtra("content", des);
                intent.putExtra("iconImgUrl", imgUrl);
                intent.putExtra("type", type);
                intent.putExtra("relationId", relationId);
                intent.putExtra("createID", createID);
                intent.putExtra("linkUrl", linkUrl);
                mcontext.startActivity(intent);
            }
        });


        view.findViewById(R.id.copyLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                ClipboardManager clipboard = (ClipboardManager) mcontext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only url as plain text; "Label" is just the clip's description.
                ClipData clip = ClipData.newPlainText("Label", url);
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShortToast(mcontext, "复制成功");
            }
        });

        // The three caller-handled buttons dismiss first and then forward the clicked view. This
        // class does not update the collect or blacklist state itself, so the next showDialog
        // shows whatever the caller stored in preferences.
        view.findViewById(R.id.collectionLinear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (onClickListener != null)
                    onClickListener.setOnClickListener(v);
            }
        });

        view.findViewById(R.id.reportLinear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (onClickListener != null)
                    onClickListener.setOnClickListener(v);
            }
        });

        view.findViewById(R.id.addblackLinear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (onClickListener != null)
                    onClickListener.setOnClickListener(v);
            }
        });
        // Layout is set after setContentView so the window spans the screen width and wraps the
        // sheet's height.
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


}
