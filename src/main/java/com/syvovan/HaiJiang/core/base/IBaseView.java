/*
 * Callbacks a view implements to receive results and errors and to show or hide a dialog.
 */
package com.syvovan.HaiJiang.core.base;

public interface IBaseView {
    void showSuccess(Object response, int type);

    void showError(int errorCode, String msg, int type);

    void showDialog();

    void hideDialog();
}
