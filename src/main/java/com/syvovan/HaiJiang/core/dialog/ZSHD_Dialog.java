/*
 * Builds a non-cancelable dialog from a layout and binds it to a target object by reflection. The
 * constructor scans the target's declared methods. @Init methods run at once with the root view,
 * and @OnClickAnnotation methods are stored by view id so that onClick can invoke them. A separate
 * continue button fires the onCallBackLinstener and dismisses the dialog.
 */
package com.syvovan.HaiJiang.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.syvovan.HaiJiang.core.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class ZSHD_Dialog extends Dialog implements View.OnClickListener {
    private View view;
    private Object target;
    private HashMap<Integer, Method> mapMethod = new HashMap<>();
    private onCallBackLinstener linstener;
    private int continueResId;

    public ZSHD_Dialog(@NonNull Context context, int layoutId, int continueResId, Object target) {
        super(context, R.style.dialog);
        this.target = target;
        this.continueResId = continueResId;
        view = LayoutInflater.from(context).inflate(layoutId, null);
        // The continue button is wired before the scan and is checked first in onClick, so an
        // annotated method on the same id is never called.
        view.findViewById(continueResId).setOnClickListener(this);
        Method[] ms = target.getClass().getDeclaredMethods();
        for (int i = 0; i < ms.length; i++) {
            Method m = ms[i];
            m.setAccessible(true);
            OnClickAnnotation onClickAnnotation = m.getAnnotation(OnClickAnnotation.class);
            if (onClickAnnotation != null) {
                int resId = onClickAnnotation.value();
                // A layoutId of 0 matches any layout, so one target can serve several dialogs. If
                // two methods name the same view id, the one seen later replaces the earlier one
                // in the map.
                if (onClickAnnotation.layoutId() == 0 || onClickAnnotation.layoutId() == layoutId) {
                    view.findViewById(resId).setOnClickListener(this);
                    mapMethod.put(resId, m);
                }
            }
            Init init = m.getAnnotation(Init.class);
            if (init != null) {
                m.setAccessible(true);
                try {
                    if (init.layoutId() == 0 || init.layoutId() == layoutId) {
                        // @Init methods must take one View; they run inside the constructor,
                        // before the dialog is created or shown.
                        m.invoke(target, view);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setLinstener(onCallBackLinstener linstener) {
        this.linstener = linstener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == continueResId) {
            // The listener must be set before the continue button is clicked.
            linstener.onCallBack();
            dismiss();
            return;
        }
        Method m = mapMethod.get(view.getId());
        if (m == null) {
            return;
        }
        try {
            // Click methods must accept the clicked View and then this dialog, in that order.
            m.invoke(target, view, ZSHD_Dialog.this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
