/*
 * Reports the outcome of an IM call: onSuccess when it completes, or onError with a numeric code
 * and a message when it fails.
 */
package com.syvovan.HaiJiang.im;

public interface CallBack {
   void onSuccess();
   void onError(int code, String msg);
}
