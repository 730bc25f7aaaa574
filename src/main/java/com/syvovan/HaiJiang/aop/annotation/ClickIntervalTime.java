/*
 * Method marker read by ClickIntervaTimeAspect; value is the minimum gap between runs in
 * milliseconds, 2000 unless set.
 */
package com.syvovan.HaiJiang.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ClickIntervalTime {
    int value() default 2000;
}
