/*
 * Presents a bottom-anchored share sheet and routes stored share data to one of six targets.
 * setData stores the title, description, link, image URL, bitmap and ids, and must run before a
 * target is tapped, because each click handler reads those fields at click time. showDialog builds
 * a new inner Dialog through initShareDialog on every call and shows it. Each handler first
 * dismisses that inner dialog, then hands the data to WechatShare, TencentShare,
 * ShareFriendActivity or the system clipboard.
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

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.forum.sociality.view.activity.ShareFriendActivity;
import com.syvovan.HaiJiang.qqshare.share.TencentShare;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.wechatshare.WechatShare;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class ShareDialog extends Dialog {
    /**
     * The WechatShare and TencentShare handlers cast this to Activity, so tapping those targets
     * needs an Activity context or the cast throws ClassCastException.
     */
    Context mcontext;
    /**
     * This inner dialog is the one actually displayed, and each initShareDialog call replaces it.
     * The click handlers dismiss this one, not the ShareDialog itself.
     */
    public Dialog dialog;
    private String info;
    private String des;
    private String url;
    private String imgUrl;
    private Bitmap bit;
    private int type;
    private int relationId;
    private int createID;
    /**
     * The eight-argument setData leaves this unchanged, so it stays null unless the nine-argument
     * overload has run.
     */
    private String linkUrl;

    public ShareDialog(Context context) {
        super(context);
        mcontext = context;
    }

    /**
     * Stores the fields the click handlers read later and leaves linkUrl untouched. The log line
     * records every stored value except the bitmap.
     */
    public void setData(String info, String des, String url, String imgUrl,
                        Bitmap bit, int type, int relationId, int createID) {
        this.info = info;
        this.des = des;
        this.url = url;
        this.imgUrl = imgUrl;
        this.bit = bit;
        this.type = type;
        this.relationId = relationId;
        this.createID = createID;
        Log.e("ShareDialog", info + "      " +
                des + "      " +
                url + "      " +
                imgUrl + "      " +
                type + "      " +
                relationId + "      " +
                createID);
    }

    /**
     * Works like the other overload but also stores linkUrl, which only the ShareFriendActivity
     * target reads.
     */
    public void setData(String info, String des, String url, String imgUrl,
                        Bitmap bit, int type, int relationId, int createID, String linkUrl) {
        this.info = info;
        this.des = des;
        this.url = url;
        this.imgUrl = imgUrl;
        this.bit = bit;
        this.type = type;
        this.relationId = relationId;
        this.createID = createID;
        this.linkUrl = linkUrl;
        Log.e("ShareDialog", info + "      " +
                des + "      " +
                url + "      " +
                imgUrl + "      " +
                type + "      " +
                relationId + "      " +
                createID);
    }

    /**
     * Rebuilds the inner dialog and its view on each call before showing it, so repeated calls
     * create a new Dialog every time.
     */
    public void showDialog() {
        initShareDialog();
        dialog.show();
    }


    public void initShareDialog() {
        // Bottom gravity here, plus the MATCH_PARENT width and WRAP_CONTENT height set at the end,
        // gives a full-width sheet that closes on an outside tap or back.
        dialog = new Dialog(mcontext, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popwin_anim_style);
        View view = View.inflate(mcontext, R.layout.dialog_share, null);

        // Applies ScreenAdapterTools scaling to the inflated view before listeners are attached
        // and before it becomes the window content.
        ScreenAdapterTools.getInstance().loadView(view);
        view.findViewById(R.id.friendLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // One WechatShare instance does the installed check and a second one does the
                // send. If the check fails, a short toast is shown and nothing is sent.
                if (!(new WechatShare((Activity) mcontext).api()).isWXAppInstalled()) {
                    ToastUtils.showShortToast(mcontext, "您还未安装微信客户端");
                    return;
                }
                (new WechatShare((Activity) mcontext)).sendWeb(info, des, url, bit, 0);
            }
        });

        // Follows the same flow as the friendLl target; only the last sendWeb argument differs, 1
        // instead of 0.
        view.findViewById(R.id.friendQuanLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (!(new WechatShare((Activity) mcontext).api()).isWXAppInstalled()) {
                    ToastUtils.showShortToast(mcontext, "您还未安装微信客户端");
                    return;
                }
                (new WechatShare((Activity) mcontext)).sendWeb(info, des, url, bit, 1);
            }
        });

        view.findViewById(R.id.qqLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // When StringUtil.isEmptyNull reports imgUrl as empty, a fixed default image URL
                // is sent instead, so qqShareNormal gets an image URL either way.
                if (!StringUtil.isEmptyNull(imgUrl)){
                    (new TencentShare((Activity) mcontext)).qqShareNormal(info, des, url, imgUrl);
                }else {
                    (new TencentShare((Activity) mcontext)).qqShareNormal(info, des, url,
                            "https://static.chat-app.example/upload/image/2018-12-25/9405d0939ef2414eaa1be80bf925f912.png");
                }

            }
        });

        view.findViewById(R.id.qzoneLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Uses the same image fallback as the qqLl target, sent through qqZoneShareNormal.
                if (!StringUtil.isEmptyNull(imgUrl)){
                    (new TencentShare((Activity) mcontext)).qqZoneShareNormal(info, des, url, imgUrl);
                }else {
                    (new TencentShare((Activity) mcontext)).qqZoneShareNormal(info, des, url,
                            "https://static.chat-app.example/upload/image/2018-12-25/9405d0939ef2414eaa1be80bf925f912.png");
                }

            }
        });

        view.findViewById(R.id.haijiangLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Passes every stored field except url and bit as extras; type, relationId and
                // createID go as int extras.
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
        // Copies only url to the clipboard under the label Label, then confirms with a short
        // toast.
        view.findViewById(R.id.copyLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mcontext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", url);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShortToast(mcontext, "复制成功");
            }
        });
        // Content and size are applied to the window last, after all listeners are wired.
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
