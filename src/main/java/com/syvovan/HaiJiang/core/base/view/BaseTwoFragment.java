/*
 * Base fragment whose root view comes from the subclass through initView(inflater) instead of a
 * layout id. It binds ButterKnife, registers with PresenterManager and the event bus, and applies
 * screen adaptation, then unregisters both in onDestroy. isFirst runs init once, either in
 * onActivityCreated when visible or on the first visible setUserVisibleHint(true).
 */
package com.syvovan.HaiJiang.core.base.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.syvovan.HaiJiang.core.app.PresenterManager;
import com.syvovan.HaiJiang.core.base.IBaseView;
import com.syvovan.HaiJiang.core.bus.IBus;
import com.syvovan.HaiJiang.core.bus.core.EventBus;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public abstract class BaseTwoFragment extends Fragment implements IBaseView, IBus {

    /**
     * fragment根布局
     */
    public View root;

    private boolean isFirst = true;//判断是否第一次初始化

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //创建根布局
        root = initView(inflater);
        //绑定注解
        ButterKnife.bind(this, root);
        PresenterManager.getSingleton().register(this);
        //EventBus
        EventBus.getDefault().register(this);
        ScreenAdapterTools.getInstance().loadView(root);
        return root;
    }

    public abstract View initView(LayoutInflater inflater);

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unRegister(this);
        PresenterManager.getSingleton().unRegister(this);
    }

    @Override
    public void showSuccess(Object result, int type) {

    }

    @Override
    public void showError(int errorNum, String msg, int errorType) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // && binds before ||: init runs on the first visible creation, or on every restore with
        // the saved Bundle.
        if (getUserVisibleHint() && isFirst || savedInstanceState != null) {
            isFirst = false;
            init(savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped until the view is shown, since isVisible() is false before attachment. This
        // leaves early hints to onActivityCreated.
        if (isVisibleToUser && isVisible() && isFirst) {
            isFirst = false;
            init(null);
        }
    }

    @Override
    public int getRegisterTag() {
        return -1;
    }

    /**
     * 初始化数据
     */
    protected abstract void init(@Nullable Bundle b);

}
