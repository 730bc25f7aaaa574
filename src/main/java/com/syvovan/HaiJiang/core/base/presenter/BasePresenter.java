/*
 * Keeps the view that the presenter reports to in a SoftReference, so the view can be collected
 * under memory pressure. getView returns null after that happens or after unBind.
 */
package com.syvovan.HaiJiang.core.base.presenter;

import com.syvovan.HaiJiang.core.base.IBaseView;

import java.lang.ref.SoftReference;

/**
 * 类功能：基类 Presenter
 */
public class BasePresenter {
    /**
     * 基类中获取 View 接口
     */
    private SoftReference<IBaseView> mView;

    public BasePresenter(IBaseView view) {
        mView = new SoftReference<IBaseView>(view);
    }

    /**
     * 获取当前 Presenter 绑定的 View
     */
    protected IBaseView getView() {
        if (mView != null) {
            return mView.get();
        }
        return null;
    }

    /**
     * 解绑 View
     */
    public void unBind() {
        mView.clear();
        mView = null;
    }
}
