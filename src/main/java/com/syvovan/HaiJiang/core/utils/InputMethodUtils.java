/*
 * Shows or hides the soft keyboard for a given view through the system InputMethodManager.
 */
package com.syvovan.HaiJiang.core.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    /**
     * Focuses view and shows the soft keyboard for it.
     */
    public static void openInputMethod(Context context, View view) {
        // The view is made focusable first because requestFocus does nothing on a non-focusable
        // view, and the keyboard is shown for the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the soft keyboard shown for view's window.
     */
    public static void closeInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so the view must be attached to a window; a detached
            // view gives a null token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
