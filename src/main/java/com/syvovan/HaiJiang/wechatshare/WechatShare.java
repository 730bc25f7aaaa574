package com.syvovan.HaiJiang.wechatshare;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page card to WeChat. The result comes back to wxapi.WXEntryActivity.
 */
public class WechatShare {

    /** The app id that the WeChat open platform gave this app. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** WeChat refuses a thumbnail above 32 KB; 150 px squares stay well below. */
    private static final int THUMB_SIZE = 150;

    private final IWXAPI api;

    public WechatShare(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public IWXAPI api() {
        return api;
    }

    /**
     * @param scene 0 sends to a chat, 1 to Moments
     */
    public void sendWeb(String title, String des, String url, Bitmap bit, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;
        if (bit != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(bit, THUMB_SIZE, THUMB_SIZE, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
