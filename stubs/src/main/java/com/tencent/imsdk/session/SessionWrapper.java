// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk.session;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Process helpers of the SDK.
 */
public class SessionWrapper {

    /**
     * Whether the calling process is the app's main one (its name is the package name). A host
     * that lists no process for this pid (a JVM test host) has only the main process.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }
}
