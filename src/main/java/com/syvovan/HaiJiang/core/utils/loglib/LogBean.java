package com.syvovan.HaiJiang.core.utils.loglib;

/**
 * One event of the event log: the event code, when it happened and the user signed in then.
 */
public class LogBean {

    private String eventCode;
    private long time;
    private int userId;

    public LogBean(String eventCode) {
        this.eventCode = eventCode;
        this.time = System.currentTimeMillis();
        this.userId = LogSDK.getInstance().getUserId();
    }

    public String getEventCode() {
        return eventCode;
    }

    public long getTime() {
        return time;
    }

    public int getUserId() {
        return userId;
    }
}
