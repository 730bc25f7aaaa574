/*
 * Base fragment for message screens. onCreateView inflates the layout, binds ButterKnife, and
 * registers with PresenterManager and the event bus, with no screen adaptation applied. onDestroy
 * unregisters both. The isFirst flag runs init once: in onActivityCreated if visible already, or
 * on the first visible setUserVisibleHint(true). forward and backward push and pop back-stack
 * transactions.
 */
package com.syvovan.HaiJiang.core.base.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.syvovan.HaiJiang.core.app.PresenterManager;
import com.syvovan.HaiJiang.core.base.IBaseView;
import com.syvovan.HaiJiang.core.bus.IBus;
import com.syvovan.HaiJiang.core.bus.core.EventBus;

public abstract class BaseMessageFragment extends Fragment implements IBaseView,IBus {

    /**
     * fragment根布局
     */
    protected View view;


    private boolean isFirst = true;//判断是否第一次初始化

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //创建根布局
        view = inflater.inflate(getLayoutId(), container, false);
        //绑定注解
        ButterKnife.bind(this, view);
        // Paired with the unRegister calls in onDestroy, so registration lasts for the whole
        // fragment lifetime, not just the view's lifetime.
        PresenterManager.getSingleton().register(this);
        //EventBus
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * 获取根布局ID
     */
    protected abstract int getLayoutId();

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
        // Parsed as (visible && first) || restored. A restored fragment always re-runs init with
        // its saved Bundle, even if it is not visible.
        if (getUserVisibleHint() && isFirst || savedInstanceState != null) {
            isFirst = false;
            init(savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Needs isVisible(), so a hint that arrives before the view exists does nothing, and
        // onActivityCreated handles it instead.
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


    /**
     * fragment进行跳转
     *
     * @param to
     * @param isHide
     */
    public void forward(Fragment to, boolean isHide) {
        // getId() is the id of this fragment's own container, so the target takes its place there
        // with a null back-stack name.
        forward(getId(), to, null, isHide);
    }

    /**
     * fragment进行跳转
     *
     * @param containerViewId
     * @param to
     * @param tag
     * @param isHide
     */
    public void forward(int containerViewId, Fragment to, String tag, boolean isHide) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // hide plus add keeps this fragment's view alive beneath the new one, while replace
        // destroys it. Either way popBackStack reverses the change.
        if (isHide) {
            transaction.hide(this);
            transaction.add(containerViewId, to);
        } else {
            transaction.replace(containerViewId, to);
        }
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 返回上一个fragment
     */
    public void backward() {
        getFragmentManager().popBackStack();
    }

}
