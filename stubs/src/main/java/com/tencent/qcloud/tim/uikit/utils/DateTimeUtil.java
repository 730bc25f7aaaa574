// Small stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, this app's customised copy), written for this project.
package com.tencent.qcloud.tim.uikit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Short time texts for message and conversation lists.
 */
public class DateTimeUtil {

    /**
     * "HH:mm" today, "MM-dd" this year, else "yyyy-MM-dd".
     */
    public static String getTimeFormatText(Date date) {
        return format(date, "");
    }

    /**
     * As getTimeFormatText, with the time of day also on older dates.
     */
    public static String getChatTimeText(Date date) {
        return format(date, " HH:mm");
    }

    private static String format(Date date, String timeSuffix) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd" + timeSuffix;
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd" + timeSuffix;
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
