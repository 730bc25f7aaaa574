/*
 * Method marker read by ShowDialogAspect, which passes value and continueResId to the ZSHD_Dialog
 * constructor before the method can run.
 */
package com.syvovan.HaiJiang.aop.annotation.dialog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DialogView {

    int value();

    int continueResId();
}
