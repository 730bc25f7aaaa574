/*
 * Defers each DialogView-annotated method behind a ZSHD_Dialog. The advice finds an Activity among
 * the arguments, builds the dialog from the annotation's two values and the call target, and
 * proceeds only when the dialog's callback fires. Without an Activity the method runs at once.
 * When a dialog is shown, the advice returns right after show and the body runs only in the
 * callback. Errors are printed, not rethrown.
 */
package com.syvovan.HaiJiang.aop.aspect;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.syvovan.HaiJiang.aop.annotation.dialog.DialogView;
import com.syvovan.HaiJiang.core.dialog.ZSHD_Dialog;
import com.syvovan.HaiJiang.core.dialog.onCallBackLinstener;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 用于显示对话框，确定后再执行原方法
 */
@Aspect
public class ShowDialogAspect {

    @Around("execution(@com.syvovan.HaiJiang.aop.annotation.dialog.DialogView * *(..))")
    public void weaveJoinPoint(final ProceedingJoinPoint joinPoint){

        try {
            /**
             * 从参数中查找Activity
             */
            Activity activity = null;
            Object[] objects = joinPoint.getArgs();
            // The last Activity or Fragment argument wins: for arguments (a, f), with a an
            // Activity and f a Fragment, the value from f.getActivity() replaces a, and a detached
            // Fragment yields null.
            for (int i = 0; i < objects.length; i++) {
                if (objects[i] instanceof Activity) {
                    activity = (Activity) objects[i];
                } else if (objects[i] instanceof Fragment) {
                    activity = ((Fragment) objects[i]).getActivity();
                }
            }

            if (activity == null){
                joinPoint.proceed();
                return;
            }

            MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
            DialogView dialogView = methodSignature.getMethod().getAnnotation(DialogView.class);
            ZSHD_Dialog zshdDialog = new ZSHD_Dialog(activity,dialogView.value(),dialogView.continueResId(),joinPoint.getTarget());
            zshdDialog.setLinstener(new onCallBackLinstener() {
                @Override
                public void onCallBack() {
                    try {
                        joinPoint.proceed();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });

            zshdDialog.show();

        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
