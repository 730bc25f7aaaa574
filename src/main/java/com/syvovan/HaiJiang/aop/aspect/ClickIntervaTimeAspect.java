/*
 * Around advice that throttles every ClickIntervalTime method: a call proceeds only when more than
 * the annotation's value in milliseconds has passed since the last completed call, and otherwise
 * it is dropped. With value 2000 and a last call at 10000 ms, a call at 11500 is skipped and a
 * call at 12001 runs.
 */
package com.syvovan.HaiJiang.aop.aspect;

import android.support.annotation.Keep;

import com.syvovan.HaiJiang.aop.annotation.ClickIntervalTime;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
@Keep
public class ClickIntervaTimeAspect {

    private long time ;

    @Around("execution(@com.syvovan.HaiJiang.aop.annotation.ClickIntervalTime * *(..))")
    public void weaveJoinPoint(ProceedingJoinPoint joinPoint){
        try {
            MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
            ClickIntervalTime clickIntervalTime = methodSignature.getMethod().getAnnotation(ClickIntervalTime.class);
            if (System.currentTimeMillis() - time > (long)clickIntervalTime.value()){
                joinPoint.proceed();
                // The time is stamped after proceed, so a call that throws leaves the previous
                // time in place.
                time = System.currentTimeMillis();
            }
        }catch (Throwable e){
            e.printStackTrace();
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            if (e instanceof Error) throw (Error) e;
            throw new RuntimeException(e);
        }
    }

}
