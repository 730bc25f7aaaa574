// Small stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, this app's customised copy), written for this project.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

/**
 * A message as the kit shows it: kind, sender, time, send state, the text shown for it (extra),
 * an image path, and the SDK message it wraps.
 */
public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_CUSTOM = 128;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private String id = "";
    private String fromUser = "";
    private boolean self = true;
    private int msgType;
    private long msgTime;
    private int status = MSG_STATUS_SENDING;
    private Object extra;
    private String dataPath;
    private TIMMessage timMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * Seconds since the epoch.
     */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The text shown for the message: its text, or "[图片]" / "[自定义消息]".
     */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
