/*
 * Pairs a BaseResponse with a View in one mutable holder. The constructor sets both, either can be
 * replaced later, and neither is checked for null.
 */
package com.syvovan.HaiJiang.core.base.model;

import android.view.View;

public class BaseResponseProxy {
    private BaseResponse baseResponse;
    private View view;

    public BaseResponseProxy(BaseResponse baseResponse, View view) {
        this.baseResponse = baseResponse;
        this.view = view;
    }

    public BaseResponse getBaseResponse() {
        return baseResponse;
    }

    public void setBaseResponse(BaseResponse baseResponse) {
        this.baseResponse = baseResponse;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

}
