package com.syvovan.HaiJiang.core.utils.loglib;

import android.content.Context;

import com.syvovan.HaiJiang.core.utils.SPUtils;

import java.io.File;

/**
 * The event log; started once by the Application.
 */
public class LogSDK {

    private static final LogSDK instance = new LogSDK();

    private Context context;

    public static LogSDK getInstance() {
        return instance;
    }

    /**
     * Puts the log under the app's files folder (Util.logPath).
     */
    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Util.logPath = this.context.getFilesDir().getAbsolutePath() + File.separator;
    }

    public boolean isInit() {
        return context != null;
    }

    /**
     * The signed-in user's id ("userID" in the settings), -1 when none or before init.
     */
    int getUserId() {
        if (context == null) {
            return -1;
        }
        return SPUtils.get(context, "userID", -1);
    }
}
