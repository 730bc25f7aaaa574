package com.syvovan.HaiJiang.core.utils.loglib;

/**
 * Where the event log lives.
 */
public class Util {

    /**
     * Folder of the event log, ending in "/"; set by LogSDK.init (the app's files folder), "" until
     * then.
     */
    public static String logPath = "";
}
