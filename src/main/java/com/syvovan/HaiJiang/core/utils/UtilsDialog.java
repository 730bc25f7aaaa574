package com.syvovan.HaiJiang.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The app's one loading dialog: a spinner over the screen while a request runs.
 */
public class UtilsDialog {

    private static Dialog dialog;

    /**
     * Shows the loading dialog on context (an Activity), replacing one still shown.
     */
    public static void showDialog(Context context) {
        hintDialog();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog loading = new Dialog(context);
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading.setContentView(new ProgressBar(context));
        Window window = loading.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loading.setCancelable(true);
        loading.setCanceledOnTouchOutside(false);
        dialog = loading;
        loading.show();
    }

    /**
     * Closes the loading dialog; does nothing when none is shown.
     */
    public static void hintDialog() {
        Dialog shown = dialog;
        dialog = null;
        if (shown != null && shown.isShowing()) {
            Context context = shown.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity == null || !activity.isDestroyed()) {
                shown.dismiss();
            }
        }
    }
}
