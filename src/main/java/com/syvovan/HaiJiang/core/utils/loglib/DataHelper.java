package com.syvovan.HaiJiang.core.utils.loglib;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataHelper {

    /**
     * Today's log file name under dir, relative to Util.logPath, e.g. "Logs/2024-05-01.log" for
     * ("Logs/", ".log"); creates Util.logPath + dir when missing.
     */
    public static String getNameOfMkdirs(String dir, String suffix) {
        File folder = new File(Util.logPath + dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return dir + date + suffix;
    }
}
