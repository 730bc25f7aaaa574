/*
 * Small stand-in for RongCloud IMKit (io.rong.imkit.utilities.ExtensionHistoryUtil), written for
 * this project: the emoji page last shown, saved per user in SharedPreferences.
 */
package io.rong.imkit.utilities;

import android.content.Context;

public class ExtensionHistoryUtil {

    private static final String PREFS = "RongExtension";

    public static void setEmojiPosition(Context context, String userId, int position) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(userId + "EMOJI_POSITION", position).apply();
    }

    public static int getEmojiPosition(Context context, String userId) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(userId + "EMOJI_POSITION", 0);
    }
}
