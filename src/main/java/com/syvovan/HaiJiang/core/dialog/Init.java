/*
 * Runtime method annotation that marks a dialog method to run with the inflated root view.
 */
package com.syvovan.HaiJiang.core.dialog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记的方法在对话框布局加载后以根视图为参数被调用
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Init {
    int layoutId() default 0;
}
