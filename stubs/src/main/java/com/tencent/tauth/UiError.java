/*
 * Small stand-in for the QQ open SDK (com.tencent.tauth.UiError), written for this project.
 */
package com.tencent.tauth;

public class UiError {

    private final int errorCode;
    private final String errorMessage;
    private final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
