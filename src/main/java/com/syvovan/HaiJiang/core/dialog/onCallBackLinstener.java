/*
 * Callback that fires when a ZSHD_Dialog's continue button is clicked.
 */
package com.syvovan.HaiJiang.core.dialog;

public interface onCallBackLinstener {
    void onCallBack();
}
