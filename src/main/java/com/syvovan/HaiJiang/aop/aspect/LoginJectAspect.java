/*
 * Gates every Login-annotated method on the isLogin flag, read through SPUtils with a default of
 * false. When the flag is set the call proceeds; otherwise LoginActivity opens and the method body
 * never runs. Unchecked throwables pass through, and checked ones are wrapped in RuntimeException.
 */
package com.syvovan.HaiJiang.aop.aspect;

import android.content.Context;
import android.content.Intent;

import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.user.view.activity.LoginActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class LoginJectAspect {

    /**
     * The body is empty; it only names the pointcut that the advice below refers to.
     */
    @Pointcut("execution(@com.syvovan.HaiJiang.aop.annotation.Login * *(..))")
    public void methodAnnotatedWithBehaviorTrace(){}

    @Around("methodAnnotatedWithBehaviorTrace()")
    public void weaveJoinPoint(ProceedingJoinPoint joinPoint){
        Context context = MyApplication.getApplication();
        try {
            if (SPUtils.get(context, "isLogin", false)) {
                joinPoint.proceed();
            } else {
                context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
