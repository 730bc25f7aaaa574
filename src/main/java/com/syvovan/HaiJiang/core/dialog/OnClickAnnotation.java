/*
 * Runtime method annotation that binds a method to clicks on the view whose id is value,
 * optionally for one layout.
 */
package com.syvovan.HaiJiang.core.dialog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClickAnnotation {
    int value();

    int layoutId() default 0;
}
