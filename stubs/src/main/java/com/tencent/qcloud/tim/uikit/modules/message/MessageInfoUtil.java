// Small stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, this app's customised copy), written for this project.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds messages to send and turns SDK messages into MessageInfo.
 */
public class MessageInfoUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static MessageInfo buildTextMessage(String message) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message);
        msg.addElement(elem);
        return wrapNew(msg, MessageInfo.MSG_TYPE_TEXT, message);
    }

    /**
     * The picture is sent as its uri; users of this process read it from there.
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        // This stub ignores compressed and keeps the uri string as the path, whereas TUIKit turns
        // the uri into a file path and uses compressed to choose whether the original picture is
        // sent.
        TIMMessage msg = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(uri.toString());
        msg.addElement(elem);
        MessageInfo info = wrapNew(msg, MessageInfo.MSG_TYPE_IMAGE, "[图片]");
        info.setDataPath(uri.toString());
        return info;
    }

    /**
     * A custom message carrying data (the app passes JSON) as UTF-8 bytes.
     */
    public static MessageInfo buildCustomMessage(String data) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(UTF8));
        msg.addElement(elem);
        return wrapNew(msg, MessageInfo.MSG_TYPE_CUSTOM, "[自定义消息]");
    }

    private static MessageInfo wrapNew(TIMMessage msg, int type, Object extra) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        info.setMsgType(type);
        info.setExtra(extra);
        info.setSelf(true);
        info.setMsgTime(msg.timestamp());
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }

    /**
     * Null for a message with no element.
     */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage msg) {
        if (msg == null || msg.getElementCount() == 0) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        update(info);
        // Only the first element is read here, and anything that is not text or image, such as
        // sound, video or file, becomes a custom message; TUIKit gives each of those its own type.
        TIMElem elem = msg.getElement(0);
        if (elem.getType() == TIMElemType.Text) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(((TIMTextElem) elem).getText());
        } else if (elem.getType() == TIMElemType.Image) {
            info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
            info.setExtra("[图片]");
            info.setDataPath(((TIMImageElem) elem).getPath());
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setExtra("[自定义消息]");
        }
        return info;
    }

    public static List<MessageInfo> TIMMessages2MessageInfos(List<TIMMessage> msgs) {
        List<MessageInfo> list = new ArrayList<>();
        for (TIMMessage msg : msgs) {
            MessageInfo info = TIMMessage2MessageInfo(msg);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Copies sender, time, id and send state from the wrapped SDK message (after a send).
     */
    public static void update(MessageInfo info) {
        TIMMessage msg = info.getTIMMessage();
        info.setId(msg.getMsgId());
        info.setFromUser(msg.getSender());
        info.setSelf(msg.isSelf());
        info.setMsgTime(msg.timestamp());
        if (msg.status() == TIMMessageStatus.SendSucc) {
            info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        } else if (msg.status() == TIMMessageStatus.SendFail) {
            info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
        } else {
            info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        }
    }
}
